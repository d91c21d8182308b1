package com.selvitec.collagemaker.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.interfaces.FolderSelectedProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lets the user browse directories. OK passes the folder currently shown to the registered
 * callback, and Cancel passes nothing.
 */
public class SelectFolderDialogFragment extends DialogFragment {

    public class FolderAdapterItem {
        String folderName;
        String fullPath;
    }

    /**
     * Always puts ".." first and sorts the other names case-insensitively. getView and the up
     * arrow depend on ".." landing at index 0.
     */
    public static class ComparableByNameAscending implements Comparator<FolderAdapterItem> {
        @Override
        public int compare(FolderAdapterItem lhs, FolderAdapterItem rhs) {

            int result;

            if(lhs.folderName.equals("..")) {
                result = -1;

            } else if(rhs.folderName.equals("..")) {
                result = 1;

            } else {
                result = lhs.folderName.compareToIgnoreCase(rhs.folderName);
            }

            return result;
        }
    }

    public class FoldersAdapter extends ArrayAdapter {

        ArrayList<FolderAdapterItem> mFolderItems = new ArrayList<>();
        Context mContext;

        public FoldersAdapter(Context aContext) {
            super(aContext, R.layout.folder_adapter_item);

            mContext = aContext;
        }

        /**
         * Loads the folder stored in mCurrentFolder. A null value falls back to the external
         * storage root in processFolder.
         */
        public void init() {
            processFolder(mCurrentFolder);
        }

        /**
         * How many items are in the data set represented by this Adapter.
         *
         * @return Count of items.
         */
        @Override
        public int getCount() {
            return mFolderItems.size();
        }

        /**
         * Get a View that displays the data at the specified position in the data
         * set. You can either create a View manually or inflate it from an XML
         * layout file. When the View is inflated, the parent View (GridView,
         * ListView...) will apply layout parameters using the layout parameters
         * provided by this Adapter.
         *
         * @param aPosition    The position of the item within the adapter's data set of the
         *                     item whose view we want.
         * @param aConvertView The old view to reuse, if possible. Note: You should check
         *                     that this view is non-null and of an appropriate type before
         *                     using. If it is not possible to convert this view to display
         *                     the correct data, this method can create a new view.
         * @param aParent      The parent that this view will eventually be attached to
         * @return A View corresponding to the data at the specified position.
         */
        @Override
        public View getView(int aPosition, View aConvertView, ViewGroup aParent) {

            View rowView;

            if (aConvertView == null) {
                // The cast requires the adapter's context to be an Activity.
                rowView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.folder_adapter_item, null, true);

            } else {
                rowView = aConvertView;
            }

            FolderAdapterItem item = mFolderItems.get(aPosition);

            TextView folderName = (TextView)rowView.findViewById(R.id.folderNameTextView);
            if(folderName != null) {
                folderName.setText(item.folderName);
            }

            ImageView imageView = (ImageView)rowView.findViewById(R.id.imageView);
            // Only row 0, the ".." entry after sorting, shows the up arrow. Visibility is set in
            // both branches because recycled rows may carry the other state.
            if(aPosition != 0) {
                imageView.setVisibility(View.GONE);

            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View aView) {
                    // Always reads row 0, whatever row was tapped, so the arrow moves to the
                    // parent folder.
                    FolderAdapterItem item = mFoldersAdapter.mFolderItems.get(0);

                    processFolder(item.fullPath);
                }
            });

            return rowView;
        }
    }

    View mLayout;

    private FolderSelectedProcessor mFolderSelectedInterface = null;

    private FoldersAdapter mFoldersAdapter;
    /**
     * Changes on every navigation, and is the value OK reports.
     */
    private String mCurrentFolder;

    Context mContext;


    public static DialogFragment newInstance(String aStartFolderPath) {

        DialogFragment dialogFragment = new SelectFolderDialogFragment();
        Bundle args = new Bundle();

        args.putString("startFolderPath", aStartFolderPath);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remember that the fragment should be saved across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null start path is allowed, since processFolder then uses the external storage root.
        mCurrentFolder =  getArguments().getString("startFolderPath");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        mLayout = getActivity().getLayoutInflater().inflate(R.layout.select_folder_dialog, null);

        builder.setTitle(Globals.getString(R.string.selectFolderDialog_selectFolder))
               .setView(mLayout);

        AlertDialog dialog = builder.create();

        Button okButton = (Button)mLayout.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFolderSelectedInterface != null) {
                    mFolderSelectedInterface.onFolderSelected(mCurrentFolder);
                }

                dismiss();
            }
        });

        Button cancelButton = (Button)mLayout.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //Disable regular Dialog behavior
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ListView listView = (ListView)mLayout.findViewById(R.id.foldersListView);
        mFoldersAdapter = new FoldersAdapter(getActivity());
        // Must follow mLayout's inflation, because processFolder looks up views inside it.
        mFoldersAdapter.init();

        listView.setAdapter(mFoldersAdapter);

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int aPosition, long l) {
                FolderAdapterItem item = mFoldersAdapter.mFolderItems.get(aPosition);

                processFolder(item.fullPath);
            }
        });

        return dialog;
    }

    public void setOnFolderSelected(FolderSelectedProcessor aCallback) {
        mFolderSelectedInterface = aCallback;
    }

    /**
     * Replaces the list contents in place, re-sorts them, scrolls back to the top and shows the
     * full path as the heading.
     */
    public void processFolder(String aFullPath) {

        if(aFullPath == null) {
            aFullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        // Must be set before getFolders, which lists whatever mCurrentFolder names.
        mCurrentFolder = aFullPath;

        //Get folders
        getFolders(mFoldersAdapter.mFolderItems);

        Collections.sort(mFoldersAdapter.mFolderItems, new ComparableByNameAscending());

        mFoldersAdapter.notifyDataSetChanged();

        ListView listView = (ListView)mLayout.findViewById(R.id.foldersListView);
        listView.setSelectionAfterHeaderView();

        TextView textView = (TextView)mLayout.findViewById(R.id.folderNameTextView);
        textView.setText(aFullPath);
    }

    /**
     * Clears aItems, then adds ".." and every subdirectory of mCurrentFolder. Plain files are left
     * out.
     */
    public void getFolders(ArrayList<FolderAdapterItem> aItems) {

        aItems.clear();

        File currentFolder = new File(mCurrentFolder);

        FolderAdapterItem item = new FolderAdapterItem();
        item.folderName = "..";

        File parentFolder = currentFolder.getParentFile();
        // At the filesystem root there is no parent, so ".." points back at the same folder and
        // going up stays there.
        if(parentFolder == null) {
            item.fullPath = currentFolder.getAbsolutePath();

        } else {
            item.fullPath = currentFolder.getParentFile().getAbsolutePath();
        }

        aItems.add(item);

        File[] files = currentFolder.listFiles();
        // listFiles gives null for an unreadable path or a non-directory. The list then holds only
        // "..".
        if(files != null) {

            for(File f : files) {
                if (f.isDirectory()) {
                    item = new FolderAdapterItem();
                    item.folderName = f.getName();
                    item.fullPath = f.getAbsolutePath();

                    aItems.add(item);
                }
            }
        }
    }

}
