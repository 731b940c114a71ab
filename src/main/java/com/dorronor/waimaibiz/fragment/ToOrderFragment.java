/*
 * Loads one kind of order from biz/waimai/order/items and shows it in a ListView, with an
 * empty-state view when none come back. Subclasses change only kind(), the request type, and
 * key(), the refresh message; everything else runs here. onCreateView binds the views, registers
 * on EventBus and loads. A matching RefreshEvent, a bt_refresh tap or a direct load() call fetches
 * again, and onDestroyView undoes the registration and the binding. Each successful answer also
 * posts its count map on EventBus for other screens.
 */
package com.dorronor.waimaibiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.OrderBean;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 进行中 orders, and the one implementation of every order list page: lists the server's orders
 * of kind() and reloads on bt_refresh and on the RefreshEvent whose message is key().
 */
public class ToOrderFragment extends BaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    private Unbinder bind;

    /** The list kind biz/waimai/order/items filters by. */
    String kind() {
        return "l0";
    }

    /** The RefreshEvent message this page reloads on. */
    String key() {
        // Defaults to the request type, so CancelFragment reloads on RefreshEvent("l2");
        // WaiMaiOrderListFragment overrides it with a page index.
        return kind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_page, container, false);
        bind = ButterKnife.bind(this, view);
        // Registered once per view and unregistered in onDestroyView, so a fragment whose view is
        // recreated holds one registration at a time.
        EventBus.getDefault().register(this);
        load();
        return view;
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        // Events with any other message are ignored, so one post reloads only the page whose key
        // matches.
        if (key().equals(event.getmMsg())) {
            load();
        }
    }

    /** bt_refresh */
    public void onClick(View view) {
        load();
    }

    /** Shows the orders and posts the answer's counts for OrderMangerFragment's badges. */
    void load() {
        // For CompletedFragment the body is {"type":"l1"}; for a WaiMaiOrderListFragment of type
        // 19 it is {"type":"19"}.
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/order/items", "{\"type\":\"" + kind() + "\"}",
                new HttpRequestCallbackWithGenericity<BaseResponse<OrderBean.Items>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderBean.Items> response) {
                        // The view may be gone before the answer arrives.
                        if (listView == null) {
                            return;
                        }
                        if (!"0".equals(response.getError())) {
                            ToastUtil.show(getContext(), response.getMessage());
                            return;
                        }
                        List<OrderBean> orders = response.data.items;
                        // ArrayAdapter never inflates resource 0, because getView is overridden
                        // and inflates item_order itself, reusing convertView when the list offers
                        // one.
                        listView.setAdapter(new ArrayAdapter<OrderBean>(getContext(), 0, orders) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View item = convertView != null ? convertView
                                        : LayoutInflater.from(getContext()).inflate(R.layout.item_order, parent, false);
                                OrderBean order = getItem(position);
                                ((TextView) item.findViewById(R.id.tv_order_id)).setText(order.order_id);
                                ((TextView) item.findViewById(R.id.tv_dateline)).setText(order.dateline);
                                ((TextView) item.findViewById(R.id.tv_amount)).setText("¥" + order.amount);
                                ((TextView) item.findViewById(R.id.tv_state)).setText(order.state);
                                return item;
                            }
                        });
                        // An empty list shows ll_no_data and hides the refresh layout; a list with
                        // rows does the opposite.
                        llNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        refreshLayout.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
                        // Posted as a plain HashMap, so it reaches subscribers of that type; this
                        // fragment subscribes only to RefreshEvent and never receives it.
                        EventBus.getDefault().post(response.data.count);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (listView != null) {
                            // Failures are toasted only while the view exists, like the success
                            // path.
                            ToastUtil.show(getContext(), msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }
}
