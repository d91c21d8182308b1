/*
 * Checks under Robolectric that every resource id compiled into R equals the id the resource table
 * resolves for the same name and type. It also checks that each background asset path known to the
 * backgrounds manager decodes into a bitmap.
 */
package com.selvitec.collagemaker;

import android.content.res.Resources;

import com.selvitec.collagemaker.helpers.BackgroundItem;
import com.selvitec.collagemaker.helpers.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
    @Test
    public void compiledIdsKeepTheValuesOfTheCommittedR() throws Exception
    {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses())
        {
            // Fields of styleable are attribute arrays and indexes rather than resource ids, so
            // comparing them with getIdentifier would be meaningless.
            if (type.getSimpleName().equals("styleable"))
            {
                continue;
            }
            for (Field field : type.getFields())
            {
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.selvitec.collagemaker");
                // Names the resource table does not know resolve to 0 and are skipped instead of
                // failing the test.
                if (id != 0)
                {
                    assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), id);
                    checked++;
                }
            }
        }
        // The lower bound stops the test from passing when almost no name resolves and the loop
        // compares next to nothing.
        assertTrue(checked > 150);
    }

    @Test
    public void everyBackgroundAssetOpensAndDecodes()
    {
        int assets = 0;
        for (BackgroundItem item : Globals.mBackgroundsManager.mAllItemsArray)
        {
            // Items without an asset path are skipped, and exactly 113 items that have one must
            // decode.
            if (item.assetsPath != null)
            {
                assertNotNull(item.assetsPath, CommonFunctions.getBitmapFromAsset(item.assetsPath));
                assets++;
            }
        }
        assertEquals(113, assets);
    }
}
