/*
 * Hosts a web page for adult identity verification and reports the outcome to the caller through
 * its activity result. onCreate configures the WebView with a JavaScript bridge, a navigation
 * client and a chrome client, then builds a random state value. It loads the verification page
 * only when the caller supplied a client id; otherwise it finishes at once. The back key walks
 * back through the page history before it falls back to the default back handling.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.log.Logger2;

import app.res.IdRes;
import app.res.LayoutRes;

import aboutmenu.listeners.WebViewNavigationClient;

import base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.widget.SeslProgressBar;

import com.bumptech.glide.e_2;

import app.setupwizard2.AdultVerifyChromeClient;
import app.setupwizard2.AdultVerifyJsBridge;

import java.security.SecureRandom;
import java.util.Locale;

public class AdultVerifyWebViewActivity extends BaseActivity {
    /**
     * Masking with 0xffff keeps the value in the range 0 to 65535.
     */
    public static final int instanceId = AdultVerifyWebViewActivity.class.hashCode() & 0xffff;
    public String clientId;
    public String state;
    public SeslProgressBar progressBar;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        try {
            e_2.s("Zenith_AdultVerifyWebViewActivity", "onBackPressed()");
            // Any Throwable here, including one from an unset webView, is logged and falls through
            // to the default back handling.
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
        } catch (Throwable e) {
            Logger2.logException("onBackPressed() : Exception : ", "Zenith_AdultVerifyWebViewActivity", e);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        e_2.s("Zenith_AdultVerifyWebViewActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_user_verify_web_view);
        this.clientId = getIntent().getStringExtra("extra.client_ids");
        WebView webView = (WebView) findViewById(IdRes.webview);
        this.webView = webView;
        this.progressBar = (SeslProgressBar) findViewById(IdRes.progress_bar);
        // A result of 0 (RESULT_CANCELED) is set first, so an exit with no later setResult reports
        // cancellation, including the early finish below.
        setResult(0);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so each load fetches the page from the
        // network.
        this.webView.getSettings().setCacheMode(2);
        // The bridge is registered under the name "android" before any page loads, so page scripts
        // can call into this activity from the first load.
        this.webView.addJavascriptInterface(new AdultVerifyJsBridge(this), "android");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewNavigationClient(this, 2));
        this.webView.setWebChromeClient(new AdultVerifyChromeClient());
        // Random state value of four 8-digit blocks sent with the verification request
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(99999999) yields 0 to 99999998 and %08d zero-pads it, so 42 becomes
            // "00000042" and the joined state is always 32 digits.
            builder.append(String.format(Locale.US, "%08d", Integer.valueOf(random.nextInt(99999999))));
        }
        this.state = builder.toString();
        // The check runs after the WebView setup, so an empty or missing extra still leaves a
        // configured but unused view before finish.
        if (TextUtils.isEmpty(this.clientId)) {
            Log.e("Zenith_AdultVerifyWebViewActivity", "loadUrl() : mExtraClientId is empty");
            finish();
            return;
        }
        this.webView.loadUrl("https://accounts.example/accounts/dfltMobileHybrid/userVerifyServiceGate?locale=ko_KR&countryCode=KR&clientId=" + this.clientId + "&state=" + this.state);
    }
}
