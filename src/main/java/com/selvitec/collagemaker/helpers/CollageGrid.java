package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.selvitec.collagemaker.CommonFunctions;
import com.selvitec.collagemaker.R;

import java.util.ArrayList;

/**
 * Boxes are polygons; mBoundingBox caches their combined bounds and only changes in
 * calculateBoundingBox, fullRecalculateBoundingBox or assign.
 */
public class CollageGrid {

    public int mId;                            // The collage grid Id.
    public static final int LINE_WIDTH = 2;    // This is the line thickness for the display (not export) bitmap.
    public ArrayList<GridBox> mListOfBoxes;    // A list of all of the boxes in the layout.
    public RectF mBoundingBox;                 // An abstract bounding box, representing all of the grid boxes combined.

    // ===== Public Functions ===== //

    /**
     * The constructor assigns the grid Id.
     */
    public CollageGrid(int aId) {
        mListOfBoxes = new ArrayList<>();
        mBoundingBox = new RectF();
        mId = aId;
    }

    /**
     * This is a helper function that simply converts from the points and borders into a list of line segments.
     *
     * @param aPoints
     *            An array of point defining the box.
     *
     * @param aIsBorder
     *            An array of boolean values defining whether each line is a border or a break.
     */
    public void addBox(PointF[] aPoints, boolean[] aIsBorder) {
        // A box needs at least three points and one border flag per point; other input is dropped
        // without error.
        if ((aPoints.length <= 2) || (aPoints.length != aIsBorder.length)) {
            return;
        }

        LineSegment[] lines = new LineSegment[aPoints.length];

        // Point i joins point i+1 and the last point joins back to point 0, so four points give
        // four segments closing the shape.
        for (int i = 0; i < aPoints.length; ++i) {
            PointF point1 = aPoints[i];
            PointF point2;
            if (i < aPoints.length - 1) {
                point2 = aPoints[i + 1];
            } else {
                point2 = aPoints[0];
            }

            lines[i] = new LineSegment(point1, point2, aIsBorder[i]);
        }

        // The grid's overall bounds stay stale until calculateBoundingBox runs.
        addBox(lines);
    }

    /**
     * This function simply wraps the aLines arrays of line segments into a box.  It performs
     * a final bounds check on the inputs, and it calculates the bounding box.
     *
     * @param aLines
     *            An array of LineSegment objects, representing the box.
     */
    public void addBox(LineSegment[] aLines) {
        if (aLines.length <= 0) {
            return;
        }

        // Create the new grid box.
        GridBox gridBox = new GridBox();

        // Add all of the line segments to the box.
        for (LineSegment lineSegment : aLines) {
            gridBox.addLineSegment(lineSegment);
        }

        // Calculate the bounding box for this box.
        gridBox.calculateBoundingBox();

        // Add the box to the list.
        mListOfBoxes.add(gridBox);
    }

    /**
     * Perform a full recalculation of the overall bounding box,
     * and each of the individual bounding boxes.
     */
    public void fullRecalculateBoundingBox() {
        // Full recalculation of each box
        for (GridBox gridBox : mListOfBoxes) {
            gridBox.calculateBoundingBox();
        }

        // Recalculate the total bounding box.
        calculateBoundingBox();
    }

    /**
     * Assumes the bounding boxes for the individual boxes within the mListOfBoxes list are accurate.
     * Simply recalculate the overall abstract bounding box for this layout using the individual boxes.
     */
    public void calculateBoundingBox() {
        // We need at least 1 box in order to calculate the bounding box.
        if (mListOfBoxes.size() <= 0) {
            // With no boxes, the previous bounds are kept rather than reset.
            return;
        }

        // Otherwise, initialize the total bounding box with the first entry.
        mBoundingBox.set(mListOfBoxes.get(0).mBoundingBox);

        // Union the total bounding box with each individual box.
        for (GridBox gridBox : mListOfBoxes) {
            // Seeding with the first box discards earlier bounds; the loop unions that box again,
            // which changes nothing.
            mBoundingBox.union(gridBox.mBoundingBox);
        }
    }

