/*
 * Runs saving, reopening and deleting of collages end to end through the editor, the launcher's
 * saved tab and the database wrapper in Globals. savedCollages reads rows straight from the
 * database, so the assertions see what is stored rather than what an adapter shows. waitUntilSaved
 * polls Globals.mCollageChanged until the save has finished. openSavedTab switches the launcher to
 * its second tab and returns the grid of saved collages.
 */
package com.selvitec.collagemaker;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.selvitec.collagemaker.adapters.MainButtonsAdapter;
import com.selvitec.collagemaker.helpers.CollageItem;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9 to 11: save, open a saved collage, delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCollagesTest
{
    /**
     * Fills a new list from every stored row on each call, so each caller sees the current
     * database state.
     */
    static ArrayList<CollageItem> savedCollages()
    {
        ArrayList<CollageItem> items = new ArrayList<CollageItem>();
        Globals.mDatabaseWrapper.loadAllCollages(items);
        return items;
    }

    /**
     * Polls Globals.mCollageChanged every 20 ms for at most 10 seconds and then calls
     * AppDriver.idle. A timeout does not fail here; the later assertFalse on the flag catches it.
     */
    static void waitUntilSaved() throws InterruptedException
    {
        long end = System.currentTimeMillis() + 10000;
        while (Globals.mCollageChanged && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        AppDriver.idle();
    }

    /**
     * Tab index 1 is the saved-collages tab, whose label StartActivityTest checks. The grid is
     * looked up only after idling, once the tab switch has been processed.
     */
    static GridView openSavedTab(StartActivity aActivity)
    {
        ActionBar actionBar = aActivity.getActionBar();
        actionBar.selectTab(actionBar.getTabAt(1));
        AppDriver.idle();
        return (GridView) aActivity.findViewById(R.id.savedCollagesGridView);
    }

    @Test
    public void saveStoresTheCollageAndTheSavedTabReopensIt() throws Exception
    {
        EditCollageActivity editor = AppDriver.newCollage(2001);
        AppDriver.fillBox(editor, 0, 40, 40, Color.CYAN);
        shadowOf(editor).clickMenuItem(R.id.action_save_collage);
        waitUntilSaved();
        // a second save of the same collage updates its row
        ImageDefinition box = AppDriver.fillBox(editor, 1, 80, 60, Color.MAGENTA);
        editor.findViewById(R.id.topFrameLayout).performClick();
        // A click on the top frame followed by the item at position ACTION_BORDERS - 1 brings up
        // the spacing seek bar.
        AppDriver.tapItem(editor, R.id.mainButtonsTwoWayView, MainButtonsAdapter.ACTION_BORDERS - 1);
        ((SeekBar) editor.findViewById(R.id.inBetweenImagesBorderSeekBar)).setProgress(35);

        shadowOf(editor).clickMenuItem(R.id.action_save_collage);
        waitUntilSaved();

        assertFalse(Globals.mCollageChanged);
        assertEquals(editor.getString(R.string.message_collageSaved), ShadowToast.getTextOfLatestToast());
        ArrayList<CollageItem> items = savedCollages();
        // Two saves of one collage leave a single row, so the second save updated the row instead
        // of inserting a new one.
        assertEquals(1, items.size());
        PageDefinition saved = new PageDefinition();
        // The stored XML is parsed into a new PageDefinition so the grid id and the uri of box 1
        // can be checked without the editor.
        saved.parseXml(Globals.mDatabaseWrapper.getCollageDefinitionXml(items.get(0).id));
        assertEquals(2001, saved.mCollageGrid.mId);
        assertEquals(box.mBitmapUri, saved.mListOfImages.get(1).mBitmapUri);

        StartActivity start = AppDriver.startApp().get();
        GridView grid = openSavedTab(start);
        assertEquals(1, grid.getAdapter().getCount());
        // The saved row carries a thumbnail, which the grid cell shows as its icon.
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.iconImageView)).getDrawable());

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // A tap on the cell starts the editor with the row id in the collageDbId extra.
        assertEquals(items.get(0).id, intent.getExtras().getInt("collageDbId"));
        EditCollageActivity reopened = AppDriver.openEditor(intent);
        PageDefinition page = reopened.mCollageView.mPageDefinition;
        assertEquals(2001, page.mCollageGrid.mId);
        // Seek bar progress 35 comes back as mSpacingBetweenBoxes 3.5, so the spacing is stored as
        // the progress divided by ten.
        assertEquals(3.5f, page.mSpacingBetweenBoxes, 0.0001);
        assertEquals(box.mBitmapUri, page.mListOfImages.get(1).mBitmapUri);
        // The width is read only after waitForBitmap returns, and 80 is the width fillBox was
        // given for box 1.
        AppDriver.waitForBitmap(page.mListOfImages.get(1));
        assertEquals(80, page.mListOfImages.get(1).mRealBitmapSize.x);
    }

    @Test
    public void longPressDeleteRemovesTheCollage() throws Exception
    {
        // A default page is inserted directly with id -1 and no bitmap, which DatabaseWrapperTest
        // shows creates a new row.
        Globals.mDatabaseWrapper.insertOrUpdateCollage(new PageDefinition().getXml(), null, -1);
        StartActivity start = AppDriver.startApp().get();
        GridView grid = openSavedTab(start);
        assertEquals(1, grid.getAdapter().getCount());

        grid.getChildAt(0).performLongClick();
        // The long press opens a list dialog whose first item is the delete action.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.startActivity_savedCollageFragment_delete), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        AppDriver.idle();

        // After the delete, both the database and the grid adapter must be empty.
        assertEquals(0, savedCollages().size());
        assertEquals(0, ((GridView) start.findViewById(R.id.savedCollagesGridView)).getAdapter().getCount());
    }

    @Test
    public void savedTabWithoutCollagesIsEmpty()
    {
        // With no rows stored, the saved tab's adapter has no items.
        GridView grid = openSavedTab(AppDriver.startApp().get());
        assertEquals(0, grid.getAdapter().getCount());
    }
}
