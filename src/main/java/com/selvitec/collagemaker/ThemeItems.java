/*
 * Holds one public int, mBackgroundColor, which callers read and assign directly.
 */
package com.selvitec.collagemaker;

import android.content.Context;

public class ThemeItems {
	
	public int mBackgroundColor;
	
	public void initAttributes(Context aContext){
	}
}
