// Stand-in for org.mozilla.geckoview (a browser engine, not served): a result that is already
// complete, with a value or an error.
package org.mozilla.geckoview;

public class GeckoResult<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private final T mValue;
    private final Throwable mError;

    GeckoResult(T value, Throwable error) {
        mValue = value;
        mError = error;
    }

    /** Hands the value to onValue, or the error to onError. */
    public void accept(Consumer<T> onValue, Consumer<Throwable> onError) {
        if (mError != null) {
            onError.accept(mError);
        } else {
            onValue.accept(mValue);
        }
    }
}
