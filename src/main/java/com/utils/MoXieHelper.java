/*
 * Wraps the MoxieSDK data-import screens behind one helper. A nested Builder takes an API key and
 * optional display settings, fills an MxParam and a title-bar builder, initialises the SDK with
 * the activity's Application, and hands the finished MxParam to a new helper. Each verify method
 * then writes a user ID and a function string, plus extra login fields for a few of them, into
 * that one shared MxParam. It passes the MxParam, the stored activity and the caller's listener to
 * the base class's startCategoryView. Nothing here resets the MxParam, so fields set by one verify
 * call stay in place for later calls on the same helper.
 */
package com.utils;

import android.app.Activity;

import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.moxie.client.model.TitleParams;
import com.utils.category.base.BaseCategory;
import com.utils.category.base.MoXieRequestListener;

import java.util.HashMap;

/**
 * 通过 MoXieHelper.Builder 设置参数后创建实例，各 verify 方法启动对应的数据导入页面
 */
public class MoXieHelper extends BaseCategory {
    /**
     * Assigned only through setDefault from Builder.build. Every verify method dereferences it, so
     * a helper has to come from the Builder, and the private constructors force that outside this
     * class.
     */
    private MxParam mxParam;
    private Activity activity;
    private MoXieHelper moXieHelper;

    private MoXieHelper() {
    }

    /**
     * Called only by Builder.build. The activity is kept for every later startCategoryView call
     * and is never cleared here.
     */
    private MoXieHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 手机运营商
     *
     * @param userId   用户ID
     * @param name
     * @param idcard
     * @param phone
     * @param callBack
     */
    public void verifyPhoneService(String userId, String name, String idcard, String phone, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        // A new map on each call replaces any earlier extend params. The other verify methods
        // never touch extend params, so these carrier values stay on the shared MxParam when those
        // methods run later.
        HashMap<String, String> extendParams = new HashMap<>();
        extendParams.put("carrier_idcard", idcard);
        extendParams.put("carrier_phone", phone);
        extendParams.put("carrier_name", name);
        extendParams.put("carrier_editable", "YES");
        mxParam.setExtendParams(extendParams);
        mxParam.setFunction("carrier");
        // User ID and function are written before this hand-off because the base class gets the
        // MxParam object itself, holding whatever values it has at this moment.
        super.startCategoryView(activity, mxParam, callBack);
    }


