/*
 * Maps each view id name to the integer the Android resource build assigned it, so code can find
 * views by constant instead of by string. Code passes a field to View.findViewById or
 * Activity.findViewById, which searches the inflated view tree for a view whose id matches and
 * returns null when none does. The class holds nothing but these constants, so no call order
 * matters. The numbers must stay in step with the resource table packaged beside this class,
 * otherwise a lookup finds the wrong view or none.
 */
package com.drareno.KUAIYAhider;

/**
 * Being final with only static constant fields, the class works as a namespace. Each field is a
 * constant variable in the Java sense, so the compiler copies its number into every class that
 * reads it, and a changed value here reaches those classes only once they are recompiled too.
 */
public final class R$id {
   /**
    * Fields are not ordered by value: about holds 2131230784 while the very next field,
    * action_settings, holds 2131230984, so where a name sits in this list says nothing about its
    * number.
    */
   public static final int about = 2131230784;
   public static final int action_settings = 2131230984;
   public static final int active = 2131230816;
   public static final int add = 2131230819;
   public static final int added = 2131230813;
   public static final int airplanemode = 2131230928;
   /**
    * The five alp_ fields belong together by name. Because they are constant variables they can
    * serve directly as case labels, so a click handler can switch on View.getId and compare the
    * result against alp_button_cancel and alp_button_confirm.
    */
   public static final int alp_button_cancel = 2131230790;
   public static final int alp_button_confirm = 2131230791;
   public static final int alp_textview_info = 2131230787;
   public static final int alp_viewgroup_footer = 2131230788;
   public static final int alp_view_lock_pattern = 2131230789;
   public static final int anchored = 2131230722;
   public static final int animation_buffer = 2131230798;
   public static final int app_icon_container = 2131230732;
   public static final int app_manager = 2131230770;
   public static final int application_icon = 2131230792;
   public static final int apps_container = 2131230837;
   public static final int apps_customize_content = 2131230793;
   public static final int apps_customize_pane = 2131230859;
   public static final int apps_customize_pane_content = 2131230796;
   public static final int apps_customize_progress_bar = 2131230799;
   public static final int avatar = 2131230804;
   public static final int avatar_layout = 2131230803;
   public static final int banner = 2131230902;
   public static final int blank_content = 2131230932;
   public static final int body = 2131230871;
   public static final int bottom_button = 2131230945;
   public static final int btn_confirm = 2131230766;
   public static final int btn_continue = 2131230734;
   public static final int btn_go_set = 2131230737;
   public static final int btn_go_try = 2131230733;
   public static final int btn_layout = 2131230889;
   public static final int btn_left = 2131230946;
   public static final int btn_next = 2131230738;
   public static final int btn_ok = 2131230863;
   public static final int btn_pre = 2131230767;
   public static final int btn_right = 2131230947;
   public static final int btn_skip = 2131230786;
   public static final int btn_title_next = 2131230741;
   public static final int bubble_content = 2131230828;
   public static final int button_layout = 2131230809;
   public static final int checkbox = 2131230810;
   public static final int chronometer = 2131230940;
   public static final int clear_button = 2131230926;
   public static final int cling_scrim = 2131230854;
   public static final int close = 2131230888;
   public static final int collapsed = 2131230721;
   public static final int container_app_icon = 2131230747;
   public static final int content = 2131230827;
   public static final int content_layout = 2131230805;
   public static final int copy_launcher = 2131230779;
   public static final int copy_launcher_question = 2131230780;
   public static final int custom_content_hint = 2131230830;
   public static final int debug = 2131230861;
   public static final int delete_target_text = 2131230823;
   public static final int dialog_layout = 2131230885;
   public static final int dialog_layout_cover = 2131230887;
   public static final int display_name = 2131230807;
   public static final int download_icon = 2131230893;
   public static final int download_name = 2131230894;
   public static final int drag_layer = 2131230849;
   public static final int drag_target_bar = 2131230908;
   public static final int drag_view = 2131230919;
   public static final int edittext = 2131230870;
   public static final int edittext_layout = 2131230868;
   public static final int empty_item = 2131230742;
   public static final int enable_notification_container = 2131230773;
   public static final int error = 2131230846;
   public static final int expanded = 2131230720;
   public static final int feedback = 2131230782;
   public static final int first_run_cling = 2131230855;
   public static final int focused_hotseat_app_bubble = 2131230977;
   public static final int focused_hotseat_app_description = 2131230979;
   public static final int focused_hotseat_app_title = 2131230978;
   public static final int folder_content = 2131230971;
   public static final int folder_icon_name = 2131230832;
   public static final int folder_name = 2131230910;
   public static final int frag_left = 2131230842;
   public static final int frag_list = 2131230739;
   public static final int fragment_ad = 2131230833;
   public static final int gps = 2131230929;
   /**
    * Each guide_step field is its own id even where the names nest (guide_step1 is 2131230879,
    * guide_step1_view is 2131230873), so finding the outer view does not hand back the inner ones;
    * each needs its own lookup.
    */
   public static final int guide_step1 = 2131230879;
   public static final int guide_step1_text = 2131230874;
   public static final int guide_step1_view = 2131230873;
   public static final int guide_step2 = 2131230880;
   public static final int guide_step2_bottom_text = 2131230878;
   public static final int guide_step2_bottom_view = 2131230877;
   public static final int guide_step2_text = 2131230876;
   public static final int guide_step2_view = 2131230875;
   public static final int help = 2131230783;
   public static final int hidden = 2131230723;
   public static final int hide = 2131230808;
   public static final int hotseat = 2131230851;
   public static final int icon = 2131230817;
   /**
    * icon_v11, title_v11 and text_v11 hold 2131230903, 2131230904 and 2131230905, numbers apart
    * from icon (2131230817), title (2131230814) and text (2131230844). A lookup with icon never
    * returns a view tagged icon_v11, so code that wants those views must name these fields.
    */
   public static final int icon_v11 = 2131230903;
   public static final int inactive = 2131230815;
   public static final int info_layout = 2131230806;
   public static final int info_target_text = 2131230824;
   public static final int iv_guide = 2131230862;
   public static final int iv_hide_icon = 2131230845;
   public static final int iv_perview = 2131230847;
   public static final int iv_team = 2131230725;
   public static final int iv_weather_icon = 2131230974;
   public static final int label = 2131230818;
   /**
    * launcher here holds 2131230848 while R$layout.launcher holds 2130968636, and hotseat and
    * message also appear in both classes with different numbers. Both are plain ints, so passing
    * the layout field to findViewById compiles but searches for an id no view carries and yields
    * null.
    */
   public static final int launcher = 2131230848;
   public static final int launcher_widget_content = 2131230972;
   public static final int layout = 2131230843;
   public static final int layout_change_default_guide = 2131230840;
   public static final int layout_second_container = 2131230751;
   public static final int layout_second_guide_container = 2131230753;
   public static final int layout_weather = 2131230973;
   public static final int left_dragview = 2131230935;
   public static final int line1 = 2131230865;
   public static final int listview = 2131230728;
   /**
    * lockPattern (2131230727) and pattern_view (2131230765) are distinct ids, so a lookup with one
    * never returns a view tagged with the other.
    */
   public static final int lockPattern = 2131230727;
   public static final int manage_hidden_apps = 2131230778;
   public static final int market_button = 2131230795;
   /**
    * menu_delete, menu_action_add, menu_add_from_contacts and menu_add_from_input hold the run
    * 2131230980 to 2131230983. A menu item tagged with one of them reports that number from
    * MenuItem.getItemId, which is how an options handler tells the items apart.
    */
   public static final int menu_action_add = 2131230981;
   public static final int menu_add_from_contacts = 2131230982;
   public static final int menu_add_from_input = 2131230983;
   public static final int menu_delete = 2131230980;
   public static final int message = 2131230872;
   public static final int miui_setting = 2131230781;
   public static final int name = 2131230944;
   public static final int notif_question = 2131230775;
   public static final int notification_content = 2131230921;
   public static final int notification_list = 2131230931;
   public static final int notification_settings_divider = 2131230772;
   public static final int overview_panel = 2131230852;
   public static final int page_indicator = 2131230797;
   public static final int pattern_view = 2131230765;
   public static final int phone = 2131230811;
   public static final int phone_type = 2131230812;
   public static final int popup1 = 2131230750;
   public static final int popup2 = 2131230760;
   public static final int preview_background = 2131230831;
   /**
    * progressBar (2131230907) and progressbar (2131230860) differ only in letter case. Java names
    * are case-sensitive, so these are two separate fields naming two separate ids.
    */
   public static final int progressBar = 2131230907;
   public static final int progressbar = 2131230860;
   public static final int prompt1 = 2131230834;
   public static final int prompt2 = 2131230836;
   public static final int provider = 2131230826;
   public static final int provider_icon = 2131230825;
   /**
    * The four pullsdk_download_manager_ fields take the run 2131230898 to 2131230901, one id per
    * part of the same download row.
    */
   public static final int pullsdk_download_manager_info = 2131230900;
   public static final int pullsdk_download_manager_name = 2131230898;
   public static final int pullsdk_download_manager_progressbar = 2131230899;
   public static final int pullsdk_download_manager_size = 2131230901;
   public static final int qsb_bar = 2131230853;
   public static final int radio1 = 2131230942;
   public static final int radio2 = 2131230943;
   public static final int remove = 2131230820;
   public static final int right_dragview = 2131230936;
   public static final int save = 2131230941;
   public static final int scroll_view = 2131230743;
   public static final int scrollview = 2131230930;
   public static final int search_bar_hint = 2131230829;
   public static final int search_button = 2131230911;
   public static final int search_button_container = 2131230912;
   public static final int send = 2131230869;
   public static final int set_cover_area = 2131230777;
   public static final int set_pattern = 2131230771;
   public static final int set_private_pattern = 2131230761;
   public static final int set_public_pattern = 2131230762;
   public static final int setting_bar = 2131230934;
   public static final int setting_button = 2131230925;
   public static final int settings_button = 2131230883;
   public static final int simple_toast = 2131230909;
   public static final int slider_button = 2131230892;
   public static final int slider_layout = 2131230891;
   public static final int sliding_layout = 2131230917;
   /**
    * findViewById called on the view found for status_bar searches only that view and its
    * descendants, so looking up status_bar_msg_text there returns null when that view sits
    * elsewhere in the tree.
    */
   public static final int status_bar = 2131230918;
   public static final int status_bar_anim = 2131230915;
   public static final int status_bar_bottom = 2131230933;
   public static final int status_bar_icons = 2131230916;
   public static final int status_bar_latest_event_content = 2131230864;
   public static final int status_bar_msg = 2131230937;
   public static final int status_bar_msg_icon = 2131230938;
   public static final int status_bar_msg_text = 2131230939;
   public static final int status_bar_visable = 2131230776;
   public static final int switches = 2131230927;
   /**
    * A lookup must use each name exactly as spelled here. Callers compile against the field name,
    * while the number ties the field to its resource.
    */
   public static final int swtich = 2131230769;
   public static final int swtich_pattern_visible = 2131230764;
   public static final int system_ampm = 2131230922;
   public static final int system_time = 2131230923;
   public static final int system_time_extra = 2131230924;
   public static final int tabs_container = 2131230794;
   public static final int telephone_view = 2131230920;
   public static final int text = 2131230844;
   public static final int text2 = 2131230867;
   public static final int text_v11 = 2131230905;
   public static final int time = 2131230866;
   public static final int title = 2131230814;
   public static final int title_v11 = 2131230904;
   public static final int tm1 = 2131230890;
   public static final int toast_text = 2131230914;
   public static final int tv_about_info = 2131230724;
   public static final int tv_city = 2131230975;
   public static final int tv_date = 2131230839;
   public static final int tv_enable = 2131230768;
   public static final int tv_guide = 2131230726;
   public static final int tv_guide1 = 2131230730;
   public static final int tv_guide2 = 2131230731;
   public static final int tv_guide3 = 2131230736;
   public static final int tv_info = 2131230841;
   public static final int tv_message = 2131230884;
   public static final int tv_message1 = 2131230835;
   public static final int tv_msg = 2131230821;
   public static final int tv_notif_visable = 2131230774;
   public static final int tv_pattern_visible = 2131230763;
   public static final int tv_time = 2131230838;
   public static final int tv_title = 2131230740;
   public static final int tv_version = 2131230748;
   public static final int tv_weather = 2131230976;
   /**
    * The twenty-three umeng_ fields take the numbers 2131230948 through 2131230970, so this group
    * forms one unbroken block of ids.
    */
   public static final int umeng_common_icon_view = 2131230948;
   public static final int umeng_common_notification = 2131230952;
   public static final int umeng_common_notification_controller = 2131230949;
   public static final int umeng_common_progress_bar = 2131230955;
   public static final int umeng_common_progress_text = 2131230954;
   public static final int umeng_common_rich_notification_cancel = 2131230951;
   public static final int umeng_common_rich_notification_continue = 2131230950;
   public static final int umeng_common_title = 2131230953;
   public static final int umeng_fb_back = 2131230957;
   public static final int umeng_fb_contact_header = 2131230956;
   public static final int umeng_fb_contact_info = 2131230959;
   public static final int umeng_fb_contact_update_at = 2131230960;
   public static final int umeng_fb_conversation_contact_entry = 2131230962;
   public static final int umeng_fb_conversation_header = 2131230961;
   public static final int umeng_fb_conversation_list_wrapper = 2131230963;
   public static final int umeng_fb_conversation_umeng_logo = 2131230968;
   public static final int umeng_fb_list_reply_header = 2131230969;
   public static final int umeng_fb_reply_content = 2131230967;
   public static final int umeng_fb_reply_content_wrapper = 2131230965;
   public static final int umeng_fb_reply_date = 2131230970;
   public static final int umeng_fb_reply_list = 2131230964;
   public static final int umeng_fb_save = 2131230958;
   public static final int umeng_fb_send = 2131230966;
   public static final int update_notification_progressbar = 2131230897;
   public static final int update_notification_progressblock = 2131230896;
   public static final int update_notification_progresstext = 2131230895;
   /**
    * findViewById returns a plain View, so the result for videoView (2131230785) must be cast to
    * the widget type placed at that id. A wrong cast fails with ClassCastException at runtime, not
    * at compile time.
    */
   public static final int videoView = 2131230785;
   public static final int view = 2131230886;
   public static final int view_pager = 2131230729;
   public static final int voice_button = 2131230858;
   public static final int voice_button_container = 2131230913;
   public static final int voice_button_proxy = 2131230857;
   public static final int wallpaper_button = 2131230881;
   public static final int webview = 2131230735;
   public static final int webviewLayout = 2131230906;
   public static final int webview_prompt = 2131230822;
   public static final int widget_button = 2131230882;
   public static final int widget_dims = 2131230802;
   public static final int widget_name = 2131230801;
   public static final int widget_preview = 2131230800;
   public static final int workspace = 2131230850;
   public static final int workspace_cling = 2131230856;
   /**
    * The eleven xiaomi_setting_ fields are spread from 2131230744 to 2131230759, with unrelated
    * ids such as container_app_icon (2131230747) and tv_version (2131230748) in between.
    */
   public static final int xiaomi_setting_go_permision = 2131230759;
   public static final int xiaomi_setting_go_suspend = 2131230749;
   public static final int xiaomi_setting_pic1 = 2131230746;
   public static final int xiaomi_setting_pic2 = 2131230758;
   public static final int xiaomi_setting_set1 = 2131230744;
   public static final int xiaomi_setting_set2 = 2131230752;
   public static final int xiaomi_setting_tips1 = 2131230745;
   public static final int xiaomi_setting_tips2 = 2131230754;
   public static final int xiaomi_setting_tips2_guide1 = 2131230755;
   public static final int xiaomi_setting_tips2_guide2 = 2131230756;
   public static final int xiaomi_setting_tips2_guide3 = 2131230757;

   /**
    * The public no-argument constructor builds an empty object; every field is static, so callers
    * read them through the class and never need an instance.
    */
   public R$id() {
   }
}
