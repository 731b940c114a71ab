/*
 * CateListAdapter rows show title; ClassifyDialog returns the chosen instance.
 */
package com.dorronor.waimaibiz.model;

/** A goods category as offered for selection. */
public class GoodsManagerItemsBean {
    public String title;
}
