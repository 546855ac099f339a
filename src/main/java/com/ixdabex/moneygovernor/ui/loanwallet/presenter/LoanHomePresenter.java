/*
 * Loads one page of loan wallet home data for LoanWalletContract.View. getLoanMainData forwards
 * the user id and paging values to the service's getLoanWalletMainData and hands the resulting
 * LoanHomeItemBean to setLoanMainData. On failure it notifies the view and logs the error message.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import android.util.Log;

import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanHomeItemBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoanWalletService;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class LoanHomePresenter extends QuickPresenter implements LoanWalletContract.MainPresenter {

    private ModelHelper modelHelper;

    /**
     * The constructor is package-private, so code outside this package gets the presenter through
     * injection.
     */
    @Inject
    LoanHomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void getLoanMainData(String userId, int pageSize, int pageNo) {
        // pageSize and pageNo are passed through unchecked, in the order userId, pageSize, pageNo.
        ModelAndView.create(view(LoanWalletContract.View.class),modelHelper)
                .request(service(LoanWalletService.class).getLoanWalletMainData(userId,pageSize,pageNo),
                        new ViewEvent<LoanWalletContract.View, LoanHomeItemBean>() {
                            @Override
                            public void call(LoanWalletContract.View view, LoanHomeItemBean result) {
                                view.setLoanMainData(result);
                            }
                        },new ViewEvent<LoanWalletContract.View, ApiException>() {

                            @Override
                            public void call(LoanWalletContract.View view, ApiException result) {
                                view.onError(result);
                                // Logged at info level under the tag "message", after the view has
                                // been told. A null message is printed as "null" by the string
                                // concatenation.
                                Log.i("message", "call: "+result.getMessage());
                            }
                        });
    }
}
