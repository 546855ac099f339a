/*
 * Drives the home screen. Each request method builds one backend call from HostService or
 * IPersonCenterService. It hands that call, with a success and a failure callback, to
 * ModelAndView, which delivers either the response payload or an ApiException to the
 * HomeContract.View that view() returns. doAuthentication works differently: it builds a
 * MoXieHelper and starts one verification flow, and that flow's listener reports to the view field
 * stored by setView, not to the view passed to request callbacks. The request methods need no call
 * order, but doAuthentication reports nothing unless setView has been given a non-null view.
 */
package com.ixdabex.moneygovernor.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ActivityBean;
import com.ixdabex.moneygovernor.bean.BannerBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.HomeFindSysBean;
import com.ixdabex.moneygovernor.bean.HomeTypeBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MoLiKaBaoBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.HostService;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.host.HomeContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.umeng.analytics.MobclickAgent;
import com.utils.MoXieHelper;
import com.utils.category.base.MoXieRequestListener;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.RespBase;

/**
 * 主页表现器
 */
public class HomePresenter extends QuickPresenter implements HomeContract.Presenter {
    /**
     * Read only by the MoXie listeners in doAuthentication, and read when a result arrives rather
     * than when the flow starts. The request callbacks get their view as a parameter instead,
     * which shadows this field inside them.
     */
    private HomeContract.View view;
    /**
     * The same helper passed to the superclass, kept here because every ModelAndView.create call
     * in this class needs it as its second argument.
     */
    private ModelHelper modelHelper;

    /**
     * Never calling this, or passing null, makes the null checks in doAuthentication drop every
     * MoXie result. It has no effect on the request methods, which take their view from view().
     */
    public void setView(HomeContract.View view) {
        this.view = view;
    }

    /**
     * Built by HomePresenter_Factory, which supplies the ModelHelper and then runs member
     * injection on the new instance.
     */
    @Inject
    public HomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * 获取轮播图
     */
    @Override
    public void getBanner() {
        // The success ViewEvent is typed on the list inside RespBase, not on RespBase itself, so
        // the callback receives the payload alone. Failures arrive separately as an ApiException
        // in the second event.
        Flowable<RespBase<List<BannerBean>>> call = service(HostService.class).getBanner();
        ModelAndView.create(view(HomeContract.View.class), modelHelper)
                .request(call,
                        new ViewEvent<HomeContract.View, List<BannerBean>>() {
                            @Override
                            public void call(HomeContract.View view, List<BannerBean> data) {
                                view.onBannerResult(data);
                            }
                        },
                        new ViewEvent<HomeContract.View, ApiException>() {
                            @Override
                            public void call(HomeContract.View view, ApiException data) {
                                // No detail from the ApiException is passed on, so the view learns
                                // only that banners failed to load, not why.
                                view.onBannerError();
                            }
                        });
    }

