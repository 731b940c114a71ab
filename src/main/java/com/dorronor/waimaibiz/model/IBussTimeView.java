/*
 * TimePresenter.fetch calls showLoading before its request and showBussTime after it.
 */
package com.dorronor.waimaibiz.model;

/** The screen TimePresenter fills. */
public interface IBussTimeView {
    void showLoading();

    void showBussTime(BussTimeMode timeMode);
}
