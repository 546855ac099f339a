/*
 * Presenter contract: attachView binds an Activity or Fragment, detachView releases it, and the
 * view methods take the expected type as a Class.
 */
package me.melrenor.quickcore.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

public interface IPresenter {
    <T> T viewFragment(Class<T> tClass);
    <T> T viewActivity(Class<T> tClass);
    <T> T view(Class<T> tClass);
    void attachView(Activity activity);
    void attachView(Fragment fragment);
    void detachView();
}
