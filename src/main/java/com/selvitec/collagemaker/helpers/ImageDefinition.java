/*
 * Holds one collage cell: the image URI, its decoded bitmap and sizes, the cell outline as line
 * segments, and the matrix that places the bitmap inside that outline. setLineSegments stores the
 * outline, and computePath then insets it by the page border and a border width into
 * mCalculatedLines and builds scaled paths and bounding boxes from both outlines.
 * setInitialBitmapScaleAndOffset and setBitmapScaleAndOffset read mOriginalNotScaledBoundingBox
 * and mRealBitmapSize, so computePath and a bitmap load must run first. prepareForSeekbarChange
 * and recalcAfterSeekbarChange are called as a pair around a change that moves mBoundingBox, and
 * the loading methods rescale mMatrix when the bitmap's sample size changes.
 */
package com.selvitec.collagemaker.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import com.selvitec.collagemaker.CommonFunctions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

public class ImageDefinition {

    /**
     * Inset outline, scaled by the factor given to computePath; mBoundingBox holds its bounds.
     */
    public Path mCalculatedPath;
    /**
     * Outline built from mOriginalLines without the inset, scaled the same way as mCalculatedPath.
     */
    public Path mOriginalScaledPath;
    /**
     * Outline as stored by setLineSegments; computePath works on a list copy of it.
     */
    public ArrayList<LineSegment> mOriginalLines = new ArrayList<LineSegment>();
    /**
     * Filled by calculateSegmentsByBorder with one segment per intersection corner, each joining
     * consecutive corners and closing back to the first, all with the border flag false.
     */
    public ArrayList<LineSegment> mCalculatedLines = new ArrayList<LineSegment>();

    /**
     * Bounds of mCalculatedPath after scaling; the seekbar methods treat it as the cell box, and
     * ImageLoader derives the requested decode size from it.
     */
    public RectF mBoundingBox = new RectF();
    /**
     * Bounds of the original outline before the computePath scale; the initial fit of the bitmap
     * is measured against this box.
     */
    public RectF mOriginalNotScaledBoundingBox = new RectF();

    public float tempOffsetLeft;
    public float tempOffsetTop;
    public float tempScale;

    /**
     * Pixel size read from the image header, independent of the sample size used for decoding.
     */
    public Point mRealBitmapSize = new Point(); // real bitmap size
    /**
     * Size of the decoded bitmap, reduced from the real size by the sample size.
     */
    public Point mLoadedBitmapSize = new Point(); // loaded bitmap size

    public float mRotation = 0.0f;

    public Bitmap mBitmap;
    public Uri mBitmapUri;
    public boolean mHorizontalFlip = false;
    public boolean mVerticalFlip = false;
    /**
     * inSampleSize of the last load: 2 from the no-argument overload, 1 from changeSizeOfBitmap.
     */
    public int mLoadedAtScaleDown = 1;
    UUID uuid;
    /**
     * Sample size that mMatrix was computed for; onImageLoaded rescales when a new load differs
     * from it, and treats 0 as unknown.
     */
    public float savedAtScaleDown;

    /**
     * Maps bitmap pixels into page coordinates; the methods here set only uniform scale and
     * translation on it.
     */
    public Matrix mMatrix = new Matrix();
    public Matrix mMatrixNoFlip = new Matrix();

    /**
     * Appended to by setInitialBitmapScaleAndOffset; postScale and postTranslate stack onto
     * whatever it already holds.
     */
    Matrix mOneToOneMatrix = new Matrix();
    /**
     * Scale that makes the full-size image cover the unscaled cell box, set by
     * setInitialBitmapScaleAndOffset.
     */
    public float mInitialScale = 1.0f;
    /**
     * Top-left position of the covering image in unscaled outline units; it lies left of or above
     * the box when the image overflows it.
     */
    public PointF mInitialOffset = new PointF();

    // state saved before a seekbar change
    public Matrix mSavedMatrix = new Matrix();
    /**
     * Bounds captured by prepareForSeekbarChange and compared against the new mBoundingBox
     * afterwards.
     */
    public RectF mSavedBoundingBox = new RectF();
    public PageDefinition mPageDefinition;

