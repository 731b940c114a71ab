/*
 * Before each test a new BackendServer is loaded from the JSON seed file, and the static
 * HttpRequestUtil.baseUrl is pointed at its port; after the test it is stopped. login() clears the
 * static token, posts the seed account's credentials and saves the returned token through
 * LoginActivity.saveToken. post() calls the server directly and sends the static token when one is
 * set. waitFor polls a condition while pumping the main looper, for up to ten seconds.
 */
package com.dorronor.waimaibiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import backend.BackendServer;

import com.biz.httputils.HttpRequestUtil;
import com.dorronor.waimaibiz.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and port() reports the one that was bound, so
        // runs never fight over a fixed port.
        server = BackendServer.start(0, "stubs/backend-data.json");
        HttpRequestUtil.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the seed account and stores the session as LoginActivity does. */
    protected void login() throws Exception {
        // The token field is static and would carry over from an earlier test, so it is cleared so
        // the login request goes out without a token header.
        HttpRequestUtil.token = null;
        String token = post("biz/account/login", "{\"account\":\"shop001\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("token").getAsString();
        LoginActivity.saveToken(RuntimeEnvironment.getApplication(), token);
    }

    /** Posts JSON straight to the server with the stored token, for setting up and reading back data. */
    protected JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpRequestUtil.baseUrl + path).openConnection();
        // With output enabled the request sends a body. The status code is never checked, and
        // getInputStream throws IOException on an error status.
        connection.setDoOutput(true);
        if (HttpRequestUtil.token != null) {
            connection.setRequestProperty("token", HttpRequestUtil.token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The whole reply is parsed as one JSON object; callers pick "data", or "error" and
            // "message", out of it.
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 000 ms of wall-clock time and is checked only after a failed poll, so
        // the condition is always evaluated at least once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The short sleep lets the request work on other threads move on; idle then runs the
            // callbacks it posted to the main looper before the next check.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
