/*
 * Lists the view ID constants for the pullsdk package, each a fixed int used to look up one view
 * by ID. Unlike the drawable IDs, these values do not follow name order: banner is 2131230902
 * while btn_layout is 2131230889.
 */
package com.pelnelor.pullsdk;

public final class R$id {
    public static final int banner = 2131230902;
    public static final int btn_layout = 2131230889;
    public static final int close = 2131230888;
    public static final int dialog_layout = 2131230885;
    public static final int dialog_layout_cover = 2131230887;
    public static final int download_icon = 2131230893;
    public static final int download_name = 2131230894;
    public static final int icon = 2131230817;
    /**
     * The _v11 IDs icon_v11, text_v11 and title_v11 have values distinct from icon, text and
     * title, so a lookup with one set won't find views that carry the other.
     */
    public static final int icon_v11 = 2131230903;
    public static final int progressBar = 2131230907;
    public static final int pullsdk_download_manager_info = 2131230900;
    public static final int pullsdk_download_manager_name = 2131230898;
    public static final int pullsdk_download_manager_progressbar = 2131230899;
    public static final int pullsdk_download_manager_size = 2131230901;
    public static final int slider_button = 2131230892;
    public static final int slider_layout = 2131230891;
    public static final int text = 2131230844;
    public static final int text_v11 = 2131230905;
    public static final int title = 2131230814;
    public static final int title_v11 = 2131230904;
    public static final int tm1 = 2131230890;
    public static final int update_notification_progressbar = 2131230897;
    public static final int update_notification_progressblock = 2131230896;
    public static final int update_notification_progresstext = 2131230895;
    public static final int view = 2131230886;
    /**
     * webview, at 2131230735, is the lowest value in this class.
     */
    public static final int webview = 2131230735;
    public static final int webviewLayout = 2131230906;
    public R$id() {
    }
}
