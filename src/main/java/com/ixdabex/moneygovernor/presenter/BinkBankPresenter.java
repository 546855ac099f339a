/*
 * Presenter for the bank card binding screen: it sends card details, confirmation codes and card
 * list queries through IBindBankCardService and reports each outcome to the BindBankView. Each
 * request method uses ModelAndView to bind the view from view(BindBankView.class) to the stored
 * ModelHelper. It supplies one callback for the typed result and one for the ApiException.
 * sendBindCardSms is the only method that validates input first; it uses the passed Context to
 * show a toast instead of issuing a request. The presenter keeps no state between calls, so the
 * order of steps in a binding flow is left to the caller.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.BindBankCardBean;
import com.ixdabex.moneygovernor.service.IBindBankCardService;
import com.ixdabex.moneygovernor.ui.project.contract.IBindBankCardContract;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class BinkBankPresenter extends QuickPresenter implements IBindBankCardContract.BindBankPresenter {
    /**
     * Held separately because each ModelAndView.create call needs the helper alongside the view.
     */
    private ModelHelper modelHelper;

    @Inject
    public BinkBankPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postBankInfo(String user_id, String order_no, String cardholder_name, String bank_card_no, String bank_name, String bank_code, String bank_phone, String bank_address) {
        // All eight fields go to the service unchanged and unvalidated. On success the
        // BindBankCardBean reaches onBindNewBankCardSuccess; on failure the full ApiException
        // reaches onBindNewBankCardFailed.
        ModelAndView.<IBindBankCardContract.BindBankView>create(view(IBindBankCardContract.BindBankView.class), modelHelper)
                .request(service(IBindBankCardService.class).postBankInfo(user_id, order_no, cardholder_name, bank_card_no,
                        bank_name, bank_code, bank_phone, bank_address), new ViewEvent<IBindBankCardContract.BindBankView, BindBankCardBean>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, BindBankCardBean data) {
                        view.onBindNewBankCardSuccess(data);
                    }
                }, new ViewEvent<IBindBankCardContract.BindBankView, ApiException>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, ApiException data) {
                        view.onBindNewBankCardFailed(data);
                    }
                });

    }

    @Override
    public void confirmBankInfo(String uid, String orderNo, String msgCode) {
        // Shares both view callbacks with postBankInfo, so the view cannot tell from the callback
        // alone whether a card submission or a code confirmation produced the result.
        ModelAndView.<IBindBankCardContract.BindBankView>create(view(IBindBankCardContract.BindBankView.class), modelHelper)
                .request(service(IBindBankCardService.class).confirmBankInfo(uid, orderNo, msgCode), new ViewEvent<IBindBankCardContract.BindBankView, BindBankCardBean>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, BindBankCardBean data) {
                        view.onBindNewBankCardSuccess(data);
                    }
                }, new ViewEvent<IBindBankCardContract.BindBankView, ApiException>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, ApiException data) {
                        view.onBindNewBankCardFailed(data);
                    }
                });
    }

    @Override
    public void sendBindCardSms(Context mContext, String uid, String orderNo, String bankNo) {
        // Checks run in the order uid, orderNo, bankNo and stop at the first empty one.
        // TextUtils.isEmpty treats null and zero-length strings alike. For example, with uid null
        // and bankNo empty, only the first toast appears and no SMS request is sent.
        if (TextUtils.isEmpty(uid)) {
            Utils.showToast(mContext, "用户信息有误");
        } else if (TextUtils.isEmpty(orderNo)) {
            Utils.showToast(mContext, "该订单不存在或者已过期");
        } else if (TextUtils.isEmpty(bankNo)) {
            Utils.showToast(mContext, "请填写银行卡号");
        } else {

            // Reached only when all three values are non-empty. A failure goes to getMsgFailed
            // with the ApiException.
            ModelAndView.<IBindBankCardContract.BindBankView>create(view(IBindBankCardContract.BindBankView.class), modelHelper)
                    .request(service(IBindBankCardService.class).sendBindCardSms(uid, orderNo, bankNo), new ViewEvent<IBindBankCardContract.BindBankView, String>() {
                        @Override
                        public void call(IBindBankCardContract.BindBankView view, String data) {

                        }
                    }, new ViewEvent<IBindBankCardContract.BindBankView, ApiException>() {
                        @Override
                        public void call(IBindBankCardContract.BindBankView view, ApiException data) {
                            view.getMsgFailed(data);
                        }
                    });
        }
    }

    @Override
    public void findBankCardList(String uid, String orderNo) {
        // The BankListBean result goes to getBankListSuccess, and any ApiException goes to
        // getBankListFailed.
        ModelAndView.<IBindBankCardContract.BindBankView>create(view(IBindBankCardContract.BindBankView.class), modelHelper)
                .request(service(IBindBankCardService.class).findBankCardList(uid, orderNo), new ViewEvent<IBindBankCardContract.BindBankView, BankListBean>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, BankListBean data) {
                        view.getBankListSuccess(data);
                    }
                }, new ViewEvent<IBindBankCardContract.BindBankView, ApiException>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, ApiException data) {
                        view.getBankListFailed(data);
                    }
                });
    }

    @Override
    public void confirmBoundBankInfo(String userId, String order_no, String bank_card_no, String sms_code) {
        // Success passes the raw String reply to confirmBoundBankInfoSuccess, and failure passes
        // the ApiException to confirmBoundBankInfoFailed. Unlike sendBindCardSms, sms_code and the
        // other arguments are forwarded with no emptiness check.
        ModelAndView.<IBindBankCardContract.BindBankView>create(view(IBindBankCardContract.BindBankView.class), modelHelper)
                .request(service(IBindBankCardService.class).confirmBoundBankInfo(userId, order_no, bank_card_no, sms_code), new ViewEvent<IBindBankCardContract.BindBankView, String>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, String data) {
                        view.confirmBoundBankInfoSuccess(data);
                    }
                }, new ViewEvent<IBindBankCardContract.BindBankView, ApiException>() {
                    @Override
                    public void call(IBindBankCardContract.BindBankView view, ApiException data) {
                        view.confirmBoundBankInfoFailed(data);
                    }
                });
    }

}
