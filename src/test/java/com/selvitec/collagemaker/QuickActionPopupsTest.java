/*
 * Drives the editor's two quick-action popups through Robolectric and checks the state each choice
 * leaves behind. Each test opens a fresh editor on layout 2001 through AppDriver and clicks an
 * icon to open a popup. It then picks a row and reads either the list adapter that row fills or
 * the page definition held by mCollageView.
 */
package com.selvitec.collagemaker;

import android.widget.AdapterView;
import android.widget.TextView;

import com.selvitec.collagemaker.helpers.BackgroundItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The editor's two quick-action popups: images per layout, and the background group.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionPopupsTest
{
    @Test
    public void numberOfImagesPopupFillsTheLayoutsList()
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);

        activity.findViewById(R.id.selectNumImagesInLayoutImageView).performClick();
        // Nine rows, and row index 4 has the title "5", so the row positions are zero-based while
        // the counts they show are one-based.
        assertEquals(9, AppDriver.popupItems().getChildCount());
        assertEquals("5", ((TextView) AppDriver.popupItems().getChildAt(4).findViewById(R.id.tv_title)).getText().toString());
        AppDriver.popupItems().getChildAt(4).performClick();

        AdapterView<?> layouts = (AdapterView<?>) activity.findViewById(R.id.layoutDesignsTwoWayView);
        // After five images are chosen, the layouts list holds nine entries, the same count
        // CollageGridManagerTest expects for five boxes.
        assertEquals(9, layouts.getAdapter().getCount());
        AppDriver.tapItem(activity, R.id.layoutDesignsTwoWayView, 8);
        int id = activity.mCollageView.mPageDefinition.mCollageGrid.mId;
        // Tapping the last entry, index 8, must switch the page to a grid whose id lies in the
        // 5000 range this test expects for five-image layouts.
        assertTrue(id >= 5000 && id < 6000);
    }

    @Test
    public void backgroundPopupClearsOrPicksTheGroup()
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);

        activity.findViewById(R.id.selectBackgroundTypeImageView).performClick();
        // Eight rows. Row 0 clears the background, which leaves mBackgroundItem null, and index 7
        // is the last row.
        assertEquals(8, AppDriver.popupItems().getChildCount());
        AppDriver.popupItems().getChildAt(0).performClick();
        assertNull(activity.mCollageView.mPageDefinition.mBackgroundItem);

        // the last item is the nature group
        AppDriver.tapPopupItem(activity.findViewById(R.id.selectBackgroundTypeImageView), 7);
        AdapterView<?> backgrounds = (AdapterView<?>) activity.findViewById(R.id.backgroundsTwoWayView);
        // The nature group fills the backgrounds list with 25 entries, and tapping the first must
        // store an item of type BCKG_NATURE on the page.
        assertEquals(25, backgrounds.getAdapter().getCount());
        AppDriver.tapItem(activity, R.id.backgroundsTwoWayView, 0);
        assertEquals(BackgroundItem.BCKG_NATURE, activity.mCollageView.mPageDefinition.mBackgroundItem.type);
    }
}