    /**
     * The random UUID identifies this definition apart from its URI, so two cells showing the same
     * image stay distinct; ImageLoader sends it back with the loaded bitmap.
     */
    public ImageDefinition(Uri aUri, PageDefinition aPageDefinition) {
        mPageDefinition = aPageDefinition;

        mBitmapUri = aUri;
        uuid = UUID.randomUUID();
    }

    /**
     * Default load decodes at half resolution per side.
     */
    public void loadImageDefinition() {
        loadImageDefinition(2);
    }

    public void loadImageDefinition(int aBoxWidth, int aBoxHeight) {

    }

    /**
     * Decodes in two passes: the first reads only the header for the real size, the second decodes
     * pixels with aScaleDown as inSampleSize. For a 4000x3000 image and aScaleDown 2,
     * mRealBitmapSize becomes 4000x3000 and the bitmap about 2000x1500. If the stream cannot be
     * opened, the exception is printed and the remaining fields keep their previous values; a null
     * URI changes nothing.
     */
    public void loadImageDefinition(int aScaleDown) {
        WindowManager wm = (WindowManager) Globals.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        if (mBitmapUri != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 1;
            // A bounds-only decode returns no bitmap and fills outWidth and outHeight.
            o.inJustDecodeBounds = true;

            InputStream input;
            try {
                input = Globals.mApplicationContext.getContentResolver().openInputStream(mBitmapUri);
                BitmapFactory.decodeStream(input, null, o);
                input.close();

                mRealBitmapSize.x = o.outWidth;
                mRealBitmapSize.y = o.outHeight;

                // mLoadedAtScaleDown is recorded before decoding, so it holds aScaleDown even if
                // the pixel decode fails.
                o.inSampleSize = aScaleDown;
                mLoadedAtScaleDown = aScaleDown;

                o.inJustDecodeBounds = false;

                // The header pass consumed the first stream, so a fresh one is opened for the
                // pixel decode.
                input = Globals.mApplicationContext.getContentResolver().openInputStream(mBitmapUri);
                mBitmap = BitmapFactory.decodeStream(input, null, o);

                // decodeStream returns null for undecodable data; the loaded size then keeps its
                // old value.
                if (mBitmap != null) {
                    mLoadedBitmapSize.set(mBitmap.getWidth(), mBitmap.getHeight());
                }

                input.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears aLinesTo, then fills it with new LineSegment objects built from each source segment's
     * two points and border flag.
     */
    public void copyLineSegments(ArrayList<LineSegment> aLinesFrom, ArrayList<LineSegment> aLinesTo, boolean aAddAdditionalLine) {
        aLinesTo.clear();
        for (LineSegment originalLineToCopy : aLinesFrom) {
            LineSegment newLine = new LineSegment(originalLineToCopy.mPoint1, originalLineToCopy.mPoint2, originalLineToCopy.mIsBorder);
            aLinesTo.add(newLine);
        }
    }

    public void setLineSegments(ArrayList<LineSegment> aLines) {
        setLineSegments(aLines, false);
    }

    /**
     * Replaces the contents of mOriginalLines with copies of aLines.
     */
    public void setLineSegments(ArrayList<LineSegment> aLines, boolean aAddAdditionalLine) {
        copyLineSegments(aLines, mOriginalLines, aAddAdditionalLine);
    }

    /**
     * Runs calculateSegmentsByBorder on a copy of mOriginalLines, which refills mCalculatedLines,
     * then turns both outlines into closed paths scaled by aScale. mOriginalNotScaledBoundingBox
     * is taken before the scale and mBoundingBox after it: for an outline spanning 0 to 100 with
     * aScale 3, the unscaled box spans 0 to 100 while the original path ends up spanning 0 to 300.
     */
    public void computePath(float aScale, float aBorderWidth) {

        ArrayList<LineSegment> tempLines = new ArrayList<LineSegment>();
        copyLineSegments(mOriginalLines, tempLines, false);

        calculateSegmentsByBorder(tempLines, aBorderWidth);

        // A uniform scale about the origin, applied to both paths.
        Matrix matrix = new Matrix();
        matrix.postScale(aScale, aScale);

        // create final paths
        mOriginalScaledPath = new Path();
        setPath(mOriginalLines, mOriginalScaledPath);
        // Bounds are captured before the transform so they stay in unscaled outline units.
        mOriginalScaledPath.computeBounds(mOriginalNotScaledBoundingBox, true);
        mOriginalScaledPath.transform(matrix);

        mCalculatedPath = new Path();
        setPath(mCalculatedLines, mCalculatedPath);
        mCalculatedPath.transform(matrix);

        mCalculatedPath.computeBounds(mBoundingBox, true);

    }

    /**
     * The first segment adds both endpoints and later ones only their end point, so segments must
     * chain end to start; close() adds the final edge back to the start.
     */
    public void setPath(ArrayList<LineSegment> aLines, Path aPath) {

        int counter = 0;
        for (LineSegment ls : aLines) {
            if (counter == 0) {
                aPath.moveTo(ls.mPoint1.x, ls.mPoint1.y);
                aPath.lineTo(ls.mPoint2.x, ls.mPoint2.y);
            } else {
                aPath.lineTo(ls.mPoint2.x, ls.mPoint2.y);
            }
            counter++;
        }
        aPath.close();
    }

    /**
     * First maps every point into the area inside mPageDefinition.mBorder on each side of the grid
     * box, then offsets each segment perpendicular by aBorderWidth and intersects neighbouring
     * offset lines to get the new corners. The points of the given list are overwritten. With
     * fewer than three segments the mapping still happens, but mCalculatedLines keeps its previous
     * contents.
     */
    public void calculateSegmentsByBorder(ArrayList<LineSegment> aOriginalLines, float aBorderWidth) {

        // so basically our path are coordinates between 0 and 1
        // but we need to take into account our border, so basically
        // for example our border is 10% of the whole image, so 0.1
        // we can then go ahead and reduce each coordinate by 0.1, so shift it over to
        // the right and move up so at least we have some border
        float width = mPageDefinition.mCollageGrid.mBoundingBox.right - mPageDefinition.mCollageGrid.mBoundingBox.left;
        // Example: a grid box 1000 wide with mBorder 20 gives 960 / 1000 = 0.96, so x = 0 maps to
        // 20 and x = 1000 maps to 980, leaving mBorder on both sides.
        float scaleForBorderX = (width - 2 * mPageDefinition.mBorder) / width;

        float height = mPageDefinition.mCollageGrid.mBoundingBox.bottom - mPageDefinition.mCollageGrid.mBoundingBox.top;
        float scaleForBorderY = (height - 2 * mPageDefinition.mBorder) / height;

        for (LineSegment ls : aOriginalLines) {
            ls.mPoint1.x = (ls.mPoint1.x * scaleForBorderX) + mPageDefinition.mBorder;
            ls.mPoint1.y = (ls.mPoint1.y * scaleForBorderY) + mPageDefinition.mBorder;

            ls.mPoint2.x = (ls.mPoint2.x * scaleForBorderX) + mPageDefinition.mBorder;
            ls.mPoint2.y = (ls.mPoint2.y * scaleForBorderY) + mPageDefinition.mBorder;

        }

        if (aOriginalLines.size() > 2) // this wont work for less than 3 line segments
        {

            // so we have all the line segments and we need to create parallel lines
            ArrayList<LineSegment> parallelLineSegments = new ArrayList<LineSegment>();
            // The offset side comes from the perpendicular in getParallelPoints, so it depends on
            // each segment's direction, and the outline's winding decides whether the result
            // shrinks or grows.
            for (LineSegment ls : aOriginalLines) {
                PointF p1 = new PointF();
                PointF p2 = new PointF();

                // border segments get a double offset when the distance between images is preserved
                if (ls.mIsBorder && Globals.mPreserveDistanceBetweenImages) {
                    getParallelPoints(ls.mPoint1, ls.mPoint2, p1, p2, aBorderWidth * 2);
                } else {
                    getParallelPoints(ls.mPoint1, ls.mPoint2, p1, p2, aBorderWidth);
                }

                LineSegment parallelLineSegment = new LineSegment(p1, p2, ls.mIsBorder);
                parallelLineSegments.add(parallelLineSegment);
            }

            // now when we move the lines out, we have to intersect the lines and change the x,y
            // coordinate points of first and last elements in the line segment
            ArrayList<PointF> points = new ArrayList<PointF>();

            // Corner i is where offset line i meets offset line i + 1, with the last line wrapping
            // onto the first, so n segments give n corners and corner i sits at the end of segment
            // i.
            for (int i = 0; i < parallelLineSegments.size(); i++) {
                LineSegment l1;
                LineSegment l2;

                if (i != parallelLineSegments.size() - 1) {
                    l1 = parallelLineSegments.get(i);
                    l2 = parallelLineSegments.get(i + 1);
                } else // this is the last one just intersect the last one with the first one
                {
                    l1 = parallelLineSegments.get(i);
                    l2 = parallelLineSegments.get(0);
                }

                PointF point = getNewPointFromLineSegments(l1, l2);

                if (point != null) {
                    points.add(point);
                }

            }

            // now we move the line segments
            // basically we create new line segments
            mCalculatedLines.clear();

            // Connects corner i to corner i + 1 and the last corner back to the first, forming a
            // closed ring.
            for (int i = 0; i < points.size(); i++) {
                PointF p1;
                PointF p2;

                if (i != points.size() - 1) {
                    p1 = points.get(i);
                    p2 = points.get(i + 1);
                } else // this is the last one, connect it with the first one
                {
                    p1 = points.get(i);
                    p2 = points.get(0);
                }

                LineSegment ls = new LineSegment(p1, p2, false);
                mCalculatedLines.add(ls);
            }

        }

    }

    /**
     * Intersects the infinite lines through A-B and C-D with the determinant formula, so the point
     * may lie beyond either segment's ends. Example: A(0,0), B(2,0), C(1,-1), D(1,1) give divisor
     * 4 and the point (1,0). Parallel lines make the divisor 0, so in float arithmetic the
     * coordinates come out infinite or NaN.
     */
    public PointF getNewPointFromLineSegments(LineSegment aSegment1, LineSegment aSegment2) {
        PointF A = new PointF(aSegment1.mPoint1.x, aSegment1.mPoint1.y);
        PointF B = new PointF(aSegment1.mPoint2.x, aSegment1.mPoint2.y);
        PointF C = new PointF(aSegment2.mPoint1.x, aSegment2.mPoint1.y);
        PointF D = new PointF(aSegment2.mPoint2.x, aSegment2.mPoint2.y);

        PointF p = new PointF();

        float divisor = (A.x - B.x) * (C.y - D.y) - (A.y - B.y) * (C.x - D.x);

        p.x = ((A.x * B.y - A.y * B.x) * (C.x - D.x) - (A.x - B.x) * (C.x * D.y - C.y * D.x)) / divisor;
        p.y = ((A.x * B.y - A.y * B.x) * (C.y - D.y) - (A.y - B.y) * (C.x * D.y - C.y * D.x)) / divisor;

        return p;
    }

    /**
     * Parallel Points
     * <p/>
     * Get the two points offset from aPoint1 and aPoint2.
     * Distance of offset is aBorderWidth. Place them into aParallelPoint1 and aParallelPoint2.
     */
    public void getParallelPoints(PointF aPoint1, PointF aPoint2, PointF aParallelPoint1, PointF aParallelPoint2, float aBorderWidth) {

        // The offset vector is (dy, -dx) / L times aBorderWidth, perpendicular to the segment:
        // from (0,0) to (10,0) with width 2, both points move to y = -2. A zero-length segment
        // makes L zero and the coordinates NaN.
        double L = Math.sqrt((aPoint1.x - aPoint2.x) * (aPoint1.x - aPoint2.x) + (aPoint1.y - aPoint2.y) * (aPoint1.y - aPoint2.y));

        aParallelPoint1.x = (float) (aPoint1.x + (aPoint2.y - aPoint1.y) * aBorderWidth / L);
        aParallelPoint2.x = (float) (aPoint2.x + (aPoint2.y - aPoint1.y) * aBorderWidth / L);
        aParallelPoint1.y = (float) (aPoint1.y + (aPoint1.x - aPoint2.x) * aBorderWidth / L);
        aParallelPoint2.y = (float) (aPoint2.y + (aPoint1.x - aPoint2.x) * aBorderWidth / L);

    }

    /**
     * Rebuilds mMatrix from mInitialScale and mInitialOffset for the current page scale.
     * mInitialScale was measured against the full image size, so on the fitted axis it is
     * multiplied by the ratio of real to decoded size: initial scale 0.1, page scale 2, real
     * height 3000 and decoded height 1500 give 0.1 * 2 * 2 = 0.4. Without a bitmap the matrix is
     * just a translation by the unscaled initial offset.
     */
    public void setBitmapScaleAndOffset(PageDefinition aPageDefinition) {
        mMatrix.reset();

        float scale = 1.0f;
        float divider = 1.0f;

        if (mBitmap != null) {
            float boxRatio = (mOriginalNotScaledBoundingBox.right - mOriginalNotScaledBoundingBox.left) / (mOriginalNotScaledBoundingBox.bottom - mOriginalNotScaledBoundingBox.top);
            float bitmapRatio = (float) mRealBitmapSize.x / (float) mRealBitmapSize.y;

            // Uses the same axis test as setInitialBitmapScaleAndOffset, so the size ratio is
            // taken on the side that the initial scale was fitted to.
            if (bitmapRatio > boxRatio) {
                scale = mInitialScale * mPageDefinition.mScale * ((float) mRealBitmapSize.y / (float) mBitmap.getHeight());
            } else {
                scale = mInitialScale * mPageDefinition.mScale * ((float) mRealBitmapSize.x / (float) mBitmap.getWidth());
            }

            divider = mPageDefinition.mScale;

        }

        mMatrix.postScale(scale, scale);

        // The initial offset is in unscaled outline units, so it is multiplied by
        // mPageDefinition.mScale.
        mMatrix.postTranslate(mInitialOffset.x * divider, mInitialOffset.y * divider);

    }

    /**
     * Fits the full image to cover the unscaled box. When the image is relatively wider than the
     * box, its height matches the box and the extra width is split evenly on both sides; otherwise
     * its width matches. Example: a 200x100 box and a 4000x1000 image give mInitialScale 100 /
     * 1000 = 0.1, a scaled width of 400 and x_offset (400 - 200) / 2 = 100. Nothing changes
     * without a bitmap; otherwise mMatrix is also reset to identity.
     */
    public void setInitialBitmapScaleAndOffset(PageDefinition aPageDefinition) {

        if (mBitmap != null) {

            float boxRatio = (mOriginalNotScaledBoundingBox.right - mOriginalNotScaledBoundingBox.left) / (mOriginalNotScaledBoundingBox.bottom - mOriginalNotScaledBoundingBox.top);
            float bitmapRatio = (float) mRealBitmapSize.x / (float) mRealBitmapSize.y;

            mMatrix.reset();

            float x_offset = 0.0f;
            float y_offset = 0.0f;

            if (bitmapRatio > boxRatio) {
                mInitialScale = (mOriginalNotScaledBoundingBox.bottom - mOriginalNotScaledBoundingBox.top) / mRealBitmapSize.y;
                // now we need to offset the x
                x_offset = (  (mRealBitmapSize.x * mInitialScale) - (mOriginalNotScaledBoundingBox.right - mOriginalNotScaledBoundingBox.left)) / 2;
            } else {
                mInitialScale = (mOriginalNotScaledBoundingBox.right - mOriginalNotScaledBoundingBox.left) / mRealBitmapSize.x;
                // now we need to offset the y
                y_offset = (  (mRealBitmapSize.y * mInitialScale) -  (mOriginalNotScaledBoundingBox.bottom - mOriginalNotScaledBoundingBox.top)) / 2;

            }

            // Subtracting the overflow moves the image left or up, so the box shows its middle.
            mInitialOffset.set(mOriginalNotScaledBoundingBox.left - x_offset, mOriginalNotScaledBoundingBox.top  -y_offset);

            mOneToOneMatrix.postScale(mInitialScale, mInitialScale);
            mOneToOneMatrix.postTranslate(mInitialOffset.x, mInitialOffset.y);
        }
    }

    /**
     * Must be called before the box changes, because recalcAfterSeekbarChange reads these saved
     * copies.
     */
    public void prepareForSeekbarChange() {
        mSavedMatrix.set(mMatrix);
        mSavedBoundingBox.set(mBoundingBox);
    }

    /**
     * Rescales the saved matrix by how much the box changed, then moves it so the image point that
     * sat at the old box centre lands on the new centre. When the height shrank, the smaller of
     * the two ratios is used, otherwise the larger: a box that grows from 100 to 120 wide at the
     * same height gives max(1.2, 1.0) = 1.2.
     */
    public void recalcAfterSeekbarChange() {
        // scale the saved matrix by the change of the bounding box and keep the same point of the image in the middle
        float scaleChangeVert = (mBoundingBox.bottom - mBoundingBox.top) / (mSavedBoundingBox.bottom - mSavedBoundingBox.top);
        float scaleChangeHorz = (mBoundingBox.right - mBoundingBox.left) / (mSavedBoundingBox.right - mSavedBoundingBox.left);

        float scaleChange = 1.0f;

        if (scaleChangeVert < 1.0f) {
            scaleChange = Math.min(scaleChangeHorz, scaleChangeVert);
        } else {
            scaleChange = Math.max(scaleChangeHorz, scaleChangeVert);
        }

        // setScale replaces the whole matrix, so only the scale read from mSavedMatrix and the
        // translations added below remain.
        mMatrix.setScale(scaleChange * CommonFunctions.getScale(mSavedMatrix), scaleChange * CommonFunctions.getScale(mSavedMatrix));

        if (mBitmap != null) {
            float bitmapXSize = (float) mBitmap.getWidth() * CommonFunctions.getScale(mSavedMatrix);
            // Distance from the bitmap's left edge to the old box centre; divided by the scaled
            // bitmap width it gives a fraction across the bitmap. Example: box 100 to 200, x
            // translation 50, scaled width 250 gives 100 / 250 = 0.4.
            float pointInTheMiddleOfDesiredPositionFromLeftSide = mSavedBoundingBox.left - CommonFunctions.getXTrans(mSavedMatrix) + (mSavedBoundingBox.right - mSavedBoundingBox.left) / 2;

            float percentageOutFromLeft = pointInTheMiddleOfDesiredPositionFromLeftSide / bitmapXSize;
            // The same fraction measured at the new scale; translating by the new centre minus
            // this value places that image point at the new centre.
            float xTrans = (CommonFunctions.getScale(mMatrix) *mBitmap.getWidth()) * percentageOutFromLeft;

            mMatrix.postTranslate((mBoundingBox.right + mBoundingBox.left) / 2 - xTrans, 0.0f);

            float bitmapYSize = (float) mBitmap.getHeight() * CommonFunctions.getScale(mSavedMatrix);
            // Same procedure as the horizontal step, applied on the vertical axis.
            float pointInTheMiddleOfDesiredPositionFromTheTop = mSavedBoundingBox.top - CommonFunctions.getYTrans(mSavedMatrix) + (mSavedBoundingBox.bottom - mSavedBoundingBox.top) / 2;

            float percentageOutFromTop = pointInTheMiddleOfDesiredPositionFromTheTop / bitmapYSize;

            float yTrans = (CommonFunctions.getScale(mMatrix) *mBitmap.getHeight()) * percentageOutFromTop;

            mMatrix.postTranslate(0.0f, (mBoundingBox.bottom + mBoundingBox.top) / 2 - yTrans);
        }

    }

    /**
     * Averages the first point of each calculated segment, which for the closed ring visits each
     * corner once; this is the mean of the corners, not the area centroid. Returns null when there
     * are no segments.
     */
    public PointF getCenter() {
        float currentX = 0.0f;
        float currentY = 0.0f;

        for (int i = 0; i < mCalculatedLines.size(); i++) {
            LineSegment ls = mCalculatedLines.get(i);
            currentX += ls.mPoint1.x;
            currentY += ls.mPoint1.y;
        }

        if (mCalculatedLines.size() > 0) {
            return new PointF(currentX / mCalculatedLines.size(), currentY / mCalculatedLines.size());
        } else {
            return null;
        }
    }

    /**
     * Builds a definition for aPageDefinition with copies of the geometry, matrix, flips and
     * sizes. It gets a fresh UUID, mBitmap stays null, and mSavedMatrix, mMatrixNoFlip,
     * mLoadedAtScaleDown and savedAtScaleDown keep their constructor defaults.
     */
    public ImageDefinition clone(PageDefinition aPageDefinition) {
        ImageDefinition newImageDefinition = new ImageDefinition(mBitmapUri, aPageDefinition);

        newImageDefinition.mRealBitmapSize.set(mRealBitmapSize.x, mRealBitmapSize.y);
        newImageDefinition.mCalculatedPath = new Path(mCalculatedPath);
        newImageDefinition.mOriginalScaledPath = new Path(mOriginalScaledPath);
        newImageDefinition.mSavedBoundingBox.set(mSavedBoundingBox);
        newImageDefinition.mBoundingBox.set(mBoundingBox);
        newImageDefinition.mOriginalNotScaledBoundingBox.set(mOriginalNotScaledBoundingBox);
        newImageDefinition.mMatrix.set(mMatrix);
        newImageDefinition.mInitialScale = mInitialScale;
        newImageDefinition.mInitialOffset.set(mInitialOffset);
        newImageDefinition.mRotation = mRotation;
        newImageDefinition.mHorizontalFlip = mHorizontalFlip;
        newImageDefinition.mVerticalFlip = mVerticalFlip;
        newImageDefinition.mLoadedBitmapSize.set( mLoadedBitmapSize.x, mLoadedBitmapSize.y );

        // make a deep copy of the line segments
        for (LineSegment ls : mOriginalLines) {
            // Each segment is a new object filled by assign, so the two definitions do not share
            // segment objects.
            LineSegment newLineSegment = new LineSegment();
            newLineSegment.assign(ls);

            newImageDefinition.mOriginalLines.add(newLineSegment);
        }

        for (LineSegment ls : mCalculatedLines) {
            LineSegment newLineSegment = new LineSegment();
            newLineSegment.assign(ls);

            newImageDefinition.mCalculatedLines.add(newLineSegment);
        }

        return newImageDefinition;

    }

    /**
     * Reloads at full resolution and rescales mMatrix so the image covers the same area, then
     * multiplies scale and translation by mExportNewScaleMultiplier. Example: an old decoded width
     * of 2000 and a new one of 4000 give scaleDifference 0.5, so a scale of 0.4 becomes 0.2 times
     * the multiplier. If the reload leaves the width unchanged or at 0, scaleDifference stays 1.
     */
    public void changeSizeOfBitmap() {
        // we load up more better quality image and fix the positioning and scale of it
        Point oldLoadedBitmapSize = new Point( mLoadedBitmapSize );

        loadImageDefinition( 1 );

        float scaleDifference = 1.0f;
        if (mLoadedBitmapSize.x != 0 && oldLoadedBitmapSize.x != mLoadedBitmapSize.x)
        {
            scaleDifference = (float)oldLoadedBitmapSize.x/mLoadedBitmapSize.x;
        }

        // These are read before reset, which clears them.
        float imageScale = CommonFunctions.getScale( mMatrix );
        float imageOffsetX = CommonFunctions.getXTrans( mMatrix );
        float imageOffsetY = CommonFunctions.getYTrans( mMatrix );

        mMatrix.reset();
        mMatrix.postScale( mPageDefinition.mExportNewScaleMultiplier*imageScale*scaleDifference, mPageDefinition.mExportNewScaleMultiplier*imageScale*scaleDifference );
        mMatrix.postTranslate(mPageDefinition.mExportNewScaleMultiplier*imageOffsetX,mPageDefinition.mExportNewScaleMultiplier*imageOffsetY);
    }

    /**
     * Accepts a bitmap decoded elsewhere at aLoadedInSampleSize. If mMatrix was computed for
     * another sample size, the scale is multiplied by new over old so the image keeps its
     * displayed size, and the translation is kept: saved at 4 and loaded at 2 gives twice the
     * pixels per side, so the scale is halved. A savedAtScaleDown of 0 skips the adjustment.
     */
    public void onImageLoaded(Bitmap aBitmap, int aLoadedInSampleSize) {
        mBitmap = aBitmap;
        // if the size loaded different than before, i need to recalculate matrix


        float scale = CommonFunctions.getScale(mMatrix);
        float offsetX = CommonFunctions.getXTrans(mMatrix);
        float offsetY = CommonFunctions.getYTrans(mMatrix);


        if (savedAtScaleDown != aLoadedInSampleSize && savedAtScaleDown != 0) {
            scale = scale * (aLoadedInSampleSize/(float)savedAtScaleDown);
            mMatrix.reset();
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(offsetX, offsetY);
        }


    }

}
