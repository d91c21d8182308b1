/*
 * Shows thumbnails of collages saved in the app database and reopens a collage in
 * EditCollageActivity when its thumbnail is tapped. setItems asks Globals.mDatabaseWrapper to fill
 * the adapter's list, and getView binds each CollageItem's bitmap. Every row is registered for the
 * host activity's context menu.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.CollageItem;
import com.selvitec.collagemaker.helpers.Globals;

import java.util.ArrayList;

public class SavedCollagesAdapter extends ArrayAdapter<Object> {

	private ArrayList<CollageItem> mItemsArray = new ArrayList<CollageItem>();

	private Activity mContext;

	public SavedCollagesAdapter(Context context) {
		super(context, R.layout.saved_collage_adapter_item);
        mContext = (Activity) context;

		setItems();
	}

	public void setItems() {
        // The database wrapper fills the list in place; whatever it loads is what getCount
        // reports.
        Globals.mDatabaseWrapper.loadAllCollages(mItemsArray);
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
			rowView = inflater.inflate(R.layout.saved_collage_adapter_item, null, true);
		}

		// The click listener uses this position tag to find the collage again.
		rowView.setTag(aPosition);
		
		CollageItem item = mItemsArray.get(aPosition); 

		ImageView image = (ImageView) rowView.findViewById(R.id.iconImageView);
		
        image.setImageBitmap(item.bitmap);

        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                CollageItem item = mItemsArray.get((int) aView.getTag());
                Intent intent = new Intent(mContext, EditCollageActivity.class);
                Bundle bundle = new Bundle();
                // The editor receives the database id under "collageDbId", unlike the "layoutId"
                // extra used when starting from a layout.
                bundle.putInt("collageDbId", item.id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

		// Registration happens on every bind, so each row, new or recycled, opens the host
		// activity's context menu on long press.
		mContext.registerForContextMenu(rowView);

		// the view id carries the collage database id for the context menu
		rowView.setId(item.id);

		return rowView;
	}
}
