/*
 * Carries a decoded bitmap, its inSampleSize and the image's full pixel size.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;
import android.graphics.Point;

public class ImageLoaderReturnObject {

    public Bitmap bitmap;
    public int inSampleSize;
    public Point realBitmapSize = new Point();
}
