/*
 * Runs the "my" account screen: it shows the stored phone number, the avatar, badges with order
 * counts, and links to other screens. The presenter is attached in onCreateView and detached in
 * onDestroy, and it answers through onSuccess, onFail, findOrderNumsSuccess and findOrderNumsFail.
 * onResume asks for order counts and onHiddenChanged asks for the user profile, but each does so
 * only when the stored "is_login" flag is true, passing the id stored under "user_id". inject must
 * run before onCreateView, because onCreateView already uses the injected presenter. Every tap on
 * a bound view goes through myClicks, which opens the matching activity.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.presenter.MyPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AboutUsActivity;
import com.ixdabex.moneygovernor.ui.me.activity.BrowseActivity;
import com.ixdabex.moneygovernor.ui.me.activity.FeedBackActivity;
import com.ixdabex.moneygovernor.ui.me.activity.PersonalCenterActivity;
import com.ixdabex.moneygovernor.ui.me.activity.SettingActivity;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.melrenor.quickcore.core.HasDaggerInject;

/**
 * 描述：我的界面
 */

public class MyFragment extends Fragment
        implements IMyContract.MyView, HasDaggerInject<ActivityComponent> {

    /**
     * Filled by onSuccess with the user's head image, cropped to a circle.
     */
    @BindView(R.id.imAvatars)
    ImageView imAvatars;
    @BindView(R.id.rl_header)
    RelativeLayout header;//上边区域
    /**
     * Badge for the pending-completion count; findOrderNumsSuccess and findOrderNumsFail set its
     * text and visibility.
     */
    @BindView(R.id.my_tv_pendingCompletion)
    TextView tv_pendingCompletion;
    @BindView(R.id.my_tv_pendingRepayment)
    TextView tv_pendingRepayment;
    @BindView(R.id.my_tv_phone)
    TextView my_tv_phone;
    /**
     * Both a bound field and a click target; findOrderNumsSuccess swaps its image between the read
     * and unread icons.
     */
    @BindView(R.id.imMyMsg)
    ImageView imMyMsg;

    /**
     * Set by inject(); if inject has not run before onCreateView, the attachView call there throws
     * a NullPointerException.
     */
    @Inject
    MyPresenter presenter;

    /**
     * Holds the last phone value read from SharedHelper; until onHiddenChanged first runs it stays
     * empty.
     */
    private String phone = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Views are bound before the presenter is attached, so the fields are set before any
        // callback can touch them.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        return view;
    }

    /**
     * 描述：查询订单数量
     */
    @Override
    public void onResume() {
        super.onResume();
        // With the default of false, a logged-out user sends no request and the badges keep
        // whatever state they last had.
        boolean login = SharedHelper.getBoolean(getContext(), "is_login", false);
        if (login) {
            presenter.findOrderNums(getUserId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; hiding it does nothing.
        if (!hidden) {
            // When no phone is stored, a masked placeholder is shown instead.
            phone = SharedHelper.getString(getActivity(), "phone", "***-****-****");
            my_tv_phone.setText(phone);
            boolean login = SharedHelper.getBoolean(getContext(), "is_login", false);
            if (login) {
                presenter.findAppUserArchivesInfo(getUserId());
            }
        }
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        // Returns an empty string when no id is stored, and callers pass that to the presenter
        // unchanged.
        return SharedHelper.getString(getContext(), "user_id", "");
    }

    @OnClick({R.id.my_rl_queryAllOrder, R.id.my_im_pendingCompletion, R.id.my_im_pendingRepayment, R.id.my_im_alreadyRepayment,
            R.id.my_tv_browse_log, R.id.my_tv_personal_center, R.id.my_tv_help_center, R.id.my_tv_feed_back, R.id.my_tv_about_us
            , R.id.my_tv_setting, R.id.imMyMsg, R.id.tvShits})
    void myClicks(View view) {
        // Dispatches on the id of the tapped view; an id not listed here falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.imMyMsg://消息
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.my_rl_queryAllOrder://查询所有订单
                // The order type codes, taken from the case labels, are 0 for all orders, 1 for
                // pending completion, 2 for pending repayment and 3 for already repaid.
                goOrderListActivity(0);
                break;
            case R.id.my_im_pendingCompletion://待完成
                goOrderListActivity(1);
                break;
            case R.id.my_im_pendingRepayment://待还款
                goOrderListActivity(2);
                break;
            case R.id.my_im_alreadyRepayment://已还款
                goOrderListActivity(3);
                break;
            case R.id.my_tv_browse_log://浏览记录
                startActivity(new Intent(getActivity(), BrowseActivity.class));
                break;
            case R.id.my_tv_personal_center://个人中心
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.my_tv_help_center://帮助中心
                // Help center and common questions both open WebViewActivity and pass the page
                // address in the "webUrl" extra; only the address differs.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "http://help.example/dkw/help/index.html");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.my_tv_feed_back://意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.tvShits://常见问题
                Intent issuesIntent = new Intent(getActivity(), WebViewActivity.class);
                Bundle issuesBundle = new Bundle();
                issuesBundle.putString("webUrl", "http://support.qq.com/product/YOUR_PRODUCT_ID");
                issuesIntent.putExtras(issuesBundle);
                startActivity(issuesIntent);
                break;
            case R.id.my_tv_about_us://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.my_tv_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * 描述：跳转到订单列表
     */
    private void goOrderListActivity(int type) {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("order_type", type);
        startActivity(intent);
    }

    @Override
    public void inject(ActivityComponent oComponent) {
        // The component fills the @Inject fields, which here means only the presenter.
        oComponent.inject(this);
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        // A null result leaves the avatar and the stored name unchanged.
        if (data != null) {
            // The default avatar is shown while the image loads and again if loading fails.
            Glide.with(this).load(data.getHead_url())
                    .placeholder(R.mipmap.im_avator)
                    .error(R.mipmap.im_avator)
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(imAvatars);
            // The name is saved only when non-empty, so an empty server value cannot overwrite a
            // name that is already stored.
            if (!TextUtils.isEmpty(data.getReal_name())) {
                SharedHelper.put(getContext(), "name", data.getReal_name());
            }
        }
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void findOrderNumsSuccess(FindOrderNumsBean data) {
        if (data != null) {
            // Badge rule: a count below 1 hides the badge, a count above 10 shows "10+", and any
            // other count is shown as is. For example, 0 hides it, 10 shows "10" and 12 shows
            // "10+".
            if (data.getApplyNums() < 1) {
                tv_pendingCompletion.setVisibility(View.GONE);
            } else if (data.getApplyNums() > 10) {
                tv_pendingCompletion.setVisibility(View.VISIBLE);
                tv_pendingCompletion.setText("10+");
            } else {
                tv_pendingCompletion.setVisibility(View.VISIBLE);
                tv_pendingCompletion.setText(data.getApplyNums() + "");
            }
            // The unread icon shows when any system or activity message is unread.
            if (data.getSystemMsg() > 0 || data.getActiveMsg() > 0) {
                imMyMsg.setImageResource(R.mipmap.icon_msg_no_read);
            } else {
                imMyMsg.setImageResource(R.mipmap.icon_home_messg);
            }
            // The same three-way rule is applied to the repayment count.
            if (data.getRepayNums() < 1) {
                tv_pendingRepayment.setVisibility(View.GONE);
            } else if (data.getRepayNums() > 10) {
                tv_pendingRepayment.setVisibility(View.VISIBLE);
                tv_pendingRepayment.setText("10+");
            } else {
                tv_pendingRepayment.setVisibility(View.VISIBLE);
                tv_pendingRepayment.setText(data.getRepayNums() + "");
            }
        }
    }

    @Override
    public void findOrderNumsFail() {
        // On failure both count badges are hidden, while the message icon keeps its last image.
        tv_pendingCompletion.setVisibility(View.GONE);
        tv_pendingRepayment.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the presenter no longer holds this fragment as its view.
        presenter.detachView();
    }
}
