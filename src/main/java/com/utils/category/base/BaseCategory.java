/*
 * Launches the Moxie SDK import flow from an activity and turns its callback codes into calls on a
 * MoXieRequestListener. The callback closes the SDK page for codes -1, 2, 1, 0, -3, -2 and -4.
 * Code 1 reports success with the task type, and codes 0, -3, -2 and -4 report a failure message.
 * Null data or any other code returns false without closing the page. SDK errors always reach the
 * listener, and error code 1 also shows an inflated error view whose tap closes the page.
 */
package com.utils.category.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.utils.R;

public abstract class BaseCategory {

    /**
     * The listener is used without a null check for codes 1, 0, -3, -2, -4 and in every onError,
     * so it must be non-null. An exception thrown synchronously by start is printed and swallowed,
     * and the caller then gets no listener callback at all.
     */
    protected void startCategoryView(final Activity context, MxParam mxParam, final MoXieRequestListener listener) {
        try {
            MoxieSDK.getInstance().start(context, mxParam, new MoxieCallBack() {
                @Override
                public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {

                    //判断返回值是否为空
                    if (moxieCallBackData != null) {

                        //获取返回码
                        switch (moxieCallBackData.getCode()) {

                            // Codes -1 and 2 only close the page; the listener is not notified.
                            case -1:
                            case 2:
                                //关闭魔蝎的页面
                                moxieContext.finish();
                                return true;

                            //任务成功
                            case 1:
                                listener.onSuccess(moxieCallBackData.getTaskType());
                                //关闭魔蝎的页面
                                moxieContext.finish();
                                return true;

                            //导入失败
                            case 0:
                                listener.onFailed("导入数据失败");
                                moxieContext.finish();
                                return true;

                            //魔蝎服务异常
                            case -3:
                                listener.onFailed("导入失败(魔蝎数据服务异常)");
                                //关闭魔蝎的页面
                                moxieContext.finish();
                                return true;

                            case -2:
                                listener.onFailed("导入失败(平台方服务问题)");
                                moxieContext.finish();
                                return true;

                            case -4:
                                // The SDK's own message is placed inside the failure text, so a
                                // message "X" is reported as "导入失败(X)".
                                listener.onFailed("导入失败(" + moxieCallBackData.getMessage() + ")");
                                moxieContext.finish();
                                return true;

                            // For unlisted codes, as for null callback data, the method falls
                            // through to return false and does not finish the Moxie context.
                            default:
                                break;
                        }
                    }
                    return false;
                }

                @Override
                public boolean onError(MoxieContext moxieContext, int errorCode, Throwable throwable) {
                    // The listener hears about every error code before the handling branch is
                    // chosen.
                    listener.onError(errorCode);
                    // Only error code 1 gets the custom error view and returns true; any other
                    // code defers to MoxieCallBack's default onError result.
                    if (errorCode == 1) {
                        moxieContext.addView(getMoXieErrorView(context, moxieContext));
                        return true;
                    } else {
                        return super.onError(moxieContext, errorCode, throwable);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates R.layout.moxie_error without a parent; a tap on the ll_error child finishes the
     * Moxie context, which closes the SDK page.
     */
    private View getMoXieErrorView(final Context context, final MoxieContext moxieContext) {
        View view = LayoutInflater.from(context).inflate(R.layout.moxie_error, null);
        view.findViewById(R.id.ll_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moxieContext.finish();
            }
        });
        return view;
    }
}
