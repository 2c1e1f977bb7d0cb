/*
 * Builds the RemoteViews for an earbud widget: left, right and case battery levels, charging
 * icons, a disconnected message and up to three quick-control option buttons. A caller creates the
 * object, fills the public option titles, descriptions, on-flags and icons, then calls
 * buildRemoteViews. That method reads live connection and battery state from the core service and
 * WidgetUtil on every call. Colours follow the light or dark mode captured in the constructor.
 * Every click handler set here is a broadcast to FaceWidgetProvider made by getBroadcastIntent,
 * carrying either a per-option update action or the shared open action.
 */
package appwidget;

import app.res.ColorIds;
import res.DrawableRes;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.MultiRoleHolder;
import app.res.StringRes;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider;

import java.util.Arrays;

import zenith.widget.WidgetUtil;

public final class FaceWidgetViews {
   /**
    * Text of the option buttons; buildRemoteViews wraps each one in a SpannableString, so each
    * needs a non-null value before that call.
    */
   public String option1Title;
   public String option2Title;
   public String option3Title;
   /**
    * Used only as accessibility content descriptions of the three option containers.
    */
   public String option1Description;
   public String option2Description;
   public String option3Description;
   /**
    * On/off background choice per option, honoured only while connected; when disconnected all
    * three show the off background.
    */
   public boolean option1On;
   public boolean option2On;
   public boolean option3On;
   public final Context context;
   /**
    * Action for clicks that open the app: used by the title and battery areas always, and by every
    * option and the whole widget while disconnected.
    */
   public String openAction;
   /**
    * Drawable ids for the option images; the constructor seeds all three with the off background
    * drawable until a caller replaces them.
    */
   public int option1Icon;
   public int option2Icon;
   public int option3Icon;
   public boolean lightMode;
   /**
    * Colour applied as a colour filter on the background image; its default is picked from
    * lightMode in the constructor.
    */
   public int backgroundColor;

   public FaceWidgetViews() {
      Context appContext = Application.getContext();
      this.context = appContext;
      this.openAction = "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK";
      // 48 is the night-mode mask of uiMode and 32 the night-yes value, so uiMode 0x21 gives light
      // false and 0x11 gives light true. System resources are read, not the app context's, so only
      // the system-wide night setting counts.
      int uiMode = Resources.getSystem().getConfiguration().uiMode;
      // light unless the system night mode is on
      boolean light;
      if((uiMode & 48) == 32) {
         light = false;
      } else {
         light = true;
      }

      this.lightMode = light;
      this.option1Icon = DrawableRes.widget_bg_off;
      this.option2Icon = DrawableRes.widget_bg_off;
      this.option3Icon = DrawableRes.widget_bg_off;
      // Set from lightMode once; changing lightMode later does not recompute backgroundColor.
      this.backgroundColor = this.lightMode?-328966:-16711423;
   }

