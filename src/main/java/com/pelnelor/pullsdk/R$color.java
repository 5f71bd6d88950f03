/*
 * Holds the integer resource IDs for two colors, transparent and translucent.
 */
package com.pelnelor.pullsdk;

public final class R$color {
    public static final int pullsdk_color_transparent = 2131296256;
    public static final int pullsdk_color_translucent = 2131296257;
    public R$color() {
    }
}
