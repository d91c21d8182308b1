/*
 * Checks without Robolectric that BackgroundsManager finds items by id and returns null for ids it
 * does not hold.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Color;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BackgroundsManagerTest
{
    @Test
    public void itemsAreFoundByIdAndUnknownIdsGiveNull()
    {
        BackgroundsManager manager = new BackgroundsManager();
        BackgroundItem white = manager.getItemById(BackgroundsManager.WHITE_BACKGROUND_ID);
        assertEquals(BackgroundItem.BCKG_COLOR, white.type);
        assertEquals(Color.WHITE, white.color);
        assertEquals("backgrounds/nature/nature25.jpg", manager.getItemById(6024).assetsPath);
        // Zero, a negative id and 7000 all fall outside the held ids and must give null rather
        // than throw.
        assertNull(manager.getItemById(0));
        assertNull(manager.getItemById(-1));
        assertNull(manager.getItemById(7000));
    }
}
