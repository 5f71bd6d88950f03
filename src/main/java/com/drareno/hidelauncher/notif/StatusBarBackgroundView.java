package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.drareno.hidelauncher.util.DeviceUtils;

/**
 * Paints the status bar background in its window over the strip the custom bar covers (the saved
 * left margin and width, 60% of the screen when nothing is saved), so the system's own icons stay
 * covered while the bar's content scrolls. BBK devices get black, as in StatusBarView.
 */
public class StatusBarBackgroundView extends View {
    private SharedPreferences prefs;

    public StatusBarBackgroundView(Context context) {
        super(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = prefs.getInt("statusBarLeft", 0);
        int width = prefs.getInt("statusBarWidth", (int) (getWidth() * 0.6));
        if (DeviceUtils.isBbk) {
            canvas.save();
            canvas.clipRect(left, 0, left + width, getHeight());
            canvas.drawColor(Color.BLACK);
            canvas.restore();
        } else {
            Drawable d = StatusBarNotifier.getStatusBarBackground(getContext());
            if (d != null) {
                d.setBounds(left, 0, left + width, getHeight());
                d.draw(canvas);
            }
        }
    }
}
