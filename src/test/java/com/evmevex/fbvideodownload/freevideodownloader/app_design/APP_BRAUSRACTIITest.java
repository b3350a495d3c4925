/*
 * Tests the APP_BRAUSRACTII browser activity in Robolectric: site tiles, the search box, back and
 * forward, tabs and the switcher, the bottom bar, the options menu, user-added sites, shared
 * links, the in-progress count, the exit paths and the promotion catalogue. setUp clears the
 * static album list and the static app titles, then points the static catalogue URLs at a local
 * CatalogServer. Page loads are observed through the WebView shadow's last loaded URL, and started
 * screens through the activity shadow's queue of started intents. idle advances the main looper by
 * 3 s so that delayed posts run.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_all_view.APP_NEWRILATIVLEYOUT;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;
import com.evmevex.fbvideodownload.freevideodownloader.exit_screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import catalog.server.CatalogServer;
import downloader.browser.app.core.album.AlbumManager;
import downloader.browser.app.core.album.AlbumWidget;
import downloader.browser.app.core.album.WebAlbum;

@RunWith(RobolectricTestRunner.class)
public class APP_BRAUSRACTIITest {

    @Before
    public void setUp() throws Exception {
        // AlbumManager and appTitles are static and outlive an activity, so without clearing them,
        // tabs and titles left by an earlier test would change the counts here.
        AlbumManager.clear();
        APP_BRAUSRACTII.appTitles.clear();
        // The product list and image URLs are built from the base that CatalogServer.start
        // returns.
        APP_BRAUSRACTII.productsUrl = CatalogServer.start() + "getdata.php";
        APP_BRAUSRACTII.imageBaseUrl = CatalogServer.start() + "image/";
    }

    private static APP_BRAUSRACTII start(Intent intent) {
        return Robolectric.buildActivity(APP_BRAUSRACTII.class, intent).setup().get();
    }

    private static GridView grid(APP_BRAUSRACTII b) {
        return (GridView) b.findViewById(R.id.gridsecond);
    }

    private static String loaded(APP_BRAUSRACTII b) {
        // Reads the URL last passed to loadUrl on the WebAlbum that getWebAlbum returns.
        return shadowOf(APP_BRAUSRACTII.getWebAlbum(b)).getLastLoadedUrl();
    }

    private static String started(android.app.Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call consumes
        // one started screen, in order.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 3 s of the paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void assertHome(APP_BRAUSRACTII b) {
        // Home means the home layout is the first child of the main content and the home menu is
        // visible.
        assertTrue(b.mainContent.getChildAt(0) instanceof APP_NEWRILATIVLEYOUT);
        assertEquals(View.VISIBLE, b.homeMenu.getVisibility());
    }

    @Test
    public void siteTilesOpenTheirSiteInATabAndHomeComesBack() {
        APP_BRAUSRACTII b = start(null);
        // Binding position 0 and then reusing its view for position 1 checks that a recycled cell
        // takes on the new label.
        View cell = grid(b).getAdapter().getView(0, null, grid(b));
        cell = grid(b).getAdapter().getView(1, cell, grid(b));
        assertEquals("Instagram", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        // The array is indexed by grid position, and position 2 is skipped with null. Position 7,
        // clicked afterwards, starts APP_WELCAMACIT instead of loading a site.
        String[] sites = {"https://www.facebook.com", "http://instagram.com", null, "https://twitter.com",
                "http://www.dailymotion.com", "http://vimeo.com"};
        for (int i = 0; i < sites.length; i++) {
            if (sites[i] == null) continue;
            grid(b).performItemClick(null, i, 0);
            assertEquals(sites[i], loaded(b));
            // Opening a site puts the WebAlbum itself into the main content and hides the home
            // menu. The home button, followed by idle, restores both.
            assertSame(APP_BRAUSRACTII.getWebAlbum(b), b.mainContent.getChildAt(0));
            assertEquals(View.GONE, b.homeMenu.getVisibility());
            b.findViewById(R.id.nav_hScreen).performClick();
            idle();
            assertHome(b);
        }
        grid(b).performItemClick(null, 7, 0);
        assertEquals(APP_WELCAMACIT.class.getName(), started(b));
    }

    @Test
    public void searchBoxLoadsAUrlOrSearchesWithTheSavedEngineAndPagesGoToHistory() {
        APP_BRAUSRACTII b = start(null);
        // setQuery with submit set to true fires the search listener, and a URL is loaded as
        // given.
        b.searchView.setQuery("https://example.com/a", true);
        assertEquals("https://example.com/a", loaded(b));
        WebAlbum page = APP_BRAUSRACTII.getWebAlbum(b);
        // After the client's successful-load callbacks run on the first page, only the later URL
        // is found in the saved history array.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl("https://example.com/b");
        idle();
        assertEquals("[\"https://example.com/b\"]",
                b.getSharedPreferences("PREFERENCES_HISTORY", 0).getString("historyUrl", null));

        // Free text is searched with the engine named under savetext, or Google when none is
        // saved, and spaces become %20. Yahoo! India uses the p parameter on its regional host.
        b.searchView.setQuery("cute cats", true);
        assertEquals("https://www.google.com/search?q=cute%20cats", loaded(b));
        b.getSharedPreferences("savesearchengine", 0).edit().putString("savetext", "Bing").commit();
        b.searchView.setQuery("cute cats", true);
        assertEquals("https://www.bing.com/search?q=cute%20cats", loaded(b));
        b.getSharedPreferences("savesearchengine", 0).edit().putString("savetext", "Yahoo! India").commit();
        b.searchView.setQuery("cute cats", true);
        assertEquals("https://in.search.yahoo.com/search?p=cute%20cats", loaded(b));
    }

    @Test
    public void backAndForwardWalkThePagesThenBackOpensAFreshHome() {
        APP_BRAUSRACTII b = start(null);
        b.searchView.setQuery("https://example.com/1", true);
        WebAlbum page = APP_BRAUSRACTII.getWebAlbum(b);
        // History entries are pushed on the shadow without real loads. Back and forward then move
        // between the two entries, and a second forward with nothing ahead shows the home menu.
        shadowOf(page).pushEntryToHistory("https://example.com/1");
        shadowOf(page).pushEntryToHistory("https://example.com/2");
        b.findViewById(R.id.nav_gBack).performClick();
        assertEquals("https://example.com/1", page.getUrl());
        b.findViewById(R.id.nav_gForward).performClick();
        assertEquals("https://example.com/2", page.getUrl());
        b.findViewById(R.id.nav_gForward).performClick();
        assertEquals(View.VISIBLE, b.homeMenu.getVisibility());

        // Back from a newly loaded page leads home once idle runs.
        b.searchView.setQuery("https://example.com/3", true);
        b.findViewById(R.id.nav_gBack).performClick();
        idle();
        assertHome(b);
    }

    @Test
    public void newWindowAndNewTabOpenTabsTilesSwitchAndClosingTheLastAsksToExit() {
        APP_BRAUSRACTII b = start(null);
        b.searchView.setQuery("https://example.com/1", true);
        WebAlbum first = APP_BRAUSRACTII.getWebAlbum(b);
        // onCreateWindow is called by hand with a transport message, as a page opening a new
        // window would. The switcher is expanded during the call and collapses after idle, which
        // leaves two tabs with the transport's WebView current.
        WebView.WebViewTransport transport = first.new WebViewTransport();
        Message msg = Message.obtain(new Handler(Looper.getMainLooper()), 1, transport);
        shadowOf(first).getWebChromeClient().onCreateWindow(first, false, true, msg);
        assertTrue(b.switcherPanel.expanded);
        idle();
        assertEquals(2, AlbumManager.size());
        assertEquals(2, b.switcherContainer.getChildCount());
        assertSame(transport.getWebView(), b.currentAlbum);
        assertFalse(b.switcherPanel.expanded);

        // Clicking the collapsed switcher shows its scroller. Clicking the first tab's preview
        // makes that tab current and puts it back into the main content.
        b.switcherPanel.performClick();
        assertEquals(View.VISIBLE, b.switcherScroller.getVisibility());
        first.getAlbumView().performClick();
        assertSame(first, b.currentAlbum);
        assertSame(first, b.mainContent.getChildAt(0));

        // A new tab opens on home and brings the count to three.
        b.findViewById(R.id.nav_add_nTab).performClick();
        assertEquals("New Tab Added...", ShadowToast.getTextOfLatestToast());
        assertEquals(3, AlbumManager.size());
        assertHome(b);

        // A copy of the list is iterated because closing a tab changes AlbumManager.albums. The
        // closes leave one tab and a confirm dialog, whose positive button closes that last tab
        // and finishes the activity.
        for (AlbumWidget album : new ArrayList<>(AlbumManager.albums)) {
            album.getAlbumView().findViewById(R.id.album_close).performClick();
        }
        assertEquals(1, AlbumManager.size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, AlbumManager.size());
        assertTrue(b.isFinishing());
    }

    @Test
    public void bottomTabsOpenProgressDownloadsAndHome() {
        APP_BRAUSRACTII b = start(null);
        // Bar 2 opens the progress screen at once. Bar 3 first requests storage permission with
        // code 4, and starts the downloads screen only after both permissions are granted.
        b.findViewById(R.id.linearLayoutBar2).performClick();
        assertEquals(APP_DOWNLODPROFREACT.class.getName(), started(b));
        b.findViewById(R.id.linearLayoutBar3).performClick();
        assertEquals(4, shadowOf(b).getLastRequestedPermission().requestCode);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        b.findViewById(R.id.linearLayoutBar3).performClick();
        assertEquals(APP_DOWNLACTITU.class.getName(), started(b));

        b.searchView.setQuery("https://example.com/1", true);
        // Bar 1 returns from a loaded page to home.
        b.findViewById(R.id.linearLayoutBar1).performClick();
        idle();
        assertHome(b);
    }

    @Test
    public void menuBookmarksCopiesSharesAndOpensTheOtherScreens() {
        APP_BRAUSRACTII b = start(null);
        b.searchView.setQuery("https://example.com/1", true);
        // Bookmarks are saved as a JSON array of URLs in PREFERENCES_BOOKMARK, and adding the same
        // URL a second time is refused with a toast.
        shadowOf(b).clickMenuItem(R.id.action_add_bookmark);
        assertEquals("[\"https://example.com/1\"]",
                b.getSharedPreferences("PREFERENCES_BOOKMARK", 0).getString("bookmarkUrl", null));
        shadowOf(b).clickMenuItem(R.id.action_add_bookmark);
        assertEquals("Already Bookmark", ShadowToast.getTextOfLatestToast());

        shadowOf(b).clickMenuItem(R.id.action_copy_link);
        ClipboardManager clipboard = (ClipboardManager) b.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/1", clipboard.getText().toString());
        // Share starts a chooser whose EXTRA_INTENT carries the link as EXTRA_TEXT.
        shadowOf(b).clickMenuItem(R.id.action_share_link);
        Intent send = shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/1", send.getStringExtra(Intent.EXTRA_TEXT));

        // These are parallel arrays: menu item i must start screen i.
        int[] items = {R.id.action_bookmarks, R.id.action_history, R.id.action_how_downloads, R.id.action_settings};
        Class<?>[] screens = {APP_BUMARKACTI.class, APP_HISTOACTI.class, APP_WELCAMACIT.class, APP_SETINACTI.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(b).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), started(b));
        }
    }

    private static void addSite(APP_BRAUSRACTII b, String name, String url) {
        // The last tile is Add. It opens a dialog whose OK button saves the name and URL and
        // closes it.
        grid(b).performItemClick(null, grid(b).getAdapter().getCount() - 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.name_txt)).setText(name);
        ((EditText) dialog.findViewById(R.id.url_txt)).setText(url);
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addedSitesSurviveARestartAndALongPressDeletesOneKeepingTheOthersUrls() {
        ActivityController<APP_BRAUSRACTII> controller = Robolectric.buildActivity(APP_BRAUSRACTII.class).setup();
        APP_BRAUSRACTII b = controller.get();
        addSite(b, "One", "https://one.example");
        addSite(b, "Two", "https://two.example");
        // Two added sites raise the tile count to 11, with One and Two at positions 8 and 9 and
        // Add at 10.
        assertEquals(11, grid(b).getAdapter().getCount());
        // The activity is destroyed and a new one started, so the titles have to come back from
        // storage.
        controller.pause().stop().destroy();

        b = start(null);
        assertEquals(Arrays.asList("One", "Two", "Add"), b.savedTitles.subList(8, 11));
        grid(b).performItemClick(null, 9, 0);
        assertEquals("https://two.example", loaded(b));
        b.findViewById(R.id.nav_hScreen).performClick();
        // Long-pressing position 8 and confirming deletes One. After a restart Two has moved to
        // position 8 and still opens its own URL, so names and URLs shift together.
        grid(b).getOnItemLongClickListener().onItemLongClick(grid(b), null, 8, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        b = start(null);
        assertEquals(10, grid(b).getAdapter().getCount());
        grid(b).performItemClick(null, 8, 0);
        assertEquals("https://two.example", loaded(b));
    }

    @Test
    public void aSharedLinkOpensInATab() {
        // An ACTION_SEND text intent loads the shared URL and also shows it in the search box.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://example.com/shared");
        APP_BRAUSRACTII b = start(send);
        assertEquals("https://example.com/shared", loaded(b));
        assertEquals("https://example.com/shared", b.searchView.getQuery().toString());
    }

    @Test
    public void inProgressCountShowsTheStoredAndTheBroadcastCount() {
        // The stored myprocessitem count appears in brackets at start. A MyListReceiver broadcast
        // with pvalue replaces it once the looper runs.
        MYAPPLICATINCLASS.preferences.edit().putInt("myprocessitem", 2).commit();
        APP_BRAUSRACTII b = start(null);
        assertEquals("(2)", b.countText.getText().toString());
        b.sendBroadcast(new Intent("MyListReceiver").putExtra("pvalue", 5));
        idle();
        assertEquals("(5)", b.countText.getText().toString());
    }

    @Test
    public void backWithNothingToGoBackOpensTheExitScreenOnlineOrTheExitDialogOffline() {
        APP_BRAUSRACTII b = start(null);
        // With a network available, back with no page history starts exit_screen.
        b.onBackPressed();
        assertEquals(exit_screen.class.getName(), started(b));

        // Clearing the active network makes back show a dialog instead. Negative closes only the
        // dialog, neutral opens this package's store page and positive finishes the activity.
        shadowOf((ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        b.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(b.isFinishing());
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("market://details?id=" + b.getPackageName(),
                shadowOf(b).getNextStartedActivity().getDataString());
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void promotionGridsShowTheCatalogueAndTheExitScreenButtonsAct() throws Exception {
        APP_BRAUSRACTII b = start(null);
        // Waits up to about 5 s of real time for the catalogue fetch to fill three titles, idling
        // the looper on each round.
        for (int i = 0; i < 100 && APP_BRAUSRACTII.appTitles.size() < 3; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(Arrays.asList("Notes", "Player", "Camera"), APP_BRAUSRACTII.appTitles);
        assertEquals(3, ((RecyclerView) b.findViewById(R.id.recyler_grid_ads)).getAdapter().getItemCount());

        // exit_screen shows the same three items. Rate opens the store page, and No finishes only
        // the exit screen, leaving the browser open.
        exit_screen exit = Robolectric.buildActivity(exit_screen.class).setup().get();
        assertEquals(3, ((RecyclerView) exit.findViewById(R.id.recyler_grid_ads)).getAdapter().getItemCount());
        exit.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + b.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(b.isFinishing());

        exit = Robolectric.buildActivity(exit_screen.class).setup().get();
        // The first two backs leave the exit screen open. The third finishes it, and after idle
        // the browser has finished too.
        exit.onBackPressed();
        idle();
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
        idle();
        assertTrue(b.isFinishing());

        b = start(null);
        exit = Robolectric.buildActivity(exit_screen.class).setup().get();
        // Yes on a fresh exit screen finishes both that screen and the new browser.
        exit.findViewById(R.id.yes).performClick();
        idle();
        assertTrue(exit.isFinishing());
        assertTrue(b.isFinishing());
    }
}
