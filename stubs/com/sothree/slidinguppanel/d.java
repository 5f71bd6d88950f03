/*
 * Stand-in for the panel listener interface of the "AndroidSlidingUpPanel" library by sothree
 * (obfuscated name d), which is not available to this build. SlidingUpPanelLayout calls it:
 * a(panel, offset) on every move (0 collapsed .. 1 expanded), b(panel) when the panel comes to
 * rest expanded, c(panel) when it comes to rest collapsed. a(panel) stands for "anchored" and
 * d(panel) for "hidden"; the stand-in layout has no anchor point and no hidden state (the app
 * uses neither), so it never calls those two.
 */
package com.sothree.slidinguppanel;

import android.view.View;

public interface d {
	/** The panel is anchored (never called by this stand-in). */
	void a(View panel);

	/** The panel moved; slideOffset goes from 0 (collapsed) to 1 (expanded). */
	void a(View panel, float slideOffset);

	/** The panel came to rest expanded. */
	void b(View panel);

	/** The panel came to rest collapsed. */
	void c(View panel);

	/** The panel is hidden (never called by this stand-in). */
	void d(View panel);
}
