package com.drareno.filelog;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A plain text log in the app's files dir (files/filelog.txt), one line per entry. Nothing is
 * written before init; a file grown past MAX_SIZE is started afresh by init.
 */
public class FileLog {
	static final String FILE_NAME = "filelog.txt";
	static final long MAX_SIZE = 256 * 1024;

	private static File logFile;

	public static synchronized void init(Context context) {
		logFile = new File(context.getFilesDir(), FILE_NAME);
		if (logFile.length() > MAX_SIZE) {
			logFile.delete();
		}
		log("FileLog", "init " + context.getClass().getName());
	}

	public static synchronized void log(String tag, String msg) {
		if (logFile == null) {
			return;
		}
		FileWriter writer = null;
		try {
			writer = new FileWriter(logFile, true);
			writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
					+ " " + tag + ": " + msg + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
