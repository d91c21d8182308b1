/*
 * Checks with Robolectric that PageDefinition.getXml and parseXml carry a page through XML: its
 * grid, spacing, border, corner radius, aspect ratio, orientation, background and images. It also
 * pins down how parseXml treats sparse input, where a missing grid stops the parse and a missing
 * image list empties the page's images.
 */
package com.selvitec.collagemaker.helpers;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Robolectric runner supplies the Android classes, such as Uri and Matrix, that a plain JVM
 * test cannot use.
 */
@RunWith(RobolectricTestRunner.class)
public class PageDefinitionTest
{
    @Test
    public void xmlRoundTripRestoresThePage()
    {
        PageDefinition page = new PageDefinition();
        page.mCollageGrid = CollageGridManager.getGridCopyById(2001);
        page.mCollageGrid.fullRecalculateBoundingBox();
        page.mSpacingBetweenBoxes = 1.5f;
        page.mBorder = 2.0f;
        page.mCornerRadius = 12f;
        page.mAspectRatioId = 6;
        page.mIsPortrait = false;
        page.mBackgroundItem = Globals.mBackgroundsManager.getItemById(1000);
        ImageDefinition first = new ImageDefinition(Uri.parse("file:///pictures/a.png"), page);
        first.mRotation = 30f;
        first.mVerticalFlip = true;
        // Scaling then translating gives a matrix with both scale and translate terms set, so the
        // equality check covers more than one kind of component.
        first.mMatrix.postScale(2f, 2f);
        first.mMatrix.postTranslate(10f, 20f);
        page.mListOfImages.add(first);
        // A second image with a null uri sets up the empty-uri case asserted at the end.
        page.mListOfImages.add(new ImageDefinition(null, page));

        // A fresh page parses the string, so every asserted value must have travelled through the
        // XML and not through shared objects.
        PageDefinition restored = new PageDefinition();
        restored.parseXml(page.getXml());

        assertEquals(2001, restored.mCollageGrid.mId);
        assertEquals(1.5f, restored.mSpacingBetweenBoxes, 0);
        assertEquals(2.0f, restored.mBorder, 0);
        assertEquals(12f, restored.mCornerRadius, 0);
        assertEquals(6, restored.mAspectRatioId);
        assertFalse(restored.mIsPortrait);
        assertEquals(1000, restored.mBackgroundItem.id);
        assertEquals(2, restored.mListOfImages.size());
        ImageDefinition image = restored.mListOfImages.get(0);
        assertEquals(first.mBitmapUri, image.mBitmapUri);
        assertEquals(30f, image.mRotation, 0);
        assertTrue(image.mVerticalFlip);
        // The horizontal flip was never set, so it must come back false and not copy the vertical
        // flip.
        assertFalse(image.mHorizontalFlip);
        assertEquals(first.mMatrix, image.mMatrix);
        // an empty uri comes back as no picture
        assertNull(restored.mListOfImages.get(1).mBitmapUri);
    }

    @Test
    public void parsingStopsWithoutAGridOrImages()
    {
        PageDefinition page = new PageDefinition();
        page.parseXml("<collage><border>3.0</border></collage>");
        // With no gridId, parsing leaves the grid null and does not apply the border, which keeps
        // its default of 0.
        assertNull(page.mCollageGrid);
        assertEquals(0f, page.mBorder, 0);

        // This image must be gone after the next parse, because that XML lists no images.
        page.mListOfImages.add(new ImageDefinition(null, page));
        page.parseXml("<collage><gridId>1000</gridId><border>3.0</border><backgroundId>0</backgroundId></collage>");
        assertEquals(1000, page.mCollageGrid.mId);
        assertEquals(3.0f, page.mBorder, 0);
        // A backgroundId of 0 restores no background item.
        assertNull(page.mBackgroundItem);
        assertTrue(page.mListOfImages.isEmpty());
    }
}
