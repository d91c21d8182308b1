/*
 * Asks whether to save before leaving and passes the answer to the hosting activity through
 * YesNoCancelProcessor: yes calls onYesClicked and no calls onNoClicked. If the activity does not
 * implement that interface, those two buttons only close the dialog. The neutral cancel button
 * dismisses the dialog and calls nothing on the activity, so the user stays where they were.
 */
package com.selvitec.collagemaker.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.interfaces.YesNoCancelProcessor;

public class SaveBeforeExitDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.saveBeforeExitDialog_title);
        builder.setPositiveButton(R.string.saveBeforeExitDialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Activity activity = getActivity();
                // The instanceof check means a host without the interface gets no call rather than
                // a ClassCastException.
                if (activity instanceof YesNoCancelProcessor) {
                    ((YesNoCancelProcessor) activity).onYesClicked();
                }
            }
        });

        builder.setNegativeButton(R.string.saveBeforeExitDialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Activity activity = getActivity();
                if (activity instanceof YesNoCancelProcessor) {
                    ((YesNoCancelProcessor) activity).onNoClicked();
                }
            }
        });

        builder.setNeutralButton(R.string.saveBeforeExitDialog_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses without notifying the activity, which is how cancel differs from yes
                // and no.
                dismiss();
            }
        });

        return builder.create();
    }
}
