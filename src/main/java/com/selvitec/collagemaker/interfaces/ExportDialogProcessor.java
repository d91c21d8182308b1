/*
 * Callback taking a resolution id and a size, and returning a String to its caller.
 */
package com.selvitec.collagemaker.interfaces;

public interface ExportDialogProcessor {

    String onExportDialogFinished(int resolutionId, int size);
}
