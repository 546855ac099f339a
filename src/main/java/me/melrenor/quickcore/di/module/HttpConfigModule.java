/*
 * Provides the app-wide OkHttpClient and Retrofit as singletons. Every request passes through
 * RequestInterceptor. A second, redirecting interceptor is added after it only when the property
 * is set.
 */
package me.melrenor.quickcore.di.module;

import com.ixdabex.moneygovernor.net.Api;
import com.ixdabex.moneygovernor.net.RequestInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * When the system property moneygovernor.server is set (the stand-in server's address), every
 * request goes there instead of Api.HOST or the other hosts the code names.
 */
@Module
public class HttpConfigModule {
    private static final String SERVER = "moneygovernor.server";

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor());
        // The property is read once, when the client is built, so setting it later has no effect
        // on this singleton.
        String server = System.getProperty(SERVER);
        if (server != null) {
            // HttpUrl.get throws on a malformed address, so a bad property value makes client
            // creation fail.
            HttpUrl to = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                // Only the scheme, host and port change. The request's path and query are kept on
                // the new server.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is the property if set, otherwise Api.HOST. Gson converts bodies, and calls
        // can return RxJava 2 types such as Flowable.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER, Api.HOST))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
