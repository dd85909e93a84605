/*
 * Passed to openLoginAuth; getPhone delivers a phone string with sorted tips, fail signals
 * failure.
 */
package com.prilelor.Sinterface;

import java.util.SortedMap;

public interface JiYanCallback {
    void getPhone(String phone,SortedMap<String,String> msgTips);
    void fail();
}
