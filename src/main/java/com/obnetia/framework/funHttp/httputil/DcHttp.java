/*
 * Sends form-encoded POST requests to the configured SDK host and hands the parsed JSON reply back
 * on the main thread. post starts a new thread for each call, and request does the blocking
 * network work. request always returns a JSON object, turning any failure into a state-0 reply.
 * post then routes state 1 to onSuccess and everything else to onFail. The class also caches the
 * channel id read from PlatformConfig.
 */
package com.obnetia.framework.funHttp.httputil;

import android.os.Handler;
import android.os.Looper;

import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.PlatformConfig;
import com.prilelor.Sinterface.SdkCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK服务端请求：子线程发送表单，结果回到主线程。
 * 服务端返回 {"state":1,"data":{..},"msg":".."}，state 为 1 时成功。
 */
public class DcHttp {
    /**
     * Null until first read; getChannelId fills it lazily.
     */
    private static String sChannelId;

    /**
     * The path is appended to SDK_BASE_HOST with no separator added, so SDK_ORDER becomes the host
     * followed by "pay/order". A null callback makes the call fire-and-forget.
     */
    public static void post(final String path, final Map<String, String> params, final SdkCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = request(HttpContract.SDK_BASE_HOST + path, params);
                // Callbacks run on the main looper, so they may touch views, such as the toast and
                // progress bar in PayController.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (answer.optInt("state") == 1) {
                            JSONObject data = answer.optJSONObject("data");
                            // A successful reply without a data object still yields an empty
                            // object, so onSuccess never receives null.
                            callback.onSuccess(data == null ? new JSONObject() : data);
                        } else {
                            callback.onFail(answer);
                        }
                        // Runs after either branch, so callers can put cleanup such as hiding a
                        // progress bar here. The JSONArray overload of SdkCallback is never
                        // called.
                        callback.onComplete();
                    }
                });
            }
        }).start();
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined in the map's iteration order. A null
     * value is sent as empty, so {"a":"x y","b":null} becomes a=x+y&b=.
     */
    private static JSONObject request(String url, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws here for HTTP error statuses, and a body that is not a JSON
            // object fails at the parse below; both land in the catch.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, length);
            }
            in.close();
            connection.disconnect();
            DcLogUtil.d("DcHttp " + url + " => " + bytes.toString("UTF-8"));
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            DcLogUtil.e("DcHttp " + url + " 请求失败 " + e);
            JSONObject error = new JSONObject();
            try {
                error.put("state", 0);
                error.put("msg", "网络错误");
            } catch (Exception ignored) {
            }
            return error;
        }
    }

    //读取广告渠道
    public static void readAdChannel() {
        sChannelId = PlatformConfig.getInstance().getData("JYSL_CHANNELID", "0");
    }

    /**
     * Config is read only while the cache is null, so later config changes are seen only if
     * readAdChannel is called again.
     */
    public static String getChannelId() {
        if (sChannelId == null) {
            readAdChannel();
        }
        return sChannelId;
    }
}
