/*
 * Fetches the repayment plan for one order: postRepaymentPlan sends user_id and order_no to
 * IRepaymentPlanService.findRepayPlan through ModelAndView with the injected modelHelper. The
 * resulting list of RepaymentPlanBean goes to onRepaymentPlanSuccess, and a failure's message goes
 * to onRepaymentPlanFail.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.RepaymentPlanBean;
import com.ixdabex.moneygovernor.service.IRepaymentPlanService;
import com.ixdabex.moneygovernor.ui.project.contract.IRepaymentPlanContract;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class RepaymentPlanPresenter extends QuickPresenter implements IRepaymentPlanContract.RepaymentPlanPresenter{
    private ModelHelper modelHelper;
    @Inject
    public RepaymentPlanPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper=modelHelper;
    }
    @Override
    public void postRepaymentPlan(String user_id, String order_no) {
        // The list is forwarded as received; this presenter does no check for a null or empty
        // plan, and a failure passes only e.getMessage(), which may be null.
        ModelAndView.create(view(IRepaymentPlanContract.RepaymentPlanView.class),
                modelHelper).request(service(IRepaymentPlanService.class).findRepayPlan(user_id,order_no),
                (IRepaymentPlanContract.RepaymentPlanView repaymentPlanView, List<RepaymentPlanBean> planBeans)->
                        repaymentPlanView.onRepaymentPlanSuccess(planBeans),
                (IRepaymentPlanContract.RepaymentPlanView repaymentPlanView,ApiException e)->
                        repaymentPlanView.onRepaymentPlanFail(e.getMessage()));
    }
}
