/*
 * Models one collage page: its grid layout, one image definition per grid box, spacing, border,
 * corner radius, aspect ratio, orientation and tiled background. calculateScale fits the grid's
 * bounding box into the view, and recalcImagePaths then turns that scale into a pixel page size
 * and per-image clip paths, so the scale must be set before paths are rebuilt. getXml and parseXml
 * carry page state through a flat XML string, and parseXml ends by rebuilding paths.
 * getExportedBitmap renders a clone at a target width, so the scale fields here stay as they were,
 * while the background tile is loaded lazily and resized whenever the page's pixel size changes.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.selvitec.collagemaker.CollageViewRenderer;
import com.selvitec.collagemaker.CommonFunctions;
import com.selvitec.collagemaker.R;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PageDefinition {

    /**
     * List order is the link to the grid: the image at index i is given the line segments of box
     * i, both in parseXml and in swapBoxes.
     */
    public ArrayList<ImageDefinition> mListOfImages = new ArrayList<>();
    public CollageGrid mCollageGrid;
    /**
     * Passed, together with mScale, to each image's computePath when paths are rebuilt.
     */
    public float mSpacingBetweenBoxes = 0.5f;
    /**
     * Pixels per grid unit; set by calculateScale for the view and replaced on the export clone by
     * getScaleForWidth.
     */
    public float mScale = 1.f;
    /**
     * Page rectangle in pixels, inset on every side by mBorder times mScale; recalcImagePaths
     * fills it.
     */
    public RectF mNoBorderBoundingBox = new RectF();
    /**
     * Union of the bounds of every image's computed path; recalcImagePaths fills it.
     */
    public RectF mNoBorderNoSpacingBoundingBox = new RectF();
    public float mBorder = 0;
    public float mCornerRadius = 0;
    /**
     * mWidth and mHeight are the grid bounding box times mScale, in pixels.
     */
    public float mWidth;
    public float mHeight;
    public boolean mIsPortrait = true;
    public int mAspectRatioId = 1;
    /**
     * Truncated page size at which the background tile was last resized;
     * getBackgroundBitmapDrawable compares against it to decide whether to rebuild.
     */
    private Point mBackgroundDrawableCreatedAtSize = new Point();
    public BackgroundItem mBackgroundItem = null;
    /**
     * Holds the raw asset tile only briefly inside recalcBackgroundBitmapDrawable; after that, it
     * holds the resized tile.
     */
    public BitmapDrawable mBackgroundBitmapDrawable;

    /**
     * Returns the segments of the box at aIndex, or null when there is no grid or the index is
     * past the last box; a negative index passes the check and makes the list lookup throw.
     */
    public ArrayList<LineSegment> getLineSegmentsByIndex(int aIndex) {
        if ((mCollageGrid != null) && (mCollageGrid.mListOfBoxes.size() > aIndex))
            return mCollageGrid.mListOfBoxes.get(aIndex).mLineSegments;
        return null;
    }

    /**
     * Picks the scale at which the whole grid fits the view, with the height or the width as the
     * limiting side; it leaves mScale as it was when there is no grid or bounding box.
     */
    public void calculateScale(int aWidth, int aHeight) {
        if ((mCollageGrid == null) || (mCollageGrid.mBoundingBox == null))
            return;
        // The bottom panel covers part of the view, so its pixel height is taken out of the space
        // available.
        float h = (float) aHeight - Globals.mApplicationContext.getResources().getDimensionPixelSize(R.dimen.bottom_panel_height);
        float w = (float) aWidth;
        float collageHeight = mCollageGrid.mBoundingBox.bottom - mCollageGrid.mBoundingBox.top;
        float collageWidth = mCollageGrid.mBoundingBox.right - mCollageGrid.mBoundingBox.left;
        float result;
        // A collage relatively taller than the area is bound by height; e.g. area 1080x1600 and
        // grid 100x150 give 1.5 >= 1.48, so the scale is 1600/150 = 10.67, and the width becomes
        // 1067, which fits in 1080.
        if (collageHeight / collageWidth >= h / w) {
            result = h / collageHeight;
        } else {
            result = w / collageWidth;
        }
        mScale = result;
    }

    /**
     * Rebuilds the pixel page size, the border rectangle and every image's clip path from the
     * current mScale, then gathers the path bounds into mNoBorderNoSpacingBoundingBox.
     */
    public void recalcImagePaths() {
        if (mCollageGrid == null)
            return;
        RectF rect = new RectF();
        int counter = 0;
        mWidth = (mCollageGrid.mBoundingBox.right - mCollageGrid.mBoundingBox.left) * mScale;
        mHeight = (mCollageGrid.mBoundingBox.bottom - mCollageGrid.mBoundingBox.top) * mScale;
        // E.g. grid 100x150, scale 10 and border 2 give a 1000x1500 page and the rectangle (20,
        // 20, 980, 1480).
        mNoBorderBoundingBox.set(mBorder * mScale, mBorder * mScale, mWidth - mBorder * mScale, mHeight - mBorder * mScale);
        for (ImageDefinition imageDefinition : mListOfImages) {
            imageDefinition.computePath(mScale, mSpacingBetweenBoxes);
            // The first path's bounds overwrite the box rather than being unioned, so bounds from
            // an earlier layout do not carry over; with no images the box keeps its old value.
            if (counter == 0) {
                imageDefinition.mCalculatedPath.computeBounds(mNoBorderNoSpacingBoundingBox, true);
            } else {
                imageDefinition.mCalculatedPath.computeBounds(rect, true);
                mNoBorderNoSpacingBoundingBox.union(rect);
            }
            counter++;
        }
    }

    /**
     * prepareForSeekbarChange and recalcAfterSeekbarChange each pass the call to every image in
     * list order.
     */
    public void prepareForSeekbarChange() {
        for (ImageDefinition imageDefinition : mListOfImages) {
            imageDefinition.prepareForSeekbarChange();
        }
    }

    public void recalcAfterSeekbarChange() {
        for (ImageDefinition imageDefinition : mListOfImages) {
            imageDefinition.recalcAfterSeekbarChange();
        }
    }

    /**
     * Hands this page to each image so it can read the page's current geometry while setting its
     * bitmap scale and offset.
     */
    public void setBitmapScaleAndOffset() {
        for (ImageDefinition imageDefinition : mListOfImages) {
            imageDefinition.setBitmapScaleAndOffset(this);
        }
    }

    /**
     * Builds the save format by plain string concatenation; parseXml reads back every element
     * except version.
     */
    public String getXml() {
        StringBuilder result = new StringBuilder();
        result.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        result.append("<collage>");
        result.append("<version>1</version>");
        // A page without a grid is saved with gridId 0, and one without a background with
        // backgroundId 0.
        result.append("<gridId>" + (mCollageGrid != null ? Integer.toString(mCollageGrid.mId) : "0") + "</gridId>");
        result.append("<spacingBetweenBoxes>" + Float.toString(mSpacingBetweenBoxes) + "</spacingBetweenBoxes>");
        result.append("<border>" + Float.toString(mBorder) + "</border>");
        result.append("<cornerRadius>" + Float.toString(mCornerRadius) + "</cornerRadius>");
        result.append("<aspectRatioId>" + Integer.toString(mAspectRatioId) + "</aspectRatioId>");
        result.append("<isPortrait>" + Boolean.toString(mIsPortrait) + "</isPortrait>");
        result.append("<backgroundId>" + (mBackgroundItem != null ? mBackgroundItem.id : "0") + "</backgroundId>");
        result.append("<imageDefinitions>");
        for (int i = 0; i < mListOfImages.size(); i++) {
            ImageDefinition imageDefinition = mListOfImages.get(i);
            result.append("<imageDefinition>");
            // A missing URI is written as an empty element, which parseXml turns back into null.
            result.append("<uri>" + (imageDefinition.mBitmapUri != null ? imageDefinition.mBitmapUri : "") + "</uri>");
            result.append("<loadedScaleDown>" + Integer.toString(imageDefinition.mLoadedAtScaleDown) + "</loadedScaleDown>");
            result.append("<initialScale>" + Float.toString(imageDefinition.mInitialScale) + "</initialScale>");
            result.append("<initialOffsetX>" + Float.toString(imageDefinition.mInitialOffset.x) + "</initialOffsetX>");
            result.append("<initialOffsetY>" + Float.toString(imageDefinition.mInitialOffset.y) + "</initialOffsetY>");
            result.append("<rotation>" + Float.toString(imageDefinition.mRotation) + "</rotation>");
            result.append("<flipHorizontal>" + Boolean.toString(imageDefinition.mHorizontalFlip) + "</flipHorizontal>");
            result.append("<flipVertical>" + Boolean.toString(imageDefinition.mVerticalFlip) + "</flipVertical>");
            // Only the matrix's scale and translation, as read by the CommonFunctions helpers, are
            // saved; parseXml rebuilds the matrix from these three values alone.
            result.append("<scale>" + Float.toString(CommonFunctions.getScale(imageDefinition.mMatrix)) + "</scale>");
            result.append("<offsetX>" + Float.toString(CommonFunctions.getXTrans(imageDefinition.mMatrix)) + "</offsetX>");
            result.append("<offsetY>" + Float.toString(CommonFunctions.getYTrans(imageDefinition.mMatrix)) + "</offsetY>");
            result.append("</imageDefinition>");
        }
        result.append("</imageDefinitions>");
        result.append("</collage>");
        return result.toString();
    }

    /**
     * getElementsByTagName searches all descendants in document order, so this returns the first
     * match at any depth, or null when none exists.
     */
    public Element getFirstElementByName(Element aElement, String aName) {
        NodeList listOfNodes = aElement.getElementsByTagName(aName);
        if ((listOfNodes == null) || (listOfNodes.getLength() == 0))
            return null;
        return (Element) listOfNodes.item(0);
    }

    /**
     * Restores page state from getXml output; each optional element replaces the current value
     * only when present, and parser errors are printed to the stack trace rather than thrown.
     */
    public void parseXml(String xml) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Saved collages never contain a DOCTYPE; refuse it where the parser supports that
        try {
            // Parsers that lack this feature throw here; the error is only printed and parsing
            // goes on without the restriction.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            Document doc = db.parse(is);
            Element root = doc.getDocumentElement();

            Element gridIdElement = getFirstElementByName(root, "gridId");
            // With no gridId it returns before the image list is cleared and before
            // recalcImagePaths runs, so the page keeps its earlier images and paths.
            if (gridIdElement == null)
                return;
            // An unknown grid id leaves mCollageGrid null, and the later segment lookups then
            // return null.
            mCollageGrid = CollageGridManager.getGridCopyById(Integer.parseInt(gridIdElement.getFirstChild().getNodeValue()));
            if (mCollageGrid != null)
                mCollageGrid.fullRecalculateBoundingBox();

            Element spacingBetweenBoxesElement = getFirstElementByName(root, "spacingBetweenBoxes");
            if (spacingBetweenBoxesElement != null)
                mSpacingBetweenBoxes = Float.parseFloat(spacingBetweenBoxesElement.getFirstChild().getNodeValue());

            Element borderElement = getFirstElementByName(root, "border");
            if (borderElement != null)
                mBorder = Float.parseFloat(borderElement.getFirstChild().getNodeValue());

            Element cornerRadiusElement = getFirstElementByName(root, "cornerRadius");
            if (cornerRadiusElement != null)
                mCornerRadius = Float.parseFloat(cornerRadiusElement.getFirstChild().getNodeValue());

            Element aspectRatioIdElement = getFirstElementByName(root, "aspectRatioId");
            if (aspectRatioIdElement != null)
                mAspectRatioId = Integer.parseInt(aspectRatioIdElement.getFirstChild().getNodeValue());

            Element isPortraitElement = getFirstElementByName(root, "isPortrait");
            if (isPortraitElement != null)
                mIsPortrait = Boolean.parseBoolean(isPortraitElement.getFirstChild().getNodeValue());

            Element backgroundIdElement = getFirstElementByName(root, "backgroundId");
            if (backgroundIdElement != null) {
                int bckgId = Integer.parseInt(backgroundIdElement.getFirstChild().getNodeValue());
                mBackgroundItem = Globals.mBackgroundsManager.getItemById(bckgId);
            }

            // The list is cleared only after the page fields are read; if imageDefinitions is
            // missing, the page ends with no images and its paths are not rebuilt.
            mListOfImages.clear();

            Element imageDefinitions = getFirstElementByName(root, "imageDefinitions");
            if (imageDefinitions == null)
                return;

            // getXml writes no whitespace between elements, so every child node here is expected
            // to be an imageDefinition element and is cast as such.
            NodeList listOfImageDefinitions = imageDefinitions.getChildNodes();
            for (int i = 0; i < listOfImageDefinitions.getLength(); i++) {
                Element imageDefinitionElement = (Element) listOfImageDefinitions.item(i);
                Element uriElement = getFirstElementByName(imageDefinitionElement, "uri");
                String uri = null;
                if ((uriElement != null) && (uriElement.getFirstChild() != null)) {
                    uri = uriElement.getFirstChild().getNodeValue();
                    if ((uri != null) && (uri.equals("")))
                        uri = null;
                }
                // Only images with a URI get the segments of the box at their index; empty slots
                // are created without segments.
                ImageDefinition imageDefinition = new ImageDefinition(uri == null ? null : Uri.parse(uri), this);
                if (uri != null)
                    imageDefinition.setLineSegments(getLineSegmentsByIndex(i), true);
                mListOfImages.add(imageDefinition);
                // Defaults to the scale-down the image was just loaded at, and is overridden by
                // the saved value when present.
                imageDefinition.savedAtScaleDown = imageDefinition.mLoadedAtScaleDown;
                Element loadedAtScaleDownElement = getFirstElementByName(imageDefinitionElement, "loadedScaleDown");
                if (loadedAtScaleDownElement != null)
                    imageDefinition.savedAtScaleDown = Integer.parseInt(loadedAtScaleDownElement.getFirstChild().getNodeValue());
                Element initialScaleElement = getFirstElementByName(imageDefinitionElement, "initialScale");
                if (initialScaleElement != null)
                    imageDefinition.mInitialScale = Float.parseFloat(initialScaleElement.getFirstChild().getNodeValue());
                Element initialOffsetXElement = getFirstElementByName(imageDefinitionElement, "initialOffsetX");
                if (initialOffsetXElement != null)
                    imageDefinition.mInitialOffset.x = Float.parseFloat(initialOffsetXElement.getFirstChild().getNodeValue());
                Element initialOffsetYElement = getFirstElementByName(imageDefinitionElement, "initialOffsetY");
                if (initialOffsetYElement != null)
                    imageDefinition.mInitialOffset.y = Float.parseFloat(initialOffsetYElement.getFirstChild().getNodeValue());
                Element rotationElement = getFirstElementByName(imageDefinitionElement, "rotation");
                if (rotationElement != null)
                    imageDefinition.mRotation = Float.parseFloat(rotationElement.getFirstChild().getNodeValue());
                Element flipHorizontalElement = getFirstElementByName(imageDefinitionElement, "flipHorizontal");
                if (flipHorizontalElement != null)
                    imageDefinition.mHorizontalFlip = Boolean.parseBoolean(flipHorizontalElement.getFirstChild().getNodeValue());
                Element flipVerticalElement = getFirstElementByName(imageDefinitionElement, "flipVertical");
                if (flipVerticalElement != null)
                    imageDefinition.mVerticalFlip = Boolean.parseBoolean(flipVerticalElement.getFirstChild().getNodeValue());
                float scale = 1;
                float offsetX = 0;
                float offsetY = 0;

                Element scaleElement = getFirstElementByName(imageDefinitionElement, "scale");
                if (scaleElement != null)
                    scale = Float.parseFloat(scaleElement.getFirstChild().getNodeValue());
                Element offsetXElement = getFirstElementByName(imageDefinitionElement, "offsetX");
                if (offsetXElement != null)
                    offsetX = Float.parseFloat(offsetXElement.getFirstChild().getNodeValue());
                Element offsetYElement = getFirstElementByName(imageDefinitionElement, "offsetY");
                if (offsetYElement != null)
                    offsetY = Float.parseFloat(offsetYElement.getFirstChild().getNodeValue());

                // The scale is applied before the translation, so the offset is not scaled: with
                // scale 2 and offset (10, 5), point (1, 1) maps to (2, 2) and then to (12, 7).
                imageDefinition.mMatrix.reset();
                imageDefinition.mMatrix.postScale(scale, scale);
                imageDefinition.mMatrix.postTranslate(offsetX, offsetY);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached after a parse error as well, so paths are rebuilt from whatever was read, but
        // not after the early returns above.
        recalcImagePaths();
    }

    public void logScale() {
    }

    /**
     * Copies the scalars and rectangles, copies the background item through getCopy, clones each
     * image against the new page and rebuilds the grid from its id plus assign; the background
     * drawable object itself is shared, and a grid must be present because it is dereferenced
     * here.
     */
    @Override
    public PageDefinition clone() {
        PageDefinition pageDefinition = new PageDefinition();
        pageDefinition.mSpacingBetweenBoxes = mSpacingBetweenBoxes;
        pageDefinition.mScale = mScale;
        pageDefinition.mNoBorderBoundingBox.set(mNoBorderBoundingBox);
        pageDefinition.mNoBorderNoSpacingBoundingBox.set(mNoBorderNoSpacingBoundingBox);
        pageDefinition.mBorder = mBorder;
        pageDefinition.mCornerRadius = mCornerRadius;
        pageDefinition.mWidth = mWidth;
        pageDefinition.mHeight = mHeight;
        pageDefinition.mIsPortrait = mIsPortrait;
        pageDefinition.mAspectRatioId = mAspectRatioId;
        if (mBackgroundItem != null)
            pageDefinition.mBackgroundItem = mBackgroundItem.getCopy();
        pageDefinition.mBackgroundBitmapDrawable = mBackgroundBitmapDrawable;
        for (ImageDefinition oldImageDefinition : mListOfImages) {
            ImageDefinition newImageDefinition = oldImageDefinition.clone(pageDefinition);
            pageDefinition.mListOfImages.add(newImageDefinition);
        }
        pageDefinition.mCollageGrid = new CollageGrid(mCollageGrid.mId);
        pageDefinition.mCollageGrid.assign(mCollageGrid);
        return pageDefinition;
    }

    /**
     * Pixels per grid unit that make the grid exactly aWidth wide; e.g. a grid 100 wide and aWidth
     * 2048 give 20.48.
     */
    public float getScaleForWidth(int aWidth) {
        return aWidth / (mCollageGrid.mBoundingBox.right - mCollageGrid.mBoundingBox.left);
    }

    /**
     * Set only on the export clone: the target width, and the ratio of the export scale to the
     * view scale (e.g. 20.48 / 10 = 2.048).
     */
    public int mExportWidth;
    public float mExportNewScaleMultiplier;
    /**
     * Works on a clone so this page's mScale and sizes stay as they were; the height follows the
     * grid's proportions, e.g. a 100x150 grid exported at 2048 gives a 2048x3072 bitmap.
     */
    public Bitmap getExportedBitmap(int aWidth) {
        PageDefinition pageDefinition = clone();
        pageDefinition.mExportWidth = aWidth;
        float newScale = pageDefinition.getScaleForWidth(aWidth);
        pageDefinition.mExportNewScaleMultiplier = newScale / pageDefinition.mScale;
        pageDefinition.mScale = newScale;
        pageDefinition.recalcImagePaths();
        // mWidth and mHeight are truncated to whole pixels for the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap((int) pageDefinition.mWidth, (int) pageDefinition.mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        CollageViewRenderer renderer = new CollageViewRenderer();
        renderer.drawNewVersion(canvas, pageDefinition, null, true, false);

        return bitmap;
    }

    /**
     * Returns the first image whose URI equals aUri; images without a URI are skipped, and a null
     * argument or no match gives null.
     */
    public ImageDefinition getByUri(Uri aUri) {
        if (aUri != null) {
            for (ImageDefinition imageDefinition : mListOfImages) {
                if ((imageDefinition.mBitmapUri != null) && (imageDefinition.mBitmapUri.equals(aUri)))
                    return imageDefinition;
            }
        }
        return null;
    }

    /**
     * Matches against the string form of each image's uuid; a null argument or no match gives
     * null.
     */
    public ImageDefinition getByUuid(String aUuid) {
        if (aUuid != null) {
            for (ImageDefinition imageDefinition : mListOfImages) {
                if ((imageDefinition.uuid != null) && (imageDefinition.uuid.toString().equals(aUuid)))
                    return imageDefinition;
            }
        }
        return null;
    }

    public BitmapDrawable getBackgroundBitmapDrawable() {
        // Rebuilds when nothing is cached or when the truncated page size differs from the size at
        // the last build; with no usable background the field stays null, so every call tries the
        // rebuild again.
        if (mBackgroundBitmapDrawable == null)
            recalcBackgroundBitmapDrawable();
        else if (((int) mWidth != mBackgroundDrawableCreatedAtSize.x) || ((int) mHeight != mBackgroundDrawableCreatedAtSize.y))
            recalcBackgroundBitmapDrawable();
        return mBackgroundBitmapDrawable;
    }

    public void recalcBackgroundBitmapDrawable() {
        // Clearing the field first makes the next call load the raw asset again instead of
        // returning the previously resized tile.
        mBackgroundBitmapDrawable = null;
        BitmapDrawable tmpOriginal = getBackgroundBitmapDrawableOriginal();
        if (tmpOriginal != null) {
            int size;
            // The square tile edge scales the asset by the page's longer side over 1000, using the
            // height when the sides are equal; e.g. a 200 px wide asset on a 1500x1000 page gives
            // 200 * 1500 / 1000 = 300.
            if (mWidth > mHeight)
                size = (int) ((tmpOriginal.getBitmap().getWidth() * mWidth) / 1000);
            else
                size = (int) ((tmpOriginal.getBitmap().getHeight() * mHeight) / 1000);
            // The tile is resized to a square whatever the asset's own proportions, then repeated
            // in both directions across the page bounds.
            BitmapDrawable tmpResized = resizeBitmapDrawable(size, size, tmpOriginal);
            tmpResized.setBounds(0,0,(int)mWidth, (int)mHeight);
            tmpResized.setTileModeX(Shader.TileMode.REPEAT);
            tmpResized.setTileModeY(Shader.TileMode.REPEAT);
            mBackgroundDrawableCreatedAtSize.set((int)mWidth, (int)mHeight);
            mBackgroundBitmapDrawable = tmpResized;
        }
    }

    /**
     * Loads only when the field is null; otherwise it returns the cached drawable, which may
     * already be the resized tile.
     */
    public BitmapDrawable getBackgroundBitmapDrawableOriginal() {
        if (mBackgroundBitmapDrawable == null) {
            loadBackgroundBitmapDrawable();
        }
        return mBackgroundBitmapDrawable;
    }

    /**
     * Does nothing without a background item or with an empty assets path, so the field keeps its
     * current value.
     */
    public void loadBackgroundBitmapDrawable() {
        if (mBackgroundItem != null) {
            if ((mBackgroundItem.assetsPath != null) && (!mBackgroundItem.assetsPath.equals(""))) {
                Bitmap bitmap = CommonFunctions.getBitmapFromAsset(mBackgroundItem.assetsPath);
                mBackgroundBitmapDrawable = new BitmapDrawable(bitmap);
                mBackgroundBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
        }
    }

    /**
     * Scales each axis on its own; e.g. a 200x100 bitmap resized to 300x300 uses factors 1.5 and
     * 3, with filtering turned on.
     */
    public static BitmapDrawable resizeBitmapDrawable(float newWidth, float newHeight, BitmapDrawable bdImage) {
        Bitmap bitmapOrig = bdImage.getBitmap();
        int width = bitmapOrig.getWidth();
        int height = bitmapOrig.getHeight();

        // scaling factor
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        // create a matrix for the scaling
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Create the rescaled bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig, 0, 0, width, height, matrix, true);

        return new BitmapDrawable(resizedBitmap);
    }

    /**
     * Each image takes the segments of the other's box before the list positions are swapped, so
     * that after the swap every image again matches the box at its index; both images must be in
     * the list.
     */
    public void swapBoxes(ImageDefinition aImage1, ImageDefinition aImage2) {
        int index1 = mListOfImages.indexOf(aImage1);
        int index2 = mListOfImages.indexOf(aImage2);

        aImage1.setLineSegments(getLineSegmentsByIndex(index2), true);
        aImage2.setLineSegments(getLineSegmentsByIndex(index1), true);

        Collections.swap(mListOfImages, index1, index2);
    }
}
