/*
 * A map holding at most mCapacity entries that evicts the least recently accessed one; access
 * order comes from the true flag passed to LinkedHashMap.
 */
package com.selvitec.collagemaker.helpers;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<A, B> extends LinkedHashMap<A, B> {
    static final long serialVersionUID = 42L;

    protected int mCapacity;

    public LRUCache(final int aCapacity) {
        super(aCapacity + 1, 1.1f, true);
        mCapacity = aCapacity;
    }

    public void setCapacity(final int aCapacity) {
        mCapacity = aCapacity;
    }

    public int getCapacity() {
        return mCapacity;
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry<A, B> eldest) {
        // Checked after each insertion and removes at most one entry, so lowering the capacity
        // shrinks the map by one per later put.
        return size() > mCapacity;
    }
}
