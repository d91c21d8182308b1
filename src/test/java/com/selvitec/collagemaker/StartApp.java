/*
 * Finds the launcher class through the package manager's launch intent and loads it by reflection,
 * so the test follows the manifest instead of naming an activity. The activity is fully set up and
 * the looper drained before its decor view is drawn, at its laid-out size, into an ARGB bitmap
 * that is written out as a PNG.
 */
package com.selvitec.collagemaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): Robolectric creates MyApplication from
 * the manifest, this launches the manifest's launcher activity, lets the main looper settle and
 * saves a picture of the window to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // launcher fails here rather than during setup.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        View decorView = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, and Bitmap.createBitmap
        // rejects a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));

        File file = new File("target/screens/start.png");
        // mkdirs creates target/screens when it is absent and its result is ignored; if the folder
        // still does not exist, the stream open below fails.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to " + file.getAbsolutePath());
    }
}
