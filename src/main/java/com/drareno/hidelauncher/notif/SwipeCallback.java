/*
 * Callback run by the animation end listeners once a dismiss animation has finished.
 */
package com.drareno.hidelauncher.notif;

public interface SwipeCallback {
    void onDismiss();
}
