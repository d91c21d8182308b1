/*
 * Builds a fixed in-memory catalogue of background choices and looks entries up by numeric id. The
 * constructor fills the public list through setAllItems. It first adds 66 entries that carry an
 * opaque color int and a null path, then six blocks that pass 0 as the color and a path string.
 * Each block has its own id range and its own value in the second constructor argument.
 * getItemById scans the list in insertion order for the first matching id, and because callers
 * share the list directly, anything they add or remove changes what later lookups see.
 */
package com.selvitec.collagemaker.helpers;

import java.util.ArrayList;
import java.util.Iterator;

public class BackgroundsManager {

    /**
     * Id of the solid entry built with color 0xFFFFFFFF. If that entry's id or color changes in
     * setAllItems, this constant must change with it, or lookups through it will return a
     * different entry or null.
     */
    public static final int WHITE_BACKGROUND_ID = 61;

    /**
     * Holds the entries in the order setAllItems adds them, which is not sorted by id: the 2000
     * block is added after the 5000 block. The list is public and mutable. Its initializer runs
     * before the constructor body, so the list already exists when setAllItems appends to it.
     */
    public ArrayList<BackgroundItem> mAllItemsArray = new ArrayList<BackgroundItem>();

    /**
     * Each new manager builds its own full list of 179 entries, so instances share no entries
     * through this field.
     */
    public BackgroundsManager () {
        setAllItems();
    }

