/* Stand-in for dou361 DialogUI's TieBean: one item of a sheet. */
package com.dou361.dialogui.bean;

public class TieBean {
    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
