package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.AuthorizationBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.ui.me.contract.AuthenContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 实名认证与芝麻信用授权
 */
public class AuthenPresenter extends QuickPresenter implements AuthenContract.zmxyAuthEnginePresenter {

    private ModelHelper modelHelper;

    @Inject
    public AuthenPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * 获取芝麻信用授权链接
     */
    @Override
    public void getZmxyAuthEngine(String user_id) {
        ModelAndView.create(view(AuthenContract.getZmxyAuthEngine.class), modelHelper)
                .request(service(IAuthenService.class).getZmxyAuthEngine(user_id),
                        new ViewEvent<AuthenContract.getZmxyAuthEngine, ZmxyBean>() {
                            @Override
                            public void call(AuthenContract.getZmxyAuthEngine view, ZmxyBean data) {
                                view.onSuccess(data);
                            }
                        }, new ViewEvent<AuthenContract.getZmxyAuthEngine, ApiException>() {
                            @Override
                            public void call(AuthenContract.getZmxyAuthEngine view, ApiException data) {
                                view.onFail(data.getMessage());
                            }
                        });
    }

    /**
     * 实名认证
     */
    @Override
    public void getZmxyTrueName(String userId, String trueName, String idCard) {
        ModelAndView.create(view(AuthenContract.getZmxyAuthEngine.class), modelHelper)
                .request(service(IAuthenService.class).getZmxyTrueName(userId, trueName, idCard),
                        new ViewEvent<AuthenContract.getZmxyAuthEngine, AuthorizationBean>() {
                            @Override
                            public void call(AuthenContract.getZmxyAuthEngine view, AuthorizationBean data) {
                                view.onTrueSuccess(data);
                            }
                        }, new ViewEvent<AuthenContract.getZmxyAuthEngine, ApiException>() {
                            @Override
                            public void call(AuthenContract.getZmxyAuthEngine view, ApiException data) {
                                view.onTrueFail(data.getMessage());
                            }
                        });
    }
}
