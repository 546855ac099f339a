/*
 * Callback contract through which BaseCategory reports a Moxie import's success, failure message
 * or error code.
 */
package com.utils.category.base;

public interface MoXieRequestListener {

    void onFailed(String message);

    void onError(int errorCode);

    void onSuccess(String taskType);
}
