/*
 * Runs the collage editing screen: it builds or loads a page of image boxes in the CollageView,
 * slides tool panels in and out below it, and turns button, seekbar and popup input into changes
 * on the shared page definition. A new collage starts from a grid id, while a saved one is parsed
 * from database XML and its images are queued to the background ImageLoader once the view has a
 * size. Loaded bitmaps come back as local broadcasts, which are handled only between onResume and
 * onPause. Geometry edits follow a fixed order: rebuild grid, reassign line segments, recompute
 * paths, resize the view, then re-fit or re-place each image. Export writes a rendered bitmap to a
 * file, and saving stores XML plus a thumbnail on a worker thread.
 */
package com.selvitec.collagemaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.selvitec.collagemaker.adapters.AspectRatioAdapter;
import com.selvitec.collagemaker.adapters.BackgroundsAdapter;
import com.selvitec.collagemaker.adapters.LayoutsAdapter;
import com.selvitec.collagemaker.adapters.MainButtonsAdapter;
import com.selvitec.collagemaker.adapters.SelectedBoxButtonsAdapter;
import com.selvitec.collagemaker.fragments.ExportDialogFragment;
import com.selvitec.collagemaker.fragments.SaveBeforeExitDialogFragment;
import com.selvitec.collagemaker.helpers.BackgroundItem;
import com.selvitec.collagemaker.helpers.CollageGridManager;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageDefinition;
import com.selvitec.collagemaker.helpers.ImageLoader;
import com.selvitec.collagemaker.helpers.PageDefinition;
import com.selvitec.collagemaker.interfaces.BackgroundChangeProcessor;
import com.selvitec.collagemaker.interfaces.ExportDialogProcessor;
import com.selvitec.collagemaker.interfaces.YesNoCancelProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import org.lucasr.twowayview.TwoWayView;

/**
 * Implements the export dialog callback, the background picker callback and the yes/no/cancel
 * answer of the save-before-exit dialog, so those fragments call back into this activity.
 */
public class EditCollageActivity extends Activity implements ExportDialogProcessor, BackgroundChangeProcessor, YesNoCancelProcessor {
	/**
	 * Holds the page definition that every edit in this activity reads and replaces; most methods
	 * reach the page through mCollageView.mPageDefinition.
	 */
	public CollageView mCollageView;
	
	/**
	 * Decides which bottom panel setFrames slides in; ttNone shows the main buttons.
	 */
	private ToolType mToolType = ToolType.ttNone;
	/**
	 * The panel currently slid into view, or null before the first setFrames; setFrames compares
	 * against it to animate only when the panel changes.
	 */
	View mOldVisibleView = null;
	
	/**
	 * Polled by LoadCollageRunnable; images of a loaded collage are not queued until this becomes
	 * true.
	 */
	public boolean mOnSizeChangedCalled = false;
	
	/**
	 * Background loader that decodes images and answers with INTENT_FILTER_IMAGE_LOADED
	 * broadcasts; started in onCreate and shut down in onDestroy.
	 */
	ImageLoader mImageLoader;
	
    /**
     * Request code passed to startActivityForResult by the image picker and checked again in
     * onActivityResult.
     */
    static final int PICK_IMAGE_FOR_RESULT = 1;
    static final int ID_BORDER = 1;
    static final int ID_LAYOUT = 2;
    static final int ID_ASPECT_RATIO = 3;
    static final int ID_BACKGROUND = 4;
    static final int ID_INSERT_TEXT = 5;
    static final int ID_INSERT_STICKER = 6;
    
    /**
     * Database row of the collage being edited; -1 when it has not been saved yet, and replaced by
     * the row id a save returns.
     */
    private int mCollageDbId = 0; 
    
    /**
     * While false, seekbar progress callbacks leave the page alone; setFrames clears it around its
     * own setProgress calls so syncing the bars does not count as a user edit.
     */
    private boolean mIsProgressChanging = true;

    LinearLayout mLayoutFrame;
    LinearLayout mBorderFrame;
    LinearLayout mAspectRatioFrame;
    LinearLayout mBackgroundFrame;
    
    View mMainButtonsIncludeLayout;
    View mBoxSelectedIncludeLayout;
    View mTextIncludeLayout;

    /**
     * Created during construction on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    Handler mHandler = new Handler();
    
    View mTopFrameLayout;
    
    QuickAction mLayoutsQuickAction;
    QuickAction mBackgroundsQuickAction;
    
    AspectRatioAdapter mAspectRatioAdapter;
    BackgroundsAdapter mBackgroundsAdapter;
    
    /**
     * Recreated on each onResume and unregistered on onPause.
     */
    BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
    	// The theme is applied before setContentView so the inflated views pick it up.
    	setTheme(CommonFunctions.getThemeResourceId(Globals.mThemeId));
        setContentView(R.layout.activity_edit_collage);
        
        // Starts each editing session unmodified; the back key uses this flag to decide whether to
        // offer saving.
        Globals.mCollageChanged = false;
        
        mImageLoader = new ImageLoader(this);
        mImageLoader.start();
        mImageLoader.init();
        
    	Intent intent = getIntent();
	    Bundle bundle = intent.getExtras();
	    // Defaults to layout 1000 when the caller passed no layout; collageDbId defaults to -1,
	    // meaning a fresh collage.
	    int layoutId = bundle.getInt("layoutId", 1000);
	    mCollageDbId = bundle.getInt("collageDbId", -1); // -1 means there is no saved collage to load

	    mCollageView = (CollageView) findViewById(R.id.collageView);
    	
    	// Exactly one of the two branches fills mCollageView.mPageDefinition, and the code below
    	// needs that page to have a grid.
    	if (mCollageDbId != -1)
    	{
    		// we have To Load a collage from db
    		loadCollage(mCollageDbId);
    	}
    	else
    	{
    		// we preseed a layout to start with
    		prepareLayout(layoutId, false);    		
    	}
        
        
        setSeekBarListeners();
        setListeners();
        
        mBorderFrame = (LinearLayout)findViewById(R.id.borderLayout);
        mLayoutFrame = (LinearLayout)findViewById(R.id.layoutLayout);
        mAspectRatioFrame = (LinearLayout)findViewById(R.id.aspectRationLayout);
        mBackgroundFrame = (LinearLayout)findViewById(R.id.backgroundLayout);
         
        mMainButtonsIncludeLayout = findViewById(R.id.main_buttons);
        mBoxSelectedIncludeLayout = findViewById(R.id.selected_box_buttons);
        mTextIncludeLayout = findViewById(R.id.textLinearLayout);
        
        TwoWayView mainButtonsTwoWayView = (TwoWayView) findViewById(R.id.mainButtonsTwoWayView);
        mainButtonsTwoWayView.setHorizontalScrollBarEnabled(false);
        mainButtonsTwoWayView.setVerticalScrollBarEnabled(false);
       
        setMainButtonsAdapter();
        
        TwoWayView layoutDesignsTwoWayView = (TwoWayView) findViewById(R.id.layoutDesignsTwoWayView);
        layoutDesignsTwoWayView.setHorizontalScrollBarEnabled(false);
        layoutDesignsTwoWayView.setVerticalScrollBarEnabled(false);
        
        // Fills the layout strip with the count 2 whatever the starting layout's box count is; the
        // image-count popup later replaces it.
        setLayoutsAdapter(2);
        
