/*
 * Holds one background choice: an id, a type taken from the constants below, a color and an assets
 * path.
 */
package com.selvitec.collagemaker.helpers;

public class BackgroundItem {

    /**
     * The type codes run from 0 to 7 and are stored in type.
     */
    public static final int NO_BACKGROUND = 0;
    public static final int BCKG_COLOR = 1;
    public static final int BCKG_1 = 2;
    public static final int BCKG_LOVE = 3;
    public static final int BCKG_OTHER = 4;
    public static final int BCKG_DOTS = 5;
    public static final int BCKG_ABSTRACT = 6;
    public static final int BCKG_NATURE = 7;

    public int id;
    public int type;
    public int color;
    public String assetsPath;

    public BackgroundItem(int aId,
                          int aType,
                          int aColor,
                          String aAssetsPath) {
        id = aId;
        type = aType;
        color = aColor;
        assetsPath = aAssetsPath;
    }

    /**
     * Copies field by field, so a later change to a field of the copy leaves the original
     * unchanged.
     */
    public BackgroundItem getCopy() {
        return new BackgroundItem(id, type, color, assetsPath);
    }
}
