// Stands in for the Easemob IM SDK (com.hyphenate): the result of an operation that gives a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
