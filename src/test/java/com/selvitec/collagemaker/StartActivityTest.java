/*
 * Checks the launcher's two tabs and its layout grid, and that settings changed in MainPreferences
 * reach Globals and the editor theme. The first test unwraps the sticky-header grid's adapter to
 * count the layouts under each header, then taps one layout and reads the intent it starts. The
 * second test opens settings from the editor menu and changes two preferences. It tears the screen
 * down before reading Globals, then starts a new editor to check the theme.
 */
package com.selvitec.collagemaker;

import android.app.ActionBar;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.util.TypedValue;

import com.selvitec.collagemaker.helpers.Globals;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 14: the launcher's two tabs and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
    @Test
    public void launcherShowsAllLayoutsAndATapOpensTheEditor()
    {
        StartActivity activity = AppDriver.startApp().get();

        ActionBar actionBar = activity.getActionBar();
        assertEquals(2, actionBar.getTabCount());
        assertEquals(activity.getString(R.string.startActivity_action_new), actionBar.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.startActivity_action_save), actionBar.getTabAt(1).getText());

        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) activity.findViewById(R.id.gridview);
        // The grid view holds a wrapper around the layouts adapter, so the wrapped adapter is
        // unwrapped to reach the header counts.
        StickyGridHeadersBaseAdapter layouts = (StickyGridHeadersBaseAdapter) ((StickyGridHeadersBaseAdapterWrapper) grid.getAdapter()).getWrappedAdapter();
        // Nine headers whose counts add up to 58, the same total as the default grid list checked
        // in CollageGridManagerTest.
        assertEquals(9, layouts.getNumHeaders());
        int total = 0;
        for (int header = 0; header < 9; header++)
        {
            total += layouts.getCountForHeader(header);
        }
        assertEquals(58, total);

        // tapLayout returns the intent started by tapping layout 2005, and the chosen id travels
        // in the layoutId extra.
        Intent intent = AppDriver.tapLayout(activity, 2005);
        assertEquals(2005, intent.getExtras().getInt("layoutId"));
    }

    @Test
    public void settingsAreReadBackWhenTheScreenCloses()
    {
        EditCollageActivity editor = AppDriver.newCollage(1000);
        shadowOf(editor).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // The settings menu item must start MainPreferences by its component class name.
        assertEquals(MainPreferences.class.getName(), intent.getComponent().getClassName());

        ActivityController<MainPreferences> settings = Robolectric.buildActivity(MainPreferences.class, intent).setup();
        ((ListPreference) settings.get().findPreference(Globals.PREFERENCES_THEME)).setValue("3");
        ((CheckBoxPreference) settings.get().findPreference(Globals.PREFERENCES_PRESERVE_DISTANCE_BETWEEN_IMAGES_ON_RESIZE)).setChecked(true);
        // Globals is checked only after pause, stop and destroy, because the test expects the
        // preference values to be read back when the screen closes.
        settings.pause().stop().destroy();

        // The theme value "3" must map to THEME_GREEN.
        assertEquals(Globals.THEME_GREEN, Globals.mThemeId);
        assertTrue(Globals.mPreserveDistanceBetweenImages);

        // Only an editor created after the change is checked: editCollageBackgroundColor resolved
        // from its theme must equal the green page background colour.
        EditCollageActivity next = AppDriver.newCollage(1000);
        TypedValue value = new TypedValue();
        next.getTheme().resolveAttribute(R.attr.editCollageBackgroundColor, value, true);
        assertEquals(next.getResources().getColor(R.color.green_tab_page_background), value.data);
    }
}
