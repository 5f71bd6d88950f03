package com.drareno.hidelauncher.notif;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;

/**
 * Wraps a notification View in a swipeable container with a divider below it. persistent picks
 * which touch listener handles the dismiss swipe.
 */
public class NotificationPack {

    int swipeDuration = 300;
    ObjectAnimator dismissAnimator;
    // 每个 NotificationPack 的显示 View
    SwipeView swipeView;
    private int screenWidth = 0;
    // 是否为不可清除的常驻通知
    private boolean persistent = false;
    // 滑动剔除时的动作接口
    SwipeCallback callback;
    /**
     * iconToggle is static, so the square and circle icon backgrounds alternate across every pack
     * created, not within one pack.
     */
    private static int iconToggle = 0;

    /**
     *  NotificationPack 的构造器，传入显示的 View 和是否为常驻通知
     * @param context 上下文
     * @param v 被包装的 View
     * @param persistent 是否为常驻通知（只回弹，不可划走）
     */
    public NotificationPack(Context context, View v, boolean persistent) {
        this.persistent = persistent;

        v.setBackgroundColor(Color.WHITE); // 通知 View 的背景色
        LinearLayout.LayoutParams swipeParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(swipeParam);

        // set black text
        TextView title = (TextView) v.findViewById(android.R.id.title);
        if(title != null)
            title.setTextColor(Color.BLACK);

        v.setClickable(true);
        v.setPadding(5, 5, 10 ,5);

        // bottom divider
        View divider = new View(context);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        divider.setLayoutParams(param);
        divider.setBackgroundResource(R.drawable.divider_line);

        // 使用 SwipeView 作为每个通知的显示 View
        swipeView = new SwipeView(this, context, this.persistent);
        swipeView.setLayoutParams(swipeParam);
        swipeView.setPadding(0,5,0,5);
        swipeView.setOrientation(LinearLayout.VERTICAL);
        swipeView.addView(v);
        swipeView.addView(divider);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // 触发剔除的滑动距离阈值
        int swipeRange = size.x / 4;
        if(this.persistent) {
            swipeView.setOnTouchListener(new SwipeTouchListener(this, swipeRange));
        } else {
            swipeView.setOnTouchListener(new SwipeDismissTouchListener(this, swipeRange));
        }

        // 触发滑动剔除的自定义动画
        dismissAnimator = ObjectAnimator.ofFloat(swipeView, "translationX", screenWidth).setDuration(200);
        dismissAnimator.addListener(new SwipeAnimatorListener(this));

        // Change the icon
        View iconView = ((ViewGroup) v).getChildAt(0);
        // Walks down at most five levels of first children looking for an ImageView. If none is
        // found, the icon is left unchanged.
        for(int i=0; i<5;i++) {
            if (iconView instanceof ImageView) {
                if(iconToggle == 0) {
                    iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_icon_square));
                    iconToggle = 1;
                } else {
                    iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_icon_circle));
                    iconToggle = 0;
                }
                break;
            } else {
                if(iconView instanceof ViewGroup)
                    iconView = ((ViewGroup) iconView).getChildAt(0);
            }
        }
    }

    public View getSwipeView() {
        return this.swipeView;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.swipeView.setOnClickListener(listener);
    }

    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    /**
     * The entry's vertical container. A persistent entry (FLAG_NO_CLEAR) only springs back when
     * swiped and is skipped by clear-all; dismiss plays the pack's fly-off animation, whose end
     * runs the pack's callback.
     */
    public static class SwipeView extends LinearLayout {
        final NotificationPack pack;
        private final boolean persistent;

        public SwipeView(NotificationPack pack, Context context, boolean persistent) {
            super(context);
            this.pack = pack;
            this.persistent = persistent;
        }

        public boolean isPersistent() {
            return persistent;
        }

        public void dismiss() {
            pack.dismissAnimator.start();
        }

        /**
         * Every touch goes to the pack's swipe listener, even over the clickable content; a touch
         * that never dragged comes back as a click on this view.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }
    }

}
