package com.selvitec.collagemaker;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. The values are read back into Globals when it closes.
 */
public class MainPreferences extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.main_preferences);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        CommonFunctions.loadDefaultPreferences(true);
    }
}
