/*
 * Robolectric tests for the Bookmarks and History list screens, both reached from the browser and
 * opened on their own. browseTapAndReturn bookmarks three pages through the browser menu and opens
 * a list screen from the intent the browser starts. It checks the rows, taps one and checks that
 * the resumed browser loads it. The other tests seed storage with save, open screens with open and
 * read their rows with rows. They reopen screens to prove that deletes and clear-all were written
 * to the application's SharedPreferences, which every test here shares.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.BookmarkAdapter;
import app.ui.BookmarkMenuListener;
import app.ui.FilterClickListener;
import app.ui.FilterMenuItemListener;
import app.ui.HistoryAdapter;
import catalog.server.CatalogServer;
import downloader.browser.app.core.album.AlbumManager;
import downloader.browser.app.core.album.WebAlbum;

/** The Bookmarks screen, and the History screen that works the same way. */
@RunWith(RobolectricTestRunner.class)
public class APP_BUMARKACTITest {
    /**
     * Three distinct pages, saved or visited in the order A, B, C, so a newest-first list reads C,
     * B, A.
     */
    static final String A = "https://a.example/", B = "https://b.example/", C = "https://c.example/";
    final Context app = RuntimeEnvironment.getApplication();

    /** Stored as the browser stores them: oldest first. */
    void save(String... urls) {
        for (String url : urls) {
            // One call fills both stores, so a single save seeds the Bookmarks and History screens
            // alike; the title is "T" plus the url, which the title assertions later rely on.
            new BookmarkAdapter(app, null, null, null, null).saveBookmark(app, url, "T" + url);
            new HistoryAdapter(app, null, null, null, null).saveHistory(app, url, "T" + url);
        }
    }

