/*
 * Builds a fixed catalogue of collage layouts once, when the class is first loaded, and serves
 * lookups into it. Each layout is a CollageGrid whose boxes are closed outlines on a square
 * running from 0 to 100 on both axes. A box is given either as LineSegment edges or as corner
 * points with one boolean per edge, and in the layouts built here an id's thousands digit equals
 * its box count. The static initializer calls one builder per box count, from one to nine, and
 * each builder finishes every layout with calculateBoundingBox and then addGrid. addGrid appends
 * the layout to the shared list and bumps the tally for its box count, and the lookups by id, by
 * position, by copy and the fixed default read that list under the class lock.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Holds only static state and static methods, and nothing here creates an instance. Every
 * synchronized method locks on the class object, so those methods run one at a time, but direct
 * reads or writes of the public list and count array bypass that lock entirely.
 */
public class CollageGridManager {

    /**
     * Upper bound on boxes per layout; it sizes mNumLayoutsWithNumBoxes, whose slot n-1 counts
     * layouts with n boxes, so addGrid and getNumLayoutForNumBoxes work only for box counts 1
     * through 9.
     */
    public static final int MAX_NUM_BOXES = 9;

    //contains all of the layouts by their id
    public static ArrayList<CollageGrid> mListOfDefaultCollageGrids = new ArrayList<CollageGrid>();
    //contains the number of layouts for each number of boxes
    public static int mNumLayoutsWithNumBoxes[] = new int[MAX_NUM_BOXES];

    static {
        // Runs once during class initialization, before any static method here can be called from
        // outside, so lookups see the full catalogue of 58 layouts; the JVM makes other threads
        // that touch the class wait until this block finishes.
        createDefaultGrids();
    }

    /**
     * Creates all of the default grids.
     */
    public static void createDefaultGrids() {
        // The call order fixes list positions: the single one-box layout lands at index 0 and each
        // later builder appends after it, so positions rise with box count. Calling
        // createDefaultGrids a second time would append all 58 layouts again and add to every
        // tally again, while getGridById would keep returning the first copy of each id.
        addOneBoxGrids();
        // Appends ids 2000 to 2011 at positions 1 to 12, so tally slot 1 ends at 12.
        addTwoBoxesGrids();
        // Appends ids 3000 to 3006 at positions 13 to 19, so tally slot 2 becomes 7.
        addThreeBoxesGrids();
        // Appends ids 4000 to 4010 at positions 20 to 30, so tally slot 3 becomes 11.
        addFourBoxesGrids();
        // Appends ids 5000 to 5008 at positions 31 to 39, so tally slot 4 becomes 9.
        addFiveBoxesGrids();
        // Appends ids 6000 to 6004 at positions 40 to 44, so tally slot 5 becomes 5.
        addSixBoxesGrids();
        // Appends six layouts, ids 7000 to 7003 and then 7005 and 7006, at positions 45 to 50; no
        // layout has id 7004, so getGridById(7004) returns null.
        addSevenBoxesGrids();
        // Appends ids 8000 to 8003 at positions 51 to 54, so tally slot 7 becomes 4.
        addEightBoxesGrids();
        // Appends ids 9000 to 9002 at positions 55 to 57, the last entries, which leaves 58
        // layouts in the list.
        addNineBoxesGrids();
    }

    /**
     * Gets a layout with an arbitrary number of boxes
     * @param aId the layout id
     * @return the grid object, or null if no layout has the given id
     */
    public static synchronized CollageGrid getGridById(int aId) {
        // Scans the list in insertion order and returns the first grid whose mId equals aId. The
        // result is the very object held in the shared list, not a copy, so any change made
        // through it shows up in every later lookup; getGridCopyById hands back a separate object
        // instead.
        CollageGrid grid;

        // Example: id 3002 sits at index 15 (13 for 3000, plus 2), so the loop compares 16 grids
        // before returning it. An id that was never added, such as 7004 or 0, runs through the
        // whole list and falls through to null.
        for (int i = 0; i < mListOfDefaultCollageGrids.size(); i++) {
            grid = mListOfDefaultCollageGrids.get(i);
            if (grid.mId == aId) {
                // Returns on the first hit, so if the same id were ever added twice, only the
                // earlier entry would be reachable through this method.
                return grid;
            }
        }

        // Reached only when no entry matched, so callers must be ready for null.
        return null;
    }

    /**
     * Gets the id for a layout with the given position
     * @param aPosition the position of the layout
     * @return the id of the layout at the given position, or -1 if the position is out of range
     */
    public static synchronized int getIdByPosition(int aPosition) {
        // A position is a plain list index in insertion order, not an id: position 0 gives 1000,
        // position 12 gives 2011 and position 13 gives 3000. Any position at or past the list size
        // (58 after initialization) leaves id at -1, which callers can tell apart because every id
        // added here is at least 1000.
        int id = -1;
        if (aPosition < mListOfDefaultCollageGrids.size()) {
            id = mListOfDefaultCollageGrids.get(aPosition).mId;
        }

        return id;
    }

    /**
     * Gets a copy of a layout with an arbitrary number of boxes
     * @param aId the layout id
     * @return a copy of the grid object, or null if no layout has the given id
     */
    public static synchronized CollageGrid getGridCopyById(int aId) {
        // Uses the same first-match scan as getGridById, but the matching grid itself is never
        // handed to the caller.
        CollageGrid grid;

        for (int i = 0; i < mListOfDefaultCollageGrids.size(); i++) {
            grid = mListOfDefaultCollageGrids.get(i);
            if (grid.mId == aId) {
                // A new CollageGrid is built with the same id and then filled from the stored grid
                // through assign, so the caller gets a different object from the list entry; how
                // deeply boxes and segments are duplicated depends on assign.
                CollageGrid newGrid = new CollageGrid(grid.mId);
                newGrid.assign(grid);
                return newGrid;
            }
        }
        // No grid has that id, so the result is null, just as in getGridById.
        return null;
    }

    /**
     * Gets a default grid.
     *
     * @return the default grid at index 11, or null if there are no grids
     */
    public static synchronized CollageGrid getRandomDefaultGrid() {
        // No random choice is made here: the result is whatever sits at list index 11. Given the
        // builders' order, index 0 is 1000 and indices 1 to 12 are 2000 to 2011, so index 11 is
        // layout 2010, the first slanted two-box layout. Adding or removing a layout ahead of 2010
        // changes which layout this returns.
        CollageGrid grid = null;
        if (mListOfDefaultCollageGrids.size() > 0) {
            grid = mListOfDefaultCollageGrids.get(11);
        }
        return grid;
    }

    /**
     * Adds a grid to the default grids collection.
     *
     * @param aGrid the grid to add
     */
    public static synchronized void addGrid(CollageGrid aGrid) {
        //add to list
        mListOfDefaultCollageGrids.add(aGrid);

        //increase count
        int numBoxes = aGrid.mListOfBoxes.size();
        // The box count picks the tally slot, so a grid with 4 boxes increments index 3. Boxes are
        // counted, not edges, which is why 4005, with its two five-sided boxes, still counts as a
        // four-box layout. The box count must be 1 to 9, or this index falls outside the array and
        // throws ArrayIndexOutOfBoundsException.
        mNumLayoutsWithNumBoxes[numBoxes-1] += 1;
    }

    /**
     * Gets the number of possible layouts for a given number of boxes.
     *
     * @return the number of layouts with the given number of boxes
     */
    public static synchronized int getNumLayoutForNumBoxes(int aNumBoxes) {
        // Uses the same n-1 indexing as addGrid. After initialization the slots hold 1, 12, 7, 11,
        // 9, 5, 6, 4 and 3 for 1 to 9 boxes, so asking for 4 returns 11; aNumBoxes must be 1 to 9
        // or the array access throws.
        return mNumLayoutsWithNumBoxes[aNumBoxes-1];
    }
    /**
     * Creates all one box grids
     */
    public static synchronized void addOneBoxGrids() {
        //The 1k id range corresponds to one box layouts
        CollageGrid grid = new CollageGrid(1000);
        // One box covers the whole square with four edges: from (0,0) down to (0,100), across to
        // (100,100), up to (100,0) and back. Every edge lies on the outer border and is flagged
        // true. The rectangular boxes below are traced in the same corner order, starting at their
        // top-left corner and going down the left side first.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // Runs once all boxes are in place and before addGrid publishes the grid. Every layout
        // below keeps this order, so whatever calculateBoundingBox derives reflects the complete
        // set of boxes.
        grid.calculateBoundingBox();
        // Registers layout 1000 at list index 0 and sets tally slot 0 to 1.
        addGrid(grid);
    }

