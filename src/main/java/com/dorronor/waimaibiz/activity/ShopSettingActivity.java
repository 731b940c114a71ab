/*
 * Shop settings screen that shows verification and push status and links to sub-screens. On every
 * resume, and on a "shop_set" RefreshEvent, it posts an empty JSON object to "biz/shop/info/info"
 * and keeps the response's data, verify and info. onClick passes verify to three verification
 * screens, info to the bulletin screen and data.url to a web view. The EventBus registration made
 * in initData is undone in onDestroy.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopSettingActivity extends BaseActivity {

    /**
     * These fields are filled by ShopSettingActivity$$ViewBinder during ButterKnife.bind.
     */
    TextView titleName;
    TextView tvIdentityStatus;
    TextView tvBusinessStatus;
    TextView tvCateringStatus;
    TextView tvBankStatus;
    TextView tvAlbum;
    TextView tvPush;
    /**
     * info is overwritten both by the server response and by the bulletin screen's result.
     */
    private String info;
    private Data data;
    private Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Binding has to come before initData, which sets text on titleName.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
    }

    /**
     * Called through the binder for all nine bound click views, and dispatches on the view id.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case com.longcheng.waimaibiz.R.id.title_back://返回键
                finish();
                break;
            case R.id.ll_verify_identity://身份认证
                intent.setClass(this, IdentityVerifyActivity.class);
                // verify is passed as it stands and is still null if no request has succeeded yet.
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license://营业执照
                intent.setClass(this, BusinessLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license://餐饮执照
                intent.setClass(this, CateringLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting://银行设置
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bulletin://公告
                intent.setClass(this, BulletinManagerActivity.class);
                intent.putExtra("info", info);
                // Request code 101 is the one onActivityResult matches to read back the edited
                // bulletin text.
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_album://相册
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_address://店铺地址
                intent = new Intent(this, SetAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_push:

                // Opens the web view only when a response has arrived and carries a non-empty url;
                // otherwise the tap does nothing.
                if (null != data && !TextUtils.isEmpty(data.url)) {
                    intent = new Intent(this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", data.url);
                    startActivity(intent);
                }


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume reloads the statuses each time a sub-screen returns here.
        requestData("biz/shop/info/info");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // onActivityResult runs before onResume, so the request started there replaces
                    // this value again if it succeeds.
                    info = data.getStringExtra("info");
                    break;
            }
        }
    }

    public void requestData(String path) {
        // The request body is always an empty JSON object; the path alone selects the data.
        JSONObject jsonObject = new JSONObject();
        String json = jsonObject.toString();
        // The progress dialog is dismissed in both the success and the failure callback.
        ProgressDialogUtil.showProgressDialog(this);

        HttpRequestUtil.httpRequest(path, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();

                data = bizResponse.data;
                verify = data.verify;
                info = data.info;
                // Only the string "1" shows the enabled label. Any other value, including null,
                // shows the disabled one.
                tvPush.setText("1".equals(data.is_push) ? R.string.已开启 : R.string.未开启);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                ProgressDialogUtil.dismiss();

            }
        });
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "shop_set" message triggers a reload; other refresh events are ignored.
        if (event.getmMsg().equals("shop_set")) {
            requestData("biz/shop/info/info");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
