/*
 * Robolectric tests of the editor's Back handling. pressBack sends a key down and a key up.
 * askOnBack fills a box, which leaves that box selected, so the first Back only clears the
 * selection and the second opens the leave dialog. The tests then press each of the dialog's three
 * buttons in turn.
 */
package com.selvitec.collagemaker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import com.selvitec.collagemaker.helpers.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 15: Back clears a selection first, and asks before dropping unsaved changes.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveEditorTest
{
    static void pressBack(EditCollageActivity aActivity)
    {
        // Both halves of the key press are sent, as a real Back press produces.
        aActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        aActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
    }

    /**
     * An editor with a picture and no selection, and the dialog that Back then shows.
     */
    static AlertDialog askOnBack(EditCollageActivity aActivity) throws Exception
    {
        AppDriver.fillBox(aActivity, 0, 50, 50, Color.GRAY);
        Dialog before = ShadowDialog.getLatestDialog();
        pressBack(aActivity);
        // The first Back only deselects: the activity does not finish and no new dialog appears.
        assertNull(aActivity.mCollageView.mSelectedImage);
        assertFalse(aActivity.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());

        pressBack(aActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(aActivity.isFinishing());
        return dialog;
    }

    @Test
    public void backWithoutChangesLeaves()
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        pressBack(activity);
        // With no picture added, Back finishes at once without asking.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noLeavesWithoutSaving() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        askOnBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertTrue(activity.isFinishing());
        // The negative button leaves without writing a saved collage.
        assertEquals(0, SavedCollagesTest.savedCollages().size());
    }

    @Test
    public void yesSavesThenLeaves() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        askOnBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Saving completes asynchronously, so the test waits for it and then waits up to ten
        // seconds for the activity to finish.
        SavedCollagesTest.waitUntilSaved();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end)
        {
            AppDriver.idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(1, SavedCollagesTest.savedCollages().size());
    }

    @Test
    public void cancelStays() throws Exception
    {
        EditCollageActivity activity = AppDriver.newCollage(2001);
        AlertDialog dialog = askOnBack(activity);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The neutral button only closes the dialog; the collage stays marked as changed.
        assertTrue(Globals.mCollageChanged);
    }
}
