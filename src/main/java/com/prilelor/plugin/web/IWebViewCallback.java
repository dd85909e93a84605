/*
 * Callbacks through which the web view helpers drive loading, progress and error display.
 */
package com.prilelor.plugin.web;

public interface IWebViewCallback {

    void logoutloading();
    void hideLoading();
    void showLoading();
    void hideBackground();

    void showError();

    void changeProgress(int newProgress);



}
