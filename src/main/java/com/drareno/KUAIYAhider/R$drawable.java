/*
 * Maps each drawable resource name to the int ID that Android resource lookups take, as public
 * static final constants with no methods and no mutable state. Other code passes these values to
 * calls such as getDrawable or setImageResource, and the platform resolves them against the
 * packaged resource table, so a value here is only meaningful while it matches that table. Because
 * they are compile-time constants, Java copies them into every class that references them when
 * that class compiles, so editing a value here does not reach callers that were already compiled.
 * Declarations are ordered by name, not by value.
 */
package com.drareno.KUAIYAhider;

/**
 * Final, with only static final fields, so callers read its constants directly and nothing here
 * changes at run time. All 365 fields share the 0x7f02 prefix, and their values run from
 * 0x7f020000 to 0x7f02016c.
 */
public final class R$drawable {
    /**
     * Android resource IDs pack the package byte (0x7f), then a type byte shared by every constant
     * in this class (0x02), then a 16-bit entry index. For this first field the entry index is 0.
     * Logs and debuggers often print the decimal form: 0x7f020000 is 127·2^24 + 2·2^16 =
     * 2130837504.
     */
    public static final int ab_bottom_solid_hilaun=0x7f020000;
    /**
     * Entry index 1. The four ab_*_hilaun values are consecutive, 0x7f020000 through 0x7f020003,
     * so this one prints as 2130837505.
     */
    public static final int ab_solid_hilaun=0x7f020001;
    public static final int ab_stacked_solid_hilaun=0x7f020002;
    public static final int ab_transparent_hilaun=0x7f020003;
    public static final int above_shadow=0x7f020004;
    public static final int add=0x7f020005;
    public static final int all_apps_button_icon=0x7f020006;
    /**
     * The alp_* constants take consecutive indices 0x07 through 0x0e. The _dark/_light pairs sit
     * next to each other, and the _dark member always has the lower value, for example 0x7f020007
     * and 0x7f020008.
     */
    public static final int alp_btn_code_lock_default_holo_dark=0x7f020007;
    public static final int alp_btn_code_lock_default_holo_light=0x7f020008;
    public static final int alp_btn_code_lock_touched_holo_dark=0x7f020009;
    public static final int alp_btn_code_lock_touched_holo_light=0x7f02000a;
    public static final int alp_ic_action_lockpattern_dark=0x7f02000b;
    public static final int alp_ic_action_lockpattern_light=0x7f02000c;
    public static final int alp_indicator_code_lock_point_area_default_holo_dark=0x7f02000d;
    public static final int alp_indicator_code_lock_point_area_default_holo_light=0x7f02000e;
    /**
     * The aosp_* constants continue the run from 0x0f to 0x18. A lookup with any of them resolves
     * only if the packaged resource table has an entry at that same index.
     */
    public static final int aosp_background_holo_dark=0x7f02000f;
    public static final int aosp_background_holo_light=0x7f020010;
    public static final int aosp_dialog_full_holo_dark=0x7f020011;
    public static final int aosp_dialog_full_holo_light=0x7f020012;
    public static final int aosp_indicator_code_lock_drag_direction_green_up=0x7f020013;
    public static final int aosp_indicator_code_lock_drag_direction_red_up=0x7f020014;
    public static final int aosp_indicator_code_lock_point_area_blue_holo=0x7f020015;
    public static final int aosp_indicator_code_lock_point_area_green_holo=0x7f020016;
    public static final int aosp_indicator_code_lock_point_area_red_holo=0x7f020017;
    public static final int aosp_indicator_code_lock_point_area_white_holo=0x7f020018;
    public static final int apps_customize_bg=0x7f020019;
    public static final int below_shadow=0x7f02001a;
    /**
     * The bg_* block spans 0x1b to 0x23. Each _selected variant comes right after its base name,
     * so bg_btn_go_try is 0x1c and bg_btn_go_try_selected is 0x1d.
     */
    public static final int bg_appwidget_error=0x7f02001b;
    public static final int bg_btn_go_try=0x7f02001c;
    public static final int bg_btn_go_try_selected=0x7f02001d;
    public static final int bg_cling5=0x7f02001e;
    public static final int bg_guide_btn=0x7f02001f;
    public static final int bg_guide_btn_selected=0x7f020020;
    public static final int bg_guide_final=0x7f020021;
    public static final int bg_loading_workspace=0x7f020022;
    public static final int bg_remeber_pattern=0x7f020023;
    /**
     * The four btn_cab_done_* values, 0x24 to 0x27, follow alphabetical order. In that order the
     * bare _hilaun name falls between _focused and _pressed.
     */
    public static final int btn_cab_done_default_hilaun=0x7f020024;
    public static final int btn_cab_done_focused_hilaun=0x7f020025;
    public static final int btn_cab_done_hilaun=0x7f020026;
    public static final int btn_cab_done_pressed_hilaun=0x7f020027;
    public static final int cab_background_bottom_hilaun=0x7f020028;
    public static final int cab_background_top_hilaun=0x7f020029;
    /**
     * The cling* constants run from 0x2a to 0x32 without gaps. Each arrow direction is its own ID,
     * so choosing an arrow means picking a constant, not adding an offset.
     */
    public static final int cling=0x7f02002a;
    public static final int cling_arrow_down=0x7f02002b;
    public static final int cling_arrow_left=0x7f02002c;
    public static final int cling_arrow_right=0x7f02002d;
    public static final int cling_arrow_start=0x7f02002e;
    public static final int cling_arrow_up=0x7f02002f;
    public static final int cling_button=0x7f020030;
    public static final int cling_button_bg=0x7f020031;
    public static final int cling_button_pressed=0x7f020032;
    /**
     * Value 0x33. custom_content_page, declared next, is 0x34.
     */
    public static final int colors=0x7f020033;
    public static final int custom_content_page=0x7f020034;
    /**
     * Out of sequence: the alphabetical neighbours custom_content_page (0x34) and
     * focusable_view_bg (0x35) are consecutive, while this field and the two expand_button_*
     * fields below it hold 0x162 to 0x164. A value therefore cannot be inferred from its position
     * in the list.
     */
    public static final int dark_background=0x7f020162;
    public static final int expand_button_background_focused=0x7f020163;
    public static final int expand_button_background_pressed=0x7f020164;
    /**
     * Back in sequence: 0x35 continues directly from custom_content_page's 0x34.
     */
    public static final int focusable_view_bg=0x7f020035;
    public static final int focused_bg=0x7f020036;
    public static final int guide_final_bg=0x7f020037;
    public static final int ic_actionbar_accept=0x7f020038;
    /**
     * Each ic_*_off/_on/_pressed trio takes three consecutive indices in that order. For example,
     * airplane is 0x39, 0x3a, 0x3b; autorotate is 0x40, 0x41, 0x42; bluetooth is 0x43, 0x44, 0x45.
     * Each state is still a separate constant, and callers name the one they need.
     */
    public static final int ic_airplane_off=0x7f020039;
    public static final int ic_airplane_on=0x7f02003a;
    public static final int ic_airplane_pressed=0x7f02003b;
    public static final int ic_allapps=0x7f02003c;
    public static final int ic_allapps_pressed=0x7f02003d;
    public static final int ic_app_hide=0x7f02003e;
    public static final int ic_app_show=0x7f02003f;
    public static final int ic_autorotate_off=0x7f020040;
    public static final int ic_autorotate_on=0x7f020041;
    public static final int ic_autorotate_pressed=0x7f020042;
    public static final int ic_bluetooth_off=0x7f020043;
    public static final int ic_bluetooth_on=0x7f020044;
    public static final int ic_bluetooth_pressed=0x7f020045;
    public static final int ic_brightness=0x7f020046;
    public static final int ic_busy_off=0x7f020047;
    public static final int ic_busy_on=0x7f020048;
    public static final int ic_busy_pressed=0x7f020049;
    public static final int ic_dataswitcher_off=0x7f02004a;
    public static final int ic_dataswitcher_on=0x7f02004b;
    public static final int ic_dataswitcher_pressed=0x7f02004c;
    public static final int ic_gps_off=0x7f02004d;
    public static final int ic_gps_on=0x7f02004e;
    public static final int ic_gps_pressed=0x7f02004f;
    /**
     * The ic_home_* search constants occupy 0x50 to 0x52. The pressed voice variant directly
     * follows the normal one.
     */
    public static final int ic_home_search_normal_holo=0x7f020050;
    public static final int ic_home_voice_search_holo=0x7f020051;
    public static final int ic_home_voice_search_pressed_holo=0x7f020052;
    /**
     * ic_launcher is 0x53, and the ic_launcher_* names follow it up to 0x5e. The _active/_normal
     * pairs are adjacent, with _active first, for example clear at 0x55 and 0x56.
     */
    public static final int ic_launcher=0x7f020053;
    public static final int ic_launcher_advice=0x7f020054;
    public static final int ic_launcher_clear_active_holo=0x7f020055;
    public static final int ic_launcher_clear_normal_holo=0x7f020056;
    public static final int ic_launcher_feedback=0x7f020057;
    public static final int ic_launcher_info_active_holo=0x7f020058;
    public static final int ic_launcher_info_normal_holo=0x7f020059;
    public static final int ic_launcher_market_holo=0x7f02005a;
    public static final int ic_launcher_setting=0x7f02005b;
    public static final int ic_launcher_setting_corner=0x7f02005c;
    public static final int ic_launcher_trashcan_active_holo=0x7f02005d;
    public static final int ic_launcher_trashcan_normal_holo=0x7f02005e;
    /**
     * The ic_notify_* constants are two _normal/_pressed pairs at 0x5f to 0x62. _normal always
     * takes the lower index.
     */
    public static final int ic_notify_clear_normal=0x7f02005f;
    public static final int ic_notify_clear_pressed=0x7f020060;
    public static final int ic_notify_settings_normal=0x7f020061;
    public static final int ic_notify_settings_pressed=0x7f020062;
    /**
     * The three page indicator constants, add, current and default, take 0x63 to 0x65 in
     * alphabetical order.
     */
    public static final int ic_pageindicator_add=0x7f020063;
    public static final int ic_pageindicator_current=0x7f020064;
    public static final int ic_pageindicator_default=0x7f020065;
    /**
     * The ic_pref_* constants run from 0x66 to 0x69, and ic_qs_brightness_auto_off is 0x6a.
     */
    public static final int ic_pref_block_notification=0x7f020066;
    public static final int ic_pref_hide_pattern=0x7f020067;
    public static final int ic_pref_manage_apps=0x7f020068;
    public static final int ic_pref_normal_pattern=0x7f020069;
    public static final int ic_qs_brightness_auto_off=0x7f02006a;
    /**
     * The ic_setting* group runs without gaps from 0x6b to 0x92. Where a _selected or _pressed
     * suffix exists, it usually sits one above its base name, as with about at 0x6c and 0x6d, but
     * the order is alphabetical. For example, ic_setting_pressed (0x87) is not next to ic_setting
     * (0x6b).
     */
    public static final int ic_setting=0x7f02006b;
    public static final int ic_setting_about=0x7f02006c;
    public static final int ic_setting_about_selected=0x7f02006d;
    public static final int ic_setting_app_manager=0x7f02006e;
    public static final int ic_setting_app_manager_selected=0x7f02006f;
    /**
     * The arrow has three states, _normal, _pressed and _unable, at 0x70, 0x71 and 0x72.
     */
    public static final int ic_setting_arrow_normal=0x7f020070;
    public static final int ic_setting_arrow_pressed=0x7f020071;
    public static final int ic_setting_arrow_unable=0x7f020072;
    public static final int ic_setting_copy=0x7f020073;
    public static final int ic_setting_copy_selected=0x7f020074;
    public static final int ic_setting_enable=0x7f020075;
    public static final int ic_setting_enable_selected=0x7f020076;
    public static final int ic_setting_feedback=0x7f020077;
    public static final int ic_setting_feedback_pressed=0x7f020078;
    public static final int ic_setting_help=0x7f020079;
    public static final int ic_setting_help_selected=0x7f02007a;
    public static final int ic_setting_intercept=0x7f02007b;
    public static final int ic_setting_intercept_pressed=0x7f02007c;
    public static final int ic_setting_line=0x7f02007d;
    public static final int ic_setting_lock_pattern=0x7f02007e;
    public static final int ic_setting_lock_pattern_selected=0x7f02007f;
    /**
     * The three ic_setting_miui* names take 0x80 to 0x82, with the bare name first.
     */
    public static final int ic_setting_miui=0x7f020080;
    public static final int ic_setting_miui_pressed=0x7f020081;
    public static final int ic_setting_miui_selected=0x7f020082;
    public static final int ic_setting_new=0x7f020083;
    public static final int ic_setting_normal_pattern=0x7f020084;
    public static final int ic_setting_normal_pattern_selected=0x7f020085;
    public static final int ic_setting_notification=0x7f020086;
    public static final int ic_setting_pressed=0x7f020087;
    public static final int ic_setting_question=0x7f020088;
    /**
     * ic_setting_switch_off through off4 are 0x89 to 0x8d, and on through on4 are 0x8e to 0x92.
     * Each onN is therefore offN + 5: off2 (0x8b) + 5 = 0x90 = on2.
     */
    public static final int ic_setting_switch_off=0x7f020089;
    public static final int ic_setting_switch_off1=0x7f02008a;
    public static final int ic_setting_switch_off2=0x7f02008b;
    public static final int ic_setting_switch_off3=0x7f02008c;
    public static final int ic_setting_switch_off4=0x7f02008d;
    /**
     * Starts the _on half of the switch sequence. The offset of 5 from ic_setting_switch_off holds
     * only for the values as declared here.
     */
    public static final int ic_setting_switch_on=0x7f02008e;
    public static final int ic_setting_switch_on1=0x7f02008f;
    public static final int ic_setting_switch_on2=0x7f020090;
    public static final int ic_setting_switch_on3=0x7f020091;
    public static final int ic_setting_switch_on4=0x7f020092;
    /**
     * The remaining ic_* names run from 0x93 to 0x9c. Wallpaper, widget and wifi keep the
     * base-then-_pressed adjacency, for example ic_wifi_on (0x9b) and ic_wifi_pressed (0x9c).
     */
    public static final int ic_tiny_blue_dot=0x7f020093;
    public static final int ic_title_next=0x7f020094;
    public static final int ic_title_pre=0x7f020095;
    public static final int ic_wallpaper=0x7f020096;
    public static final int ic_wallpaper_pressed=0x7f020097;
    public static final int ic_widget=0x7f020098;
    public static final int ic_widget_pressed=0x7f020099;
    public static final int ic_wifi_off=0x7f02009a;
    public static final int ic_wifi_on=0x7f02009b;
    public static final int ic_wifi_pressed=0x7f02009c;
    /**
     * The img_* constants occupy 0x9d to 0xa3 in name order.
     */
    public static final int img_guide_default=0x7f02009d;
    public static final int img_guide_interrupted=0x7f02009e;
    /**
     * img_pb1 to img_pb3 are consecutive (0x9f, 0xa0, 0xa1), so img_pbN equals img_pb1 + (N − 1).
     * Code that relies on this arithmetic depends on this exact ordering.
     */
    public static final int img_pb1=0x7f02009f;
    public static final int img_pb2=0x7f0200a0;
    public static final int img_pb3=0x7f0200a1;
    public static final int img_set_default=0x7f0200a2;
    public static final int img_team=0x7f0200a3;
    /**
     * Value 0xa4. The weather icons that follow pick up immediately at 0xa5.
     */
    public static final int info_target_selector=0x7f0200a4;
    /**
     * The seventeen weather icon constants are consecutive, so icon_NN equals icon_00 + NN. For
     * icon_10 that is 0x7f0200a5 + 10 = 0x7f0200af, which matches its declaration. Valid NN runs
     * only from 00 to 16; 17 would give 0x7f0200b6, which is list_focused_hilaun.
     */
    public static final int launcher_theme_widget_weather_icon_00=0x7f0200a5;
    public static final int launcher_theme_widget_weather_icon_01=0x7f0200a6;
    public static final int launcher_theme_widget_weather_icon_02=0x7f0200a7;
    public static final int launcher_theme_widget_weather_icon_03=0x7f0200a8;
    public static final int launcher_theme_widget_weather_icon_04=0x7f0200a9;
    public static final int launcher_theme_widget_weather_icon_05=0x7f0200aa;
    public static final int launcher_theme_widget_weather_icon_06=0x7f0200ab;
    public static final int launcher_theme_widget_weather_icon_07=0x7f0200ac;
    public static final int launcher_theme_widget_weather_icon_08=0x7f0200ad;
    public static final int launcher_theme_widget_weather_icon_09=0x7f0200ae;
    public static final int launcher_theme_widget_weather_icon_10=0x7f0200af;
    public static final int launcher_theme_widget_weather_icon_11=0x7f0200b0;
    public static final int launcher_theme_widget_weather_icon_12=0x7f0200b1;
    public static final int launcher_theme_widget_weather_icon_13=0x7f0200b2;
    public static final int launcher_theme_widget_weather_icon_14=0x7f0200b3;
    public static final int launcher_theme_widget_weather_icon_15=0x7f0200b4;
    /**
     * icon_16 is the last weather icon, at 0x7f0200b5.
     */
    public static final int launcher_theme_widget_weather_icon_16=0x7f0200b5;
    /**
     * The list_* names are not in value order. list_focused_hilaun (0xb6), list_pressed_hilaun
     * (0xb7) and list_selecter (0xb8) are sequential, while list_sel is 0x161 and list_unsel is
     * 0x160.
     */
    public static final int list_focused_hilaun=0x7f0200b6;
    public static final int list_pressed_hilaun=0x7f0200b7;
    /**
     * Lies in the high 0x160 range with list_unsel, and list_unsel holds the lower value even
     * though it is declared later.
     */
    public static final int list_sel=0x7f020161;
    public static final int list_selecter=0x7f0200b8;
    public static final int list_unsel=0x7f020160;
    public static final int logo_guide_default=0x7f0200b9;
    public static final int menu_dropdown_panel_hilaun=0x7f0200ba;
    /**
     * notification_bg1/bg2 and notify_clear/notify_setting are consecutive at 0xbb to 0xbe.
     */
    public static final int notification_bg1=0x7f0200bb;
    public static final int notification_bg2=0x7f0200bc;
    public static final int notify_clear=0x7f0200bd;
    public static final int notify_setting=0x7f0200be;
    public static final int oval_red=0x7f0200bf;
    /**
     * The overscroll glows (0xc0, 0xc1) and page hovers (0xc2, 0xc3) form left/right pairs, with
     * _left taking the lower index.
     */
    public static final int overscroll_glow_left=0x7f0200c0;
    public static final int overscroll_glow_right=0x7f0200c1;
    public static final int page_hover_left_holo=0x7f0200c2;
    public static final int page_hover_right_holo=0x7f0200c3;
    /**
     * The pattern_* constants occupy 0xc4 to 0xc7 in name order.
     */
    public static final int pattern_arrow_up_blue=0x7f0200c4;
    public static final int pattern_blue=0x7f0200c5;
    public static final int pattern_dot=0x7f0200c6;
    public static final int pattern_red=0x7f0200c7;
    public static final int popup_inline_error_above_holo_light_am=0x7f0200c8;
    /**
     * The portal_* constants take 0xc9 to 0xce. portal_ring_inner_holo2 (0xcb) falls between
     * portal_ring_inner_holo and portal_ring_inner_nolip_holo by name.
     */
    public static final int portal_container_holo=0x7f0200c9;
    public static final int portal_ring_inner_holo=0x7f0200ca;
    public static final int portal_ring_inner_holo2=0x7f0200cb;
    public static final int portal_ring_inner_nolip_holo=0x7f0200cc;
    public static final int portal_ring_outer_holo=0x7f0200cd;
    public static final int portal_ring_rest=0x7f0200ce;
    /**
     * The four press_background* names hold 0x165 to 0x168, apart from the sequential run around
     * them. progress_bg_hilaun, declared just after, returns to 0xcf.
     */
    public static final int press_background=0x7f020165;
    public static final int press_background_darker=0x7f020166;
    public static final int press_background_light=0x7f020167;
    public static final int press_background_stronger=0x7f020168;
    /**
     * The progress*, prompt_bg and prompt_bg2 constants continue sequentially from 0xcf to 0xd5.
     */
    public static final int progress_bg_hilaun=0x7f0200cf;
    public static final int progress_horizontal_hilaun=0x7f0200d0;
    public static final int progress_primary_hilaun=0x7f0200d1;
    public static final int progress_secondary_hilaun=0x7f0200d2;
    public static final int progressbar_loading_workspace=0x7f0200d3;
    public static final int prompt_bg=0x7f0200d4;
    public static final int prompt_bg2=0x7f0200d5;
    /**
     * The pullsdk_* constants span 0xd6 to 0xe7. The three dialog_close names sit together at 0xd7
     * to 0xd9, with the bare name first.
     */
    public static final int pullsdk_dialog_bg=0x7f0200d6;
    public static final int pullsdk_dialog_close=0x7f0200d7;
    public static final int pullsdk_dialog_close_normal=0x7f0200d8;
    public static final int pullsdk_dialog_close_pressed=0x7f0200d9;
    public static final int pullsdk_dianying=0x7f0200da;
    public static final int pullsdk_slider_bg=0x7f0200db;
    public static final int pullsdk_slider_button=0x7f0200dc;
    public static final int pullsdk_ywxbubble=0x7f0200dd;
    /**
     * The pullsdk_ywx* names are consecutive from 0xdd to 0xe7, ordered alphabetically by their
     * suffix.
     */
    public static final int pullsdk_ywxcalendar=0x7f0200de;
    public static final int pullsdk_ywxdownload=0x7f0200df;
    public static final int pullsdk_ywxicon=0x7f0200e0;
    public static final int pullsdk_ywxmail=0x7f0200e1;
    public static final int pullsdk_ywxphone=0x7f0200e2;
    public static final int pullsdk_ywxphoto=0x7f0200e3;
    public static final int pullsdk_ywxsettings=0x7f0200e4;
    public static final int pullsdk_ywxshare=0x7f0200e5;
    public static final int pullsdk_ywxtrailer=0x7f0200e6;
    public static final int pullsdk_ywxvideo=0x7f0200e7;
    public static final int rectangle_ching=0x7f0200e8;
    public static final int rectangle_round_corner_blue=0x7f0200e9;
    public static final int remove_target_selector=0x7f0200ea;
    /**
     * The sapp_selector_* constants run from 0xeb to 0xf8. Each ic_setting_* suffix here matches
     * an ic_setting_* name declared above with a different value, for example about at 0xec here
     * and 0x6c above.
     */
    public static final int sapp_selector_guide_btn=0x7f0200eb;
    public static final int sapp_selector_ic_setting_about=0x7f0200ec;
    public static final int sapp_selector_ic_setting_app_manager=0x7f0200ed;
    public static final int sapp_selector_ic_setting_arrow=0x7f0200ee;
    public static final int sapp_selector_ic_setting_copy=0x7f0200ef;
    public static final int sapp_selector_ic_setting_enable=0x7f0200f0;
    public static final int sapp_selector_ic_setting_feedback=0x7f0200f1;
    public static final int sapp_selector_ic_setting_help=0x7f0200f2;
    public static final int sapp_selector_ic_setting_intercept=0x7f0200f3;
    public static final int sapp_selector_ic_setting_lock_pattern=0x7f0200f4;
    public static final int sapp_selector_ic_setting_miui=0x7f0200f5;
    public static final int sapp_selector_ic_setting_normal_pattern=0x7f0200f6;
    public static final int sapp_selector_setting_item=0x7f0200f7;
    public static final int sapp_selector_title_item=0x7f0200f8;
    /**
     * screenpanel and screenpanel_hover are adjacent at 0xf9 and 0xfa.
     */
    public static final int screenpanel=0x7f0200f9;
    public static final int screenpanel_hover=0x7f0200fa;
    public static final int search_frame=0x7f0200fb;
    public static final int selectable_background_hilaun=0x7f0200fc;
    /**
     * The selector_* and setting_button constants span 0xfd to 0x101.
     */
    public static final int selector_bg_btn_go_try=0x7f0200fd;
    public static final int selector_btn_bg=0x7f0200fe;
    public static final int selector_btn_bg_round_corner=0x7f0200ff;
    public static final int selector_widget_background=0x7f020100;
    public static final int setting_button=0x7f020101;
    public static final int shadow=0x7f020102;
    public static final int simple_toast_bg=0x7f020103;
    /**
     * The spinner_* names take 0x104 to 0x108. spinner_background_ab_hilaun comes last because of
     * name order.
     */
    public static final int spinner_ab_default_hilaun=0x7f020104;
    public static final int spinner_ab_disabled_hilaun=0x7f020105;
    public static final int spinner_ab_focused_hilaun=0x7f020106;
    public static final int spinner_ab_pressed_hilaun=0x7f020107;
    public static final int spinner_background_ab_hilaun=0x7f020108;
    /**
     * The two status_bar_* constants are 0x109 and 0x10a.
     */
    public static final int status_bar_close_off=0x7f020109;
    public static final int status_bar_ic_return_to_incall_screen_normal=0x7f02010a;
    /**
     * Out of sequence at 0x169, while its neighbours are 0x10a and 0x10b.
     */
    public static final int stopwatch_button_press_background=0x7f020169;
    /**
     * The switch_* constants are consecutive from 0x10b to 0x116. switch_off (0x113) and switch_on
     * (0x114) are adjacent. These are separate IDs from the ic_setting_switch_* values.
     */
    public static final int switch_airplane=0x7f02010b;
    public static final int switch_bg=0x7f02010c;
    public static final int switch_bluetooth=0x7f02010d;
    public static final int switch_brightness=0x7f02010e;
    public static final int switch_busy=0x7f02010f;
    public static final int switch_dataconnect=0x7f020110;
    public static final int switch_gps=0x7f020111;
    public static final int switch_line=0x7f020112;
    public static final int switch_off=0x7f020113;
    public static final int switch_on=0x7f020114;
    public static final int switch_rotate=0x7f020115;
    public static final int switch_wifi=0x7f020116;
    /**
     * The tab_* constants run sequentially from 0x117 to 0x125, mixing _hilaun and _holo names in
     * alphabetical order, so the same state under the two suffixes is not a fixed distance apart.
     */
    public static final int tab_indicator_ab_hilaun=0x7f020117;
    public static final int tab_selected_focused_hilaun=0x7f020118;
    public static final int tab_selected_focused_holo=0x7f020119;
    public static final int tab_selected_hilaun=0x7f02011a;
    public static final int tab_selected_holo=0x7f02011b;
    public static final int tab_selected_pressed_focused_holo=0x7f02011c;
    public static final int tab_selected_pressed_hilaun=0x7f02011d;
    public static final int tab_selected_pressed_holo=0x7f02011e;
    public static final int tab_unselected_focused_hilaun=0x7f02011f;
    public static final int tab_unselected_focused_holo=0x7f020120;
    public static final int tab_unselected_holo=0x7f020121;
    public static final int tab_unselected_pressed_focused_holo=0x7f020122;
    public static final int tab_unselected_pressed_hilaun=0x7f020123;
    public static final int tab_unselected_pressed_holo=0x7f020124;
    public static final int tab_widget_indicator_selector=0x7f020125;
    /**
     * The left/right text select handles are 0x126 and 0x127.
     */
    public static final int text_select_handle_left=0x7f020126;
    public static final int text_select_handle_right=0x7f020127;
    /**
     * Out of sequence at 0x16a.
     */
    public static final int theme_pack_background_color=0x7f02016a;
    /**
     * The umeng_* constants are sequential from 0x128 to 0x149. The _normal, _pressed/_selected
     * and _selector names of one base generally sit together, for example umeng_fb_back at 0x12c
     * to 0x12e.
     */
    public static final int umeng_common_gradient_green=0x7f020128;
    public static final int umeng_common_gradient_orange=0x7f020129;
    public static final int umeng_common_gradient_red=0x7f02012a;
    public static final int umeng_fb_arrow_right=0x7f02012b;
    public static final int umeng_fb_back_normal=0x7f02012c;
    public static final int umeng_fb_back_selected=0x7f02012d;
    public static final int umeng_fb_back_selector=0x7f02012e;
    public static final int umeng_fb_bar_bg=0x7f02012f;
    public static final int umeng_fb_btn_bg_selector=0x7f020130;
    public static final int umeng_fb_conversation_bg=0x7f020131;
    public static final int umeng_fb_gradient_green=0x7f020132;
    public static final int umeng_fb_gradient_orange=0x7f020133;
    public static final int umeng_fb_gray_frame=0x7f020134;
    public static final int umeng_fb_list_item=0x7f020135;
    public static final int umeng_fb_list_item_pressed=0x7f020136;
    public static final int umeng_fb_list_item_selector=0x7f020137;
    public static final int umeng_fb_logo=0x7f020138;
    public static final int umeng_fb_point_new=0x7f020139;
    public static final int umeng_fb_point_normal=0x7f02013a;
    public static final int umeng_fb_reply_left_bg=0x7f02013b;
    public static final int umeng_fb_reply_right_bg=0x7f02013c;
    public static final int umeng_fb_see_list_normal=0x7f02013d;
    public static final int umeng_fb_see_list_pressed=0x7f02013e;
    public static final int umeng_fb_see_list_selector=0x7f02013f;
    public static final int umeng_fb_statusbar_icon=0x7f020140;
    public static final int umeng_fb_submit_selector=0x7f020141;
    public static final int umeng_fb_tick_normal=0x7f020142;
    public static final int umeng_fb_tick_selected=0x7f020143;
    public static final int umeng_fb_tick_selector=0x7f020144;
    public static final int umeng_fb_top_banner=0x7f020145;
    public static final int umeng_fb_user_bubble=0x7f020146;
    public static final int umeng_fb_write_normal=0x7f020147;
    public static final int umeng_fb_write_pressed=0x7f020148;
    public static final int umeng_fb_write_selector=0x7f020149;
    /**
     * Value 0x14a, continuing sequentially from the previous run.
     */
    public static final int uninstall_target_selector=0x7f02014a;
    /**
     * wallpaper (0x14b) and wallpaper_button (0x14c) are adjacent.
     */
    public static final int wallpaper=0x7f02014b;
    public static final int wallpaper_button=0x7f02014c;
    /**
     * These camelCase names must be referenced exactly as spelled because Java identifiers are
     * case-sensitive. Their values are 0x16b and 0x16c, the highest in the class.
     */
    public static final int welcomeDivider=0x7f02016b;
    public static final int welcomeDividerTop=0x7f02016c;
    /**
     * The widget_* constants run from 0x14d to 0x155.
     */
    public static final int widget_alarm=0x7f02014d;
    public static final int widget_button=0x7f02014e;
    public static final int widget_container_holo=0x7f02014f;
    public static final int widget_resize_frame_holo=0x7f020150;
    /**
     * The four resize handles take 0x151 to 0x154 in the order bottom, left, right, top. That
     * order is alphabetical, not a direction sequence.
     */
    public static final int widget_resize_handle_bottom=0x7f020151;
    public static final int widget_resize_handle_left=0x7f020152;
    public static final int widget_resize_handle_right=0x7f020153;
    public static final int widget_resize_handle_top=0x7f020154;
    public static final int widget_tile=0x7f020155;
    /**
     * The wizard_guide_* constants are 0x156 to 0x15a, with step1 and step2 adjacent at 0x159 and
     * 0x15a.
     */
    public static final int wizard_guide_bg=0x7f020156;
    public static final int wizard_guide_bottom_bg=0x7f020157;
    public static final int wizard_guide_hand=0x7f020158;
    public static final int wizard_guide_step1=0x7f020159;
    public static final int wizard_guide_step2=0x7f02015a;
    /**
     * Value 0x15b. The four xiaomi_setting_* names after it complete the sequential run at 0x15f.
     */
    public static final int workspace_bg=0x7f02015b;
    /**
     * pic1 to pic3 are consecutive (0x15c to 0x15e), so picN equals pic1 + (N − 1).
     * xiaomi_setting_text_icon, at 0x15f, is the last value in the sequential run before the 0x160
     * block.
     */
    public static final int xiaomi_setting_pic1=0x7f02015c;
    public static final int xiaomi_setting_pic2=0x7f02015d;
    public static final int xiaomi_setting_pic3=0x7f02015e;
    public static final int xiaomi_setting_text_icon=0x7f02015f;
}
