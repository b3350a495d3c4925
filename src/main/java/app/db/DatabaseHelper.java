/*
 * Opens the SQLite file Ninja4.db at version 1. On first open, onCreate makes six tables:
 * bookmarks and history (title, URL, time), three single-column domain lists, and grid entries
 * with a file name and ordinal.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
    private static final int VERSION = 1;

    public DatabaseHelper(Context context)
    {
        super(context, "Ninja4.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE BOOKMARKS ( TITLE text, URL text, TIME integer)");
        db.execSQL("CREATE TABLE HISTORY ( TITLE text, URL text, TIME integer)");
        db.execSQL("CREATE TABLE WHITELIST ( DOMAIN text)");
        db.execSQL("CREATE TABLE JAVASCRIPT ( DOMAIN text)");
        db.execSQL("CREATE TABLE COOKIE ( DOMAIN text)");
        db.execSQL("CREATE TABLE GRID ( TITLE text, URL text, FILENAME text, ORDINAL integer)");
    }

    /**
     * Empty, so raising VERSION keeps existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j)
    {
    }
}
