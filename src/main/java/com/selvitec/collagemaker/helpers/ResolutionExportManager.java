/*
 * Offers a fixed list of export sizes, each a ResolutionHelper pairing an id constant with a pixel
 * size, built once in the constructor in ascending order. The static helpers turn a size and a
 * height-to-width ratio into an output width and height; for a positive ratio the size lands on
 * the shorter side.
 */
package com.selvitec.collagemaker.helpers;

import java.util.ArrayList;

public class ResolutionExportManager {
    public ArrayList<ResolutionHelper> mListOfResolutionsForExport = new ArrayList<>();

    public static final int ID_400 = 3;
    public static final int ID_500 = 4;
    public static final int ID_600 = 5;
    public static final int ID_720 = 6;
    public static final int ID_800 = 7;
    public static final int ID_1000 = 8;
    public static final int ID_1024 = 9;
    public static final int ID_1080 = 10;
    public static final int ID_1660 = 11;
    public static final int ID_1920 = 12;
    public static final int ID_2048 = 13;

    /**
     * A ratio above 1 keeps the size as the width; otherwise the width is the size divided by the
     * ratio, truncated, e.g. 1000 at 0.75 gives 1333.
     */
    public static int getWidth(float aAspectRatio, ResolutionHelper aResolutionHelper) {
        int result;
        if (aAspectRatio > 1)
            result = aResolutionHelper.mSize;
        else
            result = (int) (aResolutionHelper.mSize / aAspectRatio);
        return result;
    }

    /**
     * A ratio above 1 gives the rounded product, e.g. 1000 at 1.5 gives 1500; a ratio of 1 or
     * below keeps the size as the height.
     */
    public static int getHeight(float aAspectRatio, ResolutionHelper aResolutionHelper) {
        int result;
        if (aAspectRatio > 1)
            result = Math.round(aResolutionHelper.mSize * aAspectRatio);
        else
            result = aResolutionHelper.mSize;
        return result;
    }

    public ResolutionExportManager() {
        fillListOfResolutions();
    }

    private void fillListOfResolutions() {
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_400, 400));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_500, 500));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_600, 600));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_720, 720));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_800, 800));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_1000, 1000));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_1024, 1024));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_1080, 1080));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_1660, 1660));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_1920, 1920));
        mListOfResolutionsForExport.add(new ResolutionHelper(ID_2048, 2048));
    }
}
