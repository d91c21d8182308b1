/*
 * Builds the launcher screen. It loads the stored preferences, applies the chosen theme, and adds
 * two action-bar tabs whose listeners swap a fragment into the pager container when their tab is
 * selected.
 */
package com.selvitec.collagemaker;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.selvitec.collagemaker.fragments.AllLayoutsFragment;
import com.selvitec.collagemaker.fragments.SavedCollagesFragment;
import com.selvitec.collagemaker.helpers.Globals;

/**
 * Launcher screen: one action-bar tab with every layout and one with the saved collages.
 */
public class StartActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        CommonFunctions.loadDefaultPreferences(true);

        // The theme is set before setContentView so the inflated views take it; Globals.mThemeId
        // has just been refreshed by the call above.
        setTheme(CommonFunctions.getThemeResourceId(Globals.mThemeId));
        setContentView(R.layout.activity_start);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Each listener gets its fragment once here, so selecting a tab again later reuses the
        // same instance.
        actionBar.addTab(actionBar.newTab().setText(R.string.startActivity_action_new).setTabListener(new FragmentTabListener(new AllLayoutsFragment())));
        actionBar.addTab(actionBar.newTab().setText(R.string.startActivity_action_save).setTabListener(new FragmentTabListener(new SavedCollagesFragment())));
    }

    /**
     * Puts its fragment into R.id.pager while its tab is selected.
     */
    static class FragmentTabListener implements ActionBar.TabListener
    {
        Fragment mFragment;

        FragmentTabListener(Fragment aFragment)
        {
            mFragment = aFragment;
        }

        @Override
        public void onTabSelected(ActionBar.Tab aTab, FragmentTransaction aTransaction)
        {
            // Replacing, rather than adding, removes whichever fragment the other tab had put in
            // the container, so onTabUnselected has nothing to do.
            aTransaction.replace(R.id.pager, mFragment);
        }

        @Override
        public void onTabUnselected(ActionBar.Tab aTab, FragmentTransaction aTransaction)
        {
        }

        @Override
        public void onTabReselected(ActionBar.Tab aTab, FragmentTransaction aTransaction)
        {
        }
    }
}
