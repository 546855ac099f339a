/*
 * Checks a reorder loan request on the client before sending it: the amount text must be present,
 * numeric and within the given bounds, and a term must be chosen. Only when every check passes
 * does it call IAuthenService.applyLoanOrderInfo through ModelAndView; otherwise it shows one
 * toast for the first failed check and sends nothing. The server's ReOrderBean goes to
 * onApplyReorder, a failure message to onReorderFail.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.bean.ReOrderBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.ui.project.contract.IReorderContract;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class ReorderPresenter extends QuickPresenter implements IReorderContract.presenter{
    private ModelHelper modelHelper;
    @Inject
    public ReorderPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper=modelHelper;
    }

    @Override
    public void applyReorder(Context context,
                             double minLoadAmount,double maxLoadAmount, String orderNo, String userId, String loanTrem, String loanMoney,String productId,String termUnit) {
        // The checks run in a fixed order and stop at the first failure, so a missing term is
        // reported only once the amount is valid.
        if(TextUtils.isEmpty(loanMoney)){
            Utils.showToast(context,"请填写借款金额");
        }else {
            // With a max of 5000, "6000" shows the maximum toast.
            double mo;
            try {
                mo=Double.parseDouble(loanMoney);
            } catch (NumberFormatException e) {
                // Text that does not parse, such as "abc", gets the same toast as an empty amount
                // and ends the method.
                Utils.showToast(context,"请填写借款金额");
                return;
            }
            // Both bounds are inclusive: with min 500 and max 5000, 500 and 5000 pass and 300 gets
            // the minimum toast. The bound is joined as a double, so the toast shows 500.0.
            if(mo>maxLoadAmount){
                Utils.showToast(context,"最高借款金额为"+maxLoadAmount);
            }else  if(mo<minLoadAmount){
                Utils.showToast(context,"最低借款金额为"+minLoadAmount);
            }else if(TextUtils.isEmpty(loanTrem)){
                Utils.showToast(context,"请选择借款期限");
            }else {
                // loanMoney is sent as the original string, not the parsed mo; the other fields,
                // termUnit included, pass unchanged.
                ModelAndView.create(view(IReorderContract.view.class),modelHelper)
                        .request(service(IAuthenService.class).applyLoanOrderInfo(orderNo,userId,loanTrem,loanMoney,productId,termUnit),
                                (IReorderContract.view ivew, ReOrderBean reasoon) -> ivew.onApplyReorder(reasoon),
                                (IReorderContract.view ivew,ApiException e) -> ivew.onReorderFail(e.getMessage()));
            }
        }

    }


}
