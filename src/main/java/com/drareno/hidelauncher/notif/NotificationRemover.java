package com.drareno.hidelauncher.notif;

import android.animation.Animator;

/**
 * Handles the swipe-dismiss of one notification entry; handler, pack and item are fixed at
 * construction.
 */
class NotificationRemover implements SwipeCallback {

    final NotificationHandler handler;
    final NotificationPack pack;
    final NotificationData item;

    NotificationRemover(NotificationHandler handler, NotificationPack pack, NotificationData item) {
        this.handler = handler;
        this.pack = pack;
        this.item = item;
    }

    @Override
    public void onDismiss() {
        // While a refresh is pending, the status bar views are left alone, but the message view is
        // still removed below.
        if (!handler.view.clearAllRunning) {
            // After a clear-all, the entries it swept away are dropped instead of collapsing.
            if (handler.view.clearedViewsPending) {
                handler.view.clearedViewsPending = false;
                handler.view.removeClearedViews();
            } else {
                Animator animator = handler.view.createCollapseAnimator(pack.getSwipeView());
                animator.setDuration(200L);
                animator.start();
            }
        }
        // Both removals run on every dismiss, keyed by the item's package name.
        handler.view.messageViews.remove(item.getPackageName());
        handler.view.removeMsgView(item.getPackageName());
    }


}
