/*
 * Robolectric tests of the launch path through IndexAct. A plain launch must show FrgLoading,
 * finish within four seconds of main-looper time and start another IndexAct that shows FrgCamera
 * with a filled list. A launch flagged as brought to front must finish during creation and start
 * nothing.
 */
package com.daltetia.tzpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daltetia.tzpz.frg.FrgCamera;
import com.daltetia.tzpz.frg.FrgLoading;
import com.mdx.framework.activity.IndexAct;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTest {
    @Test
    public void launcherShowsSplashThenCameraScreen() throws Exception {
        IndexAct splash = launch();
        shot(splash, "splash");
        assertTrue(splash.getFragmentManager().getFragments().get(0) instanceof FrgLoading);
        // Runs every main-looper task due within four seconds, so the asserts below see whether
        // the splash has finished and started its successor in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexAct.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the camera activity is built from the
        // recorded one.
        IndexAct camera = start(next);
        assertTrue(camera.getFragmentManager().getFragments().get(0) instanceof FrgCamera);
        // Waits until the view hlist exists and has an adapter, so the screenshot shows the filled
        // screen.
        waitFor(() -> camera.findViewById(R.id.hlist) != null && ((android.widget.AdapterView<?>) camera.findViewById(R.id.hlist)).getAdapter() != null);
        shot(camera, "camera");
    }

    @Test
    public void splashBroughtToFrontClosesAtOnce() throws Exception {
        // This is the home-screen launch intent plus FLAG_ACTIVITY_BROUGHT_TO_FRONT, the flag
        // Android adds when an existing task is brought forward.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.daltetia.tzpz", IndexAct.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        IndexAct splash = start(launcher);
        // The splash must finish during creation, before any looper time passes.
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After the same four-second window, nothing has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
