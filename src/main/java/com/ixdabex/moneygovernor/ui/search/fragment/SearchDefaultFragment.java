/*
 * Shows the default search screen as a RecyclerView of four fixed rows: a hot-search title,
 * hot-search data, a history title with a close control, and history data read from a greenDAO
 * table. initData must run first: it sets up the list, attaches the presenter, builds the adapter
 * and then asks the presenter for hot searches, whose result arrives in showHotSearch. The history
 * row is reloaded from the database whenever the fragment is shown again or the history is
 * cleared, and tapping an item posts a SearchEvent over EventBus.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.bean.SearchDefaultItem;
import com.ixdabex.moneygovernor.bean.SearchEvent;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.SearchDefaultPresenter;
import com.ixdabex.moneygovernor.ui.search.SearchDefaultContract;
import com.ixdabex.moneygovernor.ui.search.adapter.SearchDefaultAdapter;
import com.ixdabex.moneygovernor.utils.GreenDaoHelper;
import com.ixdabex.moneygovernor.utils.SpacesItemDecoration;

import db.HotSearchBeanDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索默认Fragment，分为热门与历史 Fragment
 */
public class SearchDefaultFragment extends BaseFragment implements SearchDefaultContract.View {

    @BindView(R.id.default_rv)
    RecyclerView recyclerView;
    private SearchDefaultAdapter searchDefaultAdapter;
    /**
     * Fetched lazily from GreenDaoHelper wherever it is first needed; the same DAO both fills the
     * history row and clears it.
     */
    private HotSearchBeanDao dao;

    @Inject
    SearchDefaultPresenter presenter;

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Casts without checking, so every item the adapter hands back is taken to be a
            // HotSearchBean; a null item posts nothing.
            HotSearchBean hotSearchBean = (HotSearchBean) adapter.getItem(position);
            if (hotSearchBean != null) {
                EventBus.getDefault().post(new SearchEvent(hotSearchBean.getProduct_name()));
            }
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Every child click the adapter reports, whatever the view or position, deletes all
            // stored history before the history row is reloaded.
            if (dao == null){
                dao = GreenDaoHelper.getHotSearchBeanDao();
            }
            dao.deleteAll();
            updateSearchRecord();
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_default,container,false);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    private void initView(){
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        initView();
        // Attached before the hot-search request so the presenter has a view to deliver
        // showHotSearch to.
        presenter.attachView(this);
        initAdapterData();
        presenter.getHotSearch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the history row is reloaded to pick up any
        // change to the table.
        if (!hidden){
            updateSearchRecord();
        }
    }

    public void initAdapterData() {
        List<SearchDefaultItem> defaultItems = new ArrayList<>();
        SearchDefaultItem hotTitle = new SearchDefaultItem(SearchDefaultItem.TITLE);
        hotTitle.setTitle("热门搜索");
        hotTitle.setIconRes(R.drawable.icon_hot);

        SearchDefaultItem hot = new SearchDefaultItem(SearchDefaultItem.DATA);

        SearchDefaultItem historyTitle = new SearchDefaultItem(SearchDefaultItem.TITLE);
        historyTitle.setTitle("历史搜索");
        historyTitle.setClose(true);
        historyTitle.setIconRes(R.drawable.icon_history);
        SearchDefaultItem history = new SearchDefaultItem(SearchDefaultItem.DATA);

        if (dao == null){
            dao = GreenDaoHelper.getHotSearchBeanDao();
        }
        // History starts from the database, while the hot row is given no data here until
        // showHotSearch fills it.
        history.setData(dao.loadAll());

        // The order of these adds fixes the indexes 1 and 3 that showHotSearch and
        // updateSearchRecord refresh.
        defaultItems.add(hotTitle);
        defaultItems.add(hot);
        defaultItems.add(historyTitle);
        defaultItems.add(history);

        searchDefaultAdapter = new SearchDefaultAdapter(defaultItems, onItemClickListener);
        searchDefaultAdapter.bindToRecyclerView(recyclerView);
        searchDefaultAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Needs initAdapterData to have run, since searchDefaultAdapter is only created there.
     */
    public void updateSearchRecord() {
        if (dao == null){
            dao = GreenDaoHelper.getHotSearchBeanDao();
        }
        // index 3 is the history item
        searchDefaultAdapter.refreshData(3,dao.loadAll());
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void showHotSearch(List<HotSearchBean> list) {
        // index 1 is the hot item
        searchDefaultAdapter.refreshData(1,list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in initData.
        presenter.detachView();
    }
}
