package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 修改用户地区
 */
public class AddressPresenter extends QuickPresenter implements IPersonCenterContract.modifyUserCityPresenter {

    private ModelHelper modelHelper;

    @Inject
    public AddressPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * AddressActivity passes (city, address, userId, cityCode), the order the service takes.
     */
    @Override
    public void modifyUserCity(String city, String address, String userId, String cityCode) {
        ModelAndView.create(view(IPersonCenterContract.IAddressView.class), modelHelper)
                .request(service(IPersonCenterService.class).modifyUserCity(city, address, userId, cityCode),
                        new ViewEvent<IPersonCenterContract.IAddressView, String>() {
                            @Override
                            public void call(IPersonCenterContract.IAddressView view, String data) {
                                view.onSuccess();
                            }
                        }, new ViewEvent<IPersonCenterContract.IAddressView, ApiException>() {
                            @Override
                            public void call(IPersonCenterContract.IAddressView view, ApiException data) {
                                view.onFail(data.getMessage());
                            }
                        });
    }
}
