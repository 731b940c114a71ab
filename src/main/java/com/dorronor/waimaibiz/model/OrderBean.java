/*
 * All fields stay strings as the server sends them. ToOrderFragment shows them unchanged, with ¥
 * before amount, and posts Items.count on EventBus after each load.
 */
package com.dorronor.waimaibiz.model;

import java.util.HashMap;
import java.util.List;

/** One order as biz/waimai/order/items lists it. */
public class OrderBean {
    public String order_id;
    public String dateline;
    public String amount;
    public String state;

    /** The answer's data: the orders of one kind and the counts of all kinds. */
    public static class Items {
        public List<OrderBean> items;
        public HashMap<String, String> count;
    }
}
