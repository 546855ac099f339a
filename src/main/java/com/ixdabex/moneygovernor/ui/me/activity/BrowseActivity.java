/*
 * Shows a two-page browsing-history screen, with a tab strip above a pager whose pages are a loan
 * fragment and a credit-card fragment. initView styles the tab strip, builds both fragments with
 * an int "data" argument taken from titlesCode, and then calls onTotalResult. onTotalResult adds
 * the matching tab titles, installs an adapter built from the fragments and titles, and links the
 * tabs to the pager. The fragments and titles lists are handed to the adapter together, so entries
 * at the same index must belong to the same page.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.CreditBrowseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment;
import com.ixdabex.moneygovernor.ui.message.adapter.MFViewPagerAdapter;
import com.ixdabex.moneygovernor.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity {

    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.mf_tabLayout)
    TabLayout mf_TabLayout;
    @BindView(R.id.mf_viewPager)
    ViewPager mf_ViewPager;
    MFViewPagerAdapter adapter;
    private List<BaseFragment> fragments;
    private List<String> titles = new ArrayList<>();
    /**
     * Codes handed to the pages as their "data" argument: index 0 goes to the loan page and index
     * 1 to the credit-card page.
     */
    private int[] titlesCode = {1,2};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_borrow;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
    }

    private void setTitle() {
        title_mid_tv.setText("浏览记录");
    }

    @OnClick({R.id.title_relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle();
        // Child 0 of a TabLayout is the inner strip that holds the tab views. Styling it gives the
        // tabs a white background and a vertical divider between neighbouring tabs, inset by 40
        // pixels at each end.
        LinearLayout linearLayout = (LinearLayout) mf_TabLayout.getChildAt(0);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(40);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.divider_vertical));

        fragments = new ArrayList<>();
        LoanBrowseFragment loanFragment = new LoanBrowseFragment();
        Bundle loanArgs = new Bundle();
        loanArgs.putInt("data", titlesCode[0]);
        loanFragment.setArguments(loanArgs);
        fragments.add(loanFragment);
        CreditBrowseFragment creditFragment = new CreditBrowseFragment();
        Bundle creditArgs = new Bundle();
        creditArgs.putInt("data", titlesCode[1]);
        creditFragment.setArguments(creditArgs);
        fragments.add(creditFragment);

        // Must come after both fragments are added, because onTotalResult passes the fragments
        // list straight to the adapter.
        onTotalResult();

    }

    public void onTotalResult() {
        // Posted, so the indicator adjustment runs after the rest of this method, including
        // setupWithViewPager below, has finished on the UI thread.
        mf_TabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mf_TabLayout, 60, 60);
            }
        });

        // Titles go in at the same positions as the fragments: 0 is the loan page and 1 is the
        // credit-card page. The list is a field that is only ever added to, so one call leaves it
        // holding two titles.
        titles.add(0, "贷款");
        titles.add(1, "信用卡");
        adapter = new MFViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mf_ViewPager.setAdapter(adapter);
        // The limit equals the title count, here 2, so both pages stay alive when the user
        // switches tabs and neither fragment is torn down and rebuilt.
        mf_ViewPager.setOffscreenPageLimit(titles.size());
        // Creates the tabs from the pager's adapter and keeps tab selection and swiping in step
        // with each other.
        mf_TabLayout.setupWithViewPager(mf_ViewPager);
    }
}
