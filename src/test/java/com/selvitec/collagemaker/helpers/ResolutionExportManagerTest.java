/*
 * Checks that ResolutionExportManager makes the chosen resolution the shorter side of the export
 * and scales the other side by the aspect ratio, read as height over width.
 */
package com.selvitec.collagemaker.helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResolutionExportManagerTest
{
    @Test
    public void theSizeIsTheShorterSide()
    {
        ResolutionHelper size = new ResolutionHelper(ResolutionExportManager.ID_1080, 1080);
        // taller than wide
        assertEquals(1080, ResolutionExportManager.getWidth(1.5f, size));
        // 1080 times 1.5 gives a height of 1620.
        assertEquals(1620, ResolutionExportManager.getHeight(1.5f, size));
        // wider than tall
        assertEquals(1440, ResolutionExportManager.getWidth(0.75f, size));
        assertEquals(1080, ResolutionExportManager.getHeight(0.75f, size));
        // square
        assertEquals(1080, ResolutionExportManager.getWidth(1f, size));
        assertEquals(1080, ResolutionExportManager.getHeight(1f, size));
        assertEquals(11, new ResolutionExportManager().mListOfResolutionsForExport.size());
    }
}
