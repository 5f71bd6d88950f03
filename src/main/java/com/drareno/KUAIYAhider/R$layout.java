/*
 * Maps layout resource names to the ids used to inflate them. Code passes a field to
 * Activity.setContentView or LayoutInflater.inflate, which builds the view tree described by that
 * layout, and then finds views inside it with the R$id constants. As with the other resource
 * classes, the values are compile-time constants tied to the packaged resource table, so editing a
 * number here breaks the link to its layout.
 */
package com.drareno.KUAIYAhider;

/**
 * Each field is a static final int with a constant initializer, so the compiler inlines its value
 * into every class that uses it, and those classes only pick up a change when they are recompiled.
 */
public final class R$layout {
   public static final int actionbar_set_wallpaper = 2130968576;
   /**
    * For example, setContentView(R$layout.activity_about) inflates the layout with id 2130968577
    * and makes it the activity's content. Only after that call can findViewById locate views
    * declared in it.
    */
   public static final int activity_about = 2130968577;
   public static final int activity_app_lock = 2130968578;
   public static final int activity_chose_widget = 2130968579;
   public static final int activity_copy_launcher = 2130968580;
   public static final int activity_guide_extra_settings = 2130968581;
   public static final int activity_guide_final = 2130968582;
   public static final int activity_guide_interruputed = 2130968583;
   public static final int activity_guide_set_default = 2130968584;
   public static final int activity_help = 2130968585;
   public static final int activity_hongmi_set_default = 2130968586;
   public static final int activity_manage_apps = 2130968587;
   public static final int activity_manage_intercept_apps = 2130968588;
   public static final int activity_miui_settings = 2130968589;
   public static final int activity_ok_after_guide = 2130968590;
   public static final int activity_patter_manage = 2130968591;
   public static final int activity_remember_pattern = 2130968592;
   public static final int activity_set_pattern = 2130968593;
   public static final int activity_settings = 2130968594;
   public static final int activity_video = 2130968595;
   public static final int add_list_item = 2130968596;
   public static final int all_apps_button = 2130968597;
   /**
    * alp_lock_pattern_activity (2130968598) and alp_lock_pattern_activity_land (2130968599) are
    * separate resources with separate ids. The system does not swap one for the other on rotation,
    * so the caller must choose which to inflate.
    */
   public static final int alp_lock_pattern_activity = 2130968598;
   public static final int alp_lock_pattern_activity_land = 2130968599;
   public static final int alp_lock_pattern_view = 2130968600;
   public static final int application = 2130968601;
   public static final int apps_customize_application = 2130968602;
   public static final int apps_customize_pane = 2130968603;
   public static final int apps_customize_progressbar = 2130968604;
   public static final int apps_customize_widget = 2130968605;
   public static final int appwidget_error = 2130968606;
   public static final int contacts = 2130968607;
   public static final int contacts_info = 2130968608;
   public static final int contacts_listview_item = 2130968609;
   public static final int contacts_settings = 2130968610;
   public static final int contacts_settings_child_item = 2130968611;
   public static final int contacts_settings_listview_item = 2130968612;
   public static final int contacts_title = 2130968613;
   public static final int custom_content_page_indicator_marker = 2130968614;
   public static final int custom_workspace_cling = 2130968615;
   public static final int dialog_activity = 2130968616;
   public static final int dialog_disable_system_lock = 2130968617;
   public static final int dialog_guide_setting = 2130968618;
   public static final int dialog_guide_setting_after43 = 2130968619;
   public static final int dialog_webview = 2130968620;
   public static final int drop_target_bar = 2130968621;
   public static final int external_widget_drop_list_item = 2130968622;
   public static final int first_run_cling = 2130968623;
   public static final int folder_icon = 2130968624;
   public static final int fragment_hide = 2130968625;
   public static final int fragment_lock_screen = 2130968626;
   public static final int hidding_page = 2130968627;
   public static final int hotseat = 2130968628;
   public static final int item_app_intercept_list = 2130968629;
   public static final int item_app_list = 2130968630;
   public static final int item_hidden_icon = 2130968631;
   public static final int item_list_copy = 2130968632;
   public static final int item_list_widget = 2130968633;
   public static final int item_list_widget_footer = 2130968634;
   public static final int item_pager_extra_settings = 2130968635;
   /**
    * launcher here is 2130968636, a layout id, while R$id.launcher is 2131230848, a view id.
    * Mixing the two still compiles because both are int, but setContentView given the view id
    * fails to find a layout.
    */
   public static final int launcher = 2130968636;
   public static final int layout_default_guide_choose = 2130968637;
   public static final int layout_default_guide_clear = 2130968638;
   public static final int loading_workspace_progressbar = 2130968639;
   public static final int low_memory = 2130968640;
   public static final int market_button = 2130968641;
   public static final int message = 2130968642;
   public static final int message_body = 2130968643;
   public static final int message_body_listview_item = 2130968644;
   public static final int message_listview_item = 2130968645;
   public static final int message_title = 2130968646;
   public static final int overlayer_set_default = 2130968647;
   public static final int overview_panel = 2130968648;
   public static final int page_indicator = 2130968649;
   public static final int page_indicator_marker = 2130968650;
   public static final int placeholder_widget = 2130968651;
   public static final int popup_tip = 2130968652;
   public static final int pullsdk_dialog = 2130968653;
   public static final int pullsdk_download = 2130968654;
   public static final int pullsdk_download_manager = 2130968655;
   /**
    * pullsdk_nitification and pullsdk_nitification_v11 hold 2130968656 and 2130968657, two
    * distinct layouts, so any choice between them is made by the calling code.
    */
   public static final int pullsdk_nitification = 2130968656;
   public static final int pullsdk_nitification_v11 = 2130968657;
   public static final int pullsdk_view = 2130968658;
   public static final int qsb_bar = 2130968659;
   public static final int rename_folder = 2130968660;
   public static final int search_bar = 2130968661;
   public static final int setting_prompt_view = 2130968662;
   public static final int simple_toast_textview = 2130968663;
   public static final int status_bar = 2130968664;
   public static final int status_bar_setting = 2130968665;
   public static final int statusbar_msg = 2130968666;
   public static final int statusbar_telephone = 2130968667;
   public static final int statusbar_width_setting = 2130968668;
   public static final int system_switch = 2130968669;
   public static final int tab_widget_indicator = 2130968670;
   public static final int two_bottom_button = 2130968671;
   public static final int umeng_common_download_notification = 2130968672;
   public static final int umeng_fb_activity_contact = 2130968673;
   public static final int umeng_fb_activity_conversation = 2130968674;
   public static final int umeng_fb_list_header = 2130968675;
   public static final int umeng_fb_list_item = 2130968676;
   public static final int umeng_fb_new_reply_alert_dialog = 2130968677;
   public static final int user_folder = 2130968678;
   public static final int widget_weather_clock = 2130968679;
   public static final int workspace_cling = 2130968680;
   /**
    * LayoutInflater.inflate(R$layout.workspace_screen, parent, false) returns the new root view
    * unattached. Passing true instead adds it to parent and returns parent, so code expecting the
    * new view would get the container.
    */
   public static final int workspace_screen = 2130968681;

   /**
    * The empty constructor exists only because every class has one; the static fields are read
    * without any instance.
    */
   public R$layout() {
   }
}
