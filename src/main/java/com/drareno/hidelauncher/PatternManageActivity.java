/*
 * Settings screen for two lock patterns and a stealth toggle. Each pattern button opens
 * SetPatternActivity with an isForGuest flag: false for the private pattern, true for the public
 * one. onActivityResult shows a toast when that screen returns RESULT_OK. The toggle flips the
 * pattern-visible flag in AppSettings and redraws its icon from the new value.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class PatternManageActivity extends Activity implements View.OnClickListener {

    ImageView toggleView;

    /**
     * Both pattern requests use request code 0, so the result is not told apart by which pattern
     * was set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pattern setup shows no toast.
        if (resultCode == RESULT_OK) {
            Toast.makeText(this, getString(R.string.pattern_saved), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_private_pattern:
                {
                    Intent intent = new Intent(this, SetPatternActivity.class);
                    intent.putExtra("isForGuest", false);
                    startActivityForResult(intent, 0);
                    break;
                }
            case R.id.set_public_pattern:
                {
                    Intent intent = new Intent(this, SetPatternActivity.class);
                    intent.putExtra("isForGuest", true);
                    startActivityForResult(intent, 0);
                    break;
                }
            case R.id.swtich_pattern_visible:
                // The flag is flipped first and then read back, so the icon and the toast both
                // show the new state; a hidden pattern counts as stealth on.
                AppSettings.setPatternVisible(!AppSettings.isPatternVisible());
                toggleView.setImageResource(!AppSettings.isPatternVisible() ? R.drawable.switch_on : R.drawable.switch_off);
                ((AnimationDrawable) toggleView.getDrawable()).start();
                Toast.makeText(this, getString(!AppSettings.isPatternVisible() ? R.string.stealth_on : R.string.stealth_off), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patter_manage);
        findViewById(R.id.set_private_pattern).setOnClickListener(this);
        findViewById(R.id.set_public_pattern).setOnClickListener(this);
        toggleView = (ImageView) findViewById(R.id.swtich_pattern_visible);
        // At creation the static ic_setting icons are used with the same mapping: a hidden pattern
        // shows the on icon.
        toggleView.setImageResource(!AppSettings.isPatternVisible() ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        toggleView.setOnClickListener(this);
    }
}
