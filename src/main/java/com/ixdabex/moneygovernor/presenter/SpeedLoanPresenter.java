/*
 * Loads pages of loan market data and user archive info for the speed loan screen and reports them
 * to SpeedContract.SpeedLoanView. Each method binds the view and modelHelper through
 * ModelAndView.create. It then passes request a HostService or IPersonCenterService call, plus a
 * success ViewEvent and a failure ViewEvent. Both market queries deliver through the same pair of
 * view callbacks, onMarketList and onMarketError. Every failure callback here hands the whole
 * ApiException to the view, not just its message.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.HostService;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.host.SpeedContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class SpeedLoanPresenter extends QuickPresenter implements SpeedContract.Presenter{
    /**
     * Also passed to the superclass; needed by every ModelAndView.create call below.
     */
    private ModelHelper modelHelper;

    @Inject
    public SpeedLoanPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;

    }

    /**
     * 获取全流程极速贷数据
     * @param pageNo
     * @param pageSize
     */
    @Override
    public void getAllWholeProcessByCid(int pageNo, int pageSize,String cityCode) {
        // pageNo, pageSize and cityCode are passed through unchanged, with no range check here.
        // Results share onMarketList and onMarketError with findRegionPager, so the callback alone
        // does not show which request answered.
        ModelAndView.create(view(SpeedContract.SpeedLoanView.class), modelHelper)
                .request(service(HostService.class).getAllWholeProcessByCid(pageNo, pageSize,cityCode), new ViewEvent<SpeedContract.SpeedLoanView, MarketListBean>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, MarketListBean data) {
                     // The whole MarketListBean is forwarded, and the view is left to unpack it.
                     view.onMarketList(data);
                    }
                }, new ViewEvent<SpeedContract.SpeedLoanView, ApiException>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, ApiException data) {
                        view.onMarketError(data);
                    }
                });

    }
    /**
     * 获取极速贷数据
     * @param pageNo
     * @param pageSize
     */
    @Override
    public void findRegionPager(int pageNo, int pageSize,String cityCode) {
        // Takes the same arguments and uses the same view callbacks as getAllWholeProcessByCid;
        // only the HostService method differs.
        ModelAndView.create(view(SpeedContract.SpeedLoanView.class), modelHelper)
                .request(service(HostService.class).findRegionPager(pageNo, pageSize,cityCode), new ViewEvent<SpeedContract.SpeedLoanView, MarketListBean>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, MarketListBean data) {
                        view.onMarketList(data);
                    }
                }, new ViewEvent<SpeedContract.SpeedLoanView, ApiException>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, ApiException data) {
                        view.onMarketError(data);
                    }
                });

    }
    /**
     * 获取用户详细信息
     * @param user_id
     */
    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // The failure callback passes the ApiException itself, so the view can read its message or
        // any other detail it carries.
        ModelAndView.create(view(SpeedContract.SpeedLoanView.class), modelHelper)
                .request(service(IPersonCenterService.class).findAppUserArchivesInfo(user_id), new ViewEvent<SpeedContract.SpeedLoanView, UserInfoBean>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, UserInfoBean data) {
                     view.onUpdateUserInfoSuccess(data);
                    }
                }, new ViewEvent<SpeedContract.SpeedLoanView, ApiException>() {
                    @Override
                    public void call(SpeedContract.SpeedLoanView view, ApiException data) {
                      view.onUpdateUserInfoFailed(data);
                    }
                });
    }
}
