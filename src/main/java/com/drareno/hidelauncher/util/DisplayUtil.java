/*
 * Converts dp to pixels, rounded to the nearest pixel: density 2.625 and 3 dp gives 7.875 + 0.5,
 * which casts to 8.
 */
package com.drareno.hidelauncher.util;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

	public static int dpToPx(Context ctx, int dp) {
		Resources r = ctx.getResources();
	    return (int) (r.getDisplayMetrics().density * dp + 0.5f);
	}
}
