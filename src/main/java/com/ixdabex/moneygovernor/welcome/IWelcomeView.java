/*
 * Callbacks a welcome-screen view receives: the outcome of uploading the app-open record, the ad
 * list and the result of the launch check.
 */
package com.ixdabex.moneygovernor.welcome;

import com.ixdabex.moneygovernor.bean.AdBean;
import com.ixdabex.moneygovernor.bean.CheckBean;

import java.util.List;

public interface IWelcomeView {

    void onRecordSuccess(String object);

    void onRecordFail(String meg);

    //获取广告成功
    void onAdImgSuccess(List<AdBean.DataBean> data);

    //检查结果回调
    void onCheck(CheckBean data);
}
