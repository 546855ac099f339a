/*
 * Contract for running a request that yields a RespBase, passing the view and its data to
 * viewEvent. The second overload adds errorEvent, which gets the view and an ApiException.
 */
package me.melrenor.quickcore.execute;

import io.reactivex.Flowable;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.RespBase;

public interface IModelAndView<V> {
    <T> void request(Flowable<RespBase<T>> flowable,
                            ViewEvent<V,T> viewEvent);
    <T> void request(Flowable<RespBase<T>> flowable,
                            ViewEvent<V,T> viewEvent,
                            ViewEvent<V, ApiException> errorEvent);
}
