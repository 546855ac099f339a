package com.ixdabex.moneygovernor.ui.message;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.MessageListBean;

import me.melrenor.quickcore.util.ApiException;

/**
  * 消息中心
  */

public interface MessageContract {
    /**
     * View side of the message center: it supplies the user id and paging values, and receives the
     * result of each request.
     */
    interface  View {
        String  getUserId_2();

        int    getPageNo();
        int getPageSize();

        void  onSuccess(MessageListBean messageListBean);
        void onFail(String message);

        void onDetailsSuccess();

        void  onDetailsFail(String message);

        void onMsgSuccess(FindOrderNumsBean bean);

        void oneKeySuccess();

        void oneKeyFail(String message);

        void  onMsgFail(ApiException  exception);
    }
    /**
     * Requests the message-center presenter handles; each one reports back through the matching
     * View callbacks.
     */
    interface MsgPresenter {

        void  findUserMsgPageList(Context context,int pageNo,String userId,int pageSize);

        void finMsgInfoById(String userId, long id);

        void findwaitToReadMsgByid(long id);

        void onekeyReadMsg(String userId);
        void  getActivityMessage(String userId,int pageNo,int pageSize);
    }
}
