/*
 * Mutable holder for a game role's details, filled through setters and serialized to JSON.
 * DcStatisticsPlugin sends that JSON as the data field of create_role, enter_game and role_up
 * events.
 */
package com.obnetia.framework.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色信息
 */
public class DcRoleParam {
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String roleCreateTime;
    private String rolePower;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    /**
     * Null strings are dropped from the output by JSONObject.put, while roleLevel is always
     * written and is 0 if never set. With only setRoleId("r1") called, the result is
     * {"role_id":"r1","role_level":0}.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("server_id", serverId);
            json.put("server_name", serverName);
            json.put("role_id", roleId);
            json.put("role_name", roleName);
            json.put("role_level", roleLevel);
            json.put("role_create_time", roleCreateTime);
            json.put("role_power", rolePower);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
