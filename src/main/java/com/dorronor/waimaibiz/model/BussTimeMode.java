/*
 * No setters: the values come from the parsed biz/shop/time/info answer, and screens only read
 * them.
 */
package com.dorronor.waimaibiz.model;

/** The shop's booking days, week hours and delivery hours, as biz/shop/time/info answers them. */
public class BussTimeMode {
    private String yuyue_day;
    private String week_str;
    private String ps_str;

    public String getYuyue_day() {
        return yuyue_day;
    }

    public String getWeek_str() {
        return week_str;
    }

    public String getPs_str() {
        return ps_str;
    }
}