    /**
     * 获取产品的2级标签
     */
    @Override
    public void getProductSerchTypes() {
        Flowable<RespBase<List<HomeTypeBean>>> call = service(HostService.class).getProductSerchTypes();
        // Results go to onTypeResult, and any failure goes to onTypeError without its message.
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call, new ViewEvent<HomeContract.View, List<HomeTypeBean>>() {
            @Override
            public void call(HomeContract.View view, List<HomeTypeBean> data) {
                view.onTypeResult(data);
            }
        }, new ViewEvent<HomeContract.View, ApiException>() {
            @Override
            public void call(HomeContract.View view, ApiException data) {
                view.onTypeError();
            }
        });
    }


    /**
     * 获取产品的1级标签，始终按类型 1 查询
     */
    @Override
    public void findScreeningList(int type) {
        Flowable<RespBase<List<MarketPopupBean>>> call = service(HostService.class).findScreeningList(1);
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call,
                new ViewEvent<HomeContract.View, List<MarketPopupBean>>() {
                    @Override
                    public void call(HomeContract.View view, List<MarketPopupBean> data) {
                        view.onScreenListResult(data);
                    }
                }, new ViewEvent<HomeContract.View, ApiException>() {
                    @Override
                    public void call(HomeContract.View view, ApiException data) {
                        // A failure of the screening list reports through onTagError, not through
                        // a screen-list error method.
                        view.onTagError();
                    }
                });
    }

    /**
     * 条件查询产品的列表
     */
    @Override
    public void getProuctSercConditionPage(String serchType, int pageNo, int pageSize, String cityCode) {
        // The first query argument is read from the MyApp singleton at call time, so it follows
        // the app-wide value and the caller cannot set it. The other four arguments are forwarded
        // in the order the service declares them.
        Flowable<RespBase<MarketListBean>> call = service(HostService.class)
                .getProuctSercConditionPage(MyApp.getInstance().getPutaway(), serchType, pageNo, pageSize, cityCode);

        ModelAndView.create(view(HomeContract.View.class), modelHelper)
                .request(call, new ViewEvent<HomeContract.View, MarketListBean>() {
                    @Override
                    public void call(HomeContract.View view, MarketListBean data) {
                        view.onProduceList(data);
                    }
                }, new ViewEvent<HomeContract.View, ApiException>() {
                    @Override
                    public void call(HomeContract.View view, ApiException data) {
                        // The error path tolerates a null view. The success path above calls
                        // onProduceList without that check.
                        if (view != null) {
                            view.onListError();
                        }
                    }
                });
    }


    /**
     * 查询是否有未读消息没
     *
     */
    @Override

    public void findwaitReadMsg(String userId) {

        // TextUtils.isEmpty is true for both null and an empty string, so with no user id no
        // request is made and the view gets no callback of any kind.
        if (!TextUtils.isEmpty(userId)) {
            // The request goes to findOrderNums, and the resulting FindOrderNumsBean is handed to
            // onMsgSuccess unchanged.
            Flowable<RespBase<FindOrderNumsBean>> call = service(HostService.class).findOrderNums(userId);
            ModelAndView.create(view(HomeContract.View.class), modelHelper)
                    .request(call, new ViewEvent<HomeContract.View, FindOrderNumsBean>() {
                        @Override
                        public void call(HomeContract.View view, FindOrderNumsBean data) {
                            view.onMsgSuccess(data);
                        }
                    }, new ViewEvent<HomeContract.View, ApiException>() {
                        @Override
                        public void call(HomeContract.View view, ApiException data) {
                        }
                    });
        }
    }

    /**
     * 获取首页活动弹窗
     */
    @Override
    public void getActivityDialog(String client_model, String client_os, String network, String location) {
        final Flowable<RespBase<ActivityBean>> call = service(HostService.class).findNowFirstActiveUrl(client_model);
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call,
                new ViewEvent<HomeContract.View, ActivityBean>() {
                    @Override
                    public void call(HomeContract.View view, ActivityBean data) {
                        view.onRecordSuccess(data);

                    }
                }, new ViewEvent<HomeContract.View, ApiException>() {
                    @Override
                    public void call(HomeContract.View view, ApiException data) {
                        // Only the exception message reaches onRecordFail, not the ApiException
                        // itself.
                        view.onRecordFail(data.getMessage());
                    }
                });
    }


    /**
     * 获取用户档案信息
     */
    @Override
    public void findAppUserArchivesInfo(String user_id, final int type) {
        // The profile comes from IPersonCenterService, unlike the other requests here, which use
        // HostService.
        Flowable<RespBase<UserInfoBean>> call = service(IPersonCenterService.class).findAppUserArchivesInfo(user_id);
        ModelAndView.create(view(HomeContract.View.class), modelHelper)
                .request(call,
                        new ViewEvent<HomeContract.View, UserInfoBean>() {
                            @Override
                            public void call(HomeContract.View view, UserInfoBean data) {
                                // type is captured unchanged and handed back with the profile. For
                                // example, a call with type 3 ends in
                                // onUpdateUserInfoSuccess(data, 3).
                                view.onUpdateUserInfoSuccess(data, type);
                            }
                        },
                        new ViewEvent<HomeContract.View, ApiException>() {
                            @Override
                            public void call(HomeContract.View view, ApiException data) {
                                // The whole ApiException is passed on, so the view can read more
                                // than its message.
                                view.onUpdateUserInfoFailed(data);
                            }
                        });
    }

    /**
     * 获取秒批产品列表
     */
    @Override
    public void getAllWholeProcessByCid(int pageNo, int pageSize, String cityCode) {
        // Results and failures go to onSpeedLoanResult and onSpeedLoanError, the same pair
        // findRegionPager uses. The view therefore cannot tell from the callback which of the two
        // queries answered.
        Flowable<RespBase<MarketListBean>> call = service(HostService.class).getAllWholeProcessByCid(pageNo, pageSize, cityCode);
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call, new ViewEvent<HomeContract.View, MarketListBean>() {
            @Override
            public void call(HomeContract.View view, MarketListBean data) {
                view.onSpeedLoanResult(data);
            }
        }, new ViewEvent<HomeContract.View, ApiException>() {
            @Override
            public void call(HomeContract.View view, ApiException data) {
                view.onSpeedLoanError();
            }
        });
    }
    /**
     * 按地区分页获取产品列表
     */
    @Override
    public void findRegionPager(String cityCode,int pageNo, int pageSize) {
        // The caller passes cityCode first, but the arguments are reordered here to match the
        // service's page, size, city order.
        Flowable<RespBase<MarketListBean>> call = service(HostService.class).findRegionPager(pageNo, pageSize,cityCode);
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call, new ViewEvent<HomeContract.View, MarketListBean>() {
            @Override
            public void call(HomeContract.View view, MarketListBean data) {
                view.onSpeedLoanResult(data);
            }
        }, new ViewEvent<HomeContract.View, ApiException>() {
            @Override
            public void call(HomeContract.View view, ApiException data) {
                view.onSpeedLoanError();
            }
        });
    }

    /**
     * 首页文字广告列表
     */
    @Override
    public void findSysHomePageList() {
        // The payload is a list of the nested DataBean, not a HomeFindSysBean, so callers receive
        // the rows directly.
        Flowable<RespBase<List<HomeFindSysBean.DataBean>>> call = service(HostService.class).findSysHomePageList();
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call,
                new ViewEvent<HomeContract.View, List<HomeFindSysBean.DataBean>>() {
                    @Override
                    public void call(HomeContract.View view, List<HomeFindSysBean.DataBean> data) {
                        view.findSysHomePageListSuccess(data);
                    }
                }, new ViewEvent<HomeContract.View, ApiException>() {
                    @Override
                    public void call(HomeContract.View view, ApiException data) {
                    }
                });
    }

    /**
     * 获取模力卡宝 url 信息
     */
    @Override
    public void findMoLiKaBaoInfo(String phone, final String module_link) {
        // Only the phone is sent. module_link is captured so the URL can be built when the
        // response arrives.
        Flowable<RespBase<MoLiKaBaoBean>> call = service(HostService.class).findMoLiKaBaoUserInfo(phone);
        ModelAndView.create(view(HomeContract.View.class), modelHelper).request(call,
                new ViewEvent<HomeContract.View, MoLiKaBaoBean>() {
                    @Override
                    public void call(HomeContract.View view, MoLiKaBaoBean data) {
                        // If the response or its user id is null, neither MoLiKabaoInfoSuccess nor
                        // MoLiKabaoInfoFailed is called, so the view gets no callback at all.
                        if (data != null && data.getUser_id() != null) {
                            // The parameters are joined with '&', which assumes module_link
                            // already has a query part. For example, module_link "page?a=1", user
                            // id "42" and phone "138" give "page?a=1&user_id=42&phone=138". Values
                            // are appended exactly as they are.
                            view.MoLiKabaoInfoSuccess(module_link + "&user_id=" + data.getUser_id() + "&phone=" + phone);
                        }
                    }
                }, new ViewEvent<HomeContract.View, ApiException>() {
                    @Override
                    public void call(HomeContract.View view, ApiException data) {
                        view.MoLiKabaoInfoFailed(data);
                    }
                });
    }

    /**
     * 调用魔蝎的集成
     */
    @Override
    public void doAuthentication(final Activity context, String title, String userid, int type) {
        //初始化
        MoXieHelper moXieHelper = new MoXieHelper.Builder(context.getResources().getString(R.string.moxie_apikey_formal))
                .setCacheDisable(true)
                .setLoadingViewText("验证过程中不会浪费您任何流量\n请稍等片刻")
                .setQuitDisable(true)//禁用退出
                .setLeftNormalImgResId(R.mipmap.icon_back) //设置返回按键的图片资源
                .setLeftPressedImgResId(R.mipmap.icon_back) //设置返回按键的图片资源
                .setTitle(title)//标题
                .setTitleColor(context.getResources().getColor(R.color.text_black))//标题文字颜色
                .setRightNormalImgResId(R.mipmap.refresh) //设置右边操作的图片
                .immersedEnable(true)//状态栏是否沉浸
                .build(context);
        // type selects the verification flow. Values 2 and 11 to 17 each start one verify call; any
        // other value does nothing and no listener ever fires. The helper above is built even for
        // an unknown type.
        switch (type) {
            // Carrier verification is the only flow that sends more than userid. It reads name, ID
            // card number and phone from SharedHelper under the keys name, IdCard and phone, and
            // each falls back to an empty string when nothing is stored.
            case 2: //运营商
                moXieHelper.verifyPhoneService(userid, SharedHelper.getString(context, "name", ""), SharedHelper.getString(context, "IdCard", ""), SharedHelper.getString(context, "phone", ""), new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        // The view field is read when the SDK calls back, so a view set or cleared
                        // after the flow starts decides whether the result reaches anything.
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            // onError carries an int code from the SDK, while onFailed carries a
                            // message string. Each goes to its own view method.
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 11: //支付宝
                // This case and cases 12 to 16 pass only userid and use identical listeners, which
                // route to the same three view methods as the carrier flow.
                moXieHelper.verifyAlipay(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 12: //淘宝
                moXieHelper.verifyTaoBao(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 13: //京东
                moXieHelper.verifyJingDong(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 14: //电子邮箱
                moXieHelper.verifyEmail(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 15: //网银
                moXieHelper.verifyOnlineBank(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            case 16: //社保
                moXieHelper.verifySecurity(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;

            case 17: //公积金
                moXieHelper.verifyFund(userid, new MoXieRequestListener() {
                    @Override
                    public void onSuccess(String taskType) {
                        if (view != null) {
                            // The analytics event is logged inside the null check, so with no view
                            // set a fund success is not recorded either. Failure and error both
                            // log the same failed_fund event.
                            MobclickAgent.onEvent(context, "success_fund");
                            view.onMoXieAuthenSuccess(taskType);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            MobclickAgent.onEvent(context, "failed_fund");
                            view.onMoXieAuthenFailed(message);
                        }
                    }

                    @Override
                    public void onError(int errorType) {
                        if (view != null) {
                            MobclickAgent.onEvent(context, "failed_fund");
                            view.onMoXieAuthenError(errorType);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }
}
