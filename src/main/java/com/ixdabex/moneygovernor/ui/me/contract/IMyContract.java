/*
 * Groups the view and presenter interfaces for the user's own pages: profile and order counts,
 * browsing history, the credit browse log and feedback. Presenters take a user id plus paging or
 * content arguments. Views get a bean on success and a message or ApiException on failure.
 * BrowCreditLogView also supplies the user id and paging values, and its implementing fragment
 * passes those getters' values into findBankBrowseListByUserId.
 */
package com.ixdabex.moneygovernor.ui.me.contract;

import com.ixdabex.moneygovernor.bean.BrowseCreditBean;
import com.ixdabex.moneygovernor.bean.BrowseLogBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.io.File;

import me.melrenor.quickcore.util.ApiException;

public interface IMyContract {

    interface MyView {
        void onSuccess(UserInfoBean data);

        void onFail(String msg);

        void findOrderNumsSuccess(FindOrderNumsBean data);


        /**
         * Unlike onFail, this failure callback carries no message or exception.
         */
        void findOrderNumsFail();
    }

    interface MyPresente {
        void findAppUserArchivesInfo(String userId);

        void findOrderNums(String userId);
    }

    interface BrowseLogView {

        /**
         * 获取浏览记录成功
         *
         * @param data 浏览记录实体类
         */
        void findBrowsingHistoryByUserIdResult(BrowseLogBean data);

        /**
         * 获取浏览记录失败
         *
         * @param msg 错误提示
         */
        void findBrowsingHistoryByUserIdFail(String msg);


        void findUserBeanSuccess(UserInfoBean data);

        /**
         * This failure gets the ApiException itself rather than a message string.
         */
        void findUserBeanFailed(ApiException msg);
    }

    interface BrowseLogPresenter {

        /**
         * Takes page size first, then page number, the same order as findBankBrowseListByUserId.
         */
        void findBrowsingHistoryByUserId(String userId, int pageSize, int pageNo);

        /**
         * Parameter order is page size first, then page number.
         */
        void findBankBrowseListByUserId(String userId, int pageSize, int pageNo);

        void findAppUserArchivesInfo(String user_id);
    }

    interface BrowCreditLogView {

        /***
         * 获取用户ID
         */
        String getUserId();

        /**
         * 获取分页参数
         */
        int getPageSize();

        /***
         * 获取分页参数
         */
        int getPageNo();

        void onError(ApiException e);

        /**
         * 请求成功
         */
        void onSuccess(BrowseCreditBean e);
    }

    interface FeedBackView {
        void postFeedBackResult(String status);

        void postFeedBackFail(String msg);
    }

    interface FeedBackPresenter {
        /**
         * Up to four attachments go as separate File parameters rather than a list.
         */
        void postFeedBack(String userId, String feedbackContent, File file1, File file2, File file3, File file4);
    }

}
