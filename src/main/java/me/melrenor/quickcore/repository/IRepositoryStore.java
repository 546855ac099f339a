/*
 * Store for registering Retrofit service interfaces, singly, as varargs or as a list, and for
 * fetching them by class.
 */
package me.melrenor.quickcore.repository;

import java.util.List;

public interface IRepositoryStore {
    void addRetrofitService(Class<?>... cls);
    void addRetrofitService(List<Class> cls);
    <T> T getRetrofitService(Class<T> clazz);
}
