/*
 * Connects a product-detail and loan-application view to remote services, and starts MoXie
 * verification flows. The remote services cover product lookup, browsing-history logging, Zmxy
 * authorisation, progress updates, fee calculation and loan-order submission. Each remote call is
 * built the same way: ModelAndView.create wraps the framework view and modelHelper, then request
 * takes a service call plus a success ViewEvent and a failure ViewEvent, each forwarding to a
 * FullFlowView callback. applyLoanOrderInfo reads the view field set by setView, so setView must
 * run before it; the other request methods route results through view(...) instead. MoXie
 * verification reports back only through the AuthenCallBack passed to doMoXieVerify.
 */
package com.ixdabex.moneygovernor.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.OneProjectUserBean;
import com.ixdabex.moneygovernor.bean.PostOrderInfoBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.ui.me.contract.ProductContract;
import com.ixdabex.moneygovernor.utils.AppUtil;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.utils.MoXieHelper;
import com.utils.category.base.MoXieRequestListener;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * Holds two routes to the view: the field set by setView, which applyLoanOrderInfo reads directly,
 * and view(FullFlowView.class), which every ModelAndView receives and which is the instance handed
 * to each ViewEvent.
 */
public class FullFlowPresenter extends QuickPresenter implements ProductContract.IFullDetailsPresenter {

    /**
     * Kept besides being passed to super because every ModelAndView.create call in this class
     * needs it as its second argument.
     */
    private ModelHelper modelHelper;
    /**
     * Null until setView is called; read only by applyLoanOrderInfo, for the min and max amounts
     * and showToastMsg.
     */
    private ProductContract.FullFlowView view;

    /**
     * Injection constructor; the generated factory calls it with a ModelHelper from its provider
     * and then runs member injection on the result.
     */
    @Inject
    public FullFlowPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    public void setView(ProductContract.FullFlowView view) {
        this.view = view;
    }

