/*
 * View contract for screens that receive a list of items through bindData.
 */
package me.melrenor.quickcore.mvp.view;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;

public interface AbsListView<T> extends BaseView {
    void bindData(List<T> datas);
}
