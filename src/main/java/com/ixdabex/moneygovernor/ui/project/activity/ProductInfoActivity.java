/*
 * Shows one loan product and runs its application: the user enters an amount, picks a term, sees
 * the fees, works through the product's authentication steps and submits. Each resume asks
 * FullFlowPresenter for the product. onResult stores its limits, terms, rates and progress flags
 * and rebuilds the step list. Amount edits and term choices go through computeMoney to the
 * presenter, whose answer lands in onComputeMoneySuccess. On failure, localComputeMoney works out
 * the same figures on the device. Progress flags pass through SharedHelper under keys that
 * onResult and updataInfoprogress write and that the step list and its click handler read.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AuthenFlow;
import com.ixdabex.moneygovernor.bean.OneProjectUserBean;
import com.ixdabex.moneygovernor.bean.PostOrderInfoBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.Params;
import com.ixdabex.moneygovernor.presenter.FullFlowPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.contract.ProductContract;
import com.ixdabex.moneygovernor.ui.project.adapter.AuthenFlowAdapter;
import com.ixdabex.moneygovernor.utils.AppUtil;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.PriceEditText;
import com.ixdabex.moneygovernor.widget.ProductDetailsDialog;
import com.ixdabex.moneygovernor.widget.project.MoneyCircleView;
import com.newzqxq.mypicker.DataPickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * The injected presenter calls back into the FullFlowView methods below, and it drives every
 * server request made here. inject fills infoPresenter, so injection has to happen before initView
 * or initData touch the presenter.
 */