    @Override
    public void findProductInfoDetailsById(long id, int type, String userId) {
        // The id, type and userId go to the service unchanged; success hands the ProductBean to
        // onResult and failure hands the whole ApiException to onFailed.
        ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                .request(service(IProductDetailsService.class).findProductInfoDetailsById(id, type, userId),
                        new ViewEvent<ProductContract.FullFlowView, ProductBean>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ProductBean data) {
                                view.onResult(data);
                            }
                        },
                        new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ApiException data) {
                                view.onFailed(data);
                            }
                        });
    }

    @Override
    public void insertBrowsingHistory(String uid, long productId, int type) {
        // Both callbacks are empty, so the view learns nothing whether the history record succeeds
        // or fails; nothing waits on this call.
        ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                .request(service(IProductDetailsService.class).insertBrowsingHistory(uid, productId, type),
                        new ViewEvent<ProductContract.FullFlowView, String>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, String data) {
                            }
                        },
                        new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ApiException data) {
                            }
                        });
    }


    /**
     * 获取芝麻信用授权
     */
    @Override
    public void getZmxyAuthEngine(String userId) {
        // Only the exception message, not the exception itself, reaches onZmfFail.
        ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                .request(service(IAuthenService.class).getZmxyAuthEngine(userId),
                        new ViewEvent<ProductContract.FullFlowView, ZmxyBean>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ZmxyBean data) {
                                // The ZmxyBean is passed through unchanged; no field is read here.
                                view.onZmfSuccess(data);
                            }
                        },
                        new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ApiException data) {
                                view.onZmfFail(data.getMessage());
                            }
                        });

    }

    /**
     * MoXie认证
     */
    @Override
    public void doMoXieVerify(final Activity context, String title, int type, final ProductContract.AuthenCallBack requestListener) {
        // One MoXieHelper is built per call with the formal API key from resources. The options
        // disable caching and cancelling on the wait page, and set the loading text, title, title
        // colour, back and refresh icons and immersive mode. It is built before type is examined,
        // so it exists even when no branch uses it.
        final MoXieHelper moXieHelper = new MoXieHelper.Builder(context.getResources().getString(R.string.moxie_apikey_formal))
                .setCacheDisable(true)                                                                       //是否禁用数据缓存
                .setLoadingViewText("验证过程中不会浪费您任何流量\n请稍等片刻")                                           //设置加载页提示文字
                .setQuitDisable(true)                                                                        //禁用等待页面点击取消按钮
                .setLeftNormalImgResId(R.mipmap.icon_back)                                                  //左侧返回按钮图标
                .setLeftPressedImgResId(R.mipmap.icon_back)                                                 //左侧返回按钮按下图标
                .setTitle(title)                   //设置标题
                .setTitleColor(context.getResources().getColor(R.color.text_black))
                .setRightNormalImgResId(R.mipmap.refresh)
                .immersedEnable(true)
                .build(context);
        // type selects the verification channel; only 2 and 11 to 17 have cases, and any other
        // value leaves the switch without starting a flow or calling requestListener, so the
        // caller then receives no callback at all.
        switch (type) {
            case 2:  //手机运营商
                // Of all branches, only the phone-carrier one records a Umeng analytics event, and
                // it does so before the flow starts.
                MobclickAgent.onEvent(context, "ServiceProvider");
                // This channel alone also sends the stored name, ID card number and phone from
                // SharedHelper; a value that was never saved arrives as the getters' empty
                // default.
                moXieHelper.verifyPhoneService(getUid(context), getName(context), getIDCard(context), getMobile(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // requestListener may be null, and every callback in every branch checks
                        // it first, so a null listener simply gets no notifications. On success
                        // the MoXie result string is dropped and the listener gets the
                        // verify_success_post resource text instead.
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            // The failure reason from MoXie is passed on unchanged.
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            // The error code is forwarded as-is, with no translation to a message.
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;

            case 11:  //支付宝
                // Channels 11 to 17 send only the stored user id; their three callbacks map to the
                // listener exactly as in the phone-carrier branch.
                moXieHelper.verifyAlipay(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;

            case 12:  //淘宝
                moXieHelper.verifyTaoBao(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;

            case 13:  //京东
                moXieHelper.verifyJingDong(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;

            case 14:  //信用卡邮箱
                moXieHelper.verifyEmail(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;
            case 15:  // 网银
                moXieHelper.verifyOnlineBank(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;
            case 16:  //个人社保
                moXieHelper.verifySecurity(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;
            case 17:  //公积金
                moXieHelper.verifyFund(getUid(context), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (null != requestListener) {
                            requestListener.onAuthenSuccess(context.getString(R.string.verify_success_post));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        if (null != requestListener) {
                            requestListener.onAuthenFailed(reason);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (null != requestListener) {
                            requestListener.onAuthenError(errorCode);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void updateAppInfoProgress(String user_id, int type) {
        // The returned OneProjectUserBean goes to updataInfoprogress; a failure is only written to
        // the log under the tag Message, and the view is not told.
        ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                .request(service(IAuthenService.class).updateAppInfoProgress(user_id, type),
                        new ViewEvent<ProductContract.FullFlowView, OneProjectUserBean>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, OneProjectUserBean data) {
                                view.updataInfoprogress(data);
                            }
                        },
                        new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ApiException data) {
                                Log.i("Message", "call: " + data.getMessage());
                            }
                        });
    }

    @Override
    public void computeMoney(String userId, long productId, String loan_money, String loan_term, String unit) {
        // The amount, term and unit go to the server as the strings received, with none of the
        // local parsing or range checks that applyLoanOrderInfo does; the result or the whole
        // ApiException goes to the matching view callback.
        ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                .request(service(IAuthenService.class).computeMoney(userId, productId, loan_money, loan_term, unit),
                        new ViewEvent<ProductContract.FullFlowView, ReferenceFeesBean>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ReferenceFeesBean data) {
                                view.onComputeMoneySuccess(data);
                            }
                        },
                        new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                            @Override
                            public void call(ProductContract.FullFlowView view, ApiException data) {
                                view.onComputeMoneyFailed(data);
                            }
                        });
    }

    @Override
    public void applyLoanOrderInfo(Context mContext, String userId, long productId,
                                   String loan_money, String loan_term, String term_unit,
                                   String loan_rate) {

        // info holds the steps this product demands and uInfo the steps the user has completed,
        // each tested per step with AppUtil.checkInfoProgress; a key that was never stored reads
        // as -1.
        int info = SharedHelper.getInt(mContext, "productInfoProgress", -1);
        int uInfo = SharedHelper.getInt(mContext, "productUInfoProgress", -1);

        // Each check either toasts and stops or falls through, so only the first problem is shown:
        // with both amount and term blank, the user sees only the amount message.
        if (TextUtils.isEmpty(loan_money)) {
            Utils.showToast(mContext, "请填写借款金额");
        } else if (TextUtils.isEmpty(loan_term)) {
            Utils.showToast(mContext, "请选择借款期限");
        } else if (TextUtils.isEmpty(view.getMaxMoney()) || TextUtils.isEmpty(view.getMinMoney()) || TextUtils.isEmpty(loan_money)) {

        } else {
            double mo;
            // A non-numeric amount such as "12a" throws NumberFormatException here and is reported
            // as a wrong amount, ending the method before any request.
            try {
                mo = Double.valueOf(loan_money);
            } catch (NumberFormatException e) {
                Utils.showToast(mContext, "请填写正确的借款金额");
                return;
            }
            double max = Double.valueOf(view.getMaxMoney());
            double min = Double.valueOf(view.getMinMoney());
            // Both bounds are inclusive. With min 500 and max 5000, an amount of 5000 passes,
            // 5000.01 is too high and 499 too low; the limit is shown as a double, so the toast
            // reads 5000.0.
            if (mo > max) {
                Utils.showToast(mContext, "最高借款金额为" + max);
            } else if (mo < min) {
                Utils.showToast(mContext, "最低借款金额为" + min);
            } else if (TextUtils.isEmpty(term_unit) || TextUtils.isEmpty(loan_rate) ||
                    TextUtils.isEmpty(loan_term) || productId <= 0) {
                // Reached only for amounts in range; a blank term unit, rate or term, or a
                // productId of zero or below, makes the user pick another product.
                Utils.showToast(mContext, "此产品已脱离组织，请选择其他产品！");
            } else {
                // 基本信息
                if (AppUtil.checkInfoProgress(3, info)) {
                    // Steps are checked in the order 3, 4, 2, 5, 6, 11, 12, 14, 13, 17, 15, 16. The
                    // first step that is demanded but not met decides the toast, so changing the
                    // order changes which message the user sees.
                    boolean baseInfoFlag = AppUtil.checkInfoProgress(3, uInfo);
                    // A failed step shows its toast and returns at once, so no later step is
                    // checked and no order request is sent.
                    if (!baseInfoFlag) {
                        Utils.showToast(mContext, "请认证基本信息");
                        return;
                    }
                }
                // 芝麻分
                if (AppUtil.checkInfoProgress(4, info)) {
                    // Every step block has the same shape: a step is enforced only when the
                    // product's info demands it, so a step the product does not require never
                    // blocks submission even if the user has not done it.
                    boolean score = AppUtil.checkInfoProgress(4, uInfo);
                    if (!score) {
                        Utils.showToast(mContext, "请认证芝麻信用");
                        return;
                    }
                }
                // 手机运营商
                if (AppUtil.checkInfoProgress(2, info)) {
                    boolean carrier = AppUtil.checkInfoProgress(2, uInfo);
                    if (!carrier) {
                        Utils.showToast(mContext, "请认证手机运营商");
                        return;
                    }
                }
                // 人脸识别
                if (AppUtil.checkInfoProgress(5, info)) {
                    boolean face = AppUtil.checkInfoProgress(5, uInfo);
                    if (!face) {
                        Utils.showToast(mContext, "请进行人脸识别");
                        return;
                    }
                }
                // 通讯录
                if (AppUtil.checkInfoProgress(6, info)) {
                    boolean address = AppUtil.checkInfoProgress(6, uInfo);
                    if (!address) {
                        Utils.showToast(mContext, "请进行联系人认证");
                        return;
                    }
                }
                // 支付宝
                if (AppUtil.checkInfoProgress(11, info)) {
                    boolean zfb = AppUtil.checkInfoProgress(11, uInfo);
                    if (!zfb) {
                        Utils.showToast(mContext, "请进行支付宝认证");
                        return;
                    }
                }
                // 淘宝
                if (AppUtil.checkInfoProgress(12, info)) {
                    boolean tb = AppUtil.checkInfoProgress(12, uInfo);
                    if (!tb) {
                        Utils.showToast(mContext, "请进行淘宝认证");
                        return;
                    }
                }
                // 信用卡账单
                if (AppUtil.checkInfoProgress(14, info)) {
                    boolean xyk = AppUtil.checkInfoProgress(14, uInfo);
                    if (!xyk) {
                        Utils.showToast(mContext, "请认证信用卡账单");
                        return;
                    }
                }
                // 京东
                if (AppUtil.checkInfoProgress(13, info)) {
                    boolean jd = AppUtil.checkInfoProgress(13, uInfo);
                    if (!jd) {
                        Utils.showToast(mContext, "请进行京东认证");
                        return;
                    }
                }
                // 公积金
                if (AppUtil.checkInfoProgress(17, info)) {
                    boolean gjj = AppUtil.checkInfoProgress(17, uInfo);
                    if (!gjj) {
                        Utils.showToast(mContext, "请进行公积金认证");
                        return;
                    }
                }
                // 网银
                if (AppUtil.checkInfoProgress(15, info)) {
                    boolean bank = AppUtil.checkInfoProgress(15, uInfo);
                    if (!bank) {
                        Utils.showToast(mContext, "请进行网银认证");
                        return;
                    }
                }
                // 社保
                if (AppUtil.checkInfoProgress(16, info)) {
                    boolean sb = AppUtil.checkInfoProgress(16, uInfo);
                    if (!sb) {
                        Utils.showToast(mContext, "请进行社保认证");
                        return;
                    }
                }

                // Reached only after every demanded step passed; this call goes to the field view,
                // not the framework view used by the request below.
                view.showToastMsg("");
                // The raw form strings are sent, not the parsed amount; success passes the
                // PostOrderInfoBean to applyLoanOrderInfoSuccess, and failure passes the whole
                // ApiException to applyLoanOrderInfoFailed.
                ModelAndView.create(view(ProductContract.FullFlowView.class), modelHelper)
                        .request(service(IAuthenService.class).applyLoanOrderInfo(userId, productId,
                                loan_money, loan_term, term_unit, loan_rate),
                                new ViewEvent<ProductContract.FullFlowView, PostOrderInfoBean>() {
                                    @Override
                                    public void call(ProductContract.FullFlowView view, PostOrderInfoBean data) {
                                        view.applyLoanOrderInfoSuccess(data);
                                    }
                                },
                                new ViewEvent<ProductContract.FullFlowView, ApiException>() {
                                    @Override
                                    public void call(ProductContract.FullFlowView view, ApiException data) {
                                        view.applyLoanOrderInfoFailed(data);
                                    }
                                });
            }
        }

    }

    /**
     * These four getters read stored profile values from SharedHelper with an empty-string
     * default, so a missing key never yields null.
     */
    private String getIDCard(Activity context) {
        return SharedHelper.getString(context, "IdCard", "");
    }

    private String getName(Activity context) {
        return SharedHelper.getString(context, "name", "");
    }

    private String getMobile(Activity context) {
        return SharedHelper.getString(context, "phone", "");
    }

    /**
     * This user id is sent to every MoXie channel in doMoXieVerify.
     */
    private String getUid(Activity context) {
        return SharedHelper.getString(context, "user_id", "");
    }
}
