/*
 * Unit tests for CommonFunctions' picture decoding and export-name helpers, run on Robolectric so
 * Bitmap and MimeTypeMap work off a device.
 */
package com.selvitec.collagemaker;

import android.graphics.Color;
import android.webkit.MimeTypeMap;

import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageLoaderReturnObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonFunctionsTest
{
    @Test
    public void pictureIsSubsampledWhileItStillCoversTheBox() throws Exception
    {
        ImageLoaderReturnObject result = new ImageLoaderReturnObject();
        // For 400x300 into a 100x70 box, sample 4 gives 100x75, which still covers the box, while
        // sample 8 would give 50x37, so 4 is expected; realBitmapSize keeps the undecoded width.
        CommonFunctions.getBitmap(AppDriver.writePicture(400, 300, Color.BLUE), 100, 70, result);
        assertEquals(4, result.inSampleSize);
        assertEquals(100, result.bitmap.getWidth());
        assertEquals(75, result.bitmap.getHeight());
        assertEquals(400, result.realBitmapSize.x);

        result = new ImageLoaderReturnObject();
        // For a 300x100 box, sample 2 would cut the width to 200, below 300, so no subsampling is
        // expected.
        CommonFunctions.getBitmap(AppDriver.writePicture(400, 300, Color.BLUE), 300, 100, result);
        assertEquals(1, result.inSampleSize);

        result = new ImageLoaderReturnObject();
        // A null Uri yields no bitmap but still a zero size rather than a null size object.
        CommonFunctions.getBitmap(null, 100, 100, result);
        assertNull(result.bitmap);
        assertEquals(0, result.realBitmapSize.x);
    }

    @Test
    public void exportNamesAndExtensions()
    {
        Globals.mExportLocation = "/pictures";
        assertTrue(CommonFunctions.getExportFileName(Globals.FILE_FORMAT_JPG).matches("/pictures/CollageMaker_\\d+\\.JPG"));
        assertTrue(CommonFunctions.getExportFileName(Globals.FILE_FORMAT_PNG).matches("/pictures/CollageMaker_\\d+\\.PNG"));
        // Any format value other than JPG and PNG is expected to give a name with no extension.
        assertTrue(CommonFunctions.getExportFileName(2).matches("/pictures/CollageMaker_\\d+"));

        assertEquals("jpg", CommonFunctions.getExtension("a.b.jpg"));
        // The extension is the text after the last dot: empty for a trailing dot, and null when
        // there is no dot.
        assertEquals("", CommonFunctions.getExtension("name."));
        assertNull(CommonFunctions.getExtension("name"));

        // The shadow map starts without this pairing, so it is registered before the lookup.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        assertEquals("image/png", CommonFunctions.getMimeType("/pictures/CollageMaker_1.PNG"));
        // Null and empty input differ: null is expected to give "" and an empty path to give null.
        assertEquals("", CommonFunctions.getMimeType(null));
        assertNull(CommonFunctions.getMimeType(""));
        assertNull(CommonFunctions.getMimeType("/pictures/name"));
    }
}
