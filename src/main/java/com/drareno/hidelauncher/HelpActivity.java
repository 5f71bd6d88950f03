/*
 * Shows a help page in a WebView from the file show/banner/help.htm under the app's private files
 * directory, so the page must already be stored there.
 */
package com.drareno.hidelauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;

public class HelpActivity extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl("file://" + getFilesDir() + File.separator
				+ "show/banner/help.htm");
	}
}
