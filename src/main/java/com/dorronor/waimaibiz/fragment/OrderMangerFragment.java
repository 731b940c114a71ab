/*
 * Manages the takeaway order screen: five category rows above a pager of five order-list pages,
 * plus title buttons that open ScanOrderActivity and AdvanceOrderActivity. onCreateView binds the
 * views and registers the fragment with EventBus, and onActivityCreated builds the pages.
 * onDestroyView unregisters and then unbinds. Page changes from the pager or from row clicks go
 * through checked, which marks one row selected, and page keeps the index for the refresh event
 * posted when the fragment is shown again. Count maps posted on EventBus update the badge labels
 * and the advance-order dot.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.adapter.OrderFragmentAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单管理
 * <p>
 * 外卖订单fragment
 */

public class OrderMangerFragment extends BaseFragment {

    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;
    NoSlideViewPager viewPage;


    /**
     * Index of the selected page, 0 to 4, updated only by the pager's onPageSelected; it starts at
     * 0 to match the initial page.
     */
    int page = 0;
    TextView rightTv;
    TextView rightSecondTv;
    ImageView ivScan;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderFragmentAdapter mFragmentAdapter;
    //接单未点击1
    TextView tvReceiveNum;
    //派单未点击2
    TextView tvSendOrderNum;
    //自提（待取餐）未点击3
    TextView tvTakeOrderNum;
    //催单未点击4
    TextView tvReminderOrderNum;
    //退餐单未点击5
    TextView tvBackOrderNum;
    //预约单已读未读
    ImageView ivReadPoint;
    private Unbinder bind;

    /**
     * Returns the list itself, not a copy.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registering after binding means an event cannot reach unset labels; this pairs with the
        // unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * EventBus routes by event type, so any HashMap posted on the default bus lands here, on the
     * posting thread because no thread mode is given.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> map) {
        tvReceiveNum.setText(validateOrderCount(map.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(map.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(map.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(map.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(map.get("refund")));

        // A positive advance-order count shows the dot, and any other value hides it.
        Integer yuding = Utils.parseInt(map.get("yuding"));
        ivReadPoint.setVisibility(yuding > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty count shows as "0"; any other text, e.g. "12", passes through unchanged.
     */
    private String validateOrderCount(String original) {
        return TextUtils.isEmpty(original) ? "0" : original;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        //显示扫码按钮
        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        //预定单显示
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);
        //接单
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(18, null, null));
        //派单
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(19, null, null));
        //自提
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(20, null, null));
        //催单
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(21, null, null));
        //退单
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(22, null, null));
        // The page order in mFragmentList (receive, send, self-pickup, reminder, refund) fixes the
        // index 0 to 4 that each row, checked and onClick use.
        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);
        // A limit of 4 keeps all five pages alive from any position, so switching rows never
        // recreates a list.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fires for row clicks as well as any other page change, so page stays in step
                // with the pager.
                page = i;
                checked(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting the page that is already current does not call onPageSelected, so checked(0)
        // is called directly to mark the first row.
        viewPage.setCurrentItem(0, false);
        checked(0);
    }

    /**
     * Exactly one row is selected for an index from 0 to 4, e.g. 2 selects llTakeOrder; any other
     * index leaves none selected.
     */
    public void checked(int page) {
        llReceiveOrder.setSelected(page == 0);
        llSendOrder.setSelected(page == 1);

        llTakeOrder.setSelected(page == 2);
        llReminderOrder.setSelected(page == 3);
        llBackOrder.setSelected(page == 4);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            // Sends the index as bare text, e.g. "3" for the reminder page, unlike the
            // "l"-prefixed text from OrderListFragment.
            EventBus.getDefault().post(new RefreshEvent("" + page));
        }
    }


    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_receive_order:
                // Jumps without animation; when the page actually changes, onPageSelected also
                // updates page and calls checked.
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order:
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order:
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order:
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            // This id belongs to the view bound as ivScan, which shows the scan icon.
            case com.longcheng.waimaibiz.R.id.title_back:
                intent.setClass(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no count event arrives after the labels are nulled.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    /**
     * Must run after initData has filled the list, since get(0) on an empty list throws; it
     * forwards only to the first (receive) page.
     */
    public void refreshNewOrder() {
        Fragment first = mFragmentList.get(0);
        if (first != null && first instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) first).refreshNewOrder();
        }
    }
}
