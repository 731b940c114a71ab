/*
 * The h5 links are built once from HttpRequestUtil.baseUrl when the class loads; the yx links stay
 * null until some code assigns them.
 */
package com.dorronor.waimaibiz.model;

import com.biz.httputils.HttpRequestUtil;

/** Web pages the shop screens open; the yx links come from the dashboard's answer. */
public class Api {
    public static final String ACTIVITYCENTER = HttpRequestUtil.baseUrl + "h5/activity";
    public static final String DISTRIBUTIONCOOPERATION = HttpRequestUtil.baseUrl + "h5/delivery";
    public static final String RECONCILIATION = HttpRequestUtil.baseUrl + "h5/bills";
    public static String yxOrderUrl;
    public static String yxBillsUrl;
    public static String yxGoodsUrl;
}
