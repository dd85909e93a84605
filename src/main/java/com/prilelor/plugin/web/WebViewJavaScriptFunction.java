/*
 * Single-method contract implemented by JSBridge, taking a tag string.
 */
package com.prilelor.plugin.web;

public interface WebViewJavaScriptFunction {
    public void onJsFunctionCalled(String tag);
}
