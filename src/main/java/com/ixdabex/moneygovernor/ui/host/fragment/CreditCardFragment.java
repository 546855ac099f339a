/*
 * Hosts a StrategyFragment and a RePayFragment in R.id.fl_content and switches between them by
 * hiding one and showing the other. Two buttons and two underline views mark the active tab.
 * currentFragmentType is the state shared by loadFragment and the lifecycle callbacks: it is -1
 * before the children exist, then 1 or 2. onResume and the first onVisible after login call
 * loadFragment with the current type, so the child shown last comes back. The tab buttons go
 * through switchFragment, which loads the child and then restyles the tab row.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.RePayFragment;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.StrategyFragment;
import com.ixdabex.moneygovernor.utils.SharedHelper;

public class CreditCardFragment extends BaseFragment {
    @BindView(R.id.btn_shop_layout)
    Button btnShopLayout;
    @BindView(R.id.btn_serviceLayout)
    Button btnServiceLayout;
    @BindView(R.id.view_shop_layout)
    View view_shop_layout;
    @BindView(R.id.view_service_layout)
    View view_service_layout;

    private FragmentManager fm;
    private RePayFragment rePayFragment;
    private StrategyFragment strategyFragment;
    /**默认显示信用卡**/
    public static final int FRAGMENT_TYPE_ONE = 1;
    public static final int FRAGMENT_TYPE_TWO = 2;
    /**
     * -1 means the children are not added yet. loadFragment adds them and sets 1 (strategy shown) or 2.
     */
    public int currentFragmentType = -1;
    /**
     * Limits the load in onVisible to the first visible call made while logged in.
     */
    boolean isFirst = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_creditcard, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reads the "is_login" preference, defaulting to false, so nothing loads here until it is
        // set; onResume loads either way.
        boolean is_login = SharedHelper.getBoolean(getActivity(),"is_login",false);
        if (is_login&&isFirst){
            loadFragment(currentFragmentType);
            isFirst = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing the field re-shows whichever child was shown last; on the first call it is -1,
        // so both children are created.
        loadFragment(currentFragmentType);

    }

    /**
     * The parameter shadows the field. Each branch tests the parameter and then records the shown
     * child through this.currentFragmentType.
     */
    private void loadFragment(int currentFragmentType) {
        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds both children, tagged "creditCard" and "repay", or reuses the restored ones, and
        // leaves the strategy one visible.
        if (currentFragmentType == -1) {
            strategyFragment = (StrategyFragment) fragmentManager.findFragmentByTag("creditCard");
            if (strategyFragment == null) {
                strategyFragment = new StrategyFragment();
                transaction.add(R.id.fl_content, strategyFragment,"creditCard");
            }

            rePayFragment = (RePayFragment) fragmentManager.findFragmentByTag("repay");
            if (rePayFragment == null) {
                rePayFragment = new RePayFragment();
                transaction.add(R.id.fl_content, rePayFragment,"repay");
            }
            // Both children are hidden before the strategy one is shown, so a restored
            // RePayFragment that was visible does not stay on top; whatever states they had, only
            // the strategy child ends up visible.
            transaction.hide(strategyFragment);
            transaction.hide(rePayFragment);
            transaction.show(strategyFragment);
            this.currentFragmentType = 1;
        } else if (currentFragmentType == 2) {
            if(rePayFragment == null){
                rePayFragment = new RePayFragment();
                transaction.add(R.id.fl_content, rePayFragment,"repay");
            }
            if(strategyFragment != null){
                transaction.hide(strategyFragment);
            }

            transaction.show(rePayFragment);
            this.currentFragmentType = 2;
        } else {
            if (strategyFragment == null){
                strategyFragment = new StrategyFragment();
                transaction.add(R.id.fl_content, strategyFragment,"creditCard");
            }

            if(rePayFragment != null){
                transaction.hide(rePayFragment);
            }
            transaction.show(strategyFragment);
            this.currentFragmentType = 1;
        }
        // commitAllowingStateLoss commits even after the host has saved its state; the cost is
        // that this change can be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both tab buttons route here, and the clicked view's id picks the tab.
     */
    @OnClick({R.id.btn_shop_layout, R.id.btn_serviceLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shop_layout:
                switchFragment(CreditCardFragment.FRAGMENT_TYPE_ONE);
                break;
            case R.id.btn_serviceLayout:
                switchFragment(CreditCardFragment.FRAGMENT_TYPE_TWO);
                break;

        }
    }

    /**
     * 切换fragment
     *
     * @param fragmentType
     */
    public void switchFragment(int fragmentType) {
        // The child is loaded first and the tab row restyled after. The active button turns white,
        // the other turns title_color, and only the active underline is visible; INVISIBLE keeps
        // the hidden underline's space, so the row does not shift. Any other value does nothing.
        switch (fragmentType) {
            case FRAGMENT_TYPE_ONE://信用卡
                loadFragment(FRAGMENT_TYPE_ONE);
                btnShopLayout.setTextColor(getResources().getColor(R.color.white));
                btnServiceLayout.setTextColor(getResources().getColor(R.color.title_color));
                view_shop_layout.setVisibility(View.VISIBLE);
                view_service_layout.setVisibility(View.INVISIBLE);
                break;
            case FRAGMENT_TYPE_TWO://非信用卡
                loadFragment(FRAGMENT_TYPE_TWO);
                btnShopLayout.setTextColor(getResources().getColor(R.color.title_color));
                btnServiceLayout.setTextColor(getResources().getColor(R.color.white));
                view_shop_layout.setVisibility(View.INVISIBLE);
                view_service_layout.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
