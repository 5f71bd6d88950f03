/*
 * Database helper that opens app_classfication.db at version 1, plus a static helper that renders
 * a collection as a parenthesised, comma-separated list of double-quoted values.
 */
package com.drareno.hidelauncher;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

public class AppClassificationDbHelper extends com.a.a.a_2 {
	
	private Context context;

	public AppClassificationDbHelper(Context context) {
		super(context, "app_classfication.db", null, 1);
		this.context = context;
	}
	
	
	/**
	 * Example: a and b"c give ("a", "b""c"). An empty collection gives (), and a collection that
	 * contains itself prints (this Collection) instead of recursing.
	 */
	public static String collectionToString(Collection<?> data)
	{
	    if (data.isEmpty()) return "()";
	    else
	    {
	        Iterator<?> it = data.iterator();
	        final StringBuilder sb = new StringBuilder(data.size() * 16);
	        sb.append('(');
	        while (it.hasNext())
	        {
	            final Object value = it.next();
	            // 双引号加倍转义，避免拼进SQL时被截断
	            if (value != data) sb.append('"').append(String.valueOf(value).replace("\"", "\"\"")).append('"');
	            else sb.append("(this Collection)");
	            if (it.hasNext()) sb.append(", ");
	        }
	        return sb.append(')').toString();
	    }
	}
	
}
