/*
 * A ContentProvider over a SQLite database obtained from MyDbHelper. onCreate opens one writable
 * database and registers a single URI pattern. query, insert, delete and update then dispatch on
 * the match code, returning null or 0 when nothing matches. getType reports no MIME type for any
 * URI.
 */
package com.draritor.polygel.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.draritor.polygel.common.Constants;

/**
 * Serves only Constants.TABLE_USER, under authority "com.draritor.polygel" with path
 * "PATH_USER". Every other URI falls through the switch statements.
 */
public class CustomerContentProvider extends ContentProvider {
    /**
     * The match code for the only registered pattern; every switch below compares against it.
     */
    private static final int CODE_USER = 1;

    // database Instance
    private SQLiteDatabase database;
    private MyDbHelper helper;
    private UriMatcher matcher;

    @Override
    public boolean onCreate() {
        helper = new MyDbHelper(getContext());
        // The database is opened once here and reused by every operation for the provider's
        // lifetime.
        database = helper.getWritableDatabase();

        // With NO_MATCH as the root code, any unregistered URI matches as -1 and reaches the
        // fallback paths.
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(Constants.AUTHORITY, Constants.PATH_USER, CODE_USER);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        switch (matcher.match(uri)) {
            case CODE_USER:
                // groupBy and having are always null; selection, its arguments and the sort order
                // pass straight through.
                return database
                        .query(Constants.TABLE_USER, projection, selection, selectionArgs,
                                null, null, sortOrder);

        }


        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {

        switch (matcher.match(uri)) {
            case CODE_USER:
                // The new row id is not used, so callers never receive a URI for the inserted row.
                database.insert(Constants.TABLE_USER, null, values);
                return null;
        }

        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {

        switch (matcher.match(uri)) {
            case CODE_USER:
                // Returns the number of rows removed.
                return database.delete(Constants.TABLE_USER, selection, selectionArgs);

            default:
                return 0;
        }
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        switch (matcher.match(uri)) {
            case CODE_USER:
                // Returns the number of rows changed.
                return database.update(Constants.TABLE_USER, values, selection,
                        selectionArgs);

            default:
                return 0;
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
