/*
 * Wraps a view and a ModelHelper so that a presenter can start a request and have success and
 * failure delivered to that view. Both request forms end in the three-argument one, which gives
 * ModelHelper a success callback and an error callback. requestList reuses the same path by
 * recasting the view as an AbsListView.
 */
package me.melrenor.quickcore.execute.impl;

import android.util.Log;

import io.reactivex.Flowable;

import me.melrenor.quickcore.event.ListViewEvent;
import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.IModelAndListView;
import me.melrenor.quickcore.execute.IModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.view.AbsListView;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.RespBase;

/**
 * Runs a request through the ModelHelper and hands the result, or the error, to the view. A null
 * view (the presenter was detached) gets nothing; an error without a handler is only logged.
 */
public class ModelAndView<V> implements IModelAndView<V>, IModelAndListView {
    private final V view;
    private final ModelHelper modelHelper;

    private ModelAndView(V view, ModelHelper modelHelper) {
        this.view = view;
        this.modelHelper = modelHelper;
    }

    public static <V> ModelAndView<V> create(V view, ModelHelper modelHelper) {
        return new ModelAndView<>(view, modelHelper);
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<V, T> viewEvent) {
        // With no error handler passed, a failure is only logged.
        request(flowable, viewEvent, null);
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<V, T> viewEvent,
                            ViewEvent<V, ApiException> errorEvent) {
        modelHelper.request(flowable, data -> {
            if (view != null) {
                viewEvent.call(view, data);
            }
        }, error -> {
            if (errorEvent == null) {
                // String.valueOf turns a null message into text, because Log.w rejects a null
                // message.
                Log.w("ModelAndView", String.valueOf(error.getMessage()));
            } else if (view != null) {
                errorEvent.call(view, error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestList(Flowable flowable, ListViewEvent listEvent, ViewEvent errorEvent) {
        // The view is cast to AbsListView here, so calling this with any other view type throws
        // ClassCastException.
        create((AbsListView) view, modelHelper).request(flowable, listEvent, errorEvent);
    }
}
