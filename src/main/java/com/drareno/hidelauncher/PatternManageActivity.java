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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. A cancelled pattern setup shows no toast.
        if (resultCode == -1) {
            Toast.makeText(this, getString(2131361950), 0).show();
        }
    }

    @Override
    public void onClick(View view) {
        boolean on = true;
        switch (view.getId()) {
            // Both entries open the same screen with request code 0. Only isForGuest tells which
            // pattern is being set.
            case 2131230761:
                {
                    Intent intent = new Intent(this, SetPatternActivity.class);
                    intent.putExtra("isForGuest", false);
                    startActivityForResult(intent, 0);
                    break;
                }
            case 2131230762:
                {
                    Intent intent = new Intent(this, SetPatternActivity.class);
                    intent.putExtra("isForGuest", true);
                    startActivityForResult(intent, 0);
                    break;
                }
            case 2131230764:
                // The stored mode is flipped first, and the image, animation and toast all read
                // the new value. That image must be an AnimationDrawable or the cast below throws.
                AppSettings.setPatternVisible(AppSettings.isPatternVisible() ? false : on);
                toggleView.setImageResource(!AppSettings.isPatternVisible() ? 2130837780 : 2130837779);
                ((AnimationDrawable) toggleView.getDrawable()).start();
                Toast.makeText(this, getString(!AppSettings.isPatternVisible() ? 2131361951 : 2131361952), 0).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968591);
        findViewById(2131230761).setOnClickListener(this);
        findViewById(2131230762).setOnClickListener(this);
        toggleView = (ImageView) findViewById(2131230764);
        toggleView.setImageResource(!AppSettings.isPatternVisible() ? 2130837646 : 2130837641);
        toggleView.setOnClickListener(this);
    }
}
