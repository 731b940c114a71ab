/*
 * Generic envelope with the same error and message as BizResponse, plus data typed by T.
 */
package com.biz.httputils.mode;

public class BaseResponse<T> {
    public String error;
    public String message;
    public T data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
