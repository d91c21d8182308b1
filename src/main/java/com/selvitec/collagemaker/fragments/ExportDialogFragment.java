/*
 * Asks the user for an output size, a file format and a folder, then exports the current page, and
 * for sharing also opens a share chooser for the written file. Resolution labels come from
 * ResolutionExportManager and the page aspect ratio in Globals.mTempPageDefinitionForExport.
 * Spinner positions map straight back to that list and to the format index. The export button
 * shows a progress dialog and runs the export on a new thread through the hosting activity's
 * ExportDialogProcessor. The chosen folder is kept in Globals.mExportLocation and saved to
 * preferences, so it is kept for later exports.
 */
package com.selvitec.collagemaker.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvitec.collagemaker.CommonFunctions;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ResolutionExportManager;
import com.selvitec.collagemaker.helpers.ResolutionHelper;
import com.selvitec.collagemaker.interfaces.ExportDialogProcessor;
import com.selvitec.collagemaker.interfaces.FolderSelectedProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExportDialogFragment extends DialogFragment {
    /**
     * Supplies mListOfResolutionsForExport; the resolution spinner is filled in the same order, so
     * a spinner position is also an index into this list.
     */
    ResolutionExportManager mResolutionManager = new ResolutionExportManager();
    boolean mIsShare;
    Spinner mResolutionSpinner;
    Spinner mFileFormatSpinner;
    View mLayout;

    /**
     * The share flag goes into the arguments bundle, which the framework keeps when it recreates
     * the fragment; onCreateDialog reads it back from there.
     */
    public static DialogFragment newInstance(boolean aIsShare) {
        DialogFragment dialogFragment = new ExportDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShare", aIsShare);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mIsShare = getArguments().getBoolean("isShare");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mLayout = inflater.inflate(R.layout.export_dialog, null);
        // The same dialog serves both uses; the share flag changes only the title, the button
        // text, the progress title and whether a share chooser follows the export.
        builder.setTitle(!mIsShare ? Globals.getString(R.string.exportDialog_export) : Globals.getString(R.string.exportDialog_share)).setView(mLayout);
        if (mIsShare) {
            Button exportButton = (Button) mLayout.findViewById(R.id.exportButton);
            exportButton.setText(R.string.exportDialog_share);
        }

        final AlertDialog d = builder.create();

        // Resolution spinner.
        List<String> list = new ArrayList<String>();
        // Page height divided by width, used with each resolution to work out the width and height
        // shown in each label.
        float aspectRatio = Globals.mTempPageDefinitionForExport.mHeight / Globals.mTempPageDefinitionForExport.mWidth;
        for (ResolutionHelper resolution : mResolutionManager.mListOfResolutionsForExport) {
            list.add(ResolutionExportManager.getWidth(aspectRatio, resolution) + " x " + ResolutionExportManager.getHeight(aspectRatio, resolution));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        mResolutionSpinner = (Spinner) mLayout.findViewById(R.id.resolutionSpinner);
        mResolutionSpinner.setAdapter(dataAdapter);

        LinearLayout resolutionLayout = (LinearLayout) mLayout.findViewById(R.id.resolutionLayout);
        // Tapping anywhere in the row opens the spinner, not just the spinner itself.
        resolutionLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mResolutionSpinner.performClick();
            }
        });

        // File format spinner.
        list = new ArrayList<String>();
        // Order matters: position 0 is JPG and position 1 is PNG, and this position is what the
        // export call receives.
        list.add("JPG");
        list.add("PNG");
        dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        mFileFormatSpinner = (Spinner) mLayout.findViewById(R.id.fileFormatSpinner);
        mFileFormatSpinner.setAdapter(dataAdapter);

        LinearLayout fileFormatLayout = (LinearLayout) mLayout.findViewById(R.id.fileFormatLayout);
        fileFormatLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mFileFormatSpinner.performClick();
            }
        });

        // Export button.
        Button exportButton = (Button) mLayout.findViewById(R.id.exportButton);
        exportButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View aView) {
                final ProgressDialog progress = ProgressDialog.show(getActivity(), Globals.getString(!mIsShare ? R.string.exportDialog_title : R.string.exportDialog_shareTitle), Globals.getString(R.string.exportDialog_messsage), true);
                final Activity activity = getActivity();
                if (activity instanceof ExportDialogProcessor) {
                    Spinner resolutionSpinner = (Spinner) mLayout.findViewById(R.id.resolutionSpinner);
                    final int index = resolutionSpinner.getSelectedItemPosition();
                    // Valid because the spinner entries were built from this same list in the same
                    // order.
                    final ResolutionHelper resolutionHelper = mResolutionManager.mListOfResolutionsForExport.get(index);
                    // Recomputed at click time from the current page definition rather than
                    // reusing the value from when the dialog was built.
                    final float aspectRatio = Globals.mTempPageDefinitionForExport.mHeight / Globals.mTempPageDefinitionForExport.mWidth;

                    // The export runs off the UI thread so the indeterminate progress dialog stays
                    // on screen while the file is written.
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            int fileFormatIndex = mFileFormatSpinner.getSelectedItemPosition();
                            // Only the width is passed, because the height follows from the page
                            // aspect ratio. The call returns the full path of the written file, or
                            // null when it could not be written.
                            String fullPath = ((ExportDialogProcessor) activity).onExportDialogFinished(ResolutionExportManager.getWidth(aspectRatio, resolutionHelper), fileFormatIndex);
                            progress.dismiss();
                            dismiss();

                            // The chooser opens only for a share whose export produced a file; a
                            // null path ends the flow with both dialogs closed.
                            if (mIsShare && fullPath != null) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                Uri uri = Uri.fromFile(new File(fullPath));
                                // The MIME type comes from the file path, so it matches the format
                                // chosen in the format spinner.
                                String mimeType = CommonFunctions.getMimeType(fullPath);

                                sharingIntent.setType(mimeType);
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                activity.startActivity(Intent.createChooser(sharingIntent, Globals.mApplicationContext.getResources().getString(R.string.exportDialog_share)));
                            }
                            }
                        });

                    thread.start();
                }
            }
        });

        // Shows the folder currently stored in Globals.mExportLocation.
        setExportLocation();

        LinearLayout saveFolderLayout = (LinearLayout) mLayout.findViewById(R.id.selectFolderLinearLayout);
        saveFolderLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The folder picker opens at the root of external storage.
                DialogFragment selectFolderDialogFragment = SelectFolderDialogFragment.newInstance(Environment.getExternalStorageDirectory().getAbsolutePath());
                SelectFolderDialogFragment f = (SelectFolderDialogFragment)selectFolderDialogFragment;
                f.setOnFolderSelected(new FolderSelectedProcessor() {
                    public void onFolderSelected(String aFullPath) {
                        Globals.mExportLocation = aFullPath;
                        // The new folder is persisted right away and the label is refreshed, so
                        // the dialog shows the new location.
                        CommonFunctions.savePreferences(Globals.mApplicationContext);
                        setExportLocation();
                    }
                });

                selectFolderDialogFragment.show(getFragmentManager(), "select folder");
            }
        });

        return d;
    }

    /**
     * Needs mLayout, so it works only after onCreateDialog has inflated the layout.
     */
    public void setExportLocation() {
        TextView locationTextView = (TextView) mLayout.findViewById(R.id.exportLocationTextView);
        locationTextView.setText(Globals.mExportLocation);
    }

}
