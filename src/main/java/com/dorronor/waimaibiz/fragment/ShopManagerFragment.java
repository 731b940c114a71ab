/*
 * Shop management screen. It loads the shop's daily figures and feature links from one endpoint,
 * then turns taps on its tiles into screen launches. request posts an empty JSON body and, on
 * success, fills the turnover and order-count texts and shows or hides the dine-in group. It also
 * stores an intro link in memory and writes three static URLs in Api, which onViewClicked later
 * reads. The request runs when the activity is created and each time the fragment becomes visible
 * again. Any tile that sets a "url" extra opens the shared web-view screen.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BusinessHoursSettingActivity;
import com.dorronor.waimaibiz.activity.EvalueManagerActivity;
import com.dorronor.waimaibiz.activity.GoodsManagerActivity;
import com.dorronor.waimaibiz.activity.HistoryOrderActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.ShopSettingActivity;
import com.dorronor.waimaibiz.model.Api;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {

    TextView tvTurnover;
    TextView tvOrderCount;
    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    ImageView ivShopSetting;
    SmartRefreshLayout srlRefresh;
    Group groupTangShi;

    /**
     * Last successful response payload; it is replaced on each success and left unchanged on
     * failure.
     */
    private Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_shop_manager_layout, null);
        // Fills the view fields and click listeners, so it must run before srlRefresh is
        // configured below.
        ButterKnife.bind(this, view);
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // Pull-to-refresh and load-more are switched off here, so the listener on the next line is
        // not reached by a pull gesture while this setting holds.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> request("biz/shop/shop/info"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the first load once the fragment's views have been bound in onCreateView.
        request("biz/shop/shop/info");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips reloading if visibility changes before onCreateView has bound the
        // views.
        if (!hidden && srlRefresh != null) {
            request("biz/shop/shop/info");
        }
    }

    public void request(String url) {

        // No parameters are sent; the body is the empty object "{}".
        JSONObject jsonObject = new JSONObject();

        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Ending the refresh before reading data means the spinner stops even if a later
                // line throws.
                data = bizResponse.data;
                //载入完成
                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);
                // Only the exact string "1" shows the dine-in group. Any other value, including
                // null, hides it, and calling equals on the literal avoids a null dereference.
                boolean isTangshi = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(isTangshi ? View.VISIBLE : View.GONE);
                // Kept in memory under this key for other screens to read; a later success
                // overwrites it.
                ValueStoreUtil.getInstance().putValueInMemory("tangShiInstructionLink", data.dine_intro_link);
                // These static URLs are what the yOrder, yBills and yGoods tiles open. A tile
                // tapped before any successful load opens whatever Api held until then.
                Api.yxOrderUrl = data.qiang_order_url;
                Api.yxBillsUrl = data.qiang_bills_url;
                Api.yxGoodsUrl = data.qiang_product_url;
            }

            @Override
            public void onFailure(int error_code, String errorMsg) {
                // On failure only the refresh is ended, so the texts, group visibility and stored
                // links keep their previous values.
                srlRefresh.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_waimai, R.id.iv_tangshi, R.id.iv_time, R.id.iv_activity,
            R.id.iv_evaluation, R.id.iv_delivery, R.id.iv_duizhang, R.id.iv_history,
            R.id.iv_shop_setting,
            R.id.iv_yOrder, R.id.iv_yBills, R.id.iv_yGoods})
    public void onViewClicked(View view) {
        // Built up front for the web-view tiles; the cases that start their own activity leave it
        // without a "url" extra, and it is then discarded.
        Intent intent = new Intent(getContext(), IdentifyWebViewActivity.class);
        switch (view.getId()) {
            case R.id.iv_yOrder:
                // The static value is read at tap time, so it reflects the most recent successful
                // request.
                intent.putExtra("url", Api.yxOrderUrl);
                break;
            case R.id.iv_yGoods:
                intent.putExtra("url", Api.yxGoodsUrl);
                break;
            case R.id.iv_yBills:
                intent.putExtra("url", Api.yxBillsUrl);
                break;
            case R.id.iv_waimai:
                // The boolean tells GoodsManagerActivity which mode to open: false for the
                // takeaway tile, true for the dine-in tile.
                startActivity(GoodsManagerActivity.buildIntent(getContext(), false));
                break;
            case R.id.iv_tangshi:
                startActivity(GoodsManagerActivity.buildIntent(getContext(), true));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(), BusinessHoursSettingActivity.class));
                break;
            case R.id.iv_activity:
                //活动
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_evaluation:
                //评价管理
                startActivity(new Intent(getContext(), EvalueManagerActivity.class));
                break;
            case R.id.iv_delivery:
                //配送
                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url", Api.RECONCILIATION);
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                break;
            case R.id.iv_shop_setting:
                startActivity(new Intent(getContext(), ShopSettingActivity.class));
                break;
        }
        // hasExtra is true whenever a case stored the key, even with a null URL. So every web-view
        // tile launches and every direct-launch tile does not; an unlisted id does neither.
        if (intent.hasExtra("url"))
            startActivity(intent);
    }
}
