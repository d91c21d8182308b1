/*
 * Supplies a sticky-header grid of every collage layout: nine header sections, where header h
 * lists the layouts for h + 1 boxes, and each cell shows that layout's thumbnail. Section sizes
 * come from CollageGridManager.getNumLayoutForNumBoxes. CollageGridManager.getIdByPosition turns
 * cell positions into layout ids. Thumbnails come from the shared Globals.mLayoutsBitmapProvider.
 * Tapping a cell opens EditCollageActivity with the chosen layout id in the "layoutId" extra.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitec.collagemaker.EditCollageActivity;
import com.selvitec.collagemaker.R;
import com.selvitec.collagemaker.helpers.CollageGridManager;
import com.selvitec.collagemaker.helpers.Globals;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

import java.util.Locale;

public class AllLayoutsHeadersGridAdapter extends BaseAdapter implements
		StickyGridHeadersBaseAdapter {

	private LayoutInflater inflater;
	Activity mContext;
    /**
     * When false, cells are bound with no bitmap, so the grid can be laid out without asking the
     * provider for thumbnails.
     */
    public boolean mShowBitmaps = true;
	
	public AllLayoutsHeadersGridAdapter(Context aContext) {
		super();
		inflater = LayoutInflater.from(aContext);
		// The context must be an Activity or this cast fails; the click handler needs it to start
		// EditCollageActivity.
		mContext = (Activity) aContext;
	}
	
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView holder;
		if (convertView == null) {
			holder = (ImageView) inflater.inflate(R.layout.all_layouts_adapter_item, parent, false);
		} else {
			holder = (ImageView) convertView;
		}
		
		// The position is mapped to a layout id, which is stored as the view's tag so the click
		// listener can read it back when the cell is tapped.
		int layoutId = CollageGridManager.getIdByPosition(position);
        if (mShowBitmaps) {
            holder.setImageBitmap(Globals.mLayoutsBitmapProvider.getThumbnailForId(layoutId, false));
        } else {
            holder.setImageBitmap(null);
        }
		holder.setTag(layoutId);
		
        // The listener is set again on every bind, so a recycled cell always launches the layout
        // it currently shows.
        holder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                Intent intent = new Intent(mContext, EditCollageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("layoutId", (int) aView.getTag());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
		
		return holder;
	}

	@Override
	public int getCountForHeader(int header) {
		// Headers are zero-based but box counts start at one: header 0 holds the one-box layouts
		// and header 8 the nine-box ones.
		return CollageGridManager.getNumLayoutForNumBoxes(header + 1);
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView holder;
		if (convertView == null) {
			holder = (TextView) inflater.inflate(R.layout.all_layouts_adapter_header_item, parent, false);
		} else {
			holder = (TextView) convertView;
		}
		// Upper-casing with Locale.US keeps the header text the same whatever casing rules the
		// device locale has.
		holder.setText(Globals.getString(getNumImagesResourceId(position + 1)).toUpperCase(Locale.US));
		return holder;
	}

	@Override
	public int getNumHeaders() {
		// Fixed at nine to match the box counts 1 to 9 that getNumImagesResourceId knows.
		return 9;
	}
	
    /**
     * Maps an image count to its header string; any value outside 1 to 9 falls back to the
     * one-image string.
     */
    private int getNumImagesResourceId(int aValue) {
        
        int ret = R.string.image_1;
        
        switch (aValue) {
            case 1:
                ret = R.string.image_1;
                break;
            case 2:
                ret = R.string.image_2;
                break;
            case 3:
                ret = R.string.image_3;
                break;
            case 4:
                ret = R.string.image_4;
                break;
            case 5:
                ret = R.string.image_5;
                break;
            case 6:
                ret = R.string.image_6;
                break;
            case 7:
                ret = R.string.image_7;
                break;
            case 8:
                ret = R.string.image_8;
                break;
            case 9:
                ret = R.string.image_9;
                break;
            default:
                break;
        }
        
        return ret;
    }
}
