/*
 * On save, posts {"info": text} to biz/shop/info/update_info while a progress dialog is up. Both
 * callbacks dismiss the dialog and toast a message, the server's on success. Only success sets the
 * result and closes, so after a failure the edit stays on screen for another try.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the shop's bulletin, prefilled from the "info" extra. Once the server has saved it, the
 * screen returns RESULT_OK with the new text in "info".
 */
public class BulletinManagerActivity extends BaseActivity {
    private EditText etBulletin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.店铺公告);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        etBulletin = findViewById(R.id.et_bulletin);
        // A missing extra gives null, which leaves the field empty.
        etBulletin.setText(getIntent().getStringExtra("info"));
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Kept final so the result carries the text that was sent, even if the field changes while
        // the request runs.
        final String info = etBulletin.getText().toString();
        JSONObject json = new JSONObject();
        try {
            json.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        // The server rejects an empty bulletin; its message is shown either way.
        HttpRequestUtil.httpRequest("biz/shop/info/update_info", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(BulletinManagerActivity.this, bizResponse.message);
                // The caller reads the saved text from the "info" extra of this result.
                setResult(RESULT_OK, new Intent().putExtra("info", info));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(BulletinManagerActivity.this, message);
            }
        });
    }
}
