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

    public String getCpBill() {
        return cpBill;
    }

    public void setCpBill(String cpBill) {
        this.cpBill = cpBill;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getApplePrdId() {
        return applePrdId;
    }

    public void setApplePrdId(String applePrdId) {
        this.applePrdId = applePrdId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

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
