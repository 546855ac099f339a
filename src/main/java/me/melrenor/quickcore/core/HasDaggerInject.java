/*
 * Generic hook for a component that injects dependencies into a target of type T.
 */
package me.melrenor.quickcore.core;

public interface HasDaggerInject<T> {
    void inject(T target);
}
