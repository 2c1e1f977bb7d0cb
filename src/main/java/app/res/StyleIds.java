/*
 * Holds style resource identifiers as public static int fields, so other code can refer to a style
 * or theme by field name instead of repeating the number. Almost every value is a fixed integer
 * literal. The last field instead takes its value from the imported R class. Nothing here checks
 * the literals against the packaged resources, so a mismatch is not caught in this class. The
 * fields are not final, so any code may reassign them, and every later reader sees the new value.
 */
package app.res;

import com.samsung.accessory.hearablemgr.R;

/**
 * Declared abstract so it cannot be instantiated. It serves only as a namespace, and callers reach
 * its members as StyleIds.Name.
 */
public abstract class StyleIds {
    /**
     * Without final, these literals are not compile-time constants. They cannot be used as switch
     * case labels or annotation values, and each access reads the field's current value.
     */
    public static int GaldaFenTitleTextAppearance = 2131951616;
    public static int GaldaFenVersionTextAppearance = 2131951617;
    public static int AppCollapsingToolbarStyle = 2131951629;
    public static int AppTheme = 2131951630;
    public static int AppThemeBase = 2131951638;
    public static int AppThemeBase_v21 = 2131951639;
    public static int AppThemeBase_v23 = 2131951640;
    public static int AppThemeBase_v26 = 2131951641;
    public static int AppThemeBase_v27 = 2131951642;
    /**
     * Fields are grouped by name, not by value. These ids fall numerically between AppTheme and
     * AppThemeBase even though they are listed after the AppThemeBase entries, so a field's
     * position says nothing about its id.
     */
    public static int AppTheme_NoActionBar = 2131951631;
    public static int AppTheme_NoActionBar_Home = 2131951632;
    public static int AppTheme_NoActionBar_SetupWizard = 2131951633;
    public static int AppTheme_NoActionBar_SetupWizard_v21 = 2131951634;
    public static int AppTheme_NoActionBar_SetupWizard_v23 = 2131951635;
    public static int AppTheme_NoActionBar_SetupWizard_v27 = 2131951636;
    public static int AppTheme_NoActionBar_Translucent = 2131951637;
    public static int AppWidgetTheme = 2131951643;
    public static int BadgeForNotification = 2131951644;
    public static int BadgeForNotificationNew = 2131951645;
    public static int BottomSheetDialogTheme = 2131952043;
    public static int BottomSheetStyle = 2131952044;
    public static int ButtonGreyTextStyle = 2131952045;
    public static int ButtonTextStyle = 2131952046;
    public static int CommonCardView = 2131952051;
    public static int CoverAppWidgetTheme = 2131952052;
    public static int CustomDialogTheme = 2131952053;
    public static int DeviceBarShadowStyle = 2131952056;
    public static int DividerView = 2131952058;
    public static int DrawerItemDescriptionAppearance = 2131952059;
    public static int DrawerItemTitleAppearance = 2131952060;
    public static int FlatButtonPreviousNextTextViewStyle = 2131952061;
    /**
     * The Font entries are ordinary style ids like the rest and are used the same way as any other
     * field here.
     */
    public static int FontBold = 2131952064;
    public static int FontLight = 2131952065;
    public static int FontRegular = 2131952066;
    public static int FontSemiBold = 2131952067;
    public static int HealthDebugSpinnerSpinnerItem = 2131952128;
    public static int HealthDebugSpinnerSpinnerTextAppearanceSpinnerItem = 2131952129;
    public static int HealthDebugSpinnerTheme = 2131952130;
    public static int LabsDescriptionTextAppearance = 2131952133;
    public static int ListItemDescriptionTextAppearance = 2131952134;
    public static int ListItemDescriptionTextView = 2131952135;
    public static int ListItemLinearLayout1Line = 2131952136;
    public static int ListItemLinearLayout2Line = 2131952137;
    public static int ListItemLinearLayoutBase = 2131952138;
    public static int ListItemSettingValueDescriptionTextView = 2131952139;
    public static int ListItemSettingValueTextAppearance = 2131952140;
    public static int ListItemTitleTextAppearance = 2131952141;
    public static int ListItemTitleTextView = 2131952142;
    /**
     * Names such as this one and the lowercase ones below are kept exactly as written, since
     * callers refer to them by these exact identifiers.
     */
    public static int OOBE_SA_PopupButtonStyle = 2131952163;
    public static int PermissionsDescriptionTextAppearance = 2131952164;
    public static int PermissionsTitleTextAppearance = 2131952165;
    public static int PositiveButtonDialog = 2131952182;
    public static int PrimaryButtonStyle = 2131952183;
    public static int ResetDialogTheme = 2131952184;
    public static int RoutineConfigurationDialog = 2131952185;
    public static int RoutineDialogPositiveButtonAppearance = 2131952186;
    public static int RoutineListItemTextAppearance = 2131952187;
    public static int RoutineTouchpadOptionTextAppearance = 2131952188;
    public static int SearchViewAppearance = 2131952207;
    public static int SearchViewStyle = 2131952208;
    public static int SelectableItemBackground = 2131952209;
    public static int SelectableItemTheme = 2131952210;
    public static int SeslCircleProgressBarWithWhiteDot = 2131952213;
    public static int SubHeaderTextView = 2131952360;
    public static int SubheaderTextAppearance = 2131952361;
    public static int TipsManualContentsTextAppearance = 2131952835;
    public static int TipsManualTitleTextAppearance = 2131952836;
    public static int TitleTextDialog = 2131952837;
    public static int Transparent = 2131952838;
    public static int TransparentBottomSheetDialog = 2131952839;
    public static int TransparentTheme = 2131952840;
    public static int WidgetBatteryShadowTextAppearance = 2131953306;
    public static int WidgetBatteryTextAppearance = 2131953307;
    public static int WidgetBatteryTextHorizontalAppearance = 2131953308;
    public static int WidgetControlShadowTextAppearance = 2131953309;
    public static int WidgetControlTextAppearance = 2131953310;
    public static int WidgetControlTextHorizontalAppearance = 2131953311;
    public static int WidgetShadowTextAppearance = 2131953312;
    public static int WidgetTitleShadowTextAppearance = 2131953313;
    public static int WidgetTitleTextAppearance = 2131953314;
    /**
     * The leading underscore lets a name that would otherwise start with a digit be a legal Java
     * identifier.
     */
    public static int _360AudioDescriptionTextStyle = 2131953315;
    public static int commonCircleDownloading = 2131953316;
    public static int commonCircleProgressbar = 2131953317;
    public static int relative_link_title = 2131953318;
    public static int sec_relative_link_link = 2131953319;
    /**
     * Unlike the literals above, this value comes from the imported R class. It therefore follows
     * whatever that class defines and needs no matching literal kept here.
     */
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
}
