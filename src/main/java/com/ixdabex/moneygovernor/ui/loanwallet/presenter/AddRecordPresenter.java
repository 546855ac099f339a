/*
 * Sends a new loan record to the loan wallet service and reports the outcome to the add-record
 * view. Its single method builds a ModelAndView bound to LoanWalletContract.addRecordView and the
 * shared ModelHelper. It then passes that object the service call together with two callbacks, one
 * taking the String result and one taking an ApiException.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoanWalletService;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class AddRecordPresenter extends QuickPresenter implements LoanWalletContract.IAddRecordPresenter{
    /**
     * Holds the same helper handed to the superclass, so each request can build its ModelAndView
     * with it.
     */
    private ModelHelper modelHelper;

    @Inject
    public AddRecordPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper  = modelHelper;
    }

    @Override
    public void addRecord(String userId, String loans_name, String loans_money, String loans_time, String loans_deadline, int loans_payment_method, String statement_date, String due_date, String bank_name, String loans_rate, String car_house_loans, String loans_type) {
        // The twelve arguments go to the service's addRecord in the same order.
        // loans_payment_method is the only int, and every other field is passed as a String.
        ModelAndView.create(view(LoanWalletContract.addRecordView.class),modelHelper)
                .request(service(LoanWalletService.class).addRecord(userId, loans_name, loans_money, loans_time, loans_deadline, loans_payment_method, statement_date, due_date, bank_name, loans_rate, car_house_loans, loans_type),
                        new ViewEvent<LoanWalletContract.addRecordView, String>() {
                            @Override
                            public void call(LoanWalletContract.addRecordView loanView, String result) {
                                // The String from the service is not read, so the view only learns
                                // that the call succeeded.
                                loanView.onResult();
                            }
                        },new ViewEvent<LoanWalletContract.addRecordView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.addRecordView view, ApiException result) {
                                // Failures reach the view as the ApiException itself, with nothing
                                // wrapped or translated.
                                view.onFailed(result);
                            }
                        });
    }
}
