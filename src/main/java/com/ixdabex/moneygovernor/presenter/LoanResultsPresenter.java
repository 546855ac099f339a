/*
 * Presenter for the loan result screen that issues two independent requests through ModelAndView.
 * postLoanApplyResult asks ILoanResultsService for the outcome of an application. It delivers
 * either a LoanResultsBean to onLoanApplyResult or the ApiException to onLoanApplyError.
 * findProductInfoDetailsById fetches a ProductBean from IProductDetailsService and reports through
 * onProductDetailsResult or onProductDetailsFailed. Neither method checks its arguments; they are
 * sent exactly as given.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.LoanResultsBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.service.ILoanResultsService;
import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanResultsContract.presenter;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanResultsContract.view;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * view and presenter are the nested contract interfaces imported from ILoanResultsContract. So
 * view.class below names that interface, not a field.
 */
public class LoanResultsPresenter extends QuickPresenter implements presenter {
    private ModelHelper modelHelper;

    @Inject
    public LoanResultsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postLoanApplyResult(long product_id, String phone, String user_id) {
        ModelAndView.create(view(view.class),modelHelper)
                .request(service(ILoanResultsService.class)
                        .loanApplyResult(product_id, phone, user_id), new ViewEvent<view, LoanResultsBean>() {
                    @Override
                    public void call(view view, LoanResultsBean data) {
                        view.onLoanApplyResult(data);
                    }
                }, new ViewEvent<view, ApiException>() {
                    @Override
                    public void call(view view, ApiException data) {
                        view.onLoanApplyError(data);
                    }
                });
    }

    @Override
    public void findProductInfoDetailsById(long id, int type, String userId) {
        ModelAndView.create(view(view.class),modelHelper)
                .request(service(IProductDetailsService.class)
                        .findProductInfoDetailsById(id, type, userId), new ViewEvent<view, ProductBean>() {
                    @Override
                    public void call(view view, ProductBean data) {
                        view.onProductDetailsResult(data);
                    }
                }, new ViewEvent<view, ApiException>() {
                    @Override
                    public void call(view view, ApiException data) {
                        view.onProductDetailsFailed(data);
                    }
                });
    }
}
