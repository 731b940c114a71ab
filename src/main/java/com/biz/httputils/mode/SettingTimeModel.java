/*
 * Pair of strings, stime and ltime, read through getters only; nested in ClassifyModel as settime.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class SettingTimeModel implements Serializable {
    private String stime;
    private String ltime;

    public String getStime() {
        return stime;
    }

    public String getLtime() {
        return ltime;
    }
}
