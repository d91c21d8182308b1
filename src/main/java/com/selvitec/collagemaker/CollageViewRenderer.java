/*
 * Paints a PageDefinition onto any canvas: first the background, as a solid colour or the page's
 * bitmap drawable, then each box, then the outline of the selected box. Each box is drawn in its
 * own layer, where the box path is filled and the image, or a translucent black rect for an empty
 * box, is composited with SRC_IN so it shows only inside the shape. With high-res loading on, each
 * image is resized before drawing and its bitmap recycled afterwards. One Paint is reused, so
 * every step sets the style, colour and mode it needs.
 */
package com.selvitec.collagemaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.selvitec.collagemaker.helpers.BackgroundItem;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

public class CollageViewRenderer {
	/**
	 * init reads Globals.mApplicationContext, so that must be set before a renderer is built.
	 */
	public CollageViewRenderer() {
		init();
	}
	
	public void init() {
		mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPickImageDrawable = Globals.mApplicationContext.getResources().getDrawable(R.drawable.icon_change_image);
	}
	
    /**
     * On-screen drawing passes false for high-res loading, so bitmaps are kept between frames.
     */
    public void drawNewVersion(Canvas aCanvas, PageDefinition aPageDefinition, ImageDefinition aSelectedImage, boolean aDrawBoxesWithoutBitmap)
    {
        this.drawNewVersion(aCanvas, aPageDefinition, aSelectedImage, false, aDrawBoxesWithoutBitmap);
    }
    
