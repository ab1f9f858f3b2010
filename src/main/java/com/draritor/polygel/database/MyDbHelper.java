/*
 * Opens polygel.db and creates the single user table, whose name and columns come from Constants
 * so that LoginController's ContentValues and queries match them.
 */
package com.draritor.polygel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.draritor.polygel.common.Constants;

/**
 * Creates the user table that CustomerContentProvider serves.
 */
public class MyDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "polygel.db";
    /**
     * Raising this number runs onUpgrade, which drops and rebuilds the table and so loses the
     * saved member.
     */
    private static final int DATABASE_VERSION = 1;

    public MyDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the auto-increment key is TEXT, so figures such as the balance are
        // stored as text.
        db.execSQL("CREATE TABLE " + Constants.TABLE_USER + " ("
                + Constants.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.COLUMN_USER_ID + " TEXT, "
                + Constants.COLUMN_BUISNESS_NAME + " TEXT, "
                + Constants.COLUMN_ACTUAL_BALANCE + " TEXT, "
                + Constants.COLUMN_EST_YEAR + " TEXT, "
                + Constants.COLUMN_MOBILE_NUMBER + " TEXT, "
                + Constants.COLUMN_EMAIL_ID + " TEXT, "
                + Constants.COLUMN_LAST_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_USER);
        onCreate(db);
    }
}
