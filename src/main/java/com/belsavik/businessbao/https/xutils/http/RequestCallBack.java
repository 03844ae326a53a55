package com.belsavik.businessbao.https.xutils.http;

/**
 * Result of one HttpManager request; T is the bean the reply JSON is parsed into. Every call ends
 * with onFinished, after onSuccess or onError, on the main thread.
 */
public abstract class RequestCallBack<T> {

    public abstract void onSuccess(T result);

    /**
     * @param message the reply body when the server answered with an HTTP error status, otherwise
     *                the exception's message
     */
    public void onError(Exception ex, String message) {
    }

    public void onFinished() {
    }
}
