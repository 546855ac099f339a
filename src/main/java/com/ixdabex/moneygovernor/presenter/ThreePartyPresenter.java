/*
 * Checks whether a phone number is registered and performs third-party login, sending each result
 * to its own view interface. The class implements both IfUserPresenter and ThreePartyPresenter,
 * and each method binds a different view type through view(...). postIfUser targets IfUserView,
 * while postThreeParty targets ThreePartyView. Both methods call IThreePartyService through
 * ModelAndView.request, and both failure events pass on only the exception message.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.ThreePartyBean;
import com.ixdabex.moneygovernor.service.IThreePartyService;
import com.ixdabex.moneygovernor.ui.login.contract.IThreePartyContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class ThreePartyPresenter extends QuickPresenter
        implements IThreePartyContract.IfUserPresenter,IThreePartyContract.ThreePartyPresenter{
    /**
     * Package-private rather than private; shared by both request methods.
     */
    ModelHelper modelHelper;

    @Inject
    public ThreePartyPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * 判断手机号是否注册
     * @param phone
     */
    @Override
    public void postIfUser(String phone) {
        ModelAndView.create(view(IThreePartyContract.IfUserView.class),modelHelper)
                .request(service(IThreePartyService.class).regverifyMobie(phone), new ViewEvent<IThreePartyContract.IfUserView, String>() {
                    @Override
                    public void call(IThreePartyContract.IfUserView view, String data) {
                        // The server reply arrives as a plain String and is forwarded unchanged to
                        // IfUserSuccess; the presenter does not interpret it.
                        view.IfUserSuccess(data);
                    }
                }, new ViewEvent<IThreePartyContract.IfUserView, ApiException>() {
                    @Override
                    public void call(IThreePartyContract.IfUserView view, ApiException data) {
                       view.IfUserFail(data.getMessage());
                    }
                });
    }

    /**
     * 三方登录
     * @param accessToken 令牌
     * @param phone 手机号码
     * @param openid
     * @param loginType 登录方式
     * @param smsCode  短信验证码
     * @param password 密码
     * @param unionId unionid
     */
    @Override
    public void postThreeParty(String accessToken, String phone, String openid, int loginType, String smsCode, String password, String unionId) {
        // All seven arguments go to loginOtherByPhone in the order they were received, with no
        // checks here. Callers must therefore supply them in the order the service expects;
        // loginType is the only int among them.
        ModelAndView.create(view(IThreePartyContract.ThreePartyView.class),modelHelper)
                .request(service(IThreePartyService.class).loginOtherByPhone(accessToken, phone, openid, loginType, smsCode, password, unionId), new ViewEvent<IThreePartyContract.ThreePartyView, ThreePartyBean>() {
                    @Override
                    public void call(IThreePartyContract.ThreePartyView view, ThreePartyBean data) {
                        view.ThreePartySuccess(data);
                    }
                }, new ViewEvent<IThreePartyContract.ThreePartyView, ApiException>() {
                    @Override
                    public void call(IThreePartyContract.ThreePartyView view, ApiException data) {
                        view.ThreePartyFail(data.getMessage());
                    }
                });
    }
}
