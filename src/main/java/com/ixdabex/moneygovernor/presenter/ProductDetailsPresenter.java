/*
 * Drives the product details screen: each request method builds one call from
 * IProductDetailsService or IAuthenService and pairs it through ModelAndView with the view from
 * view(ProductContract.ProductView.class) and the injected modelHelper. It then routes the success
 * value or the ApiException to a matching ProductView callback. The request methods read no field
 * but modelHelper and keep nothing between calls, so they can be called in any order. Failure
 * handling differs per call: one passes the whole exception, one drops both outcomes, and the rest
 * pass only the message.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.ui.me.contract.ProductContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class ProductDetailsPresenter extends QuickPresenter implements ProductContract.ProductDetailsPresenter {
    private ProductContract.ProductView view;
    /**
     * The same ModelHelper handed to super, kept here because every ModelAndView.create call needs
     * it as its second argument.
     */
    private ModelHelper modelHelper;

    public void  setView(ProductContract.ProductView view){
        this.view=view;
    }

    @Inject
    public ProductDetailsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper=modelHelper;
    }

    /**
     * The id, type and userId are forwarded unchanged. On failure the whole ApiException goes to
     * onFailed, not just its message.
     */
    @Override
    public void findProductInfoDetailsById(long id,int type,String userId) {
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).findProductInfoDetailsById(
                        id, type,userId),
                        (ProductContract.ProductView productView, ProductBean bean)
                        -> productView.onResult(bean),
                        (ProductContract.ProductView productView, ApiException e)
                        -> productView.onFailed(e));
    }

    @Override
    public void insertBrowsingHistory(String uid,
                                      long productId,
                                      int status) {
        // Both callbacks are empty, so neither the returned String nor an ApiException reaches the
        // view; the caller gets no sign that the record was stored.
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).insertBrowsingHistory(uid,productId,status),
                        (ProductContract.ProductView productView,String s)->{},
                        (ProductContract.ProductView productView, ApiException e)->{});
    }

    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // This goes through IProductDetailsService, not the person-center service; on failure only
        // e.getMessage() reaches onFindUserInfoFail, so an exception without a message arrives
        // there as null.
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).findAppUserArchivesInfo(user_id),
                        (ProductContract.ProductView view1,UserInfoBean bean)->{view1.onFindUserInfoSuccess(bean);},
                        (ProductContract.ProductView view1,ApiException e)->{view1.onFindUserInfoFail(e.getMessage());});
    }

    /**
     * This sends IAuthenService.getZmxyAuthEngine and expects a ZmxyBean back. On failure only the
     * exception message reaches onZmfFail.
     */
    @Override
    public void getZmxyAuthEngine(String user_id) {
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IAuthenService.class).getZmxyAuthEngine(user_id),
                        (ProductContract.ProductView view1,ZmxyBean bean)->{view1.onZmfSuccess(bean);},
                        (ProductContract.ProductView view1,ApiException e)->{view1.onZmfFail(e.getMessage());});
    }

    @Override
    public void judgeIsWriteUserBaseByUserId(String user_id, String type) {
        // Only user_id goes to the server; type stays in the presenter and is handed back with the
        // bean to judgeIsWriteSuccess, so the caller's type returns with the answer. On failure
        // type is dropped and only the message is passed.
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).judgeIsWriteUserBaseByUserId(user_id),
                        (ProductContract.ProductView view1,JudgeUserApplyBean bean)-> view1.judgeIsWriteSuccess(bean,type),
                        (ProductContract.ProductView view1, ApiException e)->view1.judgeIsWriteFailed(e.getMessage()));
    }

    @Override
    public void loansProducts(String user_id, long id, String loan_amounts, String loan_term) {
        // All four arguments pass unchanged, with the amount and term as strings. The failure
        // callback calls CollectInforFailed only when both the exception and its message are
        // non-null; otherwise the failure is silent and the view gets no call.
        ModelAndView.create(view(ProductContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).loansProducts(user_id,id,loan_amounts,loan_term),
                        (ProductContract.ProductView view1,JudgeUserApplyBean bean)->view1.CollectInforSuccess(bean),
                        (ProductContract.ProductView view1, ApiException e)->{if (e != null && null != e.getMessage()){view1.CollectInforFailed(e.getMessage());}});
    }
}
