/*
 * Shows three schedule values fetched for the shop and lets the advance-order period be changed in
 * place. onCreate binds the views, then initData builds the option picker and a TimePresenter and
 * asks it to fetch; the data arrives through showBussTime, which rebuilds the picker options and
 * fills the three text rows. Choosing a picker option sends yuyue_day to the server and updates
 * its row only when the reply's error is "0". The other two rows open separate screens, and any
 * RESULT_OK coming back triggers a new fetch.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.BussTimeMode;
import com.dorronor.waimaibiz.model.IBussTimeView;
import com.dorronor.waimaibiz.presenter.TimePresenter;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHoursSettingActivity extends BaseActivity implements IBussTimeView {
    TextView titleName;
    TextView tvTimeSet;
    TextView tvDeliveryTime;
    TextView tvOrderTime;
    SimpleMultiStateView multiStateView;

    // 预约时间
    private ArrayList<String> optionsOrderTime = new ArrayList<>();
    private String yuyue_day;
    /**
     * days and optionsOrderTime run in parallel: index i holds the number i+1 and its label, so
     * one picker position maps to both the value sent and the text shown.
     */
    private List<String> days = new ArrayList<>();
    private OptionsPickerView pvOrderTime;
    private TimePresenter timePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_time_management);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The picker is created here but gets no options until initOrderTime runs from showBussTime.
     */
    private void initData() {
        titleName.setText(R.string.营业时间设置);
        // 预约时间
        pvOrderTime = new OptionsPickerView(this);
        pvOrderTime.setCancelable(false);
        pvOrderTime.setTitle("预订单时间范围");
        timePresenter = new TimePresenter(this);
        timePresenter.fetch();
    }

    private void initOrderTime() {
        // Clearing first keeps both lists at seven entries when a refetch calls this again.
        // Example: picking position 2 sets yuyue_day to "3" and passes the label for 3 days to
        // updateYyTime.
        days.clear();
        optionsOrderTime.clear();
        for (int i = 1; i <= 7; i++) {
            days.add(i + "");
            optionsOrderTime.add(i + getString(R.string.天));
        }
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                yuyue_day = days.get(options1);
                updateYyTime(yuyue_day, optionsOrderTime.get(options1));
            }
        });
        pvOrderTime.setPicker(optionsOrderTime);
        pvOrderTime.setCyclic(false, false, false);
    }


    //设置预约周期
    private void updateYyTime(final String yuyue_day, final String selectDay) {
        ProgressDialogUtil.showProgressDialog(this);
        JSONObject js = new JSONObject();
        try {
            js.put("yuyue_day", yuyue_day);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the server message is toasted whatever the error code, but tvOrderTime
        // changes only when error is "0"; on failure the row keeps its old text.
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/update_yuyue_day", js.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BizResponse> bizResponse) {
                super.onSuccess(bizResponse);
                ProgressDialogUtil.dismiss();
                if ("0".equals(bizResponse.getError())) {
                    tvOrderTime.setText(selectDay);
                }
                ToastUtil.show(BusinessHoursSettingActivity.this, bizResponse.getMessage());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ProgressDialogUtil.dismiss();
                Log.e("onFailure", "msg" + msg);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.longcheng.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_time_set:
                // 营业时间设置
                BusinessHoursActivity.startActivity(this);
                break;
            case R.id.ll_delivery_time:
                // 配送时间设置
                DeliveryTimeActivity.startActivity(this);
                break;
            case R.id.ll_order_time:
                // 预约时间设置
                int selected = 0;
                // Preselects the label now shown: if tvOrderTime reads the label for 3 days,
                // indexOf gives 2. Before showBussTime has filled the list, or when the text
                // matches no label, position 0 is used.
                if (optionsOrderTime != null && !optionsOrderTime.isEmpty() && !TextUtils.isEmpty(tvOrderTime.getText().toString())) {
                    String selectedText = tvOrderTime.getText().toString();
                    int index = optionsOrderTime.indexOf(selectedText);
                    selected = index == -1 ? 0 : index;
                }
                pvOrderTime.setSelectOptions(selected);
                pvOrderTime.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void showBussTime(BussTimeMode timeMode) {
        // Rebuilt on every fetch. The row label is built the same way as the picker labels, so a
        // yuyue_day from 1 to 7 is found again by indexOf in onViewClicked.
        initOrderTime();
        tvOrderTime.setText(timeMode.getYuyue_day() + getString(R.string.天));
        String weekStr = timeMode.getWeek_str();
        if (!TextUtils.isEmpty(weekStr)) {
            // Drops one trailing comma, so "a,b," becomes "a,b". A text without one is shown as it
            // is.
            if (weekStr.endsWith(",")) {
                weekStr = weekStr.substring(0, weekStr.length() - 1);
            }
            tvTimeSet.setText(weekStr);
        }
        String psStr = timeMode.getPs_str();
        if (!TextUtils.isEmpty(psStr)) {
            // Same single trailing-comma trim as for week_str.
            if (psStr.endsWith(",")) {
                psStr = psStr.substring(0, psStr.length() - 1);
            }
            tvDeliveryTime.setText(psStr);
        }

        ProgressDialogUtil.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so coming back with RESULT_OK from either settings screen
        // reloads all three rows.
        if (RESULT_OK == resultCode) {
            if (timePresenter != null) {
                timePresenter.fetch();
            }
        }
    }
}
