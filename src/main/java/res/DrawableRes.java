/*
 * Static int fields, each set from the R entry of the same name when the class is first
 * initialised. Drawables extends this class without adding members, so the same fields can be
 * reached through either name.
 */
package res;

import com.samsung.accessory.hearablemgr.R;

/**
 * Both this class and Drawables are abstract, so neither can be created with new; they serve only
 * as holders of static fields.
 */
public abstract class DrawableRes {
    /**
     * The fields are not final, so none is a compile-time constant: callers read the current value
     * at run time, and the fields cannot serve as switch case labels.
     */
    public static int bluetooth_connect = R.drawable.bluetooth_connect;
    public static int bluetooth_disconnect = R.drawable.bluetooth_disconnect;
    /**
     * The three home_image_ fields differ only in their colour suffix; choosing among them is left
     * to the code that reads these fields.
     */
    public static int home_image_grey = R.drawable.home_image_grey;
    public static int home_image_violet = R.drawable.home_image_violet;
    public static int home_image_white = R.drawable.home_image_white;
    public static int home_indicator_buds = R.drawable.home_indicator_buds;
    public static int home_indicator_buds3 = R.drawable.home_indicator_buds3;
    public static int home_indicator_ring = R.drawable.home_indicator_ring;
    public static int home_indicator_watch = R.drawable.home_indicator_watch;
    public static int home_settings_ic_fit_test_inline_que = R.drawable.home_settings_ic_fit_test_inline_que;
    public static int home_settings_ic_tips_inline_que = R.drawable.home_settings_ic_tips_inline_que;
    public static int ic_battery_case = R.drawable.ic_battery_case;
    public static int ic_battery_left = R.drawable.ic_battery_left;
    public static int ic_battery_left_right = R.drawable.ic_battery_left_right;
    public static int ic_battery_right = R.drawable.ic_battery_right;
    public static int ic_gw_launcher = R.drawable.ic_gw_launcher;
    public static int main_indicator_circle = R.drawable.main_indicator_circle;
    /**
     * Set from R.raw rather than R.drawable, like tips_how_to_wear below, so this field names a
     * raw entry.
     */
    public static int piano_tips_customized_listening_in_different_apps = R.raw.piano_tips_customized_listening_in_different_apps;
    /**
     * The sesl_ fields come in pairs, a plain or _light one and a _dark one, and each pair holds
     * two separate ids.
     */
    public static int sesl_floating_pane_menu_item_background_ripple = R.drawable.sesl_floating_pane_menu_item_background_ripple;
    public static int sesl_floating_pane_menu_item_background_ripple_dark = R.drawable.sesl_floating_pane_menu_item_background_ripple_dark;
    public static int sesl_go_to_top_background_dark = R.drawable.sesl_go_to_top_background_dark;
    public static int sesl_go_to_top_background_light = R.drawable.sesl_go_to_top_background_light;
    public static int sesl_list_go_to_top_dark = R.drawable.sesl_list_go_to_top_dark;
    public static int sesl_list_go_to_top_light = R.drawable.sesl_list_go_to_top_light;
    public static int tips_add_widget_bud2_to_bud2pro = R.drawable.tips_add_widget_bud2_to_bud2pro;
    public static int tips_how_to_wear = R.raw.tips_how_to_wear;
    public static int tips_thumbnail_healthy_earbud_use = R.drawable.tips_thumbnail_healthy_earbud_use;
    public static int tips_thumbnail_pair_with_a_phone_zenith = R.drawable.tips_thumbnail_pair_with_a_phone_zenith;
    public static int tips_thumbnail_touch_controls_zenith = R.drawable.tips_thumbnail_touch_controls_zenith;
    public static int tips_thumbnail_tutorial_01_lr_confirmation = R.drawable.tips_thumbnail_tutorial_01_lr_confirmation;
    public static int widget_bg_off = R.drawable.widget_bg_off;
    public static int widget_bg_on = R.drawable.widget_bg_on;
    public static int widget_ic_360_audio = R.drawable.widget_ic_360_audio;
    public static int widget_ic_ambient_sound = R.drawable.widget_ic_ambient_sound;
    public static int widget_ic_anc = R.drawable.widget_ic_anc;
    /**
     * The three battery charging icons differ only by suffix: _dark, _low and _white.
     */
    public static int widget_ic_battery_charging_dark = R.drawable.widget_ic_battery_charging_dark;
    public static int widget_ic_battery_charging_low = R.drawable.widget_ic_battery_charging_low;
    public static int widget_ic_battery_charging_white = R.drawable.widget_ic_battery_charging_white;
    public static int widget_ic_head_tracking = R.drawable.widget_ic_head_tracking;
    public static int widget_ic_noise_control = R.drawable.widget_ic_noise_control;
    public static int widget_ic_touch_controls = R.drawable.widget_ic_touch_controls;
}
