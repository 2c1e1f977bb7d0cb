/*
 * Displays bundled safety information HTML from the app assets in a WebView with caching off and
 * JavaScript on. A fresh start loads the start page and shows an indeterminate spinner dialog that
 * cannot be cancelled. A recreated activity restores the WebView's saved history instead. The Back
 * key steps back through page history before it closes the screen.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import aboutmenu.listeners.WebViewNavigationClient;

import base.BaseActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

public class SafetyInformationActivity extends BaseActivity {
    // Handle selection of back button in the action bar
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public ProgressDialog loadingDialog;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_safety_information);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        webView = findViewById(IdRes.webview);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.setWebViewClient(new WebViewNavigationClient(this, 0));

        // A restored state skips both the page load and the dialog, so the dialog only appears on
        // a first start.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl("file:///android_asset/SafetyInformation/New/start_here.html");
            this.loadingDialog = ProgressDialog.show(this, null, getText(StringRes.safety_activity_loading), true, false);
            this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate. Without it, recreating the activity would reload
        // the start page and lose the user's place.
        webView.saveState(outState);
    }

    @Override
    public final void onDestroy() {
        // Dismisses a dialog that is still showing, so its window is not leaked when the activity
        // is destroyed.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        finish();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the key. With no
            // history, the screen finishes and false is returned, the same as for every other key.
            case 4:
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    finish();
                    break;
                }
        }
        return false;
    }
}
