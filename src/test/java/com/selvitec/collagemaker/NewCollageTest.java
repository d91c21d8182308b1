package com.selvitec.collagemaker;

import android.graphics.Color;

import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NewCollageTest
{
    @Test
    public void tapOnALayoutOpensTheEditorWithItsEmptyBoxes()
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);

        PageDefinition page = activity.mCollageView.mPageDefinition;
        assertEquals(2001, page.mCollageGrid.mId);
        assertEquals(2, page.mListOfImages.size());
        for (ImageDefinition box : page.mListOfImages)
        {
            assertNull(box.mBitmapUri);
            assertNull(box.mBitmap);
        }
    }

    @Test
    public void pickedPictureIsLoadedIntoTheTappedBox() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);

        ImageDefinition box = AppDriver.fillBox(activity, 1, 120, 80, Color.RED);

        assertEquals(120, box.mRealBitmapSize.x);
        assertEquals(80, box.mRealBitmapSize.y);
        assertEquals(box, activity.mCollageView.mSelectedImage);
    }
}