    /**
     * Appends rather than replaces, so calling this again on an existing manager doubles the list.
     * getItemById would still return the first copy of each id because it stops at the first
     * match. Entries are grouped by the second constructor argument, 1 through 7, and within each
     * group ids rise by one from the group's base.
     */
    public void setAllItems() {

        // Ids 1 to 66 use 1 as the second argument, an ARGB color int with alpha 0xFF, and a null
        // path, so any code that reads the path of these entries must handle null.
        mAllItemsArray.add(new BackgroundItem(1, 1, 0xFFFFC6BC, null));
        mAllItemsArray.add(new BackgroundItem(2, 1, 0xFFFF8D79, null));
        mAllItemsArray.add(new BackgroundItem(3, 1, 0xFFFA0029, null));
        mAllItemsArray.add(new BackgroundItem(4, 1, 0xFFBC001F, null));
        mAllItemsArray.add(new BackgroundItem(5, 1, 0xFF890016, null));
        mAllItemsArray.add(new BackgroundItem(6, 1, 0xFF57000E, null));
        mAllItemsArray.add(new BackgroundItem(7, 1, 0xFFFFBCEF, null));
        mAllItemsArray.add(new BackgroundItem(8, 1, 0xFFFF7EDA, null));
        mAllItemsArray.add(new BackgroundItem(9, 1, 0xFFFF17B1, null));
        mAllItemsArray.add(new BackgroundItem(10, 1, 0xFFDA0092, null));
        mAllItemsArray.add(new BackgroundItem(11, 1, 0xFFAD0074, null));
        mAllItemsArray.add(new BackgroundItem(12, 1, 0xFF77004F, null));
        mAllItemsArray.add(new BackgroundItem(13, 1, 0xFFDCC0FF, null));
        mAllItemsArray.add(new BackgroundItem(14, 1, 0xFFBB83FF, null));
        mAllItemsArray.add(new BackgroundItem(15, 1, 0xFF7619FF, null));
        mAllItemsArray.add(new BackgroundItem(16, 1, 0xFF5000C9, null));
        mAllItemsArray.add(new BackgroundItem(17, 1, 0xFF39008C, null));
        mAllItemsArray.add(new BackgroundItem(18, 1, 0xFF270060, null));
        mAllItemsArray.add(new BackgroundItem(19, 1, 0xFFB1DFFF, null));
        mAllItemsArray.add(new BackgroundItem(20, 1, 0xFF7FB4FF, null));
        mAllItemsArray.add(new BackgroundItem(21, 1, 0xFF0068FF, null));
        mAllItemsArray.add(new BackgroundItem(22, 1, 0xFF0016FF, null));
        mAllItemsArray.add(new BackgroundItem(23, 1, 0xFF000DC6, null));
        mAllItemsArray.add(new BackgroundItem(24, 1, 0xFF000585, null));
        mAllItemsArray.add(new BackgroundItem(25, 1, 0xFFA2F8FF, null));
        mAllItemsArray.add(new BackgroundItem(26, 1, 0xFF67F3FF, null));
        mAllItemsArray.add(new BackgroundItem(27, 1, 0xFF12F0FF, null));
        mAllItemsArray.add(new BackgroundItem(28, 1, 0xFF00B0BD, null));
        mAllItemsArray.add(new BackgroundItem(29, 1, 0xFF007E8B, null));
        mAllItemsArray.add(new BackgroundItem(30, 1, 0xFF00596A, null));
        mAllItemsArray.add(new BackgroundItem(31, 1, 0xFFB7FFC3, null));
        mAllItemsArray.add(new BackgroundItem(32, 1, 0xFF6AFF7A, null));
        mAllItemsArray.add(new BackgroundItem(33, 1, 0xFF00FD0A, null));
        mAllItemsArray.add(new BackgroundItem(34, 1, 0xFF00B30A, null));
        mAllItemsArray.add(new BackgroundItem(35, 1, 0xFF008B0A, null));
        mAllItemsArray.add(new BackgroundItem(36, 1, 0xFF004C0A, null));
        mAllItemsArray.add(new BackgroundItem(37, 1, 0xFFFAFFB8, null));
        mAllItemsArray.add(new BackgroundItem(38, 1, 0xFFF3FF6A, null));
        mAllItemsArray.add(new BackgroundItem(39, 1, 0xFFE5FE00, null));
        mAllItemsArray.add(new BackgroundItem(40, 1, 0xFFC5F400, null));
        mAllItemsArray.add(new BackgroundItem(41, 1, 0xFF8FB200, null));
        mAllItemsArray.add(new BackgroundItem(42, 1, 0xFF667F00, null));
        mAllItemsArray.add(new BackgroundItem(43, 1, 0xFFFFFFB8, null));
        mAllItemsArray.add(new BackgroundItem(44, 1, 0xFFFFFE8A, null));
        mAllItemsArray.add(new BackgroundItem(45, 1, 0xFFFFFD00, null));
        mAllItemsArray.add(new BackgroundItem(46, 1, 0xFFFFD300, null));
        mAllItemsArray.add(new BackgroundItem(47, 1, 0xFFFFBE00, null));
        mAllItemsArray.add(new BackgroundItem(48, 1, 0xFFFDA900, null));
        mAllItemsArray.add(new BackgroundItem(49, 1, 0xFFFFDCB3, null));
        mAllItemsArray.add(new BackgroundItem(50, 1, 0xFFFFBF85, null));
        mAllItemsArray.add(new BackgroundItem(51, 1, 0xFFFFA167, null));
        mAllItemsArray.add(new BackgroundItem(52, 1, 0xFFFE7819, null));
        mAllItemsArray.add(new BackgroundItem(53, 1, 0xFFEA5200, null));
        mAllItemsArray.add(new BackgroundItem(54, 1, 0xFFCB4F00, null));
        mAllItemsArray.add(new BackgroundItem(55, 1, 0xFFDEBC7D, null));
        mAllItemsArray.add(new BackgroundItem(56, 1, 0xFFB39255, null));
        mAllItemsArray.add(new BackgroundItem(57, 1, 0xFF8F6C27, null));
        mAllItemsArray.add(new BackgroundItem(58, 1, 0xFF755209, null));
        mAllItemsArray.add(new BackgroundItem(59, 1, 0xFF574018, null));
        mAllItemsArray.add(new BackgroundItem(60, 1, 0xFF372503, null));
        // Id 61, which WHITE_BACKGROUND_ID refers to, is the entry whose channels are all 0xFF.
        mAllItemsArray.add(new BackgroundItem(61, 1, 0xFFFFFFFF, null));
        mAllItemsArray.add(new BackgroundItem(62, 1, 0xFFC4C4C4, null));
        mAllItemsArray.add(new BackgroundItem(63, 1, 0xFF757575, null));
        mAllItemsArray.add(new BackgroundItem(64, 1, 0xFF515151, null));
        mAllItemsArray.add(new BackgroundItem(65, 1, 0xFF2C2C2C, null));
        mAllItemsArray.add(new BackgroundItem(66, 1, 0xFF000000, null));

        // Path entries pass 0 in the color position and a non-null path, the reverse of the solid
        // entries above. Ids here run from 1000 to 1016 with second argument 2.
        mAllItemsArray.add(new BackgroundItem(1000, 2, 0, "backgrounds/lines/line1.jpg"));
        mAllItemsArray.add(new BackgroundItem(1001, 2, 0, "backgrounds/lines/line2.jpg"));
        mAllItemsArray.add(new BackgroundItem(1002, 2, 0, "backgrounds/lines/line3.jpg"));
        // File names do not follow id order, and extensions mix .jpg and .png. For example, id
        // 1003 is line8.png and id 1004 is line4.png. A path therefore cannot be derived from an
        // id and must be read from the entry.
        mAllItemsArray.add(new BackgroundItem(1003, 2, 0, "backgrounds/lines/line8.png"));
        mAllItemsArray.add(new BackgroundItem(1004, 2, 0, "backgrounds/lines/line4.png"));
        mAllItemsArray.add(new BackgroundItem(1005, 2, 0, "backgrounds/lines/line7.png"));
        mAllItemsArray.add(new BackgroundItem(1006, 2, 0, "backgrounds/lines/line5.png"));
        mAllItemsArray.add(new BackgroundItem(1007, 2, 0, "backgrounds/lines/line6.png"));
        mAllItemsArray.add(new BackgroundItem(1008, 2, 0, "backgrounds/lines/line9.png"));
        mAllItemsArray.add(new BackgroundItem(1009, 2, 0, "backgrounds/lines/line10.jpg"));
        mAllItemsArray.add(new BackgroundItem(1010, 2, 0, "backgrounds/lines/line11.jpg"));
        mAllItemsArray.add(new BackgroundItem(1011, 2, 0, "backgrounds/lines/line12.jpg"));
        mAllItemsArray.add(new BackgroundItem(1012, 2, 0, "backgrounds/lines/line13.png"));
        mAllItemsArray.add(new BackgroundItem(1013, 2, 0, "backgrounds/lines/line14.png"));
        mAllItemsArray.add(new BackgroundItem(1014, 2, 0, "backgrounds/lines/line15.png"));
        mAllItemsArray.add(new BackgroundItem(1015, 2, 0, "backgrounds/lines/line16.jpg"));
        mAllItemsArray.add(new BackgroundItem(1016, 2, 0, "backgrounds/lines/line17.jpg"));

        // Ids 3000 to 3016 take second argument 3. The base of an id range does not always match
        // that argument: the 2000 block below takes 6.
        mAllItemsArray.add(new BackgroundItem(3000, 3, 0, "backgrounds/love/glossy_hearts.png"));
        mAllItemsArray.add(new BackgroundItem(3001, 3, 0, "backgrounds/love/heart1.jpg"));
        mAllItemsArray.add(new BackgroundItem(3002, 3, 0, "backgrounds/love/heart11.jpg"));
        mAllItemsArray.add(new BackgroundItem(3003, 3, 0, "backgrounds/love/hearts_and_swirls.png"));
        mAllItemsArray.add(new BackgroundItem(3004, 3, 0, "backgrounds/love/valentines_day_hearts.png"));
        mAllItemsArray.add(new BackgroundItem(3005, 3, 0, "backgrounds/love/heart2.jpg"));
        mAllItemsArray.add(new BackgroundItem(3006, 3, 0, "backgrounds/love/heart3.jpg"));
        mAllItemsArray.add(new BackgroundItem(3007, 3, 0, "backgrounds/love/heart4.jpg"));
        mAllItemsArray.add(new BackgroundItem(3008, 3, 0, "backgrounds/love/heart5.jpg"));
        mAllItemsArray.add(new BackgroundItem(3009, 3, 0, "backgrounds/love/heart6.jpg"));
        mAllItemsArray.add(new BackgroundItem(3010, 3, 0, "backgrounds/love/heart7.jpg"));
        mAllItemsArray.add(new BackgroundItem(3011, 3, 0, "backgrounds/love/heart8.jpg"));
        mAllItemsArray.add(new BackgroundItem(3012, 3, 0, "backgrounds/love/heart9.jpg"));
        mAllItemsArray.add(new BackgroundItem(3013, 3, 0, "backgrounds/love/heart10.jpg"));
        mAllItemsArray.add(new BackgroundItem(3014, 3, 0, "backgrounds/love/heart12.jpg"));
        mAllItemsArray.add(new BackgroundItem(3015, 3, 0, "backgrounds/love/heart13.jpg"));
        mAllItemsArray.add(new BackgroundItem(3016, 3, 0, "backgrounds/love/heart14.jpg"));

        // Ids 4000 to 4013 take second argument 4: fourteen entries, all .png.
        mAllItemsArray.add(new BackgroundItem(4000, 4, 0, "backgrounds/other/other1.png"));
        mAllItemsArray.add(new BackgroundItem(4001, 4, 0, "backgrounds/other/other2.png"));
        mAllItemsArray.add(new BackgroundItem(4002, 4, 0, "backgrounds/other/other3.png"));
        mAllItemsArray.add(new BackgroundItem(4003, 4, 0, "backgrounds/other/other4.png"));
        mAllItemsArray.add(new BackgroundItem(4004, 4, 0, "backgrounds/other/other5.png"));
        mAllItemsArray.add(new BackgroundItem(4005, 4, 0, "backgrounds/other/other6.png"));
        mAllItemsArray.add(new BackgroundItem(4006, 4, 0, "backgrounds/other/other7.png"));
        mAllItemsArray.add(new BackgroundItem(4007, 4, 0, "backgrounds/other/other8.png"));
        mAllItemsArray.add(new BackgroundItem(4008, 4, 0, "backgrounds/other/other9.png"));
        mAllItemsArray.add(new BackgroundItem(4009, 4, 0, "backgrounds/other/other10.png"));
        mAllItemsArray.add(new BackgroundItem(4010, 4, 0, "backgrounds/other/other11.png"));
        mAllItemsArray.add(new BackgroundItem(4011, 4, 0, "backgrounds/other/other12.png"));
        mAllItemsArray.add(new BackgroundItem(4012, 4, 0, "backgrounds/other/other13.png"));
        mAllItemsArray.add(new BackgroundItem(4013, 4, 0, "backgrounds/other/other14.png"));

        // Ids 5000 to 5024 take second argument 5. The first seven files are .png and the rest are
        // .jpg.
        mAllItemsArray.add(new BackgroundItem(5000, 5, 0, "backgrounds/dots/dots1.png"));
        mAllItemsArray.add(new BackgroundItem(5001, 5, 0, "backgrounds/dots/dots2.png"));
        mAllItemsArray.add(new BackgroundItem(5002, 5, 0, "backgrounds/dots/dots3.png"));
        mAllItemsArray.add(new BackgroundItem(5003, 5, 0, "backgrounds/dots/dots4.png"));
        mAllItemsArray.add(new BackgroundItem(5004, 5, 0, "backgrounds/dots/dots5.png"));
        mAllItemsArray.add(new BackgroundItem(5005, 5, 0, "backgrounds/dots/dots6.png"));
        mAllItemsArray.add(new BackgroundItem(5006, 5, 0, "backgrounds/dots/dots7.png"));
        mAllItemsArray.add(new BackgroundItem(5007, 5, 0, "backgrounds/dots/dots8.jpg"));
        mAllItemsArray.add(new BackgroundItem(5008, 5, 0, "backgrounds/dots/dots9.jpg"));
        mAllItemsArray.add(new BackgroundItem(5009, 5, 0, "backgrounds/dots/dots10.jpg"));
        mAllItemsArray.add(new BackgroundItem(5010, 5, 0, "backgrounds/dots/dots11.jpg"));
        mAllItemsArray.add(new BackgroundItem(5011, 5, 0, "backgrounds/dots/dots12.jpg"));
        mAllItemsArray.add(new BackgroundItem(5012, 5, 0, "backgrounds/dots/dots13.jpg"));
        mAllItemsArray.add(new BackgroundItem(5013, 5, 0, "backgrounds/dots/dots14.jpg"));
        mAllItemsArray.add(new BackgroundItem(5014, 5, 0, "backgrounds/dots/dots15.jpg"));
        mAllItemsArray.add(new BackgroundItem(5015, 5, 0, "backgrounds/dots/dots16.jpg"));
        mAllItemsArray.add(new BackgroundItem(5016, 5, 0, "backgrounds/dots/dots17.jpg"));
        mAllItemsArray.add(new BackgroundItem(5017, 5, 0, "backgrounds/dots/dots18.jpg"));
        mAllItemsArray.add(new BackgroundItem(5018, 5, 0, "backgrounds/dots/dots19.jpg"));
        mAllItemsArray.add(new BackgroundItem(5019, 5, 0, "backgrounds/dots/dots20.jpg"));
        mAllItemsArray.add(new BackgroundItem(5020, 5, 0, "backgrounds/dots/dots21.jpg"));
        mAllItemsArray.add(new BackgroundItem(5021, 5, 0, "backgrounds/dots/dots22.jpg"));
        mAllItemsArray.add(new BackgroundItem(5022, 5, 0, "backgrounds/dots/dots23.jpg"));
        mAllItemsArray.add(new BackgroundItem(5023, 5, 0, "backgrounds/dots/dots24.jpg"));
        mAllItemsArray.add(new BackgroundItem(5024, 5, 0, "backgrounds/dots/dots25.jpg"));

        // Ids 2000 to 2014 take second argument 6 even though their range sits below the 3000
        // block. They land at list positions 139 to 153, after the dots entries.
        mAllItemsArray.add(new BackgroundItem(2000, 6, 0, "backgrounds/abstract/abstract1.png"));
        mAllItemsArray.add(new BackgroundItem(2001, 6, 0, "backgrounds/abstract/abstract2.png"));
        mAllItemsArray.add(new BackgroundItem(2002, 6, 0, "backgrounds/abstract/abstract3.png"));
        mAllItemsArray.add(new BackgroundItem(2003, 6, 0, "backgrounds/abstract/abstract4.png"));
        mAllItemsArray.add(new BackgroundItem(2004, 6, 0, "backgrounds/abstract/abstract5.png"));
        mAllItemsArray.add(new BackgroundItem(2005, 6, 0, "backgrounds/abstract/abstract6.png"));
        mAllItemsArray.add(new BackgroundItem(2006, 6, 0, "backgrounds/abstract/abstract7.png"));
        mAllItemsArray.add(new BackgroundItem(2007, 6, 0, "backgrounds/abstract/abstract8.png"));
        mAllItemsArray.add(new BackgroundItem(2008, 6, 0, "backgrounds/abstract/abstract9.png"));
        mAllItemsArray.add(new BackgroundItem(2009, 6, 0, "backgrounds/abstract/abstract10.png"));
        mAllItemsArray.add(new BackgroundItem(2010, 6, 0, "backgrounds/abstract/abstract11.png"));
        mAllItemsArray.add(new BackgroundItem(2011, 6, 0, "backgrounds/abstract/abstract12.png"));
        mAllItemsArray.add(new BackgroundItem(2012, 6, 0, "backgrounds/abstract/abstract13.png"));
        mAllItemsArray.add(new BackgroundItem(2013, 6, 0, "backgrounds/abstract/abstract14.png"));
        mAllItemsArray.add(new BackgroundItem(2014, 6, 0, "backgrounds/abstract/abstract15.png"));

        // Ids 6000 to 6024 take second argument 7 and fill the last list positions, 154 to 178.
        mAllItemsArray.add(new BackgroundItem(6000, 7, 0, "backgrounds/nature/nature1.jpg"));
        mAllItemsArray.add(new BackgroundItem(6001, 7, 0, "backgrounds/nature/nature2.jpg"));
        mAllItemsArray.add(new BackgroundItem(6002, 7, 0, "backgrounds/nature/nature3.jpg"));
        mAllItemsArray.add(new BackgroundItem(6003, 7, 0, "backgrounds/nature/nature4.jpg"));
        mAllItemsArray.add(new BackgroundItem(6004, 7, 0, "backgrounds/nature/nature5.jpg"));
        mAllItemsArray.add(new BackgroundItem(6005, 7, 0, "backgrounds/nature/nature6.jpg"));
        mAllItemsArray.add(new BackgroundItem(6006, 7, 0, "backgrounds/nature/nature7.jpg"));
        mAllItemsArray.add(new BackgroundItem(6007, 7, 0, "backgrounds/nature/nature8.jpg"));
        mAllItemsArray.add(new BackgroundItem(6008, 7, 0, "backgrounds/nature/nature9.jpg"));
        mAllItemsArray.add(new BackgroundItem(6009, 7, 0, "backgrounds/nature/nature10.jpg"));
        mAllItemsArray.add(new BackgroundItem(6010, 7, 0, "backgrounds/nature/nature11.jpg"));
        mAllItemsArray.add(new BackgroundItem(6011, 7, 0, "backgrounds/nature/nature12.jpg"));
        mAllItemsArray.add(new BackgroundItem(6012, 7, 0, "backgrounds/nature/nature13.jpg"));
        mAllItemsArray.add(new BackgroundItem(6013, 7, 0, "backgrounds/nature/nature14.jpg"));
        mAllItemsArray.add(new BackgroundItem(6014, 7, 0, "backgrounds/nature/nature15.jpg"));
        mAllItemsArray.add(new BackgroundItem(6015, 7, 0, "backgrounds/nature/nature16.jpg"));
        mAllItemsArray.add(new BackgroundItem(6016, 7, 0, "backgrounds/nature/nature17.jpg"));
        mAllItemsArray.add(new BackgroundItem(6017, 7, 0, "backgrounds/nature/nature18.jpg"));
        mAllItemsArray.add(new BackgroundItem(6018, 7, 0, "backgrounds/nature/nature19.jpg"));
        mAllItemsArray.add(new BackgroundItem(6019, 7, 0, "backgrounds/nature/nature20.jpg"));
        mAllItemsArray.add(new BackgroundItem(6020, 7, 0, "backgrounds/nature/nature21.jpg"));
        mAllItemsArray.add(new BackgroundItem(6021, 7, 0, "backgrounds/nature/nature22.jpg"));
        mAllItemsArray.add(new BackgroundItem(6022, 7, 0, "backgrounds/nature/nature23.jpg"));
        mAllItemsArray.add(new BackgroundItem(6023, 7, 0, "backgrounds/nature/nature24.jpg"));
        mAllItemsArray.add(new BackgroundItem(6024, 7, 0, "backgrounds/nature/nature25.jpg"));
    }

    /**
     * Linear search that compares aId with each entry's id in list order and returns the first
     * match, or null when nothing matches, so callers must check for null. For example,
     * getItemById(2000) passes the 139 entries before the 2000 block and returns the entry at
     * position 139 on the 140th comparison. getItemById(7000) checks all 179 entries and returns
     * null. Zero or negative ids are not rejected; they simply find nothing in the built-in list.
     */
    public BackgroundItem getItemById(int aId) {

        // Stays null unless the loop finds a match, which is what produces the not-found result.
        BackgroundItem resultBackground = null;
        // If the public list is structurally changed while this loop runs, the list's fail-fast
        // iterator may throw ConcurrentModificationException.
        Iterator<BackgroundItem> iterator = mAllItemsArray.iterator();
        while (iterator.hasNext()) {
            BackgroundItem backgroundItem = iterator.next();
            // Ids are primitive ints, so == compares values. A null element added to the public
            // list would throw NullPointerException here when it is reached.
            if (aId == backgroundItem.id) {
                resultBackground = backgroundItem;
                // Breaking on the first match makes the earliest added entry win whenever ids
                // repeat.
                break;
            }
        }
        return resultBackground;
    }

}
