package com.ixdabex.moneygovernor.ui.message;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.MsgPresenter;
import com.ixdabex.moneygovernor.ui.message.fragment.HotFragment;
import com.ixdabex.moneygovernor.ui.message.fragment.SystemFragment;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class MsgActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>, MessageContract.View {
    /**
     * Tab types. currentFragmentType is -1 until a tab has been switched to.
     */
    public static final int FRAGMENT_TYPE_ONE = 0x01;
    public static final int FRAGMENT_TYPE_TWO = 0x02;

    @BindView(R.id.tvSystemNum)
    TextView tvSystemNum;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;

    @BindView(R.id.tab_bar_tv_system)
    TextView tvSystemMsg; //系统消息

    @BindView(R.id.tab_bar_tv_hot)
    TextView tvHotMsg; //热门活动
    @BindView(R.id.title_txt_menu)
    TextView title_txt_menu;
    @BindView(R.id.viewSystem)
    View viewSystem;
    @BindView(R.id.viewHot)
    View viewHot;

    HotFragment hotFragment;
    SystemFragment systemFragment;
    @Inject
    MsgPresenter msgPresenter;
    public int currentFragmentType = -1; //当前Fragment类型


    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        msgPresenter.attachView(this);
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread counts are reloaded every time the screen comes back to the front, for example
        // after reading a message.
        msgPresenter.findwaitReadMsg(getUserId_2());
    }

    private void setTitle() {
        title_mid_tv.setText(R.string.message_center);
    }

    @OnClick({R.id.title_relative_back, R.id.tab_bar_system, R.id.tab_bar_hot, R.id.title_txt_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back://返回
                finish();
                break;
            case R.id.tab_bar_system://系统消息
                switchFragment(FRAGMENT_TYPE_ONE);
                break;
            case R.id.tab_bar_hot://热门活动
                switchFragment(FRAGMENT_TYPE_TWO);
                break;
            case R.id.title_txt_menu://一键已读
                // Marks everything read for the stored user. The menu is hidden on the hot tab, so
                // this is reachable only from the system tab.
                msgPresenter.onekeyReadMsg(getUserId_2());
                break;
        }
    }

    @Override
    protected void initView() {
        // Shown at start because the system tab is the one displayed first.
        title_txt_menu.setVisibility(View.VISIBLE);
        title_txt_menu.setText("一键已读");
        loadFragment();
    }

    /**
     * 页面跳转
     */
    public void loadFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // First load adds both fragments to the same container, hides both, then shows the system
        // one. currentFragmentType stays -1 after this branch.
        if (currentFragmentType == -1) {
            systemFragment = new SystemFragment();
            transaction.add(R.id.flMsgContent, systemFragment);

            hotFragment = new HotFragment();
            transaction.add(R.id.flMsgContent, hotFragment);

            transaction.hide(systemFragment);
            transaction.hide(hotFragment);
            transaction.show(systemFragment);
        } else if (currentFragmentType == FRAGMENT_TYPE_TWO) {
            // Recreated here if the fragment has not been created yet.
            if (hotFragment == null) {
                hotFragment = new HotFragment();
                transaction.add(R.id.flMsgContent, hotFragment);
            }
            if (systemFragment != null) {
                transaction.hide(systemFragment);
            }
            transaction.show(hotFragment);
            currentFragmentType = FRAGMENT_TYPE_TWO;
        } else {
            if (systemFragment == null) {
                systemFragment = new SystemFragment();
                transaction.add(R.id.flMsgContent, systemFragment);
            }
            if (hotFragment != null) {
                transaction.hide(hotFragment);
            }
            transaction.show(systemFragment);
            currentFragmentType = FRAGMENT_TYPE_ONE;
        }
        // Allows the commit even after state has been saved, at the cost of the change possibly
        // being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Types other than the two constants are ignored.
     */
    public void switchFragment(int type) {
        switch (type) {
            case FRAGMENT_TYPE_ONE://系统消息
                title_txt_menu.setVisibility(View.VISIBLE);
                tvSystemMsg.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHotMsg.setTextColor(getResources().getColor(R.color.text_black));
                // Must be set before loadFragment, which picks its branch from this field.
                currentFragmentType = FRAGMENT_TYPE_ONE;
                viewSystem.setVisibility(View.VISIBLE);
                viewHot.setVisibility(View.INVISIBLE);
                loadFragment();
                break;
            case FRAGMENT_TYPE_TWO://热门活动
                title_txt_menu.setVisibility(View.GONE);
                tvSystemMsg.setTextColor(getResources().getColor(R.color.text_black));
                tvHotMsg.setTextColor(getResources().getColor(R.color.colorPrimary));
                currentFragmentType = FRAGMENT_TYPE_TWO;
                viewSystem.setVisibility(View.INVISIBLE);
                viewHot.setVisibility(View.VISIBLE);
                loadFragment();
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void onSuccess(MessageListBean messageListBean) {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onDetailsSuccess() {

    }

    @Override
    public void onDetailsFail(String message) {

    }

    @Override
    public void onMsgSuccess(FindOrderNumsBean bean) {
        if (bean != null) {
            showSystemMsgNum(bean.getSystemMsg());
            showHotMsgNum(bean.getActiveMsg());
        }
    }

    private void showHotMsgNum(int hotNum) {
        // Badge rule: 11 shows "10+", 10 shows "10", and 0 or less hides the badge.
        if (hotNum > 10) {
            tvHotNum.setVisibility(View.VISIBLE);
            tvHotNum.setText("10+");
        } else if (hotNum > 0) {
            tvHotNum.setVisibility(View.VISIBLE);
            tvHotNum.setText("" + hotNum);
        } else {
            tvHotNum.setVisibility(View.GONE);
        }
    }

    private void showSystemMsgNum(int systemNum) {
        if (systemNum > 10) {
            tvSystemNum.setVisibility(View.VISIBLE);
            tvSystemNum.setText("10+");
        } else if (systemNum > 0) {
            tvSystemNum.setVisibility(View.VISIBLE);
            tvSystemNum.setText("" + systemNum);
        } else {
            tvSystemNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void oneKeySuccess() {
        // After marking all messages read, reload the counts and post MsgEven(1) on EventBus so
        // that subscribers can refresh.
        msgPresenter.findwaitReadMsg(getUserId_2());
        EventBus.getDefault().post(new MsgEven(1));
    }

    @Override
    public void oneKeyFail(String message) {

    }

    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMsgFail(ApiException error) {
        // Only host-resolution failures show a toast; all other errors are ignored.
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
            Utils.showToast(mContext, "网络不给力");
            return;
        }

    }
}
