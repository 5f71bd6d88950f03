/*
 * Maps each drawable name in the pullsdk package to a fixed int resource ID, used wherever these
 * images are loaded by ID.
 */
package com.pelnelor.pullsdk;

public final class R$drawable {
    /**
     * IDs rise by one per entry in alphabetical name order, from 2130837718 here to 2130837735 for
     * pullsdk_ywxvideo.
     */
    public static final int pullsdk_dialog_bg = 2130837718;
    public static final int pullsdk_dialog_close = 2130837719;
    /**
     * The normal and pressed variants sit right after pullsdk_dialog_close, at 2130837720 and
     * 2130837721.
     */
    public static final int pullsdk_dialog_close_normal = 2130837720;
    public static final int pullsdk_dialog_close_pressed = 2130837721;
    public static final int pullsdk_dianying = 2130837722;
    public static final int pullsdk_slider_bg = 2130837723;
    public static final int pullsdk_slider_button = 2130837724;
    public static final int pullsdk_ywxbubble = 2130837725;
    public static final int pullsdk_ywxcalendar = 2130837726;
    public static final int pullsdk_ywxdownload = 2130837727;
    public static final int pullsdk_ywxicon = 2130837728;
    public static final int pullsdk_ywxmail = 2130837729;
    public static final int pullsdk_ywxphone = 2130837730;
    public static final int pullsdk_ywxphoto = 2130837731;
    public static final int pullsdk_ywxsettings = 2130837732;
    public static final int pullsdk_ywxshare = 2130837733;
    public static final int pullsdk_ywxtrailer = 2130837734;
    public static final int pullsdk_ywxvideo = 2130837735;
    public R$drawable() {
    }
}
