/*
 * Covers the start button of APP_ALMEINACTI under different sets of granted storage permissions.
 * With nothing granted, a tap requests write alone with code 4. Once write is granted, the next
 * tap requests read with code 3, and the activity stays open throughout. With both permissions
 * granted beforehand, a tap starts APP_BRAUSRACTII and finishes the launcher.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class APP_ALMEINACTITest {

    @Test
    public void startAsksForWriteThenReadOnePerTapAndStaysOpen() {
        APP_ALMEINACTI activity = Robolectric.buildActivity(APP_ALMEINACTI.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_start).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Write is granted through the application shadow between taps, and no permission result
        // callback is delivered. The second tap therefore acts on the granted state alone.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_start).performClick();
        request = shadow.getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Requesting permissions does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startWithBothPermissionsOpensTheBrowserAndFinishes() {
        // Both permissions are granted before the activity is built, so the first tap takes the
        // permitted branch.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        APP_ALMEINACTI activity = Robolectric.buildActivity(APP_ALMEINACTI.class).setup().get();

        activity.findViewById(R.id.btn_start).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(APP_BRAUSRACTII.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
