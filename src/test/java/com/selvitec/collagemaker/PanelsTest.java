/*
 * Robolectric tests of the editor's main-button panels. Each test opens a fresh editor, taps a
 * main button by its 1-based action constant, and checks that the matching frame became
 * mOldVisibleView. It then works the panel's list, popup or seek bars and reads the outcome from
 * the page definition or from a bitmap exported at width 100.
 */
package com.selvitec.collagemaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.selvitec.collagemaker.adapters.MainButtonsAdapter;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 to 8: the layout, aspect ratio, borders and background panels of the main buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest
{
    private static void mainButton(EditCollageActivity aActivity, int aAction)
    {
        // Action constants are 1-based; list positions are 0-based.
        AppDriver.tapItem(aActivity, R.id.mainButtonsTwoWayView, aAction - 1);
    }

    @Test
    public void layoutPanelSwitchesTheGridKeepingPictures() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        ImageDefinition box = AppDriver.fillBox(activity, 1, 60, 60, Color.RED);
        // Clears the selection that fillBox left before the main buttons are used.
        activity.findViewById(R.id.topFrameLayout).performClick();

        mainButton(activity, MainButtonsAdapter.ACTION_LAYOUT);
        assertSame(activity.mLayoutFrame, activity.mOldVisibleView);
        // the two-image list starts with 2000
        AppDriver.tapItem(activity, R.id.layoutDesignsTwoWayView, 0);

        PageDefinition page = activity.mCollageView.mPageDefinition;
        assertEquals(2000, page.mCollageGrid.mId);
        assertEquals(box.mBitmapUri, page.mListOfImages.get(0).mBitmapUri);
        // The only picture, from box 1, is expected in box 0 of the new layout, with box 1 left
        // empty.
        assertNull(page.mListOfImages.get(1).mBitmapUri);
        // The moved picture is decoded again for its new box, so the test waits for it.
        AppDriver.waitForBitmap(page.mListOfImages.get(0));

        // the image-count button shows the icon of the layout's number of boxes
        ImageView count = (ImageView) activity.findViewById(R.id.selectNumImagesInLayoutImageView);
        assertEquals(R.drawable.layout_2, shadowOf(count.getDrawable()).getCreatedFromResId());
        // Popup row 3 switches the design list to one whose first design has four boxes.
        AppDriver.tapPopupItem(count, 3);
        AppDriver.tapItem(activity, R.id.layoutDesignsTwoWayView, 0);
        assertEquals(4, page.mCollageGrid.mListOfBoxes.size());
        assertEquals(R.drawable.layout_4, shadowOf(count.getDrawable()).getCreatedFromResId());
        // A fresh collage on layout 3000 shows the three-box icon from the start.
        count = (ImageView) AppDriver.newCollage(3000).findViewById(R.id.selectNumImagesInLayoutImageView);
        assertEquals(R.drawable.layout_3, shadowOf(count.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aspectRatioFollowsTheChosenRatioAndOrientation()
    {
        EditCollageActivity activity = AppDriver.newCollage(1000);
        mainButton(activity, MainButtonsAdapter.ACTION_ASPECT_RATIO);
        assertSame(activity.mAspectRatioFrame, activity.mOldVisibleView);
        assertEquals(9, ((AdapterView<?>) activity.findViewById(R.id.aspectRatioTwoWayView)).getAdapter().getCount());

        // 16:9 is the sixth ratio in the list
        AppDriver.tapItem(activity, R.id.aspectRatioTwoWayView, 5);
        RectF grid = activity.mCollageView.mPageDefinition.mCollageGrid.mBoundingBox;
        // The collage starts in portrait, so width over height is 9/16.
        assertEquals(9f / 16f, grid.width() / grid.height(), 0.001);

        activity.findViewById(R.id.orientationImageView).performClick();
        grid = activity.mCollageView.mPageDefinition.mCollageGrid.mBoundingBox;
        // The orientation button swaps the ratio to 16/9.
        assertEquals(16f / 9f, grid.width() / grid.height(), 0.001);
    }

    @Test
    public void borderSeekBarsSetSpacingBorderAndCorners()
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        mainButton(activity, MainButtonsAdapter.ACTION_BORDERS);
        assertSame(activity.mBorderFrame, activity.mOldVisibleView);

        ((SeekBar) activity.findViewById(R.id.inBetweenImagesBorderSeekBar)).setProgress(35);
        ((SeekBar) activity.findViewById(R.id.imageBorderSeekBar)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.roundedCornersSeekBar)).setProgress(20);

        PageDefinition page = activity.mCollageView.mPageDefinition;
        // Spacing is 35 / 10 = 3.5, border is 40 / 20 = 2.0, and the corner radius is taken as is,
        // 20.
        assertEquals(3.5f, page.mSpacingBetweenBoxes, 0.0001);
        assertEquals(2.0f, page.mBorder, 0.0001);
        assertEquals(20f, page.mCornerRadius, 0.0001);
    }

    @Test
    public void backgroundPanelAppliesAColourAndATiledPicture()
    {
        EditCollageActivity activity = AppDriver.newCollage(1000);
        mainButton(activity, MainButtonsAdapter.ACTION_BACKGROUND);
        assertSame(activity.mBackgroundFrame, activity.mOldVisibleView);
        PageDefinition page = activity.mCollageView.mPageDefinition;
        // An untouched background exports as white.
        assertEquals(Color.WHITE, page.getExportedBitmap(100).getPixel(5, 5));

        // colours, then the first swatch
        AppDriver.tapPopupItem(activity.findViewById(R.id.selectBackgroundTypeImageView), 1);
        AppDriver.tapItem(activity, R.id.backgroundsTwoWayView, 0);
        // The first swatch's colour is expected in the corner of the export.
        assertEquals(0xFFFFC6BC, page.getExportedBitmap(100).getPixel(5, 5));

        // lines, then its first picture
        AppDriver.tapPopupItem(activity.findViewById(R.id.selectBackgroundTypeImageView), 2);
        AppDriver.tapItem(activity, R.id.backgroundsTwoWayView, 0);
        // The first picture in the list has id 1000.
        assertEquals(1000, page.mBackgroundItem.id);
        Bitmap tile = CommonFunctions.getBitmapFromAsset(page.mBackgroundItem.assetsPath);
        assertNotNull(tile);
        int expected = tile.getPixel(0, 0);
        int actual = page.getExportedBitmap(100).getPixel(0, 0);
        // Each colour channel may differ by less than 10 between the tile and the export's corner
        // pixel.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 10);
        assertTrue(Math.abs(Color.green(expected) - Color.green(actual)) < 10);
        assertTrue(Math.abs(Color.blue(expected) - Color.blue(actual)) < 10);
        // Changing the background marks the collage as changed.
        assertTrue(Globals.mCollageChanged);
    }
}
