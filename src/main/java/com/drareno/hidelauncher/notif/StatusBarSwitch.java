/*
 * A labeled on/off switch for the status bar panel, tied to a Toggle looked up by the name set in
 * its XML attribute. The name also picks the icon and title from ToggleRegistry. Clicks flip the
 * local state, show it on both radio buttons, turn the Toggle on or off and then call an optional
 * extra listener. refreshState brings the view back in line with the Toggle's real state.
 */
package com.drareno.hidelauncher.notif;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.toggle.Toggle;
import com.drareno.hidelauncher.util.ToggleRegistry;

/**
 * 状态栏中的开关 Switch
 */
public class StatusBarSwitch extends LinearLayout implements View.OnClickListener {

    private RadioButton radioButtonLeft;
    private RadioButton radioButtonRight;
    private TextView titleView;
    private boolean checked;
    private Toggle toggleAction;

    private OnClickListener otherListener;

    public StatusBarSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.statusbar_switch, this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.StatusBarSwitch);
        // Index 0 is the first attribute of the StatusBarSwitch styleable; the array is recycled
        // right after this single read.
        String toggleName = a.getString(0);
        a.recycle();
        // A name that is not registered gives a null toggle, which refreshState and onClick then
        // skip; the icon and title lookups below still need the name to be present in
        // ToggleRegistry.
        toggleAction = (Toggle) ToggleRegistry.toggles.get(toggleName);

        this.radioButtonLeft = (RadioButton)this.findViewById(R.id.statusbar_switch_icon_left);
        this.radioButtonRight = (RadioButton)this.findViewById(R.id.statusbar_switch_icon_right);
        this.titleView = (TextView)this.findViewById(R.id.statusbar_switch_text);

        radioButtonLeft.setBackgroundResource((Integer) ToggleRegistry.iconResIds.get(toggleName));
        titleView.setText(((Integer) ToggleRegistry.titleResIds.get(toggleName)).intValue());

        // Called once at construction so the buttons match the Toggle before the first click.
        refreshState(context);

        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Both radio buttons always get the same checked value; with no Toggle, nothing changes.
     */
    public void refreshState(Context context){
        if (toggleAction != null) {
            if (toggleAction.isOn(context)) {
                checked = true;
                radioButtonLeft.setChecked(checked);
                radioButtonRight.setChecked(checked);
            } else {
                checked = false;
                radioButtonLeft.setChecked(checked);
                radioButtonRight.setChecked(checked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The state is flipped and shown first, so the buttons change even when no Toggle is
        // bound.
        checked = !checked;
        radioButtonLeft.setChecked(checked);
        radioButtonRight.setChecked(checked);
        if (toggleAction != null) {
            if (checked) {
                toggleAction.turnOn(getContext());
            } else {
                toggleAction.turnOff(getContext());
            }
        }
        // The extra listener runs after the Toggle has been switched, so it sees the new state.
        if (otherListener != null) {
            otherListener.onClick(v);
        }
    }

    /**
     * Only one extra listener is kept; a second call replaces the first.
     */
    public void setOtherLsitener(OnClickListener otherLsitener) {
        this.otherListener = otherLsitener;
    }
}
