/*
 * Request helper contract: each request overload runs a Flowable of RespBase and routes the
 * outcome either to a RespEvent or to separate success and ApiException callbacks. pack turns a
 * RespBase stream into a Flowable of T, and getService looks up a service by class.
 */
package me.melrenor.quickcore.mvp.model;

import io.reactivex.Flowable;

import me.melrenor.quickcore.event.RespEvent;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.EventCall;
import me.melrenor.quickcore.util.RespBase;

public interface IModelHelper {
    <T> void request(Flowable<RespBase<T>> flowable, RespEvent<T> callback);
    <T> void request(Flowable<RespBase<T>> flowable, EventCall<? super T> viewEvent);
    <T> void request(Flowable<RespBase<T>> flowable,
                            EventCall<? super T> viewEvent,
                            EventCall<? super ApiException> errorEvent);
    <T> Flowable<T> pack(Flowable<RespBase<T>> flowable);
    void unBind();
    <T> T getService(Class<T> clazz);
}
