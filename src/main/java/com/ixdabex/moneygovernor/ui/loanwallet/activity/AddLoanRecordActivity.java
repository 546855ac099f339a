/*
 * Hosts a three-page loan-entry screen in which a ViewPager and a group of three radio buttons
 * stay in step with each other. initData fills the fragment list in page order and hands it to the
 * pager adapter. It also wires two listeners. A swipe reaches onPageSelected and then
 * setCurrentItem, which checks the matching button. A button check reaches onCheckedChanged, which
 * moves the pager back to the matching page. The back area only finishes the activity.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment1;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment2;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment3;
import com.ixdabex.moneygovernor.ui.message.adapter.MFViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddLoanRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.title_relative_back)
    RelativeLayout title_relative_back;
    @BindView(R.id.loan_vp)
    ViewPager loan_vp;
    @BindView(R.id.rb_loan1)
    RadioButton rb1;
    @BindView(R.id.rb_loan2)
    RadioButton rb2;
    @BindView(R.id.rb_loan3)
    RadioButton rb3;
    @BindView(R.id.rg_loan)
    RadioGroup radioGroup;

    /**
     * List position is the page index that the pager and both switch blocks rely on, so
     * AddLoanFragment1 is page 0, AddLoanFragment2 page 1 and AddLoanFragment3 page 2. A fourth
     * page would need a matching case in setCurrentItem and onCheckedChanged.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The component is not used, so nothing is injected into this screen.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_add_loan_record;
    }

    @Override
    protected void initData() {
        fragments.add(new AddLoanFragment1());
        fragments.add(new AddLoanFragment2());
        fragments.add(new AddLoanFragment3());
        radioGroup.setOnCheckedChangeListener(this);
        MFViewPagerAdapter adapter = new MFViewPagerAdapter(getSupportFragmentManager(), fragments);
        // Index 0 is requested before setAdapter, so page 0 is also what the pager shows once the
        // adapter is attached.
        loan_vp.setCurrentItem(0);
        loan_vp.setAdapter(adapter);
        loan_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in sync with pages reached by swiping rather than by
                // tapping a button.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Checks the radio button for a page index and moves the pager to that same index. Checking a
     * button fires onCheckedChanged only when the checked button actually changes, and that
     * handler asks the pager for the page it already shows, so the two listeners settle instead of
     * looping. Indexes outside 0 to 2 are ignored.
     */
    private void setCurrentItem(int position) {
        switch (position) {
            case 0:
                rb1.setChecked(true);
                loan_vp.setCurrentItem(0);
                break;
            case 1:
                rb2.setChecked(true);
                loan_vp.setCurrentItem(1);
                break;
            case 2:
                rb3.setChecked(true);
                loan_vp.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加贷款记录");
    }

    @OnClick({R.id.title_relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
        }
    }


    /**
     * Maps a checked button id to a page index. For example, tapping rb_loan2 moves the pager to
     * index 1, and onPageSelected then checks rb2, which is already checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_loan1:
                loan_vp.setCurrentItem(0);
                break;
            case R.id.rb_loan2:
                loan_vp.setCurrentItem(1);
                break;
            case R.id.rb_loan3:
                loan_vp.setCurrentItem(2);
                break;
        }
    }
}
