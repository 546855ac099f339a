/*
 * Lets the user pick one of the cards returned for an order, request an SMS code for it, and
 * confirm it for that order. initData attaches this view to the injected presenter and asks for
 * the card list. The presenter answers through the BindBankView callbacks, and getBankListSuccess
 * preselects the first card. The checked index is shared by the item listener, getCardNo and the
 * confirm check. onDestroy cancels the countdown and detaches the presenter.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.BindBankCardBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.Params;
import com.ixdabex.moneygovernor.presenter.BinkBankPresenter;
import com.ixdabex.moneygovernor.ui.project.adapter.BankListAdapter;
import com.ixdabex.moneygovernor.ui.project.contract.IBindBankCardContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * 选择已绑定的银行卡：选卡、短信验证码、确认后订单使用该卡，之后进入订单详情
 */
public class BankListActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,
        IBindBankCardContract.BindBankView, View.OnClickListener {

    /**
     * Filled by activityComponent.inject(this); initData and every click handler call into it.
     */
    @Inject
    BinkBankPresenter presenter;

    private BankListAdapter adapter;
    private EditText etSmsCode;
    private TextView tvGetSmsCode;
    private TimeCount timeCount;
    /**
     * Read from the "order_number" extra; it is sent with every presenter call and passed on to
     * BindBankCardActivity.
     */
    private String orderNo;
    /**
     * Position of the chosen card, -1 while none is chosen.
     */
    private int checked = -1;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_mid_tv)).setText("选择银行卡");
        etSmsCode = (EditText) findViewById(R.id.etSmsCode);
        tvGetSmsCode = (TextView) findViewById(R.id.tvGetSmsCode);
        // A 60000 ms countdown in 1000 ms ticks, bound to the get-code text. It is started only
        // when a card is chosen, and cancelled on an SMS failure or on destroy.
        timeCount = new TimeCount(60000, 1000, tvGetSmsCode, this);
        adapter = new BankListAdapter(this);
        initCommonRecyclerView(adapter, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        orderNo = getIntent().getStringExtra("order_number");
        // "true": the order may also take a new card
        boolean canBind = "true".equals(getIntent().getStringExtra(Params.BIND_STATUS));
        findViewById(R.id.tvAddBank).setVisibility(canBind ? View.VISIBLE : View.GONE);
        presenter.findBankCardList(getUserId_2(), orderNo);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.title_relative_back).setOnClickListener(this);
        findViewById(R.id.tvAddBank).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        tvGetSmsCode.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Keeps the index in step with the adapter's highlight, so getCardNo and the
                // confirm check read the same card.
                checked = position;
                adapter.check(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.tvAddBank: //绑定新卡
                Intent intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra("order_number", orderNo);
                startActivity(intent);
                // Finishing here removes the list from the back stack, so leaving the new-card
                // screen does not return to it.
                finish();
                break;
            case R.id.tvGetSmsCode:
                // The SMS request is sent even when no card is chosen, and getCardNo then gives
                // ""; the countdown starts only for a chosen card.
                presenter.sendBindCardSms(this, getUserId_2(), orderNo, getCardNo());
                if (checked >= 0) {
                    timeCount.start();
                }
                break;
            case R.id.btnConfirm:
                // Checks run in order: a card first, then a non-blank trimmed code. Only when both
                // pass is the confirm request sent.
                if (checked < 0) {
                    Utils.showToast(this, "请选择银行卡");
                } else if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    Utils.showToast(this, "请输入验证码");
                } else {
                    presenter.confirmBoundBankInfo(getUserId_2(), orderNo, getCardNo(), etSmsCode.getText().toString().trim());
                }
                break;
        }
    }

    private String getCardNo() {
        // Example: checked = 1 returns the second item's bank_card. With nothing chosen it returns
        // "" and does not index the adapter.
        return checked < 0 ? "" : adapter.getItem(checked).getBank_card();
    }

    private String getUserId_2() {
        // Reads the stored "user_id", falling back to "" when none is saved.
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public void getBankListSuccess(BankListBean data) {
        adapter.setNewData(data.getBankCardList());
        // A non-empty list preselects index 0, so confirm works without a tap. An empty list
        // leaves checked unchanged.
        if (!data.getBankCardList().isEmpty()) {
            checked = 0;
            adapter.check(0);
        }
    }

    @Override
    public void getBankListFailed(ApiException e) {
        Utils.showToast(this, e.getMessage());
    }

    @Override
    public void getMsgFailed(ApiException e) {
        Utils.showToast(this, e.getMessage());
        // cancel() stops the ticks, and onFinish() is then called directly, so the get-code text
        // takes its finished state at once instead of waiting out the countdown.
        timeCount.cancel();
        timeCount.onFinish();
    }

    @Override
    public void confirmBoundBankInfoSuccess(String data) {
        // Uses BindBankCardActivity's exit: it shows a toast, opens order details with CLEAR_TOP,
        // and finishes this screen.
        BindBankCardActivity.toOrderDetails(this, orderNo);
    }

    @Override
    public void confirmBoundBankInfoFailed(ApiException e) {
        Utils.showToast(this, e.getMessage());
    }

    /**
     * Left empty; the calls this screen makes are findBankCardList, sendBindCardSms and
     * confirmBoundBankInfo.
     */
    @Override
    public void onBindNewBankCardSuccess(BindBankCardBean data) {
    }

    @Override
    public void onBindNewBankCardFailed(ApiException e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the countdown so it stops ticking for a destroyed screen, then detach the view
        // that initData attached.
        timeCount.cancel();
        presenter.detachView();
    }
}
