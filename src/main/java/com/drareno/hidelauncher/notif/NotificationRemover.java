package com.drareno.hidelauncher.notif;

import android.animation.Animator;

/**
 * Handles the swipe-dismiss of one notification entry; center, pack and item are fixed at
 * construction.
 */
class NotificationRemover implements SwipeCallback {

    final NotificationHandler center;
    final NotificationPack pack;
    final NotificationData item;

    NotificationRemover(NotificationHandler center, NotificationPack pack, NotificationData item) {
        this.center = center;
        this.pack = pack;
        this.item = item;
    }

    @Override
    public void onDismiss() {
        // While a refresh is pending, the status bar views are left alone, but the message view is
        // still removed below.
        if (!center.view.pendingRefresh) {
            // After a clear-all, the entries it swept away are dropped instead of collapsing.
            if (center.view.clearedViewsPending) {
                center.view.clearedViewsPending = false;
                center.view.removeClearedViews();
            } else {
                Animator animator = center.view.createCollapseAnimator(pack.getSwipeView());
                animator.setDuration(200L);
                animator.start();
            }
        }
        // Both removals run on every dismiss, keyed by the item's package name.
        center.view.messageViews.remove(item.getPackageName());
        center.view.removeMsgView(item.getPackageName());
    }


}
