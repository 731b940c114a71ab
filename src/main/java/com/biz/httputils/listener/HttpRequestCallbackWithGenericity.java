/*
 * Callback for HttpRequestUtil.httpRequestWithGenericity. Both handlers default to doing nothing,
 * so a subclass overrides only what it needs.
 */
package com.biz.httputils.listener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type argument of the anonymous subclass decides what the answer is parsed into. onSuccess
 * gets every parsed answer, whatever its error; onFailure a failed request.
 */
public class HttpRequestCallbackWithGenericity<T> {
    public void onSuccess(T t) {
    }

    public void onFailure(int code, String msg) {
    }

    public Type getType() {
        // For new HttpRequestCallbackWithGenericity<Foo>() {} this yields Foo. An instance made
        // without a subclass has Object as its superclass, so the cast fails.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
