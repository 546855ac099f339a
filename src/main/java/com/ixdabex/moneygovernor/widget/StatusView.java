/*
 * Builder collects a context, background colour, tip and button text, and build() creates a
 * StatusView. The StatusView inflates include_no_net, applies the non-null texts and wraps the
 * layout in a full-screen, focusable, touchable PopupWindow. show and hide check isShow first, so
 * repeated calls do nothing.
 */
package com.ixdabex.moneygovernor.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;
import com.github.citypicker.CanShow;

/**
 * 加载数据出错时显示信息在最下面的控件
 */
public class StatusView implements CanShow {
    private int backgroundPop;
    private String tip;
    private String text;
    private Context context;
    RelativeLayout mRelativeTitleBg;
    TextView tvOk;
    TextView tvTips;
    private PopupWindow popwindow;
    private View popview;
    private StatusView(Builder builder) {
        this.backgroundPop = builder.backgroundPop;
        this.tip = builder.tip;
        this.text = builder.text;
        this.context = builder.mContext;
        popview = LayoutInflater.from(context).inflate(R.layout.include_no_net,null);
        mRelativeTitleBg = (RelativeLayout) popview.findViewById(R.id.bg_no_net);
        tvOk = (TextView) popview.findViewById(R.id.tvNetOk);
        tvTips = (TextView) popview.findViewById(R.id.tvNetTip);
        // Null tip or text keeps the text already set in the layout.
        if (tip != null) {
            tvTips.setText(tip);
        }
        if (text != null) {
            tvOk.setText(text);
        }
        //加载popupwindow
        popwindow = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // backgroundPop defaults to 0 when the builder never set it, which gives a fully
        // transparent ColorDrawable.
        popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void show() {
        if(!isShow()) {
            // showAtLocation needs a view to find a window. An Activity's decor view supplies one;
            // otherwise the popup's own view is passed.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : popview;
            popwindow.showAtLocation(anchor, Gravity.BOTTOM,0, 0);
        }
    }

    @Override
    public void hide() {
        if(isShow()){
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }

    /**
     * Each setter stores one value and returns the builder for chaining; only the constructor's
     * context is needed before build().
     */
    public static class Builder{
        private Context mContext;
        private int backgroundPop;
        private String tip;
        private String text;

        public Builder(Context context){
            this.mContext = context;
        }

        public Builder backgroundPop(int color){
            this.backgroundPop = color;
            return this;
        }
        public Builder tip(String tip){
            this.tip = tip;
            return this;
        }
        public Builder text(String tetx){
            this.text = tetx;
            return this;
        }

        public StatusView build(){
            return new StatusView(this);
        }
    }
}
