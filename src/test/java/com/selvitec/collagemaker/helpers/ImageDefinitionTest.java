/*
 * Checks how ImageDefinition places its box and its picture on a one-box page built from grid
 * 1000. oneBoxPage recalculates the grid's bounding box, sets the border, attaches the image to
 * the page's first line segments and adds it to the page's image list. computePath then yields
 * mBoundingBox, and setInitialBitmapScaleAndOffset derives the crop from mRealBitmapSize. The
 * @Before method resets the shared preserve-distance flag, which one test turns on.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageDefinitionTest
{
    private static ImageDefinition oneBoxPage(float aBorder)
    {
        PageDefinition page = new PageDefinition();
        page.mCollageGrid = CollageGridManager.getGridCopyById(1000);
        page.mCollageGrid.fullRecalculateBoundingBox();
        page.mBorder = aBorder;
        ImageDefinition image = new ImageDefinition(null, page);
        image.setLineSegments(page.getLineSegmentsByIndex(0), true);
        page.mListOfImages.add(image);
        return image;
    }

    private static void assertRect(RectF aExpected, RectF aActual)
    {
        assertEquals(aExpected.left, aActual.left, 0.01);
        assertEquals(aExpected.top, aActual.top, 0.01);
        assertEquals(aExpected.right, aActual.right, 0.01);
        assertEquals(aExpected.bottom, aActual.bottom, 0.01);
    }

    @Before
    public void resetSetting()
    {
        Globals.mPreserveDistanceBetweenImages = false;
    }

    @Test
    public void borderInsetsTheBoxAndSpacingShiftsItsEdges()
    {
        ImageDefinition image = oneBoxPage(10);
        image.computePath(1, 0);
        // With border 10 at scale 1, the 0 to 100 box moves in by 10 on each side.
        assertRect(new RectF(10, 10, 90, 90), image.mBoundingBox);

        image.computePath(2, 2);
        // At scale 2 the page is 200 wide, and border and spacing both scale, so each side moves
        // in by (10 + 2) * 2 = 24, giving 24 to 176.
        assertRect(new RectF(24, 24, 176, 176), image.mBoundingBox);

        // frame edges get twice the spacing when the distance between images is preserved
        Globals.mPreserveDistanceBetweenImages = true;
        image.computePath(1, 2);
        // At scale 1 that is 10 + 2 * 2 = 14 per side.
        assertRect(new RectF(14, 14, 86, 86), image.mBoundingBox);
    }

    @Test
    public void pictureIsCentreCroppedIntoItsBox()
    {
        ImageDefinition image = oneBoxPage(0);
        image.computePath(1, 0);
        image.mBitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // The real size is set alongside the bitmap because the scale and offset are derived from
        // mRealBitmapSize, as the second case shows by changing only that field.
        image.mRealBitmapSize.set(400, 200);

        image.setInitialBitmapScaleAndOffset(image.mPageDefinition);
        // A 400 by 200 picture in the 100 by 100 box takes the larger of 100/400 and 100/200,
        // which is 0.5, becoming 200 by 100. The extra 100 of width is split, so x is offset by
        // -50.
        assertEquals(0.5f, image.mInitialScale, 0.0001);
        assertEquals(-50f, image.mInitialOffset.x, 0.0001);
        assertEquals(0f, image.mInitialOffset.y, 0.0001);

        image.mRealBitmapSize.set(100, 300);
        image.setInitialBitmapScaleAndOffset(image.mPageDefinition);
        // For 100 by 300 the width fits at scale 1 and the height overflows by 200, so y is offset
        // by -100.
        assertEquals(1f, image.mInitialScale, 0.0001);
        assertEquals(0f, image.mInitialOffset.x, 0.0001);
        assertEquals(-100f, image.mInitialOffset.y, 0.0001);
    }
}
