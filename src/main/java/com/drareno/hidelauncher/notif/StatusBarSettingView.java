/*
 * Lets the user place and size the status bar on screen by dragging the bar and its two side
 * handles. The saved statusBarLeft and statusBarWidth preferences are applied as the starting
 * state, with the left offset stored as translationX rather than a margin. Separate touch
 * listeners move the bar, resize it from the left and resize it from the right, and read the
 * result back through getLeftMargin and getStatusBarWidth.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.util.DisplayUtil;

/**
 * 状态栏位置设置 View，由状态栏和左右两个调整手柄组成
 */
public class StatusBarSettingView extends LinearLayout {
    View statusBar; // 状态栏界面 View
    RelativeLayout leftHandle;  // 左手柄界面 View
    RelativeLayout rightHandle; // 右手柄界面 View

    int screenWidth;

    int rightTouchX;
    int touchX;
    int leftTouchX;

    public StatusBarSettingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.statusbar_setting_layout, this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Both preferences default to 0; a width of 0 means none has been saved yet, and the
        // default is used.
        int statusBarLeft = prefs.getInt("statusBarLeft", 0);
        int statusBarWidth = prefs.getInt("statusBarWidth", 0);

        // 获取屏幕宽度，并保存
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen width is taken once here from the default display, so a later rotation does not
        // change it in this view.
        screenWidth =  size.x;

        statusBar = findViewById(R.id.statusbar_layout);
        leftHandle = (RelativeLayout)findViewById(R.id.statusbar_handle_left);
        rightHandle = (RelativeLayout)findViewById(R.id.statusbar_handle_right);

        // 初始化界面参数
        if(statusBarWidth == 0) {
            // 默认宽度为屏幕的 0.6
            statusBar.getLayoutParams().width = (int) (screenWidth * 0.6);
        } else {
            // Example: with no saved width on a 1080 px screen, the bar starts at 648 px; a saved
            // width is used as is.
            statusBar.getLayoutParams().width = statusBarWidth;
        }

        // The bar and the left handle share the same x offset, so the left handle always starts at
        // the bar's left edge.
        statusBar.setTranslationX(statusBarLeft);
        leftHandle.setTranslationX(statusBarLeft);
        // 右手柄放在状态栏右端内侧 30dp 处
        rightHandle.setTranslationX(statusBarLeft + statusBar.getLayoutParams().width - DisplayUtil.dpToPx(context, 30));
        // 为组件添加监听器
        statusBar.setOnTouchListener(new SettingDragListener(this, context));
        // Each handle has its own listener; all three receive this view so they can move and
        // resize the same bar.
        leftHandle.setOnTouchListener(new SettingLeftResizeListener(this, context));
        rightHandle.setOnTouchListener(new SettingRightResizeListener(this, context));
    }

    /**
     *  返回左边的距离
     */
    public int getLeftMargin() {
        // Returns the translation set above and by the drag listeners, not a layout margin,
        // truncated to whole pixels.
        return (int)this.statusBar.getTranslationX();
    }

    public int getStatusBarWidth() {
        // The bar's parent in statusbar_setting_layout has to be a FrameLayout, or this cast
        // fails.
        return ((FrameLayout.LayoutParams)this.statusBar.getLayoutParams()).width;
    }
}
