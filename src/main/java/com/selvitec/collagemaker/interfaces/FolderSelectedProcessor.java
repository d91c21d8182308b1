/*
 * Callback interface that hands the implementer a folder given as a String.
 */
package com.selvitec.collagemaker.interfaces;

public interface FolderSelectedProcessor {

    void onFolderSelected(String folder);
}
