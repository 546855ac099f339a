/*
 * Hosts four loan-section fragments in a ViewPager and keeps a bottom RadioGroup in step with it.
 * Tabs map to fixed page indices: home is 0, find is 1, hot is 2 and mine is 3, matching the order
 * in which initFragment adds the fragments. Checking a radio button moves the pager, and swiping
 * the pager calls setPageSelected, which checks the matching button. These calls back do not loop.
 * Checking a button that is already checked fires no change, and moving to the page already shown
 * fires no selection.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AnalyzeFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.HotFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.LoanFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.MineFragment;
import com.ixdabex.moneygovernor.ui.message.adapter.MFViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoanMainActivity extends BaseActivity {

    @BindView(R.id.main_vp)
    ViewPager viewPager;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_find)
    RadioButton rb_find;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.rg_root)
    RadioGroup rg_root;

    /**
     * The order of fragments in this list defines the page indices that both switch statements
     * use.
     */
    private List<BaseFragment> list = new ArrayList();
    private MFViewPagerAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.ui_loanlayout;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The pager and its adapter are set up before the radio listener is registered, so that
        // listener can move pages.
        initFragment();
        rg_root.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_home:
                        // The button is already checked when this callback runs, so this call
                        // changes nothing and fires no second event.
                        rb_home.setChecked(true);
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_find:
                        rb_find.setChecked(true);
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_hot:
                        rb_hot.setChecked(true);
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.rb_mine:
                        rb_mine.setChecked(true);
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    private void initFragment() {
        list.add(new LoanFragment());
        list.add(new AnalyzeFragment());
        list.add(new HotFragment());
        list.add(new MineFragment());
        // The fragments are managed by this activity's support FragmentManager.
        adapter = new MFViewPagerAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page alive off-screen, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes between pages.
                setPageSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * A position outside 0 to 3 matches no case and is ignored. When this runs from
     * onPageSelected, the pager is already on the page, so setCurrentItem does nothing.
     */
    private void setPageSelected(int position){
        switch (position){
            case 0:
                rb_home.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case 1:
                rb_find.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
            case 2:
                rb_hot.setChecked(true);
                viewPager.setCurrentItem(2);
                break;
            case 3:
                rb_mine.setChecked(true);
                viewPager.setCurrentItem(3);
                break;
        }
    }
}
