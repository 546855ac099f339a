/*
 * Loads product list pages and the user's archive record for the product list screen. Each method
 * sends one request through ModelAndView with the view from view(ProductListContract.View.class)
 * and the injected modelHelper, and the two requests are independent of each other. Results go to
 * onListResult or onUpdateUserInfoSuccess, failures to onFail or onUpdateUserInfoFailed.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.service.IProductListSerice;
import com.ixdabex.moneygovernor.ui.product.contract.ProductListContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class ProductListPresenter extends QuickPresenter implements ProductListContract.Presenter {
    private ModelHelper modelHelper;
    @Inject
    public ProductListPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper=modelHelper;
    }

    @Override
    public void getProuctCategpryPage(long id,int pageNo,int pageSize, String cityCode) {

        // MyApp.getInstance().getPutaway() is read at call time and sent as the first service
        // argument, ahead of id, pageNo, pageSize and cityCode, which pass unchanged; a failure
        // hands the whole ApiException to onFail.
        ModelAndView.create(view(ProductListContract.View.class),modelHelper)
                .request(service(IProductListSerice.class).getProuctCategpryPage(
                        MyApp.getInstance().getPutaway(),id,pageNo,pageSize,cityCode)
                , (ProductListContract.View view, MarketListBean bean)->view.onListResult(bean) ,
                        (ProductListContract.View view1, ApiException e)->view1.onFail(e));

    }

    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // This uses IPersonCenterService; the failure callback ignores the exception entirely, so
        // onUpdateUserInfoFailed learns nothing about the cause.
        ModelAndView.create(view(ProductListContract.View.class),modelHelper).request(
                service(IPersonCenterService.class).findAppUserArchivesInfo(user_id),
                (ProductListContract.View view1,UserInfoBean bean) -> {
                    view1.onUpdateUserInfoSuccess(bean);
                },
                (ProductListContract.View view1,ApiException code) -> {
                    view1.onUpdateUserInfoFailed();
                });
    }
}
