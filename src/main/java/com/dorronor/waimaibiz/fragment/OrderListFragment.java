/*
 * Hosts the order list screen, a three-tab strip over a pager of order-list pages. Views are bound
 * on creation, and the pager and tabs are built once the activity exists. Showing the fragment
 * again posts a RefreshEvent naming the selected tab. The order-number and filter views reach
 * onClick through the binder and open OrderSearchActivity and FilterActivity.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.FilterActivity;
import com.dorronor.waimaibiz.activity.OrderSearchActivity;
import com.dorronor.waimaibiz.adapter.OrderListFragmentAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseFragment {
    int month, day, year;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderListFragmentAdapter mAdapter;
    TabLayout tableLayout;
    ViewPager viewPager;

    /**
     * Their order must match the order in which pages are added in initData.
     */
    CharSequence[] titles = new CharSequence[]{"进行中", "已完成", "已取消"};
    private static final int REQUEST_CODE_FILTER = 18;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        mFragmentList.add(new ToOrderFragment());
        mFragmentList.add(new CompletedFragment());
        mFragmentList.add(new CancelFragment());
        mAdapter = new OrderListFragmentAdapter(getChildFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both other pages alive from any position, so with three pages none is
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Builds the tabs from the adapter's page titles, so it has to follow setAdapter.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            int currentItem = tableLayout.getSelectedTabPosition();
            // The event text is "l" plus the tab index, e.g. the second tab (index 1) gives "l1";
            // if no tab is selected the index is -1.
            EventBus.getDefault().post(new RefreshEvent("l" + currentItem));
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.longcheng.waimaibiz.R.id.tv_filter:
                // Started for a result tagged with REQUEST_CODE_FILTER (18).
                startActivityForResult(new Intent(getContext(), FilterActivity.class), REQUEST_CODE_FILTER);
                break;
            case com.longcheng.waimaibiz.R.id.tv_order_num:
                intent.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
