/*
 * Bar view holding a chronometer. startTimer shows it and counts from zero, and stopTimer hides
 * and stops it.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import com.drareno.hidelauncher.R;

public class TelephoneStatusbarView extends FrameLayout{
    private Chronometer chronometer;

    public TelephoneStatusbarView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and sets chronometer, which startTimer and
     * stopTimer rely on.
     */
    public TelephoneStatusbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.statusbar_telephone, this);
        chronometer = (Chronometer) findViewById(R.id.bar_chronometer);
    }

    public void startTimer() {
        chronometer.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsed time makes the display start from zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    public void stopTimer() {
        chronometer.setVisibility(View.INVISIBLE);
        chronometer.stop();
    }
}