    static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list_data);
        List<String> urls = new ArrayList<>();
        // With no adapter set the loop never runs and an empty list is returned; each row is built
        // fresh from a null convertView and its url read from the aaa_url text.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            urls.add(((TextView) row.findViewById(R.id.aaa_url)).getText().toString());
        }
        return urls;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start and resume, so the list is populated
        // before the caller reads it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The browser, with its catalogue at the loopback stand-in. */
    static ActivityController<APP_BRAUSRACTII> browser() throws Exception {
        // The album manager and the two catalogue urls are static, so they are reset before each
        // browser is built, or state from an earlier test would carry over.
        AlbumManager.clear();
        APP_BRAUSRACTII.productsUrl = CatalogServer.start() + "getdata.php";
        APP_BRAUSRACTII.imageBaseUrl = CatalogServer.start() + "image/";
        return Robolectric.buildActivity(APP_BRAUSRACTII.class).setup();
    }

    /** What the browser opens: bookmark pages from its menu, visit them, open a screen from the menu, tap a row, come back. */
    void browseTapAndReturn(int menuItem, Class<? extends Activity> screen) throws Exception {
        ActivityController<APP_BRAUSRACTII> controller = browser();
        APP_BRAUSRACTII browser = controller.get();
        for (String url : new String[] {A, B, C}) {
            browser.loadQuery(url);
            WebAlbum page = APP_BRAUSRACTII.getWebAlbum(browser);
            // Robolectric's WebView loads nothing, so the page-finished callback is invoked by
            // hand before the page is bookmarked.
            shadowOf(page).getWebViewClient().onPageFinished(page, url);
            browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_bookmark));
        }
        // Runs work posted while bookmarking before the list screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        browser.onOptionsItemSelected(new RoboMenuItem(menuItem));
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Pauses the browser as if the list screen covered it; the resume below is what lets it
        // act on the tapped row.
        controller.pause();

        // Built from the started intent, so the screen gets exactly what the browser sent.
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(List.of(C, B, A), rows(opened));
        ListView list = opened.findViewById(R.id.list_data);
        // Position 1 of [C, B, A] is B; the tap must finish the screen and hand B back to the
        // browser.
        list.performItemClick(null, 1, 1);
        assertTrue(opened.isFinishing());

        controller.resume();
        assertEquals(B, shadowOf(APP_BRAUSRACTII.getWebAlbum(browser)).getLastLoadedUrl());
    }

    @Test
    public void bookmarkedPageIsListedNewestFirstAndATapOpensItInTheBrowser() throws Exception {
        browseTapAndReturn(R.id.action_bookmarks, APP_BUMARKACTI.class);
    }

    @Test
    public void visitedPageIsListedNewestFirstAndATapOpensItInTheBrowser() throws Exception {
        browseTapAndReturn(R.id.action_history, APP_HISTOACTI.class);
    }

    @Test
    public void deletingOneRowLeavesTheOthers() {
        save(A, B, C);
        APP_BUMARKACTI bookmarks = open(APP_BUMARKACTI.class);
        // Row 1 of [C, B, A] is B; its "more" view's click listener is wrapped in the menu
        // listener to act as choosing Delete from the popup.
        View more = bookmarks.bookmarkList.getAdapter().getView(1, null, null).findViewById(R.id.linearLayout_more);
        // Clears earlier toasts, so the check below only sees what the delete shows.
        ShadowToast.reset();
        new BookmarkMenuListener((app.ui.BookmarkItemClickListener) shadowOf(more).getOnClickListener())
                .onMenuItemClick(new RoboMenuItem(R.id.popup_delete));
        assertEquals(List.of(C, A), rows(bookmarks));
        // The title list must drop the same entry as the rows.
        assertEquals(List.of("T" + C, "T" + A), bookmarks.titles);
        // A fresh screen reads storage again, proving the delete was saved.
        assertEquals(List.of(C, A), rows(open(APP_BUMARKACTI.class)));
        assertFalse(ShadowToast.showedToast("Bookmarked"));

        // A visited again: the older of its two rows, the last one, goes.
        new HistoryAdapter(app, null, null, null, null).saveHistory(app, A, "T" + A);
        APP_HISTOACTI history = open(APP_HISTOACTI.class);
        // History now reads A, C, B, A, newest first, so position 3 is the older visit of A.
        more = history.historyListView.getAdapter().getView(3, null, null).findViewById(R.id.linearLayout_more);
        new FilterMenuItemListener((FilterClickListener) shadowOf(more).getOnClickListener())
                .onMenuItemClick(new RoboMenuItem(R.id.popup_delete));
        assertEquals(List.of(A, C, B), rows(history));
        assertEquals(List.of("T" + A, "T" + C, "T" + B), history.titleList);
        // Storage keeps urls oldest first as a JSON array, the reverse of the displayed order A,
        // C, B.
        assertEquals("[\"" + B + "\",\"" + C + "\",\"" + A + "\"]",
                app.getSharedPreferences("PREFERENCES_HISTORY", 0).getString("historyUrl", null));
        assertEquals(List.of(A, C, B), rows(open(APP_HISTOACTI.class)));
    }

    @Test
    public void clearAllAsksThenEmptiesTheListAndShowsTheEmptyView() {
        save(A, B);
        // Both screens share the same view ids, so the same steps work on each.
        for (Activity screen : new Activity[] {open(APP_BUMARKACTI.class), open(APP_HISTOACTI.class)}) {
            ListView list = screen.findViewById(R.id.list_data);
            assertEquals(View.GONE, screen.findViewById(R.id.empty_data).getVisibility());
            screen.findViewById(R.id.clear_all).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // The count is still 2 while the dialog is up: clear-all only asks, and nothing is
            // removed until it is confirmed.
            assertEquals(2, list.getAdapter().getCount());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs work posted by the confirm button before the list is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_data).getVisibility());
        }
        assertTrue(rows(open(APP_BUMARKACTI.class)).isEmpty());
        assertTrue(rows(open(APP_HISTOACTI.class)).isEmpty());
        // The history key must be removed, not just emptied.
        assertFalse(app.getSharedPreferences("PREFERENCES_HISTORY", 0).contains("historyUrl"));
    }
}