        TwoWayView selectedImageButtonsTwoWayView = (TwoWayView) findViewById(R.id.selectedImageButtonsTwoWayView);
        selectedImageButtonsTwoWayView.setHorizontalScrollBarEnabled(false);
        selectedImageButtonsTwoWayView.setVerticalScrollBarEnabled(false);
       
        setSelectedImageButtonsAdapter();
        
        TwoWayView aspectRatioTwoWayView = (TwoWayView) findViewById(R.id.aspectRatioTwoWayView);
        aspectRatioTwoWayView.setHorizontalScrollBarEnabled(false);
        aspectRatioTwoWayView.setVerticalScrollBarEnabled(false);
       
        
        setAspectRatioAdapter();
        
        TwoWayView backgroundsTwoWayView = (TwoWayView) findViewById(R.id.backgroundsTwoWayView);
        backgroundsTwoWayView.setHorizontalScrollBarEnabled(false);
        backgroundsTwoWayView.setVerticalScrollBarEnabled(false);
        
        setBackgroundsAdapter(BackgroundItem.BCKG_1);
        
        setQuickActionPopups();
        
        // Needs the grid set up above, because the icon is picked from its box count.
        setNumImagesInLayoutButtonIcon();
        
        
        
        mTopFrameLayout = findViewById(R.id.topFrameLayout); 
        ViewTreeObserver vto = mTopFrameLayout.getViewTreeObserver();
        // Panel heights are zero until the first layout pass, so positioning waits for the first
        // pre-draw; the listener removes itself so it runs once, and returning false skips that
        // one frame so the panels do not flash in their unpositioned spots.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() 
        {
        	@Override
            public boolean onPreDraw() 
            {
        		setFrames();
        		mTopFrameLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        
        setOrientationIcon();
        
    }
    
    @Override
    public void onDestroy() 
    {
    	super.onDestroy();
    	
    	// Stops queued work first, then quitting the looper ends the loader's message loop so its
    	// thread can finish.
    	mImageLoader.stopLoading();
    	mImageLoader.getLooper().quit();
    	mImageLoader = null;
    }
    
    @Override
    public void onPause() 
    {    	
    	super.onPause();
    	
    	// Drops the aspect-ratio preview bitmaps while the screen is not visible.
    	Globals.mAspectRatioBitmapProvider.clear();
    	
    	// Unregistering a receiver that was never registered throws, so the error is swallowed and
    	// pausing always completes.
    	try
    	{
    		LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    	} catch (Exception e) {}
    }
    
    @Override
    public void onResume() 
    {
    	super.onResume();
    	
    	// Registered here and removed in onPause, so loaded-image broadcasts are only applied
    	// while the activity is in the foreground.
    	registerBroadcastReceivers();
    }

    private void registerBroadcastReceivers() 
    {
    	IntentFilter intentFilter = new IntentFilter(Globals.INTENT_FILTER_IMAGE_LOADED);
		mBroadcastReceiver = new BroadcastReceiver()
		{
    		@Override
    		public void onReceive(Context context, Intent intent)
    		{
    			// The filter lets only this action through, and the check repeats the test before
    			// the extras are read.
    			if (intent.getAction().equals(Globals.INTENT_FILTER_IMAGE_LOADED))
    			{
    				System.gc();
    				
    				Bundle extras = intent.getExtras();
    				Bitmap bitmap = (Bitmap) extras.get("bitmap");
    				int inSampleSize = extras.getInt("inSampleSize");
    				Uri uri = (Uri) extras.get("uri");
    				String uuid = extras.getString("uuid");
    				int realBitmapSizeX = extras.getInt("realBitmapSizeX");
    				int realBitmapSizeY = extras.getInt("realBitmapSizeY");
    				boolean resetPosition = extras.getBoolean("resetPosition");
    				
    				// Results are matched by uuid rather than by box position, so when no image on
    				// the current page carries that uuid (for example after the layout was
    				// replaced) nothing is updated and only the redraw runs.
    				ImageDefinition imageDefinition = mCollageView.mPageDefinition.getByUuid(uuid);
    				
    				if (imageDefinition != null)
    				{
    					// The sample size is recorded even when the bitmap is null, whereas both
    					// size fields keep their previous values in that case.
    					imageDefinition.mLoadedAtScaleDown = inSampleSize;
    					if (bitmap != null)
    					{
    						imageDefinition.mLoadedBitmapSize.set(bitmap.getWidth(), bitmap.getHeight());
    						imageDefinition.mRealBitmapSize.set(realBitmapSizeX, realBitmapSizeY);
    					}
    					imageDefinition.onImageLoaded(bitmap, inSampleSize);
    					
    					// When reset is requested the image is first given its initial fit for the
    					// box and then its scale and offset, in that order, which places the new
    					// picture in its box.
    					if (resetPosition)
    					{
    						imageDefinition.setInitialBitmapScaleAndOffset(mCollageView.mPageDefinition);
                            imageDefinition.setBitmapScaleAndOffset(mCollageView.mPageDefinition);    						
    					}
    					
    					// Cleared after every load, whatever its earlier value.
    					imageDefinition.savedAtScaleDown = 0.0f;
    				}
    				
    				mCollageView.invalidate();
    				CommonFunctions.logHeap();
    			}
    		}
		};
    		
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);	}

	private void setNumImagesInLayoutButtonIcon() 
    {
		// The icon is the one the image-count popup shows for the current layout's number of boxes.
		int[] icons = {R.drawable.layout_1, R.drawable.layout_2, R.drawable.layout_3, R.drawable.layout_4, R.drawable.layout_5, R.drawable.layout_6, R.drawable.layout_7, R.drawable.layout_8, R.drawable.layout_9};
		ImageView imageView = (ImageView)findViewById(R.id.selectNumImagesInLayoutImageView);
		// Picks the icon by box count minus one, so a 4-box grid shows layout_4; the grid must
		// have between one and nine boxes or the index falls outside the array.
		imageView.setImageResource(icons[mCollageView.mPageDefinition.mCollageGrid.mListOfBoxes.size() - 1]);
	}

	public void onEnlargeButtonClick(View aView) 
    {
    }
    
    public void onReduceButtonClick(View aView) 
    {
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.edit_collage, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Export and share both hand the current page to the dialog through
		// Globals.mTempPageDefinitionForExport before showing it; the boolean passed to
		// newInstance is the only difference, true for share.
		if (item.getItemId() == R.id.action_export)
		{    	
        	Globals.mTempPageDefinitionForExport = mCollageView.mPageDefinition;
        	ExportDialogFragment dialogFragment = (ExportDialogFragment) ExportDialogFragment.newInstance(false);
        	dialogFragment.show(getFragmentManager(), "export");
	    }
	    else if (item.getItemId() == R.id.action_save_collage)
	    {
	    	// Saves without leaving the editor, unlike the save chosen from the exit dialog.
	    	saveCollage(false);
	    }
	    else if (item.getItemId() == R.id.action_settings)
	    {
	    	openPreferences(this);
	    }
	    else if (item.getItemId() == R.id.action_share)
	    {
        	Globals.mTempPageDefinitionForExport = mCollageView.mPageDefinition;
        	ExportDialogFragment dialogFragment = (ExportDialogFragment) ExportDialogFragment.newInstance(true);
        	dialogFragment.show(getFragmentManager(), "export");
	    }
	    
	    // Every menu item is reported as handled, including ids not matched above.
	    return true;
	}
    