public class ProductInfoActivity extends BaseActivity implements ProductContract.FullFlowView,HasDaggerInject<ActivityComponent> {

    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.etProductInfoMoney)
    PriceEditText etProductInfoMoney;
    @BindView(R.id.etProductInfoDate)
    TextView etProductInfoDate;
    @BindView(R.id.activity_product_info_tv_real_money)
    TextView tvGetMoney;
    @BindView(R.id.activity_product_info_tv_service_money)
    TextView tvRate;
    @BindView(R.id.btnApplyLoan)
    Button btnApplyLoan;

    /**
     * Daily rate for the chosen term, taken from rateList when a term is picked. It stays "0"
     * until then, and localComputeMoney is handed it as a percentage.
     */
    private String loan_rate = "0";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AuthenFlowAdapter flowAdapter;
    @Inject
    FullFlowPresenter infoPresenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        // This is the only place infoPresenter is assigned.
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initData() {
        // Records that this product was viewed, using the uid from SharedHelper and the product id
        // from the launching intent.
        infoPresenter.insertBrowsingHistory(getUid(),getProductId(),0);
    }

    @BindView(R.id.view_money_circle)
    MoneyCircleView moneyCircleView;

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog();
        // This runs on every resume, including the return from the authentication screens this
        // activity opens. The product is fetched again each time, so onResult rebuilds the step
        // list with fresh progress. The progress dialog shown just before is dismissed in onResult
        // or onFailed.
        infoPresenter.findProductInfoDetailsById(getProductId(),getType(),getUid());
    }

    @Override
    protected void initView() {
        // The presenter is given this view through both attachView and setView. This happens
        // before onResume's first request so that results have a view to reach.
        infoPresenter.attachView(this);
        infoPresenter.setView(this);
        // createAdapter also stores the adapter in flowAdapter, which the click listener below and
        // updateAccreditationItemView depend on.
        initCommonRecyclerView(createAdapter(),null);

        flowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final AuthenFlow flow = (AuthenFlow) adapter.getItem(position);
                if(flow != null){
                    // Flags already set in the product's uInfoProgress mean the step is done, so
                    // tapping it only shows a toast. productBean is set in onResult, so items
                    // exist only after a product has loaded.
                    if(AppUtil.checkInfoProgress(flow.getType(),productBean.getuInfoProgress())){
                        Utils.showToast(mContext,"亲~ 资料认证已经通过了");
                    }else{
                        if(!NetworkUtils.isNetworkConnected()){
                            Utils.showToast(ProductInfoActivity.this,"(≖_≖ )当前网络不可用,请检查您的网络");
                            return;
                        }
                        // app_infoprogress holds the steps the app side has flagged, as stored by
                        // onResult or updataInfoprogress. A step flagged there goes to the "in
                        // progress" toast further down instead of starting again.
                        int app_infoprogress= SharedHelper.getInt(mContext,"app_infoprogress",0);
                        if(!AppUtil.checkInfoProgress(flow.getType(),app_infoprogress)){
                            //是否就是依次验证
                            int pos = 0;
                            // Finds the first step that is neither bound nor flagged in its own
                            // app progress. For example, with steps [bound, bound, open, open],
                            // pos becomes 2. If every step is bound or flagged, pos stays 0.
                            for(int i=0;i<gridItems.size();i++){
                                boolean status=AppUtil.checkInfoProgress(gridItems.get(i).getType(),gridItems.get(i).getAppInfoProgress());
                                if(gridItems.get(i).isBind() || status){
                                    continue;
                                }else{
                                    pos = i;
                                    break;
                                }
                            }

                            // Steps must be done in list order. In the example, tapping index 3
                            // asks the user to finish index 2 first, tapping index 1 says it has
                            // passed, and only index 2 starts. The positions are compared against
                            // gridItems, the same list resetAccreditationItem hands to the
                            // adapter.
                            if(position > pos){
                                Utils.showToast(ProductInfoActivity.this,"请先完成"+gridItems.get(pos).getTitle()+"的认证");
                                return;
                            }else if(position < pos){
                                Utils.showToast(ProductInfoActivity.this,"亲~ 资料认证已经通过了");
                                return;
                            }
                            doAuthentication(ProductInfoActivity.this, flow.getTitle(), flow.getType(), new ProductContract.AuthenCallBack() {
                                @Override
                                public void onAuthenSuccess(String msg) {
                                    Utils.showToast(mContext,msg);
                                    // The presenter is told the step succeeded. Its result arrives
                                    // in updataInfoprogress, which saves the new flags for the
                                    // next tap and the next rebuild.
                                    infoPresenter.updateAppInfoProgress(getUid(),flow.getType());
                                }

                                @Override
                                public void onAuthenFailed(String reason) {

                                }

                                @Override
                                public void onAuthenError(int errorCode) {

                                }
                            });
                        }else{
                            // The toast is posted through runOnUiThread, even though the item
                            // click already runs on the UI thread.
                            ProductInfoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.showToast(ProductInfoActivity.this,"认证正在进行中");
                                }
                            });
                        }

                    }
                }
            }
        });

        etProductInfoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty input restores the range hint. An amount inside [min, max] asks the server for
            // fees. An amount outside the range, or text that is no number, shows locally computed
            // fees for an amount of 0 rather than leaving old figures.
            @Override
            public void afterTextChanged(Editable s) {
                String monney = s.toString().trim();
                if(TextUtils.isEmpty(monney)){
                    etProductInfoMoney.setHint(min_limit+"-"+max_limit);
                }else{
                    double mon;
                    try {
                        mon = Double.valueOf(monney);
                    } catch (NumberFormatException e) {
                        // NaN fails both range comparisons below, so text that is no number falls
                        // into the zero-amount branch.
                        mon = Double.NaN;
                    }
                    // Before onResult both limits are "0", so the only in-range amount is 0.
                    double max = Double.valueOf(max_limit);
                    double min = Double.valueOf(min_limit);
                    if(mon >= min && mon <= max){
                        computeMoney();
                    }else{
                        if(productBean != null){
                            localComputeMoney("0",loan_rate,getLoanTime(),productBean.getPayment_ant(),productBean.getPayment_percent());
                        }else{
                            localComputeMoney("0",loan_rate,getLoanTime(),0,0);
                        }
                    }
                }
                // After every edit, including the clamped text that computeMoney writes back, the
                // caret is moved after the last character.
                cursorToEnd();
            }
        });
    }

    private void cursorToEnd(){
        CharSequence chars = etProductInfoMoney.getText();
        if(chars != null){
            // The cast requires the field's text to be Spannable, which holds for an EditText's
            // Editable.
            Selection.setSelection((Spannable)chars,chars.length());
        }
        etProductInfoMoney.postInvalidate();
    }
    private BaseQuickAdapter createAdapter(){
        flowAdapter = new AuthenFlowAdapter(this);
        return flowAdapter;
    }


    /**
     * time holds term labels with the unit appended, such as "30天", in the order the server sent
     * them. rateList holds the matching rate strings by index. Both are replaced in onResult.
     */
    private List<String> time = new ArrayList<>();
    private List<String> rateList = new ArrayList<>();

    @OnClick({R.id.btnApplyLoan,R.id.ll_product_time,R.id.iv_rate_detail,R.id.tv_go_rate_detail,R.id.title_relative_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product_time:
                // The term picker opens only after onResult has filled time, so before a product
                // loads a tap does nothing.
                if (time != null && time.size() > 0) {
                    showChooseDialog(0, time);
                }
                break;
            case R.id.iv_rate_detail:
                // referenceFeesBean exists only after fees have been computed, by the server or by
                // localComputeMoney. Until then this button does nothing.
                if (referenceFeesBean != null) {
                    Intent intent = new Intent(mContext, RateDetailsActivity.class);
                    intent.putExtra("service_and_rate", referenceFeesBean);
                    intent.putExtras(intent);
                    startActivity(intent);
                }
                break;
            case R.id.tv_go_rate_detail:
                String msg = "利率详情:\n\t\t" +
                        "按日计算,日利率0.3%。\n\t\t" +
                        "举例:借款1000,期限30天,到账金额910,到期应还1000元。\n" +
                        "\n" +
                        "还款方式:\n" +
                        "\t\t主动还款、主动扣款。\n" +
                        "\n" +
                        "提前还款:\n" +
                        "\t\t提前还款:提前还款贷款费用不减免。\n" +
                        "\n" +
                        "预期政策:\n" +
                        "\t\t按贷款金额0.5%/天收取逾期费,且无法再次申请该产品。" ;

                ProductDetailsDialog dialog=new ProductDetailsDialog(mContext);
                dialog.setMessage(msg);
                dialog.setTitle("产品详情");
                dialog.show();

                break;
            case R.id.btnApplyLoan:
                // Without a connection the request is not sent. The apply button also waits for
                // productBean, so a tap before the product loads is ignored.
                if(!NetworkUtils.isNetworkConnected()){
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (productBean != null) {
                    // This sends the amount text exactly as shown, the term without its unit, the
                    // unit label and the rate of the selected term.
                    infoPresenter.applyLoanOrderInfo(mContext,getUid(),getProductId(),getLoanMoney(),getLoanTime(),unit,loan_rate);
                }
                break;
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    @Override
    protected void showShortToast(String str) {
        super.showShortToast(str);
    }

    /**
     * Unit label appended to term values and removed again by getLoanTime. It starts as "天" and is
     * replaced in onResult.
     */
    String unit = "天";

    /**
     * index is the row selected at start. The only caller passes 0, so the first term is
     * preselected.
     */
    private void showChooseDialog(int index, final List<String> mlist) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        Dialog chooseDialog = builder.setData(mlist)
                .setSelection(index)
                .setTitle("取消")
                .setUnit(unit)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        etProductInfoDate.setText(itemValue);
                        // A rate is taken from the same position as the chosen term only when both
                        // lists have equal length. For example, terms "7,14,30" and rates
                        // "0.1,0.2,0.3" give rate "0.2" for the second term. Any mismatch falls
                        // back to "0".
                        if(rateList!=null&&rateList.size()>0&&(rateList.size()==time.size())){
                            loan_rate = rateList.get(position);
                        }else{
                            loan_rate = "0";
                        }
                        // Picking a term recomputes fees for the current amount. computeMoney only
                        // calls the server once a term is present.
                        computeMoney();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }


    @Override
    public void updateAccreditationItemView(List<AuthenFlow> gridItems) {
        // The adapter's rows follow the order of the list passed in, which is the order the click
        // handler's step check relies on.
        flowAdapter.replaceData(gridItems);
    }

    @Override
    public void doAuthentication(final Activity context, String title, int type, final ProductContract.AuthenCallBack verifyCallBack) {
        // Types 3, 5 and 6 open their own screens, and progress there is picked up on the next
        // onResume. Type 4 requests a link that onZmfSuccess opens. The remaining listed types go
        // to doMoXieVerify with the callback. Any other type does nothing.
        switch (type){
            case 2:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 3:
                doIntent(context,LoanBaseInfoActivity.class,null);
                break;
            case 4:
                infoPresenter.getZmxyAuthEngine(getUid());
                MobclickAgent.onEvent(this,"ZmfAutn");
                break;
            case 5:
                doIntent(context,IDCardAuthenticationActivity.class,null);
                break;
            case 6:
                doIntent(context,ContactInfoActivity.class,null);
                break;
            case 11:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 12:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 13:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 14:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 15:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 16:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
            case 17:
                infoPresenter.doMoXieVerify(context,title,type,verifyCallBack);
                break;
        }
    }

    @Override
    public void onComputeMoneySuccess(ReferenceFeesBean data) {
        //更新费用信息
        if(data != null){
            tvGetMoney.setText(String.valueOf(data.getArrival_fee()));
            tvRate.setText(String.valueOf(data.getExpenses_fee()));
            moneyCircleView.initData(data.getExpenses_fee(),data.getTotal_fee());
            // The server answer is kept so the rate detail screen can show it.
            referenceFeesBean = data;
        }
    }

    @Override
    public void onComputeMoneyFailed(ApiException data) {
        // When the server call fails, the same figures are computed from the current amount, rate
        // and term. This relies on productBean already being loaded.
        localComputeMoney(getLoanMoney(),loan_rate,getLoanTime(),productBean.getPayment_ant(),productBean.getPayment_percent());
    }

    public void localComputeMoney(String loanMoney,String rateStr,String days,double payment_ant,double payment_percent){
        // If the amount, the rate or the term is empty, nothing is computed and the previous
        // figures stay on screen.
        if(!TextUtils.isEmpty(loanMoney) && !TextUtils.isEmpty(rateStr) && !TextUtils.isEmpty(days)){
            BigDecimal serviceCharge = BigDecimal.ZERO;
            // A payment_ant of zero means the service charge is a share of the amount. Otherwise a
            // payment_percent of zero makes the charge the fixed payment_ant. When both are
            // non-zero neither branch runs, and the charge stays zero.
            if(payment_ant == 0){
                serviceCharge=new BigDecimal(loanMoney).multiply(new BigDecimal(String.valueOf(payment_percent)));
            }else if(payment_percent == 0){
                serviceCharge=new BigDecimal(String.valueOf(payment_ant));
            }
            // Interest is amount × rate ÷ 100 × days. Example: amount 1000 and rate "0.3" over 30
            // days give 1000 × 0.3 / 100 × 30 = 90.
            BigDecimal interest=new BigDecimal(loanMoney).multiply(new BigDecimal(rateStr)).divide(new BigDecimal(100)).multiply(new BigDecimal(days));
            // The arrival amount deducts only the service charge. With payment_percent 0.06 on
            // 1000, the charge is 60 and 940 arrives. The fees are 60 + 90 = 150 and the total is
            // 1000 + 90 = 1090.
            BigDecimal receivedMoney=new BigDecimal(loanMoney).subtract(serviceCharge);

            referenceFeesBean = new ReferenceFeesBean();
            // setScale(2, ROUND_HALF_UP) rounds to cents, and ".00" is then stripped so whole amounts
            // show as "940". "940.50" keeps its decimals.
            referenceFeesBean.setArrival_fee(String.valueOf(receivedMoney.setScale(2, BigDecimal.ROUND_HALF_UP)).replace(".00",""));
            referenceFeesBean.setExpenses_fee(String.valueOf(serviceCharge.add(interest).setScale(2, BigDecimal.ROUND_HALF_UP)).replace(".00",""));
            referenceFeesBean.setTotal_fee(String.valueOf(new BigDecimal(loanMoney).add(interest).setScale(2, BigDecimal.ROUND_HALF_UP)).replace(".00",""));
            // The fee list is built with the service charge and the interest as separate entries,
            // the same shape the rate detail screen receives from the server.
            ReferenceFeesBean.FeeDescBean feeDescBean = new ReferenceFeesBean.FeeDescBean();
            List<ReferenceFeesBean.FeeDescBean.ListBean> list = new ArrayList<>();
            ReferenceFeesBean.FeeDescBean.ListBean serviceFee = new ReferenceFeesBean.FeeDescBean.ListBean();
            serviceFee.setFee_name("服务费");
            serviceFee.setFee_amount(String.valueOf(serviceCharge.setScale(2, BigDecimal.ROUND_HALF_UP)).replace(".00",""));
            list.add(serviceFee);
            ReferenceFeesBean.FeeDescBean.ListBean rateFee = new ReferenceFeesBean.FeeDescBean.ListBean();
            rateFee.setFee_name("利息");
            rateFee.setFee_amount(String.valueOf(interest.setScale(2, BigDecimal.ROUND_HALF_UP)).replace(".00",""));
            list.add(rateFee);
            feeDescBean.setList(list);
            referenceFeesBean.setFee_desc(feeDescBean);

            // The result is shown just as a server answer would be, and it is also kept in
            // referenceFeesBean for the rate detail button.
            tvGetMoney.setText(String.valueOf(referenceFeesBean.getArrival_fee()));
            tvRate.setText(String.valueOf(referenceFeesBean.getExpenses_fee()));
            moneyCircleView.initData(referenceFeesBean.getExpenses_fee(),referenceFeesBean.getTotal_fee());
        }
    }

    /**
     * Clamps the amount to [min_limit, max_limit], writes it back and tells the user. The setText
     * re-enters afterTextChanged with the clamped value. The server is asked only once a term has
     * been chosen, and an empty amount or one that is no number does nothing.
     */
    @Override
    public void computeMoney() {
        String money = etProductInfoMoney.getText().toString().trim();
        if(!TextUtils.isEmpty(money)){
            double mo;
            try {
                mo = Double.valueOf(money);
            } catch (NumberFormatException e) {
                return;
            }
            if(mo < Double.valueOf(min_limit)){
                money = min_limit;
                etProductInfoMoney.setText(money);
                Utils.showToast(mContext,"最低借款金额为："+money+"元");
            }else if(mo > Double.valueOf(max_limit)){
                money = max_limit;
                etProductInfoMoney.setText(money);
                Utils.showToast(mContext,"最高借款金额为："+money+"元");
            }
            if(!TextUtils.isEmpty(getLoanTime())){
                infoPresenter.computeMoney(getUid(),getProductId(),money,getLoanTime(),unit);
            }
        }
    }

    @Override
    public void applyLoanOrderInfoFailed(ApiException data) {
        dismissProgress();
        if(data.getMessage() != null){
            Utils.showToast(this,data.getMessage());
        }
    }

    @Override
    public void applyLoanOrderInfoSuccess(PostOrderInfoBean data) {
        MobclickAgent.onEvent(this,"SubmitOrderInfo");
        dismissProgress();
        if(data != null){
            // A non-zero hasOrder opens the existing order and keeps this screen open. Otherwise
            // the next screen depends on whether the user has any bank card, and this screen
            // closes.
            if(data.getHasOrder() != 0){
                Intent intent = new Intent(mContext,OrderDetailsActivity.class);
                intent.putExtra("order_no",data.getOrderNo());
                startActivity(intent);
            }else{
                // This reads the card list's size directly, so it expects the server to send a
                // list, which may be empty, whenever hasOrder is 0.
                if(data.getBankCardList().size() == 0){
                    Intent intent = new Intent(this,BindBankCardActivity.class);
                    intent.putExtra("order_number",data.getOrderNo());
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this,BankListActivity.class);
                    intent.putExtra("order_number",data.getOrderNo());
                    intent.putExtra(Params.BIND_STATUS,data.getCanBind());
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    @Override
    public String getLoanTime() {
        String time = etProductInfoDate.getText().toString().trim();
        // Removes one trailing character, for example "30天" becomes "30". This assumes the unit is
        // that last character, which holds for the single-character labels set in onResult. An
        // unpicked term returns "".
        if(time.contains(unit)){
            time = time.substring(0,time.length()-1);
        }
        return time;
    }

    @Override
    public String getLoanMoney() {
        return etProductInfoMoney.getText().toString().trim();
    }

    @Override
    public void updataInfoprogress(OneProjectUserBean data) {
        if(data != null){
            // These keys are read by resetAccreditationItem and by the step click handler, so a
            // saved update affects the next tap and the next rebuild.
            SharedHelper.put(mContext,"productUInfoProgress",data.getInfoProgress());
            SharedHelper.put(mContext,"app_infoprogress",data.getAppInfoProgress());
        }
    }

    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
    }

    @Override
    public String getMaxMoney() {
        // Both limit getters read productBean directly, so they need onResult to have run first.
        return productBean.getMax_limit();
    }

    @Override
    public String getMinMoney() {
        return productBean.getMin_limit();
    }

    private void doIntent(Activity activity , Class target , Bundle bundle){
        Intent intent = new Intent(activity,target);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        infoPresenter.detachView();
    }

    @Override
    public String getUid() {
        // The user id comes from SharedHelper, and it is "" when none is stored.
        return SharedHelper.getString(this,"user_id","");
    }

    @Override
    public long getProductId() {
        // The product id and type come from the launching intent. Both default to 0 when the extra
        // is absent.
        return getIntent().getLongExtra("product_id",0);
    }

    @Override
    public int getType() {
        return getIntent().getIntExtra("type",0);
    }

    @Override
    public void onResult(ProductBean data) {
        dismissProgress();
        if(data != null){
            productBean = data;
            // The limits are kept as strings because they are parsed on each edit and written back
            // verbatim when computeMoney clamps an amount.
            min_limit = data.getMin_limit();
            max_limit = data.getMax_limit();
            title_mid_tv.setText(data.getProduct_name()==null?"产品详情":data.getProduct_name());
            etProductInfoMoney.setHint(min_limit+"-"+ max_limit);

            // These flags must be stored before resetAccreditationItem runs, because it reads
            // productUInfoProgress from SharedHelper rather than from data.
            SharedHelper.put(mContext,"productInfoProgress",data.getInfo_progress());
            SharedHelper.put(mContext,"productUInfoProgress",data.getuInfoProgress());
            SharedHelper.put(mContext,"app_infoprogress",data.getAppInfoProgress());

            resetAccreditationItem(data);

            // The unit codes D, M and Y become display labels. Any other code is used as sent, and
            // getLoanTime then strips only its last character.
            unit = data.getLoan_term_unit();
            time = new ArrayList<>();
            if(TextUtils.equals("D",unit)){
                unit = "天";
            }else if(TextUtils.equals("M",unit)){
                unit = "月";
            }else if(TextUtils.equals("Y",unit)){
                unit = "年";
            }

            String term=data.getLoan_term();
            if(!TextUtils.isEmpty(term)){
                // A term string such as "7,14,30" becomes "7天", "14天" and "30天", and the hint
                // shows the first and last entries. The hint uses the server's order, not sorted
                // values.
                String[] tags = term.split(",");
                for(int i = 0;i<tags.length;i++){
                    time.add(tags[i]+unit);
                }
                etProductInfoDate.setHint("期限范围："+time.get(0)+"-"+ time.get(time.size()-1));
            }
            String rates=data.getLoan_rate();
            if(!TextUtils.isEmpty(rates)){
                String[] rateParts=rates.split(",");
                if(rateParts.length>0){
                    // Replaces rateList with a fixed-size view of the split parts, holding one
                    // rate string per term position.
                    rateList=Arrays.asList(rateParts);
                }else {
                    rateList.add(0,"0");
                }
            }
        }
    }

    /**
     * This list holds the current authentication steps. resetAccreditationItem clears and refills
     * it on each product load, and the click handler reads it for the step-order check.
     */
    List<AuthenFlow> gridItems = new ArrayList<>();

    /**
     * A step is listed only if its type's flag is set in the product's info_progress, and it is
     * shown as bound if the same flag is set in the stored user progress. Steps are added in a
     * fixed type order: 3, 4, 2, 5, 6, 11, 12, 14, 13, 17, 15, 16. That order is the sequence the
     * click handler makes the user follow.
     */
    private void resetAccreditationItem(ProductBean data) {
        if(gridItems == null){
            gridItems = new ArrayList<>();
        }else if(gridItems.size()>0){
            gridItems.clear();
        }
        // This value comes from what onResult has just stored, or from what updataInfoprogress
        // saved, whichever was written last.
        int uInfoProgress = SharedHelper.getInt(mContext,"productUInfoProgress",0);

        //基本信息
        if(AppUtil.checkInfoProgress(3,data.getInfo_progress())){
            boolean basicBind=AppUtil.checkInfoProgress(3,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,R.mipmap.basic,basicBind,mContext.getString(R.string.verify_basic_info), 3,data.getAppInfoProgress()));
        }

        //芝麻信用
        if(AppUtil.checkInfoProgress(4,data.getInfo_progress())){
            boolean sesameBind=AppUtil.checkInfoProgress(4,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,R.mipmap.sesame,sesameBind,mContext.getString(R.string.verify_alipay_sesame),4,data.getAppInfoProgress()));
        }
        //手机运营商
        if(AppUtil.checkInfoProgress(2,data.getInfo_progress())){
            boolean serviceProviderBind=AppUtil.checkInfoProgress(2,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,R.mipmap.phonecarrier,serviceProviderBind,mContext.getString(R.string.verify_phone_service),2,data.getAppInfoProgress()));
        }
        //身份认证
        if(AppUtil.checkInfoProgress(5,data.getInfo_progress())){
            boolean humanFaceBind=AppUtil.checkInfoProgress(5,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,R.mipmap.identification,humanFaceBind,mContext.getString(R.string.verify_id_card),5,data.getAppInfoProgress()));
        }
        //联系人
        if(AppUtil.checkInfoProgress(6,data.getInfo_progress())){
            boolean contactBind=AppUtil.checkInfoProgress(6,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,R.mipmap.linkman,contactBind,mContext.getString(R.string.verify_contact),6,data.getAppInfoProgress()));
        }

        //支付宝
        if(AppUtil.checkInfoProgress(11,data.getInfo_progress())){
            boolean creditAlipay= AppUtil.checkInfoProgress(11,uInfoProgress);
            // Some steps choose their icon by bound state, so a finished step shows a different
            // picture.
            gridItems.add(new AuthenFlow(mContext, creditAlipay ? R.mipmap.zhifubao_01 : R.mipmap.zhifubao_02,creditAlipay,mContext.getString(R.string.verify_alipay),11,data.getAppInfoProgress()));
        }

        //淘宝
        if(AppUtil.checkInfoProgress(12,data.getInfo_progress())){
            boolean taobao = AppUtil.checkInfoProgress(12,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,taobao ? R.mipmap.icon_taobao : R.mipmap.tao_huise, taobao ,"淘宝",12,data.getAppInfoProgress()));
        }

        //邮箱
        if(AppUtil.checkInfoProgress(14,data.getInfo_progress())){
            boolean creditEmailBind=AppUtil.checkInfoProgress(14,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,creditEmailBind?R.mipmap.email:R.mipmap.email_02,creditEmailBind,mContext.getString(R.string.verify_credit_email),14,data.getAppInfoProgress()));
        }
        //京东
        if(AppUtil.checkInfoProgress(13,data.getInfo_progress())){
            boolean creditJingDong=AppUtil.checkInfoProgress(13,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,creditJingDong?R.mipmap.jd_01:R.mipmap.jd_02,creditJingDong,mContext.getString(R.string.verify_jing_dong),13,data.getAppInfoProgress()));
        }
        //公积金
        if(AppUtil.checkInfoProgress(17,data.getInfo_progress())){
            boolean creditGongJiJin=AppUtil.checkInfoProgress(17,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,creditGongJiJin?R.mipmap.gongjijin_01:R.mipmap.gongjijin_02,creditGongJiJin,mContext.getString(R.string.verify_gong_ji_jin),17,data.getAppInfoProgress()));
        }

        //网银
        if(AppUtil.checkInfoProgress(15,data.getInfo_progress())){
            boolean creditWangYin=AppUtil.checkInfoProgress(15,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,creditWangYin?R.mipmap.wangyin_01:R.mipmap.wangyin_02,creditWangYin,mContext.getString(R.string.verify_wang_yin),15,data.getAppInfoProgress()));
        }

        //社保
        if(AppUtil.checkInfoProgress(16,data.getInfo_progress())){
            boolean creditSheBao=AppUtil.checkInfoProgress(16,uInfoProgress);
            gridItems.add(new AuthenFlow(mContext,creditSheBao?R.mipmap.shebao_01:R.mipmap.shebao_02,creditSheBao,mContext.getString(R.string.verify_she_bao),16,data.getAppInfoProgress()));
        }
        // The refilled list is handed to the adapter, so the visible rows always match gridItems.
        updateAccreditationItemView(gridItems);
    }

    @Override
    public void onZmfSuccess(ZmxyBean data) {
        if(data != null){
            // The link from the presenter opens in WebViewActivity, and isZmAuth tells that screen
            // this is the type 4 step.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl",data.getZmxy_url());
            intent.putExtra("isZmAuth",true);
            startActivity(intent);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter hides the soft keyboard and consumes the event when a view has focus. Otherwise
        // the key follows normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                if(getCurrentFocus()!=null){
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onZmfFail(String message) {
        Utils.showToast(mContext,message);
    }

    @Override
    public void showToastMsg(String msg) {
        showProgressDialog();
    }

    private ProductBean productBean;
    private String min_limit = "0";
    private String max_limit = "0";

    private ReferenceFeesBean referenceFeesBean;

}
