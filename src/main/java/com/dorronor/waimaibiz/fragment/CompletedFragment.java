/*
 * Sends type "l1" in the list request and reloads on RefreshEvent("l1").
 */
package com.dorronor.waimaibiz.fragment;

/** 已完成 (completed) orders of OrderListFragment; bound by ToOrderFragment's binder. */
public class CompletedFragment extends ToOrderFragment {
    @Override
    String kind() {
        return "l1";
    }
}
