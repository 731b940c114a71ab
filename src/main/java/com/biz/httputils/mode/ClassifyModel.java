/*
 * Holds a category's id, title, order, show type and time setting as strings, readable only
 * through getters. Being Serializable, like its SettingTimeModel, it can be put in an Intent or
 * Bundle.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

/** One product category as the server lists it. */
public class ClassifyModel implements Serializable {
    private String cate_id;
    private String title;
    private String orderby;
    private String show_type;
    private SettingTimeModel settime;

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderby() {
        return orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public SettingTimeModel getSettime() {
        return settime;
    }
}
