/*
 * Guides the user through setting one unlock pattern, the private one or the public one depending
 * on the "isForGuest" extra, as a GuideState state machine. The pattern listener callbacks a() and
 * b(List) move the state from BEFORE_SET_* to DURING_SET_* and then to AFTER_SET_* or *_WRONG, and
 * updateUi redraws the screen after each change. Reset and modify go back to BEFORE_SET_*. Next
 * and confirm save the drawn pattern through AppSettings and start the next guide screen. The
 * field pattern carries the accepted pattern from b(List) to onClick.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.util.LauncherHelper;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.d;
import group.pals.android.lib.ui.lockpattern.widget.e;

import java.util.List;

public class GuideActivity extends Activity implements e,
		View.OnClickListener {
	/**
	 * Shortest accepted pattern, counted in list entries: a one-entry pattern turns the state into
	 * a *_WRONG one. The same number is passed into the error text.
	 */
	public static int minPatternSize = 2;
	TextView statusText;
	TextView modifyButton;
	TextView confirmButton;
	ImageView resetButton;
	ImageView nextButton;
	LockPatternView patternView;
	/**
	 * Holds List.toString() of the last pattern that met minPatternSize. It is compared with the
	 * saved private pattern and is what onClick stores.
	 */
	String pattern;
	/**
	 * Only a starting value: onCreate replaces it from the intent extra before the first updateUi.
	 */
	GuideState state = GuideState.BEFORE_SET_HIDE;
	boolean forGuest;

	Handler handler = new Handler();
	/**
	 * Posted 1000 ms after a wrong pattern through handler, which runs on the main thread that
	 * created it.
	 */
	private final Runnable clearPatternTask = new GuideStartRunnable(this);

	/**
	 * Redraws the screen for the current state. The DURING_* cases change nothing, so the drawing
	 * in progress stays untouched.
	 */
	void updateUi() {
		switch (state) {
		case DEFAULT_HIDE:
			statusText.setText("这是默认的 私密界面 解锁图案");
			patternView.a(new LockPatternView.Cell(0, 0));
			patternView.a(new LockPatternView.Cell(0, 1));
			patternView.a(new LockPatternView.Cell(0, 2));
			patternView.a(new LockPatternView.Cell(1, 1));
			patternView.a(new LockPatternView.Cell(2, 0));
			patternView.a(new LockPatternView.Cell(2, 1));
			patternView.a(new LockPatternView.Cell(2, 2));
			patternView.setDisplayMode(d.Animate);
			// Input is turned off after the sample cells are added, so the user cannot draw over
			// the sample while in DEFAULT_HIDE.
			patternView.setEnabled(false);
			break;
		case DEFAULT_NORMAL:
			statusText.setText("这是默认的 公开界面 解锁图案");
			patternView.a();
			patternView.setEnabled(true);
			patternView.a(new LockPatternView.Cell(0, 0));
			patternView.a(new LockPatternView.Cell(1, 0));
			patternView.a(new LockPatternView.Cell(2, 0));
			patternView.a(new LockPatternView.Cell(2, 1));
			patternView.a(new LockPatternView.Cell(2, 2));
			patternView.a(new LockPatternView.Cell(1, 2));
			patternView.a(new LockPatternView.Cell(0, 2));
			patternView.setDisplayMode(d.Animate);
			patternView.setEnabled(false);
			modifyButton.setEnabled(true);
			confirmButton.setEnabled(true);
			nextButton.setVisibility(View.VISIBLE);
			resetButton.setVisibility(View.VISIBLE);
			break;
		case BEFORE_SET_HIDE:
			patternView.setDisplayMode(d.Correct);
			statusText
					.setText("设置你的 私密界面 解锁图案");
			patternView.a();
			patternView.setEnabled(true);
			// Both buttons stay disabled and next/reset stay hidden until a valid pattern has been
			// drawn.
			modifyButton.setEnabled(false);
			confirmButton.setEnabled(false);
			nextButton.setVisibility(View.INVISIBLE);
			resetButton.setVisibility(View.INVISIBLE);
			break;
		case BEFORE_SET_NORMAL:
			patternView.setDisplayMode(d.Correct);
			statusText
					.setText("设置你的 公开界面 解锁图案");
			patternView.a();
			patternView.setEnabled(true);
			confirmButton.setEnabled(false);
			modifyButton.setEnabled(false);
			nextButton.setVisibility(View.INVISIBLE);
			resetButton.setVisibility(View.INVISIBLE);
			break;
		case DURING_SET_HIDE:
			break;
		case DURING_SET_NORMAL:
			break;
		case AFTER_SET_HIDE:
			statusText
					.setText("这是您设置的 私密界面 解锁图案");
			patternView.setEnabled(false);
			modifyButton.setEnabled(true);
			confirmButton.setEnabled(true);
			nextButton.setVisibility(View.VISIBLE);
			resetButton.setVisibility(View.VISIBLE);
			break;
		case AFTER_SET_NORMAL:
			statusText
					.setText("这是您设置的 公开界面 解锁图案");
			patternView.setEnabled(false);
			modifyButton.setEnabled(true);
			confirmButton.setEnabled(true);
			nextButton.setVisibility(View.VISIBLE);
			resetButton.setVisibility(View.VISIBLE);
			break;
		// Both wrong states share one message, formatted with minPatternSize, so with the value 2
		// the text reports 2.
		case SET_HIDE_WRONG:
		case SET_NORMAL_WRONG:
			patternView.setDisplayMode(d.Wrong);
			statusText.setText(getString(R.string.pattern_too_few,
					minPatternSize));
			// The delay keeps the error visible for one second before the posted task runs.
			handler.postDelayed(clearPatternTask, 1000);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Defaults to true, so a launch without the extra sets the public pattern.
		forGuest = getIntent().getBooleanExtra("isForGuest", true);
		// Saves step 7 for the public flow and step 4 for the private one. GuideInterruptActivity
		// reads this step to resume: 7 plays the guest intro and 4 plays the pattern intro.
		AppSettings.saveGuideStep(forGuest ? 7 : 4);
		state = forGuest ? GuideState.BEFORE_SET_NORMAL
				: GuideState.BEFORE_SET_HIDE;
		statusText = (TextView) findViewById(R.id.text_status);
		resetButton = (ImageView) findViewById(R.id.btn_reset);
		nextButton = (ImageView) findViewById(R.id.btn_next);
		modifyButton = (TextView) findViewById(R.id.btn_modify);
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		modifyButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		modifyButton.setText("修改");
		confirmButton.setText("确认");

		patternView = (LockPatternView) findViewById(R.id.pattern);
		patternView.setDiameterFactor(0.05f);
		patternView.setOnPatternListener(this);
		resetButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// First render, done once all views and listeners are wired.
		updateUi();
	}

	private void showSamePatternDialog() {
		AlertDialog dialog = (new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage("请重新设置, 公开手势不能与私密手势相同")
				.setPositiveButton("确定", new GuideBeforeSetListener(this)))
				.create();
		// Not cancelable, so the dialog can only close through its positive button.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void a() {
		// Enters DURING_* from a BEFORE_* or *_WRONG state. Any other state is left as it is, and
		// the screen is redrawn.
		switch (state) {
		case SET_NORMAL_WRONG:
		case BEFORE_SET_NORMAL:
			state = GuideState.DURING_SET_NORMAL;
			break;
		case SET_HIDE_WRONG:
		case BEFORE_SET_HIDE:
			state = GuideState.DURING_SET_HIDE;
			break;
		}
		updateUi();
	}

	@Override
	public void a(List pattern) {

	}

	@Override
	public void b() {
	}

	@Override
	public void b(List pattern) {
		// Acts only in the DURING_* states. In any other state the pattern is ignored and only
		// updateUi runs.
		switch (state) {
		case DURING_SET_HIDE:
			// For example, a one-entry list with minPatternSize 2 gives SET_HIDE_WRONG and leaves
			// the pattern field unchanged.
			if (pattern.size() < minPatternSize)
				state = GuideState.SET_HIDE_WRONG;
			else {
				state = GuideState.AFTER_SET_HIDE;
				this.pattern = pattern.toString();
			}
			break;
		case DURING_SET_NORMAL:
			if (pattern.size() < minPatternSize) {
				state = GuideState.SET_NORMAL_WRONG;
			} else {
				this.pattern = pattern.toString();
				state = GuideState.AFTER_SET_NORMAL;
				// the public pattern must differ from the private one
				if (this.pattern.equals(AppSettings.getPattern())) {
					// Returns before updateUi, so while the dialog is up the state is
					// AFTER_SET_NORMAL but the screen is not redrawn.
					showSamePatternDialog();
					return;
				}
			}
			break;
		}
		updateUi();
	}

	@Override
	public void onClick(View view) {
		// Reset and modify act the same way: an AFTER or DEFAULT state goes back to its BEFORE
		// state.
		if (view.getId() == R.id.btn_reset
				|| view.getId() == R.id.btn_modify) {
			switch (state) {
			case AFTER_SET_HIDE:
			case DEFAULT_HIDE:
				state = GuideState.BEFORE_SET_HIDE;
				break;
			case AFTER_SET_NORMAL:
			case DEFAULT_NORMAL:
				state = GuideState.BEFORE_SET_NORMAL;
				break;
			}
			updateUi();
		} else if (view.getId() == R.id.btn_next
				|| view.getId() == R.id.btn_confirm) {
			Intent intent = new Intent(this, VideoGuideActivity.class);
			switch (state) {
			case AFTER_SET_HIDE:
			case DEFAULT_HIDE:
				// Private branch: opens RememberPatternActivity and stores the pattern with
				// savePattern.
				startActivity(new Intent(this, RememberPatternActivity.class));
				AppSettings.savePattern(pattern);
				finish();
				break;
			case AFTER_SET_NORMAL:
			case DEFAULT_NORMAL:
				// Public branch: plays the after-set video, stores the guest pattern and sets the
				// first-unlock flag.
				intent.putExtra("videoId", R.raw.after_set_launcher);
				startActivity(intent);
				AppSettings.saveGuestPattern(pattern);
				AppSettings.setFirstUnlock(true);
				finish();
				// Returns because the activity is finishing. Any state not listed above falls
				// through to the redraw below.
				return;
			}
			updateUi();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.b(this);
		// Reports event 5 for the public flow and event 3 for the private one.
		LauncherHelper.reportEvent(this, forGuest ? 5 : 3);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen ends it. The guide then resumes from the saved step, not from this
		// activity's state.
		finish();
	}
}
