/*
 * Stand-in for the ActionItem class of the QuickAction popup library (net.londatiga.android),
 * which no reachable registry serves. Written from this app's callers alone: one entry of the popup.
 */
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem
{
    int mActionId;
    String mTitle;
    Drawable mIcon;

    /**
     * aTitle may be null: the item then shows its icon only.
     */
    public ActionItem(int aActionId, String aTitle, Drawable aIcon)
    {
        mActionId = aActionId;
        mTitle = aTitle;
        mIcon = aIcon;
    }
}
