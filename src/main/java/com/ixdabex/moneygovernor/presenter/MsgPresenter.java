/*
 * Loads and updates user messages: paged system and activity lists, marking all messages read,
 * fetching one pending message, order and unread counts, and a message-info call through a second
 * service. Each method sends one request via ModelAndView and maps the result to a view callback.
 * Several callbacks discard the returned data and only signal success. The methods guard the user
 * id differently: one shows a toast, one silently skips the request, and the rest send it as
 * given.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.service.IMsgService;
import com.ixdabex.moneygovernor.service.IMyService;
import com.ixdabex.moneygovernor.ui.message.MessageContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class MsgPresenter extends QuickPresenter implements MessageContract.MsgPresenter {

    /**
     * Passed to every ModelAndView.create call together with the message view.
     */
    private ModelHelper modelHelper;

    @Inject
    public MsgPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }
    @Override
    public void findUserMsgPageList(Context context, int pageNo, String userId, int pageSize) {
        // An empty or null user id shows a toast through the given context and sends no request;
        // no view callback fires.
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(context, "用户id不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The service takes userId, pageSize, pageNo, which differs from this method's
            // parameter order. For example, pageNo 1 with pageSize 20 is sent as (userId, 20, 1).
            ModelAndView.create(view(MessageContract.View.class), modelHelper)
                    .request(service(IMsgService.class).findUserMsgPageList(userId, pageSize, pageNo),
                            new ViewEvent<MessageContract.View, MessageListBean>() {
                                @Override
                                public void call(MessageContract.View view, MessageListBean data) {
                                    view.onSuccess(data);
                                }
                            },
                            new ViewEvent<MessageContract.View, ApiException>() {
                                @Override
                                public void call(MessageContract.View view, ApiException data) {
                                    // A failure with no message is not reported to the view.
                                    if (data.getMessage() != null) {
                                        view.onFail(data.getMessage());
                                    }
                                }
                            });
        }
    }

    /**
     * There is no user id check. The response string is ignored, and success is signalled without
     * data.
     */
    @Override
    public void onekeyReadMsg(String userId) {
        ModelAndView.create(view(MessageContract.View.class), modelHelper)
                .request(service(IMsgService.class).onekeyReadMsg(userId),
                        new ViewEvent<MessageContract.View, String>() {
                            @Override
                            public void call(MessageContract.View view, String data) {
                                view.oneKeySuccess();
                            }
                        },
                        new ViewEvent<MessageContract.View, ApiException>() {
                            @Override
                            public void call(MessageContract.View view, ApiException data) {
                                view.oneKeyFail(data.getMessage());
                            }
                        });
    }

    /**
     * The fetched record is discarded; onDetailsSuccess only signals that the request succeeded.
     */
    @Override
    public void findwaitToReadMsgByid(long id) {
        ModelAndView.create(view(MessageContract.View.class), modelHelper)
                .request(service(IMsgService.class).findwaitToReadMsgByid(id),
                        new ViewEvent<MessageContract.View, MessageListBean.RecordsBean>() {
                            @Override
                            public void call(MessageContract.View view, MessageListBean.RecordsBean data) {
                                view.onDetailsSuccess();
                            }
                        },
                        new ViewEvent<MessageContract.View, ApiException>() {
                            @Override
                            public void call(MessageContract.View view, ApiException data) {
                                view.onDetailsFail(data.getMessage());
                            }
                        });
    }

    /**
     * Arguments are sent as (user_id, pageNo, pageSize). Success reuses onSuccess with the same
     * list bean as system messages, while failure goes to onDetailsFail rather than onFail.
     */
    @Override
    public void getActivityMessage(String user_id,int pageNo,int pageSize) {
        ModelAndView.create(view(MessageContract.View.class), modelHelper)
                .request(service(IMsgService.class).findActivityMsg(user_id, pageNo, pageSize),
                        new ViewEvent<MessageContract.View, MessageListBean>() {
                            @Override
                            public void call(MessageContract.View view, MessageListBean data) {
                                view.onSuccess(data);
                            }
                        },
                        new ViewEvent<MessageContract.View, ApiException>() {
                            @Override
                            public void call(MessageContract.View view, ApiException data) {
                                view.onDetailsFail(data.getMessage());
                            }
                        });
    }

    /**
     * Fetches counts via findOrderNums. An empty or null user id skips the request with no
     * callback at all.
     */
    public void findwaitReadMsg(String user_id) {
        if (!TextUtils.isEmpty(user_id)) {
            ModelAndView.create(view(MessageContract.View.class), modelHelper)
                    .request(service(IMsgService.class).findOrderNums(user_id),
                            new ViewEvent<MessageContract.View, FindOrderNumsBean>() {
                                @Override
                                public void call(MessageContract.View view, FindOrderNumsBean data) {
                                    view.onMsgSuccess(data);
                                }
                            },
                            new ViewEvent<MessageContract.View, ApiException>() {
                                @Override
                                public void call(MessageContract.View view, ApiException data) {
                                    // The whole ApiException is passed on; only this error path
                                    // checks the view for null.
                                    if (view != null) {
                                        view.onMsgFail(data);
                                    }
                                }
                            });
        }
    }

    /**
     * Both callbacks are empty, so the result of this call never reaches the view.
     */
    @Override
    public void finMsgInfoById(String user_id, long id) {
        ModelAndView.create(view(MessageContract.View.class), modelHelper)
                .request(service(IMyService.class).finMsgInfoById(user_id,id),
                        new ViewEvent<MessageContract.View, String>() {
                            @Override
                            public void call(MessageContract.View view, String data) {
                            }
                        },
                        new ViewEvent<MessageContract.View, ApiException>() {
                            @Override
                            public void call(MessageContract.View view, ApiException data) {
                            }
                        });
    }
}
