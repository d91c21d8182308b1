package com.selvitec.collagemaker;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.util.TypedValue;

public class ThemeItems {
	
	/**
	 * Holds 0, the int default, until a caller assigns it.
	 */
	public int mBackgroundColor;
	
	public void initAttributes(Context aContext){
		Theme theme = aContext.getTheme();
		
		TypedValue typedValue = new TypedValue();
	}
}
