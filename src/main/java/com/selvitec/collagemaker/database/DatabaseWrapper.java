/*
 * Reads and writes saved collages in the SavedCollage table through a single connection held in
 * mDatabase. reconnect opens the connection once, and each query method checks it first.
 * insertOrUpdateCollage stores a collage's XML, the current time and a JPEG thumbnail, and returns
 * the row id that later calls use. loadAllCollages lists the ids and thumbnails,
 * getCollageDefinitionXml fetches one collage's XML, and deleteCollageDefinition removes it.
 */
package com.selvitec.collagemaker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvitec.collagemaker.helpers.CollageItem;
import com.selvitec.collagemaker.helpers.Globals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Access layer for the SavedCollage table. Every method returns early (-1, null or nothing)
 * when no connection is open.
 */
public class DatabaseWrapper {
    /**
     * Null means no open connection; isDatabaseConnectionOK and every query method test this.
     */
    public SQLiteDatabase mDatabase = null;

    public DatabaseWrapper(Context aContext) {
        reconnect(aContext);
    }

    public boolean isDatabaseConnectionOK() {
        return mDatabase != null;
    }

    /**
     * Does nothing when a connection already exists; if opening throws, mDatabase is left null so
     * later calls return their early values instead of failing.
     */
    public void reconnect(Context aContext) {
        if (!isDatabaseConnectionOK()) {
            try {
                DatabaseCreator databaseCreator = new DatabaseCreator(aContext);
                mDatabase = databaseCreator.getWritableDatabase();
            } catch (Exception e) {
                mDatabase = null;
            }

        }
    }

    /**
     * Returns the id of the row written, or -1 when nothing was written.
     */
    public int insertOrUpdateCollage(String aXml, Bitmap aBitmap, int aId) {
        if (!isDatabaseConnectionOK()) return -1;

        // This query only checks whether a row with aId exists; an id that matches no row, -1 for
        // example, leads to an insert.
        Cursor cursor = mDatabase.rawQuery("select " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_ID + " from " + DatabaseCreator.TABLE_NAME_SAVED_COLLAGE + " where " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_ID + "=" + aId, null);
        if (cursor == null) return -1;
        boolean isInsert = (cursor.getCount() == 0); // Insert a new row if no row with this id exists yet, otherwise update it.
        cursor.close();

        byte[] b = null;
        if (aBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Stored as JPEG at quality 90; a null bitmap leaves the thumbnail column null.
            aBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            b = baos.toByteArray();
        }

        ContentValues val = new ContentValues();
        val.put(DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_XML, aXml);
        // Milliseconds since the epoch; loadAllCollages sorts on this column so the collage saved
        // most recently comes first.
        val.put(DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_LAST_MODIFIED_DATE, System.currentTimeMillis());
        val.put(DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_THUMBNAIL, b);

        if (isInsert) {
            // _ID is not put into the values, so SQLite assigns a new rowid, which may differ from
            // aId and is returned.
            aId = (int) mDatabase.insert(DatabaseCreator.TABLE_NAME_SAVED_COLLAGE, null, val);
        } else {
            mDatabase.update(DatabaseCreator.TABLE_NAME_SAVED_COLLAGE, val, "_ID=?", new String[] {Integer.toString(aId)});
        }

        // On update this is the caller's id unchanged; on insert it is the id SQLite assigned.
        return aId;
    }

    /**
     * Appends to the caller's list without clearing it, one CollageItem per row, newest first.
     */
    public void loadAllCollages(ArrayList<CollageItem> aItems) {
        if (!isDatabaseConnectionOK()) return;

        String query = "select * from " + DatabaseCreator.TABLE_NAME_SAVED_COLLAGE + " order by " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_LAST_MODIFIED_DATE + " desc";
        Cursor cursor = Globals.mDatabaseWrapper.mDatabase.rawQuery(query, null);
        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // body never runs and nothing is added.
        cursor.moveToFirst();

        int columnImageIndex = cursor.getColumnIndex(DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_THUMBNAIL);
        int columnIdIndex = cursor.getColumnIndex(DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_ID);
        while (!cursor.isAfterLast()) {
            byte[] imageByteArray = cursor.getBlob(columnImageIndex);
            Bitmap bitmap = null;
            if (imageByteArray != null) {
                // The item's bitmap stays null when the row has no stored thumbnail.
                bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, null);
            }
            int id = cursor.getInt(columnIdIndex);

            CollageItem item = new CollageItem();
            aItems.add(item);
            item.id = id;
            item.bitmap = bitmap;

            cursor.moveToNext();
        }

        cursor.close();
    }

    /**
     * Returns null when there is no connection, no cursor, or no row with this id.
     */
    public String getCollageDefinitionXml(int aDbId) {
        if (!isDatabaseConnectionOK()) return null;

        String xmlDefinition = null;
        Cursor cursor = Globals.mDatabaseWrapper.mDatabase.rawQuery("select " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_XML + " from " + DatabaseCreator.TABLE_NAME_SAVED_COLLAGE + " where " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_ID + " = " + aDbId, null);
        if (cursor == null) {
            return null;
        }

        cursor.moveToFirst();

        // After moveToFirst on an empty result the cursor is after the last row, so this reads the
        // XML only when the id matched.
        if (!cursor.isAfterLast()) {
            xmlDefinition = cursor.getString(0);
        }

        cursor.close();

        return xmlDefinition;
    }

    public void deleteCollageDefinition(int aId) {
        if (!isDatabaseConnectionOK()) return;

        // Deleting an id that matches no row changes nothing.
        mDatabase.execSQL("delete from " + DatabaseCreator.TABLE_NAME_SAVED_COLLAGE + " where " + DatabaseCreator.TABLE_SAVED_COLLAGE_COLUMN_ID + "=" + aId);
    }

}
