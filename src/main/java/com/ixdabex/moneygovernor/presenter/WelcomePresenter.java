/*
 * Drives the welcome screen's startup requests: reporting an app-open record, loading
 * advertisement images, and checking review status for an ID and app version. Each method binds
 * IWelcomeView and modelHelper through ModelAndView.create and passes an IWelcomeService call to
 * request. Only finPutWay supplies a failure ViewEvent, and that event only writes a log entry, so
 * this class never tells the view about a failure.
 */
package com.ixdabex.moneygovernor.presenter;

import android.util.Log;

import com.ixdabex.moneygovernor.bean.AdBean;
import com.ixdabex.moneygovernor.bean.CheckBean;
import com.ixdabex.moneygovernor.welcome.IWelcomeView;
import com.ixdabex.moneygovernor.welcome.service.IWelcomeService;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class WelcomePresenter extends QuickPresenter {
    private ModelHelper modelHelper;
    @Inject
    public WelcomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * 上报应用启动记录
     * @param deviceName
     * @param deviceOs
     * @param network
     * @param gps
     * @param user_id
     */
    public void postAppOpenRecord(String deviceName ,
                                  String deviceOs ,
                                  String network,
                                 String gps,
                                  String user_id){
        // The success callback has an empty body, so the launch record is sent, the returned
        // String is ignored and the view is left untouched.
        ModelAndView.create(view(IWelcomeView.class)
                , modelHelper)
                .request(service(IWelcomeService.class).postAppOpenRecord(deviceName, deviceOs, network, gps, user_id)
                        , new ViewEvent<IWelcomeView, String>() {
                    @Override
                    public void call(IWelcomeView view, String data) {
                    }
                });
    }

    public void getAdvertisementImgs(){
        // Only a success event is supplied, and the ad list is forwarded exactly as received.
        ModelAndView.create(view(IWelcomeView.class)
                , modelHelper)
                .request(service(IWelcomeService.class).getAdvertisementImgs()
                        , new ViewEvent<IWelcomeView, List<AdBean.DataBean>>() {
                    @Override
                    public void call(IWelcomeView view, List<AdBean.DataBean> data) {
                        // With a null view, onAdImgSuccess is simply not called and the data is
                        // dropped.
                        if (view != null){
                            view.onAdImgSuccess(data);
                        }

                    }
                });
    }

    /**
     * 判断编号是不是审核
     * @param REVIEW_ID
     * @param APP_VERSION
     */
    public void finPutWay(String REVIEW_ID,String APP_VERSION){
        // REVIEW_ID and APP_VERSION are passed to IWelcomeService.finPutWay in that order.
        ModelAndView.create(view(IWelcomeView.class)
                , modelHelper)
                .request(service(IWelcomeService.class).finPutWay(REVIEW_ID,APP_VERSION)

                        , new ViewEvent<IWelcomeView, CheckBean>() {
                            @Override
                            public void call(IWelcomeView view, CheckBean data) {
                                if (view != null){
                                    // Logs the response code under the tag TAGSS before handing
                                    // the whole CheckBean to onCheck. When view is null, this log
                                    // line is skipped as well.
                                    Log.i("TAGSS", "call: "+data.getCode());
                                    view.onCheck(data);
                                }
                            }
                        }, new ViewEvent<IWelcomeView, ApiException>() {
                    @Override
                    public void call(IWelcomeView view, ApiException data) {
                        // On failure only the message is logged and onCheck is not called, so the
                        // view gets no answer for this request.
                        Log.i("TAGSS", "call: "+data.getMessage());
                    }
                });

    }
}
