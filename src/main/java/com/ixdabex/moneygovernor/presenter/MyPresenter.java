/*
 * Loads two pieces of data for the user screen through separate remote calls: archive info from
 * IPersonCenterService and the findOrderNums result from IMyService. Each method wraps its service
 * call in ModelAndView together with the MyView attached to this presenter, then sends the outcome
 * to a success or failure method on that view. The two calls share no state, so they can be made
 * in any order or alone.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IMyService;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class MyPresenter extends QuickPresenter implements IMyContract.MyPresente {

    /**
     * Same ModelHelper passed to the superclass; each request hands it to ModelAndView.create
     * along with the view.
     */
    private ModelHelper modelHelper;

    @Inject
    public MyPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // The service call is built here and given to request with two callbacks: the first gets
        // the UserInfoBean on success, the second gets the ApiException on failure, each with the
        // MyView instance.
        ModelAndView.create(view(IMyContract.MyView.class),modelHelper)
                .request(service(IPersonCenterService.class).findAppUserArchivesInfo(user_id), new ViewEvent<IMyContract.MyView, UserInfoBean>() {
                    @Override
                    public void call(IMyContract.MyView view, UserInfoBean data) {
                        view.onSuccess(data);
                    }
                }, new ViewEvent<IMyContract.MyView, ApiException>() {
                    @Override
                    public void call(IMyContract.MyView view, ApiException data) {
                        // Only the exception message reaches the view.
                        view.onFail(data.getMessage());
                    }
                });
    }

    @Override
    public void findOrderNums(String user_id) {
        ModelAndView.create(view(IMyContract.MyView.class),modelHelper)
                .request(service(IMyService.class).findOrderNums(user_id), new ViewEvent<IMyContract.MyView, FindOrderNumsBean>() {
                    @Override
                    public void call(IMyContract.MyView view, FindOrderNumsBean data) {
                        view.findOrderNumsSuccess(data);
                    }
                }, new ViewEvent<IMyContract.MyView, ApiException>() {
                    @Override
                    public void call(IMyContract.MyView view, ApiException data) {
                        // Unlike onFail, this failure callback passes neither a message nor the
                        // exception, so the view cannot tell why the call failed.
                        view.findOrderNumsFail();
                    }
                });
    }
}
