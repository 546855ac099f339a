/*
 * Callback that gets a view together with data to apply to it.
 */
package me.melrenor.quickcore.event;

public interface ViewEvent<V,T> {
    void call(V view, T data);
}
