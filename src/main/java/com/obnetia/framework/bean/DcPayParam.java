/*
 * Mutable holder for one purchase request, filled through setters and turned into a JSON string
 * whose snake_case keys PayController copies into the order form. Every field is optional: strings
 * left unset stay null, and roleLevel and price stay 0.
 */
package com.obnetia.framework.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付参数
 */
public class DcPayParam {
    private String cpBill;
    private String productId;
    private String applePrdId;
    private String productName;
    private String productDesc;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private float price;
    private String extension;

    public void setCpBill(String cpBill) {
        this.cpBill = cpBill;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setApplePrdId(String applePrdId) {
        this.applePrdId = applePrdId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Android's JSONObject.put drops a key whose value is null, so unset string fields are missing
     * from the output rather than written as null. The float price is widened to double, so a
     * price of 0.1f comes out as about 0.10000000149011612.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("cp_bill", cpBill);
            json.put("product_id", productId);
            json.put("apple_prd_id", applePrdId);
            json.put("product_name", productName);
            json.put("product_desc", productDesc);
            json.put("server_id", serverId);
            json.put("server_name", serverName);
            json.put("role_id", roleId);
            json.put("role_name", roleName);
            json.put("role_level", roleLevel);
            json.put("price", price);
            json.put("extension", extension);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
