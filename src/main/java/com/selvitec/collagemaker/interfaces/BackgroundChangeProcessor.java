/*
 * Callback interface whose single method passes a BackgroundItem to the implementing class.
 */
package com.selvitec.collagemaker.interfaces;

import com.selvitec.collagemaker.helpers.BackgroundItem;

public interface BackgroundChangeProcessor {

    void onBackgroundChange(BackgroundItem backgroundItem);
}
