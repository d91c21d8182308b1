/*
 * Caches one bitmap per id, up to the count from getMaxNumBitmaps, and builds missing ones through
 * the subclass's getNewBitmap. Every cache read, write and clear synchronizes on the same cache
 * object.
 */
package com.selvitec.collagemaker.helpers;

import android.graphics.Bitmap;

import java.util.Map;

public abstract class BitmapProvider {

    /**
     * getMaxNumBitmaps runs from this initializer before any subclass field is set, so an override
     * must not depend on subclass state.
     */
    private ThumbnailsLRUCache<Integer, Bitmap> mThumbnailsCache = new ThumbnailsLRUCache<Integer, Bitmap>(getMaxNumBitmaps());

    public Bitmap getThumbnailForId(int aId, boolean aIsPortrait) {
        synchronized (mThumbnailsCache) {
            Bitmap thumbnail = null;
            if (mThumbnailsCache.containsKey(aId)) {
                thumbnail = mThumbnailsCache.get(aId);
                if (thumbnail == null) { // a cached null is returned without retrying
                    return thumbnail;
                }
            } else {
                // A miss calls getNewBitmap while holding the lock, so other callers wait. Its
                // result, including null, is stored in the cache.
                thumbnail = getNewBitmap(aId, aIsPortrait);
                mThumbnailsCache.put(aId, thumbnail);
            }
            return thumbnail;
        }
    }

    public abstract Bitmap getNewBitmap(int aId, boolean aIsPortrait);
    
    public int getMaxNumBitmaps() {
        return 10;
    }
    
    public void clear() {
        synchronized (mThumbnailsCache) {
            mThumbnailsCache.clear();
        }
    }
        
    public class ThumbnailsLRUCache<A, B> extends LRUCache<A, B> {

        static final long serialVersionUID = 42L;

        public ThumbnailsLRUCache(int capacity) {
            super(capacity);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<A, B> eldest) {
            return size() > mCapacity;

        }
    }
}
