/*
 * Stand-in for the display-mode enum of the group.pals "android-lockpattern" library
 * (obfuscated name d), which is not available to this build. LockPatternView draws its pattern
 * according to this mode: Correct in green, Wrong in red, Animate replays the pattern cell by
 * cell in a loop.
 */
package group.pals.android.lib.ui.lockpattern.widget;

public enum d {
	Animate, Correct, Wrong
}
