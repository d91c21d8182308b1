/*
 * Supplies layout thumbnail bitmaps and reports a maximum of 20: each grid is looked up by id and
 * drawn at the icon size converted from dip to pixels, and an unknown id yields null.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;

import com.selvitec.collagemaker.CommonFunctions;

public class LayoutsBitmapProvider extends BitmapProvider {

    @Override
    public int getMaxNumBitmaps() {
        return 20;
    }

    @Override
    public Bitmap getNewBitmap(int aId, boolean isPortrait) {
        CollageGrid grid = CollageGridManager.getGridById(aId);
        if (grid == null)
            return null;
        return grid.getLayoutBitmap((int) CommonFunctions.getPixelsFromDip(Globals.HORZ_SCROLL_ICON_SIZE_DIP));
    }
}
