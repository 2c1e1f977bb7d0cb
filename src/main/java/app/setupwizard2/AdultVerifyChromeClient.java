/*
 * Chrome client for the adult verification web view that logs each page load progress value, from
 * 0 to 100, and then leaves the default handling to the superclass.
 */
package app.setupwizard2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.log.Logger2;

public final class AdultVerifyChromeClient extends WebChromeClient {
    private static final String TAG = "Zenith_AdultVerifyWebViewActivity";

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        Logger2.logValue("onProgressChanged() : ", TAG, i);
        super.onProgressChanged(webView, i);
    }
}
