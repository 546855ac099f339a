/*
 * Bound service that wraps an AMap location client configured for single fixes. onCreate builds
 * the binder and its client, onBind hands the binder to clients, who drive it through
 * LocationBinder's startLocation and stopLocation; each result reaches onLocationChanged and goes
 * on to LocationSubject. onDestroy stops and then releases the client.
 */
package com.ixdabex.moneygovernor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdabex.moneygovernor.comment.LocationSubject;

/**
 *
 * 定位服务
 */
public class LocationService extends Service {
    /**
     * Set in onCreate, which runs before onBind and onDestroy, so neither of them sees it null.
     */
    private BinderImpl binder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new BinderImpl(this);
    }

    @Override
    public void onDestroy() {
        binder.mLocationClient.stopLocation();
        binder.mLocationClient.onDestroy();
        super.onDestroy();
    }

    private static class BinderImpl extends Binder implements LocationBinder,
        AMapLocationListener {

        //声明AMapLocationClient类对象
        private AMapLocationClient mLocationClient;

        /**
         * Once-location makes each startLocation call produce one result; the network request
         * times out after 3000 ms, that is 3 seconds.
         */
        private BinderImpl(Context context) {
            //声明AMapLocationClient类对象, 初始化定位
            mLocationClient = new AMapLocationClient(context);
            //声明AMapLocationClientOption对象, 初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位次数, 为单次定位
            mLocationOption.setOnceLocation(true);
            //设置访问网络超时时间, 单位毫秒
            mLocationOption.setHttpTimeOut(3000L);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }

        @Override
        public void startLocation(){
            //启动定位
            mLocationClient.startLocation();
        }

        @Override
        public void stopLocation(){
            //停止定位
            mLocationClient.stopLocation();
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every callback is forwarded, failed fixes with an error code included, so observers
            // must check the result themselves.
            LocationSubject.notifyObserver(aMapLocation);
        }
    }
}
