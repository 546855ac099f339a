/*
 * Implements AppComponent with a chain of providers: HttpConfigModule supplies the OkHttpClient,
 * then a Retrofit built on that client, and GlobalConfigModule builds the RepositoryStore from
 * that Retrofit. Each provider is wrapped in DoubleCheck, so each object is created on the first
 * get and reused afterwards. Builder must receive both modules before build. The AppTarget
 * injector draws on the same RepositoryStore provider.
 */
package me.melrenor.quickcore.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.melrenor.quickcore.core.impl.AppTarget;
import me.melrenor.quickcore.core.impl.AppTarget_MembersInjector;
import me.melrenor.quickcore.di.module.GlobalConfigModule;
import me.melrenor.quickcore.di.module.GlobalConfigModule_ProvideRepositoryStoreFactory;
import me.melrenor.quickcore.di.module.HttpConfigModule;
import me.melrenor.quickcore.di.module.HttpConfigModule_ProvideOkHttpClientFactory;
import me.melrenor.quickcore.di.module.HttpConfigModule_ProvideRetrofitFactory;
import me.melrenor.quickcore.repository.impl.RepositoryStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RepositoryStore> provideRepositoryStoreProvider;

  private MembersInjector<AppTarget> appTargetMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider feeds the next factory. The OkHttp provider must exist
   * before Retrofit's, and Retrofit's before the RepositoryStore's.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoises the value, so okhttp() returns the same client on every call to this
    // component.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpConfigModule_ProvideOkHttpClientFactory.create(builder.httpConfigModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpConfigModule_ProvideRetrofitFactory.create(
                builder.httpConfigModule, provideOkHttpClientProvider));

    this.provideRepositoryStoreProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideRepositoryStoreFactory.create(
                builder.globalConfigModule, provideRetrofitProvider));

    // Injection reuses the memoised store provider, so AppTarget receives the same RepositoryStore
    // that repositoryStore() returns.
    this.appTargetMembersInjector =
        AppTarget_MembersInjector.create(provideRepositoryStoreProvider);
  }

  @Override
  public OkHttpClient okhttp() {
    // Nothing is built until the first get, and calling retrofit() first also creates the
    // OkHttpClient it depends on.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public RepositoryStore repositoryStore() {
    return provideRepositoryStoreProvider.get();
  }

  @Override
  public void inject(AppTarget appTarget) {
    appTargetMembersInjector.injectMembers(appTarget);
  }

  public static final class Builder {
    private HttpConfigModule httpConfigModule;

    private GlobalConfigModule globalConfigModule;

    private Builder() {}

    /**
     * If either setter was never called, build throws IllegalStateException naming the missing
     * module's class.
     */
    public AppComponent build() {
      if (httpConfigModule == null) {
        throw new IllegalStateException(
            HttpConfigModule.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(
            GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder httpConfigModule(HttpConfigModule httpConfigModule) {
      // checkNotNull rejects a null module at set time, so the null checks in build only catch a
      // setter that was never called.
      this.httpConfigModule = Preconditions.checkNotNull(httpConfigModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }
  }
}
