/*
 * Builds a form-encoded POST from a string map, sends it asynchronously through one shared OkHttp
 * client, and posts the outcome to the main looper before calling OkCallback. A malformed URL, a
 * transport error, a non-2xx status or a failed body read each go to onFailure. Only a 2xx body
 * that was read in full reaches onResponse as text.
 */
package com.example.zto.zto56pdaunity.http.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms to the backend. Both callbacks run on the main thread.
 */
public class OkhttpUtil {
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create a
     * client.
     */
    private static OkhttpUtil instance;
    /**
     * One client serves every call, allowing 10 seconds to connect and 30 seconds to read.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkhttpUtil getInstance() {
        if (instance == null) {
            instance = new OkhttpUtil();
        }
        return instance;
    }

    public void doPostForFormZto(Context context, String url, Map<String, String> params, final OkCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field instead of being handed to the builder as
            // null.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; that goes
            // to the same main-thread onFailure as a network error.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onFailure(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callback.onFailure(e));
                        return;
                    }
                    // string() reads the whole body into memory; an IOException while reading also
                    // goes to onFailure.
                    String text = response.body().string();
                    mainHandler.post(() -> callback.onResponse(text));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailure(e));
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for a non-2xx status.
                    response.close();
                }
            }
        });
    }

    public interface OkCallback {
        void onFailure(Exception e);

        void onResponse(String json);
    }
}
