/*
 * cate_id is what CateInfoListAdapter.getCateIds lists, in row order.
 */
package com.dorronor.waimaibiz.model;

/** A goods category as listed for editing and sorting. */
public class CateInfoBean {
    public String title;
    public String cate_id;
}
