/*
 * Pairs an integer id with a bitmap; fields default to 0 and null.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;

public class CollageItem {
    public int id;
    public Bitmap bitmap;
}
