/*
 * Background thread that decodes images one at a time from a shared queue and hands each result to
 * the UI through a local broadcast. addItemToGet appends a request sized to the cell's bounding
 * box and posts a drain task to this thread, and getBitmaps empties the queue through
 * CommonFunctions.getBitmap. start() must run before init(), because init builds the Handler on
 * this thread's looper, and init must run before addItemToGet. stopLoading drops pending requests
 * but not the one being decoded.
 */
package com.selvitec.collagemaker.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;

import com.selvitec.collagemaker.CommonFunctions;

import java.util.ArrayList;

public class ImageLoader extends HandlerThread {

    Handler mHandler;
    Activity mActivity;

    Uri mCurrentItemBeingProcessed;

    public ImageLoader(Activity aActivity) {
        super("ImageReader");

        mActivity = aActivity;
    }

    public void init() {
        mHandler = new Handler(getLooper());
    }

    /**
     * One queued request; uuid is the requesting ImageDefinition's id, which is sent back with the
     * result.
     */
    private class PhotoToLoad {
        public Uri uri;
        String uuid;
        int boxWidth;
        int boxHeight;
        boolean resetPosition;

        public PhotoToLoad(Uri aUri, String aUUID, boolean aResetPosition, int aBoxWidth, int aBoxHeight) {
            uri = aUri;
            uuid = aUUID;
            resetPosition = aResetPosition;
            boxWidth = aBoxWidth;
            boxHeight = aBoxHeight;
        }
    }

    /**
     * getPhotoByPath and clean lock the PhotosQueue instance, while the rest of ImageLoader locks
     * listOfPhotos directly.
     */
    class PhotosQueue {
        private ArrayList<PhotoToLoad> listOfPhotos = new ArrayList<ImageLoader.PhotoToLoad>();

        public synchronized PhotoToLoad getPhotoByPath(Uri aUri) {
            for (int j = 0; j < listOfPhotos.size(); j++) {
                if (listOfPhotos.get(j).uri.equals(aUri)) {
                    return listOfPhotos.get(j);
                }
            }
            return null;
        }

        /**
         * Removes every request for aUri; the index advances only when nothing was removed, so
         * neighbouring matches are not skipped.
         */
        public synchronized void clean(Uri aUri) {
            for (int i = 0; i < listOfPhotos.size(); ) {
                if (listOfPhotos.get(i).uri.equals(aUri)) {
                    listOfPhotos.remove(i);
                } else {
                    i++;
                }
            }

        }
    }

    PhotosQueue mPhotosQueue = new PhotosQueue();

    /**
     * Drains the queue until it is empty, taking items from the front so requests are handled in
     * the order they were added. Each call to addItemToGet posts another run, so later runs may
     * find the queue empty and return at once.
     */
    public void getBitmaps() {
        PhotoToLoad photoToLoad = null;

        while (true) {
            // check if there's something in the queue
            synchronized (mPhotosQueue.listOfPhotos) {
                if (mPhotosQueue.listOfPhotos.size() == 0) // done..
                {
                    return;
                }

                photoToLoad = mPhotosQueue.listOfPhotos.get(0);
                mCurrentItemBeingProcessed = photoToLoad.uri;
                // The item is removed while the lock is held, and decoding then runs outside it.
                mPhotosQueue.listOfPhotos.remove(0);

            }

            ImageLoaderReturnObject returnObject = new ImageLoaderReturnObject();

            CommonFunctions.getBitmap(photoToLoad.uri, photoToLoad.boxWidth, photoToLoad.boxHeight, returnObject);

            // A failed decode sends nothing.
            if (returnObject.bitmap != null) {
                // we got a bitmap, send it back to the main thread to set it to the image (if it wasn't deleted in the mean time).
                Intent newIntent = new Intent(Globals.INTENT_FILTER_IMAGE_LOADED);

                // These key names must match the receiver registered for
                // INTENT_FILTER_IMAGE_LOADED.
                newIntent.putExtra("bitmap", returnObject.bitmap);
                newIntent.putExtra("inSampleSize", returnObject.inSampleSize);
                newIntent.putExtra("uri", photoToLoad.uri);
                newIntent.putExtra("uuid", photoToLoad.uuid);
                newIntent.putExtra("realBitmapSizeX", returnObject.realBitmapSize.x);
                newIntent.putExtra("realBitmapSizeY", returnObject.realBitmapSize.y);
                newIntent.putExtra("resetPosition", photoToLoad.resetPosition);

                try {
                    LocalBroadcastManager.getInstance(Globals.mApplicationContext).sendBroadcast(newIntent);
                } catch (Exception e) {

                }
            }

        }

    }

    /**
     * A null URI is ignored. The box size is cut to int, so a box 300.7 wide requests 300. Each
     * call posts its own drain task.
     */
    public void addItemToGet(ImageDefinition imageDefinition, boolean aResetPosition) {
        if (imageDefinition.mBitmapUri != null) {
            int boxWidth = (int) (imageDefinition.mBoundingBox.right - imageDefinition.mBoundingBox.left);
            int boxHeight = (int) (imageDefinition.mBoundingBox.bottom - imageDefinition.mBoundingBox.top);

            PhotoToLoad photoToLoad = new PhotoToLoad(imageDefinition.mBitmapUri, imageDefinition.uuid.toString(), aResetPosition, boxWidth, boxHeight);

            synchronized (mPhotosQueue.listOfPhotos) {
                mPhotosQueue.listOfPhotos.add(photoToLoad);
            }

            mHandler.post(new Runnable() {
                public void run() {
                    getBitmaps();
                }
            });
        }
    }

    /**
     * Clears pending requests; an item already taken off the queue still finishes and is
     * broadcast.
     */
    public void stopLoading() {
        synchronized (mPhotosQueue.listOfPhotos) {
            mPhotosQueue.listOfPhotos.clear();
        }
    }
}
