/*
 * Checks the static lookups of AspectRatioAdapter without Robolectric. Each ratio id must give its
 * "w:h" text and the float w divided by h, and an unknown id must fall back to the square ratio.
 */
package com.selvitec.collagemaker.adapters;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AspectRatioAdapterTest
{
    @Test
    public void idsGiveTheirRatioAndTextAndUnknownIdsTheSquare()
    {
        int[] ids = {AspectRatioAdapter.RATIO_1_1, AspectRatioAdapter.RATIO_3_2, AspectRatioAdapter.RATIO_4_3,
                AspectRatioAdapter.RATIO_5_3, AspectRatioAdapter.RATIO_7_5, AspectRatioAdapter.RATIO_16_9,
                AspectRatioAdapter.RATIO_21_9, AspectRatioAdapter.RATIO_25_10, AspectRatioAdapter.RATIO_3_1};
        String[] texts = {"1:1", "3:2", "4:3", "5:3", "7:5", "16:9", "21:9", "25:10", "3:1"};
        for (int i = 0; i < ids.length; i++)
        {
            String[] parts = texts[i].split(":");
            assertEquals(texts[i], AspectRatioAdapter.getAspectRatioTextById(ids[i]));
            // The expected ratio is computed from the text itself, so "16:9" must give 16 / 9 ≈
            // 1.7778 within 0.0001.
            assertEquals(texts[i], Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]), AspectRatioAdapter.getAspectRatioById(ids[i]), 0.0001);
        }
        // 42 is used as an id outside the known set.
        assertEquals(1.0f, AspectRatioAdapter.getAspectRatioById(42), 0);
        assertEquals("1:1", AspectRatioAdapter.getAspectRatioTextById(42));
    }
}
