/*
 * Shows a fixed list of thirteen image-editing buttons, each pairing an icon with a label, and
 * turns a tap on a row into a call on the hosting EditCollageActivity. setItems fills mItemsArray
 * in display order and getCount reports its size, so both must agree on the list the rows are
 * built from. getView inflates or reuses a row, binds it to the item at its position and attaches
 * a click listener that records the selection, asks for a redraw and then dispatches on the item's
 * action id. The constructor needs an Activity, and clicks need that Activity to be an
 * EditCollageActivity, since both are cast without a check.
 */
package com.selvitec.collagemaker.adapters;

import android.app.Activity;
import android.content.Context;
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

public class SelectedBoxButtonsAdapter extends ArrayAdapter {

    /**
     * Held as an Activity so getView can use its layout inflater and the click handler can cast it
     * to EditCollageActivity.
     */
    private Activity mContext;
    /**
     * Action ids stored in each ArrayItem and switched on in the click handler; the four move ids
     * are also passed to translate as the direction.
     */
    public static final int ACTION_LOAD = 1;
    public static final int ACTION_SWAP = 2;
    public static final int ACTION_ROTATE_10_CW = 3;
    public static final int ACTION_ROTATE_10_CCW = 4;
    public static final int ACTION_ROTATE_90_CW = 5;
    public static final int ACTION_FLIP_HORIZONTALLY = 6;
    public static final int ACTION_FLIP_VERTICALLY = 7;
    public static final int ACTION_ZOOM_IN = 8;
    public static final int ACTION_ZOOM_OUT = 9;
    public static final int ACTION_LEFT = 10;
    public static final int ACTION_RIGHT = 11;
    public static final int ACTION_UP = 12;
    public static final int ACTION_DOWN = 13;

    private ArrayList<ArrayItem> mItemsArray = new ArrayList<ArrayItem>();
    /**
     * Set to the tapped row's position on each click; -1 until the first click.
     */
    private int mSelectedItemPosition = -1;

    public SelectedBoxButtonsAdapter(Context aContext) {
        super(aContext, R.layout.adapter_selected_image_button);
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = (Activity) aContext;

        setItems();
    }

    /**
     * Clearing first means a repeated call rebuilds the same thirteen items instead of appending
     * duplicates; the add order is the order the rows appear in.
     */
    public void setItems() {
        mItemsArray.clear();

        mItemsArray.add(new ArrayItem(ACTION_LOAD, R.drawable.icon_change_image, R.string.icon_loadImage));
        mItemsArray.add(new ArrayItem(ACTION_SWAP, R.drawable.icon_swap, R.string.icon_swap));
        mItemsArray.add(new ArrayItem(ACTION_ROTATE_10_CW, R.drawable.icon_rotate_right, R.string.icon_rotate_10_degrees_right));
        mItemsArray.add(new ArrayItem(ACTION_ROTATE_10_CCW, R.drawable.icon_rotate_left, R.string.icon_rotate_10_degrees_left));
        mItemsArray.add(new ArrayItem(ACTION_ROTATE_90_CW, R.drawable.icon_rotate_90, R.string.icon_rotate_90_degrees_right));
        mItemsArray.add(new ArrayItem(ACTION_FLIP_HORIZONTALLY, R.drawable.icon_flip_horizontal, R.string.icon_flip_horizontal));
        mItemsArray.add(new ArrayItem(ACTION_FLIP_VERTICALLY, R.drawable.icon_flip_vertical, R.string.icon_flip_vertical));
        mItemsArray.add(new ArrayItem(ACTION_ZOOM_IN, R.drawable.icon_zoom_in, R.string.icon_zoom_in));
        mItemsArray.add(new ArrayItem(ACTION_ZOOM_OUT, R.drawable.icon_zoom_out, R.string.icon_zoom_out));
        mItemsArray.add(new ArrayItem(ACTION_LEFT, R.drawable.icon_move_left, R.string.icon_left));
        mItemsArray.add(new ArrayItem(ACTION_RIGHT, R.drawable.icon_move_right, R.string.icon_right));
        mItemsArray.add(new ArrayItem(ACTION_UP, R.drawable.icon_move_up, R.string.icon_up));
        mItemsArray.add(new ArrayItem(ACTION_DOWN, R.drawable.icon_move_down, R.string.icon_down));
    }

