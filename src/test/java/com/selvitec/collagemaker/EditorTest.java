/*
 * Robolectric tests of the collage editor, driven through AppDriver: opening a layout, filling a
 * box from the picker, and the selected box's tool row. Each test starts a fresh launcher and
 * editor, then reads results straight from the collage view's page, its box list and each box's
 * matrix, using CommonFunctions to pull the scale and translation out of that matrix.
 */
package com.selvitec.collagemaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.selvitec.collagemaker.adapters.SelectedBoxButtonsAdapter;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 to 4: a new collage, a picture into a box, and the selected box's tools.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest
{
    @Test
    public void tapOnALayoutOpensTheEditorWithItsEmptyBoxes()
    {
        // Layout 2001 is expected to have two boxes.
        EditCollageActivity activity = AppDriver.newCollage(2001);

        PageDefinition page = activity.mCollageView.mPageDefinition;
        assertEquals(2001, page.mCollageGrid.mId);
        assertEquals(2, page.mListOfImages.size());
        for (ImageDefinition box : page.mListOfImages)
        {
            assertNull(box.mBitmapUri);
            assertNull(box.mBitmap);
        }
        // A positive page width shows the collage view was measured and laid out during setup().
        assertTrue(page.mWidth > 0);
    }

    @Test
    public void pickedPictureIsLoadedAndFittedIntoTheTappedBox() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);

        ImageDefinition box = AppDriver.fillBox(activity, 1, 120, 80, Color.RED);

        // mRealBitmapSize keeps the picked file's own pixel size.
        assertEquals(120, box.mRealBitmapSize.x);
        assertEquals(80, box.mRealBitmapSize.y);
        // Filling a box leaves it selected, which the tool tests rely on.
        assertSame(box, activity.mCollageView.mSelectedImage);
        // centre-crop: the picture covers its box
        float scale = CommonFunctions.getScale(box.mMatrix);
        // One pixel of slack absorbs rounding in the fitted scale.
        assertTrue(box.mBitmap.getHeight() * scale >= box.mBoundingBox.height() - 1);
        assertTrue(box.mBitmap.getWidth() * scale >= box.mBoundingBox.width() - 1);
    }

    @Test
    public void selectedBoxButtonsRotateFlipZoomAndMove() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        ImageDefinition box = AppDriver.fillBox(activity, 0, 100, 100, Color.BLUE);
        // There are thirteen tools; tap() turns each 1-based action constant into a row position.
        assertEquals(13, ((AdapterView<?>) activity.findViewById(R.id.selectedImageButtonsTwoWayView)).getAdapter().getCount());

        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_10_CW);
        assertEquals(10, box.mRotation, 0);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_10_CCW);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_10_CCW);
        // 10 - 10 - 10 = -10: a negative angle is not wrapped to 350 here.
        assertEquals(-10, box.mRotation, 0);

        tap(activity, SelectedBoxButtonsAdapter.ACTION_FLIP_HORIZONTALLY);
        assertTrue(box.mHorizontalFlip);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_10_CW);
        for (int i = 0; i < 4; i++)
        {
            tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_90_CW);
        }
        // -10 + 10 = 0, then four quarter turns make 360, which is expected to read back as 0.
        assertEquals(0, box.mRotation, 0);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_90_CW);
        // near 90 degrees the axes swap: a vertical flip toggles the horizontal flag
        tap(activity, SelectedBoxButtonsAdapter.ACTION_FLIP_VERTICALLY);
        // At 90 degrees the vertical flip cleared the horizontal flag that was set earlier,
        // leaving both flags false.
        assertFalse(box.mHorizontalFlip);
        assertFalse(box.mVerticalFlip);
        // 350 degrees is within 45 of 0: the image's own axis is the screen's again
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_10_CCW);
        for (int i = 0; i < 3; i++)
        {
            tap(activity, SelectedBoxButtonsAdapter.ACTION_ROTATE_90_CW);
        }
        // 90 - 10 = 80, plus three quarter turns, gives 350.
        assertEquals(350, box.mRotation, 0);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_FLIP_HORIZONTALLY);
        assertTrue(box.mHorizontalFlip);
        assertFalse(box.mVerticalFlip);

        float scale = CommonFunctions.getScale(box.mMatrix);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ZOOM_IN);
        // Zoom in multiplies the scale by 1.1 and zoom out by 0.9, so the pair leaves 1.1 x 0.9 =
        // 0.99 of the starting scale.
        assertEquals(scale * 1.1f, CommonFunctions.getScale(box.mMatrix), 0.001);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ZOOM_OUT);
        assertEquals(scale * 0.99f, CommonFunctions.getScale(box.mMatrix), 0.001);

        float x = CommonFunctions.getXTrans(box.mMatrix);
        float y = CommonFunctions.getYTrans(box.mMatrix);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_LEFT);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_UP);
        // Each arrow moves the picture ten pixels; left and up lower the translation.
        assertEquals(x - 10, CommonFunctions.getXTrans(box.mMatrix), 0.001);
        assertEquals(y - 10, CommonFunctions.getYTrans(box.mMatrix), 0.001);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_RIGHT);
        tap(activity, SelectedBoxButtonsAdapter.ACTION_DOWN);
        // Right and down undo those moves exactly.
        assertEquals(x, CommonFunctions.getXTrans(box.mMatrix), 0.001);
        assertEquals(y, CommonFunctions.getYTrans(box.mMatrix), 0.001);
    }

    @Test
    public void zoomWhileThePictureIsLoadingDoesNotCrash() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        ImageDefinition box = activity.mCollageView.mPageDefinition.mListOfImages.get(0);
        AppDriver.tapBox(activity, box);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AppDriver.writePicture(100, 100, Color.BLUE)));
        // There is no idle after the result, so the box is already selected while its bitmap is
        // still loading.
        assertSame(box, activity.mCollageView.mSelectedImage);
        assertNull(box.mBitmap);

        // Zooming while the bitmap is null must not throw; the load then completes normally.
        tap(activity, SelectedBoxButtonsAdapter.ACTION_ZOOM_IN);
        AppDriver.waitForBitmap(box);
    }

    @Test
    public void dragMovesThePictureSwapExchangesBoxesAndAFrameTapDeselects() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        ImageDefinition left = AppDriver.fillBox(activity, 0, 100, 100, Color.BLUE);
        ImageDefinition right = AppDriver.fillBox(activity, 1, 100, 100, Color.GREEN);
        // The second fill left the right box selected, so the left one is tapped to select it
        // again.
        AppDriver.tapBox(activity, left);
        assertSame(left, activity.mCollageView.mSelectedImage);

        float x = CommonFunctions.getXTrans(left.mMatrix);
        float cx = left.mBoundingBox.centerX();
        float cy = left.mBoundingBox.centerY();
        AppDriver.touch(activity.mCollageView, MotionEvent.ACTION_DOWN, cx, cy);
        AppDriver.touch(activity.mCollageView, MotionEvent.ACTION_MOVE, cx + 30, cy);
        AppDriver.touch(activity.mCollageView, MotionEvent.ACTION_MOVE, cx + 50, cy);
        AppDriver.touch(activity.mCollageView, MotionEvent.ACTION_UP, cx + 50, cy);
        // The moves go 30 and then 50 pixels right of the down point, yet only 20 is expected: the
        // distance from the first move to the second.
        assertEquals(x + 20, CommonFunctions.getXTrans(left.mMatrix), 0.001);

        Uri leftUri = left.mBitmapUri;
        // Swap is armed from the tool row and completed by tapping the other box.
        tap(activity, SelectedBoxButtonsAdapter.ACTION_SWAP);
        AppDriver.tapBox(activity, right);
        PageDefinition page = activity.mCollageView.mPageDefinition;
        // The box objects trade places in the list: right is now first, and the second slot holds
        // the left picture.
        assertSame(right, page.mListOfImages.get(0));
        assertEquals(leftUri, page.mListOfImages.get(1).mBitmapUri);

        // A click on the top frame layout clears the selection.
        activity.findViewById(R.id.topFrameLayout).performClick();
        assertNull(activity.mCollageView.mSelectedImage);
    }

    private static void tap(EditCollageActivity aActivity, int aAction)
    {
        // Action constants are 1-based; rows are 0-based.
        AppDriver.tapItem(aActivity, R.id.selectedImageButtonsTwoWayView, aAction - 1);
    }
}
