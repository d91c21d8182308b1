/*
 * Robolectric tests of the export and share dialogs opened from the editor's menu. redCollage
 * builds a red collage with one picture in a fixed ratio, and openDialog clicks a menu item and
 * returns the newest dialog. export picks the smallest resolution and a format, clicks the button,
 * and waits for the media-scanner broadcast that carries the written file's path. The tests then
 * decode that file or, for share, inspect the chooser intent started afterwards.
 */
package com.selvitec.collagemaker;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvitec.collagemaker.adapters.MainButtonsAdapter;
import com.selvitec.collagemaker.helpers.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12 and 13: the export dialog, its folder browser, and share.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest
{
    /**
     * A red 4:3 portrait collage.
     */
    static EditCollageActivity redCollage() throws Exception
    {
        // Layout 1000's first box gets a 90x120 red picture.
        EditCollageActivity editor = AppDriver.newCollage(1000);
        AppDriver.fillBox(editor, 0, 90, 120, Color.RED);
        editor.findViewById(R.id.topFrameLayout).performClick();
        // Opens the aspect-ratio panel and picks its second ratio, which the resolution list below
        // shows as 3:4 (400 x 533).
        AppDriver.tapItem(editor, R.id.mainButtonsTwoWayView, MainButtonsAdapter.ACTION_ASPECT_RATIO - 1);
        AppDriver.tapItem(editor, R.id.aspectRatioTwoWayView, 1);
        return editor;
    }

    static AlertDialog openDialog(EditCollageActivity aEditor, int aMenuItemId)
    {
        shadowOf(aEditor).clickMenuItem(aMenuItemId);
        AppDriver.idle();
        // The newest dialog is the one the menu item just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the dialog's button and waits, without running the main looper, for the export thread
     * to hand the file to the media scanner.
     */
    static String export(AlertDialog aDialog, int aFileFormat) throws Exception
    {
        ((Spinner) aDialog.findViewById(R.id.resolutionSpinner)).setSelection(0);
        ((Spinner) aDialog.findViewById(R.id.fileFormatSpinner)).setSelection(aFileFormat);
        // Broadcasts already sent are counted so the first new one can be picked out by its index.
        int broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        aDialog.findViewById(R.id.exportButton).performClick();
        // The export thread gets up to 20 seconds of wall time.
        long end = System.currentTimeMillis() + 20000;
        // the main looper runs meanwhile, as the app's main thread does
        while (shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == broadcasts && System.currentTimeMillis() < end)
        {
            shadowOf(getMainLooper()).idle();
        }
        // The first broadcast after the click must be the scan request; its data Uri is the
        // written file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(broadcasts);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        return scan.getData().getPath();
    }

    @Test
    public void exportWritesTheCollageIntoTheChosenFolder() throws Exception
    {
        File root = Environment.getExternalStorageDirectory();
        // Creates two folders with mixed-case names for the browser to list.
        new File(root, "b").mkdirs();
        new File(root, "A").mkdirs();
        EditCollageActivity editor = redCollage();

        AlertDialog dialog = openDialog(editor, R.id.action_export);
        Spinner resolutions = (Spinner) dialog.findViewById(R.id.resolutionSpinner);
        // There are eleven sizes, with widths from 400 to 2048 and heights following 3:4: 400 x
        // 4/3 = 533.3 shows as 533, and 2048 x 4/3 = 2730.7 shows as 2731.
        assertEquals(11, resolutions.getAdapter().getCount());
        assertEquals("400 x 533", resolutions.getAdapter().getItem(0));
        assertEquals("2048 x 2731", resolutions.getAdapter().getItem(10));

        dialog.findViewById(R.id.selectFolderLinearLayout).performClick();
        AppDriver.idle();
        AlertDialog folders = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) folders.findViewById(R.id.foldersListView);
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.folderNameTextView)).getText().toString());
        }
        // The parent entry comes first, then the folders.
        assertEquals(Arrays.asList("..", "A", "b"), names);
        // Row 1 is "A"; clicking it moves the browser into that folder, whose full path the header
        // then shows.
        shadowOf(list).performItemClick(1);
        assertEquals(new File(root, "A").getAbsolutePath(), ((TextView) folders.findViewById(R.id.folderNameTextView)).getText().toString());
        folders.findViewById(R.id.okButton).performClick();
        AppDriver.idle();
        String folder = new File(root, "A").getAbsolutePath();
        // OK stores the folder in Globals, in the "preferences" file and in the export dialog's
        // label.
        assertEquals(folder, Globals.mExportLocation);
        assertEquals(folder, editor.getSharedPreferences("preferences", 0).getString(Globals.PREFERENCES_EXPORT_LOCATION, null));
        assertEquals(folder, ((TextView) dialog.findViewById(R.id.exportLocationTextView)).getText().toString());

        String png = export(dialog, Globals.FILE_FORMAT_PNG);
        AppDriver.idle();
        assertTrue(png, png.startsWith(folder + "/CollageMaker_") && png.endsWith(".PNG"));
        Bitmap bitmap = BitmapFactory.decodeFile(png);
        // Resolution row 0 gives 400 x 533, and the centre pixel is exactly red because PNG is
        // lossless.
        assertEquals(400, bitmap.getWidth());
        assertEquals(533, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(200, 266));

        String jpg = export(openDialog(editor, R.id.action_export), Globals.FILE_FORMAT_JPG);
        AppDriver.idle();
        assertTrue(jpg, jpg.endsWith(".JPG"));
        bitmap = BitmapFactory.decodeFile(jpg);
        assertEquals(400, bitmap.getWidth());
        // JPEG is lossy, so only a near-red value is required at the same pixel.
        assertTrue(Color.red(bitmap.getPixel(200, 266)) > 240 && Color.green(bitmap.getPixel(200, 266)) < 15);
    }

    @Test
    public void folderBrowserCancelChangesNothing() throws Exception
    {
        String before = Globals.mExportLocation;
        AlertDialog dialog = openDialog(AppDriver.newCollage(1000), R.id.action_export);
        dialog.findViewById(R.id.selectFolderLinearLayout).performClick();
        AppDriver.idle();
        AlertDialog folders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 is "..", so the browser moves up before Cancel is pressed.
        shadowOf((ListView) folders.findViewById(R.id.foldersListView)).performItemClick(0);
        folders.findViewById(R.id.cancelButton).performClick();
        AppDriver.idle();
        // Cancel keeps both the global location and the dialog's label as they were.
        assertEquals(before, Globals.mExportLocation);
        assertEquals(before, ((TextView) dialog.findViewById(R.id.exportLocationTextView)).getText().toString());
    }

    @Test
    public void shareWritesTheFileAndOffersItToOtherApps() throws Exception
    {
        EditCollageActivity editor = redCollage();
        AlertDialog dialog = openDialog(editor, R.id.action_share);
        // The same dialog serves share, with its button relabelled.
        assertEquals(editor.getString(R.string.exportDialog_share), ((TextView) dialog.findViewById(R.id.exportButton)).getText().toString());

        String path = export(dialog, Globals.FILE_FORMAT_PNG);
        long end = System.currentTimeMillis() + 10000;
        // The chooser is started after the broadcast, so the main looper keeps running until an
        // activity has been started or ten seconds pass.
        while (shadowOf(editor).peekNextStartedActivity() == null && System.currentTimeMillis() < end)
        {
            shadowOf(getMainLooper()).idle();
        }
        AppDriver.idle();

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent carries the exported file as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(BitmapFactory.decodeFile(path));
    }
}
