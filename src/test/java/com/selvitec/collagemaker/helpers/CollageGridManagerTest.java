/*
 * Walks every default grid box by box, treating each box's line segments as a polygon on a 100 by
 * 100 page. One pass over the segments checks that they chain and carry the right border flag. The
 * same pass sums shoelace terms for the area and tracks the minimum and maximum coordinates for
 * the bounds. The second test checks how many layouts exist for each box count.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The rules the file states for the default layouts: closed outlines, the page covered once,
 * border flags exactly on the frame, and each box's bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageGridManagerTest
{
    /**
     * A segment is on the frame only when it is vertical at x 0 or 100, or horizontal at y 0 or
     * 100; diagonal and inner segments are not.
     */
    private static boolean onFrame(LineSegment aSegment)
    {
        PointF a = aSegment.mPoint1;
        PointF b = aSegment.mPoint2;
        return (a.x == b.x && (a.x == 0 || a.x == 100)) || (a.y == b.y && (a.y == 0 || a.y == 100));
    }

    @Test
    public void everyLayoutIsClosedCoversThePageFlagsOnlyFrameEdgesAndBoundsItsBoxes()
    {
        for (CollageGrid grid : CollageGridManager.mListOfDefaultCollageGrids)
        {
            double area = 0;
            for (int b = 0; b < grid.mListOfBoxes.size(); b++)
            {
                String box = grid.mId + " box " + b;
                ArrayList<LineSegment> segments = grid.mListOfBoxes.get(b).mLineSegments;
                double boxArea = 0;
                float left = 100, top = 100, right = 0, bottom = 0;
                for (int i = 0; i < segments.size(); i++)
                {
                    LineSegment segment = segments.get(i);
                    // The modulo wraps the last segment back to the first, so the outline must be
                    // closed.
                    LineSegment next = segments.get((i + 1) % segments.size());
                    assertEquals(box + " segment " + i + " chains", next.mPoint1, segment.mPoint2);
                    assertEquals(box + " segment " + i + " border flag", onFrame(segment), segment.mIsBorder);
                    // Shoelace term, and half the absolute sum is the area whatever the winding.
                    // The box (0,0) (50,0) (50,100) (0,100) sums 0 + 5000 + 5000 + 0 = 10000,
                    // giving area 5000.
                    boxArea += segment.mPoint1.x * segment.mPoint2.y - segment.mPoint2.x * segment.mPoint1.y;
                    // The first point of each segment is enough for the bounds, because chaining
                    // makes every second point the next segment's first point.
                    left = Math.min(left, segment.mPoint1.x);
                    top = Math.min(top, segment.mPoint1.y);
                    right = Math.max(right, segment.mPoint1.x);
                    bottom = Math.max(bottom, segment.mPoint1.y);
                }
                assertEquals(box + " bounds", new RectF(left, top, right, bottom), grid.mListOfBoxes.get(b).mBoundingBox);
                area += Math.abs(boxArea) / 2;
            }
            // The boxes must tile the 100 by 100 page, so their areas add up to 10000 within 1.
            assertEquals(grid.mId + " covers the page", 10000, area, 1);
        }
    }

    @Test
    public void layoutCountsPerNumberOfBoxes()
    {
        // Index boxes - 1 holds the expected number of layouts with that many boxes, and the
        // entries add up to 58.
        int[] expected = {1, 12, 7, 11, 9, 5, 6, 4, 3};
        for (int boxes = 1; boxes <= 9; boxes++)
        {
            assertEquals(expected[boxes - 1], CollageGridManager.getNumLayoutForNumBoxes(boxes));
        }
        assertEquals(58, CollageGridManager.mListOfDefaultCollageGrids.size());
    }
}
