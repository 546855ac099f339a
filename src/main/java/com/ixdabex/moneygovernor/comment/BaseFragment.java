/*
 * Template for the app's fragments. onCreateView inflates and binds the view. onActivityCreated
 * runs initData and setListener, then marks the fragment prepared. After that, checkVisible
 * decides on each visibility signal whether to run lazyLoad and onVisible. The two flags are reset
 * in onDestroyView, so a rebuilt view starts over. It also provides a list helper, a web screen
 * launcher and a reusable loading dialog.
 */
package com.ixdabex.moneygovernor.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.progress_dialog.LightProgressDialog;

import butterknife.ButterKnife;
import me.melrenor.quickcore.core.HasDaggerInject;

/**
 * Base of the fragments. The application injects it (HasDaggerInject) when it is created.
 * Order: initView, initData, setListener; then, each time the fragment becomes visible (user
 * visible hint, not hidden, nor its parent), lazyLoad the first time and onVisible every time.
 */
public abstract class BaseFragment extends Fragment implements HasDaggerInject<ActivityComponent> {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private Dialog progressDialog;
    /**
     * True from the end of onActivityCreated until onDestroyView. While it is false, checkVisible
     * does nothing, so visibility signals that arrive before the views exist are ignored; the call
     * in onActivityCreated then checks again.
     */
    private boolean isPrepared;
    /**
     * Guards lazyLoad so it runs at most once per created view.
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container);
        // Binds against the returned view, since the fragment's own getView is not set until
        // onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        setListener();
        // Set only after initData and setListener, so lazyLoad and onVisible never run before
        // them.
        isPrepared = true;
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateView; isPrepared stops checkVisible from touching
        // views that don't exist yet.
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
        // Android does not tell the children: they show and hide with their parent.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).checkVisible();
            }
        }
    }

    private void checkVisible() {
        // Only the direct parent's hidden state is checked. Example: a pager tab that is not
        // current has hint false and returns here. After the user swipes to it, the hint becomes
        // true and isLoaded is false, so lazyLoad and then onVisible run. Returning to that tab
        // later runs only onVisible.
        if (!isPrepared || !getUserVisibleHint() || isHidden()
                || getParentFragment() != null && getParentFragment().isHidden()) {
            return;
        }
        if (!isLoaded) {
            // Set before lazyLoad runs, so a visibility signal raised during lazyLoad cannot start
            // it a second time.
            isLoaded = true;
            lazyLoad();
        }
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog here because the view it was shown over is being torn down.
        dismissProgress();
        // With both flags reset, the next created view goes through lazyLoad again.
        isPrepared = false;
        isLoaded = false;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected void setListener() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    /**
     * Sets a vertical list with the adapter on the view's R.id.recyclerView.
     */
    protected void initCommonRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration decoration) {
        // getView() is null before onCreateView returns and after onDestroyView, so call this only
        // while the view exists. The view must also contain R.id.recyclerView.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens cls (a web screen) with the extras webUrl and product_id.
     */
    protected void startActivity2WebView(Class<?> cls, String url, long id) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("webUrl", url);
        // The id is a long extra, so the receiving screen must read it with getLongExtra.
        intent.putExtra("product_id", id);
        startActivity(intent);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Uses getActivity(), which is null once the fragment is detached.
            progressDialog = LightProgressDialog.create(getActivity(), "加载中...", false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
