/*
 * Builds a horizontal row of text tabs above a thin gray divider and tracks which tab is
 * highlighted. setTabs creates one TabViewWrap per MarketPopupBean and tags each with its index in
 * tabViewWraps. A tap on a TabView goes through TabViewWrap.onClick to that tab's onTabClick
 * override, which fires the TabBarChangeListener with the index and recolors every tab, and then
 * to the onTabClickListener with the bean's product field. changeSelect recolors the same way but
 * notifies nobody. setOnTabClick must come before setTabs, because each tab captures that listener
 * when it is built; the change listener is read at click time.
 */
package com.ixdabex.moneygovernor.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdabex.moneygovernor.bean.MarketPopupBean;

import java.util.ArrayList;
import java.util.List;

public class TabBar extends LinearLayout {
    private TabBarChangeListener changeListener;
    /**
     * Tab wrappers in the order they were added; a tab's tag equals its index here, and both
     * selection routines walk this list.
     */
    private List<TabViewWrap> tabViewWraps;

    /**
     * Only tabs built by later setTabs calls see this listener; existing tabs keep the one they
     * captured.
     */
    public void setOnTabClick(onTabClickListener onTabClick) {
        this.onTabClick = onTabClick;
    }

    private onTabClickListener onTabClick;
    private LinearLayout wrap;

    public TabBar(Context context) {
        this(context, null);
    }

    public void setChangeListener(TabBarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public TabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        initView();
    }
    /**
     * Highlights the tab at position and dims all others without calling either listener; an
     * out-of-range position leaves every tab dimmed.
     */
    public void changeSelect(int position){
        for (int i=0;i<tabViewWraps.size();i++){
            if (i!=position){
                tabViewWraps.get(i).setBottomColor(Color.WHITE);
                tabViewWraps.get(i).setTextColor(0x60000000);
            }else{
                tabViewWraps.get(i).setBottomColor(0xff3b71fe);
                tabViewWraps.get(i).setTextColor(0xff3b71fe);
            }
        }

    }

    /**
     * Children are added in this order so the tab row sits above the 2px divider; tabViewWraps
     * starts empty, so changeSelect is harmless before setTabs.
     */
    private void initView() {
        wrap = new LinearLayout(getContext());
        tabViewWraps = new ArrayList<>();
        wrap.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wrap.setLayoutParams(params);

        View bottomView = new View(getContext());
        AbsListView.LayoutParams layoutParams = new   AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,2);

        bottomView.setBackgroundColor(0xfff4f4f4);
        bottomView.setLayoutParams(layoutParams);
        addView(wrap);
        addView(bottomView);
    }



    /**
     * Appends rather than replaces: a second call adds tabs after the existing ones, tags continue
     * from the current list size, and the first tab of each call starts highlighted. A null list
     * throws at tabs.size().
     */
    public void setTabs(List<MarketPopupBean> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            TabViewWrap tabViewWrap = new TabViewWrap(getContext(), tabs.get(i).getScreen_name(),tabs.get(i).getProduct_field(), onTabClick) {
                @Override
                void onTabClick(TabView tabView, int i) {
                    // The listener fires before recoloring, and i is the tapped tab's tag.
                    if (changeListener!=null){
                        changeListener.onChange(TabBar.this,i);
                    }
                    // The tapped tab is colored directly, so the loop below only dims the others
                    // and skips its own index.
                    tabView.setBottomViewColor(0xff3b71fe);
                    tabView.setTextColor(0xff3b71fe);
                    for (int j=0;j<tabViewWraps.size();j++){
                        if (j!=i){
                            tabViewWraps.get(j).setBottomColor(Color.WHITE);
                            tabViewWraps.get(j).setTextColor(0x60000000);
                        }
                    }
                }
            };
            // The tag is read back as an int in onClick; taking the list size before the add makes
            // it equal the tab's index.
            tabViewWrap.setTag(tabViewWraps.size());
            if (i == 0) {
                tabViewWrap.setBottomColor(0xff3b71fe);
                tabViewWrap.setTextColor(0xff3b71fe);
            }
            tabViewWraps.add(tabViewWrap);
            wrap.addView(tabViewWrap);
        }
    }

    public interface onTabClickListener {
        void onClickListener(View view,String name);
    }

    /**
     * Wraps one TabView and routes its taps, first to the owner's onTabClick for selection, then
     * to the external listener with the stored product field.
     */
    private static abstract class TabViewWrap extends LinearLayout implements View.OnClickListener {
        private TabView tabView;
        private String productField;

        private onTabClickListener clickListener;


        public TabViewWrap(Context context, String text, String productField, onTabClickListener onTabClick) {
            super(context);
            // Weight 1 with MATCH_PARENT width makes all tabs split the row width equally.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
            setLayoutParams(params);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(LinearLayout.VERTICAL);
            tabView = new TabView(context);
            tabView.setText(text);
            tabView.setOnClickListener(this);
            clickListener = onTabClick;
            this.productField = productField;
            addView(tabView);
        }

        public void setBottomColor(int color){
            tabView.setBottomViewColor(color);
        }

        @Override
        public void onClick(View v) {
            // The unboxing cast needs the tag set in setTabs; a null tag would throw.
            onTabClick(tabView, (int) getTag());

            if (clickListener != null) clickListener.onClickListener(v, productField);
        }

        public void setTextColor(int color){
            tabView.setTextColor(color);
        }

        abstract void onTabClick(TabView tabView,int i);
    }

    private static final class TabView extends LinearLayout {
        private TextView textView;
        private View bottomView;

        public TabView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView = new TextView(context);
            textView.setPadding(20, 20, 20, 20);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            bottomView = new View(context);
            // This color has zero alpha, so the underline stays invisible until a selection
            // recolors it.
            bottomView.setBackgroundColor(0xffffff);
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
            addView(textView);
            addView(bottomView);
        }

        public void setBottomViewColor(int color) {
            bottomView.setBackgroundColor(color);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }

    }


}
