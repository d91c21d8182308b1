/*
 * Shows the backgrounds of one type, taken from the shared Globals.mBackgroundsManager list, as
 * image buttons in the collage editor. The constructor stores the type and filters the list once
 * in setItems. Colour entries show a tinted swatch and the others an image loaded from assets. A
 * tap marks the collage as changed and passes the chosen BackgroundItem to the hosting activity
 * when that activity implements BackgroundChangeProcessor.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvitec.collagemaker.CommonFunctions;
import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.BackgroundItem;
import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.interfaces.BackgroundChangeProcessor;

import java.util.ArrayList;

public class BackgroundsAdapter extends ArrayAdapter<Object> {

	private ArrayList<BackgroundItem> mItemsArray = new ArrayList<BackgroundItem>();
	/**
	 * The BackgroundItem type this adapter shows; it decides both the filter in setItems and how
	 * icons are drawn.
	 */
	private int mArrayType = BackgroundItem.BCKG_1;
	
	private int mSelectedItemPosition = -1;

	private Activity mContext;

	public BackgroundsAdapter(Context context, int aArrayType) {
		super(context, R.layout.adapter_one_image);
		
		mContext = (Activity) context;
		mArrayType = aArrayType;
		
		setItems();
	}

	/**
	 * Keeps only matching items, in their order in the manager's list, holding references to the
	 * same objects. With no match the list is empty and getCount returns 0.
	 */
	public void setItems() {
		
		mItemsArray.clear();
		
	    for (int i = 0; i < Globals.mBackgroundsManager.mAllItemsArray.size(); i++) { 
	        BackgroundItem item = Globals.mBackgroundsManager.mAllItemsArray.get(i);
	        if (item.type == mArrayType) {
                mItemsArray.add(item);
	        }
	    }
	};

	@Override
	public int getCount() {
		return mItemsArray.size();
	}

	@Override
	public View getView(final int aPosition, View aConvertView,
			ViewGroup aParent) {

		View rowView = aConvertView;

		if (rowView == null) {
			LayoutInflater inflater = mContext.getLayoutInflater();
			rowView = inflater.inflate(R.layout.adapter_one_image, null,
					true);
		}

		BackgroundItem item = mItemsArray.get(aPosition);

		// This cast requires an EditCollageActivity for binding.
		EditCollageActivity activity = (EditCollageActivity) mContext;

		ImageView icon = (ImageView) rowView
				.findViewById(R.id.iconImageView);
		// The position stored as the tag is read back in onClick to pick the item.
		icon.setTag(aPosition);
		
        // a solid colour: tint the plain swatch, otherwise show the asset image
        if (mArrayType == BackgroundItem.BCKG_COLOR) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    activity.getResources(), R.drawable.solid);
            icon.setImageBitmap(bitmap);
            icon.setColorFilter(item.color);
        } else {
            Bitmap bitmap = CommonFunctions.getBitmapFromAsset(item.assetsPath);
            icon.setImageBitmap(bitmap);
        }

        icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                Globals.mCollageChanged = true;
                BackgroundItem item = mItemsArray.get((int) aView.getTag());
                // If the activity does not implement BackgroundChangeProcessor, the tap only sets
                // the changed flag.
                if (BackgroundsAdapter.this.mContext instanceof BackgroundChangeProcessor) {
                    ((BackgroundChangeProcessor) BackgroundsAdapter.this.mContext).onBackgroundChange(item);
                }
            }
        });

		return rowView;
	}
}
