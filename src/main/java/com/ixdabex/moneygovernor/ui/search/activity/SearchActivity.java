/*
 * Hosts a search screen that switches one content frame between a default fragment (index 0) and a
 * result fragment (index 1). A search starts from the keyboard search action or from a SearchEvent
 * posted on EventBus, and both paths go through search(), which fills the box and shows the result
 * fragment with the name in a Bundle. replaceFragment adds each fragment on first use, then only
 * hides and shows it. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.ixdabex.moneygovernor.ui.search.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.SearchEvent;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchDefaultFragment;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchResultFragment;
import com.ixdabex.moneygovernor.utils.EditRightOnTouchListener;
import com.ixdabex.moneygovernor.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {


    /**
     * Index of the fragment currently shown in fragmentList, or -1 before the first one has been
     * added.
     */
    private int mCurrent = -1;
    private List<Fragment> fragmentList;

    @BindView(R.id.search_edit)
    EditText editText;

    @BindView(R.id.search_content)
    FrameLayout searchContent;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // The list must exist before replaceFragment reads it, so this order matters.
        initFragment();
        replaceFragment(0, null);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setupEditText();
    }

    /**
     * Fixes the indices replaceFragment and search rely on: 0 is the default fragment and 1 is the
     * result fragment.
     */
    public void initFragment() {

        fragmentList = new ArrayList<>();
        SearchDefaultFragment searchDefaultFragment = new SearchDefaultFragment();
        SearchResultFragment searchResultFragment = new SearchResultFragment();


        fragmentList.add(searchDefaultFragment);
        fragmentList.add(searchResultFragment);

    }

    private void setupEditText() {

        editText.setOnEditorActionListener(this);
        editText.addTextChangedListener(this);
        // A reported click empties the box, and afterTextChanged then drops the close icon.
        editText.setOnTouchListener(new EditRightOnTouchListener() {

            @Override
            public void click(EditText editText) {
                editText.setText("");
            }
        });
    }

    /**
     * Positions at or beyond the list size are ignored and leave mCurrent unchanged.
     */
    public void replaceFragment(int position, Bundle bundle) {

        if (position < fragmentList.size()) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = fragmentList.get(position);

            // On the first call the fragment is added with no hide, since nothing is shown yet.
            if (mCurrent == -1) {//初始化

                fragment.setArguments(bundle);
                ft.add(R.id.search_content, fragment);
                ft.commit();

            } else if (mCurrent == position) {//点击同一个item刷新当前的fragment

                // Re-showing the same result fragment runs the new search in place; bundle must be
                // non-null here, and the default fragment skips this, so replaceFragment(0, null)
                // is safe when it is already current.
                if (fragment instanceof SearchResultFragment)
                    ((SearchResultFragment) fragment).search(bundle.getString("name"));
                ft.commit();

            } else {

                // Arguments are set only before the first add; later switches pass the name by
                // calling search() directly.
                if (!fragment.isAdded()) {  // 先判断是否被add过
                    // 隐藏当前的fragment，add下一个到Activity中
                    fragment.setArguments(bundle);

                    ft.hide(fragmentList.get(mCurrent)).add(R.id.search_content, fragment).commit();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    ft.hide(fragmentList.get(mCurrent)).show(fragment).commit();

                    if (fragment instanceof SearchResultFragment)
                        ((SearchResultFragment) fragment).search(bundle.getString("name"));
                }
            }

            mCurrent = position;
        }
    }


    @OnClick(R.id.base_search_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With text present, the search icon is kept at the start and a close icon is shown at the
        // end; with empty text only the search icon stays.
        String text = editable.toString();
        if (text.length() > 0)
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search, 0, R.mipmap.icon_search_close, 0);

        else
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Always returns true, so every editor action is consumed. An empty query sends the user
        // back to the default fragment instead of searching.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String content = textView.getText().toString();
            if (content.length() > 0) {
                KeyboardUtils.hideSoftInput(this);

                // Calls the subscriber method directly rather than posting an event.
                search(new SearchEvent(content));

            } else {
                replaceFragment(0, null);
            }
        }
        return true;
    }

    /**
     * Runs on the main thread because it touches views; any component can post a SearchEvent to
     * trigger it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SearchEvent searchEvent) {


        // Setting the text also fires afterTextChanged, which shows the close icon, and the cursor
        // is then moved to the end. For example, "abc" gives selection 3.
        editText.setText(searchEvent.getName());
        editText.setSelection(searchEvent.getName().length());
        Bundle bundle = new Bundle();
        bundle.putString("name", searchEvent.getName());
        replaceFragment(1, bundle);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
