package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.ImmediateRepaymenBean;
import com.ixdabex.moneygovernor.bean.RepayBean;
import com.ixdabex.moneygovernor.service.IImmediateRepaymenService;
import com.ixdabex.moneygovernor.ui.project.contract.IImmediateRepaymentContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 立即还款
 */
public class ImmediateRepaymentPresenter extends QuickPresenter implements IImmediateRepaymentContract.ImmediatePresenter {

    private ModelHelper modelHelper;

    @Inject
    public ImmediateRepaymentPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * 查询还款账单
     */
    @Override
    public void postQueryBbillingDetails(String user_id, String order_no) {
        ModelAndView.create(view(IImmediateRepaymentContract.ImmediateView.class), modelHelper)
                .request(service(IImmediateRepaymenService.class).findBillDetail(user_id, order_no),
                        new ViewEvent<IImmediateRepaymentContract.ImmediateView, ImmediateRepaymenBean>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, ImmediateRepaymenBean data) {
                                view.onQueryBbillingDetailsSuccess(data);
                            }
                        }, new ViewEvent<IImmediateRepaymentContract.ImmediateView, ApiException>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, ApiException data) {
                                view.onQueryBbillingDetailsFail(data.getMessage());
                            }
                        });
    }

    /**
     * 申请还款
     */
    @Override
    public void postApplyforRepayment(String user_id, String order_no, String period_no) {
        ModelAndView.create(view(IImmediateRepaymentContract.ImmediateView.class), modelHelper)
                .request(service(IImmediateRepaymenService.class).applyForRepayment(user_id, order_no, period_no),
                        new ViewEvent<IImmediateRepaymentContract.ImmediateView, RepayBean>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, RepayBean data) {
                                view.onApplyforRepaymentSuccess(data);
                            }
                        }, new ViewEvent<IImmediateRepaymentContract.ImmediateView, ApiException>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, ApiException data) {
                                view.onApplyforRepaymentFail(data.getMessage());
                            }
                        });
    }

    /**
     * 发送还款短信验证码
     */
    @Override
    public void postbillingDetailsSmsCode(String user_id, String order_no, String period_no) {
        ModelAndView.create(view(IImmediateRepaymentContract.ImmediateView.class), modelHelper)
                .request(service(IImmediateRepaymenService.class).sendRepaymentSms(user_id, order_no, period_no),
                        new ViewEvent<IImmediateRepaymentContract.ImmediateView, String>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, String data) {
                                view.onBillingDetailsSmsCodeSuccess();
                            }
                        }, new ViewEvent<IImmediateRepaymentContract.ImmediateView, ApiException>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, ApiException data) {
                                view.onBillingDetailsSmsCodeFail(data.getMessage());
                            }
                        });
    }

    /**
     * 带短信验证码确认还款
     */
    @Override
    public void postApplyForSms(String user_id, String order_no, String period_no, String sms_code) {
        ModelAndView.create(view(IImmediateRepaymentContract.ImmediateView.class), modelHelper)
                .request(service(IImmediateRepaymenService.class).confirmRepayment(user_id, order_no, period_no, sms_code),
                        new ViewEvent<IImmediateRepaymentContract.ImmediateView, String>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, String data) {
                                view.onApplyForSmsSuccess();
                            }
                        }, new ViewEvent<IImmediateRepaymentContract.ImmediateView, ApiException>() {
                            @Override
                            public void call(IImmediateRepaymentContract.ImmediateView view, ApiException data) {
                                view.onApplyForSmsFail(data.getMessage());
                            }
                        });
    }
}
