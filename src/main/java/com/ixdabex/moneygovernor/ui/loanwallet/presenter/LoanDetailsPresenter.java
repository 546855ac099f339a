/*
 * Loads one loan bill's details and updates that bill's loan state, both keyed by a long loans_id,
 * for LoanWalletContract.LoanDetailsView. Each method wraps a LoanWalletService call in a
 * ModelAndView built from the shared ModelHelper. Success and ApiException results then go to
 * different view methods. Success is split between onResult for the details bean and
 * onUpdataSuccess for the update, while errors from both calls go to onError.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanDetailsBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoanWalletService;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 *贷款账单详情 P层
 */
public class LoanDetailsPresenter extends QuickPresenter implements LoanWalletContract.ILoanDetailsPresenter{
    /**
     * A package-private field holding the helper passed to super; it is used to build each
     * ModelAndView.
     */
    ModelHelper modelHelper;

    @Inject
    public LoanDetailsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void selectILoansBillById(long loans_id) {
        ModelAndView.create(view(LoanWalletContract.LoanDetailsView.class),modelHelper)
                .request(service(LoanWalletService.class).selectILoansBillById(loans_id),
                        new ViewEvent<LoanWalletContract.LoanDetailsView, LoanDetailsBean>() {
                            @Override
                            public void call(LoanWalletContract.LoanDetailsView view, LoanDetailsBean result) {
                                // The LoanDetailsBean from the service goes to the view unchanged.
                                view.onResult(result);
                            }
                        },new ViewEvent<LoanWalletContract.LoanDetailsView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoanDetailsView view, ApiException result) {
                                view.onError(result);
                            }
                        });
    }

    @Override
    public void updateLoansBillLoansStateById(long loans_id) {
        // The String the service returns is dropped, and onUpdataSuccess takes no arguments. This
        // call therefore delivers no updated bill data to the view.
        ModelAndView.create(view(LoanWalletContract.LoanDetailsView.class),modelHelper)
                .request(service(LoanWalletService.class).updateLoansBillLoansStateById(loans_id),
                        new ViewEvent<LoanWalletContract.LoanDetailsView, String>() {
                            @Override
                            public void call(LoanWalletContract.LoanDetailsView view, String result) {
                                view.onUpdataSuccess();
                            }
                        },new ViewEvent<LoanWalletContract.LoanDetailsView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoanDetailsView view, ApiException result) {
                                // Shares onError with the details request, so the view gets the
                                // ApiException with nothing saying which request failed.
                                view.onError(result);
                            }
                        });
    }
}
