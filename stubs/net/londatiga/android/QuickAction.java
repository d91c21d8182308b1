/*
 * Stand-in for the QuickAction popup of the QuickAction popup library (net.londatiga.android),
 * which no reachable registry serves. Written from this app's callers alone: a PopupWindow at the
 * anchor that lists the action items in order and reports the tapped one.
 */
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvitec.collagemaker.R;

import java.util.ArrayList;

public class QuickAction
{
    public interface OnActionItemClickListener
    {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    Context mContext;
    int mOrientation;
    int mItemViewResourceId = R.layout.action_item_vertical;
    ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();
    OnActionItemClickListener mListener;
    PopupWindow mPopupWindow;

    /**
     * aOrientation lays the items out as LinearLayout does: 0 in a row, 1 in a column.
     */
    public QuickAction(Context aContext, int aOrientation)
    {
        mContext = aContext;
        mOrientation = aOrientation;
    }

    public void addActionItem(ActionItem aActionItem)
    {
        mActionItems.add(aActionItem);
    }

    /**
     * The layout of one item: an ImageView iv_icon and a TextView tv_title.
     */
    public void setItemViewResourceId(int aLayoutId)
    {
        mItemViewResourceId = aLayoutId;
    }

    public void setOnActionItemClickListener(OnActionItemClickListener aListener)
    {
        mListener = aListener;
    }

    public void show(View aAnchor)
    {
        LinearLayout itemsLayout = new LinearLayout(mContext);
        itemsLayout.setOrientation(mOrientation);

        for (int i = 0; i < mActionItems.size(); i++)
        {
            final int pos = i;
            final ActionItem item = mActionItems.get(i);

            View itemView = LayoutInflater.from(mContext).inflate(mItemViewResourceId, itemsLayout, false);
            ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageDrawable(item.mIcon);

            TextView title = (TextView) itemView.findViewById(R.id.tv_title);
            if (item.mTitle != null)
            {
                title.setText(item.mTitle);
            }
            else
            {
                title.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View aView)
                {
                    if (mListener != null)
                    {
                        mListener.onItemClick(QuickAction.this, pos, item.mActionId);
                    }
                    mPopupWindow.dismiss();
                }
            });

            itemsLayout.addView(itemView);
        }

        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(itemsLayout);

        mPopupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(aAnchor);
    }
}
