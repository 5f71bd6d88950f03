/*
 * Handles a dismissed notification view. Outside a running clear-all, it either removes all
 * cleared views at once or animates this view's collapse over 200 ms. In every case it then drops
 * the message view keyed by the context's package name.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;

class DismissCallback implements SwipeCallback {

    final NotificationHandler owner;
    final NotificationPack pack;

    DismissCallback(NotificationHandler owner, NotificationPack pack) {
        this.owner = owner;
        this.pack = pack;
    }

    @Override
    public void onDismiss() {
        if (!owner.view.clearAllRunning) {
            // Clear-all sets clearedViewsPending. The first dismiss seen after clearAllRunning is
            // false consumes it and removes all cleared views in one call.
            if (owner.view.clearedViewsPending) {
                owner.view.clearedViewsPending = false;
                owner.view.removeClearedViews();
            } else {
                Animator anim = owner.view.createCollapseAnimator(pack.getSwipeView());
                anim.setDuration(200);
                anim.start();
            }
        }

        owner.view.messageViews.remove(owner.context.getPackageName());
        owner.view.removeMsgView(owner.context.getPackageName());
    }
}