   /**
    * All intents use request code 0, but PendingIntent matching compares the intent action, so
    * each action string still yields its own PendingIntent.
    */
   public final PendingIntent getBroadcastIntent(Context context, String action) {
      Intent intent = new Intent(context, FaceWidgetProvider.class);
      intent.setAction(action);
      // 67108864 is PendingIntent.FLAG_IMMUTABLE
      PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 67108864);
      return broadcast;
   }

   /**
    * Nothing is cached between calls, so each section below is set explicitly for both the
    * connected and the disconnected case.
    */
   public final RemoteViews buildRemoteViews() {
      Context context = this.context;
      RemoteViews views = new RemoteViews(context.getPackageName(), LayoutRes.face_widget_view);
      boolean connected = Application.coreService.isConnected();
      // 0 and 8 are View.VISIBLE and View.GONE; the battery container and the disconnect container
      // are always given opposite visibilities.
      int visibility;
      if(connected) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.widget_battery_container, visibility);
      if(connected) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      views.setViewVisibility(IdRes.widget_disconnect_container, visibility);
      int colorId;
      if(this.lightMode) {
         colorId = ColorIds.widget_title_color_style_white;
      } else {
         colorId = ColorIds.widget_title_color_style_black;
      }

      // Each colour has a light and a dark resource, and lightMode picks the _white variant.
      int titleColor = context.getColor(colorId);
      if(this.lightMode) {
         colorId = ColorIds.widget_battery_text_color_white;
      } else {
         colorId = ColorIds.widget_battery_text_color_black;
      }

      int batteryTextColor = context.getColor(colorId);
      if(this.lightMode) {
         colorId = ColorIds.widget_divider_color_white;
      } else {
         colorId = ColorIds.widget_divider_color_black;
      }

      int dividerColor = context.getColor(colorId);
      SpannableString deviceName = WidgetUtil.makeColoredSpan(WidgetUtil.getDeviceName(context), titleColor, 1.0F);
      views.setTextViewText(IdRes.widget_text_device_bt_name, deviceName);
      views.setTextViewText(IdRes.text_widget_disconnected, context.getString(StringRes.widget_disconnected));
      views.setTextColor(IdRes.text_widget_disconnected, titleColor);
      // A low left bud, right bud or case switches its text to the low-battery colour; otherwise
      // the shared battery text colour is used.
      int lowBatteryColor = context.getColor(ColorIds.color_battery_text_low);
      int textColor;
      if(WidgetUtil.isLeftBatteryLow()) {
         textColor = lowBatteryColor;
      } else {
         textColor = batteryTextColor;
      }

      views.setTextViewText(IdRes.text_widget_left_battery, WidgetUtil.buildBatteryText(1.0F, textColor, true));
      if(WidgetUtil.isRightBatteryLow()) {
         textColor = lowBatteryColor;
      } else {
         textColor = batteryTextColor;
      }

      views.setTextViewText(IdRes.text_widget_right_battery, WidgetUtil.buildRightBatteryText(textColor, 1.0F));
      if(WidgetUtil.isCradleBatteryLow()) {
         textColor = lowBatteryColor;
      } else {
         textColor = batteryTextColor;
      }

      views.setTextViewText(IdRes.text_widget_case_battery, WidgetUtil.getCradleLabel(textColor, 1.0F));
      // 4 is View.INVISIBLE, so the case text keeps its space when hidden; the case container
      // itself is set to GONE separately at the end.
      if(WidgetUtil.isCradleVisible()) {
         visibility = 0;
      } else {
         visibility = 4;
      }

      views.setViewVisibility(IdRes.text_widget_case_battery, visibility);
      views.setInt(IdRes.widget_quick_control_divider, "setBackgroundColor", dividerColor);
      // 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the colour and a 1.0 size span cover the whole
      // title.
      SpannableString optionText = new SpannableString(this.option1Title);
      optionText.setSpan(new ForegroundColorSpan(titleColor), 0, optionText.length(), 33);
      optionText.setSpan(new RelativeSizeSpan(1.0F), 0, optionText.length(), 33);
      views.setTextViewText(IdRes.text_widget_option1, optionText);
      optionText = new SpannableString(this.option2Title);
      optionText.setSpan(new ForegroundColorSpan(titleColor), 0, optionText.length(), 33);
      optionText.setSpan(new RelativeSizeSpan(1.0F), 0, optionText.length(), 33);
      views.setTextViewText(IdRes.text_widget_option2, optionText);
      optionText = new SpannableString(this.option3Title);
      optionText.setSpan(new ForegroundColorSpan(titleColor), 0, optionText.length(), 33);
      optionText.setSpan(new RelativeSizeSpan(1.0F), 0, optionText.length(), 33);
      views.setTextViewText(IdRes.text_widget_option3, optionText);
      // Boxed so that null means the device lacks the head-tracking on/off feature.
      Boolean headTracking;
      if(MultiRoleHolder.hasFeature(Feature.HEAD_TRACKING_ON_OFF)) {
         headTracking = Application.coreService.getEarBudsInfo().spatialAudioHeadTracking;
      } else {
         headTracking = null;
      }

      // Only TRUE selects the on string, so both false and null show the off string.
      views.setTextViewText(IdRes.text_widget_option3_desc, context.getString(Boolean.TRUE.equals(headTracking)?StringRes.head_tracking_on:StringRes.head_tracking_off));
      views.setTextColor(IdRes.text_widget_option3_desc, batteryTextColor);
      // The description shows only when connected, spatial audio is on and head tracking is
      // supported.
      if(Application.coreService.isConnected() && Application.coreService.getEarBudsInfo().spatialAudio && headTracking != null) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.text_widget_option3_desc, visibility);
      // Spoken summary of the battery area: the mono level for a single bud, both levels, one side
      // only, or empty when no bud is connected. Example: left 80 and right 65 fill the both-sides
      // format with 80 then 65.
      String batteryDescription;
      if(WidgetUtil.isSingleBudConnected()) {
         batteryDescription = context.getString(StringRes.battery_percent, new Object[]{Integer.valueOf(WidgetUtil.getMonoBattery())});
      } else if(WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected()) {
         String format = context.getString(StringRes.remaining_battery_both);
         batteryDescription = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(WidgetUtil.getLeftBattery()), Integer.valueOf(WidgetUtil.getRightBattery())}, 2));
      } else if(WidgetUtil.isLeftConnected()) {
         String format = context.getString(StringRes.remaining_battery_left_only);
         batteryDescription = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(WidgetUtil.getLeftBattery())}, 1));
      } else if(WidgetUtil.isRightConnected()) {
         String format = context.getString(StringRes.remaining_battery_right_only);
         batteryDescription = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(WidgetUtil.getRightBattery())}, 1));
      } else {
         batteryDescription = "";
      }

      views.setContentDescription(IdRes.widget_battery_container, batteryDescription);
      views.setContentDescription(IdRes.widget_option1_container, this.option1Description);
      views.setContentDescription(IdRes.widget_option2_container, this.option2Description);
      views.setContentDescription(IdRes.widget_option3_container, this.option3Description);
      views.setInt(IdRes.widget_background, "setColorFilter", this.backgroundColor);
      float alpha;
      if(this.lightMode) {
         alpha = 0.9F;
      } else {
         alpha = 0.6F;
      }

      // Alpha is 0.9×255 = 229.5, truncated to 229, in light mode, and 0.6×255 = 153 in dark mode.
      views.setInt(IdRes.widget_background, "setImageAlpha", (int)(alpha * 255.0F));
      // While connected, each option sends its own update action to the provider; while
      // disconnected, every option opens the app instead.
      if(Application.coreService.isConnected()) {
         views.setOnClickPendingIntent(IdRes.widget_option1_container, this.getBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
         views.setOnClickPendingIntent(IdRes.widget_option2_container, this.getBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
         views.setOnClickPendingIntent(IdRes.widget_option3_container, this.getBroadcastIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
         // Null clears any whole-widget click left from a disconnected build, so only the option,
         // title and battery areas react while connected.
         views.setOnClickPendingIntent(IdRes.widget_container, null);
      } else {
         views.setOnClickPendingIntent(IdRes.widget_option1_container, this.getBroadcastIntent(context, this.openAction));
         views.setOnClickPendingIntent(IdRes.widget_option2_container, this.getBroadcastIntent(context, this.openAction));
         views.setOnClickPendingIntent(IdRes.widget_option3_container, this.getBroadcastIntent(context, this.openAction));
         views.setOnClickPendingIntent(IdRes.widget_container, this.getBroadcastIntent(context, this.openAction));
      }

      // Title and battery areas open the app in both states.
      views.setOnClickPendingIntent(IdRes.widget_title_container, this.getBroadcastIntent(context, this.openAction));
      views.setOnClickPendingIntent(IdRes.widget_battery_container, this.getBroadcastIntent(context, this.openAction));
      // For each of left, right and case, low battery wins over the light/dark icon choice.
      int resource;
      if(WidgetUtil.isLeftBatteryLow()) {
         resource = DrawableRes.widget_ic_battery_charging_low;
      } else if(this.lightMode) {
         resource = DrawableRes.widget_ic_battery_charging_white;
      } else {
         resource = DrawableRes.widget_ic_battery_charging_dark;
      }

      views.setImageViewResource(IdRes.image_widget_left_charging, resource);
      if(WidgetUtil.isRightBatteryLow()) {
         resource = DrawableRes.widget_ic_battery_charging_low;
      } else if(this.lightMode) {
         resource = DrawableRes.widget_ic_battery_charging_white;
      } else {
         resource = DrawableRes.widget_ic_battery_charging_dark;
      }

      views.setImageViewResource(IdRes.image_widget_right_charging, resource);
      if(WidgetUtil.isCradleBatteryLow()) {
         resource = DrawableRes.widget_ic_battery_charging_low;
      } else if(this.lightMode) {
         resource = DrawableRes.widget_ic_battery_charging_white;
      } else {
         resource = DrawableRes.widget_ic_battery_charging_dark;
      }

      views.setImageViewResource(IdRes.image_widget_case_charging, resource);
      // A charging icon is shown only while that part charges; GONE removes it from the layout.
      if(Application.coreService.getEarBudsInfo().chargingLeft) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.image_widget_left_charging, visibility);
      if(Application.coreService.getEarBudsInfo().chargingRight) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.image_widget_right_charging, visibility);
      if(Application.coreService.getEarBudsInfo().chargingCase) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.image_widget_case_charging, visibility);
      views.setImageViewResource(IdRes.image_widget_option1, this.option1Icon);
      views.setImageViewResource(IdRes.image_widget_option2, this.option2Icon);
      views.setImageViewResource(IdRes.image_widget_option3, this.option3Icon);
      // Connected: option backgrounds follow the on-flags at full alpha 255. Disconnected: every
      // background is off and icons and backgrounds drop to alpha 102, 40% of 255.
      if(Application.coreService.isConnected()) {
         if(this.option1On) {
            resource = DrawableRes.widget_bg_on;
         } else {
            resource = DrawableRes.widget_bg_off;
         }

         views.setImageViewResource(IdRes.image_widget_option1_bg, resource);
         if(this.option2On) {
            resource = DrawableRes.widget_bg_on;
         } else {
            resource = DrawableRes.widget_bg_off;
         }

         views.setImageViewResource(IdRes.image_widget_option2_bg, resource);
         if(this.option3On) {
            resource = DrawableRes.widget_bg_on;
         } else {
            resource = DrawableRes.widget_bg_off;
         }

         views.setImageViewResource(IdRes.image_widget_option3_bg, resource);
         views.setInt(IdRes.image_widget_option1, "setAlpha", 255);
         views.setInt(IdRes.image_widget_option1_bg, "setAlpha", 255);
         views.setInt(IdRes.image_widget_option2, "setAlpha", 255);
         views.setInt(IdRes.image_widget_option2_bg, "setAlpha", 255);
         views.setInt(IdRes.image_widget_option3, "setAlpha", 255);
         views.setInt(IdRes.image_widget_option3_bg, "setAlpha", 255);
      } else {
         views.setImageViewResource(IdRes.image_widget_option1_bg, DrawableRes.widget_bg_off);
         views.setImageViewResource(IdRes.image_widget_option2_bg, DrawableRes.widget_bg_off);
         views.setImageViewResource(IdRes.image_widget_option3_bg, DrawableRes.widget_bg_off);
         views.setInt(IdRes.image_widget_option1, "setAlpha", 102);
         views.setInt(IdRes.image_widget_option1_bg, "setAlpha", 102);
         views.setInt(IdRes.image_widget_option2, "setAlpha", 102);
         views.setInt(IdRes.image_widget_option2_bg, "setAlpha", 102);
         views.setInt(IdRes.image_widget_option3, "setAlpha", 102);
         views.setInt(IdRes.image_widget_option3_bg, "setAlpha", 102);
      }

      // With the 360 audio feature the third option is shown and the divider is hidden; without it
      // the reverse.
      boolean thirdOption = MultiRoleHolder.hasFeature(Feature._360_AUDIO);
      if(thirdOption) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.widget_option3_container, visibility);
      if(thirdOption) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      views.setViewVisibility(IdRes.widget_quick_control_divider, visibility);
      // The case battery container follows cradle visibility with GONE, unlike the INVISIBLE text
      // inside it.
      if(WidgetUtil.isCradleVisible()) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      views.setViewVisibility(IdRes.widget_case_battery_container, visibility);
      return views;
   }
}