    /**
     * Returns a version of this collage grid as a square bitmap of the given width,
     * scaled by the width of the bounding box of the collage grid.
     */
    public Bitmap getLayoutBitmap(int aWidth) {

        int lineThickness = (int) CommonFunctions.getPixelsFromDip(LINE_WIDTH);

        Bitmap bitmap = Bitmap.createBitmap(aWidth, aWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // ==== Draw a border for the thumbnail ===== //

        // Set paint attributes as appropriate.
        paint.setStrokeWidth(lineThickness * 2);
        // The border stroke is doubled because a stroke is centred on the rectangle edge and its
        // outer half falls off the bitmap.
        paint.setStyle(Paint.Style.STROKE);
        // Globals.mApplicationContext must be set before this runs.
        paint.setColor(Globals.mApplicationContext.getResources().getColor(R.color.layout_thumbnail));

        // Draw a border around the full thumbnail.
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);


        // ==== Draw all of the grid lines in the layout ===== //

        // Set paint attributes.
        paint.setStrokeWidth(lineThickness);

        // Calculate the overall width of the bounding box.
        float boundingBoxWidth = (mBoundingBox.right - mBoundingBox.left);

        // Calculate the scale factor relative to the bounding box width; it is used for both axes.
        float scaleFactorHorizontal = bitmap.getWidth() / boundingBoxWidth;

        // Loop through each of the boxes in the list of boxes, and draw the lines using the scale factor.
        for (int i = 0; i < mListOfBoxes.size(); ++i) {
            // mBoundingBox must already hold a positive width. One scale, bitmap width over that
            // width, is used for x and y, and points are not shifted by the bounds' left or top.
            GridBox gridBox = mListOfBoxes.get(i);
            for (int j = 0; j < gridBox.mLineSegments.size(); ++j) {
                LineSegment lineSegment = gridBox.mLineSegments.get(j);
                // A width of 200 and bounds 1.0 wide give scale 200, so (0.5, 0.25) draws at (100,
                // 50); y beyond the width is clipped by the square.
                canvas.drawLine(lineSegment.mPoint1.x * scaleFactorHorizontal, lineSegment.mPoint1.y * scaleFactorHorizontal,
                                lineSegment.mPoint2.x * scaleFactorHorizontal, lineSegment.mPoint2.y * scaleFactorHorizontal, paint);
            }
        }

        return bitmap;
    }

    /**
     * Assign the grid from one layout to another.
     */
    public void assign(CollageGrid aGrid) {
        // Clear the existing list
        mListOfBoxes.clear();

        // Go through each box in the the input grid, and add it to the output grid.
        for (GridBox gridBox : aGrid.mListOfBoxes) {
            // Each box is a new GridBox filled by GridBox.assign, so this list never holds aGrid's
            // box objects.
            GridBox gridBoxNew = new GridBox();
            gridBoxNew.assign(gridBox);
            mListOfBoxes.add(gridBoxNew);
        }

        // Assign the Id.
        mId = aGrid.mId;

        // Assign the layout bounding box
        mBoundingBox.set(aGrid.mBoundingBox);
    }

    /**
     * Apply the aspect ratio to all the grid boxes within the collage grid, and recalculate their bounding boxes.
     */
    public void changeAspectRatio(float aspectRatio) {
        // Only x is scaled, so calls compound: 1.5 twice turns x = 1 into 2.25.
        for (GridBox gridBox : mListOfBoxes) {                 // Loop through each of the individual grid boxes.
            for (LineSegment lineSegment : gridBox.mLineSegments) {   // Loop through each of the individual line segments in each grid box.
                lineSegment.mPoint1.x *= aspectRatio;
                lineSegment.mPoint2.x *= aspectRatio;
            }

            // The grid's overall mBoundingBox is not recomputed here; call calculateBoundingBox
            // afterwards.
            gridBox.calculateBoundingBox();                    // Recalculate the bounding box of each grid box after we change the aspect ratio.
        }
    }
}
