/*
 * Looks up NicknameActivity's title text, its menu text and its nickname input, and sends clicks
 * on the menu text and on the back area to the activity's onClick. The field names differ from the
 * layout ids (tvTitle comes from title_mid_tv, etName from etNickName), so renaming either side
 * breaks the lookup. unbind() may be called once; it clears the fields and both listeners.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds NicknameActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class NicknameActivity_ViewBinding implements Unbinder {
    private NicknameActivity target;

    private View titleTxtMenuView;
    private View titleRelativeBackView;

    @UiThread
    public NicknameActivity_ViewBinding(NicknameActivity target) {
        // Uses the whole window's decor view as the root, so this constructor is only usable after
        // the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
        this.target = target;

        View view;
        // The field is named tvTitle but is found under the title_mid_tv id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        // tvMenu is both stored and clickable, so a single lookup is reused for the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.title_txt_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.title_txt_menu, "field 'tvMenu'", TextView.class);
        titleTxtMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The nickname input comes from etNickName even though the activity's field is etName.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NicknameActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.etName = null;

        // Clearing the listeners releases the anonymous classes that point to the activity.
        titleTxtMenuView.setOnClickListener(null);
        titleTxtMenuView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
