/*
 * Looks up the search screen's text field and content frame in a root view and assigns them to the
 * activity. It then wires the back button to onViewClicked through a debouncing listener. Any
 * missing id or wrong class throws during construction, naming the field or method. unbind nulls
 * both fields and detaches the listener, and throws if called a second time.
 */
package com.ixdabex.moneygovernor.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds SearchActivity's views and routes its clicks to onViewClicked. unbind() clears them once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View baseSearchBackView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Roots the search at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.base_search_back, "method 'onViewClicked'");
        baseSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is dropped; this works
                // because only one view is wired to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.searchContent = null;

        baseSearchBackView.setOnClickListener(null);
        baseSearchBackView = null;
    }
}
