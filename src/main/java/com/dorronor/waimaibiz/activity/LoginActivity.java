/*
 * Keeps the session token in private SharedPreferences under "session" and mirrors it into
 * HttpRequestUtil.token, which every request sends. MainActivity calls loadToken on start and
 * comes here when it gets null. A login posts account and password to biz/account/login. On
 * success it saves the answer's data.token, opens MainActivity and finishes; a failure toasts the
 * message and stays.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.MainActivity;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Account and password login; the token the server answers is stored as the session. */
public class LoginActivity extends BaseActivity {
    private static final String PREFS = "session";
    private EditText etAccount;
    private EditText etPassword;

    /** The stored session token, or null; also handed to every request. */
    public static String loadToken(Context context) {
        // Overwrites the static with what is stored, null included, so a missing token also clears
        // the header for later requests.
        HttpRequestUtil.token = context.getSharedPreferences(PREFS, MODE_PRIVATE).getString("token", null);
        return HttpRequestUtil.token;
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // MainActivity's loadToken right after sees the new token.
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("token", token).apply();
        HttpRequestUtil.token = token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Only the account is trimmed: " shop1 " is sent as "shop1", while spaces in the password
        // are sent as typed.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Empty fields stop here with a toast and send no request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.show(this, R.string.请输入账号和密码);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/account/login", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Runs only for error "0"; the answer's data.token becomes the session.
                saveToken(LoginActivity.this, bizResponse.data.token);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(LoginActivity.this, message);
            }
        });
    }
}
