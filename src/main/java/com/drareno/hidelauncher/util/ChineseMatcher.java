/*
 * Returns the first run of CJK ideographs in the range U+4E00 to U+9FA5, so "ab中文c字" gives "中文",
 * or null when none appear.
 */
package com.drareno.hidelauncher.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseMatcher {

	final static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]+");
	
	public static String extractChinese(String s) {
		Matcher matcher = chinesePattern.matcher(s);
		return matcher.find() ? matcher.group() : null;
	}
}
