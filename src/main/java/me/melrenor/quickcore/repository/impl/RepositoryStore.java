package me.melrenor.quickcore.repository.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.melrenor.quickcore.repository.IRepositoryStore;

import retrofit2.Retrofit;

/**
 * Keeps one Retrofit implementation per registered service interface.
 */
public class RepositoryStore implements IRepositoryStore {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryStore(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void addRetrofitService(Class<?>... cls) {
        for (Class<?> c : cls) {
            services.put(c, retrofit.create(c));
        }
    }

    @Override
    public void addRetrofitService(List<Class> cls) {
        addRetrofitService(cls.toArray(new Class<?>[0]));
    }

    @Override
    public <T> T getRetrofitService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
