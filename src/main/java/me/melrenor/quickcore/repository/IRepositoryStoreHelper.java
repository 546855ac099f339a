/*
 * Hook that receives the RepositoryStore so an implementation can register services on it.
 */
package me.melrenor.quickcore.repository;

import me.melrenor.quickcore.repository.impl.RepositoryStore;

public interface IRepositoryStoreHelper {
    void setRepository(RepositoryStore repository);
}
