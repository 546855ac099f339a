package me.melrenor.quickcore.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.melrenor.quickcore.repository.AutoInjectRepository;
import me.melrenor.quickcore.repository.impl.RepositoryStore;

import retrofit2.Retrofit;

@Module
public class GlobalConfigModule {

    /**
     * The store comes with every service interface of the app already registered.
     */
    @Provides
    @Singleton
    public RepositoryStore provideRepositoryStore(Retrofit retrofit) {
        RepositoryStore store = new RepositoryStore(retrofit);
        new AutoInjectRepository().setRepository(store);
        return store;
    }
}
