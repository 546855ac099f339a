/*
 * Shows one regional loan product and lets the user apply for it. On start it asks the presenter
 * for the product details, which arrive in onSuccess and fill a header view plus a list of titled
 * detail groups. Each resume also reloads the user profile into uBean. Tapping submit needs that
 * profile, then requests the user's supplemental status; onSupplementalById checks the typed
 * amount and term against the product's limits and confirms with a dialog before the loan request
 * is sent. judgeIsWriteSuccess routes to a web page built from product and profile fields.
 */
package com.ixdabex.moneygovernor.ui.areaproduct;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AreaProductDetailsBean;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.AreaProductPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.adapter.ProductDetaislItemAdapter;
import com.ixdabex.moneygovernor.ui.product.activity.CustomerServiceWeb;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.StatusBarUtil;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.melrenor.quickcore.util.ApiException;

public class AreaProductActivity extends BaseActivity implements AreaProcuctContract.AreaView {

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @Inject
    AreaProductPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TextView tvDetailsRate;
    TextView tvDetailsMoney;
    ImageView tvDetailsLogo;
    TextView tvDetailsName;
    TextView tvDetailsFast;
    TextView tvDetailsTime;
    EditText edCollectPrice;
    EditText edCollectTime;

    /**
     * Flattened rows for the adapter: each detail group from the server becomes a type 1 title row
     * followed by a type 2 row holding that group's entries.
     */
    private List<AreaProductDetailsBean.ListAllBean> list = new ArrayList<>();
    private ProductDetaislItemAdapter itemAdapter;
    /**
     * Product info from the last onSuccess; null until details load, and checked by the submit and
     * link paths before use.
     */
    private AreaProductDetailsBean.RegProductIfoBean data;
    /**
     * User profile from the last successful profile lookup; submit does not go on to the
     * supplemental check while this is null.
     */
    private UserInfoBean uBean;
    private String _9fUrl;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_area_product;
    }

    @Override
    protected void initData() {
        // The view is attached before the first request, whose results come back through this
        // view's callbacks.
        presenter.attachView(this);
        getProductInfo();
    }

    private void getProductInfo() {
        presenter.findRegionInfoByid(getProductId(), getUserId_2(), getProductName());
    }

    @Override
    protected void initView() {
        tvTitle.setText("产品详情");
        StatusBarUtil.transparencyBar(this);
        // createAdapter runs as an argument here, so itemAdapter is already set when initHeader
        // adds the header to it; calling initHeader first would leave itemAdapter null.
        initCommonRecyclerView(createAdapter(), null);
        initHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen comes to the foreground; onFindUserInfoSuccess
        // stores any non-null result in uBean.
        presenter.findAppUserArchivesInfo(getUserId_2());
    }

    private void initHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.include_area_details_header, recyclerView, false);
        tvDetailsRate = (TextView) view.findViewById(R.id.tvDetailsRate);
        tvDetailsMoney = (TextView) view.findViewById(R.id.tvDetailsMoney);
        tvDetailsLogo = (ImageView) view.findViewById(R.id.tvDetailsLogo);
        tvDetailsName = (TextView) view.findViewById(R.id.tvDetailsName);
        tvDetailsFast = (TextView) view.findViewById(R.id.tvDetailsFast);
        tvDetailsTime = (TextView) view.findViewById(R.id.tvDetailsTime);
        edCollectPrice = (EditText) view.findViewById(R.id.edCollectPrice);
        edCollectTime = (EditText) view.findViewById(R.id.edCollectTime);
        itemAdapter.addHeaderView(view);
    }

    private BaseQuickAdapter createAdapter() {
        itemAdapter = new ProductDetaislItemAdapter(this, list);
        return itemAdapter;
    }

    @OnClick({R.id.title_relative_backs, R.id.btnAreaSubmit, R.id.imAreaService})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_backs:
                finish();
                break;
            case R.id.btnAreaSubmit:
                // Without a profile the tap only re-requests it, so the user has to tap again once
                // uBean is filled.
                if (uBean == null) {
                    presenter.findAppUserArchivesInfo(getUserId_2());                   //查询用户档案详情

                } else {
                    // With a profile and a network connection the supplemental check is requested;
                    // its result is handled in onSupplementalById.
                    if (NetworkUtils.isNetworkConnected()) {
                        presenter.findUserSupplementalByUserId(getUserId_2(), getProductId());
                    } else {
                        Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imAreaService:
                // Opens the customer service web screen with a fixed chat URL and hotline number
                // as extras.
                Intent intent = new Intent(this, CustomerServiceWeb.class);
                intent.putExtra("webUrl", "http://customer-service.example/chat?_type=wpa&qidian=true");
                intent.putExtra("phone", "400-000-0000");
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public long getProductId() {
        // Falls back to 0 when the intent carries no product_id extra.
        return getIntent().getLongExtra("product_id", 0l);
    }

    @Override
    public String getUserId_2() {
        // Read from shared preferences on each call; an empty string when no user id is stored.
        return SharedHelper.getString(mContext, "user_id", "");
    }

    @Override
    public String getProductName() {
        // Null when the intent has no product_name extra.
        return getIntent().getStringExtra("product_name");
    }


    @Override
    public void onSuccess(AreaProductDetailsBean data) {
        // The parameter shadows the field: plain data is the whole response, while this.data holds
        // its product info part, kept for the submit and link paths.
        if (data != null) {
            this.data = data.getRegProductIfo();
            tvDetailsName.setText(TextUtils.isEmpty(this.data.getProduct_name()) ? "" : this.data.getProduct_name());           //产品名称
            // An empty quick-loan text shows as zero minutes, just as an empty product name shows
            // as blank.
            tvDetailsFast.setText(TextUtils.isEmpty(this.data.getQuick_loan()) ? "0分钟" : this.data.getQuick_loan());
            //可贷期限  目前从该地区最小的到最大的
            if (!TextUtils.isEmpty(this.data.getMin_deadline()) && !TextUtils.isEmpty(this.data.getMax_deadline())) {
                tvDetailsTime.setText("可贷款期限" + this.data.getMin_deadline() + "-" + this.data.getMax_deadline() + "个月");
                // onSupplementalById rejects a term of 0, so a minimum of "0" prefills 1 instead;
                // e.g. range 0 to 12 shows 0-12 months and prefills 1, while range 3 to 12
                // prefills 3.
                if (!this.data.getMin_deadline().equals("0")) {
                    edCollectTime.setText(this.data.getMin_deadline());
                } else {
                    edCollectTime.setText("1");
                }
            }
            // Read from the whole response, not from this.data; an empty rate shows as 0%.
            tvDetailsRate.setText(TextUtils.isEmpty(data.getRate_of_year()) ? "0%" : data.getRate_of_year());
            //额度  目前从该地区最小的到最大的
            if (!TextUtils.isEmpty(this.data.getMin_limit()) && !TextUtils.isEmpty(this.data.getMax_limit())) {
                tvDetailsMoney.setText("额度  " + Utils.changePrice(this.data.getMin_limit()) + "-" + Utils.changePrice(this.data.getMax_limit()) + "元");
                // Prefills the amount with the maximum limit; e.g. limits 1000 and 5000 show the
                // formatted range and put 5000 in the field.
                edCollectPrice.setText(this.data.getMax_limit());

            }
            Utils.cursorToEnd(edCollectPrice);
            Glide.with(this)
                    .load(this.data.getProduct_logo())
                    .placeholder(R.mipmap.icon_item)
                    .error(R.mipmap.icon_item)
                    .bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tvDetailsLogo);       //产品logo
            // Rows are rebuilt from scratch so a repeated onSuccess does not duplicate them; e.g.
            // three groups give six rows, alternating title and entries.
            list.clear();
            if (data.getListAll() != null) {
                for (int i = 0; i < data.getListAll().size(); i++) {
                    AreaProductDetailsBean.ListAllBean title = new AreaProductDetailsBean.ListAllBean(1);
                    AreaProductDetailsBean.ListAllBean item = new AreaProductDetailsBean.ListAllBean(2);
                    title.setTitle(data.getListAll().get(i).getTitle());
                    item.setLists(data.getListAll().get(i).getLists());
                    list.add(title);
                    list.add(item);
                }
                itemAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onFailed(ApiException data) {
        Utils.showToast(this, data.getMessage());
    }

    @Override
    public void onFindUserInfoSuccess(UserInfoBean data) {
        // A null profile leaves any earlier uBean in place.
        if (data != null) {
            uBean = data;
        }
    }

    @Override
    public void onFindUserInfoFail(String data) {
        Utils.showToast(this, data);
    }

    @Override
    public void judgeIsWriteSuccess(JudgeUserApplyBean data) {
        // Code 1 goes to the product link; code 2 with a URL opens that URL with profile
        // parameters appended; any other code, or code 2 without a URL, shows a busy message.
        if (data.getCode().equals("1")) {
            toProductLink();
        } else if (data.getCode().equals("2") && !TextUtils.isEmpty(data.getUrl())) {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", jointUrl(data.getUrl()));
            bundle.putLong("product_id", this.data.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Utils.showToast(getApplicationContext(), "当前访问人数过多，请稍后再试。");
        }
    }

    /**
     * Appends user id, phone, id card number, real name, region category and product id as a query
     * string after "?", so uBean and this.data must both be non-null here; the map is a HashMap,
     * so parameter order is unspecified.
     */
    private String jointUrl(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("zqxquserid", getUserId_2());
        map.put("zqxqusertel", uBean.getPhone());
        map.put("zqxquseridcardnum", uBean.getIdcard());
        map.put("zqxquseridcardname", uBean.getReal_name());
        map.put("zqxqtype", this.data.getRegion_category());//region_category
        map.put("zqxqproductid", this.data.getId());
        return data + "?" + Utils.getParmStr(map);
    }

    private void toProductLink() {
        // Both product info and profile are needed to build either URL.
        if (data == null || uBean == null) {
            Utils.showToast(this, "发生未知错误，请稍后再试");
            return;
        }
        // A non-empty avoid_close_login URL gets only the phone and product id appended; otherwise
        // the order link gets the full jointUrl parameter set.
        if (!TextUtils.isEmpty(data.getAvoid_close_login())) {
            _9fUrl = data.getAvoid_close_login() + "?zqxquserphone=" + uBean.getPhone() + "&productid=" + getProductId();
            // WebView debugging is enabled only for debuggable builds, and the call exists only
            // from API 19 (KitKat).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            startActivity2WebView(WebViewActivity.class, _9fUrl, data.getId());
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", jointUrl(data.getProduct_order_link()));
            bundle.putLong("product_id", data.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void judgeIsWriteFailed(String data) {
        Utils.showToast(getApplicationContext(), data);
    }

    @Override
    public void onSupplementalById(JudgeUserApplyBean data) {
        // On code 1 the typed amount and term pass through the checks below in order, and the
        // first failure shows its toast; any other code shows the already-submitted message.
        if (data != null) {
            if (data.getCode().equals("1")) {
                String collectMoney = edCollectPrice.getText().toString().trim();
                String collectTime = edCollectTime.getText().toString().trim();
                try {
                if (TextUtils.isEmpty(collectMoney)) {
                    Utils.showToast(getApplicationContext(), "请填写借款金额");
                } else {
                    if (this.data == null || TextUtils.isEmpty(this.data.getMax_limit()) || TextUtils.isEmpty(this.data.getMin_limit())) {
                        Utils.showToast(getApplicationContext(), "产品借款金额区间有误！");
                    } else {
                        // Both bounds are inclusive: with limits 1000 and 5000, 1000 and 5000 pass
                        // while 999.5 or 6000 fail; text that is not a number throws
                        // NumberFormatException, caught below.
                        if (Double.valueOf(collectMoney) > Double.valueOf(this.data.getMax_limit()) || Double.valueOf(collectMoney) < Double.valueOf(this.data.getMin_limit())) {
                            Utils.showToast(getApplicationContext(), "您的借款金额与产品不符合");
                        } else {
                            if (TextUtils.isEmpty(collectTime)) {
                                Utils.showToast(getApplicationContext(), "请填写借款期限");
                            } else {
                                if (TextUtils.isEmpty(this.data.getMax_deadline()) || TextUtils.isEmpty(this.data.getMin_deadline())) {
                                    Utils.showToast(getApplicationContext(), "产品借款时间区间有误！");
                                } else {
                                    if (Double.valueOf(collectTime) > Double.valueOf(this.data.getMax_deadline()) || Double.valueOf(collectTime) < Double.valueOf(this.data.getMin_deadline())) {
                                        Utils.showToast(getApplicationContext(), "您的借款时间与产品不符合");
                                    } else {
                                        // The range check lets 0 through when the minimum term is
                                        // 0, so "0" and "00" are rejected here explicitly.
                                        if (collectTime.equals("0") || collectTime.equals("00")) {
                                            Utils.showToast(getApplicationContext(), "您的借款时间与产品不符合");
                                        } else {
                                            showTipDialog(collectMoney, collectTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Reached when the typed amount or term, or one of the product's limits, does
                    // not parse as a number.
                    Utils.showToast(getApplicationContext(), "请填写正确的借款金额和期限");
                }
            } else {
                Utils.showToast(this, "您的订单已经提交，请耐心等待");
            }
        }
    }

    /**
     * Asks the user to confirm the amount and term; only the positive button sends the loan
     * request through the presenter, the negative one just closes the dialog.
     */
    private void showTipDialog(String collectMoney, String collectTime) {
        AlertDialog dialogs = new AlertDialog(mContext).builder();
        dialogs.setTitle("温馨提示");
        dialogs.setMsg("亲~ 您是否要借" + collectMoney + "元,期限为" + collectTime + "个月？");
        dialogs.setNegativeButton("取消", new View.OnClickListener() {
            public void onClick(View v) {
                dialogs.dismiss();
            }

        });
        dialogs.setPositiveButton("确定", new View.OnClickListener() {
            public void onClick(View v) {
                presenter.loansProducts(getUserId_2(), getProductId(), collectMoney, collectTime);

            }

        });

          dialogs.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
