/*
 * Stand-in for the database-helper base class of an obfuscated outside library (com.a.a.a_2),
 * which is not available to this build. AppClassificationDbHelper extends it, passes
 * (context, name, factory, version) to it and overrides nothing, so this base is a plain
 * SQLiteOpenHelper that supplies the two required callbacks: onCreate leaves the new database
 * empty (no tables; a subclass that needs a schema overrides it) and onUpgrade keeps the
 * existing data as it is.
 */
package com.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class a_2 extends SQLiteOpenHelper {

	public a_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("DbHelperStandIn", getDatabaseName() + ": version " + oldVersion + " -> " + newVersion
				+ ", data kept");
	}
}
