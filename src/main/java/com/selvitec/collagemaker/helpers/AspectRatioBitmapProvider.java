/*
 * Draws the icon for an aspect-ratio choice, looked up by id. The icon shows the ratio's label and
 * shape, at the size used for horizontal-scroll icons.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;

import com.selvitec.collagemaker.CommonFunctions;
import com.selvitec.collagemaker.adapters.AspectRatioAdapter;

public class AspectRatioBitmapProvider extends BitmapProvider {
    @Override
    public int getMaxNumBitmaps() {
        return 20;
    }

    @Override
    public Bitmap getNewBitmap(int aId, boolean aIsPortrait) {
        float aspectRatio = AspectRatioAdapter.getAspectRatioById(aId);
        if(aIsPortrait) {
            // Portrait inverts the ratio, so 2.0 becomes 0.5, while the label text stays the same.
            aspectRatio = 1.0f / aspectRatio;
        }

        String text = AspectRatioAdapter.getAspectRatioTextById(aId);

        return CommonFunctions.getAspectRatioBitmapIcon(text,
                aspectRatio,
                (int) CommonFunctions.getPixelsFromDip( Globals.HORZ_SCROLL_ICON_SIZE_DIP ) );
    }
}