    public void drawNewVersion(Canvas aCanvas, PageDefinition aPageDefinition, ImageDefinition aSelectedImage, boolean aLoadHighResImages, boolean aDrawBoxesWithoutBitmap) {
    	if (aPageDefinition.mBackgroundItem != null) {
            // A colour fills the page. Any other type draws the background drawable.
            if (aPageDefinition.mBackgroundItem.type == BackgroundItem.BCKG_COLOR) {
            	mPaint.setColor(aPageDefinition.mBackgroundItem.color);
            	mPaint.setStyle(Paint.Style.FILL);
            	aCanvas.drawRect(new Rect(0, 0, (int)aPageDefinition.mWidth, (int)aPageDefinition.mHeight), mPaint);
            	mPaint.setColor(0xFFFF0000);
            }
            else {
                //Draw the background bitmap
	            BitmapDrawable lBackgroundBitmapDrawable = aPageDefinition.getBackgroundBitmapDrawable();
	            if (lBackgroundBitmapDrawable != null)
	            	lBackgroundBitmapDrawable.draw(aCanvas);
            }
        }
        // Boxes are drawn only once the page has a grid with a bounding box.
        if (aPageDefinition != null && aPageDefinition.mCollageGrid != null && aPageDefinition.mCollageGrid.mBoundingBox != null) {
            //for each image, we have bitmap (Image clipped to size of box) being drawn in their box
            for (ImageDefinition itr : aPageDefinition.mListOfImages) {
                if (aLoadHighResImages)
                    itr.changeSizeOfBitmap();
                Path tempPath = new Path(itr.mCalculatedPath);
                // The per-box layer makes SRC_IN blend against this box's shape alone, not the
                // background or earlier boxes; restoreToCount below merges it back.
                int lLayerId = aCanvas.saveLayer(0, 0, aPageDefinition.mWidth, aPageDefinition.mHeight, null,
                        Canvas.MATRIX_SAVE_FLAG |
                                Canvas.CLIP_SAVE_FLAG |
                                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                                Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                );

                RectF boundingBox;
                if (itr.mBitmap != null) {
                    // The image rect is the matrix translation plus scale times bitmap size,
                    // truncated to whole pixels.
                    boundingBox = new RectF(
                            (int) CommonFunctions.getXTrans(itr.mMatrix),
                            (int) CommonFunctions.getYTrans(itr.mMatrix),
                            (int) (CommonFunctions.getXTrans(itr.mMatrix) + CommonFunctions.getScale(itr.mMatrix) * (itr.mBitmap.getWidth())),
                            (int) (CommonFunctions.getYTrans(itr.mMatrix) + CommonFunctions.getScale(itr.mMatrix) * (itr.mBitmap.getHeight()))
                    );
                    mPaint.setColor(Color.WHITE);
                    mPaint.setAlpha(255);
                }
                else {
                    // An empty box uses its grid rect and a translucent black fill at alpha 150.
                    boundingBox = new RectF(
                            itr.mBoundingBox.left, itr.mBoundingBox.top, itr.mBoundingBox.right, itr.mBoundingBox.bottom
                    );
                    mPaint.setColor(Color.BLACK);
                    mPaint.setAlpha(150);
                }
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setStrokeWidth(0);
                // The corner radius scales with page width over 1000, e.g. radius 20 on a 2000 px
                // wide page rounds by 40 px.
                mPaint.setPathEffect(new CornerPathEffect(aPageDefinition.mCornerRadius * (aPageDefinition.mWidth / 1000.0f)));

                if (itr.mBitmap != null) {
                    // Rotate, clip, rotate back: the clip becomes the image rect turned about its
                    // centre, and the path is then drawn unrotated.
                    aCanvas.rotate(itr.mRotation, (int) (boundingBox.left + (boundingBox.right - boundingBox.left) / 2f),
                            (int) (boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f));
                }
                aCanvas.clipRect(boundingBox);
                if (itr.mBitmap != null) {
                    aCanvas.rotate(-itr.mRotation, (int) (boundingBox.left + (boundingBox.right - boundingBox.left) / 2f),
                            (int) (boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f));
                }
                // Also keeps everything inside the page bounds.
                aCanvas.clipRect(0, 0, aPageDefinition.mWidth, aPageDefinition.mHeight, Region.Op.INTERSECT);

                // DRAWING CANVAS DRAWN TO LAYER
                if (itr.mBitmap != null || (itr.mBitmap == null && aDrawBoxesWithoutBitmap))
                    aCanvas.drawPath(tempPath, mPaint);//This is the clipped picture canvas
                mPaint.setPathEffect(null);
                // DRAWING CANVAS END!!

                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // DRAW BITMAP ON CANVAS
                if (itr.mBitmap != null) {
                    aCanvas.rotate(itr.mRotation, (int) (boundingBox.left + (boundingBox.right - boundingBox.left) / 2f),
                            (int) (boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f));
                    // The flips here change only the canvas, so the image matrix keeps its value;
                    // it is still copied and set back below.
                    itr.mMatrixNoFlip.set(itr.mMatrix);

                    if (itr.mHorizontalFlip)
                        aCanvas.scale(-1, 1, (boundingBox.left + (boundingBox.right - boundingBox.left) / 2f), 0);
                    if (itr.mVerticalFlip)
                        aCanvas.scale(1, -1, 0, (boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f));

                    // The whole bitmap is stretched into the rect; rotation and flips come from
                    // the canvas transform, not from drawing through the matrix.
                    aCanvas.drawBitmap(itr.mBitmap, new Rect(0, 0, itr.mBitmap.getWidth(), itr.mBitmap.getHeight()), boundingBox, mPaint);
                }
                else
                    aCanvas.drawRect(boundingBox, mPaint);
                if (itr.mBitmap != null)
                    itr.mMatrix.set(itr.mMatrixNoFlip);
                // DRAW BITMAP ON TOP OF CANVAS END!!
                mPaint.setXfermode(null);
                //All you have to do now is draw back onto the this canvas:
                aCanvas.restoreToCount(lLayerId);

                if (itr.mBitmap == null && aDrawBoxesWithoutBitmap) {
                    //Add icon
                    PointF lCenter = itr.getCenter();
                    // The icon is 40 dp square, centred on the box centre scaled by the page
                    // scale.
                    float lIconWidth = CommonFunctions.getPixelsFromDip(40);
                    mPickImageDrawable.setBounds(
                            (int)((lCenter.x * aPageDefinition.mScale) - (lIconWidth / 2.0f)),
                            (int)((lCenter.y * aPageDefinition.mScale) - (lIconWidth / 2.0f)),
                            (int)((lCenter.x * aPageDefinition.mScale) + (lIconWidth / 2.0f)),
                            (int)((lCenter.y * aPageDefinition.mScale) + (lIconWidth / 2.0f))
                    );
                    mPickImageDrawable.draw(aCanvas);
                }
                //High-res bitmaps are released once they have been drawn
                if (aLoadHighResImages && itr.mBitmap != null) {
                    // After recycling, the field is null, so later draws treat the box as empty
                    // until a bitmap is set again.
                    itr.mBitmap.recycle();
                    itr.mBitmap = null;
                }
            }

            // Clipping to the path leaves only the inner half of the 10 px stroke visible.
            if (aSelectedImage != null) {
                aCanvas.save(Canvas.CLIP_SAVE_FLAG);
                Matrix identityMatrix = new Matrix();
                Path selectedPath = new Path(aSelectedImage.mCalculatedPath);
                selectedPath.transform(identityMatrix);
                aCanvas.clipPath(selectedPath);
                mPaint.setColor(0xFF99CC00);
                mPaint.setAlpha(255);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(10.0f);
                aCanvas.drawPath(selectedPath, mPaint);
                mPaint.setAlpha(255);
                aCanvas.restore();

            }
        }
    }
	
	/**
	 * Shared by every drawing step; style, colour, alpha, path effect and transfer mode are set
	 * anew where each step needs them.
	 */
	public Paint mPaint;
	/**
	 * Pick-image icon shown in the centre of boxes that have no bitmap.
	 */
	Drawable mPickImageDrawable;

}
