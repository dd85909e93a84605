/*
 * Base class for one request, typed by its result T. A subclass supplies the body through i() or
 * j(), and h() serializes and encodes it with the type set by b(int) and the key set by c(String).
 * a(String) checks the raw response and decodes it with the type from a(int) only after k() is
 * called. It then reads "status" and lets the subclass fill the result, storing a code, a message
 * and a value. a(c) later hands those three to a callback, so it must follow a(String).
 */
package com.geetest.onelogin.o;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import com.geetest.onelogin.t.k;

import java.util.Map;

import org.json.JSONObject;

public abstract class a_2<T> {
    private final String url;
    protected Context context;
    private String key;
    private int encodeType;
    private String tag;
    private T value;
    /**
     * False by default, so a response is passed through as-is with code 200 unless k() is called
     * first.
     */
    private boolean decodeResponse = false;
    private int decodeType;
    /**
     * code, message and value are written by the a(int, ...) setters and read only by a(c).
     */
    private int code;
    private String message;
    private int k_2;
    private Network network;

    public a_2(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    // Decodes a response body according to the given type; type 0 means plain text.
    private String b(String body, int type) {
        if (body == null) {
            return null;
        }
        // Type 1 has no decoder here and, like any unknown type, yields null. a(String) reports
        // that as code -3.
        if (type != 0) {
            if (type != 2) {
                if (type != 3) {
                    return null;
                }
                return com.geetest.onelogin.g.a_2.a(body, this.key);
            }
            return com.geetest.onelogin.g.c.a_2.a(body, this.key);
        }
        return body;
    }

    protected byte[] a(String body, int type) throws Exception {
        if (body == null) {
            return null;
        }
        // Types 1 and 3 return the bytes of a string result, and type 2 returns bytes from its
        // helper directly; any type other than 0 to 3 gives null.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return type != 3 ? null : com.geetest.onelogin.g.a_2.d(body, this.key).getBytes();
                }
                return com.geetest.onelogin.g.c.a_2.c(body, this.key);
            }
            return com.geetest.onelogin.g.a_2.c(body, this.key).getBytes();
        }
        return body.getBytes();
    }

    /**
     * Default hooks return null. h() uses i() when it is non-null and otherwise falls back to j();
     * if both are null, a() returns null bytes.
     */
    protected JSONObject i() throws Exception {
        return null;
    }

    protected String j() throws Exception {
        return null;
    }

    public void k() {
        this.decodeResponse = true;
    }

    protected abstract Map<String, String> d();

    public int e() {
        return this.k_2;
    }

    public Network c() {
        return this.network;
    }

    protected abstract boolean a(int status, d<String, T> result, JSONObject json) throws Exception;

    protected abstract boolean g();

    public void c(String key) {
        this.key = key;
    }

    public void c(int value) {
        this.k_2 = value;
    }

    protected String f() {
        return this.url;
    }

    /**
     * Any exception while building or encoding the body is printed and turns into a null result.
     */
    final byte[] h() {
        String body;
        try {
            JSONObject json = i();
            if (json != null) {
                body = json.toString();
            } else {
                body = j();
            }
            com.geetest.onelogin.t.d.a("BaseCoder", this.tag + " request body: " + body);
            return a(body, this.encodeType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The formatted detail goes to k.b with the tag prefix, while the caller gets the fixed string
     * "request net error".
     */
    protected final String a(String format, Object... args) {
        k.b(this.tag + ": " + String.format(format, args));
        return "request net error";
    }

    final void b(c<T> callback) {
        k.d("Request cancel");
    }

    protected Context b() {
        return this.context;
    }

    final String a() {
        return this.tag;
    }

    final void a(String body) {
        if (TextUtils.isEmpty(body)) {
            a(-2, "Response null!");
            k.b(this.tag + ": Response null");
            return;
        }
        if (!this.decodeResponse) {
            a(200, body, null);
            return;
        }
        // An empty or null decode gives code -3 with the raw body as message.
        String decrypted = b(body, this.decodeType);
        if (TextUtils.isEmpty(decrypted)) {
            a(-3, body);
            k.d(this.tag + ": Decrypt error. Response body: " + body);
            return;
        }
        com.geetest.onelogin.t.d.a("BaseCoder", this.tag + " Response body: " + body);
        try {
            JSONObject json = new JSONObject(decrypted);
            int status = json.getInt("status");
            // The subclass fills result: its a becomes the message and b the value when it returns
            // true. On false, a becomes the message with code -4.
            d<String, T> result = new d<>(null, null);
            if (status == 200) {
                if (a(status, result, json)) {
                    a(200, result.a, result.b);
                    return;
                } else {
                    a(-4, result.a);
                    return;
                }
            }
            // A non-200 status becomes the code, with the decoded text as the message; for example
            // {"status":500} gives code 500. A missing "status" or bad JSON lands in the catch as
            // -4.
            a(status, decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            a(-4, decrypted);
            k.b(this.tag + " Parse json error: " + decrypted + ", Exception: " + e.toString());
        }
    }

    protected final void a(int type) {
        this.decodeType = type;
    }

    /**
     * The type is stored before the check, so an unknown value such as 4 is kept and then a
     * RuntimeException is thrown.
     */
    protected final void b(int type) {
        this.encodeType = type;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                throw new RuntimeException("unknown et.");
        }
    }

    protected void b(String tag) {
        this.tag = tag;
    }

    final void a(int code, String message, T value) {
        this.code = code;
        this.message = message;
        this.value = value;
    }

    /**
     * Unlike the three-argument form, this leaves value unchanged, so error results keep whatever
     * value was stored before.
     */
    final void a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A null callback is skipped, and exceptions from the callback are printed rather than thrown
     * to the caller.
     */
    final void a(c callback) {
        if (callback != null) {
            try {
                callback.a(this.code, this.message, this.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