    /**
     * The superclass was built without a list, so its own count would be 0; returning the size of
     * mItemsArray is what makes the thirteen rows show.
     */
    public int getCount() {
        return mItemsArray.size();
    }

    public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {

        View rowView;
        // A recycled row is rebound below, so its text, icon, tags and listener are all replaced
        // and none of the previous item's state is left behind.
        if (aConvertView == null) {
            rowView = mContext.getLayoutInflater().inflate(R.layout.adapter_selected_image_button, null, true);
        } else {
            rowView = aConvertView;
        }

        final ArrayItem item = mItemsArray.get(aPosition);

        TextView descriptionTextView = (TextView) rowView.findViewById(R.id.descriptionTextView);
        descriptionTextView.setText(Globals.getString(item.resourceDescriptionId));

        ImageView icon = (ImageView) rowView.findViewById(R.id.iconImageView);
        icon.setTag(aPosition);
        icon.setImageResource(item.drawableId);

        RelativeLayout itemsContainerRelativeView = (RelativeLayout) rowView.findViewById(R.id.itemsContainerRelativeView);
        // The tag is reset on every bind, so after recycling it still holds this row's current
        // position, which the listener reads to look up the item.
        itemsContainerRelativeView.setTag(aPosition);
        itemsContainerRelativeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayItem item = mItemsArray.get((int) v.getTag());
                mSelectedItemPosition = aPosition;
                // Redraws the rows after the selected position changes.
                notifyDataSetChanged();

                EditCollageActivity activity = (EditCollageActivity) mContext;

                switch (item.id) {
                    case ACTION_LOAD:
                        activity.onClickLoadImageButton(v);
                        break;
                    case ACTION_SWAP:
                        activity.onClickSwapImagesButton(v);
                        break;
                    case ACTION_ROTATE_10_CW:
                        // Rotation is passed in degrees: +10 for clockwise, -10 for
                        // counter-clockwise, 90 for the quarter turn.
                        activity.rotateImage(10);
                        break;
                    case ACTION_ROTATE_10_CCW:
                        activity.rotateImage(-10);
                        break;
                    case ACTION_ROTATE_90_CW:
                        activity.rotateImage(90);
                        break;
                    case ACTION_FLIP_HORIZONTALLY:
                        activity.flipHorizontally();
                        break;
                    case ACTION_FLIP_VERTICALLY:
                        activity.flipVertically();
                        break;
                    case ACTION_ZOOM_IN:
                        activity.zoomIn();
                        break;
                    case ACTION_ZOOM_OUT:
                        activity.zoomOut();
                        break;
                    case ACTION_LEFT:
                        activity.translate(ACTION_LEFT);
                        break;
                    case ACTION_RIGHT:
                        activity.translate(ACTION_RIGHT);
                        break;
                    case ACTION_UP:
                        activity.translate(ACTION_UP);
                        break;
                    case ACTION_DOWN:
                        activity.translate(ACTION_DOWN);
                        break;
                }

            }
        });

        return rowView;
    }

    /////////////////////////////////////////////
    /////////////   ARRAYLIST ITEM  /////////////
    /////////////////////////////////////////////

    static class ArrayItem {
        /**
         * One of the ACTION_ constants; decides which activity call a tap makes.
         */
        int id;
        int drawableId;
        /**
         * String resource id, resolved through Globals.getString when the row is bound.
         */
        int resourceDescriptionId;

        public ArrayItem(int aId, int aDrawableId, int aResourceDescriptionId) {
            id = aId;
            drawableId = aDrawableId;
            resourceDescriptionId = aResourceDescriptionId;
        }
    }
}
