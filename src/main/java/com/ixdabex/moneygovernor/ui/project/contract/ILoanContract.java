/*
 * Declares two presenter and view pairs for loan material. The first sends a basic info form as
 * one call of seventeen strings after a Context. The second sends ID card and face images as File
 * objects and queries a face result. The basic info view reports failure with an ApiException
 * while the ID card view reports it with a String, so callers handle the two differently.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.FaceAddEngineBean;
import com.ixdabex.moneygovernor.bean.IDCardAccreditationBean;
import com.ixdabex.moneygovernor.bean.QueryFaceBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.io.File;

import me.melrenor.quickcore.util.ApiException;

/**
 * 借款资料: 基本信息与身份证认证
 */
public interface ILoanContract {

    interface LoanBaseInfoPresenter {
        /**
         * Argument order must match the declaration exactly, as every value after the Context is a
         * plain string.
         */
        void postUserBasicInfo(Context context, String user_id, String real_name, String id_card_no, String city_address,
                               String city_code, String edu_level, String marital_status, String is_paid_social_security,
                               String car_status, String social_identity, String life, String flow, String career,
                               String housing, String corporate_name, String corporate_address, String corporate_code);
    }

    interface LoanBaseInfoView {
        String getUserId_2();

        String getIdNo();

        String getName();

        void onSuccess(UserInfoBean data);

        void onFailed(ApiException data);

        void showProgress();
    }

    interface IDCardPresenter {
        /**
         * delta is passed as a String alongside the face image File.
         */
        void startFaceVideo(String user_id, String delta, File image_best);

        void postIDCardCertification(String user_id, File id_card_front, File id_card_back, File face_card_photo);

        void postQueryFaceVideo(String user_id);
    }

    interface IDCardAccreditationView {
        void onFaceEngineSuccess(FaceAddEngineBean data);

        void onFaceEngineFailed(String msg);

        void onIDCardCertificationSuccess(IDCardAccreditationBean data);

        void onIDCardCertificationFail(String msg);

        void onQueryFaceSuccess(QueryFaceBean data);

        void onQueryFaceFail(String msg);
    }
}
