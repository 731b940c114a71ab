/*
 * Plain public fields; the address adapters read and write them directly.
 */
package com.dorronor.waimaibiz.model;

/** A shop address; isEdit shows it as an edit row, and an empty addr_id means it is not saved yet. */
public class AddressInfoBean {
    public boolean isEdit;
    public String addr_id;
    public String contact;
    public String addr;
    public String house;
}
