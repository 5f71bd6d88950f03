/*
 * Checks that clicking a row of the manage list toggles that app's package in the hidden set. It
 * also checks that the want-hide dialog hides only on its add button. Each hide sends a broadcast
 * whose data is the package URI.
 */
package com.drareno.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Hiding and unhiding in the manage list, and the "want hide" dialog. */
@RunWith(RobolectricTestRunner.class)
public class GuideHideAppsTest {

	/**
	 * Robolectric records the application's broadcasts in send order, so a higher index means a
	 * later send within the test.
	 */
	private List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void manageListHidesAndUnhides() {
		GuideTestSupport.installApp("com.example.chat", "Chat", Intent.CATEGORY_LAUNCHER);
		ManageAppsActivity manage = Robolectric.buildActivity(ManageAppsActivity.class).setup().get();
		ListView list = (ListView) manage.findViewById(R.id.guide_manage_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Chat", ((TextView) list.getChildAt(0).findViewById(R.id.guide_item_label)).getText());
		// Clicking the real row view hides the app and sends the first broadcast of this test.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(AppSettings.getHiddenApps().contains("com.example.chat"));
		assertEquals("package:com.example.chat", broadcasts().get(0).getDataString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertFalse(AppSettings.getHiddenApps().contains("com.example.chat"));
		// A fresh row is built with getView so the checkbox reflects the saved state rather than
		// the row that was clicked.
		assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.guide_item_hidden))
				.isChecked());
	}

	@Test
	public void wantHideDialogHidesOnAddAndNotOnCancel() {
		GuideTestSupport.installApp("com.example.chat", "Chat", Intent.CATEGORY_LAUNCHER);
		// The dialog reads the app to hide from the packageName extra.
		Intent intent = new Intent().putExtra("packageName", "com.example.chat");
		WantHideDialog dialog = Robolectric.buildActivity(WantHideDialog.class, intent).setup().get();
		dialog.findViewById(R.id.cancelButton).performClick();
		assertTrue(dialog.isFinishing());
		assertFalse(AppSettings.getHiddenApps().contains("com.example.chat"));

		// A new dialog is built because the first one is already finishing.
		dialog = Robolectric.buildActivity(WantHideDialog.class, intent).setup().get();
		assertEquals("Chat", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
		// The question sits in the window's own title view and must be visible.
		TextView question = (TextView) dialog.getWindow().findViewById(android.R.id.title);
		assertEquals("是否隐藏?", question.getText().toString());
		assertTrue(question.isShown());
		dialog.findViewById(R.id.addButton).performClick();
		assertTrue(AppSettings.getHiddenApps().contains("com.example.chat"));
		// The newest broadcast is the one the add button sent.
		Intent sent = broadcasts().get(broadcasts().size() - 1);
		assertEquals("com.drareno.hidelauncher.HIDE_APP", sent.getAction());
		assertEquals("package:com.example.chat", sent.getDataString());
		assertTrue(dialog.isFinishing());
	}
}
