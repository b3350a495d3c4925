/*
 * Tests the downloads screen, whose pager holds a video tab and an image tab listing files in the
 * app folder on external storage. setUp registers the media provider and grants storage
 * permissions. It writes two videos and two images with set modification times, builds the
 * activity and takes both fragments from the pager adapter. Tests act on rows by opening their
 * popup menu, calling the menu callback and confirming dialogs, then check both the files on disk
 * and the adapters. The static helpers host, file and await are also used by the WhatsApp status
 * tests.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.gallery.ui.DownloadedVideoFragment;
import app.gallery.ui.ImageListFragment;
import app.ui.DownloadAdapter;
import app.ui.FragmentTabAdapter;
import app.ui.ImageGridAdapter;
import host.media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class APP_DOWNLACTITUTest {
    File appDir;
    DownloadedVideoFragment videos;
    ImageListFragment images;

    /** The host's media store, and storage access as granted on the device. */
    static void host() {
        // Registers the media store under the "media" authority, so the screens' content queries
        // resolve in the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates the folder if needed and writes the file's own name as its content, so it is
     * non-empty and distinct. The modification time is set last, because the lists sort by it.
     */
    static File file(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /** Runs the main looper until done holds, while the screens' AsyncTasks work in the background. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times with 10 ms sleeps, about three seconds, then returns without
        // failing. The final idle runs anything posted after the last check, and callers assert
        // afterwards. await(() -> false) therefore always waits the full time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent chosen() {
        // Share goes through a chooser, so the started intent is the chooser and the real share
        // intent is inside its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Before
    public void setUp() throws Exception {
        host();
        appDir = new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser");
        // The larger timestamp is newer, so new.mp4 and new.jpg must come before 4.mp4 and
        // old.jpg.
        file(appDir, "4.mp4", 1600000000000L);
        file(appDir, "new.mp4", 1700000000000L);
        file(appDir, "old.jpg", 1600000000000L);
        file(appDir, "new.jpg", 1700000000000L);
        APP_DOWNLACTITU activity = Robolectric.buildActivity(APP_DOWNLACTITU.class).setup().get();
        // Lets the screens' posted loading work finish before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTabAdapter tabs = (FragmentTabAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_download)).getAdapter();
        videos = (DownloadedVideoFragment) tabs.getItem(0);
        images = (ImageListFragment) tabs.getItem(1);
    }

    @Test
    public void listsTheVideosAndImagesOfTheAppFolderNewestFirst() {
        // Each video row carries the absolute path in name and the bare file name in path.
        assertEquals(2, videos.adapter.getItemCount());
        assertEquals(new File(appDir, "new.mp4").getAbsolutePath(), videos.videos.get(0).name);
        assertEquals("4.mp4", videos.videos.get(1).path);
        assertEquals(2, images.adapter.getCount());
        assertEquals(new File(appDir, "new.jpg").getAbsolutePath(), images.items.get(0).name);
        assertEquals(new File(appDir, "old.jpg").getAbsolutePath(), images.items.get(1).name);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    DownloadAdapter.DownloadViewHolder openVideoMenu(int position) {
        // Idles so the RecyclerView lays out and a view holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = videos.rootView.findViewById(R.id.rAll_download_video);
        // The holder is returned because it receives the popup's menu-item clicks for the row
        // whose more button was pressed.
        DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) list.findViewHolderForAdapterPosition(position);
        holder.moreButton.performClick();
        return holder;
    }

    @Test
    public void videoMenuRenamesDeletesAndSharesTheChosenFile() {
        // Row 1 is 4.mp4; the rename box is filled with the name without its extension, "4".
        openVideoMenu(1).onMenuItemClick(new RoboMenuItem(R.id.popup_video_rename));
        AlertDialog rename = videos.adapter.dialog;
        EditText name = rename.findViewById(R.id.rename_edit);
        assertEquals("4", name.getText().toString());
        name.setText("clip");
        // The extension is kept, so "clip" renames the file to clip.mp4 and row 1 is updated in
        // place.
        rename.findViewById(R.id.rename_ok).performClick();
        assertFalse(new File(appDir, "4.mp4").exists());
        assertTrue(new File(appDir, "clip.mp4").exists());
        assertEquals("clip.mp4", videos.videos.get(1).path);
        assertEquals(new File(appDir, "clip.mp4").getPath(), videos.videos.get(1).name);

        openVideoMenu(1).onMenuItemClick(new RoboMenuItem(R.id.popup_video_share));
        // The share intent wrapped in the chooser carries the file Uri as EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(appDir, "clip.mp4")), chosen().getParcelableExtra(Intent.EXTRA_STREAM));

        // Row 0 is new.mp4; delete asks first, and confirm presses the positive button.
        openVideoMenu(0).onMenuItemClick(new RoboMenuItem(R.id.popup_video_delete));
        confirm();
        assertFalse(new File(appDir, "new.mp4").exists());
        assertTrue(new File(appDir, "clip.mp4").exists());
        assertEquals(1, videos.adapter.getItemCount());
    }

    /** The host's media store, keeping each cursor that it hands out. */
    public static class CursorKeepingStore extends MediaStoreProvider {
        /**
         * Static and shared by every provider instance, so the test that uses it clears it first.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // synchronized so queries that overlap append to the shared list one at a time.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void eachReloadClosesItsMediaQuery() {
        CursorKeepingStore.cursors.clear();
        // Registering again replaces the provider for "media", so only queries made after this are
        // recorded.
        Robolectric.setupContentProvider(CursorKeepingStore.class, "media");
        // One query per refresh is expected, and the assertions run right after, so each refresh
        // must have queried and closed its cursor by the time it returns.
        videos.onRefresh();
        images.onRefresh();
        assertEquals(2, CursorKeepingStore.cursors.size());
        for (Cursor cursor : CursorKeepingStore.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void imageMenuSharesAndDeletesTheChosenFile() {
        GridView grid = images.rootView.findViewById(R.id.gridView_Image);
        // Grid child 1 is old.jpg, the older image; its more button chooses that item for the
        // adapter's menu callbacks.
        grid.getChildAt(1).findViewById(R.id.image_download_manager_more).performClick();
        ImageGridAdapter adapter = images.adapter;
        adapter.onMenuItemClick(new RoboMenuItem(R.id.popup_image_share));
        assertEquals(Uri.fromFile(new File(appDir, "old.jpg")), chosen().getParcelableExtra(Intent.EXTRA_STREAM));

        // The adapter still holds the item chosen above, so delete acts on old.jpg as well.
        adapter.onMenuItemClick(new RoboMenuItem(R.id.popup_image_delete));
        confirm();
        assertFalse(new File(appDir, "old.jpg").exists());
        assertTrue(new File(appDir, "new.jpg").exists());
        assertEquals(1, images.adapter.getCount());
    }
}
