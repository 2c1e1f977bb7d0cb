/*
 * Maps dimension resource names to the int ids that Android uses to look those resources up, as a
 * flat table of static fields with no behavior. The abc_ and sesl_ entries hold fixed hexadecimal
 * literals. The final block copies its ids from the generated R.dimen class when this class is
 * initialized. A field yields only an id: nothing in this class turns an id into a size, and the
 * fields share no state beyond their own values.
 */
package app.resources;

import com.samsung.accessory.hearablemgr.R;

/**
 * Declared abstract although it has no abstract members, so it cannot itself be instantiated and
 * is used only through its static fields. None of the fields is final, so none is a compile-time
 * constant. Each read happens at runtime against this class, and a value cannot serve as a switch
 * case label. An assignment from any code that can reach a public field changes the id seen by
 * every later reader. The static initializer sets all values, in textual order, the first time the
 * class is initialized.
 */
public abstract class DimenResourceIds {
    /**
     * The literal ids follow Android's packed resource id layout: a package byte, a type byte and
     * a 16-bit entry index. Every literal in this table shares the upper half 0x7F07 and differs
     * only in the low 16 bits. This first entry has index 0. Printed as a plain decimal int, the
     * whole value is 2131165184, since 0x7F times 2^24 plus 0x07 times 2^16 gives 2130706432 plus
     * 458752.
     */
    public static int abc_cascading_menus_min_smallest_width = 0x7F070000;
    public static int abc_config_prefDialogWidth = 0x7F070001;
    public static int abc_dialog_corner_radius_material = 0x7F070002;
    /**
     * The four abc_dialog_fixed_* ids take consecutive indexes 3 through 6, ordered height before
     * width and major before minor. The matching sesl_dialog_fixed_* quartet further down uses the
     * same order at 0x0493 through 0x0496.
     */
    public static int abc_dialog_fixed_height_major = 0x7F070003;
    public static int abc_dialog_fixed_height_minor = 0x7F070004;
    public static int abc_dialog_fixed_width_major = 0x7F070005;
    public static int abc_dialog_fixed_width_minor = 0x7F070006;
    /**
     * The ids step from 0x7F070006 on the line above to 0x7F070009 here, so entry indexes 7 and 8
     * have no field in this table. An index with no field cannot be reached by name through this
     * class, only by its raw number.
     */
    public static int abc_dialog_padding_top_material = 0x7F070009;
    public static int abc_dialog_title_divider_material = 0x7F07000A;
    public static int abc_star_big = 0x7F07000B;
    public static int abc_star_medium = 0x7F07000C;
    public static int abc_star_small = 0x7F07000D;
    public static int abc_text_size_body_1_material = 0x7F07000E;
    public static int abc_text_size_body_2_material = 0x7F07000F;
    public static int abc_text_size_button_material = 0x7F070010;
    public static int abc_text_size_caption_material = 0x7F070011;
    /**
     * The index jumps from 0x0011 (17) on the line above to 0x03D7 (983) here, where the sesl_
     * entries begin. All the way down the literal block, each id is strictly greater than the one
     * before it, and the names rise alphabetically with them. A new literal entry placed by name
     * keeps that ordering only if its id falls between those of its neighbours.
     */
    public static int sesl_action_bar_background_divider_height = 0x7F0703D7;
    public static int sesl_action_bar_content_inset = 0x7F0703D8;
    public static int sesl_action_bar_content_inset_with_nav = 0x7F0703D9;
    public static int sesl_action_bar_default_height = 0x7F0703DA;
    public static int sesl_action_bar_elevation = 0x7F0703DB;
    public static int sesl_action_bar_height_with_padding = 0x7F0703DC;
    public static int sesl_action_bar_last_padding = 0x7F0703DD;
    public static int sesl_action_bar_overflow_padding_end = 0x7F0703DE;
    public static int sesl_action_bar_overflow_padding_start = 0x7F0703DF;
    public static int sesl_action_bar_overflow_side_padding = 0x7F0703E0;
    public static int sesl_action_bar_top_padding = 0x7F0703E1;
    public static int sesl_action_button_icon_size = 0x7F0703E2;
    public static int sesl_action_button_min_width = 0x7F0703E3;
    public static int sesl_action_button_padding_horizontal = 0x7F0703E4;
    public static int sesl_action_button_side_padding = 0x7F0703E5;
    public static int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7F0703E6;
    public static int sesl_action_item_show_button_background_inset_horizontal = 0x7F0703E7;
    public static int sesl_action_item_show_button_background_inset_vertical = 0x7F0703E8;
    public static int sesl_action_item_show_button_background_padding_horizontal = 0x7F0703E9;
    public static int sesl_action_menu_item_text_ripple_radius = 0x7F0703EA;
    public static int sesl_alert_dialog_button_bar_height = 0x7F0703EB;
    public static int sesl_ambient_shadow_alpha_dark = 0x7F0703EC;
    public static int sesl_ambient_shadow_alpha_light = 0x7F0703ED;
    public static int sesl_appbar_bottom_padding = 0x7F0703EE;
    /**
     * From 0x7F0703EE on the line above to 0x7F07040C here is a step of 30. The 29 indexes between
     * sesl_appbar_bottom_padding and sesl_background_dim therefore have no field in this table.
     */
    public static int sesl_background_dim = 0x7F07040C;
    public static int sesl_badge_additional_width = 0x7F07040D;
    public static int sesl_badge_default_width = 0x7F07040E;
    /**
     * From 0x7F07040E to 0x7F07042D is a step of 31, another stretch of indexes with no named
     * field. The button entries that follow then run without a break from 0x042D to 0x0435.
     */
    public static int sesl_button_corner_radius = 0x7F07042D;
    public static int sesl_button_inset_horizontal = 0x7F07042E;
    public static int sesl_button_inset_vertical = 0x7F07042F;
    public static int sesl_button_padding_horizontal = 0x7F070430;
    public static int sesl_button_padding_vertical = 0x7F070431;
    public static int sesl_button_small_corner_radius = 0x7F070432;
    public static int sesl_button_text_size = 0x7F070433;
    public static int sesl_checked_spinner_padding_end = 0x7F070434;
    public static int sesl_checked_text_padding = 0x7F070435;
    /**
     * This id, 0x7F07043A, is distinct from abc_config_prefDialogWidth (0x7F070001) despite the
     * matching suffix. Each name therefore resolves to its own entry, and reassigning one field
     * leaves the other untouched.
     */
    public static int sesl_config_prefDialogWidth = 0x7F07043A;
    public static int sesl_context_menu_title_bottom_padding = 0x7F07043C;
    public static int sesl_context_menu_title_end_padding = 0x7F07043D;
    public static int sesl_context_menu_title_start_padding = 0x7F07043E;
    public static int sesl_context_menu_title_text_size = 0x7F07043F;
    public static int sesl_context_menu_title_top_padding = 0x7F070440;
    public static int sesl_control_corner = 0x7F070441;
    public static int sesl_control_inset = 0x7F070442;
    public static int sesl_control_padding = 0x7F070443;
    public static int sesl_description_text_size = 0x7F070463;
    public static int sesl_dialog_background_corner_radius = 0x7F070476;
    public static int sesl_dialog_background_inset_horizontal = 0x7F070477;
    public static int sesl_dialog_background_inset_vertical = 0x7F070478;
    public static int sesl_dialog_body_text_line_spacing_extra = 0x7F070479;
    public static int sesl_dialog_body_text_margin_end = 0x7F07047A;
    public static int sesl_dialog_body_text_margin_start = 0x7F07047B;
    public static int sesl_dialog_body_text_padding_bottom = 0x7F07047C;
    public static int sesl_dialog_body_text_padding_top = 0x7F07047D;
    public static int sesl_dialog_body_text_scroll_margin_bottom = 0x7F07047E;
    public static int sesl_dialog_body_text_scroll_margin_top = 0x7F07047F;
    public static int sesl_dialog_body_text_scroll_padding_end = 0x7F070480;
    public static int sesl_dialog_body_text_scroll_padding_start = 0x7F070481;
    public static int sesl_dialog_body_text_size = 0x7F070482;
    public static int sesl_dialog_button_bar_margin_bottom = 0x7F070483;
    public static int sesl_dialog_button_bar_padding_bottom = 0x7F070484;
    public static int sesl_dialog_button_bar_padding_horizontal = 0x7F070485;
    public static int sesl_dialog_button_min_height = 0x7F070486;
    public static int sesl_dialog_button_min_width = 0x7F070487;
    public static int sesl_dialog_button_padding_horizontal = 0x7F070488;
    public static int sesl_dialog_button_padding_horizontal_with_three_button = 0x7F070489;
    public static int sesl_dialog_button_padding_vertical = 0x7F07048A;
    public static int sesl_dialog_button_shape_corner = 0x7F07048B;
    public static int sesl_dialog_button_shape_inset_horizontal = 0x7F07048C;
    public static int sesl_dialog_button_shape_inset_vertical = 0x7F07048D;
    public static int sesl_dialog_button_shape_padding_horizontal = 0x7F07048E;
    public static int sesl_dialog_button_show_background_inset_horizontal = 0x7F07048F;
    public static int sesl_dialog_button_show_background_inset_vertical = 0x7F070490;
    public static int sesl_dialog_button_text_size = 0x7F070491;
    public static int sesl_dialog_button_text_size_with_three_button = 0x7F070492;
    /**
     * These four ids are separate entries from the abc_dialog_fixed_* fields near the top, even
     * though the names differ only in prefix. Which pair a lookup reaches depends entirely on
     * which field it reads.
     */
    public static int sesl_dialog_fixed_height_major = 0x7F070493;
    public static int sesl_dialog_fixed_height_minor = 0x7F070494;
    public static int sesl_dialog_fixed_width_major = 0x7F070495;
    public static int sesl_dialog_fixed_width_minor = 0x7F070496;
    public static int sesl_dialog_list_padding_bottom_no_buttons = 0x7F070497;
    public static int sesl_dialog_list_padding_top_no_title = 0x7F070498;
    public static int sesl_dialog_min_width_major = 0x7F070499;
    public static int sesl_dialog_min_width_minor = 0x7F07049A;
    public static int sesl_dialog_padding = 0x7F07049B;
    public static int sesl_dialog_padding_horizontal = 0x7F07049C;
    public static int sesl_dialog_padding_top = 0x7F07049D;
    public static int sesl_dialog_padding_vertical = 0x7F07049E;
    public static int sesl_dialog_title_padding_bottom = 0x7F07049F;
    public static int sesl_dialog_title_padding_top = 0x7F0704A0;
    public static int sesl_dialog_title_text_size = 0x7F0704A1;
    public static int sesl_dialog_width_with_large_screen = 0x7F0704A2;
    public static int sesl_dialog_width_with_small_screen = 0x7F0704A3;
    public static int sesl_dialog_window_elevation = 0x7F0704A4;
    /**
     * Android's resource getters match the int id, not the field name. A name such as this one
     * therefore fixes nothing about what kind of value the table entry holds; reading it goes by
     * whatever is stored at 0x7F0704A5.
     */
    public static int sesl_disabled_color_alpha = 0x7F0704A5;
    public static int sesl_dropdown_list_item_min_width = 0x7F0704A8;
    public static int sesl_edit_text_inset_bottom_material = 0x7F0704A9;
    public static int sesl_edit_text_inset_horizontal_material = 0x7F0704AA;
    public static int sesl_edit_text_inset_top_material = 0x7F0704AB;
    public static int sesl_edit_text_size = 0x7F0704AC;
    /**
     * The step from 0x7F0704AC on the line above to 0x7F070565 is 0xB9, which is 185. The 184
     * indexes in between have no field in this table, which makes it the largest gap in the
     * literal block.
     */
    public static int sesl_go_to_top_elevation = 0x7F070565;
    public static int sesl_go_to_top_scrollable_view_gap = 0x7F070566;
    public static int sesl_go_to_top_scrollable_view_size = 0x7F070567;
    public static int sesl_hover_popup_corner_radius = 0x7F070569;
    public static int sesl_hover_popup_elevation = 0x7F07056A;
    public static int sesl_hover_popup_padding_bottom = 0x7F07056B;
    public static int sesl_hover_popup_padding_left = 0x7F07056C;
    public static int sesl_hover_popup_padding_right = 0x7F07056D;
    public static int sesl_hover_popup_padding_top = 0x7F07056E;
    public static int sesl_hover_popup_text_size = 0x7F07056F;
    public static int sesl_hover_tooltip_popup_area_margin = 0x7F070570;
    public static int sesl_hover_tooltip_popup_bottom_margin = 0x7F070571;
    public static int sesl_hover_tooltip_popup_left_margin = 0x7F070572;
    public static int sesl_hover_tooltip_popup_right_margin = 0x7F070573;
    public static int sesl_hover_tooltip_popup_top_margin = 0x7F070574;
    public static int sesl_list_divider_height = 0x7F07057E;
    public static int sesl_list_divider_inset = 0x7F07057F;
    public static int sesl_list_dropdown_item_start_padding = 0x7F070580;
    public static int sesl_list_image_end_padding = 0x7F070581;
    public static int sesl_list_item_padding_end = 0x7F070582;
    public static int sesl_list_item_padding_horizontal = 0x7F070583;
    public static int sesl_list_menu_item_dot_badge_end_margin = 0x7F070584;
    public static int sesl_list_menu_item_dot_badge_top_margin = 0x7F070585;
    public static int sesl_list_preferred_item_height = 0x7F070586;
    public static int sesl_list_preferred_item_height_small = 0x7F070587;
    public static int sesl_list_primary_text_size = 0x7F070588;
    public static int sesl_list_secondary_text_size = 0x7F070589;
    public static int sesl_list_subheader_min_height = 0x7F07058A;
    public static int sesl_list_subheader_padding_bottom = 0x7F07058B;
    public static int sesl_list_subheader_padding_top = 0x7F07058C;
    public static int sesl_list_subheader_text_size = 0x7F07058D;
    public static int sesl_list_switch_sreen_start_padding = 0x7F07058E;
    public static int sesl_list_widget_end_padding = 0x7F07058F;
    public static int sesl_list_widget_start_padding = 0x7F070590;
    public static int sesl_menu_item_badge_end_margin = 0x7F070593;
    public static int sesl_menu_item_badge_size = 0x7F070594;
    public static int sesl_menu_item_badge_text_size = 0x7F070595;
    public static int sesl_menu_item_badge_top_margin = 0x7F070596;
    public static int sesl_menu_item_number_badge_end_margin = 0x7F070597;
    public static int sesl_menu_item_number_badge_top_margin = 0x7F070598;
    public static int sesl_menu_popup_bottom_margin = 0x7F070599;
    public static int sesl_menu_popup_bottom_padding = 0x7F07059A;
    public static int sesl_menu_popup_corner_radius = 0x7F07059B;
    public static int sesl_menu_popup_elevation = 0x7F07059C;
    public static int sesl_menu_popup_max_height = 0x7F07059D;
    public static int sesl_menu_popup_max_height_mobile_keyboard = 0x7F07059E;
    public static int sesl_menu_popup_offset_horizontal = 0x7F07059F;
    public static int sesl_menu_popup_offset_vertical = 0x7F0705A0;
    public static int sesl_menu_popup_scale_anim_pivot_x = 0x7F0705A1;
    public static int sesl_menu_popup_scale_anim_pivot_y = 0x7F0705A2;
    public static int sesl_menu_popup_stroke_width = 0x7F0705A3;
    public static int sesl_menu_popup_top_margin = 0x7F0705A4;
    public static int sesl_menu_popup_top_padding = 0x7F0705A5;
    public static int sesl_more_show_button_background_inset_left = 0x7F0705A6;
    public static int sesl_more_show_button_background_inset_right = 0x7F0705A7;
    /**
     * 0x7F0705A7 on the line above to 0x7F0705B0 here is a step of 9. The next line jumps again,
     * from 0x05B0 to 0x05CA, a step of 26. Both leave indexes with no field.
     */
    public static int sesl_navigation_bar_height = 0x7F0705B0;
    public static int sesl_overflow_button_min_width = 0x7F0705CA;
    public static int sesl_panel_menu_list_width = 0x7F0705CB;
    public static int sesl_popup_menu_divider_bottom_margin = 0x7F0705CE;
    public static int sesl_popup_menu_divider_end_margin = 0x7F0705CF;
    public static int sesl_popup_menu_divider_start_margin = 0x7F0705D0;
    public static int sesl_popup_menu_divider_top_margin = 0x7F0705D1;
    public static int sesl_popup_menu_first_last_item_vertical_edge_padding = 0x7F0705D2;
    public static int sesl_popup_menu_item_bottom_padding = 0x7F0705D3;
    public static int sesl_popup_menu_item_end_padding = 0x7F0705D4;
    public static int sesl_popup_menu_item_min_height = 0x7F0705D5;
    public static int sesl_popup_menu_item_min_width = 0x7F0705D6;
    public static int sesl_popup_menu_item_start_padding = 0x7F0705D7;
    public static int sesl_popup_menu_item_text_size = 0x7F0705D8;
    public static int sesl_popup_menu_item_top_padding = 0x7F0705D9;
    public static int sesl_preference_item_padding_vertical = 0x7F0705DA;
    public static int sesl_preference_seekbar_value_width = 0x7F0705DB;
    public static int sesl_preference_switch_padding_vertical = 0x7F0705DC;
    public static int sesl_progress_bar_height = 0x7F0705DD;
    public static int sesl_progress_bar_indeterminate_large = 0x7F0705DE;
    public static int sesl_progress_bar_indeterminate_medium = 0x7F0705DF;
    public static int sesl_progress_bar_indeterminate_small = 0x7F0705E0;
    public static int sesl_progress_bar_indeterminate_xsmall = 0x7F0705E1;
    public static int sesl_progress_bar_min_height = 0x7F0705E2;
    public static int sesl_progress_bar_size_large = 0x7F0705E3;
    public static int sesl_progress_bar_size_small = 0x7F0705E4;
    public static int sesl_progress_bar_size_small_title = 0x7F0705E5;
    public static int sesl_progress_bar_size_xlarge = 0x7F0705E6;
    public static int sesl_progress_circle_size = 0x7F0705E7;
    public static int sesl_progress_circle_size_large_padding = 0x7F0705E8;
    public static int sesl_progress_circle_size_large_width = 0x7F0705E9;
    public static int sesl_progress_circle_size_small_padding = 0x7F0705EA;
    public static int sesl_progress_circle_size_small_title_padding = 0x7F0705EB;
    public static int sesl_progress_circle_size_small_title_width = 0x7F0705EC;
    public static int sesl_progress_circle_size_small_width = 0x7F0705ED;
    public static int sesl_progress_circle_size_xlarge_padding = 0x7F0705EE;
    public static int sesl_progress_circle_size_xlarge_width = 0x7F0705EF;
    public static int sesl_progress_circle_thickness = 0x7F0705F0;
    public static int sesl_progress_dialog_circle_message_text_size = 0x7F0705F1;
    public static int sesl_progress_dialog_circle_message_width = 0x7F0705F2;
    public static int sesl_progress_dialog_circle_size = 0x7F0705F3;
    public static int sesl_progress_dialog_padding_horizontal = 0x7F0705F4;
    public static int sesl_progress_dialog_padding_vertical = 0x7F0705F5;
    public static int sesl_progress_dialog_text_size = 0x7F0705F6;
    public static int sesl_quick_controller_size = 0x7F0705F7;
    /**
     * From sesl_quick_controller_size at 0x05F7 to this id at 0x05FA is a step of 3, so indexes
     * 0x05F8 and 0x05F9 have no field.
     */
    public static int sesl_rounded_corner_radius = 0x7F0705FA;
    public static int sesl_search_dropdown_item_icon_width = 0x7F0705FB;
    public static int sesl_search_margin_end = 0x7F0705FC;
    public static int sesl_search_margin_start = 0x7F0705FD;
    public static int sesl_search_plate_height = 0x7F0705FE;
    public static int sesl_search_plate_margin = 0x7F0705FF;
    public static int sesl_search_plate_radius_size = 0x7F070600;
    public static int sesl_search_result_subtitle_text_size = 0x7F070601;
    public static int sesl_search_result_title_text_size = 0x7F070602;
    public static int sesl_search_view_icon_height = 0x7F070603;
    public static int sesl_search_view_icon_width = 0x7F070604;
    public static int sesl_search_view_preferred_height = 0x7F070605;
    public static int sesl_search_view_preferred_width = 0x7F070606;
    public static int sesl_search_view_search_text_size = 0x7F070607;
    public static int sesl_search_view_text_min_height = 0x7F070608;
    public static int sesl_search_view_text_min_width = 0x7F070609;
    public static int sesl_seekbar_level_progress_padding_start_end = 0x7F07060A;
    public static int sesl_seekbar_level_progress_radius = 0x7F07060B;
    public static int sesl_seekbar_level_tick_mark_height_width = 0x7F07060C;
    public static int sesl_seekbar_mode_expand_thumb_radius = 0x7F07060D;
    public static int sesl_seekbar_mode_expand_track_height = 0x7F07060E;
    public static int sesl_seekbar_mode_expand_track_height_expand = 0x7F07060F;
    public static int sesl_seekbar_padding_horizontal = 0x7F070610;
    public static int sesl_seekbar_ripple_radius = 0x7F070611;
    public static int sesl_seekbar_thumb_radius = 0x7F070612;
    public static int sesl_seekbar_thumb_stroke = 0x7F070613;
    public static int sesl_seekbar_track_height = 0x7F070614;
    public static int sesl_seekbar_track_height_expand = 0x7F070615;
    public static int sesl_select_dialog_item_padding_horizontal = 0x7F070616;
    public static int sesl_select_dialog_item_padding_vertical = 0x7F070617;
    public static int sesl_select_dialog_list_item_text_disabled_alpha = 0x7F070618;
    public static int sesl_select_dialog_list_item_text_size = 0x7F070619;
    public static int sesl_select_dialog_list_item_text_size_secondary = 0x7F07061A;
    public static int sesl_select_dialog_padding_bottom = 0x7F07061B;
    public static int sesl_select_dialog_padding_end = 0x7F07061C;
    public static int sesl_select_dialog_padding_start = 0x7F07061D;
    public static int sesl_select_dialog_padding_top = 0x7F07061E;
    public static int sesl_select_dialog_single_multi_item_padding_start = 0x7F07061F;
    public static int sesl_show_button_background_radius = 0x7F070620;
    public static int sesl_show_button_background_stroke_width = 0x7F070621;
    /**
     * From 0x7F070621 on the line above to 0x7F070631 here is a step of 16. After that, the
     * spinner entries run consecutively through 0x063C.
     */
    public static int sesl_spinner_arrow_icon_end_padding = 0x7F070631;
    public static int sesl_spinner_arrow_icon_entire_width = 0x7F070632;
    public static int sesl_spinner_arrow_icon_width = 0x7F070633;
    public static int sesl_spinner_item_bottom_padding = 0x7F070634;
    public static int sesl_spinner_item_end_padding = 0x7F070635;
    public static int sesl_spinner_item_start_padding = 0x7F070636;
    public static int sesl_spinner_item_text_size = 0x7F070637;
    public static int sesl_spinner_item_top_padding = 0x7F070638;
    public static int sesl_spinner_narrow_icon_end_padding = 0x7F070639;
    public static int sesl_spinner_narrow_icon_entire_width = 0x7F07063A;
    public static int sesl_spinner_narrow_item_end_padding = 0x7F07063B;
    public static int sesl_spinner_narrow_item_start_padding = 0x7F07063C;
    public static int sesl_spot_shadow_alpha_dark = 0x7F070641;
    public static int sesl_spot_shadow_alpha_light = 0x7F070642;
    public static int sesl_suggestive_dialog_min_width_major = 0x7F070643;
    public static int sesl_suggestive_dialog_min_width_minor = 0x7F070644;
    public static int sesl_suggestive_dialog_padding_horizontal = 0x7F070645;
    public static int sesl_suggestive_dialog_title_padding_bottom = 0x7F070646;
    public static int sesl_suggestive_dialog_title_padding_top = 0x7F070647;
    public static int sesl_switch_divider_height = 0x7F070648;
    public static int sesl_switch_width = 0x7F070649;
    public static int sesl_switchbar_height = 0x7F07064A;
    public static int sesl_switchbar_margin_end = 0x7F07064B;
    public static int sesl_switchbar_margin_start = 0x7F07064C;
    public static int sesl_switchbar_progress_margin_right = 0x7F07064D;
    /**
     * From 0x7F07064D on the line above to 0x7F070667 here is a step of 26. The entries from here
     * to the end of the literal block then run without a break.
     */
    public static int sesl_text_cursor_inset = 0x7F070667;
    public static int sesl_text_cursor_width = 0x7F070668;
    public static int sesl_text_size_body_1 = 0x7F070669;
    public static int sesl_text_size_display_1 = 0x7F07066A;
    public static int sesl_text_size_display_2 = 0x7F07066B;
    public static int sesl_text_size_display_3 = 0x7F07066C;
    public static int sesl_text_size_display_4 = 0x7F07066D;
    public static int sesl_text_size_headline = 0x7F07066E;
    public static int sesl_text_size_large = 0x7F07066F;
    public static int sesl_text_size_medium = 0x7F070670;
    public static int sesl_text_size_menu = 0x7F070671;
    public static int sesl_text_size_small = 0x7F070672;
    public static int sesl_text_size_subhead = 0x7F070673;
    public static int sesl_text_size_title = 0x7F070674;
    public static int sesl_toast_padding_bottom = 0x7F07067F;
    public static int sesl_toast_padding_end = 0x7F070680;
    public static int sesl_toast_padding_start = 0x7F070681;
    public static int sesl_toast_padding_top = 0x7F070682;
    public static int sesl_toast_text_size = 0x7F070683;
    public static int sesl_toggle_button_ripple_radius = 0x7F070684;
    public static int sesl_toolbar_content_inset = 0x7F070685;
    public static int sesl_toolbar_menu_text_size = 0x7F070686;
    public static int sesl_toolbar_subtitle_margin_top = 0x7F070687;
    public static int sesl_toolbar_subtitle_text_size = 0x7F070688;
    public static int sesl_toolbar_title_text_size = 0x7F070689;
    public static int sesl_toolbar_title_text_size_with_subtitle = 0x7F07068A;
    public static int sesl_tooltip_horizontal_padding = 0x7F07068B;
    public static int sesl_tooltip_margin = 0x7F07068C;
    public static int sesl_tooltip_precise_anchor_extra_offset = 0x7F07068D;
    public static int sesl_tooltip_precise_anchor_threshold = 0x7F07068E;
    public static int sesl_tooltip_vertical_padding = 0x7F07068F;
    public static int sesl_tooltip_y_offset_non_touch = 0x7F070690;
    public static int sesl_tooltip_y_offset_touch = 0x7F070691;
    public static int sesl_viewpager_indicator_horizontal_padding = 0x7F070692;
    /**
     * This is the highest literal id in the table, with index 0x0693 (1683). No two literal fields
     * share a value. If two names held the same id, both would resolve to the same entry.
     */
    public static int sesl_viewpager_indicator_size = 0x7F070693;
    /**
     * From here on, each field copies an R.dimen entry instead of holding a literal. Its value
     * therefore follows whatever id the generated R class carries for the app's own dimension
     * resources. The copy is made once, during this class's static initialization. After that the
     * two are separate fields, so reassigning one does not change the other.
     */
    public static int battery_progressbar_stroke_width = R.dimen.battery_progressbar_stroke_width;
    public static int card_between_space = R.dimen.card_between_space;
    public static int dashboard_max_height_margin = R.dimen.dashboard_max_height_margin;
    public static int dashboard_popover_height = R.dimen.dashboard_popover_height;
    public static int dashboard_popover_width = R.dimen.dashboard_popover_width;
    public static int device_bar_min_width = R.dimen.device_bar_min_width;
    public static int home_list_padding_bottom = R.dimen.home_list_padding_bottom;
    /**
     * main_info_disconnect and main_info_disconnected on the next line read separate R entries and
     * so hold separate ids. Reading the wrong one still compiles and resolves, only to a different
     * dimension.
     */
    public static int main_info_disconnect = R.dimen.main_info_disconnect;
    public static int main_info_disconnected = R.dimen.main_info_disconnected;
    /**
     * The two expanded-area fields also copy independent R entries. A lookup through one never
     * yields the other's value, even if the resource table happens to give both the same size.
     */
    public static int main_info_expanded_area_device_swipe_height = R.dimen.main_info_expanded_area_device_swipe_height;
    public static int main_info_expanded_area_height = R.dimen.main_info_expanded_area_height;
    public static int main_info_fota_update = R.dimen.main_info_fota_update;
    public static int main_menu_icon_size = R.dimen.main_menu_icon_size;
    /**
     * The three viewpager indicator fields each read their own R entry. The animated dot size, the
     * dot margin and the plain dot size can therefore differ, and nothing in this class ties one
     * to another.
     */
    public static int main_viewpager_indicator_animation_dot_size = R.dimen.main_viewpager_indicator_animation_dot_size;
    public static int main_viewpager_indicator_dot_lr_margin = R.dimen.main_viewpager_indicator_dot_lr_margin;
    /**
     * As the last static assignment, this runs at the end of class initialization. Every field
     * above it, literal or copied from R, is already set by the time this one is.
     */
    public static int main_viewpager_indicator_dot_size = R.dimen.main_viewpager_indicator_dot_size;
}
