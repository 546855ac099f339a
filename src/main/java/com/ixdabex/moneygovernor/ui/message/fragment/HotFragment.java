/*
 * Shows a paged, pull-to-refresh list of activity messages backed by MsgPresenter. Refresh resets
 * page to 1 and load-more advances it; both ask the presenter for that page at size 20 for the
 * stored user id. The presenter replies through onSuccess or onFail, which replace or append rows,
 * turn off load-more on the last page and end the loading animations. Tapping a row requests its
 * details, opens msg_url for type-2 messages and greys the row locally. msgPresenter must be
 * injected through inject before initData attaches it.
 */
package com.ixdabex.moneygovernor.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.MsgPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.message.MessageContract;
import com.ixdabex.moneygovernor.ui.message.adapter.MessageActivityAdapter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

public class HotFragment extends BaseFragment
        implements HasDaggerInject<ActivityComponent>, MessageContract.View {
    @Inject
    MsgPresenter msgPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private MessageActivityAdapter itemAdapter;
    /**
     * Handed to the adapter as its data; the click handler indexes it with the adapter position.
     */
    private List<MessageListBean.RecordsBean> msgListBean = new ArrayList<>();

    /**
     * One-based page number read through getPageNo; onFail steps it back after a failed load-more.
     */
    private int page = 1;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ui_message, container, false);
    }

    @Override
    protected void initData() {
        // createAdapter also stores itemAdapter, which the following lines use, so it has to run
        // first.
        initCommonRecyclerView(createAdapter(), null);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        msgPresenter.attachView(this);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean.RecordsBean data = (MessageListBean.RecordsBean) adapter.getItem(position);
                if (data != null) {
                    // Sent for every tapped record whatever its type, but onDetailsSuccess and
                    // onDetailsFail do nothing here.
                    msgPresenter.finMsgInfoById(getUserId_2(), data.getId());

                    // Type 1 opens nothing. Type 2 with a non-null URL opens WebViewActivity, with
                    // the URL under the "webUrl" extra. Every type still gets the read mark below.
                    if (data.getMsg_type() == 1) {
                        //普通消息
                    } else if (data.getMsg_type() == 2) {
                        //跳转链接类消息
                        if (data.getMsg_url() != null) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("webUrl", data.getMsg_url());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    // A non-empty readStatus makes the adapter draw this row as read (grey).
                    msgListBean.get(position).setReadStatus("1");
                    // Redraws the list so the tapped row picks up the grey read colors.
                    adapter.notifyDataSetChanged();
                } else {
                    // Reached when the adapter has no item at the tapped position.
                    Utils.showToast(mContext, "该消息已脱离组织");
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since onSuccess may have switched it off at the last
                // page.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                getListData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; if the request fails, onFail undoes the
                // step so the same page is asked for again.
                page++;
                getListData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 on every resume, as a pull-to-refresh does.
        mRefreshLayout.autoRefresh();
    }

    private void getListData() {
        msgPresenter.getActivityMessage(getUserId_2(), getPageNo(), getPageSize());
    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new MessageActivityAdapter(getActivity(), msgListBean);
        return itemAdapter;
    }

    /**
     * The one-key callbacks of MessageContract have no effect in this list.
     */
    @Override
    public void oneKeySuccess() {
    }

    @Override
    public void oneKeyFail(String res) {
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public String getUserId_2() {
        // Falls back to an empty user id when none has been saved.
        return SharedHelper.getString(getActivity(), "user_id", "");
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void onSuccess(MessageListBean data) {
        if (data != null) {
            // Page 1 replaces the rows so a refresh drops stale ones; later pages append.
            if (page == 1) {
                itemAdapter.replaceData(data.getRecords());
            } else {
                itemAdapter.addData(data.getRecords());
            }

            // With pages = 3, the response for page 3 disables load-more. A null response skips
            // all of this and only ends the animations.
            if (page >= data.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
        finishRefreshAndLoadMore();
    }

    private void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        // Both are ended because a response does not tell which of the two gestures started it.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFail(String res) {
        // For example, a load-more that moved page from 2 to 3 and failed sets it back to 2, while
        // a failed refresh stays at 1.
        if (page > 1) {
            page--;
        }
        Utils.showToast(getActivity(), res);
        finishRefreshAndLoadMore();
    }


    @Override
    public void onDetailsSuccess() {

    }

    @Override
    public void onDetailsFail(String res) {

    }


    @Override
    public void onMsgSuccess(FindOrderNumsBean data) {
    }

    @Override
    public void onMsgFail(ApiException data) {
        // Only a failure whose message contains "Unable to resolve host" shows a toast; any other
        // failure of this call passes silently.
        if (data != null && data.getMessage() != null && data.getMessage().contains("Unable to resolve host")) {
            Utils.showToast(getActivity(), "网络不给力");
        }
    }
}
