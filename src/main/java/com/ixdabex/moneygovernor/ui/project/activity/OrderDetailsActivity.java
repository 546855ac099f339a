/*
 * Shows one loan order. The order number comes from the launching intent, and the injected
 * presenter fetches the order each time the screen resumes. A successful fetch fills the header,
 * shows or hides the action buttons by the numeric order status, and builds a key/value info list
 * and a progress timeline. Button clicks use the same status codes to start card binding through
 * the presenter, which answers with findBankCardList, or to open the repayment, repayment-plan or
 * reorder screens. The presenter is attached in initView and detached in onDestroy, and
 * orderDetail holds the last loaded order for the click handlers.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderDetailBean;
import com.ixdabex.moneygovernor.bean.OrderInfoBean;
import com.ixdabex.moneygovernor.bean.OrderProgressBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.Params;
import com.ixdabex.moneygovernor.presenter.OrderDetailsPresenter;
import com.ixdabex.moneygovernor.ui.project.adapter.OrderInfoAdapter;
import com.ixdabex.moneygovernor.ui.project.adapter.OrderProgressAdapter;
import com.ixdabex.moneygovernor.ui.project.contract.IOrderContract;
import com.ixdabex.moneygovernor.utils.DateUtils;
import com.ixdabex.moneygovernor.utils.OrderStatusUtil;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.MyListView;
import com.ixdabex.moneygovernor.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * Implements the order-details view contract so the presenter can call back with the order, the
 * bank-card list or a failure.
 */
