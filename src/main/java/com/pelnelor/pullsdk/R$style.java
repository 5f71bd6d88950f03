/*
 * Holds four style resource IDs; PullSdk_Theme has the lowest value, 2131427328, though listed
 * second.
 */
package com.pelnelor.pullsdk;

public final class R$style {
    public static final int PullSdk_Dialog = 2131427330;
    public static final int PullSdk_Theme = 2131427328;
    public static final int PullSdk_Theme_Dialog = 2131427331;
    public static final int PullSdk_Theme_ProgressBar_Horizontal = 2131427329;
    public R$style() {
    }
}
