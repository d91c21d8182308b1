/*
 * Pairs an integer id with an integer size in two public mutable fields, both zero until the
 * constructor sets them.
 */
package com.selvitec.collagemaker.helpers;

public class ResolutionHelper {

    public int mId = 0;
    public int mSize = 0;

    public ResolutionHelper(int id, int size) {
        mId = id;
        mSize = size;
    }
}
