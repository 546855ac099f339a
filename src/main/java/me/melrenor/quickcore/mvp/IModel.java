/*
 * Model contract that exposes the repository store from which Retrofit services are fetched.
 */
package me.melrenor.quickcore.mvp;

import me.melrenor.quickcore.repository.IRepositoryStore;

public interface IModel {
    IRepositoryStore store();
}
