/*
 * Presenter for the loan basic-information form. postUserBasicInfo checks the submitted fields in
 * a fixed order and shows a toast for the first one that fails, sending nothing. When every check
 * passes, it strips percent signs from the company name and address and sends all fields to
 * IAuthenService.postUserBasicInfo through ModelAndView. The outcome goes back to the
 * LoanBaseInfoView as onSuccess with a UserInfoBean, or as onFailed with the ApiException.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanContract.LoanBaseInfoPresenter;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanContract.LoanBaseInfoView;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class LoanPrsenter extends QuickPresenter implements LoanBaseInfoPresenter {

    /**
     * Set only through setView and read only for the progress call. The response callbacks get
     * their view from view(LoanBaseInfoView.class) instead.
     */
    private LoanBaseInfoView view;

    /**
     * Must be called before postUserBasicInfo reaches a valid submission, because showProgress is
     * called on this field.
     */
    public void setView(LoanBaseInfoView view) {
        this.view = view;
    }

    /**
     * The same ModelHelper handed to super. It is used as the second argument of
     * ModelAndView.create.
     */
    private ModelHelper modelHelper;

    @Inject
    public LoanPrsenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postUserBasicInfo(Context context, String user_id, String real_name, String id_card_no, String city_address, String city_code, String edu_level, String marital_status, String is_paid_social_security,
                                  String car_status, String social_identity, String life, String flow, String career, String housing, String corporate_name, String corporate_address, String corporate_code) {
        // Each branch shows one toast and ends the method, so only the first missing field is
        // reported. TextUtils.isEmpty treats null and "" alike, but a string of spaces counts as
        // filled.
        if (TextUtils.isEmpty(real_name)){
            Utils.showToast(context,"名字不能为空");
        }else if (TextUtils.isEmpty(id_card_no)){
            Utils.showToast(context,"身份证号码不能为空");
        }else if (TextUtils.isEmpty(city_address)||TextUtils.isEmpty(city_code)){
            Utils.showToast(context,"请选择所在城市");
        }else if (TextUtils.isEmpty(edu_level)){
            Utils.showToast(context,"请选择教育程度");
        }else if (TextUtils.isEmpty(marital_status)){
            Utils.showToast(context,"请选择婚姻状况");
        }else if (TextUtils.isEmpty(is_paid_social_security)){
            Utils.showToast(context,"是否缴纳社保");
        }else if (TextUtils.isEmpty(car_status)){
            Utils.showToast(context,"请选择车辆情况");
        }else if (TextUtils.isEmpty(social_identity)){
            Utils.showToast(context,"请选择社会身份");
        }else if (TextUtils.isEmpty(life)&& !TextUtils.equals(social_identity,"SI05") && !TextUtils.equals(social_identity,"SI01") ){
            Utils.showToast(context,"请确认经营/现单位工作的年限");
        }else if (TextUtils.isEmpty(flow)&& !TextUtils.equals(social_identity,"SI01")){
            Utils.showToast(context,"请输入经营流水/月收入");
        }else if (TextUtils.isEmpty(career)){
            Utils.showToast(context,"请选择职业信息");
        }else if (TextUtils.isEmpty(housing)){
            Utils.showToast(context,"请选择住房信息");
        }else if (TextUtils.isEmpty(corporate_name)){
            Utils.showToast(context,"请输入公司名称");
        }else if (TextUtils.isEmpty(corporate_address)){
            Utils.showToast(context,"请输入公司地址");
        }else if (TextUtils.isEmpty(corporate_code)){
            Utils.showToast(context,"请选择公司所在地区");
        }else {
            // Every percent sign is removed, so "A%B%" becomes "AB". replaceAll takes a regex, but
            // % has no special meaning in one.
            if (corporate_name.contains("%")){
                corporate_name = corporate_name.replaceAll("%","");
            }
            if (corporate_address.contains("%")){
                corporate_address = corporate_address.replaceAll("%","");
            }
            // Called on the field stored by setView. If that field is null, this throws before any
            // request is sent.
            view.showProgress();
            ModelAndView.create(view(LoanBaseInfoView.class),modelHelper)
                    .request(service(IAuthenService.class)
                            .postUserBasicInfo(user_id, real_name, id_card_no, city_address, city_code, edu_level, marital_status, is_paid_social_security, car_status,
                                    social_identity, life, flow, career, housing, corporate_name, corporate_address, corporate_code), new ViewEvent<LoanBaseInfoView, UserInfoBean>() {
                        @Override
                        public void call(LoanBaseInfoView view, UserInfoBean data) {
                            view.onSuccess(data);
                        }
                    }, new ViewEvent<LoanBaseInfoView, ApiException>() {
                        @Override
                        public void call(LoanBaseInfoView view, ApiException data) {
                            view.onFailed(data);
                        }
                    });
        }
    }
}
