/*
 * Opens the help, about and prompt screens one after another and checks what each shows. It also
 * checks the swipe prompt's timed close and what that close leaves in AppSettings and on the
 * HiddingFragment handler.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.drareno.KUAIYAhider.HiddingFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help page the start extracts, the about screen and the two prompts. */
@RunWith(RobolectricTestRunner.class)
public class GuideHelpTest {

	@Test
	public void helpAboutAndPromptsShow() {
		// Setting up HelpActivity writes help.htm under files/show/banner and loads it into the
		// WebView by its file URL.
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		File page = new File(help.getFilesDir(), "show/banner/help.htm");
		assertTrue(page.isFile() && page.length() > 0);
		assertEquals("file://" + page.getPath(), shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals(about.getString(R.string.app_name),
				((TextView) about.findViewById(R.id.guide_about_name)).getText().toString());
		assertEquals(about.getString(R.string.guide_version, "1.0"),
				((TextView) about.findViewById(R.id.guide_about_version)).getText().toString());

		SettingPromptDialog prompt = Robolectric.buildActivity(SettingPromptDialog.class).setup().get();
		// The prompt text embeds the app name.
		assertEquals(prompt.getString(R.string.setting_prompot_text, prompt.getString(R.string.app_name)),
				((TextView) prompt.findViewById(R.id.setting_prompot_text)).getText().toString());

		// The swipe prompt closes itself after 4 s and asks the private page to refresh.
		WebViewPromptDialog swipe = Robolectric.buildActivity(WebViewPromptDialog.class).setup().get();
		// It lies over the private page with no sheet of its own.
		assertEquals(PixelFormat.TRANSPARENT, swipe.getWindow().getDecorView().getBackground().getOpacity());
		// 3.9 s leaves the prompt open and 0.1 s more closes it, so the close runs about 4 s after
		// setup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertFalse(swipe.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(swipe.isFinishing());
		// Closing also raises the statistic point counter above zero.
		assertTrue(AppSettings.getStatisticPoint() > 0);
		// The refresh request is a message with what 0, left pending on the fragment's handler.
		assertTrue(HiddingFragment.getInstance().handler.hasMessages(0));
	}
}
