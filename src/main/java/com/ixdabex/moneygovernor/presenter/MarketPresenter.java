/*
 * Loads the market screen's data: occupation tags, screening popup options, a filtered and paged
 * product list, and the user's profile, each through an injected service. Each method sends one
 * request through ModelAndView, routing success to a matching view callback and failure to a
 * matching error callback. The error callbacks ignore the ApiException, so the view learns only
 * that a request failed, not why. No state is kept between calls beyond the ModelHelper.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MarketTagBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IMarketService;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.host.MarketContract;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class MarketPresenter extends QuickPresenter implements MarketContract.Presenter {

    /**
     * Passed to every ModelAndView.create call together with the market view.
     */
    private ModelHelper modelHelper;

    @Inject
    public MarketPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * The tag list from findOccupationList goes straight to onTagResult without filtering; a
     * failure only triggers onTagError.
     */
    @Override
    public void getMarketTag() {
        ModelAndView.create(view(MarketContract.View.class), modelHelper)
                .request(service(IMarketService.class).findOccupationList(),
                        new ViewEvent<MarketContract.View, List<MarketTagBean>>() {
                            @Override
                            public void call(MarketContract.View view, List<MarketTagBean> data) {
                                view.onTagResult(data);
                            }
                        },
                        new ViewEvent<MarketContract.View, ApiException>() {
                            @Override
                            public void call(MarketContract.View view, ApiException data) {
                                view.onTagError();
                            }
                        });

    }

    /**
     * The fixed argument 2 is sent unchanged on every call, so callers cannot vary it.
     */
    @Override
    public void findScreeningList() {
        ModelAndView.create(view(MarketContract.View.class), modelHelper)
                .request(service(IMarketService.class).findScreeningList(2),
                        new ViewEvent<MarketContract.View, List<MarketPopupBean>>() {
                            @Override
                            public void call(MarketContract.View view, List<MarketPopupBean> data) {
                                view.onPopupResult(data);
                            }
                        },
                        new ViewEvent<MarketContract.View, ApiException>() {
                            @Override
                            public void call(MarketContract.View view, ApiException data) {
                                view.onPopupError();
                            }
                        });

    }

    /**
     * Puts the app-wide putaway value from MyApp in front of the caller's filters. The other
     * arguments keep their order, and paging depends entirely on the caller's pageNo and pageSize.
     */
    @Override
    public void findProductByLimitDeadlineOrderCondition(String condition, long occupationId, String limit, String deadline, int pageSize, int pageNo, String cityCode) {
        ModelAndView.create(view(MarketContract.View.class), modelHelper)
                .request(service(IMarketService.class).findProductByLimitDeadlineOrderCondition(MyApp.getInstance().getPutaway(), condition, occupationId, limit, deadline, pageSize, pageNo, cityCode),
                        new ViewEvent<MarketContract.View, MarketListBean>() {
                            @Override
                            public void call(MarketContract.View view, MarketListBean data) {
                                view.onMarketList(data);
                            }
                        },
                        new ViewEvent<MarketContract.View, ApiException>() {
                            @Override
                            public void call(MarketContract.View view, ApiException data) {
                                view.onMarketListError();
                            }
                        });


    }

    /**
     * Uses the personal-center service rather than the market service, but still reports to the
     * market view through onUpdateUserInfoSuccess or onUpdateUserInfoFailed.
     */
    @Override
    public void findAppUserArchivesInfo(String user_id) {
        ModelAndView.create(view(MarketContract.View.class), modelHelper)
                .request(service(IPersonCenterService.class).findAppUserArchivesInfo(user_id),
                        new ViewEvent<MarketContract.View, UserInfoBean>() {
                            @Override
                            public void call(MarketContract.View view, UserInfoBean data) {
                                view.onUpdateUserInfoSuccess(data);
                            }
                        },
                        new ViewEvent<MarketContract.View, ApiException>() {
                            @Override
                            public void call(MarketContract.View view, ApiException data) {
                                view.onUpdateUserInfoFailed();
                            }
                        });
    }
}
