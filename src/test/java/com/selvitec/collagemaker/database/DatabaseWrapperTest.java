/*
 * Runs one insert, update and delete cycle against the database wrapper in Globals, reading all
 * rows back with loadAllCollages after each step. An id of -1 inserts a row and returns its new
 * id, and passing that id back updates the same row. A lookup or delete of an id with no row
 * changes nothing.
 */
package com.selvitec.collagemaker.database;

import android.graphics.Bitmap;

import com.selvitec.collagemaker.helpers.CollageItem;
import com.selvitec.collagemaker.helpers.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseWrapperTest
{
    private static ArrayList<CollageItem> all()
    {
        ArrayList<CollageItem> items = new ArrayList<CollageItem>();
        Globals.mDatabaseWrapper.loadAllCollages(items);
        return items;
    }

    @Test
    public void unknownIdInsertsAndAKnownIdUpdates()
    {
        DatabaseWrapper database = Globals.mDatabaseWrapper;
        // The database file sits in the app's files directory under the name database.db.
        assertTrue(new File(Globals.mApplicationContext.getFilesDir(), "database.db").exists());

        int id = database.insertOrUpdateCollage("<first/>", null, -1);
        ArrayList<CollageItem> items = all();
        assertEquals(1, items.size());
        assertEquals(id, items.get(0).id);
        // A row saved with a null bitmap loads with a null bitmap.
        assertNull(items.get(0).bitmap);

        assertEquals(id, database.insertOrUpdateCollage("<second/>", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), id));
        items = all();
        assertEquals(1, items.size());
        assertEquals("<second/>", database.getCollageDefinitionXml(id));
        assertNotNull(items.get(0).bitmap);

        // Only one row exists, so id + 1 names no row: reading it gives null, and deleting it
        // leaves the count at one.
        assertNull(database.getCollageDefinitionXml(id + 1));
        database.deleteCollageDefinition(id + 1);
        assertEquals(1, all().size());
        database.deleteCollageDefinition(id);
        assertEquals(0, all().size());
    }
}
