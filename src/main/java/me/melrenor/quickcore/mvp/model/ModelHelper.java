package me.melrenor.quickcore.mvp.model;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import me.melrenor.quickcore.event.RespEvent;
import me.melrenor.quickcore.repository.impl.RepositoryStore;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.EventCall;
import me.melrenor.quickcore.util.RespBase;

/**
 * Runs requests on the io scheduler and delivers their payloads on the main thread. Every failure
 * (an error code from the server or any other error) arrives as an ApiException.
 */
public class ModelHelper implements IModelHelper {
    private final RepositoryStore repositoryStore;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ModelHelper(RepositoryStore repositoryStore) {
        this.repositoryStore = repositoryStore;
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, RespEvent<T> callback) {
        request(flowable, callback::isOk, callback::isError);
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable, EventCall<? super T> viewEvent) {
        request(flowable, viewEvent, null);
    }

    @Override
    public <T> void request(Flowable<RespBase<T>> flowable,
                            EventCall<? super T> viewEvent,
                            EventCall<? super ApiException> errorEvent) {
        // The envelope is kept to the end, as a success without data (an endpoint with no result)
        // cannot pass through pack: viewEvent then gets null.
        disposables.add(checked(flowable).subscribe(resp -> viewEvent.call(resp.getData()), e -> {
            // checked turns every request error into an ApiException; anything else was thrown by
            // the success callback and must not be hidden.
            if (!(e instanceof ApiException)) {
                throw Exceptions.propagate(e);
            }
            if (errorEvent != null) {
                errorEvent.call((ApiException) e);
            } else {
                Log.w("ModelHelper", e.getMessage());
            }
        }));
    }

    @Override
    public <T> Flowable<T> pack(Flowable<RespBase<T>> flowable) {
        return checked(flowable).map(RespBase::getData);
    }

    private <T> Flowable<RespBase<T>> checked(Flowable<RespBase<T>> flowable) {
        return flowable.subscribeOn(Schedulers.io())
                .map(resp -> {
                    if (!resp.isSuccess()) {
                        throw new ApiException(resp.getMsg());
                    }
                    return resp;
                })
                .onErrorResumeNext((Throwable e) -> Flowable.error(
                        e instanceof ApiException ? e : new ApiException(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void unBind() {
        disposables.clear();
    }

    @Override
    public <T> T getService(Class<T> clazz) {
        return repositoryStore.getRetrofitService(clazz);
    }
}
