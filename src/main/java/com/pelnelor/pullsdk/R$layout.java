/*
 * Holds the int resource IDs of six layouts, numbered consecutively from 2130968653 to 2130968658
 * in alphabetical name order.
 */
package com.pelnelor.pullsdk;

public final class R$layout {
    public static final int pullsdk_dialog = 2130968653;
    public static final int pullsdk_download = 2130968654;
    public static final int pullsdk_download_manager = 2130968655;
    public static final int pullsdk_nitification = 2130968656;
    public static final int pullsdk_nitification_v11 = 2130968657;
    public static final int pullsdk_view = 2130968658;
    public R$layout() {
    }
}
