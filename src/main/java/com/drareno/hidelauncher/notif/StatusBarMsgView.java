/*
 * Builds one status-bar message row from the statusbar_msg_view layout, sized to the status bar
 * height and colored to match the system bar. The text color, height and background are read
 * through StatusBarNotifier. Line spacing is then tuned so a single line of message text fits that
 * height.
 */
package com.drareno.hidelauncher.notif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.util.DeviceUtils;

public class StatusBarMsgView extends LinearLayout {
    public TextView msgText;
    public View background;
    private ImageView icon;

    @SuppressLint("NewApi")
    public StatusBarMsgView(Context context) {
        super(context);
        // The layout is inflated into this view itself, so the findViewById calls below look up
        // its children.
        LayoutInflater.from(context).inflate(R.layout.statusbar_msg_view, this);

        // 设置每个状态栏消息的大小
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                StatusBarNotifier.getStatusBarHeight(context)));
        this.setGravity(Gravity.CENTER_VERTICAL);

        this.background = this.findViewById(R.id.statusbar_background);
        this.icon = (ImageView)this.findViewById(R.id.statusbar_icon);
        this.msgText = (TextView)this.findViewById(R.id.statusbar_msg);

        // 设置文字颜色
        if(StatusBarNotifier.getStatusBarTextColor(context) != Color.WHITE)
            this.msgText.setTextColor(StatusBarNotifier.getStatusBarTextColor(context));

        // setup BBKStatusBar background
        if(DeviceUtils.isBbk) {
            // On BBK devices a plain black background is used instead of the drawable supplied by
            // StatusBarNotifier.
            background.setBackgroundColor(Color.BLACK);
        } else {
            Drawable d = StatusBarNotifier.getStatusBarBackground(context);
            // setBackground is used only above JELLY_BEAN; older releases take the deprecated
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                this.background.setBackgroundDrawable(d);
            } else {
                this.background.setBackground(d);
            }
        }

        // 根据状态栏高度调整文字行距
        Paint p = new Paint();
        float size = msgText.getTextSize();
        p.setTextSize(size);
        Paint.FontMetrics fm = p.getFontMetrics();
        // Uses the full ascent-to-descent span, rounded up, as the height one line needs at the
        // current text size.
        float textHeight = (float)Math.ceil(fm.descent - fm.ascent);
        float statusbarHeight = (float)StatusBarNotifier.getStatusBarHeight(context);
        float lineSpacingMultiplier = 1.f, lineSpacingExtra = -1;

        // Example: text 30 px tall in a 24 px bar gives multiplier 0.8 with extra -1; text 20 px
        // tall gives multiplier 1 with extra 4 px.
        if(textHeight > statusbarHeight) {
            lineSpacingMultiplier = statusbarHeight / textHeight;
        } else {
            lineSpacingMultiplier = 1.f;
            lineSpacingExtra = statusbarHeight - textHeight;
        }

        this.msgText.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
    }

    /**
     * Reports the lines of the current text layout, so callers can tell when a message wraps past
     * the one-line height.
     */
    public int getMsgLineCount() {
        return this.msgText.getLineCount();
    }

    /**
     * Both setters ignore the call if the view was not found in the inflated layout.
     */
    public void setIcon(Drawable icon) {
        if(this.icon != null)
            this.icon.setImageDrawable(icon);
    }

    public void setText(String text) {
        if(this.msgText != null)
            this.msgText.setText(text);
    }
}
