/*
 * Shows one loan product fetched by id and puts the apply button behind login, identity,
 * credit-score and input checks before handing off to web pages. The product id, type and user id
 * go to the injected presenter, which answers through the view callbacks. onResult fills the
 * layout and keeps the product in pBean. While logged in, each resume reloads the user into uBean.
 * A submit tap compares flags on pBean and uBean, then either opens an authentication dialog or
 * checks the typed amount and term against the product's ranges and asks for confirmation. Later
 * presenter answers open a web view, sometimes first a data-collection page whose successful
 * return continues to the product page.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.ProductDetailsPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.me.contract.ProductContract;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.StatusBarUtil;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

public class ProductDetailsActivity extends BaseActivity implements ProductContract.ProductView, HasDaggerInject<ActivityComponent> {
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    /**
     * Set by inject through the activity component, not by view binding; every presenter call in
     * this class relies on it being non-null.
     */
    @Inject
    ProductDetailsPresenter presenter;
    @BindView(R.id.tvDetailsLogo)
    ImageView tvDetailsLogo;
    @BindView(R.id.tvDetailsName)
    TextView tvDetailsName;
    @BindView(R.id.tvDetailsFast)
    TextView tvDetailsFast;
    @BindView(R.id.tvDetailsTime)
    TextView tvDetailsTime;
    @BindView(R.id.tvDetailsRate)
    TextView tvDetailsRate;
    @BindView(R.id.tvDetailsMoney)
    TextView tvDetailsMoney;
    @BindView(R.id.imBanner)
    ImageView imBanner;
    @BindView(R.id.tvDetailsRequirement)
    TextView tvDetailsRequirement;
    @BindView(R.id.tvFaceCrowd)
    TextView tvFaceCrowd;
    @BindView(R.id.tvApprovalManner)
    TextView tvApprovalManner;
    @BindView(R.id.tvAccountManner)
    TextView tvAccountManner;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvAdvanceRepay)
    TextView tvAdvanceRepay;
    @BindView(R.id.application_guidelines)
    TextView application_guidelines;
    @BindView(R.id.tvActualAmount)
    TextView tvActualAmount;
    @BindView(R.id.tvOverdueAlgorithm)
    TextView tvOverdueAlgorithm;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.isCredit)
    TextView isCredit;
    @BindView(R.id.is_carry_amount)
    TextView is_carry_amount;
    @BindView(R.id.product_explain)
    TextView product_explain;
    @BindView(R.id.llAdvanceRepay)
    LinearLayout llAdvanceRepay;
    @BindView(R.id.edCollectTime)
    EditText edCollectTime;
    @BindView(R.id.edCollectPrice)
    EditText edCollectPrice;
    @BindView(R.id.llDetailsRequirement)
    LinearLayout llDetailsRequirement;
    @BindView(R.id.llFaceCrowd)
    LinearLayout llFaceCrowd;
    @BindView(R.id.llApprovalManner)
    LinearLayout llApprovalManner;
    @BindView(R.id.llAccountManner)
    LinearLayout llAccountManner;
    @BindView(R.id.llPayWay)
    LinearLayout llPayWay;
    @BindView(R.id.llApplicationGuidelines)
    LinearLayout llApplicationGuidelines;
    @BindView(R.id.llActualAmount)
    LinearLayout llActualAmount;
    @BindView(R.id.llOverdueAlgorithm)
    LinearLayout llOverdueAlgorithm;
    @BindView(R.id.llPaymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R.id.llIsCredit)
    LinearLayout llIsCredit;
    @BindView(R.id.ll_is_carry_amount)
    LinearLayout ll_is_carry_amount;
    @BindView(R.id.ll_product_explain)
    LinearLayout ll_product_explain;
    @BindView(R.id.llExplain)
    LinearLayout llExplain;
    /**
     * Bound to the llDetailsA layout whatever its field name; it is shown only for products whose
     * type contains "city".
     */
    @BindView(R.id.llDetailsA)
    LinearLayout llFlow;
    @BindView(R.id.llWantMaterial)
    LinearLayout llWantMaterial;
    @BindView(R.id.tvWantMaterial)
    TextView tvWantMaterial;
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Public and static, so it can be read without an instance; it is true between onResume and
     * onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initData() {
        // getProductId returns 0 when the launching intent has no "id" extra, so a missing id ends
        // here with only a toast, and the page stays empty.
        if (getProductId() <= 0) {
            Toast.makeText(this, "id不对", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog is closed by onResult or onFailed, whichever the presenter
            // calls.
            showProgressDialog();
            presenter.findProductInfoDetailsById(getProductId(), getType(), getUid());
        }
    }

    @Override
    protected void initView() {
        // Registers this activity as the presenter's view so its answers reach the callback
        // methods below; onDestroy detaches it again.
        presenter.attachView(this);
        tvTitle.setText("产品详情");
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        MobclickAgent.onResume(this);
        // Read again on every resume so that coming back from login or authentication screens
        // picks up the new state; is_login then chooses the submit path.
        is_login = SharedHelper.getBoolean(this, "is_login", false);
        if (is_login) {
            // The answer lands in onFindUserInfoSuccess, which replaces uBean; a failure leaves
            // the previous uBean as it was.
            presenter.findAppUserArchivesInfo(getUid());
        }
    }

    @OnClick({R.id.imService, R.id.title_relative_backs, R.id.btnSubmit, R.id.imBanner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imBanner:
                // pBean stays null until onResult has run, so banner taps before the details load
                // do nothing.
                if (pBean != null) {
                    if (pBean.getProduct_activity_link() != null) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("webUrl", pBean.getProduct_activity_link());
                        intent.putExtra("product_id", pBean.getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.imService:
                // The customer-service page gets its chat address and a hotline number as extras.
                Intent intent = new Intent(this, CustomerServiceWeb.class);
                intent.putExtra("webUrl", "http://service.example/chat?_type=wpa&qidian=true");
                intent.putExtra("phone", "400-000-0000");
                mContext.startActivity(intent);
                break;
            case R.id.title_relative_backs:
                finish();
                break;
            case R.id.btnSubmit:
                // Reflects the login flag as read at the last onResume.
                if (is_login) {
                    // Recorded before any check, so the tap counts as browsing even when it ends
                    // in a dialog or a toast.
                    presenter.insertBrowsingHistory(getUid(), getProductId(), 0);
                    MobclickAgent.onEvent(this, "JIEKUAN");
                    // uBean can still be null while logged in if the user-info request has not
                    // answered yet or failed; the user is then sent to the login screen.
                    if (uBean == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else if (pBean != null) {
                        String url = pBean.getProduct_url();
                        if (!TextUtils.isEmpty(url)) {
                            // In these is_zmf and is_real_name flags only the value 2 passes; any
                            // other value on the user side is treated as not done.
                            if (pBean.getIs_zmf() == 2) {
                                if (uBean.getIs_real_name() == 2 && uBean.getIs_zmf() == 2) {
                                    // Compares the product's minimum score with the user's score,
                                    // e.g. a minimum of 600 and a score of 650 goes on, while a
                                    // score of 550 opens showDialog, which closes this page.
                                    if (pBean.getZm_min_limit() <= uBean.getZmf()) {
                                        toLookProduct(pBean.getProType(), url);
                                    } else {
                                        showDialog();
                                    }
                                } else if (uBean.getIs_real_name() == 2 && uBean.getIs_zmf() != 2) {
                                    toAuthenZmf();
                                } else {
                                    toAuthonName(1, "亲~  您当前还没有芝麻认证", "芝麻认证");

                                }
                            } else {
                                // Products whose is_zmf is not 2 check only real-name status, and
                                // only when the product's own real-name flag is 2.
                                if (pBean.getIs_real_name() == 2) {
                                    if (uBean.getIs_real_name() == 2) {
                                        toLookProduct(pBean.getProType(), url);
                                    } else {
                                        toAuthonName(0, "亲~  您当前还没实名认证", "实名认证");
                                    }
                                } else {
                                    toLookProduct(pBean.getProType(), url);
                                }
                            }
                        } else {
                            Toast.makeText(this, "产品地址不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A logged-out user can continue to the location apply page without logging in
                    // only when the loaded product's type contains "city"; every other case,
                    // including details not yet loaded, goes to the login screen.
                    if (pBean != null && pBean.getProType() != null) {
                        if (pBean.getProType().contains("city")) {
                            Intent intent1 = new Intent(getApplicationContext(), LocationApplyProductActivity.class);
                            intent1.putExtra("is_login", false);
                            intent1.putExtra("webUrl", pBean.getProduct_url());
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent1);
                    }
                }

        }
    }

    /**
     * Holds only the dialog built by toAuthonName; showDialog, toAuthenZmf and showTipDialog each
     * build a local dialog of the same name.
     */
    AlertDialog dialog;

    private void showDialog() {
        // The only button dismisses the dialog and finishes the activity, so a user whose score is
        // too low leaves the details page.
        final AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("亲~ 您的条件暂不符合该产品，去试试其他产品吧~");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The positive button asks for the auth URL, which arrives in onZmfSuccess.
     */
    private void toAuthenZmf() {
        final AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("亲~  您当前还没有芝麻认证");
        dialog.setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("立即认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求h5数据
                presenter.getZmxyAuthEngine(getUid());
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure: network, amount entered, product amount
     * range present and containing the amount, term entered, product term range present and
     * containing the term, then a term of zero. Example: with limits 500 to 5000 an amount of 6000
     * fails the range check, and with terms 0 to 12 a term of "0" passes the range but is then
     * rejected.
     */
    private void toLookProduct(String type, String url) {
        if (NetworkUtils.isNetworkConnected()) {
            String money = edCollectPrice.getText().toString().trim();
            String time = edCollectTime.getText().toString().trim();
            // Double.valueOf throws NumberFormatException for non-numeric input or non-numeric
            // product limits; the catch below turns that into one toast instead of a crash.
            try {
            if (TextUtils.isEmpty(money)) {
                Utils.showToast(getApplicationContext(), "请填写借款金额");
            } else {
                if (TextUtils.isEmpty(pBean.getMax_limit()) || TextUtils.isEmpty(pBean.getMin_limit())) {
                    Utils.showToast(getApplicationContext(), "产品借款金额区间有误！");
                } else if (Double.valueOf(money) > Double.valueOf(pBean.getMax_limit()) || Double.valueOf(money) < Double.valueOf(pBean.getMin_limit())) {
                    Utils.showToast(getApplicationContext(), "您的借款金额与产品不符合");
                } else {
                    if (TextUtils.isEmpty(time)) {
                        Utils.showToast(getApplicationContext(), "请填写借款期限");
                    } else {
                        if (TextUtils.isEmpty(pBean.getMax_deadline()) || TextUtils.isEmpty(pBean.getMin_deadline())) {
                            Utils.showToast(getApplicationContext(), "产品借款时间区间有误！");
                        } else {
                            if (Double.valueOf(time) > Double.valueOf(pBean.getMax_deadline()) || Double.valueOf(time) < Double.valueOf(pBean.getMin_deadline())) {
                                Utils.showToast(getApplicationContext(), "您的借款时间与产品不符合");
                            } else if (time.equals("0") || time.equals("00")) {
                                Utils.showToast(getApplicationContext(), "您的借款时间与产品不符合");
                            } else {
                                // All checks passed; showTipDialog asks for confirmation before
                                // anything is sent.
                                Utils.cursorToEnd(edCollectPrice);
                                showTipDialog(money, time);
                            }
                        }
                    }
                }
            }
            } catch (NumberFormatException e) {
                Utils.showToast(getApplicationContext(), "请填写正确的借款金额和期限");
            }
        } else {
            Utils.showToast(this, "(≖_≖ )当前网络不可用,请检查您的网络");
        }
    }

    /**
     * Returns an empty string when no phone is stored, and that value is still appended to the
     * address built in toProductH5url.
     */
    private String getPhone() {
        return SharedHelper.getString(this, "phone", "");
    }

    /**
     * Request code for AuthenticationActivity; onActivityResult does not act on it, so the new
     * status arrives through the user-info reload in onResume.
     */
    private static final int TO_AUTHON_NAME = 10024;

    /**
     * isZmf  1::芝麻信用,0实名认证
     */
    private void toAuthonName(final int isZmf, String msg, final String title) {
        // Kept in the field because the negative button's listener dismisses the field, which must
        // be this same dialog.
        dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg(msg);
        dialog.setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("立即认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's isZmf and title are passed on unchanged as extras.
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                in.putExtra("isZmf", isZmf);
                in.putExtra("title", title);
                startActivityForResult(in, TO_AUTHON_NAME);
            }
        });
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        isForeground = false;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Returns an empty string when no user id is stored, and that value is still sent to the
     * presenter.
     */
    @Override
    public String getUid() {
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public long getProductId() {
        return getIntent().getLongExtra("id", 0);
    }

    @Override
    public int getType() {
        // Returns 0 when absent; it is passed unchanged to the details request.
        return getIntent().getIntExtra("type", 0);
    }

    ProductBean pBean;

    @Override
    public void onResult(ProductBean data) {
        // The progress dialog is closed even when data is null, and in that case the layout stays
        // as inflated.
        dismissProgress();
        if (data != null) {
            // Stored before any view is filled because the click handlers and the later web-view
            // steps all read pBean.
            pBean = data;
            tvDetailsName.setText(TextUtils.isEmpty(data.getProduct_name()) ? "" : data.getProduct_name());
            // A missing quick-loan time shows "0分钟" and a missing rate "0%" instead of an empty
            // field.
            tvDetailsFast.setText(TextUtils.isEmpty(data.getQuick_loan()) ? "0分钟" : data.getQuick_loan());
            // Example: min "3" and max "12" give the range label 3-12 months and prefill the term
            // with 3. A min of "0" prefills 1 instead, so the default term does not trip the zero
            // check in toLookProduct.
            if (!TextUtils.isEmpty(data.getMin_deadline()) && !TextUtils.isEmpty(data.getMax_deadline())) {
                tvDetailsTime.setText("可贷款期限" + data.getMin_deadline() + "-" + data.getMax_deadline() + "个月");
                if (data.getMin_deadline().equals("0")) {
                    edCollectTime.setText("1");
                } else {
                    edCollectTime.setText(data.getMin_deadline());
                }

            }
            tvDetailsRate.setText(TextUtils.isEmpty(data.getRate_of_year()) ? "0%" : data.getRate_of_year());
            if (!TextUtils.isEmpty(data.getMin_limit()) && !TextUtils.isEmpty(data.getMax_limit())) {
                tvDetailsMoney.setText("额度  " + Utils.changePrice(data.getMin_limit()) + "-" + Utils.changePrice(data.getMax_limit()) + "元");
                // The amount field is prefilled with the maximum limit, so a submit without
                // editing asks for the largest amount; Utils.changePrice formats only the label.
                edCollectPrice.setText(data.getMax_limit());
            }
            Utils.cursorToEnd(edCollectPrice);
            // Rounded corners with radius 30 and no margin; the default icon shows both while
            // loading and on error.
            Glide.with(this).load(data.getProduct_logo())
                    .placeholder(R.mipmap.icon_item)
                    .error(R.mipmap.icon_item)
                    .bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tvDetailsLogo);
            String requirement = data.getApplication_requirement();
            // A '#' in this and the other long texts is shown as a line break. Each block below
            // hides its whole row when its text is empty, so only filled fields appear.
            if (!TextUtils.isEmpty(requirement)) {
                if (requirement.contains("#")) {
                    tvDetailsRequirement.setText(requirement.replace("#", "\n"));
                } else {
                    tvDetailsRequirement.setText(data.getApplication_requirement());
                }
            } else {
                llDetailsRequirement.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getFace_crowd())) {
                tvFaceCrowd.setText(data.getFace_crowd());
            } else {
                llFaceCrowd.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getApproval_manner())) {
                tvApprovalManner.setText(data.getApproval_manner());
            } else {
                llApprovalManner.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getAccount_manner())) {
                tvAccountManner.setText(data.getAccount_manner());
            } else {
                llAccountManner.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPayment_way())) {
                tvPayWay.setText(data.getPayment_way());
            } else {
                llPayWay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getAdvance_repay())) {
                tvAdvanceRepay.setText(data.getAdvance_repay());
            } else {
                llAdvanceRepay.setVisibility(View.GONE);
            }
            String guide = data.getApplication_guidelines();
            if (!TextUtils.isEmpty(guide)) {
                if (guide.contains("#")) {
                    application_guidelines.setText(guide.replace("#", "\n"));
                } else {
                    application_guidelines.setText(guide);
                }
            } else {
                llApplicationGuidelines.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getActual_amount())) {
                tvActualAmount.setText(data.getActual_amount());
            } else {
                llActualAmount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getOverdue_algorithm())) {
                tvOverdueAlgorithm.setText(data.getOverdue_algorithm());
            } else {
                llOverdueAlgorithm.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPayment_method())) {
                tvPaymentMethod.setText(data.getPayment_method());
            } else {
                llPaymentMethod.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getIs_credit())) {
                isCredit.setText(data.getIs_credit());
            } else {
                llIsCredit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getIs_carry_amount())) {
                is_carry_amount.setText(data.getIs_carry_amount());
            } else {
                ll_is_carry_amount.setVisibility(View.GONE);
            }
            String explain = data.getProduct_explain();
            if (!TextUtils.isEmpty(data.getProduct_explain())) {
                if (explain.contains("#")) {
                    product_explain.setText(explain.replace("#", "\n"));
                } else {
                    product_explain.setText(explain);
                }
            } else {
                ll_product_explain.setVisibility(View.GONE);
            }
            // The banner shows only when a banner image address exists; a tap on it is handled in
            // onClick and opens the activity link.
            if (!TextUtils.isEmpty(data.getProduct_activity_banner())) {
                imBanner.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getProduct_activity_banner()).error(R.mipmap.banner_no).placeholder(R.mipmap.banner_no)
                        .bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(imBanner);
            } else {
                imBanner.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getWant_material())) {
                llWantMaterial.setVisibility(View.VISIBLE);
                tvWantMaterial.setText(data.getWant_material());
            } else {
                llWantMaterial.setVisibility(View.GONE);
            }
            // Runs last and overrides the want-material visibility set just above: for "city"
            // types that row is shown even with empty text, and for other or null types it is
            // hidden even when filled.
            if (pBean.getProType() != null) {
                if (pBean.getProType().contains("city")) {
                    llFlow.setVisibility(View.VISIBLE);
                    llExplain.setVisibility(View.GONE);
                    llWantMaterial.setVisibility(View.VISIBLE);
                } else {
                    llFlow.setVisibility(View.GONE);
                    llExplain.setVisibility(View.VISIBLE);
                    llWantMaterial.setVisibility(View.GONE);
                }
            } else {
                llFlow.setVisibility(View.GONE);
                llExplain.setVisibility(View.VISIBLE);
                llWantMaterial.setVisibility(View.GONE);
            }

        }
    }

    UserInfoBean uBean;
    private boolean is_login = false;

    @Override
    public void onFindUserInfoSuccess(UserInfoBean data) {
        if (data != null) {
            uBean = data;
        }
    }

    @Override
    public void onFindUserInfoFail(String message) {
    }

    @Override
    public void onZmfSuccess(ZmxyBean data) {
        // Opens the score authorization address in the web view with isZmAuth set.
        if (data != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", data.getZmxy_url());
            intent.putExtra("isZmAuth", true);
            startActivity(intent);
        }
    }

    @Override
    public void onZmfFail(String message) {
    }

    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
    }

    @Override
    public void judgeIsWriteSuccess(JudgeUserApplyBean data, String url) {
        if (data.getCode().equals("1")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", url);
            bundle.putLong("product_id", pBean.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LocationApplyProductActivity.class);
            intent.putExtra("is_login", true);
            intent.putExtra("IdCard", uBean);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    @Override
    public void judgeIsWriteFailed(String data) {

    }

    /**
     * Request code for the data-collection page opened in CollectInforSuccess; a RESULT_OK return
     * with it continues to the product page.
     */
    private static final int WRITE_H5_INFO = 10;

    @Override
    public void showToastMsg(String msg) {
    }

    @Override
    public void CollectInforSuccess(JudgeUserApplyBean data) {
        if (data != null) {
            if (data.getCode().equals("1")) {
                toProductH5url();
            } else if (data.getCode().equals("2") && !TextUtils.isEmpty(data.getUrl())) {
                // Six values are sent: the user id, the phone, id-card number and real name from
                // uBean, and the product's region category and id. They are joined after a single
                // "?" by Utils.getParmStr, and uBean and pBean must be non-null here.
                Map<String, Object> map = new HashMap<>();
                map.put("zqxquserid", getUid());
                map.put("zqxqusertel", uBean.getPhone());
                map.put("zqxquseridcardnum", uBean.getIdcard());
                map.put("zqxquseridcardname", uBean.getReal_name());
                map.put("zqxqtype", pBean.getRegion_category());
                map.put("zqxqproductid", pBean.getId());
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", data.getUrl() + "?" + Utils.getParmStr(map));
                bundle.putLong("product_id", pBean.getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, WRITE_H5_INFO);
            } else {
                Utils.showToast(getApplicationContext(), "当前访问人数过多，请稍后再试。");
            }
        }
    }

    private String _9fUrl;

    /**
     * Without an avoid_close_login address the plain product url opens. With one, that address
     * opens with the stored phone and this screen's product id as query values, e.g.
     * "<address>?zqxquserphone=<phone>&productid=42".
     */
    private void toProductH5url() {
        if (pBean != null) {
            if (TextUtils.isEmpty(pBean.getAvoid_close_login())) {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", pBean.getProduct_url());
                bundle.putLong("product_id", pBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                _9fUrl=pBean.getAvoid_close_login()+"?zqxquserphone="+getPhone()+"&productid="+getProductId();
                // Remote WebView debugging is turned on only in debuggable builds on API 19 or
                // later, where the method exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                startActivity2WebView(WebViewActivity.class, _9fUrl, pBean.getId());
            }
        }

    }

    @Override
    public void CollectInforFailed(String message) {
        // Shows the presenter's failure message as it is.
        Utils.showToast(getApplicationContext(), message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initView; both beans are cleared with it.
        presenter.detachView();
        pBean = null;
        uBean = null;
    }

    /**
     * The money and time are the trimmed strings that toLookProduct checked, and confirm sends
     * them to loansProducts exactly as typed.
     */
    private void showTipDialog(final String money, final String time) {
        final AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("提示");
        dialog.setMsg("亲~ 您是否要借" + money + "元,期限为" + time + "个月？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing more happens here; the next screen depends on what the presenter reports
                // back through the view callbacks.
                presenter.loansProducts(getUid(), getProductId(), money, time);

            }
        });
        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the data-collection page is handled; cancelled returns and
        // other request codes, including TO_AUTHON_NAME, are ignored.
        if (resultCode == RESULT_OK && requestCode == WRITE_H5_INFO) {
            toProductH5url();
        }
    }
}
