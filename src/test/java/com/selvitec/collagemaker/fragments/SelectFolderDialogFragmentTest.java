/*
 * Shows SelectFolderDialogFragment from a bare activity and checks how it orders folder entries
 * and moves upward. show idles the main looper so the dialog exists before
 * ShadowDialog.getLatestDialog is read. heading reads the folder name shown at the top of that
 * dialog, which each navigation test uses to tell which folder is current.
 */
package com.selvitec.collagemaker.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.selvitec.collagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class SelectFolderDialogFragmentTest
{
    private static SelectFolderDialogFragment show(String aFolder)
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory result is cast, so newInstance must return a SelectFolderDialogFragment.
        SelectFolderDialogFragment fragment = (SelectFolderDialogFragment) SelectFolderDialogFragment.newInstance(aFolder);
        fragment.show(activity.getFragmentManager(), "folders");
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private static String heading()
    {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.folderNameTextView)).getText().toString();
    }

    @Test
    public void parentEntryComesFirstThenNamesIgnoringCase()
    {
        SelectFolderDialogFragment fragment = show("/");
        ArrayList<SelectFolderDialogFragment.FolderAdapterItem> items = new ArrayList<SelectFolderDialogFragment.FolderAdapterItem>();
        for (String name : new String[] {"b", "..", "C", "a"})
        {
            // FolderAdapterItem is an inner class, so each item is created through the fragment
            // instance.
            SelectFolderDialogFragment.FolderAdapterItem item = fragment.new FolderAdapterItem();
            item.folderName = name;
            items.add(item);
        }
        // The comparator puts ".." first and orders the rest ignoring case, which gives "a", "b",
        // "C" rather than the code-point order "C", "a", "b".
        Collections.sort(items, new SelectFolderDialogFragment.ComparableByNameAscending());
        ArrayList<String> names = new ArrayList<String>();
        for (SelectFolderDialogFragment.FolderAdapterItem item : items)
        {
            names.add(item.folderName);
        }
        assertEquals(Arrays.asList("..", "a", "b", "C"), names);
    }

    @Test
    public void upFromTheRootStaysAtTheRoot()
    {
        show("/");
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.foldersListView);
        // Row 0 is the parent entry, and "/" has no parent, so clicking it leaves the heading at
        // "/".
        shadowOf(list).performItemClick(0);
        assertEquals("/", heading());
    }

    @Test
    public void unreadableFolderListsOnlyItsParent()
    {
        show("/no/such/folder");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.foldersListView);
        // A folder that cannot be listed yields only the parent row.
        assertEquals(1, list.getAdapter().getCount());
        // the up arrow of row 0 goes to the parent
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageView).performClick();
        // The parent of "/no/such/folder" is the path with its last segment removed.
        assertEquals("/no/such", heading());
    }
}
