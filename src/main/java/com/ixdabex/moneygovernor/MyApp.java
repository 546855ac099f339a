/*
 * Sets up the app when the process starts. It stores itself as a static singleton and builds the
 * ActivityComponent from the AppComponent that AppTarget yields. One callback object then handles
 * both activity and support-fragment lifecycles: it injects each target that implements
 * HasDaggerInject and hands destroyed activities to Utils. JPush is started last.
 */
package com.ixdabex.moneygovernor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;
import com.ixdabex.moneygovernor.utils.Utils;
import me.melrenor.quickcore.core.HasDaggerApplication;
import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.core.impl.AppTarget;
import me.melrenor.quickcore.di.component.AppComponent;
import me.melrenor.quickcore.di.module.GlobalConfigModule;
import me.melrenor.quickcore.di.module.HttpConfigModule;

/**
 * Builds the AppComponent (through AppTarget) and the ActivityComponent from it, and injects every
 * activity and support fragment that implements HasDaggerInject as it is created, so screens that
 * don't extend the base classes get their presenters too. Starts the push service.
 */
public class MyApp extends Application implements HasDaggerApplication<ActivityComponent> {

    /**
     * Null until onCreate runs.
     */
    private static MyApp instance;

    private ActivityComponent activityComponent;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built before the callbacks are registered, so inject never reads a null component.
        activityComponent = activityComponent(new AppTarget(this).getAppComponent());
        registerActivityLifecycleCallbacks(new InjectCallbacks());
        JPushInterface.init(this);
    }

    @Override
    public HttpConfigModule setupHttpConfigModule() {
        return new HttpConfigModule();
    }

    @Override
    public GlobalConfigModule setupGlobalConfigModule() {
        return new GlobalConfigModule();
    }

    @Override
    public ActivityComponent activityComponent(AppComponent appComponent) {
        // The generated Dagger builder takes the AppComponent as the dependency that
        // ActivityComponent draws on.
        return DaggerActivityComponent.builder().appComponent(appComponent).build();
    }

    /** The channel the app is listed on; the server answers per channel and version. */
    public String getPutaway() {
        // Returns the Gradle product flavor name, so each flavor build reports its own channel.
        return BuildConfig.FLAVOR;
    }

    public String getVersion() {
        // Uses versionName, the display text, not versionCode.
        return BuildConfig.VERSION_NAME;
    }

    @SuppressWarnings("unchecked")
    private void inject(Object target) {
        // Objects that don't implement HasDaggerInject are skipped, so plain activities and
        // fragments pass through unchanged.
        if (target instanceof HasDaggerInject) {
            ((HasDaggerInject<ActivityComponent>) target).inject(activityComponent);
        }
    }

    /**
     * One instance serves as both the activity and the fragment callback, so both kinds of screen
     * go through the same inject method.
     */
    private class InjectCallbacks extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The framework dispatches this from inside the activity's super.onCreate, so
            // injection finishes before a subclass goes on with its own onCreate.
            inject(activity);
            // Passing true registers recursively, so child fragments nested inside other fragments
            // are injected too.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, android.content.Context context) {
            // Pre-attach comes before the fragment's onAttach and onCreate, so injected fields are
            // set before any of its lifecycle code runs.
            inject(f);
        }

        /**
         * The remaining activity callbacks are empty and exist only to satisfy the interface.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Each destroyed activity is passed to Utils.removeActivity, whether or not it was
            // injected.
            Utils.removeActivity(activity);
        }
    }
}
