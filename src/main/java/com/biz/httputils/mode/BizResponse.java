/*
 * HttpRequestUtil.post parses each answer into this and routes its callback by the error string.
 */
package com.biz.httputils.mode;

public class BizResponse {
    public String error;
    public String message;
    public Data data;
}
