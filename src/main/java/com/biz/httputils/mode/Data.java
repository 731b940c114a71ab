/*
 * One class serves every endpoint; the login answer fills token, which LoginActivity reads. Any
 * field an answer lacks stays null after Gson parsing, so readers check before use.
 */
package com.biz.httputils.mode;

/** The "data" object of the server's answers; each endpoint fills its own fields. */
public class Data {
    public String token;
    public String today_order;
    public String today_amount;
    public String have_dinein;
    public String dine_intro_link;
    public String qiang_order_url;
    public String qiang_bills_url;
    public String qiang_product_url;
    public Verify verify;
    public String info;
    public String is_push;
    public String url;
}
