/*
 * Fetches the SDK configuration from the server. networkObtainConfig builds form parameters and
 * starts a new thread, which posts them through post(), parses the JSON reply, stores the config
 * in HCUtils and then tells the caller's Handler. The Handler is the only way results come back,
 * so they arrive on the thread of that Handler's looper. One shared instance is created when the
 * class loads.
 */
package com.ixtano.hc.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.hc.m.ConfigModel;
import com.ixtano.util.file.SOFileUtil;
import com.ixtano.util.http.SORequestParams;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Requests to the SDK server. Replies are JSON {"code": 0, "msg": "...", "data": {...}}; code 0 is
 * success. The handler hears of each request by a Message: what is {@link #OBTAIN_CONFIG_SUCCESS}
 * with the stored ConfigModel as obj, or {@link #OBTAIN_CONFIG_FAILED} with the error text as obj.
 */
public class HCNetWorkUtils {

    public static final int OBTAIN_CONFIG_SUCCESS = 1;
    public static final int OBTAIN_CONFIG_FAILED = 0;
    private static final String OBTAIN_CONFIG = "init/config";
    private static final HCNetWorkUtils mInstance = new HCNetWorkUtils();

    public static HCNetWorkUtils getInstance() {
        return mInstance;
    }

    /**
     * Sends the common parameters and app_id off the main thread; on success stores the config.
     */
    public void networkObtainConfig(Activity activity, final Handler handler) {
        // Starts from the common parameters HCUtils builds for the activity and adds app_id. The
        // worker thread reads the same map when post() encodes it, so it must not be changed after
        // this call.
        HashMap<String, String> params = HCUtils.getCommonParams(activity);
        params.put("app_id", HCUtils.getAppID());
        final SORequestParams requestParams = new SORequestParams(HCUtils.jointUrl(OBTAIN_CONFIG), params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exactly one Message is sent per call, whether the request succeeds or fails.
                Message message = Message.obtain();
                try {
                    // Network errors, a non-200 status and text that is not JSON all throw here
                    // and reach the catch below. A reply that parses to null fails on the next
                    // line, and that exception is caught too.
                    JSONObject reply = JSON.parseObject(post(requestParams));
                    // getIntValue gives 0 for a missing code, so a reply with no code field counts
                    // as success.
                    if (reply.getIntValue("code") == 0) {
                        ConfigModel configModel = reply.getObject("data", ConfigModel.class);
                        // setConfigModel runs before the message is sent, so a handler that reads
                        // HCUtils on success sees the new config.
                        HCUtils.setConfigModel(configModel);
                        message.what = OBTAIN_CONFIG_SUCCESS;
                        message.obj = configModel;
                    } else {
                        message.what = OBTAIN_CONFIG_FAILED;
                        message.obj = reply.getString("msg");
                    }
                } catch (Exception e) {
                    Log.e(HCUtils.TAG, "networkObtainConfig Exception: " + e.getMessage());
                    message.what = OBTAIN_CONFIG_FAILED;
                    // String.valueOf turns a null exception message into the text null, so obj is
                    // not null on this path.
                    message.obj = String.valueOf(e.getMessage());
                }
                // Sent from the worker thread; the Handler delivers it on its own looper's thread.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Opens a POST to the request url, sends the encoded parameters as the form body and returns
     * the whole reply as UTF-8 text.
     */
    private String post(SORequestParams requestParams) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestParams.getUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Allows 15 seconds each for connecting and for reading; a timeout throws up to the
            // caller's catch.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(requestParams.getParamsStr().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws with the code in the message, so the handler gets
            // e.g. HTTP 500 as the error text.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return SOFileUtil.readAll(in);
            }
        } finally {
            // Runs after the body is read or after any throw, so the connection is released in
            // every case.
            connection.disconnect();
        }
    }
}
