/*
 * Draws an editable photo collage and turns touches into edits of the shared PageDefinition. A tap
 * selects a box, deselects it, or, for a box with no image URI yet, asks the hosting
 * EditCollageActivity to load an image. A one-finger drag pans the selected image and a two-finger
 * pinch scales it; both rebuild the image matrix from a matrix saved when the gesture began.
 * Drawing is handed to CollageViewRenderer along with the current selection. When the view size
 * changes, the page scale and box paths are recomputed before the activity is told to adjust its
 * margins.
 */
package com.selvitec.collagemaker;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.selvitec.collagemaker.helpers.BackgroundsManager;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.PageDefinition;

/**
 * The view that actually draws the collage
 *
 */
public class CollageView extends View
{
    //The collage data
    public PageDefinition mPageDefinition = new PageDefinition();

    //These variables are for moving and zooming the picture within its box.
    PointF mStartDownPos = new PointF();
    PointF mCurrentPos = new PointF();
    PointF mMidPoint = new PointF();
    /**
     * Finger spacing when the pinch started; each zoom step divides the current spacing by this
     * value to get its scale.
     */
    float mStartDist;
    /**
     * Stays NONE until the finger travels past the touch slop or a pinch starts; ACTION_UP reads
     * it to decide between a tap and the end of a drag or zoom.
     */
    GestureType mGestureType = GestureType.NONE;
    /**
     * Box being edited, or null when nothing is selected; gestures act on it, and the renderer
     * outlines it.
     */
    ImageDefinition mSelectedImage = null;
    ImageDefinition mSwapImage = null;
    public PointF mBitmapMidpoint = new PointF();
    /**
     * Fixed 1500x1500 offscreen buffers used by onDrawWithoutClipPath: each box is composed alone
     * in mOneBoxBitmap and then merged into mBitmap.
     */
    Bitmap mBitmap = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888);
    Bitmap mOneBoxBitmap = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888);
    Matrix mBitmapMatrix;
    /**
     * System touch slop in pixels; the same threshold is used to start a drag and to accept a
     * pinch distance.
     */
    int mTouchSlop;

    //Paint used for drawing the collage
    Paint mPaint;
    /**
     * Does the actual drawing for onDraw.
     */
    CollageViewRenderer renderer = new CollageViewRenderer();

    BitmapDrawable mBackgroundBitmapDrawable;

    public enum GestureType {
        NONE, MOVE, ZOOM
    }

    /**
     * Every constructor ends in init, so the view is ready however it is inflated.
     */
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollageView(Context context)
    {
        super(context);
        init();
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * Globals.mBackgroundsManager must already exist, because the fresh page gets the white
     * background from it; renderer.init rebuilds the renderer's paint and icon drawable.
     */
    public void init() {
    	ViewConfiguration vc = ViewConfiguration.get(getContext());
    	mTouchSlop = vc.getScaledTouchSlop();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPageDefinition = new PageDefinition();
        mBitmapMatrix = new Matrix();
        // The tiled drawable is drawn only by onDrawWithoutClipPath.
        mBackgroundBitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bckg_003);
        mBackgroundBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        //Setup the page with a background
        mPageDefinition.mBackgroundItem = Globals.mBackgroundsManager.getItemById(BackgroundsManager.WHITE_BACKGROUND_ID);
        
        renderer.init();
    }
    
    /**
     * Available size is the view size plus its layout margins minus 20 px, e.g. a 1000x800 view
     * with 30 px margins on every side gives 1040x840. The layout params must be FrameLayout
     * params or the cast throws. Scale is computed before the paths are rebuilt from it.
     */
    public void calculateSizes() {
    	FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getLayoutParams();
		int viewW = lp.leftMargin+lp.rightMargin+getWidth()-20;
		int viewH = lp.topMargin+lp.bottomMargin+getHeight()-20;
		if (mPageDefinition != null) {
			mPageDefinition.calculateScale(viewW, viewH);
			mPageDefinition.recalcImagePaths();
		}
    }
    
    /**
     * The hosting context must be an EditCollageActivity, or this cast throws.
     */
    @Override
    public void onSizeChanged (int w, int h, int oldw, int oldh)
    {
		// Sizes are recomputed before the activity lays out its margins, and the flag tells it
		// that a real size is now known.
		calculateSizes();
		EditCollageActivity parentActivity = (EditCollageActivity) getContext();
		parentActivity.setMarginsForCollageView();
		parentActivity.mOnSizeChangedCalled = true;
    }



    /**
     * Offscreen variant of drawing: for each box the path is filled, then the bitmap is drawn with
     * SRC_IN so only pixels inside the shape survive, and the result is merged into the page
     * buffer.
     */
    public void onDrawWithoutClipPath(Canvas aCanvas)
    {
        if (mBackgroundBitmapDrawable != null) {
            mBackgroundBitmapDrawable.setBounds(0, 0, (int)mPageDefinition.mWidth, (int)mPageDefinition.mHeight);
            mBackgroundBitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
            mBackgroundBitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
            mBackgroundBitmapDrawable.draw(aCanvas);
        }
        if (mPageDefinition != null && mPageDefinition.mCollageGrid != null && mPageDefinition.mCollageGrid.mBoundingBox != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
            Canvas theHiddenCanvas = new Canvas(mBitmap);
            for (ImageDefinition itr : mPageDefinition.mListOfImages) {
                mOneBoxBitmap.eraseColor(Color.TRANSPARENT);
                Canvas oneBoxCanvas = new Canvas(mOneBoxBitmap);
                Path tempPath = new Path(itr.mCalculatedPath);
                if (itr.mBitmap != null) {
                    // The image rect comes from the matrix translation plus scale times bitmap
                    // size, e.g. translation (100,50), scale 0.5 and a 400x300 bitmap give the
                    // rect 100,50 to 300,200.
                    Rect boundingBox = new Rect((int) CommonFunctions.getXTrans(itr.mMatrix), (int) CommonFunctions.getYTrans(itr.mMatrix), (int) (CommonFunctions.getXTrans(itr.mMatrix) + CommonFunctions.getScale(itr.mMatrix) * (itr.mBitmap.getWidth())), (int) (CommonFunctions.getYTrans(itr.mMatrix) + CommonFunctions.getScale(itr.mMatrix) * (itr.mBitmap.getHeight())));
                    mPaint.setColor(0xFF99CC00);
                    mPaint.setColor(0xFF33B5E5);
                    mPaint.setAlpha(255);
                    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    mPaint.setStrokeWidth(0);
                    mPaint.setPathEffect(new CornerPathEffect(mPageDefinition.mCornerRadius));

                    // Rotating, clipping and rotating back leaves a clip equal to the image rect
                    // turned about its centre, while the box path itself is drawn unrotated.
                    oneBoxCanvas.rotate(itr.mRotation, boundingBox.left + (boundingBox.right - boundingBox.left) / 2f,
                            boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f);
                    oneBoxCanvas.clipRect(boundingBox);
                    oneBoxCanvas.rotate(-itr.mRotation, boundingBox.left + (boundingBox.right - boundingBox.left) / 2f,
                            boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f);

                    oneBoxCanvas.drawPath(tempPath, mPaint);

                    mPaint.setAlpha(255);
                    mPaint.setPathEffect(null);
                    // SRC_IN keeps bitmap pixels only where the box path was just painted.
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                    oneBoxCanvas.rotate(itr.mRotation, boundingBox.left + (boundingBox.right - boundingBox.left) / 2f,
                            boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f);
                    // The flips below change the shared matrix itself, so it is copied first and
                    // restored after drawing; otherwise each frame would flip it again.
                    itr.mMatrixNoFlip.set(itr.mMatrix);

                    // Scaling by -1 about the rect's centre x mirrors the image in place instead
                    // of moving it off the box.
                    if (itr.mHorizontalFlip)
                        itr.mMatrix.postScale(-1, 1, (boundingBox.left + (boundingBox.right - boundingBox.left) /
                                2f), 0);
                    if (itr.mVerticalFlip)
                        itr.mMatrix.postScale(1, -1, 0, (boundingBox.top + (boundingBox.bottom - boundingBox.top) /
                                2f));

                    oneBoxCanvas.drawBitmap(itr.mBitmap, itr.mMatrix, mPaint);
                    itr.mMatrix.set(itr.mMatrixNoFlip);

                    oneBoxCanvas.rotate(-itr.mRotation, boundingBox.left + (boundingBox.right - boundingBox.left) /
                            2f, boundingBox.top + (boundingBox.bottom - boundingBox.top) / 2f);
                    mPaint.setXfermode(null);
                    theHiddenCanvas.drawBitmap(mOneBoxBitmap, 0, 0, mPaint);
                }
            }
            aCanvas.drawBitmap(mBitmap, 0, 0, mPaint);

            // The outline is clipped to the box path, so only the inner half of the 10 px stroke
            // shows.
            if (mSelectedImage != null) {
                aCanvas.save(Canvas.CLIP_SAVE_FLAG);
                Matrix identityMatrix = new Matrix();
                Path selectedPath = new Path(mSelectedImage.mCalculatedPath);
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
     * Passing true means boxes without a bitmap are still drawn, with the pick-image icon.
     */
    public void drawNewVersion(Canvas aCanvas, PageDefinition aPageDefinition) {
        renderer.drawNewVersion(aCanvas, aPageDefinition, mSelectedImage, true);
    }
    
    public void onDrawNewVersion(Canvas aCanvas) {
    	this.drawNewVersion(aCanvas, mPageDefinition);
    }

    @Override
    public void onDraw(Canvas aCanvas) {
        this.onDrawNewVersion(aCanvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Masking strips the pointer index, so a second finger is seen as ACTION_POINTER_DOWN.
    	switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
          // A new touch only records its start; the selection changes on ACTION_UP, and only if no
          // drag or zoom happened.
          case MotionEvent.ACTION_DOWN:
        	  mStartDownPos.x = event.getX();
        	  mStartDownPos.y = event.getY();
            mCurrentPos.x = event.getX();
            mCurrentPos.y = event.getY();
            mGestureType = GestureType.NONE;
            break;
          // A pinch starts only with a selected image and fingers further apart than the slop;
          // otherwise the event is reported as unhandled.
          case MotionEvent.ACTION_POINTER_DOWN:
            if (mSelectedImage != null) {
              mStartDist = getSpacing(event);
              if (mStartDist > mTouchSlop) {
              	mSelectedImage.mSavedMatrix.set(mSelectedImage.mMatrix);
                midPoint(mMidPoint, event);
                mGestureType = GestureType.ZOOM;
              }
            }
            else
            	return false;
            break;
          case MotionEvent.ACTION_MOVE:
            if (mSelectedImage != null) {
            	double distMoved = getSpacing(mStartDownPos.x, mStartDownPos.y, event.getX(), event.getY());
              if (mGestureType == GestureType.NONE) {
                // The start point is reset to the current point when the drag begins, so the image
                // does not jump by the slop distance.
                if (distMoved > mTouchSlop) {
                  mSelectedImage.mSavedMatrix.set(mSelectedImage.mMatrix);
                  mStartDownPos.x = event.getX();
                  mStartDownPos.y = event.getY();
                  mGestureType = GestureType.MOVE;
                }
              }
              else if (mGestureType == GestureType.MOVE) {
            	  if (mSelectedImage != null) {
            		  Globals.mCollageChanged = true;
            		  // Each move rebuilds from the saved matrix plus the total offset, so
            		  // rounding never builds up; e.g. a start at (100,100) and a finger now at
            		  // (130,90) translate by (30,-10).
            		  mSelectedImage.mMatrix.set(mSelectedImage.mSavedMatrix);
                    mSelectedImage.mMatrix.postTranslate(event.getX() - mStartDownPos.x,
                    		event.getY() - mStartDownPos.y);
            	  }
              }
              else if (mGestureType == GestureType.ZOOM) {
                float newDist = getSpacing(event);
                if (newDist > mTouchSlop) {
                	if (mSelectedImage != null) {
                		Globals.mCollageChanged = true;
                		mSelectedImage.mMatrix.set(mSelectedImage.mSavedMatrix);
                		// E.g. fingers that began 200 px apart and are now 300 px apart scale by
                		// 1.5 around the starting midpoint.
                		float scale = (newDist / mStartDist);
                		mSelectedImage.mMatrix.postScale(scale, scale, mMidPoint.x, mMidPoint.y);
                	}
                }
              }
            	this.invalidate();
            }
            else
            	return false;
            break;
          case MotionEvent.ACTION_UP:
            // Tap: an image-less box is selected and the activity asked to load an image; another
            // box replaces the selection; tapping the selected box, or empty space, clears it.
            if (mGestureType == GestureType.NONE) {
            	ImageDefinition clickedImg = this.getClickedImage(event.getX(), event.getY());
              if (clickedImg != null && clickedImg.mBitmapUri == null) {
                mSelectedImage = clickedImg;
                EditCollageActivity activity = (EditCollageActivity) getContext();
                activity.onClickLoadImageButton(null);
              }
              else if (mSelectedImage != clickedImg) {
                mSelectedImage = clickedImg;
              }
              else {
                mSelectedImage = null;
              }

              EditCollageActivity activity = (EditCollageActivity) getContext();
              activity.onBoxSelectionChanged();
              this.invalidate();
              // Only the tap case breaks here; drag and zoom fall to the break below.
              break;
            }
            else if (mGestureType == GestureType.MOVE) {
                // After a drag or zoom the saved matrix is synced and the box paths rebuilt from
                // the new image position.
                if (mSelectedImage != null)
                	mSelectedImage.mSavedMatrix.set(mSelectedImage.mMatrix);
                mPageDefinition.recalcImagePaths();
                this.invalidate();
            }
            else if (mGestureType == GestureType.ZOOM) {
                if (mSelectedImage != null)
                	mSelectedImage.mSavedMatrix.set(mSelectedImage.mMatrix);
                mPageDefinition.recalcImagePaths();
                this.invalidate();
            }
            break;
        }
        return true;
    }
    
    private double getSpacing(float x1, float y1, float x2, float y2)
    {
      float x = x1 - x2;
      float y = y1 - y2;
      return Math.sqrt(x * x + y * y);
    }

    /**
     * Returns 0 with fewer than two pointers, which is below the slop, so a zoom neither starts
     * nor updates then.
     */
    private float getSpacing(MotionEvent event)
    {
      float x = 0.0f;
      float y = 0.0f;
      if (event.getPointerCount() >= 2)
      {
        x = event.getX(0) - event.getX(1);
        y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
      }
      return 0;
    }

    /**
     * Needs two pointers; it is reached only after getSpacing exceeded the slop, which requires
     * them.
     */
    private void midPoint(PointF point, MotionEvent event)
    {
      float x = event.getX(0) + event.getX(1);
      float y = event.getY(0) + event.getY(1);
      point.set(x / 2, y / 2);
    }
    
	/**
	 * The first image in list order whose path contains the point wins, with coordinates truncated
	 * to int; returns null when no path contains it.
	 */
	private ImageDefinition getClickedImage(float aX, float aY) {
		ImageDefinition theImageDefinitionClicked = null;

		for (ImageDefinition itr : mPageDefinition.mListOfImages) {
			Region r = new Region();
			RectF rectangle = new RectF();
			itr.mCalculatedPath.computeBounds(rectangle, true);
			// The path is turned into a region clipped to its own bounds, which gives an exact hit
			// test for rounded or irregular shapes.
			r.setPath(itr.mCalculatedPath, new Region((int) rectangle.left, (int) rectangle.top,
					(int) rectangle.right, (int) rectangle.bottom));
			if (r.contains((int) aX, (int) aY)) {
				theImageDefinitionClicked = itr;
				break;
			}
		}
		return theImageDefinitionClicked;
	}

    /**
     * Remembers the current selection, possibly null, as the swap candidate.
     */
    public void setSwapBox() {
        mSwapImage = mSelectedImage;
    }

}
