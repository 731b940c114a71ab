/*
 * Covers the session. LoginActivity sends the account and password and keeps the returned token in
 * two places: persisted storage, read with loadToken, and the static HttpRequestUtil.token. It
 * then starts MainActivity. HttpRequestUtil sends that token with later requests and routes each
 * answer to onSuccess, onFailure or goLogin. Utils.goLogin clears both copies and returns to
 * login.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.activity.LoginActivity;
import com.dorronor.waimaibiz.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Login, the stored session on every request, and the way back to login. */
public class LoginTest extends ServerTestBase {

    /**
     * Returns right after the click; the request answers asynchronously, so callers wait on
     * finishing or a toast.
     */
    private LoginActivity loginWith(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity activity = loginWith("shop001", "123456");
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = LoginActivity.loadToken(activity);
        // The persisted token matches the one in memory, and an authenticated request with it gets
        // error "0".
        assertEquals(token, HttpRequestUtil.token);
        assertEquals("0", post("biz/shop/shop/info", "{}").get("error").getAsString());
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsTheScreen() throws Exception {
        // An empty password is rejected locally, so the toast is there at once with no wait.
        LoginActivity activity = loginWith("shop001", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        activity = loginWith("shop001", "bad");
        // The wrong-password answer comes from the server asynchronously; afterwards the screen
        // stays and no token was stored.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertNull(LoginActivity.loadToken(activity));
    }

    @Test
    public void answersReachTheRightCallback() throws Exception {
        List<String> calls = new ArrayList<>();
        HttpRequestCallback callback = new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                calls.add("success " + bizResponse.data.today_order);
            }

            @Override
            public void onFailure(int code, String message) {
                calls.add("failure " + code);
            }

            @Override
            public void goLogin() {
                calls.add("login");
            }
        };
        // An unknown token makes the server reject the session. The callback then gets goLogin
        // first and onFailure with code 101 second, as the exact list shows.
        HttpRequestUtil.token = "stale";
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", callback);
        waitFor(() -> calls.size() == 2);
        assertEquals("[login, failure 101]", calls.toString());
        login();
        // A business error from the server reaches onFailure with the server's code, here 1.
        HttpRequestUtil.httpRequest("biz/shop/shop/update_yuyue_day", "{\"yuyue_day\":\"9\"}", callback);
        waitFor(() -> calls.size() == 3);
        assertEquals("failure 1", calls.get(2));
        // Reading data.today_order in onSuccess proves the answer's data was parsed.
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", callback);
        waitFor(() -> calls.size() == 4);
        assertTrue(calls.get(3).startsWith("success "));
        // With the server stopped, the failure code is -1, kept apart from codes the server sends.
        server.stop();
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", callback);
        waitFor(() -> calls.size() == 5);
        assertEquals("failure -1", calls.get(4));
    }

    @Test
    public void goLoginForgetsTheSession() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must clear the in-memory and persisted token and start login.
        Utils.goLogin(activity);
        assertNull(HttpRequestUtil.token);
        assertNull(LoginActivity.loadToken(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
