package com.selvitec.collagemaker.helpers;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A box as a list of segments plus bounds cached in mBoundingBox, refreshed by
 * calculateBoundingBox or assign.
 */
public class GridBox {

    public ArrayList<LineSegment> mLineSegments; // The list of line segments.
    public RectF mBoundingBox;                   // The bounding box for this box.

    // ===== Public Functions ===== //

    /**
     * Constructor instantiates the line segment list and the RectF bounding box.
     */
    public GridBox() {
        mLineSegments = new ArrayList<>();
        mBoundingBox = new RectF();
    }

    /**
     * Add a single line segment. This is used to define the grid shape by all of the classes.
     *
     * @param aLineSegment
     *          The line segment to add to this grid box definition.
     */
    public void addLineSegment(LineSegment aLineSegment) {
        // Does not update mBoundingBox; call calculateBoundingBox after adding segments.
        mLineSegments.add(aLineSegment);
    }

    /**
     * Calculate the bounding box from the list of points that we store.
     */
    public void calculateBoundingBox() {
        // Bounds start at the first segment's first point and grow to take in every segment:
        // segments spanning (0.5, 0.5) to (1, 1) give (0.5, 0.5, 1, 1). With no segments the
        // result is all zeros.
        mBoundingBox.set(0, 0, 0, 0);
        if (mLineSegments.size() == 0) {
            return;
        }

        LineSegment first = mLineSegments.get(0);
        mBoundingBox.set(first.mPoint1.x, first.mPoint1.y, first.mPoint1.x, first.mPoint1.y);

        for (LineSegment lineSegment : mLineSegments) {
            addLineSegmentToBoundingBox(lineSegment);
        }
    }

    /**
     * The function which updates the bounds of the bounding box, given the addition
     * of the input aLineSegment.  If any portion of the line segment is beyond any of the existing
     * bounds, it increases the bounds appropriately.
     *
     * @param aLineSegment
     *          The line segment that we want to add to the bounds of the bounding box.
     */
    public void addLineSegmentToBoundingBox(LineSegment aLineSegment) {
        // Both endpoints are tested on each side because either may be the extreme; bounds never
        // shrink here.
        if (aLineSegment.mPoint1.x < mBoundingBox.left) {
            mBoundingBox.left = aLineSegment.mPoint1.x;
        }

        if (aLineSegment.mPoint2.x < mBoundingBox.left) {
            mBoundingBox.left = aLineSegment.mPoint2.x;
        }

        if (aLineSegment.mPoint1.x > mBoundingBox.right) {
            mBoundingBox.right = aLineSegment.mPoint1.x;
        }

        if (aLineSegment.mPoint2.x > mBoundingBox.right) {
            mBoundingBox.right = aLineSegment.mPoint2.x;
        }

        if (aLineSegment.mPoint1.y < mBoundingBox.top) {
            mBoundingBox.top = aLineSegment.mPoint1.y;
        }

        if (aLineSegment.mPoint2.y < mBoundingBox.top) {
            mBoundingBox.top = aLineSegment.mPoint2.y;
        }

        if (aLineSegment.mPoint1.y > mBoundingBox.bottom) {
            mBoundingBox.bottom = aLineSegment.mPoint1.y;
        }

        if (aLineSegment.mPoint2.y > mBoundingBox.bottom) {
            mBoundingBox.bottom = aLineSegment.mPoint2.y;
        }
    }

    /**
     * Copy all the data from one grid box to this one.
     */
    public void assign(GridBox aGridBox) {
        // Clear the existing grid
        mLineSegments.clear();

        // Add the line segments from aGridBox to this one.
        for (LineSegment lineSegment : aGridBox.mLineSegments) {
            // A new segment per entry, so this list never holds aGridBox's segment objects.
            LineSegment lineSegmentCopy = new LineSegment(lineSegment.mPoint1, lineSegment.mPoint2, lineSegment.mIsBorder);
            mLineSegments.add(lineSegmentCopy);
        }

        // Assign the bounding box as well.
        mBoundingBox.set(aGridBox.mBoundingBox);
    }
}
