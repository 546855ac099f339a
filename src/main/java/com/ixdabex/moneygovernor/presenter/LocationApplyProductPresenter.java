/*
 * Presenter for the product application screen, covering a phone-and-captcha login and the
 * application form. postStartCaptcha fetches captcha parameters, and postVerifyLogin sends the
 * phone together with the captcha answers. insertApplicationInformation validates the form and
 * submits it to LocationApplyProductService. Each of these checks its input first and reports
 * problems as toasts without sending anything. Results go back to ApplyView through ModelAndView
 * callbacks, and failures reach onFail as the ApiException message. intentWebViewActivity opens
 * the registration agreement page in WebViewActivity.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.service.ILoginService;
import com.ixdabex.moneygovernor.service.LocationApplyProductService;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.product.contract.LocationApplyProductContract.ApplyPresenter;
import com.ixdabex.moneygovernor.ui.product.contract.LocationApplyProductContract.ApplyView;
import com.ixdabex.moneygovernor.utils.IDCardValidate;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class LocationApplyProductPresenter extends QuickPresenter implements ApplyPresenter {

    private ModelHelper modelHelper;

    @Inject
    public LocationApplyProductPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postStartCaptcha(Context context, String phone) {
        // The phone is checked before the captcha request, even though startCaptcha takes no
        // arguments. An empty or malformed number therefore blocks the captcha step.
        if (TextUtils.isEmpty(phone)){
            Utils.showToast(context,"请输入手机号");
        }else if (!Utils.isMobile(phone)){
            Utils.showToast(context,"请输入正确的手机号");
        }else {
            // Only the StartCaptchaBean is passed on to the view; the phone is not part of this
            // request.
            ModelAndView.create(view(ApplyView.class),modelHelper)
                    .request(service(ILoginService.class).startCaptcha(), new ViewEvent<ApplyView, StartCaptchaBean>() {
                        @Override
                        public void call(ApplyView view, StartCaptchaBean data) {
                            view.onStartCaptcha(data);
                        }
                    }, new ViewEvent<ApplyView, ApiException>() {
                        @Override
                        public void call(ApplyView view, ApiException data) {
                            view.onFail(data.getMessage());
                        }
                    });
        }

    }

    @Override
    public void postVerifyLogin(Context context, String phone, String codeType, String geetest_challenge, String geetest_validate, String geetest_seccode) {
        if (TextUtils.isEmpty(phone)){
            Utils.showToast(context,"请输入手机号");
        }else if (!Utils.isMobile(phone)){
            Utils.showToast(context,"请输入正确的手机号");
        }else {
            ModelAndView.create(view(ApplyView.class),modelHelper)
                    .request(service(ILoginService.class)
                            .verifyLogin(phone, codeType, geetest_challenge, geetest_validate, geetest_seccode), new ViewEvent<ApplyView, String>() {
                        // The String body is ignored; onVerifyLogin is only told that the call
                        // succeeded.
                        @Override
                        public void call(ApplyView view, String data) {
                            view.onVerifyLogin();
                        }
                    }, new ViewEvent<ApplyView, ApiException>() {
                        @Override
                        public void call(ApplyView view, ApiException data) {
                            view.onFail(data.getMessage());
                        }
                    });
        }
    }

    @Override
    public void insertApplicationInformation(Context context, boolean isLogin, String uid, String phone, String code, String identification, String realName, String isCar, String isInsurance, String houseStatus, String liveCity, String liveCityCode) {

        // Form fields are checked in this order, and only the first failure is toasted. Insurance
        // is checked after housing, which differs from the parameter order.
        if (TextUtils.isEmpty(identification)){
            Utils.showToast(context,"请输入身份证号码");
        } else if(!IDCardValidate.validate_effective(identification).equals(identification)){
            Utils.showToast(context,"请输正确的身份证号码");
        }else if (TextUtils.isEmpty(realName)){
            Utils.showToast(context,"请输入真实姓名");
        }else if (TextUtils.isEmpty(isCar)){
            Utils.showToast(context,"请选择是否有车辆");
        }else if (TextUtils.isEmpty(houseStatus)){
            Utils.showToast(context,"请选择是否有房产信息");
        }else if (TextUtils.isEmpty(isInsurance)){
            Utils.showToast(context,"请选择是否有缴纳社保");
        }else if (TextUtils.isEmpty(liveCity)){
            Utils.showToast(context,"请选择现居住地");
        }else {
            // Phone and code are required only when isLogin is false. A logged-in caller skips
            // these checks but still sends phone and code as given, even if empty.
            if (!isLogin){
                if (TextUtils.isEmpty(phone)){
                    Utils.showToast(context,"请输入手机号");
                    return;
                }
                if (!Utils.isMobile(phone)){
                    Utils.showToast(context,"请输入正确的手机号");
                    return;
                }
                // Only the presence of a code is checked here, not its format.
                if (TextUtils.isEmpty(code)){
                    Utils.showToast(context,"请获取验证码");
                    return;
                }
            }
            // liveCityCode is never checked, unlike liveCity, so it can be sent empty.
            ModelAndView.create(view(ApplyView.class),modelHelper)
                    .request(service(LocationApplyProductService.class)
                            .insertApplicationInformation(uid, phone, code, identification, realName, isCar, isInsurance, houseStatus, liveCity, liveCityCode), new ViewEvent<ApplyView, LoginBean>() {
                        @Override
                        public void call(ApplyView view, LoginBean data) {
                            view.onSuccess(data);
                        }
                    }, new ViewEvent<ApplyView, ApiException>() {
                        @Override
                        public void call(ApplyView view, ApiException data) {
                            // This failure handler is the only one here that guards against a null
                            // view before calling onFail.
                            if (view!=null) {
                                view.onFail(data.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Needs no request or view. The page address travels in the intent extras under the key
     * "webUrl", and the activity is started from the given context.
     */
    public void intentWebViewActivity(Context context){
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl","http://agreement.example/registrationAgreement/index.html");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
