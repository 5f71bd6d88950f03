/*
 * Extracts a zip stored in the app's assets into a directory. It also checks for a marker file
 * named show in the app's files directory.
 */
package com.drareno.hidelauncher.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetUnzip {
	
	public static final void unzipAsset(Context ctx, String fileName, String destDir) {
		
		File dest = new File(destDir);
		if (!dest.exists()) {
			dest.mkdirs();
		}
		
		try {
			InputStream stream = ctx.getAssets().open(fileName);
			
			ZipInputStream zip = new ZipInputStream(stream);
			ZipEntry zipEntry = zip.getNextEntry();
			byte[] buf = new byte[1024 * 1024];
			while (zipEntry != null) {
				// Files are copied through a 1 MB buffer; directory entries are made with mkdir,
				// which needs the parent directory to exist already.
				if (!zipEntry.isDirectory()) {
					File outFile = new File(destDir + File.separator + zipEntry.getName());
					// If no earlier entry created this file's parent directory, this call throws,
					// and the IOException ends the whole extraction.
					outFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(outFile);
					int len;
					while ((len = zip.read(buf)) > 0) {
						fos.write(buf, 0, len);
					}
					fos.close();
					
				} else {
					File outFile = new File(destDir + File.separator + zipEntry.getName());
					outFile.mkdir();
				}
				zipEntry = zip.getNextEntry();
			}
			zip.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}   
	}
	
	public static boolean hasShowFlag(Context ctx) {
		return new File(ctx.getFilesDir() + "/show").exists();
	}
}
