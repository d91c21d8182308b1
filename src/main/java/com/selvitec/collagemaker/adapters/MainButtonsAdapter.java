/*
 * Builds the editor's row of four tool buttons, for layout, aspect ratio, borders and background,
 * each with an icon and a localized label. Each row view gets a minimum width of one quarter of
 * the display width, so the buttons span the screen. Tapping a button records it as selected,
 * rebinds the list and asks EditCollageActivity to show the matching panel, so the host must be
 * that activity.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.Globals;

import java.util.ArrayList;

public class MainButtonsAdapter extends ArrayAdapter<Object> {

    /**
     * Action ids pick the panel in the click handler; they are independent of the buttons'
     * positions.
     */
    public static final int ACTION_LAYOUT = 1;
    public static final int ACTION_ASPECT_RATIO = 2;
    public static final int ACTION_BORDERS = 3;
    public static final int ACTION_BACKGROUND = 4;

	private ArrayList<ArrayItem> mItemsArray = new ArrayList<ArrayItem>();

	private int mSelectedItemPosition = -1;

	private Activity mContext;

	public MainButtonsAdapter(Context context) {
		super(context, R.layout.adapter_selected_image_button);
        mContext = (Activity) context;

		setItems();
	}

	/**
	 * The order here is the order on screen. setItems always leaves exactly four items, so the
	 * width division in getView never divides by zero.
	 */
	public void setItems() {
		mItemsArray.clear();

		mItemsArray.add(new ArrayItem(ACTION_LAYOUT, R.drawable.icon_layout,
				R.string.icon_layout));
		mItemsArray.add(new ArrayItem(ACTION_ASPECT_RATIO,
				R.drawable.icon_aspect_ratio, R.string.icon_aspect_ratio));
		mItemsArray.add(new ArrayItem(ACTION_BORDERS,
				R.drawable.icon_borders, R.string.icon_borders));
		mItemsArray.add(new ArrayItem(ACTION_BACKGROUND,
				R.drawable.icon_background, R.string.icon_background));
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
			rowView = inflater.inflate(R.layout.adapter_selected_image_button,
					null, true);
		}

        // buttons share the screen width evenly
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Example: on a 1080-pixel-wide display each of the four buttons gets at least 1080 / 4 =
        // 270 pixels; integer division drops any remainder.
        int width = dm.widthPixels;
        
        rowView.setMinimumWidth(width / mItemsArray.size());
        
        ArrayItem item = mItemsArray.get(aPosition);

		TextView descriptionTextView = (TextView) rowView
				.findViewById(R.id.descriptionTextView);
		// The label is resolved through Globals.getString from the string resource id stored in
		// the item.
		descriptionTextView.setText(Globals.getString(item.resourceDescriptionId));

		ImageView icon = (ImageView) rowView
				.findViewById(R.id.iconImageView);
		icon.setTag(aPosition);
		icon.setImageResource(item.drawableId);

		RelativeLayout itemsContainerRelativeView = (RelativeLayout) rowView
				.findViewById(R.id.itemsContainerRelativeView);
		itemsContainerRelativeView.setTag(aPosition);
		itemsContainerRelativeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                
                // The item comes from the container's tag set in getView, which equals aPosition
                // for the view being bound.
                ArrayItem item = mItemsArray.get((int) aView.getTag());
                mSelectedItemPosition = aPosition;
                notifyDataSetChanged();

                // The cast is unchecked, so a host other than EditCollageActivity throws a
                // ClassCastException here.
                EditCollageActivity activity = (EditCollageActivity) mContext;
                switch (item.id) {
                case ACTION_LAYOUT:
                    activity.setLayoutsPanel();
                    break;
                case ACTION_ASPECT_RATIO:
                    activity.setAspectRatioPanel();
                    break;
                case ACTION_BORDERS:
                    activity.setBordersPanel();
                    break;
                case ACTION_BACKGROUND:
                    activity.setBackgroundsPanel();
                    break;
                // Unknown action ids open no panel, but the selection has already been updated
                // above.
                default:
                    break;
                }
            }
		});

		return rowView;
	}

	/**
	 * Pairs an action id with the icon drawable and label string resources shown for it.
	 */
	static class ArrayItem {
		int id;
		int drawableId;
		int resourceDescriptionId;

		public ArrayItem(int aId, int aDrawableId,
				int aResourceDescriptionId) {
			id = aId;
			drawableId = aDrawableId;
			resourceDescriptionId = aResourceDescriptionId;
		}
	}
}
