/*
 * Lists the nine supported collage aspect ratios as rows in the collage editor, each showing its
 * ratio text and a thumbnail that depends on the current page orientation. The integer ids are
 * keys for the two static lookups, which turn an id into a width-to-height float and its display
 * label. Tapping a row marks the collage as changed and tells EditCollageActivity to switch ratio.
 * It then rebinds the list and asks the activity to redraw the collage. The hosting context must
 * be an EditCollageActivity, as getView and the click handler cast to it.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.Globals;

import java.util.ArrayList;

public class AspectRatioAdapter extends ArrayAdapter<Object> {

    /**
     * Ids run 1 to 9 and serve only as keys: their numbering differs from the display order set in
     * setItems.
     */
    public static final int RATIO_1_1 = 1;
    public static final int RATIO_3_2 = 2;
    public static final int RATIO_4_3 = 3;
    public static final int RATIO_5_3 = 4;
    public static final int RATIO_7_5 = 5;
    public static final int RATIO_16_9 = 6;
    public static final int RATIO_21_9 = 7;
    public static final int RATIO_25_10 = 8;
    public static final int RATIO_3_1 = 9;

    private ArrayList<ArrayItem> mItemsArray = new ArrayList<ArrayItem>();

    private int mSelectedItemPosition = -1;

    private Activity mContext;

    public AspectRatioAdapter(Context context) {
        super(context, R.layout.adapter_aspect_ratio);
        mContext = (Activity) context;
        setItems();
    }

    /**
     * Returns width over height for an id, and unknown ids give 1.0 like square. Some labels are
     * reduced first: 25:10 is returned as 5/2 = 2.5 and 21:9 as 7/3 ≈ 2.333.
     */
    public static float getAspectRatioById(int aId) {
        
        float ret = 1.0f;
        
        switch (aId) {
            case RATIO_1_1:
                ret = 1.0f;
                break;
            case RATIO_3_1:
                ret = 3.0f;
                break;
            case RATIO_3_2:
                ret = 3.0f / 2;
                break;
            case RATIO_25_10:
                ret = 5.0f / 2;
                break;
            case RATIO_21_9:
                ret = 7.0f / 3;
                break;
            case RATIO_16_9:
                ret = 16.0f / 9;
                break;
            case RATIO_7_5:
                ret = 7.0f / 5;
                break;
            case RATIO_5_3:
                ret = 5.0f / 3;
                break;
            case RATIO_4_3:
                ret = 4.0f / 3;
                break;
            default:
                break;
        }
        
        return ret;
    }

    /**
     * Unknown ids fall back to the label "1:1", which matches the 1.0 that getAspectRatioById
     * returns for them.
     */
    public static String getAspectRatioTextById(int aId) {
        
        String ret = "1:1";
        
        switch (aId) {
            case RATIO_1_1:
                ret = "1:1";
                break;
            case RATIO_3_1:
                ret = "3:1";
                break;
            case RATIO_3_2:
                ret = "3:2";
                break;
            case RATIO_25_10:
                ret = "25:10";
                break;
            case RATIO_21_9:
                ret = "21:9";
                break;
            case RATIO_16_9:
                ret = "16:9";
                break;
            case RATIO_7_5:
                ret = "7:5";
                break;
            case RATIO_5_3:
                ret = "5:3";
                break;
            case RATIO_4_3:
                ret = "4:3";
                break;
            default:
                break;
        }
        
        return ret;
    }

	/**
	 * Rows appear in strictly increasing ratio: 1.0, 1.333, 1.4, 1.5, 1.667, 1.778, 2.333, 2.5,
	 * 3.0.
	 */
	public void setItems() {
		
		// Clearing first keeps a repeated call from duplicating rows.
		mItemsArray.clear();
		
		mItemsArray.add(new ArrayItem(RATIO_1_1));
		mItemsArray.add(new ArrayItem(RATIO_4_3));
		mItemsArray.add(new ArrayItem(RATIO_7_5));
		mItemsArray.add(new ArrayItem(RATIO_3_2));
		mItemsArray.add(new ArrayItem(RATIO_5_3));
		mItemsArray.add(new ArrayItem(RATIO_16_9));
		mItemsArray.add(new ArrayItem(RATIO_21_9));
		mItemsArray.add(new ArrayItem(RATIO_25_10));
		mItemsArray.add(new ArrayItem(RATIO_3_1));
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
            rowView = inflater.inflate(R.layout.adapter_aspect_ratio, null,
                    true);
        }

        ArrayItem item = mItemsArray.get(aPosition);
        // The cast ties this adapter to EditCollageActivity, whose collage view supplies the page
        // orientation below.
        EditCollageActivity activity = (EditCollageActivity) mContext;

        TextView descriptionTextView = (TextView) rowView
                .findViewById(R.id.descriptionTextView);
        descriptionTextView.setText(getAspectRatioTextById(item.id));
        
        ImageView icon = (ImageView) rowView.findViewById(R.id.iconImageView);
        icon.setTag(aPosition);
        
        // The thumbnail depends on both the ratio id and the page's portrait flag, so rows must be
        // rebound when the orientation changes.
        icon.setImageBitmap(Globals.mAspectRatioBitmapProvider.getThumbnailForId(item.id, activity.mCollageView.mPageDefinition.mIsPortrait));

        RelativeLayout itemsContainerRelativeLayout = (RelativeLayout) rowView
                .findViewById(R.id.itemsContainerRelativeView);
        itemsContainerRelativeLayout.setTag(aPosition);
        itemsContainerRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                Globals.mCollageChanged = true;
                // The row is looked up from the container's tag, which getView set to this same
                // position.
                ArrayItem item = mItemsArray.get((int) aView.getTag());
                // Records the last tapped row; the value persists across rebinds.
                mSelectedItemPosition = aPosition;

                EditCollageActivity activity = (EditCollageActivity) mContext;
                activity.changeAspectRatio(item.id);
                // Rebinding after changeAspectRatio makes each row read the page's portrait flag
                // again for its thumbnail, and only then is the collage itself redrawn.
                notifyDataSetChanged();
                activity.invalidateCollageView();
            }
        });

        return rowView;
	}

	/**
	 * Holds only a ratio id; its text and value are derived through the static lookups.
	 */
	static class ArrayItem {
		int id;

		public ArrayItem(int aId) {
			id = aId;
		}
	}
}
