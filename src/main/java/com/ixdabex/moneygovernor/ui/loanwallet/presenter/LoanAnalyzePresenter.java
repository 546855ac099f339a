/*
 * Fetches loan analysis data and an invite QR code for the analysis view. Both methods follow one
 * pattern: create a ModelAndView for LoanWalletContract.AnalyzeView with the stored ModelHelper,
 * request a LoanWalletService call, and supply a success callback and an ApiException callback.
 * The two requests share one view and one failure method, so onFailed receives no marker of which
 * request failed.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import com.ixdabex.moneygovernor.ui.loanwallet.bean.InviteBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoanWalletService;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 贷款钱包 分析P层
 */

public class LoanAnalyzePresenter extends QuickPresenter implements LoanWalletContract.IAnalyzePresenter {

    /**
     * The same helper passed to super, reused for every ModelAndView this presenter creates.
     */
    private ModelHelper modelHelper;

    @Inject
    public LoanAnalyzePresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * The userId argument is handed straight to the service's selectLoansByUserId.
     */
    @Override
    public void selectLoansByUserId(String userId) {
        // The success callback receives a LoanAnalyzeBean and passes it unchanged to onResult.
        ModelAndView.create(view(LoanWalletContract.AnalyzeView.class), modelHelper)
                .request(service(LoanWalletService.class).selectLoansByUserId(userId), new ViewEvent<LoanWalletContract.AnalyzeView, LoanAnalyzeBean>() {
                    @Override
                    public void call(LoanWalletContract.AnalyzeView analyzeView, LoanAnalyzeBean result) {
                        analyzeView.onResult(result);
                    }
                }, new ViewEvent<LoanWalletContract.AnalyzeView, ApiException>() {
                    @Override
                    public void call(LoanWalletContract.AnalyzeView view, ApiException result) {
                        view.onFailed(result);
                    }
                });
    }

    /**
     * Takes no arguments; this request is sent without a user id.
     */
    @Override
    public void selectQRCode() {
        // Success goes to onSuccess rather than onResult. This keeps the QR-code reply, an
        // InviteBean, apart from the analysis data on the view side.
        ModelAndView.create(view(LoanWalletContract.AnalyzeView.class), modelHelper)
                .request(service(LoanWalletService.class).selectQRCode(), new ViewEvent<LoanWalletContract.AnalyzeView, InviteBean>() {
                    @Override
                    public void call(LoanWalletContract.AnalyzeView view, InviteBean result) {
                        view.onSuccess(result);

                    }
                }, new ViewEvent<LoanWalletContract.AnalyzeView, ApiException>() {
                    @Override
                    public void call(LoanWalletContract.AnalyzeView view, ApiException result) {
                        // Uses the same failure path as selectLoansByUserId, handing the
                        // ApiException straight to onFailed.
                        view.onFailed(result);
                    }
                });

    }
}
