/*
 * Checks that Robolectric starts the app with MYAPPLICATINCLASS as its Application and that the
 * package's launch intent names APP_ALMEINACTI. Building that activity from the launch intent then
 * shows a visible button labelled Start.
 */
package com.evmevex.fbvideodownload.freevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_ALMEINACTI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void theLauncherComesUpWithItsStartButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MYAPPLICATINCLASS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is resolved from the manifest's launcher entry, so this ties the
        // manifest to the class.
        assertEquals(APP_ALMEINACTI.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so the layout is inflated before the button is
        // looked up.
        Activity start = Robolectric.buildActivity(APP_ALMEINACTI.class, launch).setup().get();
        Button button = start.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Start", button.getText().toString());
    }
}
