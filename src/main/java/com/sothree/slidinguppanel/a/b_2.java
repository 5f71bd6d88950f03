/*
 * Holds the drawable IDs for the above and below shadow images.
 */
package com.sothree.slidinguppanel.a;

public final class b_2 {

    public static final int above_shadow = 2130837508;

    public static final int below_shadow = 2130837530;
}
