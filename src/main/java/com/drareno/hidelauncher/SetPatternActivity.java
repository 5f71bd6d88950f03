/*
 * Walks the user through drawing a lock pattern, checking its length, drawing it again to confirm
 * it, and saving it. The pattern is saved as the main pattern, or as the guest pattern when the
 * isForGuest extra is true. Every move goes through applyStage, which stores the PatternState in
 * stage and sets the message, buttons and pattern view for it. The pattern callbacks and onClick
 * read stage to pick the next state. The first accepted entry is kept in firstPattern, matched
 * against the second with List.equals, and saved in its toString form, the same form that
 * DURING_FIRST_CONFIRM compares against.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.hidelauncher.util.LauncherHelper;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.d;
import group.pals.android.lib.ui.lockpattern.widget.e;

import java.util.ArrayList;
import java.util.List;

public class SetPatternActivity extends Activity implements OnClickListener,
		e {
	/**
	 * Current step of the flow. Only applyStage writes it, and the switches in a(), b(List) and
	 * onClick do nothing for a stage they do not list.
	 */
	PatternState stage;
	TextView cancelButton, nextButton, messageView;
	ImageView leftButton, rightButton;
	LockPatternView patternView;
	/**
	 * First pattern accepted in DURING_SET. BEFORE_SET clears it to null, and it is read when
	 * confirming and saving.
	 */
	List firstPattern;

	/**
	 * Posted one second after entering SET_WRONG, CONFIRM_WRONG or FIRST_CONFIRM_WRONG.
	 */
	private final Runnable resetRunnable = new PatternInitRunnable(this);
	Handler handler = new Handler();

	/**
	 * Read once from the isForGuest extra, defaulting to false. It picks which pattern is saved,
	 * which saved pattern a new one is checked against, the AFTER_SET button text and the event
	 * code sent in onResume.
	 */
	private boolean forGuest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		forGuest = intent.getBooleanExtra("isForGuest", false);
		setContentView(R.layout.act_set_pattern);
		messageView = (TextView) findViewById(R.id.title_view);
		leftButton = (ImageView) findViewById(R.id.button_left);
		rightButton = (ImageView) findViewById(R.id.button_right);
		cancelButton = (TextView) findViewById(R.id.button_cancel);
		nextButton = (TextView) findViewById(R.id.button_next);
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
		patternView.setDiameterFactor(0.05f);
		patternView.setOnPatternListener(this);
		applyStage(PatternState.BEFORE_SET);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void a(List pattern) {

	}

	@Override
	public void b() {

	}

	/**
	 * Moves a waiting or wrong stage to its matching DURING_ stage, so the next pattern is judged
	 * by the right branch of b(List). For example, SET_WRONG becomes DURING_SET. In any other
	 * stage nothing changes.
	 */
	@Override
	public void a() {
		switch (stage) {
		case FIRST_CONFIRM:
		case FIRST_CONFIRM_WRONG:
			applyStage(PatternState.DURING_FIRST_CONFIRM);
			break;
		case BEFORE_SET:
		case SET_WRONG:
			applyStage(PatternState.DURING_SET);
			break;
		case BEFORE_CONFIRM:
		case CONFIRM_WRONG:
			applyStage(PatternState.DURING_CONFIRM);
			break;
		}
	}

	/**
	 * Judges a pattern by stage. DURING_FIRST_CONFIRM checks it against the saved pattern,
	 * DURING_SET checks its length and accepts it, and DURING_CONFIRM checks it against
	 * firstPattern. Other stages ignore it.
	 */
	@Override
	public void b(List pattern) {
		switch (stage) {
		case DURING_FIRST_CONFIRM:
			if (pattern.toString().equals(AppSettings.getPattern())) {
				applyStage(PatternState.BEFORE_SET);
			} else {
				applyStage(PatternState.FIRST_CONFIRM_WRONG);
			}
			break;
		case DURING_SET:
			// A pattern shorter than GuideActivity.minPatternSize is rejected, and the hint
			// shows that minimum.
			if (pattern.size() < GuideActivity.minPatternSize) {
				applyStage(PatternState.SET_WRONG);
			} else {
				// A guest pattern is compared with the saved main pattern, and a main pattern with
				// the saved guest pattern, both in toString form.
				String otherPattern = forGuest?AppSettings.getPattern(): AppSettings.getGuestPattern();
				if (pattern.toString().equals(otherPattern)) {
					// Showing the dialog does not stop this branch: the stage still becomes
					// AFTER_SET and the pattern is still stored in firstPattern below.
					showResetDialog();
				}
				applyStage(PatternState.AFTER_SET);
				//后设的游客密码要保证不能一样
				
				firstPattern = new ArrayList(pattern);
			}
			break;
		case DURING_CONFIRM:
			// List.equals compares element by element in order, so the same dots drawn in another
			// order do not match.
			if (pattern.equals(firstPattern)) {
				applyStage(PatternState.CONFIRM_MARTCH);
			} else {
				applyStage(PatternState.CONFIRM_WRONG);
			}
			break;
		}
	}
	
	private void showResetDialog(){
		AlertDialog dialog = new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setMessage("请重新设置, 公开手势不能与私密手势相同")
		.setPositiveButton("确定", new SetPatternDialogClickListener(this))
		.create();
		// Not cancelable, so the back key or a touch outside cannot dismiss it; only its positive
		// button closes it.
		dialog.setCancelable(false);
		dialog.show();
	}

	// Updates the views for the given stage
	void applyStage(PatternState newStage) {
		stage = newStage;
		switch (stage) {
		case FIRST_CONFIRM:
			patternView.a();
			messageView.setText(R.string.unlock_settings_pattern_hint_for_current);
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			cancelButton.setText(null);
			nextButton.setText(null);
			cancelButton.setEnabled(false);
			nextButton.setEnabled(false);
			patternView.setEnabled(true);
			break;
		case BEFORE_SET:
			patternView.a();
			firstPattern = null;
			messageView.setText(R.string.unlock_set_pattern_your_pattern);
			leftButton.setEnabled(true);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			cancelButton.setText(android.R.string.cancel);
			cancelButton.setEnabled(true);
			nextButton.setText(R.string.continu);
			nextButton.setEnabled(false);
			patternView.setEnabled(true);
			break;
		// 需要显示错误颜色的页面
		case SET_WRONG:
			patternView.setDisplayMode(d.Wrong);
			messageView.setText(getString(
					R.string.unlock_set_pattern_hint_for_too_short,
					GuideActivity.minPatternSize));
			cancelButton.setEnabled(true);
			leftButton.setVisibility(View.VISIBLE);
			// Scheduled on handler so the wrong display stays up for one second before
			// resetRunnable runs.
			handler.postDelayed(resetRunnable, 1000);
			break;
		case CONFIRM_WRONG:
			patternView.setDisplayMode(d.Wrong);
			messageView.setText(R.string.unlock_set_pattern_hint_for_confirm_wrong);
			cancelButton.setText(android.R.string.cancel);
			nextButton.setText(R.string.finish);
			cancelButton.setEnabled(true);
			nextButton.setEnabled(false);
			leftButton.setEnabled(true);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			handler.postDelayed(resetRunnable, 1000);
			break;
		case FIRST_CONFIRM_WRONG:
			patternView.setDisplayMode(d.Wrong);
			messageView
					.setText(R.string.unlock_settings_pattern_hint_for_wrong);
			cancelButton.setText(null);
			nextButton.setText(null);
			cancelButton.setEnabled(false);
			nextButton.setEnabled(false);
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			handler.postDelayed(resetRunnable, 1000);
			break;
		case DURING_FIRST_CONFIRM:
			patternView.setDisplayMode(d.Correct);
			cancelButton.setEnabled(false);
			nextButton.setEnabled(false);
			patternView.setEnabled(true);
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			break;
		case DURING_SET:
		case DURING_CONFIRM:
			patternView.setDisplayMode(d.Correct);
			messageView.setText(R.string.unlock_set_pattern_finger_on_dots);
			cancelButton.setEnabled(false);
			nextButton.setEnabled(false);
			patternView.setEnabled(true);
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			break;
		case BEFORE_CONFIRM:
			patternView.a();
			messageView.setText(R.string.unlock_set_pattern_confirm_your_pattern);
			cancelButton.setText(android.R.string.cancel);
			nextButton.setText(R.string.finish);
			cancelButton.setEnabled(true);
			nextButton.setEnabled(false);
			leftButton.setEnabled(true);
			rightButton.setEnabled(false);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			patternView.setEnabled(true);
			break;
		case CONFIRM_MARTCH:
			messageView.setText(R.string.unlock_set_confirm_succ);
			cancelButton.setText(android.R.string.cancel);
			nextButton.setText(R.string.finish);
			cancelButton.setEnabled(true);
			nextButton.setEnabled(true);
			leftButton.setEnabled(true);
			rightButton.setEnabled(true);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			patternView.setEnabled(false);
			break;
		// The pattern view is disabled here. Cancel/left, labelled reset, goes back to BEFORE_SET,
		// and next/right goes to BEFORE_CONFIRM. Next reads finish for guest setup and continue
		// for main setup.
		case AFTER_SET:
			messageView.setText(R.string.unlock_set_succ);
			cancelButton.setText(R.string.reset_pattern);
			if (forGuest) {
				nextButton.setText(R.string.finish);
			}else{
				nextButton.setText(R.string.continu);
			}
			cancelButton.setEnabled(true);
			nextButton.setEnabled(true);
			leftButton.setEnabled(true);
			rightButton.setEnabled(true);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			patternView.setEnabled(false);
			break;
		}
	}

	/**
	 * Cancel and left share one handler, and next and right share another. In AFTER_SET, cancel
	 * restarts entry; in any other stage it closes the activity without saving. Next acts only in
	 * AFTER_SET and CONFIRM_MARTCH.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cancel:
		case R.id.button_left:
			switch (stage) {
			case AFTER_SET:
				applyStage(PatternState.BEFORE_SET);
				break;
			default:
				finish();
				break;
			}
			break;
		case R.id.button_next:
		case R.id.button_right:
			switch (stage) {
			case AFTER_SET:
				applyStage(PatternState.BEFORE_CONFIRM);
				break;
			case CONFIRM_MARTCH:
				if (!forGuest) {
					// Saved only after a matching confirmation, as the toString form of
					// firstPattern.
					AppSettings.savePattern(firstPattern.toString());
				}else{
					AppSettings.saveGuestPattern(firstPattern.toString());
				}
				
				// RESULT_OK is set only on this save path. Leaving any other way returns the
				// default canceled result.
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!AppSettings.isGuideFinished()){
			// Reported only while the guide is unfinished, with code 5 for the guest flow and 3
			// for the main one.
			LauncherHelper.reportEvent(this, forGuest?5:3);
		}
	}

}
