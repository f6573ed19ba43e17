/*
 * Creates the SQLite schema of four tables, each column a non-null varchar, and on any version
 * change drops all four and creates them again, so stored rows do not survive an upgrade.
 */
package com.jaltaren.bestmatch.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BestMatchDbHelper extends SQLiteOpenHelper{
	
	private static final String bestMatchTable="bestmatchtable";
	
	private static final String guessTable="bestmatchguesstable";
	
	private static final String messageTable="bestmatchmessagetable";
	
	private static final String loveTable="bestmatchlovetable";
	
	private static final String databaseName="bestmatchdb";
	
	/**
	 * Raising this makes the platform call onUpgrade on the next open, which empties every table.
	 */
	private static final int databaseVersion=2;
	
	public BestMatchDbHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// No primary key or unique constraint, so one num_iid can appear in several rows;
		// CollectStore reads these columns by position 0 to 5.
		db.execSQL("create table "+bestMatchTable+" (num_iid varchar not null,title varchar not null,pic_url varchar not null,now_price varchar not null,origin_price varchar not null,discount varchar not null)");
		db.execSQL("create table "+guessTable+" (guess_cat varchar not null)");
		db.execSQL("create table "+messageTable+" (date varchar not null,msg varchar not null)");
		db.execSQL("create table "+loveTable+" (pic_url varchar not null,love varchar not null,content_id varchar not null,count varchar not null)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists "+bestMatchTable);
		db.execSQL("drop table if exists "+guessTable);
		db.execSQL("drop table if exists "+messageTable);
		db.execSQL("drop table if exists "+loveTable);
		// The drops run first because these create statements have no if-not-exists and would fail
		// on tables that still exist.
		onCreate(db);
	}

}
