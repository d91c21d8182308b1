package com.selvitec.collagemaker.helpers;

import android.content.Context;

import com.selvitec.collagemaker.database.DatabaseWrapper;

/**
 * Process-wide static state; each field starts at its declared value when the class loads.
 */
public class Globals {

    // Indicate the bitmap file format that we're going to export when creating the collage.
    public static final int FILE_FORMAT_JPG = 0;
    public static final int FILE_FORMAT_PNG = 1;
    public static final String PREFS_NAME = "preferences";
    public static String PREFERENCES_THEME = "theme";
    public static String PREFERENCES_EXPORT_LOCATION = "exportLocation";

	public static String PREFERENCES_PRESERVE_DISTANCE_BETWEEN_IMAGES_ON_RESIZE = "preserveDistanceBetweenImagesOnResize";

    // Static string values for broadcast messages from different services within the application.
    public static String INTENT_FILTER_IMAGE_LOADED = "com.selvitec.collagemaker.imageLoaded";

    public static final int HORZ_SCROLL_ICON_SIZE_DIP = 40; // The size in density-independent pixels for the icons in the horizontal scroll views.

    // Globally accessible singleton bitmap providers.
    public static LayoutsBitmapProvider mLayoutsBitmapProvider = new LayoutsBitmapProvider();
    /**
     * Created when Globals first loads, which may be before mApplicationContext is set.
     */
    public static AspectRatioBitmapProvider mAspectRatioBitmapProvider = new AspectRatioBitmapProvider();
    public static BackgroundsManager mBackgroundsManager = new BackgroundsManager();
	public static boolean mCollageChanged = false; // An indicator that the collage has changed and requires a save event.
	public static String mExportLocation; // The path where the export will go.
    public static boolean mPreserveDistanceBetweenImages = false;

    /**
     * Theme ids start at 1, so 0 matches no theme.
     */
    public static final int THEME_BLUE = 1;
    public static final int THEME_RED = 2;
    public static final int THEME_GREEN = 3;
    public static final int THEME_VIOLET = 4;
    public static int mThemeId = THEME_RED; // Initialize to red!

    /**
     * Null until assigned; getString and CollageGrid.getLayoutBitmap dereference it, so it must be
     * set before either runs.
     */
    public static Context mApplicationContext; // This is a global reference to the context, allowing us to access the resources.

    // Wrapper for the collage database.
    public static DatabaseWrapper mDatabaseWrapper;

    // The current temporary exported page definition.
    public static PageDefinition mTempPageDefinitionForExport;

    public static String getString(int resourceId) {
        return mApplicationContext.getResources().getString(resourceId);
    }
}