    /**
     * Creates all two box grids
     */
    public static synchronized void addTwoBoxesGrids() {
        //The 2k id range corresponds to two box layouts
        CollageGrid grid = new CollageGrid(2000);

        //2 horizontal slices
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
                new LineSegment(new PointF(0, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // Layout 2000: the split line y=50 appears in both boxes. The top box traces it as
        // (0,50)→(100,50), and this box traces it back as (100,50)→(0,50), because each box walks
        // its own outline in the same turning order. That shared interior edge is the only false
        // flag in each box, and the three edges on the square's border are true. The top box was
        // added first, so it is box 0 of this grid.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 50), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(0, 50), false)
        });
        grid.calculateBoundingBox();
        // Layout 2000 becomes list index 1, and tally slot 1 goes to 1.
        addGrid(grid);

        //2 vertical slices
        grid = new CollageGrid(2001);
        // Layout 2001 is the vertical counterpart of 2000: the divider is x=50, running from
        // (50,100) up to (50,0) in the left box and from (50,0) down to (50,100) in the right box,
        // flagged false both times. The left box is added first.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        grid.calculateBoundingBox();
        // Layout 2001 becomes list index 2.
        addGrid(grid);

        //2 horizontal slices larger top box
        grid = new CollageGrid(2002);
        // Layout 2002 has the same shape as 2000 with the split moved to y=70, giving a 100 by 70
        // top box (area 7000) over a 100 by 30 bottom box (area 3000). This matches the comment's
        // larger top box when smaller y is read as higher on screen.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 70), true),
                new LineSegment(new PointF(0, 70), new PointF(100, 70), false),
                new LineSegment(new PointF(100, 70), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 70), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 70), true),
                new LineSegment(new PointF(100, 70), new PointF(0, 70), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 horizontal slices larger bottom box
        grid =  new CollageGrid(2003);
        // Layout 2003 reverses 2002: the split is at y=30, so the top box is 30 tall and the
        // bottom box 70 tall.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 30), true),
                new LineSegment(new PointF(0, 30), new PointF(100, 30), false),
                new LineSegment(new PointF(100, 30), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 30), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 30), true),
                new LineSegment(new PointF(100, 30), new PointF(0, 30), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 vertical slices larger left box
        grid = new CollageGrid(2004);
        // Layout 2004 splits vertically at x=70, making the left box 70 wide and the right box 30
        // wide.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(70, 100), true),
                new LineSegment(new PointF(70, 100), new PointF(70, 0), false),
                new LineSegment(new PointF(70, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(70, 0), new PointF(70, 100), false),
                new LineSegment(new PointF(70, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(70, 0), true)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 vertical slices larger right box
        grid = new CollageGrid(2005);
        // Layout 2005 splits at x=30, making the left box 30 wide and the right box 70 wide.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(30, 100), true),
                new LineSegment(new PointF(30, 100), new PointF(30, 0), false),
                new LineSegment(new PointF(30, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(30, 0), new PointF(30, 100), false),
                new LineSegment(new PointF(30, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(30, 0), true)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 vertical slices larger right box
        grid = new CollageGrid(2006);
        // Layout 2006 splits at x=40, giving widths 40 and 60. Ids 2004 to 2007 hold the 70, 30,
        // 40 and 60 splits in that order, so widths do not rise with id.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(40, 100), true),
                new LineSegment(new PointF(40, 100), new PointF(40, 0), false),
                new LineSegment(new PointF(40, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(40, 0), new PointF(40, 100), false),
                new LineSegment(new PointF(40, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(40, 0), true)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 vertical slices larger left box
        grid = new CollageGrid(2007);
        // Layout 2007 splits at x=60, giving widths 60 and 40; together with 2006 it forms the
        // milder pair beside the 70/30 pair of 2004 and 2005.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(60, 100), true),
                new LineSegment(new PointF(60, 100), new PointF(60, 0), false),
                new LineSegment(new PointF(60, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(60, 0), new PointF(60, 100), false),
                new LineSegment(new PointF(60, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(60, 0), true)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 horizontal slices larger top box
        grid = new CollageGrid(2008);
        // Layout 2008 splits horizontally at y=60, giving heights 60 and 40.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 60), true),
                new LineSegment(new PointF(0, 60), new PointF(100, 60), false),
                new LineSegment(new PointF(100, 60), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 60), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 60), true),
                new LineSegment(new PointF(100, 60), new PointF(0, 60), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 horizontal slices larger bottom box
        grid =  new CollageGrid(2009);
        // Layout 2009 splits at y=40, giving heights 40 and 60; it is the counterpart of 2008 in
        // the way 2003 is of 2002.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 40), true),
                new LineSegment(new PointF(0, 40), new PointF(100, 40), false),
                new LineSegment(new PointF(100, 40), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 40), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 40), true),
                new LineSegment(new PointF(100, 40), new PointF(0, 40), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 slant slices
        grid = new CollageGrid(2010);
        // Layout 2010 is the grid getRandomDefaultGrid returns, at list index 11. Its divider is
        // the slanted segment (0,60)→(100,40), so the top box is a trapezoid 60 tall at the left
        // edge and 40 tall at the right. At x=50 the line sits at y = 60 + (40−60)·0.5 = 50, and
        // each box has area (60+40)/2·100 = 5000.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 60), true),
                new LineSegment(new PointF(0, 60), new PointF(100, 40), false),
                new LineSegment(new PointF(100, 40), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // The bottom box uses the same two slant endpoints in reverse, (100,40)→(0,60). Its right
        // edge runs from (100,100) up to (100,40), exactly where the top box's right edge stops.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 60), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 40), true),
                new LineSegment(new PointF(100, 40), new PointF(0, 60), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //2 slant slices
        grid = new CollageGrid(2011);
        // Layout 2011 tilts the other way, with the divider (0,40)→(100,60): the top box is 40
        // tall on the left and 60 on the right.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 40), true),
                new LineSegment(new PointF(0, 40), new PointF(100, 60), false),
                new LineSegment(new PointF(100, 60), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // The bottom box is 60 tall at x=0 and 40 at x=100, and it repeats the slanted edge
        // reversed and flagged false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 40), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 60), true),
                new LineSegment(new PointF(100, 60), new PointF(0, 40), false)
        });
        // This is the last two-box layout; after a single run of the builders, adding 2000 to 2011
        // leaves tally slot 1 at 12.
        grid.calculateBoundingBox();
        addGrid(grid);
    }

    /**
     * Creates all three box grids
     */
    public static synchronized void addThreeBoxesGrids() {
        //The 3k id range corresponds to three box layouts
        CollageGrid grid = new CollageGrid(3000);

        //3 boxes 1 left 2 right
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        // Layout 3000: the left half (x 0 to 50, full height) is box 0, and the right half is
        // split at y=50 into this upper box and the next one. This box's left edge (50,0)→(50,50)
        // covers only part of the left box's (50,100)→(50,0) edge, so shared dividers need not
        // match segment for segment.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        // In the lower right box, the edges on x=50 and y=50 are interior and false, while the
        // right and bottom edges are true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 50), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(50, 50), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 boxes 1 top 2 bottom
        grid = new CollageGrid(3001);
        // Layout 3001 turns 3000 on its side: a full-width top box over y 0 to 50, then the bottom
        // half split at x=50 into a left box and a right box.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
                new LineSegment(new PointF(0, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 50), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(0, 50), false)
        });
        // In the bottom-right box, the top edge (100,50)→(50,50) is half of the top box's divider
        // and is flagged false.
        grid.addBox(new LineSegment[]{
                new LineSegment(new PointF(50, 50), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(50, 50), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 vertical slices
        grid =  new CollageGrid(3002);
        // Layout 3002 has three columns cut at x=33 and x=66, with widths 33, 33 and 34 (from 66
        // to 100). The last column takes the leftover unit, so the areas are 3300, 3300 and 3400.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        // The middle column touches the border only along y=100 and y=0, so both of its side edges
        // are false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 horizontal slices
        grid =  new CollageGrid(3003);
        // Layout 3003 has rows cut at y=33 and y=66, with heights 33, 33 and 34; it is the
        // horizontal counterpart of 3002.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // In the middle row, only the x=0 and x=100 sides are flagged true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(0, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 boxes 1 left 2 right, smaller top right box
        grid =  new CollageGrid(3004);
        // Layout 3004 keeps the same left half as 3000, but splits the right side at y=40, giving
        // a 50 by 40 box above a 50 by 60 box.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 40), false),
                new LineSegment(new PointF(50, 40), new PointF(100, 40), false),
                new LineSegment(new PointF(100, 40), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 40), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 40), true),
                new LineSegment(new PointF(100, 40), new PointF(50, 40), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 boxes 1 left 2 right, larger top right box
        grid =  new CollageGrid(3005);
        // Layout 3005 splits the right side at y=60 instead, so the upper right box is 60 tall and
        // the lower one 40 tall.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 60), false),
                new LineSegment(new PointF(50, 60), new PointF(100, 60), false),
                new LineSegment(new PointF(100, 60), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 60), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 60), true),
                new LineSegment(new PointF(100, 60), new PointF(50, 60), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //3 slant slices
        grid = new CollageGrid(3006);
        // Layout 3006 has two parallel slanted dividers, (0,45)→(100,25) and (0,75)→(100,55), each
        // dropping 20 across the width. The top box is 45 tall at x=0 and 25 tall at x=100, so its
        // area is (45+25)/2·100 = 3500.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 45), true),
                new LineSegment(new PointF(0, 45), new PointF(100, 25), false),
                new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(0, 0), true)
        });
        // The middle band's left edge runs from 45 to 75 and its right edge from 25 to 55, so it
        // is 30 tall at every x and has area 3000. Both slanted edges are false and both side
        // edges true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 45), new PointF(0, 75), true),
                new LineSegment(new PointF(0, 75), new PointF(100, 55), false),
                new LineSegment(new PointF(100, 55), new PointF(100, 25), true),
                new LineSegment(new PointF(100, 25), new PointF(0, 45), false)
        });
        // The bottom box is 25 tall at x=0 (from 75 to 100) and 45 tall at x=100 (from 55 to 100),
        // so it is also 3500, and 3500 + 3000 + 3500 = 10000 fills the square.
        grid.addBox(new LineSegment[]{
                new LineSegment(new PointF(0, 75), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 55), true),
                new LineSegment(new PointF(100, 55), new PointF(0, 75), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);
    }

    /**
     * Creates all four box grids
     */
    public static synchronized void addFourBoxesGrids() {
        //The 4k id range corresponds to 4 box layouts
        CollageGrid grid = new CollageGrid(4000);

        //4 boxes in a 2 x 2 grid horizontal vertical
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
                new LineSegment(new PointF(0, 50), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        // Layout 4000 is a 2 by 2 grid added column by column: box 0 is top-left (the box before
        // this one), this box is bottom-left, then come top-right and bottom-right. Code that
        // relies on box index therefore sees a different order here than in the row-by-row 6000
        // and 9000 layouts.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 50), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(0, 50), false)
        });
        // In the top-right box, the interior edges on x=50 and y=50 are false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        // The bottom-right box is the last of the four, and only its x=100 and y=100 edges are
        // true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 50), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(50, 50), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes 3 vertical on top and 1 on the bottom
        grid = new CollageGrid(4001);
        // Layout 4001 has three boxes across the top band y 0 to 40, with widths 33, 33 and 34,
        // over one full-width box from y=40 to 100 (area 6000).
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 40), true),
                new LineSegment(new PointF(0, 40), new PointF(33, 40), false),
                new LineSegment(new PointF(33, 40), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        // The middle top box touches the border only along y=0.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 40), false),
                new LineSegment(new PointF(33, 40), new PointF(66, 40), false),
                new LineSegment(new PointF(66, 40), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 40), false),
                new LineSegment(new PointF(66, 40), new PointF(100, 40), false),
                new LineSegment(new PointF(100, 40), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        // The bottom box's top edge (100,40)→(0,40) spans the lower edges of all three top boxes
        // in one segment.
        grid.addBox(new LineSegment[]{
                new LineSegment(new PointF(0, 40), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 40), true),
                new LineSegment(new PointF(100, 40), new PointF(0, 40), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes in a vertical formation 2 on top and two on bottom
        grid =  new CollageGrid(4002);
        // Layout 4002 splits the top row at x=66 (widths 66 and 34) and the bottom row at x=33
        // (widths 33 and 67), with both rows 50 tall, so the two vertical dividers are offset from
        // each other.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
                new LineSegment(new PointF(0, 50), new PointF(66, 50), false),
                new LineSegment(new PointF(66, 50), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 50), false),
                new LineSegment(new PointF(66, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        // This is the bottom-left box, 33 wide; together with the next box, the bottom row is
        // added left to right after the whole top row.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 50), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 50), false),
                new LineSegment(new PointF(33, 50), new PointF(0, 50), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 50), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(33, 50), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes 2 on top and 2 on the bottom
        grid =  new CollageGrid(4003);
        // Layout 4003 has a 33 by 33 corner box at top-left, a 67 by 33 box to its right, a 33 by
        // 67 box below it and a 67 by 67 box at bottom-right. Their areas are 1089, 2211, 2211 and
        // 4489, which total 10000.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // This is the large bottom-right box; both of its interior edges run along the lines x=33
        // and y=33, which all four boxes share.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 33), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(33, 33), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes 1 on the left, 2 stacked on the right and 1 across the bottom
        grid =  new CollageGrid(4004);
        // Layout 4004 has a 50 by 66 box at top-left, two 50 by 33 boxes stacked to its right (y 0
        // to 33 and 33 to 66), and a full-width box from y=66 down.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 33), false),
                new LineSegment(new PointF(50, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 33), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(50, 33), false)
        });
        // The bottom strip is 34 tall, and its single false edge at y=66 borders the three boxes
        // above it.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(0, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes split by a diagonal between the top left and bottom right boxes
        grid =  new CollageGrid(4005);
        // Layout 4005 has corner squares at top-left (0 to 33) and bottom-right (66 to 100) joined
        // by the diagonal (33,33)→(66,66), which splits the rest of the square into two five-sided
        // boxes. This box is 33 by 33, area 1089.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        // This box has five segments, so addBox takes outlines of any length. It goes down x=33 to
        // (33,33), along the diagonal to (66,66), across y=66 to the right edge, up x=100, and
        // back along y=0. By the shoelace formula its area is 3877.5.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(33, 0), true)
        });
        // This is the mirror pentagon below the diagonal, and it walks the diagonal in the
        // opposite direction, (66,66)→(33,33). Its area is also 3877.5, so with 1089 and the 34 by
        // 34 corner square (1156) the four areas sum to 10000.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // This is the bottom-right corner square, 34 on a side, and only its x=100 and y=100 edges
        // are true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes 1 on the left and 3 stacked on the right
        grid =  new CollageGrid(4006);
        // Layout 4006 has one box covering x 0 to 66 over the full height, beside three boxes
        // stacked in the x 66 to 100 column, cut at y=33 and y=66.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 triangles meeting in the center
        grid =  new CollageGrid(4007);
        // Layout 4007 switches to the point-array form of addBox, in which each box is a list of
        // corners plus one flag per edge. These three corners make the left triangle: from the
        // top-left corner down the left edge to the bottom-left corner, then in to the centre
        // (50,50).
        PointF points[] = {
                new PointF(0, 0),
                new PointF(0, 100),
                new PointF(50, 50)
        };
        // The flags line up with the edges corner 0→1, 1→2 and 2→0. Only the first edge, along
        // x=0, lies on the square's border, so only it is true, and the two edges to the centre
        // are false.
        boolean sharedBorders[] = {true, false, false};
        grid.addBox(points, sharedBorders);

        // The top triangle runs from (0,0) to the centre and then to (100,0). Its first two edges
        // go through the centre, so the true flag moves to the last slot, for the closing edge
        // (100,0)→(0,0) along y=0.
        PointF points2[] = {
                new PointF(0, 0),
                new PointF(50, 50),
                new PointF(100, 0)
        };
        boolean sharedBorders2[] = {false, false, true};
        grid.addBox(points2, sharedBorders2);

        // The bottom triangle lies along y=100; its first edge (0,100)→(100,100) is the outer one,
        // so its true flag comes first, as in the left triangle.
        PointF points3[] = {
                new PointF(0, 100),
                new PointF(100, 100),
                new PointF(50, 50)
        };
        boolean sharedBorders3[] = {true, false, false};
        grid.addBox(points3, sharedBorders3);

        // The right triangle runs from (100,0) to the centre to (100,100), and its closing edge
        // (100,100)→(100,0) along x=100 takes the true flag in the last slot. Each triangle has
        // area 50·100/2 = 2500, and all four are wound in the same direction as the rectangular
        // boxes.
        PointF points4[] = {
                new PointF(100, 0),
                new PointF(50, 50),
                new PointF(100, 100)
        };
        boolean sharedBorders4[] = {false, false, true};
        grid.addBox(points4, sharedBorders4);

        // The layout is finished only after all four triangles are added, just as for the layouts
        // built from segments.
        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes formatted like  _I_
        //                        _I_
        grid =  new CollageGrid(4008);
        // Layout 4008 has a left column x 0 to 33 and a middle column x 33 to 66, both full
        // height, and a right column x 66 to 100 split at y=50, matching the sketch above.
        PointF tPoints[] = {
                new PointF(0, 0),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 0)
        };
        // The flags are for (0,0)→(0,100) true, (0,100)→(33,100) true, (33,100)→(33,0) false and
        // (33,0)→(0,0) true. The only interior edge is the one shared with the middle column.
        boolean tBorders[] = {true, true, false, true};
        grid.addBox(tPoints, tBorders);

        // tPoints gets a fresh array here rather than having the old one modified, so the earlier
        // box never sees these coordinates, even if addBox keeps the array it was given.
        tPoints = new PointF[]{
                new PointF(33, 0),
                new PointF(33, 100),
                new PointF(66, 100),
                new PointF(66, 0)
        };
        // The middle column is true only on its y=100 and y=0 edges.
        boolean tBorders2[] = {false, true, false, true};
        grid.addBox(tPoints, tBorders2);

        tPoints = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 50),
                new PointF(100, 50),
                new PointF(100, 0)
        };
        // In the upper right box, the edges (66,0)→(66,50) and (66,50)→(100,50) are interior,
        // while (100,50)→(100,0) and (100,0)→(66,0) lie on the border.
        boolean tBorders3[] = {false, false, true, true};
        grid.addBox(tPoints, tBorders3);

        tPoints = new PointF[]{
                new PointF(66, 50),
                new PointF(66, 100),
                new PointF(100, 100),
                new PointF(100, 50)
        };
        // The lower right box spans x 66 to 100 and y 50 to 100, and its last edge
        // (100,50)→(66,50) is the shared divider, flagged false.
        boolean tBorders4[] = {false, true, true, false};
        grid.addBox(tPoints, tBorders4);

        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes
        // ___
        // _I_
        // _I_
        // ___
        grid =  new CollageGrid(4009);
        // Layout 4009 has a full-width band y 0 to 33 on top, two stacked boxes down the left (y
        // 33 to 66 and 66 to 100), and one 67 by 67 box filling the lower right. The areas are
        // 3300, 1089, 1122 and 4489, which total 10000.
        PointF cPoints[] = {
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        // The flags are for (0,0)→(0,33) true, (0,33)→(100,33) false, (100,33)→(100,0) true and
        // (100,0)→(0,0) true.
        boolean cBorders[] = {true, false, true, true};
        grid.addBox(cPoints, cBorders);

        cPoints = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 66),
                new PointF(33, 66),
                new PointF(33, 33)
        };
        // This left box touches the border only along x=0, so only its first flag is set.
        boolean cBorders2[] = {true, false, false, false};
        grid.addBox(cPoints, cBorders2);

        cPoints = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 66)
        };
        // The bottom-left box has its left and bottom edges on the border.
        boolean cBorders3[] = {true, true, false, false};
        grid.addBox(cPoints, cBorders3);

        cPoints = new PointF[]{
                new PointF(33, 33),
                new PointF(33, 100),
                new PointF(100, 100),
                new PointF(100, 33)
        };
        // In the large box, the edges along x=33 and y=33 are interior, while those along y=100
        // and x=100 are on the border.
        boolean cBorders4[] = {false, true, true, false};
        grid.addBox(cPoints, cBorders4);

        grid.calculateBoundingBox();
        addGrid(grid);

        //4 boxes
        // ___
        // ___
        // _I_
        // _I_
        grid =  new CollageGrid(4010);
        // Layout 4010 reuses cPoints for a new grid: a full-width band y 0 to 25 at the top, two
        // 50 by 50 boxes side by side across y 25 to 75, and a full-width band y 75 to 100. Each
        // of the four boxes has area 2500.
        cPoints = new PointF[] {
                new PointF(0, 0),
                new PointF(0, 25),
                new PointF(100, 25),
                new PointF(100, 0)
        };
        boolean cBorders5[] = {true, false, true, true};
        grid.addBox(cPoints, cBorders5);

        cPoints = new PointF[]{
                new PointF(0, 25),
                new PointF(0, 75),
                new PointF(50, 75),
                new PointF(50, 25)
        };
        // The left middle box touches the border only along x=0.
        boolean cBorders6[] = {true, false, false, false};
        grid.addBox(cPoints, cBorders6);

        cPoints = new PointF[]{
                new PointF(50, 25),
                new PointF(50, 75),
                new PointF(100, 75),
                new PointF(100, 25)
        };
        // In the right middle box, only the third flag is true, for (100,75)→(100,25) on x=100.
        boolean cBorders7[] = {false, false, true, false};
        grid.addBox(cPoints, cBorders7);

        cPoints = new PointF[]{
                new PointF(0, 75),
                new PointF(0, 100),
                new PointF(100, 100),
                new PointF(100, 75)
        };
        // In the bottom band, the left, bottom and right edges are true and the top edge at y=75
        // is false.
        boolean cBorders8[] = {true, true, true, false};
        grid.addBox(cPoints, cBorders8);

        grid.calculateBoundingBox();
        // This is the last four-box layout, and tally slot 3 reaches 11.
        addGrid(grid);
    }

    /**
     * Creates all five box grids.
     */
    public static synchronized void addFiveBoxesGrids() {
        //The 5k id range corresponds to 5 box layouts
        CollageGrid grid = new CollageGrid(5000);

        // Layout 5000, like every layout in this method, uses the point-array form: two 50 by 33
        // boxes on top, a full-width band y 33 to 66, and two 50 by 34 boxes at the bottom.
        PointF dPoints[] = new PointF[] {
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(50, 33),
                new PointF(50, 0)
        };
        boolean dBorders[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders);

        dPoints = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        // Java array initializers allow the trailing comma after the last flag, and it adds no
        // element, so the array still holds four flags.
        boolean dBorders2[] = {false, false, true, true,};
        grid.addBox(dPoints, dBorders2);

        dPoints = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 66),
                new PointF(100, 66),
                new PointF(100, 33)
        };
        // In the middle band, both side edges are true and both horizontal edges false.
        boolean dBorders3[] = {true, false, true, false};
        grid.addBox(dPoints, dBorders3);

        dPoints = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(50, 100),
                new PointF(50, 66)
        };
        boolean dBorders4[] = {true, true, false, false};
        grid.addBox(dPoints, dBorders4);

        dPoints = new PointF[]{
                new PointF(50, 66),
                new PointF(50, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        // In the bottom-right box, the edges (50,66)→(50,100) and (100,66)→(50,66) are interior.
        boolean dBorders5[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders5);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5001);

        // Layout 5001 keeps the same top row as 5000, but splits the middle band at x=50 and makes
        // the bottom a full-width band from y 66 to 100.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(50, 33),
                new PointF(50, 0)
        };
        boolean dBorders6[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders6);

        dPoints = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        boolean dBorders7[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders7);

        dPoints = new PointF[] {
                new PointF(0, 33),
                new PointF(0, 66),
                new PointF(50, 66),
                new PointF(50, 33)
        };
        // The middle-left box has only its x=0 edge on the border.
        boolean dBorders8[] = {true, false, false, false};
        grid.addBox(dPoints, dBorders8);

        dPoints = new PointF[]{
                new PointF(50, 33),
                new PointF(50, 66),
                new PointF(100, 66),
                new PointF(100, 33)
        };
        boolean dBorders9[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders9);

        dPoints = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        // The full-width bottom band, 34 tall, is added last.
        boolean dBorders10[] = {true, true, true, false};
        grid.addBox(dPoints, dBorders10);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5002);

        // Layout 5002 has a 33 by 66 box down the top-left, two top boxes to its right (x 33 to 66
        // and 66 to 100, y 0 to 33), a 67 by 67 box at lower right and a 33 by 34 box at
        // bottom-left. The lower-right box is added before the bottom-left one, so box order does
        // not follow reading order.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 66),
                new PointF(33, 66),
                new PointF(33, 0)
        };
        boolean dBorders11[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders11);

        dPoints = new PointF[]{
                new PointF(33, 0),
                new PointF(33, 33),
                new PointF(66, 33),
                new PointF(66, 0)
        };
        // The top-middle box touches the border only along y=0, so only its fourth flag, for
        // (66,0)→(33,0), is true.
        boolean dBorders12[] = {false, false, false, true};
        grid.addBox(dPoints, dBorders12);

        dPoints = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        boolean dBorders13[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders13);

        dPoints = new PointF[]{
                new PointF(33, 33),
                new PointF(33, 100),
                new PointF(100, 100),
                new PointF(100, 33)
        };
        // The lower-right box spans x 33 to 100 and y 33 to 100, giving an area of 67·67 = 4489.
        boolean dBorders14[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders14);

        dPoints = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 66)
        };
        // The bottom-left box, added fifth, has area 33·34 = 1122, and the five areas 2178 + 1089
        // + 1122 + 4489 + 1122 fill 10000.
        boolean dBorders15[] = {true, true, false, false};
        grid.addBox(dPoints, dBorders15);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5003);

        // Layout 5003 arranges four boxes in a pinwheel around a centre square. The top box spans
        // x 0 to 66 and y 0 to 33, the right box x 66 to 100 and y 0 to 66, the left box x 0 to 33
        // and y 33 to 100, and the bottom box x 33 to 100 and y 66 to 100.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(66, 33),
                new PointF(66, 0)
        };
        boolean dBorders16[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders16);

        dPoints = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 66),
                new PointF(100, 66),
                new PointF(100, 0)
        };
        boolean dBorders17[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders17);

        dPoints = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 33)
        };
        boolean dBorders18[] = {true, true, false, false};
        // The left box runs the full height below the top box and is 33 wide by 67 tall.
        grid.addBox(dPoints, dBorders18);

        dPoints = new PointF[]{
                new PointF(33, 66),
                new PointF(33, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        boolean dBorders19[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders19);

        dPoints = new PointF[]{
                new PointF(33, 33),
                new PointF(33, 66),
                new PointF(66, 66),
                new PointF(66, 33)
        };
        // The centre square, from (33,33) to (66,66) and added last, touches no outer edge, so all
        // four flags are false. The areas 2178 + 2244 + 2211 + 2278 + 1089 = 10000 confirm that
        // the five boxes tile the square.
        boolean dBorders20[] = {false, false, false, false};
        grid.addBox(dPoints, dBorders20);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5004);

        // Layout 5004 has two 50-wide boxes across y 0 to 60, then three boxes across y 60 to 100,
        // cut at x=33 and x=66 into widths 33, 33 and 34.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 60),
                new PointF(50, 60),
                new PointF(50, 0)
        };
        boolean dBorders21[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders21);

        dPoints = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 60),
                new PointF(100, 60),
                new PointF(100, 0)
        };
        boolean dBorders22[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders22);

        dPoints = new PointF[]{
                new PointF(0, 60),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 60)
        };
        boolean dBorders23[] = {true, true, false, false};
        grid.addBox(dPoints, dBorders23);

        dPoints = new PointF[]{
                new PointF(33, 60),
                new PointF(33, 100),
                new PointF(66, 100),
                new PointF(66, 60)
        };
        // The bottom-middle box has only its y=100 edge on the border.
        boolean dBorders24[] = {false, true, false, false};
        grid.addBox(dPoints, dBorders24);

        dPoints = new PointF[] {
                new PointF(66, 60),
                new PointF(66, 100),
                new PointF(100, 100),
                new PointF(100, 60)
        };
        boolean dBorders25[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders25);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5005);

        // Layout 5005 has a 66 by 66 box at top-left, a 34 by 66 box to its right, and three
        // 34-tall boxes across the bottom with widths 33, 33 and 34.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 66),
                new PointF(66, 66),
                new PointF(66, 0)
        };
        boolean dBorders26[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders26);

        dPoints = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 66),
                new PointF(100, 66),
                new PointF(100, 0)
        };
        boolean dBorders27[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders27);

        dPoints = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 66)
        };
        boolean dBorders28[] = {true, true, false, false};
        grid.addBox(dPoints, dBorders28);

        dPoints = new PointF[]{
                new PointF(33, 66),
                new PointF(33, 100),
                new PointF(66, 100),
                new PointF(66, 66)
        };
        // As in 5004, the bottom-middle box touches the border only along y=100.
        boolean dBorders29[] = {false, true, false, false};
        grid.addBox(dPoints, dBorders29);

        dPoints = new PointF[]{
                new PointF(66, 66),
                new PointF(66, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        boolean dBorders30[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders30);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5006);

        // Layout 5006 splits the left half at y=50 into two 50 by 50 boxes and the right half at
        // y=33 and y=66 into three boxes; both left boxes are added before any right box.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 50),
                new PointF(50, 50),
                new PointF(50, 0)
        };
        boolean dBorders31[] = {true, false, false, true};
        grid.addBox(dPoints, dBorders31);

        dPoints = new PointF[]{
                new PointF(0, 50),
                new PointF(0, 100),
                new PointF(50, 100),
                new PointF(50, 50)
        };
        boolean dBorders32[] = {true, true, false, false};
        grid.addBox(dPoints, dBorders32);

        dPoints = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        boolean dBorders33[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders33);

        dPoints = new PointF[]{
                new PointF(50, 33),
                new PointF(50, 66),
                new PointF(100, 66),
                new PointF(100, 33)
        };
        // The middle right box has only its x=100 edge on the border.
        boolean dBorders34[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders34);

        dPoints = new PointF[]{
                new PointF(50, 66),
                new PointF(50, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        boolean dBorders35[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders35);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5007);

        // Layout 5007 has one full-height box over the left half, with the right half cut into
        // four 25-tall boxes at y=25, 50 and 75.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 100),
                new PointF(50, 100),
                new PointF(50, 0)
        };
        // Three of the four flags are true, for (0,0)→(0,100), (0,100)→(50,100) and (50,0)→(0,0);
        // only the edge on x=50 is shared.
        boolean dBorders36[] = {true, true, false, true};
        grid.addBox(dPoints, dBorders36);

        dPoints = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 25),
                new PointF(100, 25),
                new PointF(100, 0)
        };
        boolean dBorders37[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders37);

        dPoints = new PointF[]{
                new PointF(50, 25),
                new PointF(50, 50),
                new PointF(100, 50),
                new PointF(100, 25)
        };
        // This and the next box are the two inner right boxes, and each touches the border only
        // along x=100.
        boolean dBorders38[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders38);

        dPoints = new PointF[]{
                new PointF(50, 50),
                new PointF(50, 75),
                new PointF(100, 75),
                new PointF(100, 50)
        };
        boolean dBorders39[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders39);

        dPoints = new PointF[]{
                new PointF(50, 75),
                new PointF(50, 100),
                new PointF(100, 100),
                new PointF(100, 75)
        };
        boolean dBorders40[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders40);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 5Box Grid
        grid = new CollageGrid(5008);

        // Layout 5008 is the same as 5007 with the left box widened to x=66, leaving a 34-wide
        // right column of four 25-tall boxes (34·25 = 850 each) beside a 6600 box.
        dPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 100),
                new PointF(66, 100),
                new PointF(66, 0)
        };
        boolean dBorders41[] = {true, true, false, true};
        grid.addBox(dPoints, dBorders41);

        dPoints = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 25),
                new PointF(100, 25),
                new PointF(100, 0)
        };
        boolean dBorders42[] = {false, false, true, true};
        grid.addBox(dPoints, dBorders42);

        dPoints = new PointF[]{
                new PointF(66, 25),
                new PointF(66, 50),
                new PointF(100, 50),
                new PointF(100, 25)
        };
        boolean dBorders43[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders43);

        dPoints = new PointF[]{
                new PointF(66, 50),
                new PointF(66, 75),
                new PointF(100, 75),
                new PointF(100, 50)
        };
        boolean dBorders44[] = {false, false, true, false};
        grid.addBox(dPoints, dBorders44);

        dPoints = new PointF[]{
                new PointF(66, 75),
                new PointF(66, 100),
                new PointF(100, 100),
                new PointF(100, 75)
        };
        boolean dBorders45[] = {false, true, true, false};
        grid.addBox(dPoints, dBorders45);
        // This call comes directly after the fifth box, with no blank line in between, but the
        // calculate-then-add order is unchanged.
        grid.calculateBoundingBox();
        // Tally slot 4 reaches 9 with this ninth five-box layout.
        addGrid(grid);
    }

    /**
     * Creates all six box grids
     */
    public static synchronized void addSixBoxesGrids() {
        //The 6k id range corresponds to 6 box layouts
        CollageGrid grid = new CollageGrid(6000);

        // Layout 6000 has two columns split at x=50 and three rows cut at y=33 and y=66, added row
        // by row, left then right; the rows are 33, 33 and 34 tall.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(50, 33), false),
                new LineSegment(new PointF(50, 33), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 33), false),
                new LineSegment(new PointF(50, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        // The middle-left box has only its x=0 edge on the border.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(50, 33), false),
                new LineSegment(new PointF(50, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 33), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(50, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 66), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(50, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 6001 has two large boxes offset from each other by 25, with pairs of 25 by 25
        // squares in the top-left and bottom-right corners.
        grid = new CollageGrid(6001);

        // This is the top-left square, spanning x 0 to 25 and y 0 to 25.
        PointF[] points = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 25),
                new PointF(25, 25),
                new PointF(25, 0)
        };
        boolean[] borders = {true, false, false, true};
        grid.addBox(points, borders);

        points = new PointF[]{
                new PointF(25, 0),
                new PointF(25, 25),
                new PointF(50, 25),
                new PointF(50, 0)
        };
        boolean[] borders2 = {false, false, false, true};
        grid.addBox(points, borders2);

        // The tall right box spans x 50 to 100, from y=0 down to y=75, an area of 3750.
        points = new PointF[]{
                new PointF(50, 0),
                new PointF(50, 75),
                new PointF(100, 75),
                new PointF(100, 0)
        };
        boolean[] borders3 = {false, false, true, true};
        grid.addBox(points, borders3);

        // The big left box spans x 0 to 50, from y=25 to y=100, also 3750, so with four 625
        // squares the total is 4·625 + 2·3750 = 10000.
        points = new PointF[]{
                new PointF(0, 25),
                new PointF(0, 100),
                new PointF(50, 100),
                new PointF(50, 25)
        };
        boolean[] borders4 = {true, true, false, false};
        grid.addBox(points, borders4);

        points = new PointF[]{
                new PointF(50, 75),
                new PointF(50, 100),
                new PointF(75, 100),
                new PointF(75, 75)
        };
        // The square between x=50 and 75 at the bottom has only its y=100 edge flagged true.
        boolean[] borders5 = {false, true, false, false};
        grid.addBox(points, borders5);

        points = new PointF[]{
                new PointF(75, 75),
                new PointF(75, 100),
                new PointF(100, 100),
                new PointF(100, 75)
        };
        boolean[] borders6 = {false, true, true, false};
        grid.addBox(points, borders6);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 6Box Grid
        grid = new CollageGrid(6002);

        // Layout 6002 has a left column x 0 to 25 cut into three rows at y=33 and y=66, a 75 by 50
        // box across the top right, and two boxes below it split at x=62, with widths 37 and 38.
        points = new PointF[]{
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(25, 33),
                new PointF(25, 0)
        };
        boolean[] borders7= {true, false, false, true};
        grid.addBox(points, borders7);

        points = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 66),
                new PointF(25, 66),
                new PointF(25, 33)
        };
        // The middle box of the left column has only its x=0 edge on the border.
        boolean[] borders8= {true, false, false, false};
        grid.addBox(points, borders8);

        points = new PointF[]{
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(25, 100),
                new PointF(25, 66)
        };
        boolean[] borders9= {true, true, false, false};
        grid.addBox(points, borders9);

        points = new PointF[] {
                new PointF(25, 0),
                new PointF(25, 50),
                new PointF(100, 50),
                new PointF(100, 0)
        };
        boolean[] borders10= {false, false, true, true};
        grid.addBox(points, borders10);

        points = new PointF[] {
                new PointF(25, 50),
                new PointF(25, 100),
                new PointF(62, 100),
                new PointF(62, 50)
        };
        // The box spanning x 25 to 62 and y 50 to 100 has only its y=100 edge flagged true.
        boolean[] borders11= {false, true, false, false};
        grid.addBox(points, borders11);

        points = new PointF[] {
                new PointF(62, 50),
                new PointF(62, 100),
                new PointF(100, 100),
                new PointF(100, 50)
        };
        boolean[] borders12= {false, true, true, false};
        grid.addBox(points, borders12);

        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 6box Grid
        grid = new CollageGrid(6003);

        // Layout 6003 has three 33-tall boxes across the top (widths 33, 33 and 34), a 33 by 67
        // box down the left below them, and two 67-wide boxes stacked on the right at y 33 to 66
        // and 66 to 100.
        points = new PointF[] {
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(33, 33),
                new PointF(33, 0)
        };
        boolean[] borders13= {true, false, false, true};
        grid.addBox(points, borders13);

        points = new PointF[]{
                new PointF(33, 0),
                new PointF(33, 33),
                new PointF(66, 33),
                new PointF(66, 0)
        };
        boolean[] borders14= {false, false, false, true};
        // The top-middle box has its border edge only along y=0.
        grid.addBox(points, borders14);

        points = new PointF[]{
                new PointF(66, 0),
                new PointF(66, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        boolean[] borders15= {false, false, true, true};
        grid.addBox(points, borders15);

        points = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 100),
                new PointF(33, 100),
                new PointF(33, 33)
        };
        boolean[] borders16= {true, true, false, false};
        grid.addBox(points, borders16);

        points = new PointF[] {
                new PointF(33, 33),
                new PointF(33, 66),
                new PointF(100, 66),
                new PointF(100, 33)
        };
        boolean[] borders17= {false, false, true, false};
        // The right-middle box has its border edge only along x=100.
        grid.addBox(points, borders17);

        points = new PointF[] {
                new PointF(33, 66),
                new PointF(33, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        boolean[] borders18= {false, true, true, false};
        grid.addBox(points, borders18);
        // This call follows the sixth box directly, and the calculate-then-add order is unchanged.
        grid.calculateBoundingBox();
        addGrid(grid);

        //Add another 6Box grid
        grid = new CollageGrid(6004);

        // Layout 6004 has three rows whose splits step to the right: row 1 at x=33 (widths 33 and
        // 67), row 2 at x=50 (50 and 50), and row 3 at x=66 (66 and 34).
        points = new PointF[] {
                new PointF(0, 0),
                new PointF(0, 33),
                new PointF(33, 33),
                new PointF(33, 0)
        };
        boolean[] borders19= {true, false, false, true};
        grid.addBox(points, borders19);

        points = new PointF[]{
                new PointF(33, 0),
                new PointF(33, 33),
                new PointF(100, 33),
                new PointF(100, 0)
        };
        boolean[] borders20= {false, false, true, true};
        grid.addBox(points, borders20);

        points = new PointF[]{
                new PointF(0, 33),
                new PointF(0, 66),
                new PointF(50, 66),
                new PointF(50, 33)
        };
        boolean[] borders21= {true, false, false, false};
        grid.addBox(points, borders21);

        points = new PointF[]{
                new PointF(50, 33),
                new PointF(50, 66),
                new PointF(100, 66),
                new PointF(100, 33)
        };
        boolean[] borders22= {false, false, true, false};
        grid.addBox(points, borders22);

        points = new PointF[] {
                new PointF(0, 66),
                new PointF(0, 100),
                new PointF(66, 100),
                new PointF(66, 66)
        };
        boolean[] borders23= {true, true, false, false};
        grid.addBox(points, borders23);

        points = new PointF[] {
                new PointF(66, 66),
                new PointF(66, 100),
                new PointF(100, 100),
                new PointF(100, 66)
        };
        boolean[] borders24= {false, true, true, false};
        grid.addBox(points, borders24);

        grid.calculateBoundingBox();
        // Tally slot 5 reaches 5 with this fifth six-box layout.
        addGrid(grid);
    }

    /**
     * Creates all seven box grids
     */
    public static synchronized void addSevenBoxesGrids() {
        //The 7k id range corresponds to 7 box layouts
        CollageGrid grid = new CollageGrid(7000);

        // Layout 7000 returns to the segment-array form: three 33-wide boxes across the top, a
        // full-width band y 33 to 66, and three boxes across the bottom, for 3 + 1 + 3 = 7 boxes.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        // In the full-width middle band, the sides are true and the top and bottom edges false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(0, 66), false)
        });
        // The bottom-middle box has only its y=100 edge, (33,100)→(66,100), flagged true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 66), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 7001 has three top boxes and a middle row of three, but a single full-width band
        // from y=66 to 100, again 3 + 3 + 1 = 7.
        grid = new CollageGrid(7001);

        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // The centre box of the middle row has every edge interior, so all four flags are false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 33), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(33, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(0, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 7002 has rows of two, two and three boxes: the top two rows are split at x=66
        // (widths 66 and 34) and the bottom row at x=33 and x=66.
        grid = new CollageGrid(7002);
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 66), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 7003 has a left column x 0 to 70 cut into three rows at y=33 and y=66, and a
        // right column x 70 to 100 cut into four rows of 25. The three left boxes come first, then
        // the four right ones from top to bottom.
        grid = new CollageGrid(7003);
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(70, 33), false),
                new LineSegment(new PointF(70, 33), new PointF(70, 0), false),
                new LineSegment(new PointF(70, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(70, 66), false),
                new LineSegment(new PointF(70, 66), new PointF(70, 33), false),
                new LineSegment(new PointF(70, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(70, 100), true),
                new LineSegment(new PointF(70, 100), new PointF(70, 66), false),
                new LineSegment(new PointF(70, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(70, 0), new PointF(70, 25), false),
                new LineSegment(new PointF(70, 25), new PointF(100, 25), false),
                new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(70, 0), true)
        });
        // The second right box, spanning y 25 to 50, has only its x=100 edge flagged true.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(70, 25), new PointF(70, 50), false),
                new LineSegment(new PointF(70, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 25), true),
                new LineSegment(new PointF(100, 25), new PointF(70, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(70, 50), new PointF(70, 75), false),
                new LineSegment(new PointF(70, 75), new PointF(100, 75), false),
                new LineSegment(new PointF(100, 75), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(70, 50), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(70, 75), new PointF(70, 100), false),
                new LineSegment(new PointF(70, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 75), true),
                new LineSegment(new PointF(100, 75), new PointF(70, 75), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 7005 is a 3 by 3 grid cut at 33 and 66 on both axes, but the top row's two right
        // cells form one 67-wide box and the bottom row's two left cells one 66-wide box, leaving
        // 2 + 3 + 2 = 7 boxes.
        grid = new CollageGrid(7005);
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // The centre cell has all edges interior and flagged false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 33), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(33, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        // The merged bottom-left box spans x 0 to 66 and is 34 tall.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 7006 has three rows in the left column x 0 to 33, while the middle and right
        // columns each hold one box from y=0 to 66 and one from 66 to 100, for 3 + 2 + 2 = 7.
        grid = new CollageGrid(7006);
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(0, 66), false)
        });
        // The tall middle box, spanning x 33 to 66 and y 0 to 66, has its border edge only along
        // y=0.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 66), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        // This is the sixth and last seven-box layout, and tally slot 6 reaches 6.
        addGrid(grid);
    }

    /**
     * Creates all eight box grids
     */
    public static synchronized void addEightBoxesGrids() {
        //The 8k id range corresponds to 8 box layouts
        CollageGrid grid = new CollageGrid(8000);

        // Layout 8000 has rows of three, two and three boxes: the outer rows are split at x=33 and
        // x=66, the middle row at x=50.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        // The 50-wide middle-left box has only its x=0 edge on the border.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(50, 33), false),
                new LineSegment(new PointF(50, 33), new PointF(0, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 33), new PointF(50, 66), false),
                new LineSegment(new PointF(50, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(50, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 66), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 8001 cuts the square into four quadrants at x=50 and y=50 and each quadrant in
        // two. The top-left becomes two 25-wide columns, the top-right two 25-tall rows, the
        // bottom-left two 25-tall rows and the bottom-right two 25-wide columns. All eight boxes
        // are 25 by 50 or 50 by 25, an area of 1250 each.
        grid = new CollageGrid(8001);

        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
                new LineSegment(new PointF(0, 50), new PointF(25, 50), false),
                new LineSegment(new PointF(25, 50), new PointF(25, 0), false),
                new LineSegment(new PointF(25, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 0), new PointF(25, 50), false),
                new LineSegment(new PointF(25, 50), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(50, 0), false),
                new LineSegment(new PointF(50, 0), new PointF(25, 0), true)
        });
        // This is the upper half of the top-right quadrant, spanning x 50 to 100 and y 0 to 25.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 0), new PointF(50, 25), false),
                new LineSegment(new PointF(50, 25), new PointF(100, 25), false),
                new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(50, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 25), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(100, 50), false),
                new LineSegment(new PointF(100, 50), new PointF(100, 25), true),
                new LineSegment(new PointF(100, 25), new PointF(50, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 50), new PointF(0, 75), true),
                new LineSegment(new PointF(0, 75), new PointF(50, 75), false),
                new LineSegment(new PointF(50, 75), new PointF(50, 50), false),
                new LineSegment(new PointF(50, 50), new PointF(0, 50), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 75), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(50, 100), true),
                new LineSegment(new PointF(50, 100), new PointF(50, 75), false),
                new LineSegment(new PointF(50, 75), new PointF(0, 75), false)
        });
        // The left half of the bottom-right quadrant spans x 50 to 75 and is flagged true only
        // along y=100.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(50, 50), new PointF(50, 100), false),
                new LineSegment(new PointF(50, 100), new PointF(75, 100), true),
                new LineSegment(new PointF(75, 100), new PointF(75, 50), false),
                new LineSegment(new PointF(75, 50), new PointF(50, 50), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 50), new PointF(75, 100), false),
                new LineSegment(new PointF(75, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 50), true),
                new LineSegment(new PointF(100, 50), new PointF(75, 50), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 8002 is a 3 by 3 grid cut at 33 and 66 whose bottom row merges its two left cells
        // into one box spanning x 0 to 66, so 3 + 3 + 2 = 8.
        grid = new CollageGrid(8002);

        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // The centre cell has no edge on the border.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 33), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(33, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 8003 has three columns cut at x=25 and x=75. The outer columns are cut at y=25
        // and y=75 into boxes 25, 50 and 25 tall, and the 50-wide middle column is cut once at
        // y=50. Boxes are added down the left column, then the middle, then the right.
        grid = new CollageGrid(8003);

        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 25), true),
                new LineSegment(new PointF(0, 25), new PointF(25, 25), false),
                new LineSegment(new PointF(25, 25), new PointF(25, 0), false),
                new LineSegment(new PointF(25, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 25), new PointF(0, 75), true),
                new LineSegment(new PointF(0, 75), new PointF(25, 75), false),
                new LineSegment(new PointF(25, 75), new PointF(25, 25), false),
                new LineSegment(new PointF(25, 25), new PointF(0, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 75), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(25, 100), true),
                new LineSegment(new PointF(25, 100), new PointF(25, 75), false),
                new LineSegment(new PointF(25, 75), new PointF(0, 75), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 0), new PointF(25, 50), false),
                new LineSegment(new PointF(25, 50), new PointF(75, 50), false),
                new LineSegment(new PointF(75, 50), new PointF(75, 0), false),
                new LineSegment(new PointF(75, 0), new PointF(25, 0), true)
        });
        // The lower middle box, spanning x 25 to 75 and y 50 to 100, is flagged true only on
        // y=100.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 50), new PointF(25, 100), false),
                new LineSegment(new PointF(25, 100), new PointF(75, 100), true),
                new LineSegment(new PointF(75, 100), new PointF(75, 50), false),
                new LineSegment(new PointF(75, 50), new PointF(25, 50), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 0), new PointF(75, 25), false),
                new LineSegment(new PointF(75, 25), new PointF(100, 25), false),
                new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(75, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 25), new PointF(75, 75), false),
                new LineSegment(new PointF(75, 75), new PointF(100, 75), false),
                new LineSegment(new PointF(100, 75), new PointF(100, 25), true),
                new LineSegment(new PointF(100, 25), new PointF(75, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 75), new PointF(75, 100), false),
                new LineSegment(new PointF(75, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 75), true),
                new LineSegment(new PointF(100, 75), new PointF(75, 75), false)
        });
        grid.calculateBoundingBox();
        // Tally slot 7 reaches 4.
        addGrid(grid);
    }

    /**
     * Creates all nine box grids
     */
    public static synchronized void addNineBoxesGrids() {
        //The 9k id range corresponds to 9 box layouts
        CollageGrid grid = new CollageGrid(9000);

        // Layout 9000 is a 3 by 3 grid cut at 33 and 66 and added row by row. The cell sizes on
        // each axis are 33, 33 and 34, so the bottom-right cell is 34 by 34.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 33), true),
                new LineSegment(new PointF(0, 33), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(33, 0), false),
                new LineSegment(new PointF(33, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 0), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(66, 0), false),
                new LineSegment(new PointF(66, 0), new PointF(33, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 0), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(100, 33), false),
                new LineSegment(new PointF(100, 33), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 33), new PointF(0, 66), true),
                new LineSegment(new PointF(0, 66), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(33, 33), false),
                new LineSegment(new PointF(33, 33), new PointF(0, 33), false)
        });
        // The centre cell is the only box in this grid with no edge on the border.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 33), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(66, 33), false),
                new LineSegment(new PointF(66, 33), new PointF(33, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 33), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(100, 66), false),
                new LineSegment(new PointF(100, 66), new PointF(100, 33), true),
                new LineSegment(new PointF(100, 33), new PointF(66, 33), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 66), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
                new LineSegment(new PointF(33, 100), new PointF(33, 66), false),
                new LineSegment(new PointF(33, 66), new PointF(0, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(33, 66), new PointF(33, 100), false),
                new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
                new LineSegment(new PointF(66, 100), new PointF(66, 66), false),
                new LineSegment(new PointF(66, 66), new PointF(33, 66), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(66, 66), new PointF(66, 100), false),
                new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 66), true),
                new LineSegment(new PointF(100, 66), new PointF(66, 66), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 9001 follows the same 3 by 3 pattern but is cut at 25 and 75. The centre box is
        // 50 by 50 (area 2500), the edge-centre boxes 50 by 25 and the corners 25 by 25. Boxes are
        // added column by column, starting with the left column.
        grid = new CollageGrid(9001);
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 0), new PointF(0, 25), true),
                new LineSegment(new PointF(0, 25), new PointF(25, 25), false),
                new LineSegment(new PointF(25, 25), new PointF(25, 0), false),
                new LineSegment(new PointF(25, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 25), new PointF(0, 75), true),
                new LineSegment(new PointF(0, 75), new PointF(25, 75), false),
                new LineSegment(new PointF(25, 75), new PointF(25, 25), false),
                new LineSegment(new PointF(25, 25), new PointF(0, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(0, 75), new PointF(0, 100), true),
                new LineSegment(new PointF(0, 100), new PointF(25, 100), true),
                new LineSegment(new PointF(25, 100), new PointF(25, 75), false),
                new LineSegment(new PointF(25, 75), new PointF(0, 75), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 0), new PointF(25, 25), false),
                new LineSegment(new PointF(25, 25), new PointF(75, 25), false),
                new LineSegment(new PointF(75, 25), new PointF(75, 0), false),
                new LineSegment(new PointF(75, 0), new PointF(25, 0), true)
        });
        // The centre box has every edge flagged false.
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 25), new PointF(25, 75), false),
                new LineSegment(new PointF(25, 75), new PointF(75, 75), false),
                new LineSegment(new PointF(75, 75), new PointF(75, 25), false),
                new LineSegment(new PointF(75, 25), new PointF(25, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(25, 75), new PointF(25, 100), false),
                new LineSegment(new PointF(25, 100), new PointF(75, 100), true),
                new LineSegment(new PointF(75, 100), new PointF(75, 75), false),
                new LineSegment(new PointF(75, 75), new PointF(25, 75), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 0), new PointF(75, 25), false),
                new LineSegment(new PointF(75, 25), new PointF(100, 25), false),
                new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
                new LineSegment(new PointF(100, 0), new PointF(75, 0), true)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 25), new PointF(75, 75), false),
                new LineSegment(new PointF(75, 75), new PointF(100, 75), false),
                new LineSegment(new PointF(100, 75), new PointF(100, 25), true),
                new LineSegment(new PointF(100, 25), new PointF(75, 25), false)
        });
        grid.addBox(new LineSegment[] {
                new LineSegment(new PointF(75, 75), new PointF(75, 100), false),
                new LineSegment(new PointF(75, 100), new PointF(100, 100), true),
                new LineSegment(new PointF(100, 100), new PointF(100, 75), true),
                new LineSegment(new PointF(100, 75), new PointF(75, 75), false)
        });
        grid.calculateBoundingBox();
        addGrid(grid);

        // Layout 9002 has a 66 by 50 box at top-left beside two 34 by 25 boxes stacked at x 66 to
        // 100. Below them are two rows of three 25-tall boxes, spanning y 50 to 75 and 75 to 100,
        // split at x=33 and x=66, for 1 + 2 + 3 + 3 = 9.
        grid = new CollageGrid(9002);
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(0, 0), new PointF(0, 50), true),
               new LineSegment(new PointF(0, 50), new PointF(66, 50), false),
               new LineSegment(new PointF(66, 50), new PointF(66, 0), false),
               new LineSegment(new PointF(66, 0), new PointF(0, 0), true)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(66, 0), new PointF(66, 25), false),
               new LineSegment(new PointF(66, 25), new PointF(100, 25), false),
               new LineSegment(new PointF(100, 25), new PointF(100, 0), true),
               new LineSegment(new PointF(100, 0), new PointF(66, 0), true)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(66, 25), new PointF(66, 50), false),
               new LineSegment(new PointF(66, 50), new PointF(100, 50), false),
               new LineSegment(new PointF(100, 50), new PointF(100, 25), true),
               new LineSegment(new PointF(100, 25), new PointF(66, 25), false)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(0, 50), new PointF(0, 75), true),
               new LineSegment(new PointF(0, 75), new PointF(33, 75), false),
               new LineSegment(new PointF(33, 75), new PointF(33, 50), false),
               new LineSegment(new PointF(33, 50), new PointF(0, 50), false)
        });
        // The middle box of the first lower row has all edges interior.
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(33, 50), new PointF(33, 75), false),
               new LineSegment(new PointF(33, 75), new PointF(66, 75), false),
               new LineSegment(new PointF(66, 75), new PointF(66, 50), false),
               new LineSegment(new PointF(66, 50), new PointF(33, 50), false)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(66, 50), new PointF(66, 75), false),
               new LineSegment(new PointF(66, 75), new PointF(100, 75), false),
               new LineSegment(new PointF(100, 75), new PointF(100, 50), true),
               new LineSegment(new PointF(100, 50), new PointF(66, 50), false)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(0, 75), new PointF(0, 100), true),
               new LineSegment(new PointF(0, 100), new PointF(33, 100), true),
               new LineSegment(new PointF(33, 100), new PointF(33, 75), false),
               new LineSegment(new PointF(33, 75), new PointF(0, 75), false)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(33, 75), new PointF(33, 100), false),
               new LineSegment(new PointF(33, 100), new PointF(66, 100), true),
               new LineSegment(new PointF(66, 100), new PointF(66, 75), false),
               new LineSegment(new PointF(66, 75), new PointF(33, 75), false)
        });
        grid.addBox(new LineSegment[] {
               new LineSegment(new PointF(66, 75), new PointF(66, 100), false),
               new LineSegment(new PointF(66, 100), new PointF(100, 100), true),
               new LineSegment(new PointF(100, 100), new PointF(100, 75), true),
               new LineSegment(new PointF(100, 75), new PointF(66, 75), false)
        });
        grid.calculateBoundingBox();
        // This final append puts layout 9002 at index 57, which leaves 58 layouts in the list and
        // tally slot 8 at 3.
        addGrid(grid);
    }
}
