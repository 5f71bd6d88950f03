package com.drareno.KUAIYAhider;

/**
 * Told by the DragLayer when the touch it was registered for ends (up or cancel). The DragLayer
 * forgets the listener after telling it once.
 */
public interface TouchCompleteListener {
	void resetTouchState();
}
