/*
 * Callback pair: isOk gets the successful response, isError gets an ApiException.
 */
package me.melrenor.quickcore.event;

import me.melrenor.quickcore.util.ApiException;

public interface RespEvent<T> {
    void isOk(T respOk);
    void isError(ApiException error);
}
