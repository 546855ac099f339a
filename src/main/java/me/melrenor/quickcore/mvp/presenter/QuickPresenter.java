package me.melrenor.quickcore.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import me.melrenor.quickcore.mvp.model.ModelHelper;

/**
 * Base presenter: holds the attached Activity or Fragment and the ModelHelper. detachView drops
 * the view and cancels the requests still running.
 */
public class QuickPresenter implements IQuickPresenter {
    private final ModelHelper modelHelper;
    private Activity activity;
    private Fragment fragment;

    public QuickPresenter(ModelHelper modelHelper) {
        this.modelHelper = modelHelper;
    }

    @Override
    public void attachView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void detachView() {
        activity = null;
        fragment = null;
        modelHelper.unBind();
    }

    /**
     * The attached Activity or Fragment as tClass, or null if none of them is one.
     */
    @Override
    public <T> T view(Class<T> tClass) {
        T view = viewActivity(tClass);
        return view != null ? view : viewFragment(tClass);
    }

    @Override
    public <T> T viewActivity(Class<T> tClass) {
        return tClass.isInstance(activity) ? tClass.cast(activity) : null;
    }

    @Override
    public <T> T viewFragment(Class<T> tClass) {
        return tClass.isInstance(fragment) ? tClass.cast(fragment) : null;
    }

    @Override
    public ModelHelper modelHelper() {
        return modelHelper;
    }

    @Override
    public <T> T service(Class<T> tClass) {
        return modelHelper.getService(tClass);
    }
}
