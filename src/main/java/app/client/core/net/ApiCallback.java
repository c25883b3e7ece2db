/*
 * For each call, subscribe invokes exactly one of these methods.
 */
package app.client.core.net;

/** Where RetrofitManager.subscribe hands a call's answer, on the main thread. */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(Throwable e);
}
