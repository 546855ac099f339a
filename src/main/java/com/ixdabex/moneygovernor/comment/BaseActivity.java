/*
 * Template for the app's activities. onCreate sets the layout, binds the views with ButterKnife,
 * then calls initView, initData and initListener in that order. It also provides helpers for a
 * vertical list, for opening a web screen with its extras, and for one reusable loading dialog,
 * which is dismissed when the activity is destroyed.
 */
package com.ixdabex.moneygovernor.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.progress_dialog.LightProgressDialog;

import butterknife.ButterKnife;
import me.melrenor.quickcore.core.HasDaggerInject;

/**
 * Base of most screens. The application injects it (HasDaggerInject) while super.onCreate runs,
 * so presenters are set before initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasDaggerInject<ActivityComponent> {

    /**
     * The activity itself, set in onCreate.
     */
    protected Context mContext;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView must come before ButterKnife.bind, because the bound views are looked up
        // in the inflated layout.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // All three init steps run inside onCreate, after binding, so subclasses can use their
        // bound views in each step.
        initView();
        initData();
        initListener();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Runs after initData.
     */
    protected void initListener() {
    }

    /**
     * Sets a vertical list with the adapter on the layout's R.id.recyclerView.
     */
    protected void initCommonRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration decoration) {
        // The layout must contain R.id.recyclerView; if it doesn't, findViewById returns null and
        // setLayoutManager throws NullPointerException.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens cls (a web screen) with the extras webUrl and product_id.
     */
    protected void startActivity2WebView(Class<?> cls, String url, long id) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("webUrl", url);
        // The id is a long extra, so the receiving screen must read it with getLongExtra.
        intent.putExtra("product_id", id);
        startActivity(intent);
    }

    public void showProgressDialog() {
        // Created once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (progressDialog == null) {
            progressDialog = LightProgressDialog.create(this, "加载中...", false);
        }
        // Skipped while the activity is finishing, since showing a dialog on a window that is
        // going away can fail; an already visible dialog is not shown again.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showShortToast(String str) {
        Utils.showToast(this, str);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog window does not outlive its activity.
        dismissProgress();
        super.onDestroy();
    }
}
