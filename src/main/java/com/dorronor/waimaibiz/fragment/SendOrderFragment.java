package com.dorronor.waimaibiz.fragment;

/** The 派单 (send) page, bound by its own binder. */
public class SendOrderFragment extends WaiMaiOrderListFragment {
}
