/*
 * Contract for running a request whose RespBase wraps a list of items. listEvent handles the list,
 * and on failure errorEvent gets the AbsListView and the ApiException.
 */
package me.melrenor.quickcore.execute;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.event.ListViewEvent;
import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.mvp.view.AbsListView;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.RespBase;

public interface IModelAndListView<T> {
    void requestList(Flowable<RespBase<List<T>>> flowable
            , ListViewEvent<T> listEvent, ViewEvent<AbsListView<T>, ApiException> errorEvent);
}
