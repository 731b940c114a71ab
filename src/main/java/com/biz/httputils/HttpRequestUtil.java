/*
 * Every request goes through send, which posts the body to baseUrl + path on one shared OkHttp
 * client, adds the token header when token is set, and enqueues the call. The answer is read and
 * parsed on OkHttp's callback thread, and the caller's callback is always reached through the
 * main-looper handler. post parses into BizResponse and splits on its error field, while
 * httpRequestWithGenericity parses into the callback's own type. A failed call reports code -1; a
 * RuntimeException while parsing reports the HTTP status code.
 */
package com.biz.httputils;

import android.os.Handler;
import android.os.Looper;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BizResponse;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import cn.finalteam.okhttpfinal.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to baseUrl + path and hands the parsed answer to the callback on the main
 * thread. The session token goes with every request in the "token" header.
 */
public class HttpRequestUtil {
    /** Error code of the server's "not logged in" answer. */
    public static final String NOT_LOGGED_IN = "101";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** The server's address: the system property waimaibiz.baseUrl, else this machine. */
    public static String baseUrl = System.getProperty("waimaibiz.baseUrl", "http://localhost:8080/");
    /**
     * Read by send on each call, and null means no token header is sent. LoginActivity.loadToken
     * and saveToken set it.
     */
    public static String token;
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * OkHttp runs its callbacks on its own threads, so posting through this handler moves every
     * callback onto the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void httpRequest(String path, String json, HttpRequestCallback callback) {
        post(path, RequestBody.create(JSON, json), callback);
    }

    /** Sends the JSON as the "data" part and each file of params as a part of its own. */
    public static void requestFileData(String path, RequestParams params, String json, HttpRequestCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", json);
        for (Map.Entry<String, File> part : params.getFiles().entrySet()) {
            // The part name is the map key and the file name is the file's own name. Every file is
            // labelled image/jpeg, whatever it holds.
            builder.addFormDataPart(part.getKey(), part.getValue().getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), part.getValue()));
        }
        post(path, builder.build(), callback);
    }

    /** Parses the answer into the type argument of the callback's anonymous subclass. */
    public static <T> void httpRequestWithGenericity(String path, String json, HttpRequestCallbackWithGenericity<T> callback) {
        // The type is read before the request goes out. The callback must be an anonymous subclass
        // with a concrete type argument, or getType's cast throws here on the caller's thread.
        Type type = callback.getType();
        send(path, RequestBody.create(JSON, json), body -> {
            // onSuccess gets the parsed object whatever the server's error field says.
            T result = gson.fromJson(body, type);
            handler.post(() -> callback.onSuccess(result));
        }, callback::onFailure);
    }

    private static void post(String path, RequestBody body, HttpRequestCallback callback) {
        send(path, body, text -> {
            BizResponse response = gson.fromJson(text, BizResponse.class);
            handler.post(() -> {
                if ("0".equals(response.error)) {
                    callback.onSuccess(response);
                } else {
                    // goLogin runs first and onFailure still runs after it, so error "101" also
                    // gives onFailure(101, message).
                    if (NOT_LOGGED_IN.equals(response.error)) {
                        callback.goLogin();
                    }
                    callback.onFailure(Integer.parseInt(response.error), response.message);
                }
            });
        }, callback::onFailure);
    }

    /**
     * Answer receives the raw body on OkHttp's thread, while Failure is only ever invoked on the
     * main thread.
     */
    private interface Answer {
        void onAnswer(String body);
    }

    private interface Failure {
        void onFailure(int code, String message);
    }

    private static void send(String path, RequestBody body, Answer answer, Failure failure) {
        Request.Builder request = new Request.Builder().url(baseUrl + path).post(body);
        if (token != null) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> failure.onFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Called for any HTTP status, so an error page's body is parsed too. A parse
                    // failure such as Gson's JsonSyntaxException lands in the catch.
                    answer.onAnswer(response.body().string());
                } catch (RuntimeException e) {
                    handler.post(() -> failure.onFailure(response.code(), e.getMessage()));
                }
            }
        });
    }
}