    /**
     * 邮箱
     *
     * @param userId
     * @param callBack
     */
    public void verifyEmail(String userId, MoXieRequestListener callBack) {
        // Sets only the user ID and function. Any login type, login version or carrier extend
        // params left by an earlier call on this helper are still sent.
        mxParam.setUserId(userId);
        mxParam.setFunction("email");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 网银
     *
     * @param userId
     * @param callBack
     */
    public void verifyOnlineBank(String userId, MoXieRequestListener callBack) {//借记卡
        mxParam.setUserId(userId);
        // Only this method sets the login type. After one call it stays on the MxParam for every
        // later verify call on this helper.
        mxParam.setLoginType("DEBITCARD");
        mxParam.setFunction("bank");
        super.startCategoryView(activity, mxParam, callBack);
    }


    /**
     * 车险
     * @param userId
     * @param callBack
     */
    public void verifyCarInsurance(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("insurance");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * QQ空间
     *
     * @param userId
     * @param callBack
     */
    public void verifyQzone(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("qq");
        super.startCategoryView(activity, mxParam, callBack);
    }


    /**
     * 支付宝
     *
     * @param userId
     * @param callBack
     */
    public void verifyAlipay(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("alipay");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 淘宝
     *
     * @param userId
     * @param callBack
     */
    public void verifyTaoBao(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("taobao");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 京东
     *
     * @param userId
     * @param callBack
     */
    public void verifyJingDong(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("jingdong");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 学信网
     *
     * @param userId
     * @param callBack
     */
    public void verifyChsi(String userId, MoXieRequestListener callBack) {//学信网
        mxParam.setUserId(userId);
        mxParam.setFunction("chsi");
        super.startCategoryView(activity, mxParam, callBack);
    }


    /**
     * 公积金
     *
     * @param userId
     * @param callBack
     */
    public void verifyFund(String userId, MoXieRequestListener callBack) {//公积金
        mxParam.setUserId(userId);
        mxParam.setFunction("fund");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 社保
     *
     * @param userId
     * @param callBack
     */
    public void verifySecurity(String userId, MoXieRequestListener callBack) {//社保
        mxParam.setUserId(userId);
        mxParam.setFunction("security");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 征信
     *
     * @param userId
     * @param callBack
     */
    public void verifyZX(String userId, MoXieRequestListener callBack) {
        mxParam.setUserId(userId);
        mxParam.setFunction("zhengxin");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 脉脉
     *
     * @param userId
     * @param callBack
     */
    public void verifyMaimai(String userId, MoXieRequestListener callBack) {//脉脉
        mxParam.setUserId(userId);
        mxParam.setFunction("maimai");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 失信人
     *
     * @param userId
     * @param callBack
     */
    public void verifyShiXinCourt(String userId, MoXieRequestListener callBack) {//失信人
        mxParam.setUserId(userId);
        mxParam.setFunction("shixincourt");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 被执行人
     *
     * @param userId
     * @param callBack
     */
    public void verifyZhiXingCourt(String userId, MoXieRequestListener callBack) {//被执行人
        mxParam.setUserId(userId);

        mxParam.setFunction("zhixingcourt");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * linkedin
     *
     * @param userId
     * @param callBack
     */
    public void verifyLinkedin(String userId, MoXieRequestListener callBack) {//linkedin
        mxParam.setUserId(userId);
        mxParam.setFunction("linkedin");
        super.startCategoryView(activity, mxParam, callBack);
    }


    /**
     * Same pattern as the other simple methods: user ID first, then the tax function, then the
     * base-class launch.
     */
    public void verifyTax(String userId, MoXieRequestListener callBack) {//tax
        mxParam.setUserId(userId);
        mxParam.setFunction("tax");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * Uses the sametrade function string. Like the other simple methods, it leaves any earlier
     * login type, login version and extend params untouched.
     */
    public void verifySameTrade(String userId, MoXieRequestListener callBack) {//sametrade
        mxParam.setUserId(userId);
        mxParam.setFunction("sametrade");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * 征信报告
     *
     * @param userId
     * @param callBack
     */
    public void verifyCreditReports(String userId, MoXieRequestListener callBack) {//征信
        mxParam.setUserId(userId);
        // Only this method sets the login version. Its function is the same zhengxin string that
        // verifyZX uses, so the two differ by this v2 field alone. A verifyZX call made afterwards
        // on the same helper still sends v2.
        mxParam.setLoginVersion("v2");
        mxParam.setFunction("zhengxin");
        super.startCategoryView(activity, mxParam, callBack);
    }

    /**
     * Stores the Builder's MxParam by reference, not as a copy. Later Builder setter calls that
     * write to mxParam still change what this helper sends.
     */
    private void setDefault(MxParam mxParam) {
        this.mxParam = mxParam;
    }

    /**
     * 初始化非必输参数
     */
    public static class Builder {

        /**
         * Created once per Builder and handed to every helper built from it. Two helpers built
         * from one Builder therefore share, and overwrite, the same parameters.
         */
        private MxParam mxParam;
        /**
         * Title-bar settings are collected here and become part of mxParam only when build runs.
         */
        private TitleParams.Builder titleParams;

        /**
         * The API key is the only required value. Every other field keeps MxParam's own defaults
         * unless a setter is called.
         */
        public Builder(String apikey) {
            mxParam = new MxParam();
            titleParams = new TitleParams.Builder();
            mxParam.setApiKey(apikey);
        }

        /**
         * 设置是否禁用缓存
         * @param cacheDisable
         * @return
         */
        public Builder setCacheDisable(boolean cacheDisable) {
            mxParam.setCacheDisable(cacheDisable ? "YES" : "cache_disbale");
            return this;
        }

        /**
         * 设置协议链接
         *
         * @param url
         * @return
         */
        public Builder setAgreementUrl(String url) {
            mxParam.setAgreementUrl(url);
            return this;
        }

        /**
         * 设置协议入口文本
         *
         * @param text
         * @return
         */
        public Builder setAgreementEntryText(String text) {
            mxParam.setAgreementEntryText(text);
            return this;
        }

        /**
         * 设置 loading 的文本
         *
         * @param text
         * @return
         */
        public Builder setLoadingViewText(String text) {
            mxParam.setLoadingViewText(text);
            return this;
        }

        /**
         * 设置是否禁止退出
         *
         * @param enable
         * @return
         */
        public Builder setQuitDisable(boolean enable) {
            // The flag is passed through unchanged, so true means quitting is disabled.
            mxParam.setQuitDisable(enable);
            return this;
        }

        /**
         * 覆盖后退按钮背景图
         *
         * @param leftNormalImgResId
         * @return
         */
        public Builder setLeftNormalImgResId(int leftNormalImgResId) {
            // Like the other title setters, this only stages a value on the TitleParams builder
            // rather than writing to mxParam directly.
            titleParams.leftNormalImgResId(leftNormalImgResId);
            return this;
        }

        /**
         * 覆盖后退按钮按下时的背景图
         *
         * @param leftPressedImgResId
         * @return
         */
        public Builder setLeftPressedImgResId(int leftPressedImgResId) {
            titleParams.leftPressedImgResId(leftPressedImgResId);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            titleParams.title(title);
            return this;
        }

        /**
         * 设置标题颜色
         *
         * @param titleColor
         * @return
         */
        public Builder setTitleColor(int titleColor) {
            titleParams.titleColor(titleColor);
            return this;
        }

        /**
         * 设置右侧按钮图片
         *
         * @param rightNormalImgResId
         * @return
         */
        public Builder setRightNormalImgResId(int rightNormalImgResId) {
            titleParams.rightNormalImgResId(rightNormalImgResId);
            return this;
        }

        /**
         * 设置右侧按钮按下时的图片
         *
         * @param rightPressImgResId
         * @return
         */
        public Builder setRightPressImgResId(int rightPressImgResId) {
            titleParams.rightPressedImgResId(rightPressImgResId);
            return this;
        }

        /**
         * 沉浸式主题
         *
         * @param enable
         * @return
         */
        public Builder immersedEnable(boolean enable) {
            titleParams.immersedEnable(enable);
            return this;
        }

        /**
         * Needs a non-null activity, because its Application is read for SDK setup. Every build
         * call initialises the SDK again before it returns the helper.
         */
        public MoXieHelper build(Activity activity) {
            MoXieHelper moXieHelper = new MoXieHelper(activity);
            MoxieSDK.init(activity.getApplication());//初始化 SDK
            // titleParams.build() runs at this point, so title setters must be called before build
            // for their values to be included.
            mxParam.setTitleParams(titleParams.build());
            moXieHelper.setDefault(mxParam);
            return moXieHelper;
        }
    }


}
