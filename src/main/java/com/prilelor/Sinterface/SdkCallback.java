/*
 * Generic result callback: success carries a JSONObject or JSONArray, failure a JSONObject, plus
 * onComplete.
 */
package com.prilelor.Sinterface;

import org.json.JSONArray;
import org.json.JSONObject;

public interface SdkCallback {
	public void onSuccess(JSONObject data);
	public void onSuccess(JSONArray data);
	public void onFail(JSONObject data);
	public void onComplete();
}
