/*
 * Callback pair: onSuccess receives an untyped result for the receiver to cast, onError a message.
 */
package com.draritor.polygel.common;

public interface ApiCallBack {
    void onSuccess(Object results);

    void onError(String message);
}
