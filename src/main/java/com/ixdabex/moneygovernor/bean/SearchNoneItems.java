/*
 * Mutable holder for one section of the empty-search screen. It is generic over the grid item
 * type, so different sections share one class. Every field is set through setters after
 * construction.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

/**
 * One search section: a title row (icon, text, optional clear button) and its grid data.
 */
public class SearchNoneItems<T> {

    private String title;
    /**
     * Drawable resource id; it stays 0 if never set.
     */
    private int iconRes;
    /**
     * Decides whether the clear button appears on the title row; false by default.
     */
    private boolean close;
    /**
     * Null until setData is called.
     */
    private List<T> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
