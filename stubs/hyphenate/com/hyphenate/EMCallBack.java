// Stands in for the Easemob IM SDK (com.hyphenate): the result of an operation without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
