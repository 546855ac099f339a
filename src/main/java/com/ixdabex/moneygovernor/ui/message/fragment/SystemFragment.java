/*
 * Shows the paged list of system messages for the stored user, lets the user open each one, and
 * supports pull-to-refresh and scroll-to-load-more. initData wires everything up: it registers for
 * bus events, builds the adapter, attaches this fragment to the presenter and requests page 1. The
 * presenter replies through the MessageContract.View callbacks, mainly onSuccess and onFail, which
 * update the page counter and the refresh layout. The page field is state shared by the refresh
 * and load-more listeners and those callbacks. Bus registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.ixdabex.moneygovernor.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixdabex.moneygovernor.ui.message.MessageContract;
import com.ixdabex.moneygovernor.ui.message.MessageDetailsActivity;
import com.ixdabex.moneygovernor.ui.message.MsgEven;
import com.ixdabex.moneygovernor.ui.message.adapter.MessageAdapter;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemFragment extends BaseFragment implements HasDaggerInject<ActivityComponent>, MessageContract.View {
    @Inject
    MsgPresenter msgPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list given to the adapter in createAdapter; msgEvent and the click handler read and
     * change its items directly.
     */
    private List<MessageListBean.RecordsBean> msgListBean = new ArrayList<>();
    private MessageAdapter itemAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * One-based page number sent to the presenter. Refresh resets it, load-more advances it, and
     * onFail rolls back a failed advance.
     */
    private int page = 1;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ui_message,container,false);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        msgEvent(new MsgEven(0));
        // createAdapter assigns itemAdapter here, so this call must come before any use of
        // itemAdapter below.
        initCommonRecyclerView(createAdapter(),null);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        // Attaching before getListData lets the presenter deliver the first page's result to this
        // fragment.
        msgPresenter.attachView(this);
        getListData();
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean.RecordsBean recordsBean= (MessageListBean.RecordsBean) adapter.getItem(position);
                if(recordsBean != null){
                    // Marks the message read on the server by its id, whatever its type.
                    msgPresenter.findwaitToReadMsgByid(recordsBean.getId());
                    // Type 1 messages open order details, but only when they carry a message
                    // number or a nonzero content status. All other types open the generic details
                    // screen with the whole record.
                    if(recordsBean.getMsg_type() == 1){
                        if(!TextUtils.isEmpty(recordsBean.getMsg_no()) || recordsBean.getMsg_content_status() !=0){
                            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("order_no",recordsBean.getMsg_no());
                            intent.putExtra("orderStatus",recordsBean.getMsg_content_status());
                            startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(mContext,MessageDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("record",recordsBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    // Sets status 2 on the local item so the list redraws it as read without a
                    // reload.
                    msgListBean.get(position).setMsg_status(2);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Load-more may have been turned off when the last page was reached, so a refresh
                // turns it back on.
                mRefreshLayout.setEnableLoadMore(true);
                getListData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getListData();
            }
        });
    }
    private void getListData(){
        msgPresenter.findUserMsgPageList(getActivity(),getPageNo(),getUserId_2(),getPageSize());
    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new MessageAdapter(getActivity(),msgListBean);
        return itemAdapter;
    }

    @Override
    public void oneKeySuccess() {

    }

    @Override
    public void oneKeyFail(String data) {

    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public String getUserId_2() {
        // Reads user_id from shared preferences, passing an empty string as the fallback.
        return SharedHelper.getString(getActivity(),"user_id","");
    }

    @Override
    public int getPageSize() {
        // Fixed page size of 20 items per request.
        return 20;
    }

    @Override
    public void onSuccess(MessageListBean data) {
        if(data != null){
            // Page 1 replaces the list, as on the first load or a refresh; later pages are
            // appended.
            if(page ==1){
                itemAdapter.replaceData(data.getRecords());
            }else{
                itemAdapter.addData(data.getRecords());
            }
            // Once the requested page reaches the server's page count, load-more is switched off.
            // For example, with 3 pages, loading page 3 disables it.
            if(page>=data.getPages()){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
        // Runs even when data is null, so the refresh and load-more spinners always stop.
        finishRefreshAndLoadMore();
    }

    private void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFail(String data) {
        Utils.showToast(getActivity(),data);
        // A failed load-more undoes its increment so the next attempt asks for the same page. For
        // example, a failure on page 3 sets page back to 2, and the next load-more requests 3
        // again. A failure on page 1 leaves it at 1.
        if(page > 1){
            page--;
        }
        finishRefreshAndLoadMore();
    }

    @Override
    public void onDetailsSuccess() {

    }

    @Override
    public void onDetailsFail(String data) {

    }

    @Override
    public void onMsgSuccess(FindOrderNumsBean data) {

    }

    @Override
    public void onMsgFail(ApiException data) {
        if(data != null && data.getMessage() != null){

        }
    }

    /**
     * Bus handler that runs on the main thread. Status 1 marks every loaded message read (status
     * 2) and redraws the list, or shows a toast when nothing is loaded. Other statuses, such as
     * the 0 passed from initData, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEven msgEven) {
        if (msgEven.getStatus()== 1){
            if(msgListBean != null && msgListBean.size()>0){
                for (MessageListBean.RecordsBean recordsBean:msgListBean) {
                    recordsBean.setMsg_status(2);
                }
                itemAdapter.notifyDataSetChanged();
            }else{
                Utils.showToast(getActivity(),"亲，您还没收到系统有消息(⊙﹏⊙)");
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
