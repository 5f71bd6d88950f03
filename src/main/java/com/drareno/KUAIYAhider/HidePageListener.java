package com.drareno.KUAIYAhider;

/**
 * Follows the hide page while it is dragged over the workspace: progress runs from 0 (workspace
 * only) to 1 (hide page fully on show). Once the page settles, exactly one of onHidePageShown or
 * onHidePageHidden is called.
 */
public interface HidePageListener {
	void onHidePageScroll(float progress);

	void onHidePageShown();

	void onHidePageHidden();
}
