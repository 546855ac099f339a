/*
 * Single-method callback that takes one value of type T.
 */
package me.melrenor.quickcore.util;

public interface EventCall<T> {
    void call(T data);
}