public class OrderDetailsActivity extends BaseActivity implements IOrderContract.orderDetailsView, HasDaggerInject<ActivityComponent> {
    @BindView(R.id.activity_order_detail_img_logo)
    ImageView imLogo;
    @BindView(R.id.activity_order_detail_tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.activity_order_detail_tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.activity_order_detail_tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.activity_order_detail_tv_next)
    AppCompatTextView tv_next;
    @BindView(R.id.order_detail_loan_detail)
    MyListView loanDetail;
    @BindView(R.id.order_detail_loan_list_view)
    MyListView loanListView;
    @BindView(R.id.order_detail_repayment_info)
    MyListView repaymentInfo;
    @BindView(R.id.tv_order_detail_repay_plan)
    ShapeTextView repayPlan;
    @BindView(R.id.tv_order_detail_control)
    ShapeTextView tvControl;
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.ll_order_detail_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_order_detail_repay_info)
    LinearLayout llRepayInfo;
    /**
     * Order number from the intent, used only for the fetch in onResume; clicks and getOrderNo
     * read the number from the loaded orderDetail instead.
     */
    private String order_no;
    private int orderStatus;
    /**
     * Null until onDetailsSuccess receives a non-null bean, and replaced on each later successful
     * load; onClick and getOrderNo dereference it, so they need a load to have succeeded first.
     */
    private OrderDetailBean orderDetail;
    /**
     * Filled by inject(); initView and onResume both call it, so injection has to run before
     * either of them.
     */
    @Inject
    OrderDetailsPresenter detailsPresenter;
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    /**
     * Nothing loads here; the fetch lives in onResume so it is repeated every time the screen
     * comes back to the foreground.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress dialog opened here is closed by both onDetailsSuccess and onDetailsFailed,
        // so every fetch must end in one of those two callbacks.
        showProgressDialog();
        // The user id comes from the "user_id" preference and defaults to an empty string; a
        // missing "order_no" extra would pass null here.
        detailsPresenter.getOrderDetail(SharedHelper.getString(this,"user_id",""),order_no);
    }

    @Override
    protected void initView() {
        // Attaches before any request is made so the presenter's callbacks reach this activity;
        // the matching detachView is in onDestroy.
        detailsPresenter.attachView(this);
        tvTitle.setText(R.string.order_details);
        Intent intent = getIntent();
        // onResume sends this value, so it has to be read before the first resume.
        order_no = intent.getStringExtra("order_no");
        orderStatus = intent.getIntExtra("orderStatus",0);
    }

    /**
     * A single ButterKnife handler for the back button, the control button, the repayment-plan
     * button and the next-step button.
     */
    @OnClick({R.id.title_relative_back, R.id.tv_order_detail_control, R.id.tv_order_detail_repay_plan, R.id.activity_order_detail_tv_next})
    public void onClick(View v){
        Intent intent;
        switch (v.getId()){
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.tv_order_detail_repay_plan:
                intent = new Intent(this,RepaymentPlanActivity.class);
                intent.putExtra("order_no",orderDetail.getOrderNo());
                startActivity(intent);
                break;
            case R.id.tv_order_detail_control:
                // Statuses 1–4 and 905 start card binding, and 6, 7, 9 and 907 open immediate
                // repayment; any other status does nothing. These groups match the statuses in
                // onDetailsSuccess that make tvControl visible, so keep the two switches in step.
                switch (orderDetail.getOrderStatus()){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 905:
                        // The presenter looks up the user's bank cards and answers through
                        // findBankCardList or findBankCardListFailed.
                        detailsPresenter.startBindCard(getUid(),getOrderNo());
                        break;
                    case 6:
                    case 7:
                    case 9:
                    case 907:
                        intent = new Intent(this,ImmediateRepaymentActivity.class);
                        intent.putExtra("order_no",orderDetail.getOrderNo());
                        // The repayment screen gets the bank name and card number of the loaded
                        // order.
                        intent.putExtra("bank_name",orderDetail.getBankName());
                        intent.putExtra("bank_carNo",orderDetail.getBankCardNo());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.activity_order_detail_tv_next:
                // Only status 10 reacts. It passes the amount range, term, term unit and product
                // id so ReorderActivity can start a new order.
                switch (orderDetail.getOrderStatus()){
                    case 10:
                        intent = new Intent(this,ReorderActivity.class);
                        intent.putExtra("orderNo",orderDetail.getOrderNo());
                        intent.putExtra("min_amount",orderDetail.getMin_amount());
                        intent.putExtra("max_amount",orderDetail.getMax_amount());
                        intent.putExtra("loan_term",orderDetail.getLoan_term());
                        intent.putExtra("loanDaysUnit",orderDetail.getLoanDaysUnit());
                        intent.putExtra("productId",orderDetail.getProductId());
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    public String getUid() {
        // Uses the same preference key and empty default as the fetch in onResume.
        return SharedHelper.getString(mContext,"user_id","");
    }

    @Override
    public String getOrderNo() {
        // Takes the number from the loaded order, not from the intent extra.
        return orderDetail.getOrderNo();
    }


    @Override
    public void onDetailsSuccess(OrderDetailBean orderDetailBean) {
        // Dismisses before the null check so the dialog also closes when the bean is null.
        dismissProgress();
        // A null bean leaves the screen and orderDetail exactly as they were.
        if(orderDetailBean !=null ){
            orderDetail = orderDetailBean;
            // A null order number gives empty text rather than the prefixed label.
            this.orderNo.setText(orderDetailBean.getOrderNo()==null?"":"订单编号:"+orderDetailBean.getOrderNo());
            this.tvName.setText(orderDetailBean.getProductName());
            Glide.with(this)
                    .load(orderDetailBean.getLogo())
                    .into(imLogo);
            // A createTime of zero or below counts as absent and gives empty text.
            tvTime.setText(orderDetailBean.getCreateTime()<=0? "": "申请时间 " +
                    DateUtils.getStrTime(orderDetailBean.getCreateTime()));
            // Each case sets only the views it names. Views a case leaves alone keep their
            // visibility from the layout or an earlier load; for example, status 10 leaves
            // tvControl and repayPlan as they were.
            switch (orderDetail.getOrderStatus()){
                case 1:
                case 2:
                case 3:
                    llRepayInfo.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    // A bindStatus of 1 hides the control button; any other value shows it with
                    // the bind-card label.
                    if (orderDetail.getBindStatus() == 1){
                        tvControl.setVisibility(View.GONE);
                    }else {
                        tvControl.setText("立即绑卡");
                        tvControl.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4://绑卡收款
                    llRepayInfo.setVisibility(View.GONE);
                    if (orderDetail.getBindStatus() == 1){
                        tvControl.setVisibility(View.GONE);
                    }else {
                        tvControl.setText("绑卡收款");
                        tvControl.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                case 7:
                case 9:
                case 907://还款失败
                    // Showing repayPlan enables the click that opens RepaymentPlanActivity for
                    // this order.
                    repayPlan.setVisibility(View.VISIBLE);
                    tvControl.setText("立即还款");
                    tvControl.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.GONE);
                    break;
                case 8://已还款
                    repayPlan.setVisibility(View.VISIBLE);
                    tvControl.setVisibility(View.GONE);
                    break;
                case 10://通知用户-额度变更
                    tv_next.setText("重新下单");
                    tv_next.setVisibility(View.VISIBLE);
                    break;
                case 901://申请失败
                case 903://审核失败
                    llOrderInfo.setVisibility(View.GONE);
                    llRepayInfo.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    break;
                case 905://打款失败
                    tvControl.setText("重新绑卡");
                    tvControl.setVisibility(View.VISIBLE);
                    break;
                // Covers codes such as 5 or 303, which hide the plan, control and next-step
                // buttons.
                default:
                    repayPlan.setVisibility(View.GONE);
                    tvControl.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    break;
            }
            // The status label comes from OrderStatusUtil for every status, including those the
            // switch above doesn't list.
            tvStatus.setText(OrderStatusUtil.transformToString(orderDetail.getOrderStatus()));
            setOrderInfo(orderDetailBean);
            // The timeline is built here, and the same bean then goes to the presenter's
            // analysisStep. Each setProgressDetail call installs a new adapter, so the last list
            // set is the one shown.
            analysisStep(orderDetailBean);
            detailsPresenter.analysisStep(orderDetailBean);
        }
    }

    /**
     * 解析现在状态显示当前订单状态信息
     * @param orderDetail
     */
    public void analysisStep(final OrderDetailBean orderDetail){
        // Builds the timeline as an ordered list of OrderProgressBean entries holding a title, a
        // color resource, a time text, a detail text and a trailing int that OrderProgressAdapter
        // consumes. Status picks the steps, and the list goes to setProgressDetail at the end.
        List<OrderProgressBean> progressBeanList = new ArrayList<>();
        // type is never changed, so every step given it passes 0 as the trailing int.
        int type = 0;
        String applyStepTitle = "填写申请资料";
        int loadDay = orderDetail.getLoanDays();
        String loadUnit = orderDetail.getLoanDaysUnit();
        // Maps D, M and Y to 天, 月 and 年; any other code is used as given, and a null code becomes
        // the text "null" in the concatenation. Example: 14 days with unit "D" gives "14天".
        // setOrderInfo maps M to "个月", so for a three-month loan the timeline shows "3月" while the
        // info list shows "3个月".
        if ("D".equals(orderDetail.getLoanDaysUnit())){
            loadUnit = "天";
        }else if ("M".equals(orderDetail.getLoanDaysUnit())){
            loadUnit = "月";
        }else if ("Y".equals(orderDetail.getLoanDaysUnit())){
            loadUnit = "年";
        }
        String loadTime = loadDay+loadUnit;
        // A status not listed here, such as 0, leaves the list empty, so the timeline is cleared.
        switch (orderDetail.getOrderStatus()){
            case 1:
            case 3:
            case 303:
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                // When no card is bound, the timeline stops at a red prompt to bind a card. When a
                // card is bound, it shows review, payout and repayment steps, with the last two
                // greyed.
                if (orderDetail.getBindStatus() != 1){
                    progressBeanList.add(new OrderProgressBean("请绑定银行卡", R.color.red,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                            "绑定银行卡后才可以收款",2));
                }else {
                    progressBeanList.add(new OrderProgressBean("审核中", R.color.black_333333,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                            "风控正在审核中",2));
                    progressBeanList.add(new OrderProgressBean("放款到账", R.color.gray_ADADAD,DateUtils.getStrTime(orderDetail.getPayTime()),"打款至"
                            + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",4));
                    progressBeanList.add(new OrderProgressBean(loadTime+"后还款", R.color.gray_ADADAD,"","请在"+DateUtils.getStrTime(orderDetail.getExpiredTime())+"之前还款",5));
                }
                break;
            case 2:
                // Builds the same steps as statuses 1 and 3, except that the unbound prompt passes
                // 3 instead of 2 as its trailing int.
                if (orderDetail.getBindStatus() != 1){
                    progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                            getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                    progressBeanList.add(new OrderProgressBean("请绑定银行卡", R.color.red,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                            "绑定银行卡后才可以收款",3));
                }else {
                    progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                            getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                    progressBeanList.add(new OrderProgressBean("审核中", R.color.black_333333,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                            "风控正在审核中",2));
                    progressBeanList.add(new OrderProgressBean("放款到账", R.color.gray_ADADAD,DateUtils.getStrTime(orderDetail.getPayTime()),"打款至"
                            + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",4));
                    progressBeanList.add(new OrderProgressBean(loadTime+"后还款", R.color.gray_ADADAD,"","请在"+DateUtils.getStrTime(orderDetail.getExpiredTime())+"之前还款",5));
                }
                break;
            case 4://绑卡收款
            case 5:
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));

                // Unlike statuses 1–3, the bind prompt here is black, and the bound branch shows
                // approval at auditTime followed by a payout in progress.
                if (orderDetail.getBindStatus() != 1){
                    progressBeanList.add(new OrderProgressBean("请绑定银行卡", R.color.black_333333,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                            "绑定银行卡后才可以收款",type));
                }else {
                    progressBeanList.add(new OrderProgressBean("审核通过", R.color.black_333333,DateUtils.getStrTime(orderDetail.getAuditTime()),
                            "恭喜通过风控审核",type));
                    progressBeanList.add(new OrderProgressBean("放款中", R.color.black_333333,DateUtils.getStrTime(orderDetail.getPayTime()),"将打款至"
                            + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",2));
                    // Like the other repayment steps, this label appends "后还款" after loadTime,
                    // which already ends in a unit.
                    progressBeanList.add(new OrderProgressBean(loadTime+"后还款", R.color.gray_ADADAD,"","请在"+DateUtils.getStrTime(orderDetail.getExpiredTime())+"之前还款",5));
                }
                break;
            case 6:
            case 9:
            case 7:
                // Statuses 6, 7 and 9 show every step in black. The repayment step is timed at
                // repaymentTime and carries expiredTime as its deadline.
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));

                progressBeanList.add(new OrderProgressBean("审核通过", R.color.black_333333,DateUtils.getStrTime(orderDetail.getAuditTime()),
                        "恭喜通过风控审核",type));
                progressBeanList.add(new OrderProgressBean("放款到账", R.color.black_333333,DateUtils.getStrTime(orderDetail.getPayTime()),"已打款至"
                        + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",type));
                // The trailing int is 0 when overdue and 3 otherwise, and an extra orange step
                // follows only when overdue.
                progressBeanList.add(new OrderProgressBean(loadTime+"后还款", R.color.black_333333,DateUtils.getStrTime(orderDetail.getRepaymentTime()),
                        "请在"+DateUtils.getStrTime(orderDetail.getExpiredTime())+"之前还款",orderDetail.getOverdueDays()>0?0:3));
                if (orderDetail.getOverdueDays() >0)
                    progressBeanList.add(new OrderProgressBean("您已逾期"+ + orderDetail.getOverdueDays()+"天未还款", R.color.orange,
                            DateUtils.getStrTime(orderDetail.getUpdateTime()), "请您尽快还款，否则将对您个人征信产生不良影响",3));
                break;
            case 907://还款失败
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));

                progressBeanList.add(new OrderProgressBean("审核通过", R.color.black_333333,DateUtils.getStrTime(orderDetail.getAuditTime()),
                        "恭喜通过风控审核",type));
                progressBeanList.add(new OrderProgressBean("放款到账", R.color.black_333333,DateUtils.getStrTime(orderDetail.getPayTime()),"已打款至"
                        + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",type));
                // Same steps as 6, 7 and 9, but the last step is a red repayment failure that
                // points the user to retry or contact support.
                progressBeanList.add(new OrderProgressBean("还款失败", R.color.red,DateUtils.getStrTime(orderDetail.getRepaymentTime()),
                        "请尝试重新还款，或咨询客服",orderDetail.getOverdueDays()>0?0:3));
                if (orderDetail.getOverdueDays() >0)
                    progressBeanList.add(new OrderProgressBean("您的还款已逾期"+ + orderDetail.getOverdueDays()+"天", R.color.orange,
                            DateUtils.getStrTime(orderDetail.getUpdateTime()), "请您尽快还款，否则将对您个人征信产生不良影响",3));
                break;
            case 8://已还款
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                progressBeanList.add(new OrderProgressBean("审核通过", R.color.black_333333,DateUtils.getStrTime(orderDetail.getAuditTime()),
                        "恭喜通过风控审核",type));
                progressBeanList.add(new OrderProgressBean("放款到账", R.color.black_333333,DateUtils.getStrTime(orderDetail.getPayTime()),"已打款至"
                        + orderDetail.getBankName() + "(尾号" + orderDetail.getBankCardNo() + ")",type));
                // The repayment time appears both as the step time and inside the detail text.
                progressBeanList.add(new OrderProgressBean("已还款", R.color.black_333333,DateUtils.getStrTime(orderDetail.getRepaymentTime()),
                        "您已在"+ DateUtils.getStrTime(orderDetail.getRepaymentTime())+"还款",orderDetail.getOverdueDays()>0?0:3));
                if (orderDetail.getOverdueDays() >0)
                    progressBeanList.add(new OrderProgressBean("您的还款已逾期"+ + orderDetail.getOverdueDays()+"天", R.color.orange,
                            DateUtils.getStrTime(orderDetail.getUpdateTime()), "请您尽快还款，否则将对您个人征信产生不良影响",3));

                break;
            case 10://通知用户 额度变更
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                // The detail quotes the order's max_amount, the same upper bound that the reorder
                // click passes on.
                progressBeanList.add(new OrderProgressBean("请重新下单", R.color.red,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                        "根据您提交的个人信息，您的最大借款金额为"+orderDetail.getMax_amount()+"元，请修改金额后重新下单。",6));
                break;
            case 901://申请失败
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                progressBeanList.add(new OrderProgressBean("申请失败", R.color.red,DateUtils.getStrTime(orderDetail.getUpdateTime()),
                        "请重新选择产品进行下单",3));
                break;
            case 903://审核失败
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                // The detail text is the server's audit reason as given.
                progressBeanList.add(new OrderProgressBean("审核失败", R.color.red,DateUtils.getStrTime(orderDetail.getAuditTime()),
                        orderDetail.getAuditReason(),3));
                break;
            case 905://打款失败
                progressBeanList.add(new OrderProgressBean(applyStepTitle, R.color.black_333333,DateUtils.getStrTime(orderDetail.getCreateTime()),
                        getProgressDetail(orderDetail.getLoanMoney(),loadTime,orderDetail.getServiceAmt()),1));
                progressBeanList.add(new OrderProgressBean("审核通过", R.color.black_333333,DateUtils.getStrTime(orderDetail.getAuditTime()),
                        "恭喜通过风控审核",type));
                // Shows the approved step followed by a red payout failure that suggests binding a
                // card again, which matches the bind-again label that status 905 gives tvControl.
                progressBeanList.add(new OrderProgressBean("打款失败", R.color.red,DateUtils.getStrTime(orderDetail.getPayTime()),
                        "您的卡出现异常，可重新绑卡，进行收款",3));
                break;
        }
        // Called even when the list is empty, which replaces any earlier timeline.
        setProgressDetail(progressBeanList);
    }

    @Override
    public void onDetailsFailed(String msg) {
        // A failure only closes the dialog; msg is not shown, and the views keep whatever the last
        // successful load put there.
        dismissProgress();
    }

    private void setOrderInfo(OrderDetailBean orderDetailBean) {
        // A new adapter is made on each load, so a reload replaces the rows instead of adding to
        // them.
        OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(this);
        loanDetail.setAdapter(orderInfoAdapter);
        List<OrderInfoBean> infoBeanList = new ArrayList<>();
        int loadDay = orderDetailBean.getLoanDays();
        String loadUnit = orderDetailBean.getLoanDaysUnit();
        if ("D".equals(orderDetailBean.getLoanDaysUnit())){
            loadUnit = "天";
        }else if ("M".equals(orderDetailBean.getLoanDaysUnit())){
            loadUnit = "个月";
        }else if ("Y".equals(orderDetailBean.getLoanDaysUnit())){
            loadUnit = "年";
        }
        // Writes the field loadTime declared further down, not the local of the same name used in
        // analysisStep.
        loadTime = loadDay+loadUnit;
        infoBeanList.add(new OrderInfoBean("借款金额", orderDetailBean.getLoanMoney() + "元"));
        infoBeanList.add(new OrderInfoBean("实际到账", orderDetailBean.getArrivalAmt() + "元"));
        // Java adds the two doubles before appending the text, so 10.0 and 2.5 give "12.5元".
        infoBeanList.add(new OrderInfoBean("利息和费用", orderDetailBean.getServiceAmt() + orderDetailBean.getInterestAmt() + "元"));
        infoBeanList.add(new OrderInfoBean("借款期限", loadTime));
        // Formats with getStrTimes, whereas the timeline entries use getStrTime.
        infoBeanList.add(new OrderInfoBean("申请时间", DateUtils.getStrTimes(orderDetailBean.getCreateTime())));
        // The bank text is empty unless bindStatus is 1; otherwise it shows the bank name with the
        // card number in brackets.
        infoBeanList.add(new OrderInfoBean("收款银行",orderDetailBean.getBindStatus() !=1?"":
                orderDetailBean.getBankName() + "(尾号"+ orderDetailBean.getBankCardNo() +")"));
        orderInfoAdapter.addDataList(infoBeanList);

    }

    /**
     * Holds the term text from the latest setOrderInfo call; the parameter of the same name in
     * getProgressDetail shadows it.
     */
    private String loadTime;
    /**
     * Builds the first timeline step's detail from the amount and the term text; 1000.0 and "14天"
     * give "申请借款1000.0元,期限14天", because a double prints with its decimal part.
     */
    public String getProgressDetail(double loanMoney,String loadTime,double serviceMoney){
        return "申请借款"+loanMoney+"元,期限"+loadTime;
    }

    @Override
    public void setProgressDetail(List<OrderProgressBean> progressBeanList) {
        // A new adapter each call, so the given list fully replaces what was shown.
        OrderProgressAdapter adapter = new OrderProgressAdapter(this);
        loanListView.setAdapter(adapter);
        adapter.addDataList(progressBeanList);
    }

    @Override
    public void findBankCardListFailed(ApiException data) {
        // Shows the ApiException's message as a toast; the screen itself is left unchanged.
        Utils.showToast(mContext,data.getMessage());
    }

    @Override
    public void findBankCardList(BankListBean data) {
        // A null result is ignored. With no cards, the user goes to the bind-card screen;
        // otherwise the bank list opens with the server's canBind flag.
        if (data !=null) {
            Intent intent;
            if (data.getBankCardList().size() == 0){
                intent = new Intent(this,BindBankCardActivity.class);
                intent.putExtra("order_number",getOrderNo());
                startActivity(intent);
                // Only the no-card path closes this screen. After the bank list, the user comes
                // back here, and onResume reloads the order.
                finish();
            }else {
                intent = new Intent(this,BankListActivity.class);
                intent.putExtra("order_number",getOrderNo());
                intent.putExtra(Params.BIND_STATUS,data.getCanBind());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown, so no presenter callback reaches the finished
        // activity.
        detailsPresenter.detachView();
    }
}
