/*
 * Shows the outcome of a loan application for one product. onCreate binds the views and attaches
 * this view to the injected presenter. It then reads product_id from the launching intent, shows a
 * progress dialog and fires two presenter requests: the apply-result lookup and the product-detail
 * lookup. Their callbacks either fill the step indicators and loan figures or switch to the empty
 * layout, and they store the URL and phone number that the website and customer-service buttons
 * use. Calling goes through a CALL_PHONE permission request, whose listener either dials or offers
 * the app settings page.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoanResultsBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.presenter.LoanResultsPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanResultsContract;
import com.ixdabex.moneygovernor.utils.DateUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.permissions.PermissionSupport;
import com.ixdabex.moneygovernor.utils.permissions.PermissionsContract;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/*
* 贷款结果界面
* */
public class LoanResultsActivity extends PermissionSupport implements HasDaggerInject<ActivityComponent>, ILoanResultsContract.view {
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.loan_tv_submit)
    TextView tv_submit;
    @BindView(R.id.loan_tv_examine)
    TextView tv_examine;
    @BindView(R.id.loan_tv_loaning)
    TextView tv_loaning;
    @BindView(R.id.loan_tv_loanOK)
    TextView tv_loanOK;
    @BindView(R.id.loan_tv_money)
    TextView money;
    @BindView(R.id.loan_tv_rate)
    TextView rate;
    @BindView(R.id.loan_tv_time)
    TextView time;
    @BindView(R.id.loan_tv_day)
    TextView day;
    @BindView(R.id.loan_im1)
    ImageView lin1;
    @BindView(R.id.loan_im2)
    ImageView lin2;
    @BindView(R.id.loan_have)
    LinearLayout loan_have;
    @BindView(R.id.loan_noHave)
    LinearLayout loan_noHave;
    @BindView(R.id.llLoanInfo)
    LinearLayout linearLayout;
    /**
     * Set only by onProductDetailsResult; while it is null the website button does nothing.
     */
    private String linkUrl = null;
    /**
     * Filled from the product details; callPhone skips dialing while it is null, so customer
     * service does nothing until that callback arrives.
     */
    private String phone = null;
    /**
     * Must already be injected when onCreate reaches init, because init calls attachView on it.
     */
    @Inject
    LoanResultsPresenter presenter;
    /**
     * Read from the intent extra in init; 0 when the extra is missing.
     */
    private long product_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before init runs, since init writes to tvTitle.
        setContentView(R.layout.activity_loan_results);
        ButterKnife.bind(this);
        init();
        // The stored phone number, or an empty string if none was saved; it is passed to the
        // apply-result request.
        String mobile = SharedHelper.getString(this, "phone", "");
        // Only the two product-detail callbacks dismiss this dialog; the apply-result callbacks
        // leave it showing.
        showProgressDialog();
        // product_id holds the intent value here only because init ran first.
        presenter.postLoanApplyResult(product_id, mobile, getUid());
        // Sends type 0 from getType for the current user; the result supplies linkUrl and phone.
        presenter.findProductInfoDetailsById(getProductId(), getType(), getUid());
    }

    private void init() {
        tvTitle.setText("贷款结果");
        presenter.attachView(this);
        // Falls back to 0 when the extra is absent; getProductId reads the same extra again.
        product_id = getIntent().getLongExtra("product_id", 0);
    }

    /**
     * One handler serves all three clickable views and branches on the view id.
     */
    @OnClick({R.id.loan_officialWebsite, R.id.loan_customerService, R.id.title_relative_back})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.loan_officialWebsite:
                // Null until the product details arrive, so early taps are ignored.
                if (linkUrl != null) {
                    intent = new Intent(this, WebViewActivity.class);
                    Bundle bundle2 = new Bundle();
                    // WebViewActivity receives the URL under the "webUrl" key.
                    bundle2.putString("webUrl", linkUrl);
                    intent.putExtras(bundle2);
                    startActivity(intent);
                }
                break;
            case R.id.loan_customerService:
                // Dialing waits for the permission outcome, which is delivered to listener.
                toPermissions();
                break;
            case R.id.title_relative_back:
                finish();
                break;
        }
    }
    private void toPermissions() {
        // Request code 1; the listener ignores the code, so both outcomes are handled the same for
        // any code.
        doRequestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1, listener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in init.
        presenter.detachView();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public long getProductId() {
        // Uses the same extra and default as init, so both return 0 when the extra is missing.
        return getIntent().getLongExtra("product_id", 0);
    }

    @Override
    public int getType() {
        // Always 0; sent as the type in the product-detail request.
        return 0;
    }

    @Override
    public String getUid() {

        // Empty string when no user id is stored; both requests use it.
        return SharedHelper.getString(this, "user_id", "");
    }

    /**
     * Initialized along with the instance, so it already exists when a click triggers
     * toPermissions.
     */
    PermissionsContract.PermissionListener listener = new PermissionsContract.PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode) {
            // Dials only if phone has already been filled from the product details.
            callPhone();
        }

        @Override
        public void onPermissionsDenied(int requestCode) {
            // Non-cancelable prompt. The positive button opens the app settings and the negative
            // one only closes the dialog; the request is not retried afterwards.
            new AlertDialog.Builder(LoanResultsActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("联系客服需要打电话的权限，请您手动去开启？")
                    .setCancelable(false)//false：点击外部不能取消 true：点击外部能取消
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoanResultsActivity.this.enterSetting();
                        }
                    }).setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();

        }

    };

    /* *
     * 进入设置列表*/
    private void enterSetting() {
        // Opens this app's details page in system settings so the user can grant the phone
        // permission by hand.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    private void callPhone() {
        if (phone != null) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // for example, phone "123" becomes the URI tel:123.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onLoanApplyResult(LoanResultsBean data) {
        // For order type 2, shows the info block and highlights a run of the four steps by status:
        // 10 lights step 1, 20 steps 1–2, 42 steps 1–3, and 53 all four. Any other status lights
        // no step but still fills in the figures. Type 1 hides the two middle steps, then status 2
        // lights the first and last steps, while 0 or 1 switches to the empty layout. Any other
        // type shows the empty layout.
        if(data.getOrderType()==2){
            if (data.getOrderInfo() != null) {
                LoanResultsBean.OrderInfoBean infoBean = data.getOrderInfo();
                linearLayout.setVisibility(View.VISIBLE);
                if (infoBean.getOrder_status() == 10) {
                    Drawable drawable = getResources().getDrawable(R.drawable.img_step1_s);
                    tv_submit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tv_submit.setTextColor(getResources().getColor(R.color.text_black));
                } else if (infoBean.getOrder_status() == 53) {
                    Drawable drawable = getResources().getDrawable(R.drawable.img_step1_s);
                    tv_submit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tv_submit.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable2 = getResources().getDrawable(R.drawable.img_step2_s);
                    tv_examine.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                    tv_examine.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable3 = getResources().getDrawable(R.drawable.img_step3_s);
                    tv_loaning.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                    tv_loaning.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable4 = getResources().getDrawable(R.drawable.img_step4_s);
                    tv_loanOK.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                    tv_loanOK.setTextColor(getResources().getColor(R.color.text_black));
                } else if (infoBean.getOrder_status() == 42) {
                    Drawable drawable = getResources().getDrawable(R.drawable.img_step1_s);
                    tv_submit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tv_submit.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable2 = getResources().getDrawable(R.drawable.img_step2_s);
                    tv_examine.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                    tv_examine.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable3 = getResources().getDrawable(R.drawable.img_step3_s);
                    tv_loaning.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                    tv_loaning.setTextColor(getResources().getColor(R.color.text_black));
                }else if (infoBean.getOrder_status() == 20) {
                    Drawable drawable = getResources().getDrawable(R.drawable.img_step1_s);
                    tv_submit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tv_submit.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable2 = getResources().getDrawable(R.drawable.img_step2_s);
                    tv_examine.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                    tv_examine.setTextColor(getResources().getColor(R.color.text_black));
                }
                // A missing field is left blank, and a lending time of 0 counts as missing. For
                // example, amount "5000" shows as 5000元 and rate "0.5" shows as 0.5%.
                money.setText(infoBean.getLoan_amount() == null ? "" : infoBean.getLoan_amount() + "元");
                rate.setText(infoBean.getLoan_rates() == null ? "" : infoBean.getLoan_rates() + "%");
                time.setText(infoBean.getLending_time() == 0 ? "" : DateUtils.getStrTime(infoBean.getLending_time()));
                day.setText(infoBean.getLoan_term() == null ? "" : infoBean.getLoan_term());
            }
        }else if (data.getOrderType() == 1) {
            // Type 1 shows only two steps, so the middle labels and the images lin1 and lin2 are
            // hidden before the status is checked, even when orderInfo is null.
            tv_examine.setVisibility(View.GONE);
            tv_loaning.setVisibility(View.GONE);
            lin1.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
            if (data.getOrderInfo() != null) {
                LoanResultsBean.OrderInfoBean infoBean = data.getOrderInfo();
                if (infoBean.getOrder_status() == 2) {
                    linearLayout.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.img_step1_s);
                    tv_submit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tv_submit.setTextColor(getResources().getColor(R.color.text_black));
                    Drawable drawable4 = getResources().getDrawable(R.drawable.img_step4_s);
                    tv_loanOK.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                    tv_loanOK.setTextColor(getResources().getColor(R.color.text_black));
                    money.setText(infoBean.getLoan_amount() == null ? "" : infoBean.getLoan_amount() + "元");
                    rate.setText(infoBean.getLoan_rates() == null ? "" : infoBean.getLoan_rates() + "%");
                    time.setText(infoBean.getLending_time() == 0 ? "" : DateUtils.getStrTime(infoBean.getLending_time()));
                    day.setText(infoBean.getLoan_term() == null ? "" : infoBean.getLoan_term());
                } else if (data.getOrderInfo().getOrder_status() == 0 || data.getOrderInfo().getOrder_status() == 1) {
                    loan_have.setVisibility(View.GONE);
                    loan_noHave.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any order type other than 1 or 2 falls back to the empty layout.
            loan_have.setVisibility(View.GONE);
            loan_noHave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoanApplyError(ApiException data) {
        // A failed apply-result request looks the same as having no order.
        loan_have.setVisibility(View.GONE);
        loan_noHave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductDetailsFailed(ApiException data) {
        // Only dismisses the dialog; linkUrl and phone stay null, so both buttons do nothing.
        dismissProgress();
    }

    @Override
    public void onProductDetailsResult(ProductBean data) {
        dismissProgress();
        // A null result also leaves linkUrl and phone unchanged.
        if (data != null) {
            linkUrl = data.getProduct_url();
            phone = data.getProduct_phone();
        }
    }
}
