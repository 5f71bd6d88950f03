/*
 * Stand-in for the pattern listener interface of the group.pals "android-lockpattern" library
 * (obfuscated name e), which is not available to this build. LockPatternView calls it while the
 * user draws; every list passed is a fresh copy of the cells drawn so far, in order.
 */
package group.pals.android.lib.ui.lockpattern.widget;

import java.util.List;

public interface e {
	/** A new pattern was started (the first cell is about to be added). */
	void a();

	/** A cell was added; the list holds the whole pattern so far. */
	void a(List<LockPatternView.Cell> pattern);

	/** The pattern was cleared. */
	void b();

	/** The finger was lifted; the list is the finished, non-empty pattern. */
	void b(List<LockPatternView.Cell> pattern);
}
