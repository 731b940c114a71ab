/*
 * An order page whose kind comes from the int "type" argument that newInstance stores, so
 * instances must be made through newInstance.
 */
package com.dorronor.waimaibiz.fragment;

import android.os.Bundle;

/**
 * A page of OrderMangerFragment: the orders of kind type (18..22), reloaded on the RefreshEvent
 * of its page index (type - 18).
 */
public class WaiMaiOrderListFragment extends ToOrderFragment {

    /** 19 gives a SendOrderFragment and 20 a TakeOrderFragment; param1 and param2 are unused. */
    public static WaiMaiOrderListFragment newInstance(int type, String param1, String param2) {
        WaiMaiOrderListFragment fragment = type == 19 ? new SendOrderFragment()
                : type == 20 ? new TakeOrderFragment() : new WaiMaiOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    String kind() {
        return "" + getArguments().getInt("type");
    }

    @Override
    String key() {
        // Type 18 reloads on RefreshEvent("0"), and type 22 on "4".
        return "" + (getArguments().getInt("type") - 18);
    }

    public void refreshNewOrder() {
        // Reloads at once, without going through a RefreshEvent.
        load();
    }
}
