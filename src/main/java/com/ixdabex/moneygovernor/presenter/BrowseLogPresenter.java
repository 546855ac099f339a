/*
 * Runs three remote lookups through IMyService and hands each result to a view. Paged browsing
 * history and member info go to a BrowseLogView, and a paged bank browse list goes to a
 * BrowCreditLogView. Each method builds a ModelAndView from the view found by its contract
 * interface and the shared ModelHelper. It then passes the service call with one success ViewEvent
 * and one failure ViewEvent. The methods keep no state of their own, so they can be called in any
 * order.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.BrowseCreditBean;
import com.ixdabex.moneygovernor.bean.BrowseLogBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IMyService;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class BrowseLogPresenter extends QuickPresenter implements IMyContract.BrowseLogPresenter {

    /**
     * The same ModelHelper given to the superclass, kept here because every request passes it to
     * ModelAndView.create.
     */
    private ModelHelper modelHelper;

    @Inject
    public BrowseLogPresenter(ModelHelper modelHelper) {
        // Hands the helper to QuickPresenter first, which must happen before view(...) or
        // service(...) can be used.
        super(modelHelper);
        this.modelHelper = modelHelper;

    }

    //    浏览记录
    @Override
    public void findBrowsingHistoryByUserId( String user_id, int pageSize, int pageNo) {
        // The service call is created when the method runs. ModelAndView then routes its outcome
        // to one of the two callbacks: the BrowseLogBean on success, or the ApiException on
        // failure. user_id, pageSize and pageNo are forwarded unchanged, with no range or null
        // check here.
        ModelAndView.create(view(IMyContract.BrowseLogView.class), modelHelper)
                .request(service(IMyService.class).findBrowsingHistoryByUserId(user_id, pageSize, pageNo),
                        new ViewEvent<IMyContract.BrowseLogView, BrowseLogBean>() {
                            @Override
                            public void call(IMyContract.BrowseLogView view, BrowseLogBean data) {
                                view.findBrowsingHistoryByUserIdResult(data);
                            }
                        },
                        new ViewEvent<IMyContract.BrowseLogView, ApiException>() {
                            @Override
                            public void call(IMyContract.BrowseLogView view, ApiException data) {
                                // Only the exception's message text reaches the view, not the
                                // ApiException itself.
                                view.findBrowsingHistoryByUserIdFail(data.getMessage());
                            }
                        });
    }

    //（获取用户信息）app用户-会员信息查询
    @Override
    public void findAppUserArchivesInfo(String uid) {
        // uid is forwarded unchanged, and the result goes to the same BrowseLogView type as the
        // browsing history.
        ModelAndView.create(view(IMyContract.BrowseLogView.class), modelHelper)
                .request(service(IMyService.class).findAppUserArchivesInfo(uid),
                        new ViewEvent<IMyContract.BrowseLogView, UserInfoBean>() {
                            @Override
                            public void call(IMyContract.BrowseLogView view, UserInfoBean data) {
                                view.findUserBeanSuccess(data);
                            }
                        }, new ViewEvent<IMyContract.BrowseLogView, ApiException>() {
                            @Override
                            public void call(IMyContract.BrowseLogView view, ApiException data) {
                                // Unlike the history lookup, this passes the whole ApiException,
                                // so the view can read more than the message.
                                view.findUserBeanFailed(data);
                            }
                        });
    }

    @Override
    public void findBankBrowseListByUserId(String user_id,  int pageSize, int pageNo) {
        // This targets BrowCreditLogView rather than BrowseLogView, so the result arrives at that
        // contract's onSuccess and onError instead of the history callbacks.
        ModelAndView.create(view(IMyContract.BrowCreditLogView.class),modelHelper)
                .request(service(IMyService.class).findBankBrowseListByUserId(user_id,pageSize,pageNo),
                        new ViewEvent<IMyContract.BrowCreditLogView, BrowseCreditBean>() {
                            @Override
                            public void call(IMyContract.BrowCreditLogView view, BrowseCreditBean data) {
                                view.onSuccess(data);
                            }
                        },new ViewEvent<IMyContract.BrowCreditLogView, ApiException>() {
                            @Override
                            public void call(IMyContract.BrowCreditLogView view, ApiException data) {
                                view.onError(data);
                            }
                        });
    }
}
