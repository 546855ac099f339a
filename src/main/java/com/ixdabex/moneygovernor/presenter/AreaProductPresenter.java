/*
 * Presenter for the area product screen: it turns each contract call into a server request and
 * routes the outcome back to the view. Every method follows one pattern. ModelAndView.create binds
 * the view looked up by view(AreaView.class) to the shared ModelHelper. request then takes the
 * call object returned by service(...) and two ViewEvent callbacks: the first receives the typed
 * result and the second receives the ApiException. Requests go to IAreaService or
 * IProductDetailsService depending on the method, and no state beyond the ModelHelper is kept
 * between calls.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.AreaProductDetailsBean;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IAreaService;
import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProcuctContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class AreaProductPresenter extends QuickPresenter implements AreaProcuctContract.AreaPresenter {
    /**
     * Kept alongside the reference passed to super because each ModelAndView.create call below
     * needs the helper explicitly.
     */
    private ModelHelper modelHelper;

    @Inject
    public AreaProductPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void findRegionInfoByid(long productId, String userId, String productName) {
        // On success the AreaProductDetailsBean goes to onSuccess. On failure the whole
        // ApiException goes to onFailed, so here the view receives the exception object rather
        // than only its message.
        ModelAndView.<AreaProcuctContract.AreaView>create(view(AreaProcuctContract.AreaView.class), modelHelper)
                .request(service(IAreaService.class).findRegionInfoByid(productId, userId, productName),
                        new ViewEvent<AreaProcuctContract.AreaView, AreaProductDetailsBean>() {
                            @Override
                            public void call(AreaProcuctContract.AreaView view, AreaProductDetailsBean data) {
                                view.onSuccess(data);
                            }
                        },
                        new ViewEvent<AreaProcuctContract.AreaView, ApiException>() {
                            @Override
                            public void call(AreaProcuctContract.AreaView view, ApiException data) {
                                view.onFailed(data);
                            }
                        });
    }

    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // Unlike the product lookup, the failure path hands the view only data.getMessage(), so
        // any other detail carried by the ApiException is dropped.
        ModelAndView.<AreaProcuctContract.AreaView>create(view(AreaProcuctContract.AreaView.class), modelHelper)
                .request(service(IProductDetailsService.class).findAppUserArchivesInfo(user_id), new ViewEvent<AreaProcuctContract.AreaView, UserInfoBean>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, UserInfoBean data) {
                        view.onFindUserInfoSuccess(data);
                    }
                }, new ViewEvent<AreaProcuctContract.AreaView, ApiException>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, ApiException data) {
                        view.onFindUserInfoFail(data.getMessage());
                    }
                });

    }

    @Override
    public void judgeIsWriteUserBaseByUserId(String userId) {
        // The result arrives as a JudgeUserApplyBean. judgeIsWriteSuccess and judgeIsWriteFailed
        // are the same view callbacks that loansProducts uses, so the view receives both flows
        // through one pair of methods.
        ModelAndView.<AreaProcuctContract.AreaView>create(view(AreaProcuctContract.AreaView.class), modelHelper)
                .request(service(IProductDetailsService.class).judgeIsWriteUserBaseByUserId(userId), new ViewEvent<AreaProcuctContract.AreaView, JudgeUserApplyBean>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, JudgeUserApplyBean data) {
                        view.judgeIsWriteSuccess(data);
                    }
                }, new ViewEvent<AreaProcuctContract.AreaView, ApiException>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, ApiException data) {
                        view.judgeIsWriteFailed(data.getMessage());
                    }
                });
    }

    @Override
    public void findUserSupplementalByUserId(String userId, long productId) {
        // Success goes to onSupplementalById, but failure reuses judgeIsWriteFailed with the
        // exception message, sharing the error path with the base-info check.
        ModelAndView.<AreaProcuctContract.AreaView>create(view(AreaProcuctContract.AreaView.class), modelHelper)
                .request(service(IAreaService.class).findUserSupplementalByUserId(userId, productId), new ViewEvent<AreaProcuctContract.AreaView, JudgeUserApplyBean>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, JudgeUserApplyBean data) {
                        view.onSupplementalById(data);
                    }
                }, new ViewEvent<AreaProcuctContract.AreaView, ApiException>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, ApiException data) {
                        view.judgeIsWriteFailed(data.getMessage());
                    }
                });
    }

    /**
     * loan_amounts and loan_term are passed to IAreaService as strings, with no parsing or range
     * check here. The reply is handled exactly like judgeIsWriteUserBaseByUserId, through
     * judgeIsWriteSuccess or judgeIsWriteFailed.
     */
    @Override
    public void loansProducts(String user_id, long productId, String loan_amounts, String loan_term) {
        ModelAndView.<AreaProcuctContract.AreaView>create(view(AreaProcuctContract.AreaView.class), modelHelper)
                .request(service(IAreaService.class).loansProducts(user_id, productId, loan_amounts, loan_term), new ViewEvent<AreaProcuctContract.AreaView, JudgeUserApplyBean>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, JudgeUserApplyBean data) {
                        view.judgeIsWriteSuccess(data);
                    }
                }, new ViewEvent<AreaProcuctContract.AreaView, ApiException>() {
                    @Override
                    public void call(AreaProcuctContract.AreaView view, ApiException data) {
                        view.judgeIsWriteFailed(data.getMessage());
                    }
                });
    }

}
