/*
 * Callback contracts for asynchronous server calls: NetCallback hands back one typed response,
 * ProgressCallback adds integer progress reports, and the two varargs callbacks return untyped
 * result objects, UpdateCallback adding an onUpdate hook.
 */
package com.norbetro.ydbleapi.httpclient;

public class HttpInterface {
    public interface NetCallback<T> {
        void onSuccess(T response);

        void onError(int retCode, String retMsg);

        void onWrong(int retCode, String msg);
    }
    public interface ProgressCallback<T> extends NetCallback<T>{
        void onProgress(int value);
    }
    public interface UpdateCallback{
        void onSuccess(Object ... objects);
        void onUpdate(Object ... objects);
        void onError(int retCode, String retMsg);
        void onWrong(String msg);
    }
    public interface GeneralCallback{
        void onSuccess(Object ... objects);
        void onError(int retCode, String retMsg);
        void onWrong(String msg);
    }
}
