package com.drareno.filelog;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * The maker's plain text log in the app's files dir (files/filelog.txt): init appends a line
 * naming the context that started it.
 */
public class FileLog {
	static final String FILE_NAME = "filelog.txt";

	public static synchronized void init(Context context) {
		try {
			FileWriter writer = new FileWriter(new File(context.getFilesDir(), FILE_NAME), true);
			writer.write(new Date() + " init " + context.getClass().getName() + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
