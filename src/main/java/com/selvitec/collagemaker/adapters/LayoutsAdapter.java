/*
 * Lists the default collage grids that hold a given number of images as thumbnail buttons, and
 * records which one is selected. setItems filters CollageGridManager.mListOfDefaultCollageGrids by
 * id range and keeps only the ids. Thumbnails come from Globals.mLayoutsBitmapProvider. A tap
 * marks the collage as changed and asks an EditCollageActivity host to apply the layout and
 * redraw. The list is also rebound.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.CollageGrid;
import com.selvitec.collagemaker.helpers.CollageGridManager;
import com.selvitec.collagemaker.helpers.Globals;

import java.util.ArrayList;

public class LayoutsAdapter extends ArrayAdapter<Object> {

	/**
	 * Number of images whose grids are listed; with 3, ids 3000 to 3999 qualify.
	 */
	private int mNumImages;

	private ArrayList<ArrayItem> mItemsArray = new ArrayList<ArrayItem>();

	/**
	 * Index within this adapter's filtered list, not the global grid list; it stays -1 when the
	 * selected id is not among the kept grids.
	 */
	private int mSelectedItemPosition = -1;

	private Activity mContext;

	public LayoutsAdapter(Context context, int aNumImages, int aSelectedGridId) {
		super(context, R.layout.adapter_one_image);
		mNumImages = aNumImages;
        mContext = (Activity) context;

		setItems(aSelectedGridId);
	}

	public void setItems(int aSelectedGridId) {
		mItemsArray.clear();

		int counter = 0;
		for (int i = 0; i < CollageGridManager.mListOfDefaultCollageGrids.size(); i++) {
			CollageGrid item = CollageGridManager.mListOfDefaultCollageGrids
					.get(i);
			// grids for N images have ids in [N * 1000, (N + 1) * 1000)
			if (item.mId >= mNumImages * 1000
					&& item.mId < (mNumImages + 1) * 1000) {

				// If the selected id appears more than once, the last match wins.
				if (aSelectedGridId == item.mId) {
					mSelectedItemPosition = counter;
				}

				mItemsArray.add(new ArrayItem(item.mId));
				// The counter grows only for kept grids, so it equals the index the grid gets in
				// mItemsArray.
				counter++;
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
			rowView = inflater.inflate(R.layout.adapter_one_image, null, true);
		}

		ArrayItem item = mItemsArray.get(aPosition);

        ImageView icon = (ImageView) rowView.findViewById(R.id.iconImageView);
        icon.setTag(aPosition);
        icon.setImageBitmap(Globals.mLayoutsBitmapProvider.getThumbnailForId(item.id, false));

        LinearLayout itemsContainerLinearLayout = (LinearLayout) rowView
                .findViewById(R.id.itemsContainerLinearLayout);
        // The container gets the same position tag, but only the icon has a click listener.
        itemsContainerLinearLayout.setTag(aPosition);

        icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                Globals.mCollageChanged = true;
                ArrayItem item = mItemsArray.get((int) aView.getTag());
                // Without an EditCollageActivity host the tap still sets the changed flag and the
                // selection, but no layout is applied and nothing is redrawn.
                if (LayoutsAdapter.this.mContext instanceof EditCollageActivity) {
                    ((EditCollageActivity) LayoutsAdapter.this.mContext).setNewLayout(item.id);
                }
                mSelectedItemPosition = aPosition;
                notifyDataSetChanged();
                if (LayoutsAdapter.this.mContext instanceof EditCollageActivity) {
                    ((EditCollageActivity) LayoutsAdapter.this.mContext).invalidateCollageView();
                }
            }
        });

		return rowView;
	}

	static class ArrayItem {
		int id;

		public ArrayItem(int aId) {
			id = aId;
		}
	}
}
