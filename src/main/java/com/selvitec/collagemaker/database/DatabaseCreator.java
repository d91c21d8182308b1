/*
 * Creates the SQLite file that holds saved collages, with one table whose columns hold a collage's
 * XML definition, its last-modified time, and a thumbnail image. The column-name constants are
 * shared with DatabaseWrapper, which builds its queries from them.
 */
package com.selvitec.collagemaker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvitec.collagemaker.helpers.Globals;

public class DatabaseCreator extends SQLiteOpenHelper {

    /**
     * Passed to the superclass; onCreate runs only when the database file does not exist yet.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME_SAVED_COLLAGE = "SavedCollage";

    public static final String TABLE_SAVED_COLLAGE_COLUMN_ID = "_ID";
    public static final String TABLE_SAVED_COLLAGE_COLUMN_XML = "Xml";
    public static final String TABLE_SAVED_COLLAGE_COLUMN_LAST_MODIFIED_DATE = "LastModifiedDate";
    public static final String TABLE_SAVED_COLLAGE_COLUMN_THUMBNAIL = "Thumbnail";

    public DatabaseCreator(Context context) {
        // The file path comes from the global application context's files directory, not from the
        // context argument, and is named database.db there.
        super(context, Globals.mApplicationContext.getFilesDir() + "/database.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE " +
            TABLE_NAME_SAVED_COLLAGE + " (" +
                TABLE_SAVED_COLLAGE_COLUMN_ID + " INTEGER PRIMARY KEY," +
                TABLE_SAVED_COLLAGE_COLUMN_XML + " TEXT , " +
                TABLE_SAVED_COLLAGE_COLUMN_LAST_MODIFIED_DATE + " INTEGER , " +
                TABLE_SAVED_COLLAGE_COLUMN_THUMBNAIL + " BLOB" +
        ") ";

        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
