package com.dorronor.waimaibiz.fragment;

/** The 自提 (pick-up) page, bound by its own binder. */
public class TakeOrderFragment extends WaiMaiOrderListFragment {
}
