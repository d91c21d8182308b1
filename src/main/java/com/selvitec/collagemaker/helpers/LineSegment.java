/*
 * Holds a mutable segment between two points, plus a flag marking it as a border edge; both
 * constructors allocate their own PointF objects, and the second constructor and assign copy
 * coordinates rather than keeping the caller's points.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.PointF;

public class LineSegment {
    public LineSegment() {
        mPoint1 = new PointF();
        mPoint2 = new PointF();
    }

    public LineSegment(PointF aPoint1, PointF aPoint2, boolean aIsBorder) {
        mPoint1 = new PointF();
        mPoint2 = new PointF();
        mPoint1.set(aPoint1);
        mPoint2.set(aPoint2);
        mIsBorder = aIsBorder;
    }

    public void assign(LineSegment aSegment) {
        mPoint1.set(aSegment.mPoint1);
        mPoint2.set(aSegment.mPoint2);
        mIsBorder = aSegment.mIsBorder;
    }

    public PointF mPoint1;
    public PointF mPoint2;
    public boolean mIsBorder;
}
