package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.HomeBean;
import com.ixdabex.moneygovernor.service.IMainService;
import com.ixdabex.moneygovernor.ui.host.MainContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * Presenter of the main host screen: the navigation links and the in-app log, through
 * IMainService.
 */
public class MainPresenter extends QuickPresenter implements MainContract.Presenter {
    private ModelHelper modelHelper;

    @Inject
    public MainPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void findHomeAvigation() {
        // A failure is reported as no data for the first position.
        ModelAndView.create(view(MainContract.View.class), modelHelper)
                .request(service(IMainService.class).findHomeAvigation(), new ViewEvent<MainContract.View, HomeBean>() {
                    @Override
                    public void call(MainContract.View view, HomeBean data) {
                        view.onResult(data);
                    }
                }, new ViewEvent<MainContract.View, ApiException>() {
                    @Override
                    public void call(MainContract.View view, ApiException data) {
                        view.onNoData(0);
                    }
                });
    }

    /**
     * installedApps is sent as pramMap.
     */
    @Override
    public void addlogUserInAppList(String userId, String installedApps) {
        ModelAndView.create(view(MainContract.View.class), modelHelper)
                .request(service(IMainService.class).addlogUserInAppList(userId, installedApps), new ViewEvent<MainContract.View, String>() {
                    @Override
                    public void call(MainContract.View view, String data) {
                        view.postAppSuccess(data);
                    }
                }, new ViewEvent<MainContract.View, ApiException>() {
                    @Override
                    public void call(MainContract.View view, ApiException data) {
                        view.postAppUnSuccess(data);
                    }
                });
    }
}
