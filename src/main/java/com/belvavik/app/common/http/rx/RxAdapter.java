/*
 * Wraps a request in an Observable. On each subscription it gets a Call from the request, runs it
 * synchronously, and converts a successful response. It then emits that value once and completes,
 * or it emits an error instead. Unsubscribing cancels the Call, and no event is sent once the
 * subscriber has unsubscribed.
 */
package com.belvavik.app.common.http.rx;

import com.belvavik.app.common.http.convert.Converter;
import com.belvavik.app.common.http.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * @Description: 把请求适配成RxJava的Observable。订阅时在订阅线程同步执行请求，取消订阅时取消请求
 */
public class RxAdapter<T> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    public Observable<T> adapt(final BaseRequest request, final Converter<T> converter) {
        return Observable.create(subscriber -> {
            final Call call = request.getRawCall(0);
            // Registered before execute so that unsubscribing while the call blocks cancels it;
            // the exception this causes is then dropped by the isUnsubscribed check below.
            subscriber.add(Subscriptions.create(call::cancel));
            try {
                // Blocks the subscribing thread until the response arrives, so callers that must
                // not block subscribe on another scheduler.
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    // Closed before throwing because the converter never receives this response;
                    // code() still works afterwards since it comes from the status line already
                    // read.
                    response.close();
                    throw new IllegalStateException("服务器数据异常，响应码：" + response.code());
                }
                T data = converter.convertSuccess(response);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown rather than delivered to
                // onError.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        });
    }
}
