/*
 * Checks the thumbnail cache of BitmapProvider through a subclass that caps the cache at 20 and
 * counts calls to getNewBitmap. The cache evicts the least recently used entry: a hit refreshes an
 * entry, while a miss calls getNewBitmap and can push out the eldest. A null result is cached as
 * well.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BitmapProviderTest
{
    /**
     * Returns null for id 0 and a new 1 by 1 bitmap for any other id, counting every call so the
     * tests can tell cache hits from misses.
     */
    static class CountingProvider extends BitmapProvider
    {
        int mCalls;

        @Override
        public int getMaxNumBitmaps()
        {
            return 20;
        }

        @Override
        public Bitmap getNewBitmap(int aId, boolean aIsPortrait)
        {
            mCalls++;
            return aId == 0 ? null : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    @Test
    public void cachedNullIsReturnedWithoutRetrying()
    {
        CountingProvider provider = new CountingProvider();
        assertNull(provider.getThumbnailForId(0, true));
        assertNull(provider.getThumbnailForId(0, true));
        // One call for two lookups: the null from the first lookup is served from the cache.
        assertEquals(1, provider.mCalls);
    }

    @Test
    public void twentyFirstThumbnailEvictsTheEldest()
    {
        CountingProvider provider = new CountingProvider();
        Bitmap first = provider.getThumbnailForId(1, false);
        for (int id = 2; id <= 20; id++)
        {
            provider.getThumbnailForId(id, false);
        }
        // Looking up id 1 again is a hit and makes it the most recently used entry.
        assertSame(first, provider.getThumbnailForId(1, false));
        // 1 was just used, so 2 is now the eldest
        provider.getThumbnailForId(21, false);
        // 21 calls, one miss for each of ids 1 to 21. The 21st entry pushes the cache past 20 and
        // drops id 2.
        assertEquals(21, provider.mCalls);
        assertSame(first, provider.getThumbnailForId(1, false));
        assertNotNull(provider.getThumbnailForId(2, false));
        // Id 1 is still a hit, while id 2 misses and costs the 22nd call.
        assertEquals(22, provider.mCalls);
    }

    @Test
    public void layoutThumbnailsAreDrawnForKnownGridsOnly()
    {
        // The shared layouts provider draws a thumbnail for grid 2001 and gives null for an id
        // that has no grid.
        assertNotNull(Globals.mLayoutsBitmapProvider.getThumbnailForId(2001, false));
        assertNull(Globals.mLayoutsBitmapProvider.getThumbnailForId(12345, false));
    }
}
