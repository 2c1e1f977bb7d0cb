/*
 * WebViewClient shared by three web-view screens, where mode tells which host activity it serves:
 * 0 for safety information, 1 for how-to-wear, 2 for adult verification. On page finish it
 * dismisses the safety screen's loading dialog and scrolls to the top. In adult verification it
 * either asks the page for its body when the URL reports success or hides the progress bar. When a
 * URL is about to load, how-to-wear mode sends YouTube watch links to the YouTube app, and adult
 * verification swaps the web view for the progress bar on success. Other modes use the
 * WebViewClient defaults, and the mode must match the host class or the cast throws
 * ClassCastException.
 */
package aboutmenu.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.accessory.hearablemgr.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HowToWearWebViewActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

import base.BaseActivity2;
import app.log.Logger2;
import app.res.IdRes;
import app.res.StringRes;

public final class WebViewNavigationClient extends WebViewClient {
    public final int mode;
    public final BaseActivity2 host;

    public WebViewNavigationClient(BaseActivity2 baseActivity2, int mode) {
        this.mode = mode;
        this.host = baseActivity2;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        BaseActivity2 baseActivity2 = this.host;
        switch (mode) {
            case 0:
                SafetyInformationActivity safetyInformationActivity = (SafetyInformationActivity) baseActivity2;
                safetyInformationActivity.loadingDialog.dismiss();
                // Scrolling the nested scroll view to 0,0 makes the loaded page start at its top.
                safetyInformationActivity.findViewById(IdRes.nested_scroll).scrollTo(0, 0);
                return;
            case 2:
                Logger2.logInfo("onPageFinished() : ", str, "Zenith_AdultVerifyWebViewActivity");
                int ageLimit = AdultVerifyWebViewActivity.instanceId;
                AdultVerifyWebViewActivity adultVerifyWebViewActivity = (AdultVerifyWebViewActivity) baseActivity2;
                adultVerifyWebViewActivity.getClass();
                // Success is detected by the query parameter closedAction equal to
                // "NameCheckSuccess". Example: "?closedAction=NameCheckSuccess" matches, while a
                // missing parameter gives null and fails the equals test without throwing.
                if ("NameCheckSuccess".equals(Uri.parse(str).getQueryParameter("closedAction"))) {
                    // The javascript: URL passes the body's HTML to getSuccessBody on the page's
                    // window.android object, so the activity must register a JavaScript interface
                    // under the name "android".
                    webView.loadUrl("javascript:window.android.getSuccessBody(document.getElementsByTagName('body')[0].innerHTML);");
                } else {
                    // 4 is View.INVISIBLE, so the progress bar hides on any other finished page
                    // but keeps its layout space.
                    adultVerifyWebViewActivity.progressBar.setVisibility(4);
                }
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        BaseActivity2 baseActivity2 = this.host;
        switch (mode) {
            case 1:
                Log.i("Zenith_HowToWearWebViewActivity", "shouldOverrideUrlLoading " + str);
                if (str.startsWith("intent://m.youtube.com/watch")) {
                    Log.i("Zenith_HowToWearWebViewActivity", "shouldOverrideUrlLoading startsWith intent to open app");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Context context = (HowToWearWebViewActivity) baseActivity2;
                    intent.setData(Uri.parse(context.getString(StringRes.how_to_wear_link)));
                    intent.setPackage("com.google.android.youtube");
                    context.startActivity(intent);
                    return true;
                }
                // Other URLs are loaded explicitly, and returning false also lets the WebView
                // handle the same URL itself.
                webView.loadUrl(str);
                return false;
            case 2:
                Logger2.logInfo("shouldOverrideUrlLoading() : ", str, "Zenith_AdultVerifyWebViewActivity");
                int ageLimit = AdultVerifyWebViewActivity.instanceId;
                AdultVerifyWebViewActivity adultVerifyWebViewActivity = (AdultVerifyWebViewActivity) baseActivity2;
                adultVerifyWebViewActivity.getClass();
                if ("NameCheckSuccess".equals(Uri.parse(str).getQueryParameter("closedAction"))) {
                    // On success the page is hidden (INVISIBLE) and the progress bar shown
                    // (VISIBLE, 0) while the result loads; onPageFinished then fetches the body.
                    // Returning true after loadUrl stops the WebView from loading the URL a second
                    // time.
                    adultVerifyWebViewActivity.webView.setVisibility(4);
                    adultVerifyWebViewActivity.progressBar.setVisibility(0);
                }
                webView.loadUrl(str);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
