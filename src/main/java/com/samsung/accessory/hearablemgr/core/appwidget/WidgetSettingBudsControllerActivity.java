/*
 * Builds a live preview of the earbuds-controller home-screen widget inside a settings screen,
 * then pushes the real widget to the launcher. onCreate inflates the preview layout and init looks
 * up its views once. initView then fills text, icons, visibility and option backgrounds from
 * WidgetUtil state queries and finishes by calling onUpdated, which applies the chosen background
 * colour, transparency and light or dark palette. The small setter helpers swallow the
 * NullPointerException from a view the layout lacks, so one absent view does not stop the rest of
 * the preview from rendering. updateWidget builds a RemoteViews for a widget id and hands it to
 * AppWidgetManager.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.base.WidgetSettingBaseActivity;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;

import android.util.Log;

public class WidgetSettingBudsControllerActivity extends WidgetSettingBaseActivity {
    private static final String TAG = "Zenith_WidgetSettingBudsControllerActivity";

    /**
     * Application context, set in onCreate before init and initView. onUpdated and setBatteryColor
     * resolve colours and drawables through it, so it must be set before initView's final
     * onUpdated call.
     */
    private Context mContext;
    private ImageView mWidgetBackground;
    private TextView mTitleText, mLeftBatteryText, mRightBatteryText, mCaseBatteryText,
            mOption1Text, mOption2Text, mOption3Text, mOption3DescText, mDisconnectedText;
    private ImageView mBatteryDivider, mBudsImage, mCaseImage,
            mLeftChargingImage, mRightChargingImage, mCaseChargingImage, mDivider,
            mOption1Image, mOption2Image, mOption3Image, mOption1ImageBackground, mOption2ImageBackground, mOption3ImageBackground;
    private LinearLayout mBatteryContainer, mCaseContainer, mOption3Container, mOption3WeightEndContainer;
    private FrameLayout mDisconnectedContainer;
    /**
     * Set by initView and later read by onUpdated; until initView runs it is false, which selects
     * the battery text colour rather than the title colour.
     */
    boolean isSupportedNewWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");

        // The preview must be inflated first, because every lookup in init goes through
        // getWidgetPreview().
        setWidgetPreview(R.layout.widget_view_buds_controller);

        mContext = getApplicationContext();

        // init has to run before initView, since initView and onUpdated write into the fields it
        // fills.
        init();
        initView();
    }

    /**
     * Each field comes from findViewById on the preview; an id the inflated layout lacks leaves
     * that field null, which the setter helpers tolerate.
     */
    private void init() {
        mWidgetBackground = (ImageView) getWidgetPreview().findViewById(R.id.widget_background);
        mTitleText = (TextView) getWidgetPreview().findViewById(R.id.widget_text_device_bt_name);
        mDisconnectedText = (TextView) getWidgetPreview().findViewById(R.id.text_widget_disconnected);
        mLeftBatteryText = (TextView) getWidgetPreview().findViewById(R.id.text_widget_left_battery);
        mRightBatteryText = (TextView) getWidgetPreview().findViewById(R.id.text_widget_right_battery);
        mCaseBatteryText = (TextView) getWidgetPreview().findViewById(R.id.text_widget_case_battery);
        mOption1Text = (TextView) getWidgetPreview().findViewById(R.id.text_widget_option1);
        mOption2Text = (TextView) getWidgetPreview().findViewById(R.id.text_widget_option2);
        mOption3Text = (TextView) getWidgetPreview().findViewById(R.id.text_widget_option3);
        mOption3DescText = (TextView) getWidgetPreview().findViewById(R.id.text_widget_option3_desc);
        mBatteryDivider = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_divider);
        mBudsImage = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_buds);
        mCaseImage = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_case);
        mLeftChargingImage = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_left_charging);
        mRightChargingImage = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_right_charging);
        mCaseChargingImage = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_case_charging);
        mDivider = (ImageView) getWidgetPreview().findViewById(R.id.divider);
        mOption1Image = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option1);
        mOption2Image = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option2);
        mOption3Image = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option3);
        mOption1ImageBackground = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option1_bg);
        mOption2ImageBackground = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option2_bg);
        mOption3ImageBackground = (ImageView) getWidgetPreview().findViewById(R.id.image_widget_option3_bg);
        mBatteryContainer = (LinearLayout) getWidgetPreview().findViewById(R.id.widget_battery_container);
        mDisconnectedContainer = (FrameLayout) getWidgetPreview().findViewById(R.id.widget_disconnect_container);
        mCaseContainer = (LinearLayout) getWidgetPreview().findViewById(R.id.widget_case_battery_container);
        mOption3Container = (LinearLayout) getWidgetPreview().findViewById(R.id.widget_option3_container);
        mOption3WeightEndContainer = (LinearLayout) getWidgetPreview().findViewById(R.id.view_widget_option3_weight_end);
    }

    private void initView() {
        boolean isConnected = WidgetUtil.isConnected();
        isSupportedNewWidget = WidgetUtil.isSupportedNewWidget();

        boolean isSupportedSpatialAudio = WidgetUtil.isSupportedSpatialAudio();
        boolean isSpatialAudioEnabled = WidgetUtil.getSpatialAudio();
        // The boxed Boolean can be null when the head-tracking state is unknown, so every use
        // checks it against null before unboxing; otherwise unboxing would throw.
        Boolean isHeadTrackingEnabled = WidgetUtil.getHeadTracking();

        setText(mTitleText, WidgetUtil.getDeviceAliasName(mContext));
        setText(mOption1Text, isConnected ? WidgetUtil.getNoiseControlStateText(mContext) : getString(R.string.noise_controls));
        setText(mOption2Text, getString(R.string.widget_touch_controls));
        setText(mOption3Text, getString(R.string.advanced_spatial_audio));
        setText(mOption3DescText, getString(isHeadTrackingEnabled != null && isHeadTrackingEnabled ? R.string.head_tracking_on : R.string.head_tracking_off));
        setImageDrawable(mOption1Image, getDrawable(WidgetUtil.getNoiseControlResourceId(mContext)));
        setImageDrawable(mOption2Image, getDrawable(R.drawable.widget_ic_touch_controls));
        setImageDrawable(mOption3Image, getDrawable(isHeadTrackingEnabled != null && isHeadTrackingEnabled ? R.drawable.widget_ic_head_tracking : R.drawable.widget_ic_360_audio));

        // The battery row shows when connected or on the new widget style. The disconnected block
        // shows whenever not connected, so a disconnected new-style widget shows both.
        setVisibility(mBatteryContainer, isConnected || isSupportedNewWidget);

        setVisibility(mDisconnectedContainer, !isConnected);
        // The case battery stays visible on the new style even with no case connected; otherwise
        // it depends on WidgetUtil.isConnectedCase().
        setVisibility(mCaseContainer, isSupportedNewWidget || WidgetUtil.isConnectedCase());
        setVisibility(mOption3Container, isSupportedSpatialAudio);
        // The head-tracking line needs all three conditions: a known state, a connection, and
        // spatial audio on. For example, connected with spatial audio off hides it even when
        // tracking is true.
        setVisibility(mOption3DescText, isHeadTrackingEnabled != null && isConnected && isSpatialAudioEnabled);
        setVisibility(mOption3WeightEndContainer, isSupportedSpatialAudio);

        setVisibility(mLeftChargingImage, WidgetUtil.isChargingLeftDevice());
        setVisibility(mRightChargingImage, WidgetUtil.isChargingRightDevice());
        setVisibility(mCaseChargingImage, WidgetUtil.isChargingCase());

        // The "off" background shared by option 3's unselected state.
        int unselectBackgroundID = R.drawable.widget_bg_off;
        if(isConnected) {
            // A noise-control value of 0 gives the off background; any other value, such as 1 or
            // 2, gives the on background.
            setImageDrawable(mOption1ImageBackground, getDrawable(WidgetUtil.getNoiseControls(mContext) == 0 ? R.drawable.widget_bg_off : R.drawable.widget_bg_on));
            setImageDrawable(mOption2ImageBackground, getDrawable(WidgetUtil.getTouchControls() ? R.drawable.widget_bg_on : R.drawable.widget_bg_off));
            setImageDrawable(mOption3ImageBackground, getDrawable(isSpatialAudioEnabled? R.drawable.widget_bg_on : unselectBackgroundID));

            setAlpha(mOption1Image, 1.0f);
            setAlpha(mOption2Image, 1.0f);
            setAlpha(mOption3Image, 1.0f);
            setAlpha(mOption1ImageBackground, 1.0f);
            setAlpha(mOption2ImageBackground, 1.0f);
            setAlpha(mOption3ImageBackground, 1.0f);
        } else {
            setImageDrawable(mOption1ImageBackground, getDrawable(R.drawable.widget_bg_off));
            setImageDrawable(mOption2ImageBackground, getDrawable(R.drawable.widget_bg_off));
            setImageDrawable(mOption3ImageBackground, getDrawable(R.drawable.widget_bg_off));

            // When disconnected, every option icon and its background are dimmed to 40% opacity
            // and forced to the off background, whatever the stored toggle state.
            setAlpha(mOption1Image, 0.4f);
            setAlpha(mOption2Image, 0.4f);
            setAlpha(mOption3Image, 0.4f);
            setAlpha(mOption1ImageBackground, 0.4f);
            setAlpha(mOption2ImageBackground, 0.4f);
            setAlpha(mOption3ImageBackground, 0.4f);
        }

        // Colours are applied after the content so that the palette pass sees the final set of
        // views and values.
        onUpdated();
    }

    @Override
    public Class<?> getProviderClass() {
        return WidgetUtil.getWidgetBudsClass();
    }



    /**
     * Reads the style for the current widget info: background colour, foreground style and
     * background opacity. It recolours the preview, so it can be rerun whenever those settings
     * change.
     */
    @Override
    public void onUpdated() {
        int bgColor = WidgetUtil.getWidgetBgColor(this, this.getWidgetInfo());
        int widgetColor = WidgetUtil.getWidgetColor(this, this.getWidgetInfo());
        int bgAlpha = WidgetUtil.getWidgetBgAlpha(this, this.getWidgetInfo());
        mWidgetBackground.setColorFilter(bgColor);
        // bgAlpha is a percentage scaled to the 0 to 255 image alpha with integer math. For
        // example, 60 gives 60*255/100 = 153, 100 gives 255 and 0 gives 0. Multiplying before
        // dividing keeps the precision.
        mWidgetBackground.setImageAlpha(bgAlpha * 255 / 100);
        int titleTextColor;
        int batteryTextColor;
        Drawable batteryChargingIcon;

        // A widgetColor of exactly 20 selects the black text colours and dark artwork; every other
        // value falls through to the white set.
        if (widgetColor == 20) {
            titleTextColor = ContextCompat.getColor(mContext, R.color.widget_title_color_style_black);
            batteryTextColor = ContextCompat.getColor(mContext, R.color.widget_battery_text_color_black);
            setImageDrawable(mBatteryDivider, ContextCompat.getDrawable(mContext, R.drawable.widget_divider_black));
            setImageDrawable(mBudsImage, ContextCompat.getDrawable(mContext, R.drawable.widget_ic_buds_dark));
            setImageDrawable(mCaseImage, ContextCompat.getDrawable(mContext, R.drawable.widget_ic_case_dark));
            setBackgroundColor(mDivider, ContextCompat.getColor(mContext, R.color.widget_divider_color_black));
            batteryChargingIcon = ContextCompat.getDrawable(mContext, R.drawable.widget_ic_battery_charging_dark);
        } else {
            titleTextColor = ContextCompat.getColor(mContext, R.color.widget_title_color_style_white);
            batteryTextColor = ContextCompat.getColor(mContext, R.color.widget_battery_text_color_white);
            setImageDrawable(mBatteryDivider, ContextCompat.getDrawable(mContext, R.drawable.widget_divider_white));
            setImageDrawable(mBudsImage, ContextCompat.getDrawable(mContext, R.drawable.widget_ic_buds_white));
            setImageDrawable(mCaseImage, ContextCompat.getDrawable(mContext, R.drawable.widget_ic_case_white));
            setBackgroundColor(mDivider, ContextCompat.getColor(mContext, R.color.widget_divider_color_white));
            batteryChargingIcon = ContextCompat.getDrawable(mContext, R.drawable.widget_ic_battery_charging_white);
        }

        setTextColor(mTitleText, titleTextColor);
        setTextColor(mDisconnectedText, isSupportedNewWidget? titleTextColor : batteryTextColor);
        setTextColor(mOption1Text, titleTextColor);
        setTextColor(mOption2Text, titleTextColor);
        setTextColor(mOption3Text, titleTextColor);
        setTextColor(mOption3DescText, batteryTextColor);

        setBatteryColor(isSupportedNewWidget ? titleTextColor : batteryTextColor, batteryChargingIcon);
    }

    /**
     * For left, right and case independently, a set low-battery flag overrides both the text
     * colour and the charging icon with the low-battery variants. Otherwise onCondition and the
     * given icon are used. The charging icons' visibility is set separately in initView.
     */
    private void setBatteryColor(int onCondition, Drawable batteryChargingIcon) {
        int lowBatteryColor = mContext.getColor(R.color.color_battery_text_low);
        Drawable lowBatteryChargingIcon = ContextCompat.getDrawable(mContext, R.drawable.widget_ic_battery_charging_low);

        setText(mLeftBatteryText, WidgetUtil.getLeftBatteryFormat(WidgetUtil.isLowBatteryLeft() ? lowBatteryColor : onCondition, 1.0f));
        setText(mRightBatteryText, WidgetUtil.getRightBatteryFormat(WidgetUtil.isLowBatteryRight() ? lowBatteryColor : onCondition, 1.0f));
        setText(mCaseBatteryText, WidgetUtil.getCaseBatteryFormat(WidgetUtil.isLowBatteryCase() ? lowBatteryColor : onCondition, 1.0f));

        setImageDrawable(mLeftChargingImage, WidgetUtil.isLowBatteryLeft() ? lowBatteryChargingIcon : batteryChargingIcon);
        setImageDrawable(mRightChargingImage, WidgetUtil.isLowBatteryRight() ? lowBatteryChargingIcon : batteryChargingIcon);
        setImageDrawable(mCaseChargingImage, WidgetUtil.isLowBatteryCase() ? lowBatteryChargingIcon : batteryChargingIcon);
    }

    /**
     * This helper and the setters below catch only NullPointerException, such as from a null view,
     * print the trace and return without rethrowing, so the calling sequence continues.
     */
    public void setText(TextView textView, CharSequence text) {
        try {
            textView.setText(text);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }

    }

    public void setTextColor(TextView textView, int color) {
        try {
            textView.setTextColor(color);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setBackgroundColor(View view, int color) {
        try {
            view.setBackgroundColor(color);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * false maps to GONE rather than INVISIBLE, so hidden views give up their layout space and
     * neighbouring views reflow.
     */
    public void setVisibility(View view, boolean isVisible) {
        int value = isVisible ? View.VISIBLE : View.GONE;
        try {
            view.setVisibility(value);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setImageDrawable(ImageView imageView, Drawable drawable) {
        try {
            imageView.setImageDrawable(drawable);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setAlpha(ImageView imageView, float value) {
        try {
            imageView.setAlpha(value);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The RemoteViews comes from WidgetUtil rather than from the preview views, so the installed
     * widget's appearance is decided there. updateAppWidget then replaces the content of that
     * single widget id.
     */
    @Override
    public void updateWidget(int appWidgetId) {
        RemoteViews view = WidgetUtil.getWidgetBudsRemoteView(this, appWidgetId);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(appWidgetId, view);
    }
}
