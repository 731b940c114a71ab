/*
 * Sends type "l2" in the list request and reloads on RefreshEvent("l2").
 */
package com.dorronor.waimaibiz.fragment;

/** 已取消 (cancelled) orders of OrderListFragment; bound by ToOrderFragment's binder. */
public class CancelFragment extends ToOrderFragment {
    @Override
    String kind() {
        return "l2";
    }
}
