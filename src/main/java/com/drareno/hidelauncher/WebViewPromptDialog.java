/*
 * Shows the webview prompt text in a full-size window anchored at the top, with its own animation.
 * Each time it resumes, it queues message 0 on a WebViewPromptHandler 4000 ms later, and onPause
 * removes any pending one.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class WebViewPromptDialog extends Activity {
    Handler finishHandler = new WebViewPromptHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_prompt);
        TextView messageText=(TextView)findViewById(R.id.textview_center_msg);
        messageText.setText(R.string.dialog_webview_prompt);

        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.windowAnimations = R.style.prompt_window_animations;
        attrs.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them to this activity as outside events.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; onPause drops the pending one, so each visit queues one message 0
        // on finishHandler, due 4000 ms later.
        finishHandler.sendEmptyMessageDelayed(0, 4000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        finishHandler.removeMessages(0);
    }
}