    public void changeAspectRatio(int aRatioId)
    {
    	// Only the id is stored; recalculatePaths turns it into a ratio and rebuilds the grid with
    	// the images kept in place relative to their boxes.
    	mCollageView.mPageDefinition.mAspectRatioId = aRatioId;
    	
    	recalculatePaths(true);
    }
    
    public void recalculatePaths(boolean aMoveImages)
    {
    	float aspectRatio = AspectRatioAdapter.getAspectRatioById(mCollageView.mPageDefinition.mAspectRatioId);
    	// Ratios are stored for landscape, so portrait uses the reciprocal; a 1.5 ratio becomes
    	// about 0.667.
    	if (mCollageView.mPageDefinition.mIsPortrait)
    	{
    		aspectRatio = 1.0f / aspectRatio;
    	}
 
    	// Starts from a fresh copy of the grid with the same id, so repeated ratio changes are
    	// applied to the original shape rather than compounding on an already stretched one.
    	mCollageView.mPageDefinition.mCollageGrid = CollageGridManager.getGridCopyById(mCollageView.mPageDefinition.mCollageGrid.mId);
    	mCollageView.mPageDefinition.mCollageGrid.changeAspectRatio(aspectRatio);
    	mCollageView.mPageDefinition.mCollageGrid.fullRecalculateBoundingBox();
    	
    	// Images are matched to boxes by list position: image i always takes the line segments of
    	// box i.
    	if (aMoveImages)
		{
        	int counter = 0;
	    	for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages)
	    	{
	    		float oldLeftSideOfTheBox = imageDefinition.mBoundingBox.left;
	    		float oldTopSideOfTheBox = imageDefinition.mBoundingBox.top;
	    		
	    		// Remembers each image's placement as an offset from its old box corner plus its
	    		// scale; for example a translation of 80 against a box left of 100 gives an offset
	    		// of -20.
	    		imageDefinition.tempOffsetLeft = CommonFunctions.getXTrans(imageDefinition.mMatrix) - oldLeftSideOfTheBox;
	    		imageDefinition.tempOffsetTop = CommonFunctions.getYTrans(imageDefinition.mMatrix) - oldTopSideOfTheBox;
	    		imageDefinition.tempScale = CommonFunctions.getScale(imageDefinition.mMatrix);
	    		
				imageDefinition.setLineSegments(mCollageView.mPageDefinition.getLineSegmentsByIndex(counter), true);
				counter++;
	    	}
	    	// Paths and view sizes must be recomputed before the loop below, because it reads each
	    	// image's new bounding box.
	    	mCollageView.mPageDefinition.recalcImagePaths();
			mCollageView.calculateSizes();
	    	for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages) 
	    	{
	    		float newLeftSideOfTheBox = imageDefinition.mBoundingBox.left;
	    		float newTopSideOfTheBox = imageDefinition.mBoundingBox.top;
	    		
	    		// The matrix is rebuilt from scale and translation only, so any other component of
	    		// it is dropped; rotation and flips live in separate fields and survive. With the
	    		// offset of -20 above and a new box left of 150, the new translation is 130.
	    		imageDefinition.mMatrix.reset();
	    		imageDefinition.mMatrix.postScale(imageDefinition.tempScale, imageDefinition.tempScale);
	    		
	    		imageDefinition.mMatrix.postTranslate(imageDefinition.tempOffsetLeft + newLeftSideOfTheBox, imageDefinition.tempOffsetTop + newTopSideOfTheBox);
			}
		}
		else
		{
        	// Without moving images, matrices stay as they are; loadCollage uses this path so a
        	// saved collage keeps its stored placements.
        	int counter = 0;
	    	for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages)
	    	{
				imageDefinition.setLineSegments(mCollageView.mPageDefinition.getLineSegmentsByIndex(counter), true);
				counter++;
	    	}
	    	mCollageView.mPageDefinition.recalcImagePaths();
	    	mCollageView.calculateSizes();
		}
    	
    	// Re-centres the view, since the new ratio changes the page size.
    	setMarginsForCollageView();
    }
    
    public void setMarginsForCollageView()
    {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)mCollageView.getLayoutParams();

        // The space available to the view is its current size plus its current margins, so
        // repeated calls measure the same area even after earlier margins were applied.
        int totalWidth = lp.leftMargin + lp.rightMargin + mCollageView.getWidth();
        int totalHeight = lp.topMargin + lp.bottomMargin + mCollageView.getHeight();
    	 
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Centres the page: a total width of 1080 with a page width of 900 gives 90 on each side.
        int horzOffset = (int) ((totalWidth - mCollageView.mPageDefinition.mWidth) / 2.0f);
        // Vertical centring is shifted up by half the bottom panel's height so the page sits
        // centred in the area above the panel; a total of 1600, a page of 1000 and a panel of 200
        // give (600 / 2) - 100 = 200.
        int vertOffset = (int) ((totalHeight - mCollageView.mPageDefinition.mHeight) / 2.0f - (Globals.mApplicationContext.getResources().getDimensionPixelSize(R.dimen.bottom_panel_height) / 2.0f));
        // Top and bottom get the same value, so with the shift the view shrinks from both sides
        // rather than moving.
        params.setMargins(horzOffset, vertOffset, horzOffset, vertOffset); 
        mCollageView.setLayoutParams(params);
    }
    
    
    public void prepareLayout(int aGridId, boolean aPreserveImages)
    {
    	ArrayList<ImageDefinition> listOfCurrentImages = new ArrayList<>();
    	
    	// Only images that already have a source uri are kept, in page order; empty boxes are not
    	// carried over.
    	if (aPreserveImages)
    	{
        	for (ImageDefinition image : mCollageView.mPageDefinition.mListOfImages)
        	{
        		if (image.mBitmapUri != null)
        		{
        			listOfCurrentImages.add(image);
        		}
        	}
    	}

    	// The page list is emptied whatever happens next, so when the grid id is unknown and the
    	// copy is null the page ends with no images.
    	mCollageView.mPageDefinition.mListOfImages.clear();
    	
    	mCollageView.mPageDefinition.mCollageGrid = CollageGridManager.getGridCopyById(aGridId);
    	
    	if (mCollageView.mPageDefinition.mCollageGrid != null)
    	{
    		mCollageView.mPageDefinition.mCollageGrid.fullRecalculateBoundingBox();
    		
    		// One empty image per box, each bound to its box's line segments; paths can only be
    		// computed once every image has its segments.
    		for (int i = 0; i < mCollageView.mPageDefinition.mCollageGrid.mListOfBoxes.size(); i++) 
    		{
    			ImageDefinition imageDefinition = new ImageDefinition(null, mCollageView.mPageDefinition);
    			imageDefinition.setLineSegments(mCollageView.mPageDefinition.getLineSegmentsByIndex(i), true);
    			mCollageView.mPageDefinition.mListOfImages.add(imageDefinition);
			}
    		
    		mCollageView.mPageDefinition.recalcImagePaths();

        	for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages)
        	{
        		// Gives every box its initial bitmap scale and offset before any source is
        		// assigned.
        		imageDefinition.setInitialBitmapScaleAndOffset(mCollageView.mPageDefinition);
        	}
        	
           	for (int i = 0; i < mCollageView.mPageDefinition.mCollageGrid.mListOfBoxes.size(); i++) 
           	{
        		ImageDefinition imageDefinition = mCollageView.mPageDefinition.mListOfImages.get(i);
    	        
        		if (aPreserveImages)
        		{
            		// Kept images are reassigned by position, so moving from four filled boxes to
            		// a two-box layout keeps the first two and drops the rest; moving to more
            		// boxes leaves the extra ones empty.
            		if (i < listOfCurrentImages.size())
            		{
            			ImageDefinition image = listOfCurrentImages.get(i);
            			// Source, rotation and flips carry over, but the old matrix does not; the
            			// picture is reloaded and placed in its new box.
            			imageDefinition.mBitmapUri = image.mBitmapUri;
            			imageDefinition.mRotation = image.mRotation;
            			imageDefinition.mHorizontalFlip = image.mHorizontalFlip;
            			imageDefinition.mVerticalFlip = image.mVerticalFlip;
            			
                        mImageLoader.addItemToGet(imageDefinition, true);
            		}
        		}
			}
    	}
    }


    public void setSeekBarListeners()
    {
        SeekBar seekBar = (SeekBar)findViewById(R.id.inBetweenImagesBorderSeekBar);
        
        // Progress runs 0 to 100; the listeners scale it down, so spacing spans 0 to 10 and border
        // 0 to 5.
        seekBar.setMax(100);
        if (seekBar != null)
        {
        	seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
				@Override
				public void onStopTrackingTouch(SeekBar aSeekBar) {
			
				}
			
				@Override
				public void onStartTrackingTouch(SeekBar aSeekBar) {
					// Each drag begins by letting the page take whatever snapshot it keeps for
					// incremental updates, which recalcAfterSeekbarChange then works from on every
					// step.
					mCollageView.mPageDefinition.prepareForSeekbarChange();				
				}
			
				@Override
				public void onProgressChanged(SeekBar aSeekBar, int aProgress, boolean aFromUser) {
					// Programmatic setProgress calls from setFrames arrive here too; the flag
					// keeps them from rewriting the page.
					if (mIsProgressChanging)
					{
						// Progress 35 becomes a spacing of 3.5.
						mCollageView.mPageDefinition.mSpacingBetweenBoxes = aProgress / 10.0f;
				        
						mCollageView.calculateSizes();
				        mCollageView.mPageDefinition.recalcAfterSeekbarChange();
				        
						mCollageView.invalidate();
					}
				}
			});
        	
        }
        
        SeekBar imageBorderSeekBar = (SeekBar)findViewById(R.id.imageBorderSeekBar);
        if (imageBorderSeekBar != null)
        {
        	imageBorderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
				@Override
				public void onStopTrackingTouch(SeekBar aSeekBar) {
			
				}
			
				@Override
				public void onStartTrackingTouch(SeekBar aSeekBar) {
					mCollageView.mPageDefinition.prepareForSeekbarChange();				
				}
			
				@Override
				public void onProgressChanged(SeekBar aSeekBar, int aProgress, boolean aFromUser) {
					if (mIsProgressChanging)
					{
						// Progress 40 becomes a border of 2.0.
						mCollageView.mPageDefinition.mBorder = aProgress / 20.0f;
				        
						mCollageView.calculateSizes();
				        mCollageView.mPageDefinition.recalcAfterSeekbarChange();
				        
						mCollageView.invalidate();
					}
				}
			});
        }
        
        SeekBar roundedCornersSeekBar = (SeekBar)findViewById(R.id.roundedCornersSeekBar);
        if (roundedCornersSeekBar != null)
        {
        	roundedCornersSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
			
				}
			
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
			
				@Override
				public void onProgressChanged(SeekBar aSeekBar, int aProgress, boolean fromUser) {
					
					if (mIsProgressChanging)
					{
						// Corner radius takes the progress value unscaled, and unlike the other
						// two bars there is no prepare or recalc step around it.
						mCollageView.mPageDefinition.mCornerRadius = aProgress;
						mCollageView.calculateSizes();
						mCollageView.invalidate();
					}
				}
			});
        }
    }

    public void backgroundButtonOnClick(View aView)
    {
    	
    }
    
    
    /**
     * Each of these four methods only sets the tool type; setFrames then slides in the matching
     * panel.
     */
    public void setLayoutsPanel()
    {
    	mToolType = ToolType.ttLayout;
    	setFrames();
    }
    
    public void setBordersPanel()
    {
    	mToolType = ToolType.ttBorder;
    	setFrames();
    }
    
    public void setBackgroundsPanel()
    {
    	mToolType = ToolType.ttBackground;
    	setFrames();
    }
    
    public void setAspectRatioPanel()
    {
    	mToolType = ToolType.ttAspectRatio;
    	setFrames();
    }
    
    
    
    public void setListeners()
    {
    	ImageView orientationImageView = (ImageView) findViewById(R.id.orientationImageView);
    	orientationImageView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			// Toggling orientation inverts the effective aspect ratio, so cached ratio
    			// previews are dropped and the ratio list redraws them for the new orientation.
    			mCollageView.mPageDefinition.mIsPortrait = !mCollageView.mPageDefinition.mIsPortrait;
    			
            	Globals.mAspectRatioBitmapProvider.clear();
    			mAspectRatioAdapter.notifyDataSetChanged();
    			
    	    	// Images are moved with their boxes so each keeps its offset from its box corner.
    	    	recalculatePaths(true);
    	        mCollageView.invalidate();
    	        setOrientationIcon();
    		}
		});
    }
    
    public void setOrientationIcon()
    {
    	ImageView image = (ImageView)findViewById(R.id.orientationImageView);
    	// Shows the orientation a tap would switch to: a portrait page shows the landscape icon.
    	if (mCollageView.mPageDefinition.mIsPortrait)
    	{
    		image.setImageResource(R.drawable.icon_ratio_landscape);
    	}
    	else
    	{
    		image.setImageResource(R.drawable.icon_ratio_portrait);
    	}
    }
    
    public void setFrames()
    {
    	// The container height is the y at which a panel sits just below the visible area.
    	int height = mTopFrameLayout.getHeight(); 
    	
    	// Every panel except the one currently shown is parked below the edge, so only the shown
    	// panel can later slide out rather than jump.
    	if (mOldVisibleView != mMainButtonsIncludeLayout)
    	{
        	mMainButtonsIncludeLayout.setY(height);    		
    	}
    	if (mOldVisibleView != mTextIncludeLayout)
    	{
    		mTextIncludeLayout.setY(height);
    	}
    	if (mOldVisibleView != mBoxSelectedIncludeLayout)
    	{
        	mBoxSelectedIncludeLayout.setY(height);
    	}
    	
    	if (mOldVisibleView != mBorderFrame)
    	{
   			mBorderFrame.setY(height);
    	}
		if (mOldVisibleView != mLayoutFrame)
		{
			mLayoutFrame.setY(height);
		}
		if (mOldVisibleView != mAspectRatioFrame)
		{
			mAspectRatioFrame.setY(height);
		}
		if (mOldVisibleView != mBackgroundFrame)
		{
			mBackgroundFrame.setY(height);
		}
    	
        View animView = null;
        
        // A selected box with a picture takes priority over any tool panel; in swap mode the text
        // layout is the panel shown instead of the box buttons.
        if (mCollageView.mSelectedImage != null && mCollageView.mSelectedImage.mBitmapUri != null)
        {
        	if (mToolType == ToolType.ttSwapImages)
        	{
        		animView = mTextIncludeLayout;
        	} 
        	else 
        	{
        		animView = mBoxSelectedIncludeLayout;
        	}
        } 
        else if (mToolType == ToolType.ttBorder)
        {
        	// The page is prepared as if a drag were starting, and the three bars are synced to
        	// the page's values with events off; the multipliers invert the listeners' scaling, so
        	// a spacing of 3.5 sets progress 35.
        	mCollageView.mPageDefinition.prepareForSeekbarChange();
        	mIsProgressChanging = false; // prevent seekbar events firing
        	
        	animView = mBorderFrame;
        	
            SeekBar seekBar = (SeekBar)findViewById(R.id.inBetweenImagesBorderSeekBar);
            seekBar.setProgress((int)(mCollageView.mPageDefinition.mSpacingBetweenBoxes * 10));
            SeekBar imageBorderSeekBar = (SeekBar)findViewById(R.id.imageBorderSeekBar);
            imageBorderSeekBar.setProgress((int)(mCollageView.mPageDefinition.mBorder * 20));
            SeekBar roundedCornersSeekBar = (SeekBar)findViewById(R.id.roundedCornersSeekBar);
            roundedCornersSeekBar.setProgress((int)mCollageView.mPageDefinition.mCornerRadius);
            
            mIsProgressChanging = true; // ok enable events firing now	
        }
        else if (mToolType == ToolType.ttLayout)
        {
        	animView = mLayoutFrame;
        }
        else if (mToolType == ToolType.ttAspectRatio)
        {
        	animView = mAspectRatioFrame;
        }
        else if (mToolType == ToolType.ttBackground)
        {
	   		animView = mBackgroundFrame;
	   	}
        else
        {
        	animView = mMainButtonsIncludeLayout;
        }            	
        
        // Target y is the container height minus the panel height, which puts the panel's bottom
        // on the container's bottom; the overshoot interpolator makes it pass that point slightly
        // before settling.
        if (animView != null)
        {
        	OvershootInterpolator intp = new OvershootInterpolator();
        	int newHeight = mTopFrameLayout.getHeight() - animView.getHeight();
        	// Re-selecting the panel already in view does not animate it again.
        	if (animView != mOldVisibleView)
        	{
        		animView.setY(height);
            	animView.animate().y(newHeight).setDuration(600).setInterpolator(intp).start();
        	}
    		if (mOldVisibleView != null)
    		{
    			if (animView != mOldVisibleView)
    			{
            		mOldVisibleView.animate().y(mTopFrameLayout.getHeight()).setDuration(600).setInterpolator(intp).start();
    			}
    		}
    		// Recorded so the next call knows which panel to slide out.
    		mOldVisibleView = animView;
        }
    }
    
    public void setLayoutsAdapter(int aNumImages)
    {
    	// Stays -1 when the page has no grid yet; otherwise the adapter is given the current
    	// grid's id along with the image count.
    	int currentLayoutId = -1; 
    	
    	if (mCollageView.mPageDefinition != null && mCollageView.mPageDefinition.mCollageGrid != null)
    	{
    		currentLayoutId = mCollageView.mPageDefinition.mCollageGrid.mId;
    	}
    	
    	LayoutsAdapter layoutListAdapter = new LayoutsAdapter(this, aNumImages, currentLayoutId);
        TwoWayView view = (TwoWayView) findViewById(R.id.layoutDesignsTwoWayView);
        view.setAdapter(layoutListAdapter);
    }
    
    public void setSelectedImageButtonsAdapter()
    {
    	SelectedBoxButtonsAdapter selectedBoxButtonsAdapter = new SelectedBoxButtonsAdapter(this);
        TwoWayView view = (TwoWayView) findViewById(R.id.selectedImageButtonsTwoWayView);
        view.setAdapter(selectedBoxButtonsAdapter);
    }
    
    public void setMainButtonsAdapter()
    {
    	MainButtonsAdapter mainButtonsAdapter = new MainButtonsAdapter(this);
        TwoWayView view = (TwoWayView) findViewById(R.id.mainButtonsTwoWayView);
        view.setAdapter(mainButtonsAdapter);
    }
    
    public void setAspectRatioAdapter()
    {
    	mAspectRatioAdapter = new AspectRatioAdapter(this);
        TwoWayView view = (TwoWayView) findViewById(R.id.aspectRatioTwoWayView);
        view.setAdapter(mAspectRatioAdapter);
    }

    public void setBackgroundsAdapter(int aGroupId)
    {
    	mBackgroundsAdapter = new BackgroundsAdapter(this, aGroupId);
        TwoWayView view = (TwoWayView) findViewById(R.id.backgroundsTwoWayView);
        view.setAdapter(mBackgroundsAdapter);
    }
    
    public void invalidateCollageView()
    {
    	mCollageView.invalidate();
    }

    public void setNewLayout(int aId)
    {
        // Selection is cleared first because the image it points to is discarded when the layout
        // is rebuilt.
        mCollageView.mSelectedImage = null;

    	prepareLayout(aId, true);
		
		for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages)
        {
			// prepareLayout only set each image's initial fit; this applies scale and offset now
			// that the new boxes exist.
			imageDefinition.setBitmapScaleAndOffset(mCollageView.mPageDefinition);
        }
        
    	setNumImagesInLayoutButtonIcon();
    }
    
    public void onClickLoadImageButton(View aView)
    {
        // Ignored in swap mode, where tapping chooses a box to swap with rather than a picture.
        if (mToolType != ToolType.ttSwapImages)
        {
            // Before KitKat a GET_CONTENT chooser for any image type is used; from KitKat on the
            // gallery is opened directly with ACTION_PICK on external MediaStore images. Both
            // answer in onActivityResult under the same request code.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            {
			    Intent intent = new Intent();
			    intent.setType("image/*");
			    intent.setAction(Intent.ACTION_GET_CONTENT);

			    startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_FOR_RESULT);	
            }
            else
            {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PICK_IMAGE_FOR_RESULT);
            }
	
        }	
    }
    
    public void onClickSwapImagesButton(View aView)
    {
        // The mode is set before setFrames so the swap panel slides in, then the view records
        // which box is being swapped.
        mToolType = ToolType.ttSwapImages; 
       	setFrames();
        mCollageView.setSwapBox();
    }
    
    public void rotateImage(int aDegrees)
    {
    	if (mCollageView.mSelectedImage != null)
    	{
            Globals.mCollageChanged = true;

    		mCollageView.mSelectedImage.mRotation += aDegrees;
    		
    		// Keeps rotation strictly between -360 and 360: 270 + 90 = 360 wraps to 0, and -270 -
    		// 90 = -360 wraps to 0.
    		if (mCollageView.mSelectedImage.mRotation >= 360)
    		{
        		mCollageView.mSelectedImage.mRotation -= 360;
    		}
    		if (mCollageView.mSelectedImage.mRotation <= -360)
    		{
    			mCollageView.mSelectedImage.mRotation += 360;
    		}    		
    		mCollageView.invalidate();
    	}
    	
    }
    
    public void flipVertically()
    {
    	if (mCollageView.mSelectedImage != null)
    	{
            Globals.mCollageChanged = true;

    		// Near 0° or 180° (within 45°) the screen's vertical axis is the image's own, so
    		// mVerticalFlip is toggled. Near 90° or 270° the axes are swapped and the horizontal
    		// flag is toggled instead. Exactly ±45°, ±135°, ±225° and ±315° fall into the swapped branch.
    		if (mCollageView.mSelectedImage.mRotation < 45 && mCollageView.mSelectedImage.mRotation > -45 ||
    			mCollageView.mSelectedImage.mRotation > 135 && mCollageView.mSelectedImage.mRotation < 225 ||
    			mCollageView.mSelectedImage.mRotation < -135 && mCollageView.mSelectedImage.mRotation > -225 ||
    			mCollageView.mSelectedImage.mRotation > 315 || mCollageView.mSelectedImage.mRotation < -315)
    		{
    			mCollageView.mSelectedImage.mVerticalFlip = !mCollageView.mSelectedImage.mVerticalFlip;
    		}
    		else
    		{
    			mCollageView.mSelectedImage.mHorizontalFlip = !mCollageView.mSelectedImage.mHorizontalFlip;
    		}

    		mCollageView.invalidate();
    	}
    }

    public void flipHorizontally()
    {
    	if (mCollageView.mSelectedImage != null)
    	{
            Globals.mCollageChanged = true;

    		// Uses the same angle bands as flipVertically with the flags exchanged, so at a
    		// rotation of 90 a horizontal flip toggles mVerticalFlip.
    		if (mCollageView.mSelectedImage.mRotation < 45 && mCollageView.mSelectedImage.mRotation > -45 ||
    			mCollageView.mSelectedImage.mRotation > 135 && mCollageView.mSelectedImage.mRotation < 225 ||
    			mCollageView.mSelectedImage.mRotation < -135 && mCollageView.mSelectedImage.mRotation > -225 ||
    			mCollageView.mSelectedImage.mRotation > 315 || mCollageView.mSelectedImage.mRotation < -315)
    		{
    			mCollageView.mSelectedImage.mHorizontalFlip = !mCollageView.mSelectedImage.mHorizontalFlip;
    		}
    		else
    		{
    			mCollageView.mSelectedImage.mVerticalFlip = !mCollageView.mSelectedImage.mVerticalFlip;
    		}

    		mCollageView.invalidate();
    	}
    }

    
    public void zoomIn()
    {
    	if (mCollageView.mSelectedImage != null && mCollageView.mSelectedImage.mBitmap != null)
    	{
            Globals.mCollageChanged = true;

    		ImageDefinition imageDefinition = mCollageView.mSelectedImage;
    		// The rectangle covers the bitmap as placed by the matrix's translation and scale,
    		// ignoring rotation. For translation (100, 50), scale 2 and a 200×100 bitmap it spans
    		// 100..500 by 50..250, so zooming is centred on (300, 150). Nothing zooms while the
    		// selected image's bitmap is still loading.
    		Rect bitmapRect = new Rect(
    				(int)CommonFunctions.getXTrans(imageDefinition.mMatrix), 
    				(int)CommonFunctions.getYTrans(imageDefinition.mMatrix),
    				(int)(CommonFunctions.getXTrans(imageDefinition.mMatrix) + (CommonFunctions.getScale(imageDefinition.mMatrix) * imageDefinition.mBitmap.getWidth())), 
    				(int)(CommonFunctions.getYTrans(imageDefinition.mMatrix) + (CommonFunctions.getScale(imageDefinition.mMatrix) * imageDefinition.mBitmap.getHeight())));

        	mCollageView.mSelectedImage.mMatrix.postScale(1.1f, 1.1f, (bitmapRect.left + (bitmapRect.right - bitmapRect.left) / 2.0f), (bitmapRect.top + (bitmapRect.bottom - bitmapRect.top) / 2.0f));
    		mCollageView.invalidate();
    	}
    }
    
    public void zoomOut()
    {
    	// Like zoomIn but scaling by 0.9 about the same centre; the two are not inverses, so one
    	// step in and one out leaves a scale of 0.99.
    	if (mCollageView.mSelectedImage != null && mCollageView.mSelectedImage.mBitmap != null)
    	{
            Globals.mCollageChanged = true;

    		ImageDefinition imageDefinition = mCollageView.mSelectedImage;
    		Rect bitmapRect = new Rect(
    				(int)CommonFunctions.getXTrans(imageDefinition.mMatrix), 
    				(int)CommonFunctions.getYTrans(imageDefinition.mMatrix),
    				(int)(CommonFunctions.getXTrans(imageDefinition.mMatrix) + (CommonFunctions.getScale(imageDefinition.mMatrix) * imageDefinition.mBitmap.getWidth())), 
    				(int)(CommonFunctions.getYTrans(imageDefinition.mMatrix) + (CommonFunctions.getScale(imageDefinition.mMatrix) * imageDefinition.mBitmap.getHeight())));

        	mCollageView.mSelectedImage.mMatrix.postScale(0.9f, 0.9f, (bitmapRect.left + (bitmapRect.right - bitmapRect.left) / 2.0f), (bitmapRect.top + (bitmapRect.bottom - bitmapRect.top) / 2.0f));
    		mCollageView.invalidate();
    	}
    }
    
    public void translate(int aTranslation)
    {
    	// Moves the selected image 10 pixels in screen space per call; postTranslate applies the
    	// step after scale and rotation in the matrix.
    	if (mCollageView.mSelectedImage != null)
    	{
            Globals.mCollageChanged = true;

    		switch (aTranslation) 
    		{
			case SelectedBoxButtonsAdapter.ACTION_LEFT:
	        	mCollageView.mSelectedImage.mMatrix.postTranslate(-10, 0); 
				break;
				
			case SelectedBoxButtonsAdapter.ACTION_RIGHT:
	        	mCollageView.mSelectedImage.mMatrix.postTranslate(10, 0);
				break;
				
			case SelectedBoxButtonsAdapter.ACTION_UP:
	        	mCollageView.mSelectedImage.mMatrix.postTranslate(0, -10);
				break;
				
			case SelectedBoxButtonsAdapter.ACTION_DOWN:
	        	mCollageView.mSelectedImage.mMatrix.postTranslate(0, 10);
				break;

			// Unknown actions move nothing, though the collage is still marked changed and
			// redrawn.
			default:
				break;
			}
    		mCollageView.invalidate();
    	}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
    	// Captured before the result is handled: true when nothing is selected or the selected box
    	// has no picture yet.
    	boolean flagUriIsNull = (mCollageView.mSelectedImage != null) ? (mCollageView.mSelectedImage.mBitmapUri == null) : true;
    	
    	
        if (requestCode == PICK_IMAGE_FOR_RESULT)
        {	
            if (data != null && data.getData() != null)
            {
                Globals.mCollageChanged = true;

                Uri uri = data.getData();
                
                // If the selection was lost while the picker was open, the picked uri is
                // discarded.
                if (mCollageView.mSelectedImage == null) return;
                
                mCollageView.mSelectedImage.mBitmapUri = uri;
                mImageLoader.addItemToGet(mCollageView.mSelectedImage, true);
                
                // A successful pick always sets the uri, so the flag becomes false and the
                // selection survives.
                flagUriIsNull = (mCollageView.mSelectedImage.mBitmapUri == null);                
            }
        }
        
        // A cancelled pick on an empty box clears the selection, so the box does not stay selected
        // without a picture; this check runs for every request code.
        if (flagUriIsNull) 
        {
               mCollageView.mSelectedImage = null; 
               mCollageView.invalidate();
        }
        
        if (mCollageView.mSelectedImage != null) 
        {
        	mCollageView.invalidate();

        	// Panel refresh is deferred by 500 ms after returning from the picker rather than run
        	// immediately.
        	mHandler.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	           		setFrames();
	            }
	        }, 500L);
        }
        

    }

	public void onBoxSelectionChanged() 
	{
    	// A swap happens only in swap mode with two different boxes involved; choosing the swap
    	// box itself swaps nothing.
    	if (mToolType == ToolType.ttSwapImages && mCollageView.mSelectedImage != null && mCollageView.mSwapImage != null && mCollageView.mSelectedImage != mCollageView.mSwapImage)
    	{
            Globals.mCollageChanged = true;

    		mCollageView.mPageDefinition.swapBoxes(mCollageView.mSelectedImage, mCollageView.mSwapImage);

        	// After swapping, each of the two images gets its path recomputed with the page scale
        	// and spacing and is re-fitted to its new box.
        	mCollageView.mSelectedImage.computePath(mCollageView.mPageDefinition.mScale, mCollageView.mPageDefinition.mSpacingBetweenBoxes);
        	mCollageView.mSelectedImage.setInitialBitmapScaleAndOffset(mCollageView.mPageDefinition);
            mCollageView.mSelectedImage.setBitmapScaleAndOffset(mCollageView.mPageDefinition);
         	
        	mCollageView.mSwapImage.computePath(mCollageView.mPageDefinition.mScale, mCollageView.mPageDefinition.mSpacingBetweenBoxes);
        	mCollageView.mSwapImage.setInitialBitmapScaleAndOffset(mCollageView.mPageDefinition);
            mCollageView.mSwapImage.setBitmapScaleAndOffset(mCollageView.mPageDefinition);

    		mCollageView.invalidate();
    	}
        
    	// Any selection change ends swap mode and refreshes the panels, whether or not a swap took
    	// place.
    	mToolType = ToolType.ttNone; 
       	setFrames();
	}
	
	public void setQuickActionPopups()
	{
	     // Each item's action id equals the image count it stands for, from 1 to 9.
	     ActionItem nextItem1 = new ActionItem(1, "1", getResources().getDrawable(R.drawable.layout_1));
	     ActionItem nextItem2 = new ActionItem(2, "2", getResources().getDrawable(R.drawable.layout_2));
	     ActionItem nextItem3 = new ActionItem(3, "3", getResources().getDrawable(R.drawable.layout_3));
	     ActionItem nextItem4 = new ActionItem(4, "4", getResources().getDrawable(R.drawable.layout_4));
	     ActionItem nextItem5 = new ActionItem(5, "5", getResources().getDrawable(R.drawable.layout_5));
	     ActionItem nextItem6 = new ActionItem(6, "6", getResources().getDrawable(R.drawable.layout_6));
	     ActionItem nextItem7 = new ActionItem(7, "7", getResources().getDrawable(R.drawable.layout_7));
	     ActionItem nextItem8 = new ActionItem(8, "8", getResources().getDrawable(R.drawable.layout_8));
	     ActionItem nextItem9 = new ActionItem(9, "9", getResources().getDrawable(R.drawable.layout_9));

	     mLayoutsQuickAction 	= new QuickAction(this, 1);
	     
	     //add action items into QuickAction
	     mLayoutsQuickAction.addActionItem(nextItem1);
	     mLayoutsQuickAction.addActionItem(nextItem2);
	     mLayoutsQuickAction.addActionItem(nextItem3);
	     mLayoutsQuickAction.addActionItem(nextItem4);
	     mLayoutsQuickAction.addActionItem(nextItem5);
	     mLayoutsQuickAction.addActionItem(nextItem6);
	     mLayoutsQuickAction.addActionItem(nextItem7);
	     mLayoutsQuickAction.addActionItem(nextItem8);
	     mLayoutsQuickAction.addActionItem(nextItem9);
	     //Set listener for action item clicked
	     mLayoutsQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
	          @Override
	          public void onItemClick(QuickAction source, int pos, int actionId) {        
               // The chosen id is passed on as the number of images, so picking 3 refills the
               // layout strip with count 3.
               setLayoutsAdapter(actionId);
	          }
	     });
	     
	     ImageView imageView = (ImageView)findViewById(R.id.selectNumImagesInLayoutImageView);
	     imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		           mLayoutsQuickAction.show(v);				
			}
		});
	     
	     
	     ActionItem nextItem10 = new ActionItem(BackgroundItem.NO_BACKGROUND, "None", getResources().getDrawable(R.drawable.no_background));
	     ActionItem nextItem11 = new ActionItem(BackgroundItem.BCKG_COLOR, null, getResources().getDrawable(R.drawable.bckg_000));
	     ActionItem nextItem12 = new ActionItem(BackgroundItem.BCKG_1, null, getResources().getDrawable(R.drawable.bckg_001));
	     ActionItem nextItem13 = new ActionItem(BackgroundItem.BCKG_LOVE, null, getResources().getDrawable(R.drawable.bckg_002));
	     ActionItem nextItem14 = new ActionItem(BackgroundItem.BCKG_OTHER, null, getResources().getDrawable(R.drawable.bckg_004));
	     ActionItem nextItem15 = new ActionItem(BackgroundItem.BCKG_DOTS, null, getResources().getDrawable(R.drawable.bckg_005));
	     ActionItem nextItem16 = new ActionItem(BackgroundItem.BCKG_ABSTRACT, null, getResources().getDrawable(R.drawable.bckg_006));
	     ActionItem nextItem17 = new ActionItem(BackgroundItem.BCKG_NATURE, null, getResources().getDrawable(R.drawable.bckg_003));

	     
	     mBackgroundsQuickAction = new QuickAction(this, 1);
	     mBackgroundsQuickAction.setItemViewResourceId(R.layout.action_item_vertical_text_below);
	     
	     //add action items into QuickAction
	     mBackgroundsQuickAction.addActionItem(nextItem10);
	     mBackgroundsQuickAction.addActionItem(nextItem11);
	     mBackgroundsQuickAction.addActionItem(nextItem12);
	     mBackgroundsQuickAction.addActionItem(nextItem13);
	     mBackgroundsQuickAction.addActionItem(nextItem14);
	     mBackgroundsQuickAction.addActionItem(nextItem15);
	     mBackgroundsQuickAction.addActionItem(nextItem16);
	     mBackgroundsQuickAction.addActionItem(nextItem17);

	     mBackgroundsQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
	          @Override
	          public void onItemClick(QuickAction source, int pos, int actionId) {        
	        	  // None clears the page background directly; any other choice refills the
	        	  // backgrounds strip with that group, and the background itself changes only
	        	  // later through onBackgroundChange.
	        	  if (actionId == BackgroundItem.NO_BACKGROUND)
	        	  {
	        		  mCollageView.mPageDefinition.mBackgroundItem = null;
	        		  mCollageView.invalidate();
	        	  }
	        	  else
	        	  {
	        		  setBackgroundsAdapter(actionId);
	        	  }
	          }
	     });
	     
	     imageView = (ImageView)findViewById(R.id.selectBackgroundTypeImageView);
	     imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		           mBackgroundsQuickAction.show(v);				
			}
		});
	     
	     

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean consumed = true;
		
		// Every key press runs a collection and logs the heap before being handled.
		System.gc();
		CommonFunctions.logHeap();
		
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	// Back unwinds one step at a time: first it closes the selection or tool panel, then
        	// offers to save unsaved changes, and only on an unchanged collage does the default
        	// back handling run.
        	if (mCollageView.mSelectedImage != null || mToolType != ToolType.ttNone)
        	{
                mCollageView.mSelectedImage = null; 
            	mToolType = ToolType.ttNone;
            	setFrames();
                mCollageView.invalidate();
        	}
        	else if (Globals.mCollageChanged)
        	{
            	SaveBeforeExitDialogFragment dialogFragment = new SaveBeforeExitDialogFragment();
            	dialogFragment.show(getFragmentManager(), "confirmSave");	
        	}
        	else
        	{
				consumed = super.onKeyDown(keyCode, event);
        	}
            
        }
        else
        {
        	consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
	
	/**
	 * Renders at aWidth, writes to the name from getExportFileName and asks the media scanner to
	 * index it. Returns the path, or null when the file could not be written.
	 */
	public String exportAsImage(int aWidth, int aFileFormat) 
	{
	    // The rendered bitmap comes from the page definition at the requested width.
	    Bitmap bitmap = mCollageView.mPageDefinition.getExportedBitmap(aWidth);

	    //create a file to write bitmap data
	    String path = CommonFunctions.getExportFileName(aFileFormat);
	    File f = new File(path);

	    // The stream is closed by try-with-resources whether compress succeeds or throws.
	    try (FileOutputStream fOutputStream = new FileOutputStream(f))
	    {
			// Any format other than JPG is written as PNG; the quality of 100 applies to JPEG
			// only, since PNG is lossless.
			if (aFileFormat == Globals.FILE_FORMAT_JPG)
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
			}
			else
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
			}

			fOutputStream.flush();
		} 
	    catch (FileNotFoundException e) 
	    {
			e.printStackTrace();
			return null;
		} 
	    catch (IOException e) 
	    {
			e.printStackTrace();
			return null;
		}
	    
	    // The media scanner is only notified once the file has been written without error.
	    CommonFunctions.notifyMediaScannerToRescanFile(path);
	    
	    return path;
	}

	/**
	 * Tool modes held in mToolType; setFrames maps them to panels, and swap mode also changes how
	 * box taps and the load button behave.
	 */
	enum ToolType
	{
		ttNone,
		ttBorder,
		ttLayout,
		ttAspectRatio,
		ttBackground,
		ttInsertText,
		ttInsertSticker,
		ttSwapImages;
	}


	@Override
	public String onExportDialogFinished(int aImageWidth, int aFileFormat) 
	{
		// Returns the written path, or null when writing failed.
		return exportAsImage(aImageWidth, aFileFormat);
	}


	@Override
	public void onBackgroundChange(BackgroundItem aBackgroundItem) 
	{
		// The page gets the item's copy rather than the item itself, and its drawable is rebuilt
		// before the redraw.
		mCollageView.mPageDefinition.mBackgroundItem = aBackgroundItem.getCopy();
		mCollageView.mPageDefinition.recalcBackgroundBitmapDrawable();
		mCollageView.invalidate();
	}

	public void saveCollage(final boolean aCloseActivityOnExit) 
	{
		// The dialog is shown on the UI thread before the worker starts and dismissed by the
		// worker when it is done.
		final ProgressDialog progress = ProgressDialog.show(this, Globals.getString(R.string.saveDialog_title), Globals.getString(R.string.saveDialog_message), true);
		final Activity context = this;
		
		Thread thread = new Thread(new Runnable() 
		{           
		    @Override
		    public void run() 
		    {
		        // Serialising, rendering the 60 dp thumbnail and the database write all run on the
		        // worker thread.
		        String xml = mCollageView.mPageDefinition.getXml();
		        
		        Bitmap bitmapThumbnail = mCollageView.mPageDefinition.getExportedBitmap((int)CommonFunctions.getPixelsFromDip(60));
		        
		        // Passes the current row id, -1 for a collage never saved; a result of -1 means
		        // the write failed.
		        int collageDbId = Globals.mDatabaseWrapper.insertOrUpdateCollage(xml, bitmapThumbnail, mCollageDbId);
		        if (collageDbId != -1)
		        {
		        	// A new collage keeps its new row, so the next save updates it.
		        	mCollageDbId = collageDbId;
		        	CommonFunctions.showToast(context, R.string.message_collageSaved);
		        	Globals.mCollageChanged = false;
		        }
		        else
		        {
		        	CommonFunctions.showToast(context, R.string.message_saveFailed);
		        }
		        
		        progress.dismiss();
		        // True when saving was chosen from the exit dialog, so the screen closes after the
		        // save.
		        if (aCloseActivityOnExit)
		        {
			        finish();
		        }
		    }           
		});
		
		thread.start();
	}
	
	/**
	 * Static so it only needs a Context to open the preferences screen.
	 */
	protected static void openPreferences(Context aContext) {

		Intent settingsIntent = new Intent(aContext, MainPreferences.class);
		aContext.startActivity(settingsIntent);
	}
	
	public void loadCollage(int aDbId) 
	{
		String xml = Globals.mDatabaseWrapper.getCollageDefinitionXml(aDbId);
		
		PageDefinition newPageDefinition= new PageDefinition();
		// The parsed page replaces the current one outright; its stored grid, ratio and
		// orientation drive recalculatePaths.
		newPageDefinition.parseXml(xml);
		mCollageView.mPageDefinition = newPageDefinition;
		
    	// Images are not moved, so the placements stored in the XML are kept.
    	recalculatePaths(false);
    	
        mCollageView.calculateSizes();
		mCollageView.invalidate();

		// Bitmaps are queued only after the view has measured itself; LoadCollageRunnable polls
		// every 100 ms until then.
		mHandler.postDelayed(new LoadCollageRunnable(), 100);		
	}
	
	// waits until the view has its size before loading the images
	public class LoadCollageRunnable implements Runnable
	{
        @Override
        public void run() 
        {
        	// Keeps reposting itself every 100 ms until the flag is set; nothing else stops it.
        	if (mOnSizeChangedCalled)
        	{
                for (ImageDefinition imageDefinition : mCollageView.mPageDefinition.mListOfImages)
                {
                	// Each image is queued in page order with false as the second argument, unlike
                	// layout changes and fresh picks, which pass true.
                	mImageLoader.addItemToGet(imageDefinition, false);
                }
        	}
        	else
        	{
        		mHandler.postDelayed(this, 100);
        	}
        }
	}
	
	public class AnimateViewsRunnable implements Runnable
	{
		View mView;
		int mCurrentPosition;
		
		public AnimateViewsRunnable(View aView)
		{
			mView = aView;
			mCurrentPosition = 0;
		}
		
        @Override
        public void run() 
        {
        	// Makes the view visible and reposts itself every 16 ms, about 60 times a second,
        	// until it has run once per pixel of the view's current height; a 200 px view takes
        	// 200 ticks, roughly 3.2 seconds.
        	int originalHeight = mView.getHeight();
        			
        	mCurrentPosition++;
        	
        	mView.setVisibility(View.VISIBLE);
        	
        	if (mCurrentPosition < originalHeight)
        	{
        		mHandler.postDelayed(this, 16); // 60 fps
        	}
        }    	
	}

	public void onFrameCLick(View aView) 
	{
        // Clearing the selection first means onBoxSelectionChanged skips any swap and just returns
        // the panels to the main buttons.
        mCollageView.mSelectedImage = null; 
		onBoxSelectionChanged();
        mCollageView.invalidate();
	}

	@Override
	public void onYesClicked() 
	{
		saveCollage(true);		
	}

	@Override
	public void onNoClicked() 
	{
		// Leaves without saving; changes since the last save are lost.
		finish();
	}

	/**
	 * Cancel keeps the user in the editor with nothing changed.
	 */
	@Override
	public void onCancelClicked() 
	{
		
	}


	
}
