package me.melrenor.quickcore.event;

import java.util.List;

import me.melrenor.quickcore.mvp.view.AbsListView;

/**
 * Hands the items of a list request to a handler together with the list view.
 */
public interface ListViewEvent<T> extends ViewEvent<AbsListView<T>, List<T>> {
}
