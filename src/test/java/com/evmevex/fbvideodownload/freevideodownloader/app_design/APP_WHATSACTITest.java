/*
 * Tests the WhatsApp status screen. setUp writes one image and one video into
 * WhatsApp/Media/.Statuses on external storage, builds the screen and takes its image and video
 * fragments from the pager. It then waits until both have loaded. Tests check the lists, the image
 * tab's empty view and the status image viewer and video player reached through row menus, whose
 * Save copies bytes into the app folder. They also check that the auto-download switch decides
 * whether opening the downloads screen copies the statuses. host, file and await come from
 * APP_DOWNLACTITUTest.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITUTest.await;
import static com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITUTest.file;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.Switch;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.gallery.ui.StatusImageFragment;
import app.gallery.ui.StatusVideoFragment;
import app.ui.SimpleFragmentAdapter;
import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class APP_WHATSACTITest {
    File appDir;
    File image;
    File video;
    APP_WHATSACTI activity;
    StatusImageFragment images;
    StatusVideoFragment videos;

    @Before
    public void setUp() throws Exception {
        APP_DOWNLACTITUTest.host();
        File ext = Environment.getExternalStorageDirectory();
        appDir = new File(ext, "Video Downloader and Browser");
        File statuses = new File(ext, "WhatsApp/Media/.Statuses");
        // The image has the larger timestamp, so it is the newer status.
        image = file(statuses, "s1.jpg", 1700000000000L);
        video = file(statuses, "s2.mp4", 1600000000000L);
        activity = Robolectric.buildActivity(APP_WHATSACTI.class).setup().get();
        SimpleFragmentAdapter tabs = (SimpleFragmentAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_whatsapp)).getAdapter();
        images = (StatusImageFragment) tabs.getItem(0);
        videos = (StatusVideoFragment) tabs.getItem(1);
        // Loading runs in the background and the adapters start out null, so they are checked for
        // null before their counts.
        await(() -> images.adapter != null && videos.adapter != null
                && images.adapter.getCount() > 0 && videos.adapter.getCount() > 0);
    }

    @Test
    public void listsTheStatusImagesAndVideos() {
        assertEquals(1, images.adapter.getCount());
        assertEquals(image.getAbsolutePath(), images.adapter.getItem(0));
        assertEquals(1, videos.adapter.getCount());
        assertEquals(video.getAbsolutePath(), videos.adapter.getItem(0));
    }

    @Test
    public void imagesTabShowsItsEmptyViewWithoutAStatusesFolder() throws Exception {
        // Removes both statuses and then the emptied folder; && stops at the first delete that
        // fails, which fails the test.
        assertTrue(image.delete() && video.delete() && image.getParentFile().delete());
        // A new screen is built so it scans storage again with the folder gone.
        View empty = Robolectric.buildActivity(APP_WHATSACTI.class).setup().get().findViewById(R.id.linear_dWhtsappImage);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    Intent started() {
        // Screens started from the adapters are read from the application, not from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void imageViewerShowsAStatusImageAndSavesIt() throws Exception {
        // As left by viewing a downloaded image, which hides Save.
        activity.getSharedPreferences("checkimage", 0).edit().putBoolean("downloadmyimage", false).commit();
        ((GridView) images.getView().findViewById(R.id.gridView_status_image)).getChildAt(0)
                .findViewById(R.id.whtsapp_more_img).performClick();
        // Acts on the item whose more button was pressed above.
        images.adapter.onMenuItemClick(new RoboMenuItem(R.id.popup_action_view));
        APP_SHOIMEGWHACTI viewer = Robolectric.buildActivity(APP_SHOIMEGWHACTI.class, started()).setup().get();
        PhotoView photo = viewer.findViewById(R.id.img_showwhtsappimg);
        // The image is decoded in the background, so the test waits for a drawable.
        await(() -> photo.getDrawable() != null);
        assertTrue(photo.getDrawable() != null);
        // The false value stored above must not hide Save in this viewer.
        assertEquals(View.VISIBLE, viewer.saveButton.getVisibility());

        viewer.saveButton.performClick();
        // The copy must match byte for byte, and the status itself stays in place.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(appDir, "s1.jpg").toPath()));
        assertTrue(image.exists());

        // The status is gone by the next tap: the copy fails and no success is shown.
        assertTrue(image.delete());
        ShadowToast.reset();
        viewer.saveButton.performClick();
        // With the source gone, the copy fails and no success toast appears.
        assertFalse(ShadowToast.showedToast("Image Saved to Gallery !!!"));
    }

    @Test
    public void playerIsSetUpWithAStatusVideoAndSavesIt() throws Exception {
        ((GridView) videos.getView().findViewById(R.id.gridView_status_video)).getChildAt(0)
                .findViewById(R.id.whtsapp_more_video).performClick();
        videos.adapter.onMenuItemClick(new RoboMenuItem(R.id.popup_action_play));
        APP_SHOWVIWHACTU player = Robolectric.buildActivity(APP_SHOWVIWHACTU.class, started()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The player's data source is the status file's absolute path.
        assertEquals(video.getAbsolutePath(), player.videoPlayer.jzDataSource.getCurrentUrl());

        Toolbar toolbar = player.findViewById(R.id.toolbar_showwhtsappvideo);
        assertTrue(toolbar.getMenu().findItem(R.id.action_download).isVisible());
        // Runs the Download action as if it were chosen from the toolbar menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_download, 0);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(appDir, "s2.mp4").toPath()));
        assertTrue(video.exists());

        // Started with no extras, the player still builds its menu, with Download hidden.
        APP_SHOWVIWHACTU bare = Robolectric.buildActivity(APP_SHOWVIWHACTU.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        toolbar = bare.findViewById(R.id.toolbar_showwhtsappvideo);
        assertFalse(toolbar.getMenu().findItem(R.id.action_download).isVisible());
    }

    @Test
    public void autoDownloadCopiesTheStatusesOnlyWhenOn() throws Exception {
        Switch autoDownload = activity.findViewById(R.id.switch_autodownload);
        // Auto-download starts on.
        assertTrue(autoDownload.isChecked());
        autoDownload.performClick();
        Robolectric.buildActivity(APP_DOWNLACTITU.class).setup();
        // Always waits the full polling time, so any background copy would have had time to finish
        // before nothing is found.
        await(() -> false);
        assertFalse(new File(appDir, "s1.jpg").exists() || new File(appDir, "s2.mp4").exists());

        // Switching it back on, a newly opened downloads screen copies both statuses; the wait
        // ends once both copies have content.
        autoDownload.performClick();
        Robolectric.buildActivity(APP_DOWNLACTITU.class).setup();
        await(() -> new File(appDir, "s1.jpg").length() > 0 && new File(appDir, "s2.mp4").length() > 0);
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(appDir, "s1.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(appDir, "s2.mp4").toPath()));
    }
}
