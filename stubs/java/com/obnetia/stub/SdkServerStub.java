/*
 * Stand-in for the SDK server, which is not part of this repository: a small HTTP server on this machine
 * (127.0.0.1, a free port) that answers the SDK's requests from its own state: init, register, login,
 * order, order state and event records. Orders stay unpaid unless a test's own call marks one paid.
 */
package com.obnetia.stub;

import com.obnetia.framework.util.PlatformConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SdkServerStub {
    private static HttpServer sServer;
    private static String sBaseUrl;
    private static final Map<String, String> sPasswords = new HashMap<>();
    private static final Map<String, String> sUids = new HashMap<>();
    private static final Map<String, Boolean> sOrders = new HashMap<>();
    private static final List<Map<String, String>> sEvents = new ArrayList<>();
    private static int sKhStatus = 0;
    private static int sKhType = 1;
    private static int sRefusedInits = 0;

    /**
     * Starts the server once and points the SDK settings (JYSL_SDK_HOST) at it.
     */
    public static synchronized String start() throws Exception {
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sServer.createContext("/", SdkServerStub::handle);
            sServer.start();
            sBaseUrl = "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
        }
        PlatformConfig.getInstance().getMap().put("JYSL_SDK_HOST", sBaseUrl);
        return sBaseUrl;
    }

    //------------------------ the server's own settings, set by a test's own call ------------------------

    public static synchronized void reset() {
        sPasswords.clear();
        sUids.clear();
        sOrders.clear();
        sEvents.clear();
        sKhStatus = 0;
        sKhType = 1;
        sRefusedInits = 0;
    }

    public static synchronized void setChannelSwitch(int khStatus, int khType) {
        sKhStatus = khStatus;
        sKhType = khType;
    }

    public static synchronized void refuseInits(int count) {
        sRefusedInits = count;
    }

    public static synchronized void addAccount(String username, String password) {
        sPasswords.put(username, password);
        sUids.put(username, String.valueOf(10000 + sUids.size() + 1));
    }

    public static synchronized void markPaid(String orderId) {
        sOrders.put(orderId, true);
    }

    public static synchronized List<Map<String, String>> events() {
        return new ArrayList<>(sEvents);
    }

    //------------------------ requests ------------------------

    private static void handle(HttpExchange exchange) {
        try {
            Map<String, String> params = form(exchange.getRequestBody());
            JSONObject answer = answer(exchange.getRequestURI().getPath().substring(1), params);
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static synchronized JSONObject answer(String path, Map<String, String> params) throws Exception {
        JSONObject data = new JSONObject();
        String username = params.get("username");
        switch (path) {
            case "sdk/init":
                if (sRefusedInits > 0) {
                    sRefusedInits--;
                    return reply(0, data, "初始化失败");
                }
                data.put("game_id", params.get("game_id"));
                data.put("kh_status", sKhStatus);
                data.put("kh_type", sKhType);
                return reply(1, data, "ok");
            case "user/register":
                if (username == null || username.isEmpty() || sPasswords.containsKey(username)) {
                    return reply(0, data, "账号已存在");
                }
                addAccount(username, params.get("password"));
                data.put("uid", sUids.get(username));
                return reply(1, data, "注册成功");
            case "user/login":
                if (!sPasswords.containsKey(username)) {
                    return reply(0, data, "账号不存在");
                }
                if (!sPasswords.get(username).equals(params.get("password"))) {
                    return reply(0, data, "密码错误");
                }
                data.put("uid", sUids.get(username));
                data.put("token", UUID.randomUUID().toString().replace("-", ""));
                return reply(1, data, "登录成功");
            case "pay/order":
                if (!sUids.containsValue(params.get("uid"))) {
                    return reply(0, data, "请先登录");
                }
                String orderId = "DC" + (100000 + sOrders.size() + 1);
                sOrders.put(orderId, false);
                data.put("order_id", orderId);
                data.put("pay_url", sBaseUrl + "pay/page?order_id=" + orderId);
                return reply(1, data, "下单成功");
            case "pay/state":
                String id = params.get("order_id");
                if (!sOrders.containsKey(id)) {
                    return reply(0, data, "订单不存在");
                }
                data.put("order_id", id);
                data.put("state", sOrders.get(id) ? 1 : 0);
                return reply(1, data, "ok");
            case "event/log":
                sEvents.add(params);
                return reply(1, data, "ok");
            default:
                return reply(0, data, "unknown request " + path);
        }
    }

    private static JSONObject reply(int state, JSONObject data, String msg) throws Exception {
        JSONObject json = new JSONObject();
        json.put("state", state);
        json.put("data", data);
        json.put("msg", msg);
        return json;
    }

    private static Map<String, String> form(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, length);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
