/*
 * Tests the settings screen: open builds the activity and finds its SettingsFragment, and tap
 * clicks a top-level preference row by key, then idles the main looper. Tests check that the
 * auto-download switch writes the value the gallery reads. They check that the search engine
 * chosen in the dialog sets the url a plain-text browser search loads, that clearing bookmarks and
 * history empties their preference files, and that how-to-use opens the five-page welcome pager.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.BookmarkAdapter;
import app.ui.HistoryAdapter;
import app.util.intent.IntentHelper;
import downloader.browser.app.core.album.WebAlbum;

@RunWith(RobolectricTestRunner.class)
public class APP_SETINACTITest {
    final Context app = RuntimeEnvironment.getApplication();
    APP_SETINACTI settings;
    APP_SETINACTI.SettingsFragment fragment;

    void open() {
        // Reassigns both fields, so calling open again reads the stored values afresh.
        settings = Robolectric.buildActivity(APP_SETINACTI.class).setup().get();
        fragment = (APP_SETINACTI.SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** A tap on the settings row of that key, as the preference list hands it on. */
    void tap(String key) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Only top-level preferences are scanned; a key nested in a category is not found, and tap
        // then just idles.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if (key.equals(screen.getPreference(i).getKey())) {
                // The row index is passed as both position and id, with no views, as a list click
                // would hand it on.
                screen.onItemClick(null, null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoDownloadSwitchIsWhatTheGalleryReads() {
        open();
        SwitchPreference autoDownload = (SwitchPreference) fragment.findPreference("autodownload");
        // The switch starts on.
        assertTrue(autoDownload.isChecked());
        tap("autodownload");
        // The default passed is true, so this reads false only if the tap wrote false.
        assertFalse(app.getSharedPreferences("PROJECT_NAME", 0).getBoolean("autodownload", true));
        open();
        assertFalse(((SwitchPreference) fragment.findPreference("autodownload")).isChecked());
        tap("autodownload");
        // With false as the default, true here means the second tap wrote it.
        assertTrue(app.getSharedPreferences("PROJECT_NAME", 0).getBoolean("autodownload", false));
    }

    @Test
    public void searchEngineChoiceChangesTheUrlAPlainTextSearchLoads() throws Exception {
        open();
        tap("search_engine");
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picking a radio button alone closes the dialog and updates the summary.
        dialog.findViewById(R.id.radio_bing).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Bing", fragment.findPreference("search_engine").getSummary());

        // The browser reads the choice; the helper also resets the browser's static album and
        // catalogue state.
        APP_BRAUSRACTII browser = APP_BUMARKACTITest.browser().get();
        browser.loadQuery("funny cats");
        WebAlbum page = APP_BRAUSRACTII.getWebAlbum(browser);
        // The query is appended to the engine's search url with the space encoded as %20.
        assertEquals("https://www.bing.com/search?q=funny%20cats", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void clearBookmarksAndHistoryAskThenClear() {
        // The flag is static and outlives a test, so it is reset before it is checked.
        IntentHelper.dataCleared = false;
        new BookmarkAdapter(app, null, null, null, null).saveBookmark(app, "https://a.example/", "A");
        new HistoryAdapter(app, null, null, null, null).saveHistory(app, "https://a.example/", "A");
        open();
        for (String key : new String[] {"clear_bookmark", "clear_history"}) {
            // Each key asks first; its positive button is pressed before the next row is tapped.
            tap(key);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("PREFERENCES_BOOKMARK", 0).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("PREFERENCES_HISTORY", 0).getAll().isEmpty());
        assertTrue(IntentHelper.dataCleared);
    }

    @Test
    public void howToUseOpensThePagerOfFivePages() {
        open();
        tap("how_to_use");
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(APP_WELCAMACIT.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the welcome screen gets what settings sent.
        ViewPager pager = Robolectric.buildActivity(APP_WELCAMACIT.class, started).setup().get().findViewById(R.id.welcome_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Index 4 is the last of five pages.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        // The pager must have inflated page views, not just report a count.
        assertTrue(pager.getChildCount() > 0);
    }
}
