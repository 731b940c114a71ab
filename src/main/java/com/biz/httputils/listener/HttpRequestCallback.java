/*
 * Base for the callbacks of HttpRequestUtil's post, run on the main thread. Subclasses must
 * implement success and failure; goLogin does nothing unless overridden.
 */
package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * onSuccess runs only for error "0", onFailure for any other error and for a failed request, and
 * goLogin before onFailure when the server answers "not logged in".
 */
public abstract class HttpRequestCallback {
    public abstract void onSuccess(BizResponse bizResponse);

    public abstract void onFailure(int code, String message);

    public void goLogin() {
    }
}
