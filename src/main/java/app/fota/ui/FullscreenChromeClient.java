/*
 * Hosts a web page's fullscreen video by moving the view WebView hands over into a black container
 * laid on top of the activity's decor view, and later taking it back out. onShowCustomView and
 * onHideCustomView share customView, customViewCallback, fullscreenContainer and
 * originalOrientation; a non-null customView means a video is up. Show records the requested
 * orientation, adds the container, stores the view and callback, then turns fullscreen on. Hide
 * undoes this: it clears the flags, removes the container, clears the fields, tells WebView the
 * view is gone and restores the orientation.
 */
package app.fota.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public final class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public CustomViewCallback customViewCallback;
    public FullscreenVideoContainer fullscreenContainer;
    public int originalOrientation;
    /**
     * -1 is MATCH_PARENT for both sides, and both addView calls use this one object. The video
     * fills the container and the container fills the decor view.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    public final Activity activity;

    public FullscreenChromeClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Edits the window's current attributes in place and writes them back with setAttributes,
     * which is what makes the FLAG_FULLSCREEN change take effect. The system UI flags are set only
     * while a custom view is stored.
     */
    public final void setFullscreen(boolean fullscreen) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (fullscreen) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                // Hides both the navigation and status bars on the video view itself, on top of
                // the window-level flag.
                customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        window.setAttributes(winParams);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while one video is up is refused: its callback is told at once
        // that the view is hidden, and the first video's state is left alone.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Saved so onHideCustomView can put back whatever orientation the activity had before the
        // video took over.
        originalOrientation = activity.getRequestedOrientation();
        fullscreenContainer = new FullscreenVideoContainer(activity);
        fullscreenContainer.setBackgroundColor(activity.getColor(android.R.color.black));
        fullscreenContainer.addView(view, layoutParams);

        // The cast assumes the window's decor view is a FrameLayout.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.addView(fullscreenContainer, layoutParams);

        customView = view;
        customViewCallback = callback;

        // Runs after customView is assigned, so setFullscreen sees a non-null view and applies the
        // hide-bars flags to it.
        setFullscreen(true);
        super.onShowCustomView(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        if (customView == null) return;

        // Runs before customView is nulled, so the view still gets SYSTEM_UI_FLAG_VISIBLE.
        setFullscreen(false);

        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);

        fullscreenContainer = null;
        customView = null;
        // Tells WebView its view was dismissed before the orientation is restored.
        customViewCallback.onCustomViewHidden();
        activity.setRequestedOrientation(originalOrientation);
        super.onHideCustomView();
    }
}
