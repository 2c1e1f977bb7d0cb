/*
 * Shows the how-to-wear web page in a WebView with JavaScript and overview mode on, where back
 * steps through the page history before leaving the screen and the WebView is destroyed along with
 * the activity.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import base.BaseActivity;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import aboutmenu.listeners.WebViewNavigationClient;

import com.bumptech.glide.e_2;

import app.fota.ui.FullscreenChromeClient;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HowToWearWebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_web_view);
        setToolbar(findViewById(IdRes.toolbar));
        this.webView = findViewById(IdRes.web_view);
        // This plain client is replaced by WebViewNavigationClient after loadUrl; the load is
        // asynchronous, so page callbacks reach whichever client is set when they fire.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebChromeClient(new FullscreenChromeClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.loadUrl(getString(StringRes.how_to_wear_link));
        this.webView.setWebViewClient(new WebViewNavigationClient(this, 1));
    }

    @Override
    public final void onDestroy() {
        e_2.s("Zenith_HowToWearWebViewActivity", "onDestroy");
        // Destroyed before super.onDestroy so the WebView's resources are freed while the activity
        // still exists.
        this.webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back moves through the WebView's page history first and leaves the screen only when
        // there is nothing to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
