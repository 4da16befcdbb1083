package com.torsavio.marsblueopenlock.net.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    /**
     * Unwraps data from a successful envelope; a failed envelope, or one without data, becomes an
     * ApiException with its code and msg, and a transport or parse error is mapped by
     * CustomException.
     */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Response<T>>>() {
                    @Override
                    public ObservableSource<Response<T>> apply(Throwable throwable) {
                        return Observable.error(CustomException.handleException(throwable));
                    }
                })
                .flatMap(new Function<Response<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Response<T> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            return Observable.just(response.getData());
                        }
                        return Observable.error(new ApiException(response.getCode(), response.getMsg()));
                    }
                });
    }
}
