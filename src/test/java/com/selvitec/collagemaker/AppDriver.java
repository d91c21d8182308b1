/*
 * Drives the app through Robolectric as a user would. startApp builds the launcher, tapLayout
 * clicks a grid entry and captures the editor intent, openEditor builds the editor from that
 * intent, and fillBox taps a box, answers the picture picker with a generated PNG and waits for
 * the load. Each step that may post work to the main thread ends with idle(), which advances the
 * paused main looper by one second of fake time so delayed posts run too.
 */
package com.selvitec.collagemaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvitec.collagemaker.helpers.ImageDefinition;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Drives the app as a user would: the launcher activity, taps, and the system picker's result.
 */
public class AppDriver
{
    public static void idle()
    {
        // This is one second of looper time, not wall time; tasks posted with delays up to that
        // length are run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static ActivityController<StartActivity> startApp()
    {
        // setup() runs create, start and resume, so the tabs and the first tab's grid exist before
        // idle() lets posted work finish.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * The innermost view whose tag equals aTag (the sticky grid's wrappers report their item's tag).
     */
    public static View findViewWithTag(View aRoot, Object aTag)
    {
        // Children are searched before the view itself, so the deepest match wins; with no match
        // anywhere the result is null.
        if (aRoot instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) aRoot;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View found = findViewWithTag(group.getChildAt(i), aTag);
                if (found != null)
                {
                    return found;
                }
            }
        }
        // aTag is the receiver of equals, so it must not be null; an int tag is boxed and compared
        // by value.
        return aTag.equals(aRoot.getTag()) ? aRoot : null;
    }

    /**
     * Taps the layout in the "new" tab and returns the intent the app started.
     */
    public static Intent tapLayout(Activity aStartActivity, int aLayoutId)
    {
        // The layout id is the tag the grid items carry.
        View item = findViewWithTag(aStartActivity.findViewById(R.id.gridview), aLayoutId);
        assertNotNull("layout " + aLayoutId + " on screen", item);
        item.performClick();
        // Under Robolectric the click only records the started intent; the editor itself is built
        // separately by openEditor.
        Intent intent = shadowOf(aStartActivity).getNextStartedActivity();
        assertEquals(EditCollageActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static EditCollageActivity openEditor(Intent aIntent)
    {
        EditCollageActivity activity = Robolectric.buildActivity(EditCollageActivity.class, aIntent).setup().get();
        idle();
        return activity;
    }

    public static EditCollageActivity newCollage(int aLayoutId)
    {
        return openEditor(tapLayout(startApp().get(), aLayoutId));
    }

    /**
     * Taps row aPosition of a list: the row's own clickable view, as the app's adapter binds it.
     */
    public static void tapItem(Activity aActivity, int aListId, int aPosition)
    {
        AdapterView<?> list = (AdapterView<?>) aActivity.findViewById(aListId);
        // The row is built anew from the adapter with no view to recycle, so it is not the row on
        // screen but one bound the same way.
        View row = list.getAdapter().getView(aPosition, null, list);
        View clickable = findClickable(row);
        assertNotNull("row " + aPosition + " is clickable", clickable);
        clickable.performClick();
        idle();
    }

    private static View findClickable(View aView)
    {
        // The view itself is checked before its children, so an outer clickable row wins over an
        // inner button.
        if (aView.hasOnClickListeners())
        {
            return aView;
        }
        if (aView instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) aView;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View found = findClickable(group.getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The rows of the popup shown last.
     */
    public static ViewGroup popupItems()
    {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The rows sit in the first child of the popup's content view.
        return (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
    }

    public static void tapPopupItem(View aAnchor, int aPosition)
    {
        aAnchor.performClick();
        popupItems().getChildAt(aPosition).performClick();
        idle();
    }

    public static void touch(View aView, int aAction, float aX, float aY)
    {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and no meta state is set; the event is recycled once
        // it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, aAction, aX, aY, 0);
        aView.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void tapBox(EditCollageActivity aActivity, ImageDefinition aBox)
    {
        // The coordinates are the box's centre in the collage view's own space, so both down and
        // up land on the same box.
        float x = aBox.mBoundingBox.centerX();
        float y = aBox.mBoundingBox.centerY();
        touch(aActivity.mCollageView, MotionEvent.ACTION_DOWN, x, y);
        touch(aActivity.mCollageView, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * A solid aWidth x aHeight PNG in a temp file.
     */
    public static Uri writePicture(int aWidth, int aHeight, int aColor) throws Exception
    {
        Bitmap bitmap = Bitmap.createBitmap(aWidth, aHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(aColor);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // The quality argument has no effect for lossless PNG, so the decoded pixels equal
            // aColor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Answers the picker that the editor started with aUri and waits for ImageLoader's broadcast.
     */
    public static void answerPicker(EditCollageActivity aActivity, Uri aUri, ImageDefinition aBox)
    {
        Intent pick = shadowOf(aActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picked Uri to the editor's onActivityResult as if the picker had returned
        // it.
        shadowOf(aActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(aUri));
        waitForBitmap(aBox);
    }

    public static void waitForBitmap(ImageDefinition aBox)
    {
        // The picture loads asynchronously, so the loop waits up to ten seconds of wall time and
        // advances the fake looper on each turn so the load's result can be delivered.
        long end = System.currentTimeMillis() + 10000;
        while (aBox.mBitmap == null && System.currentTimeMillis() < end)
        {
            idle();
        }
        assertNotNull("picture loaded", aBox.mBitmap);
    }

    /**
     * Taps the empty box and fills it with a solid picture.
     */
    public static ImageDefinition fillBox(EditCollageActivity aActivity, int aIndex, int aWidth, int aHeight, int aColor) throws Exception
    {
        ImageDefinition box = aActivity.mCollageView.mPageDefinition.mListOfImages.get(aIndex);
        // Asserts the box has no picture yet, so the tap below is expected to start the picker.
        assertTrue(box.mBitmapUri == null);
        tapBox(aActivity, box);
        answerPicker(aActivity, writePicture(aWidth, aHeight, aColor), box);
        return box;
    }
}
