/*
 * Singleton Dagger component assembled from HttpConfigModule and GlobalConfigModule. It hands out
 * the OkHttpClient, the Retrofit instance and the RepositoryStore. Its inject method fills an
 * AppTarget's fields, which in DaggerAppComponent means supplying the RepositoryStore.
 */
package me.melrenor.quickcore.di.component;

import dagger.Component;

import javax.inject.Singleton;

import me.melrenor.quickcore.core.impl.AppTarget;
import me.melrenor.quickcore.di.module.GlobalConfigModule;
import me.melrenor.quickcore.di.module.HttpConfigModule;
import me.melrenor.quickcore.repository.impl.RepositoryStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(
        modules = {
                HttpConfigModule.class,
                GlobalConfigModule.class,
        }
)
public interface AppComponent {
        OkHttpClient okhttp();

        Retrofit retrofit();

        RepositoryStore repositoryStore();

        void inject(AppTarget appTarget);
}
