package com.ixdabex.moneygovernor.service;

/***
 *
 * 位置服务解析接口
 *
 */
public interface LocationBinder {

    //开始定位
    void startLocation();

    //停止定位
    void stopLocation();

}
