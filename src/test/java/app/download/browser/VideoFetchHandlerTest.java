/*
 * Drives the browser activity against a local HttpServer that serves three HTML pages, a JSON
 * description and two MP4 bodies, then checks what the Download card does with each. Each test
 * opens a page through clickDownloadCard and then polls with waitFor, which advances the main
 * looper in 20 ms steps so that background work and UI posts both move forward. The quality test
 * measures and lays out the sheet's RecyclerView by hand so that its rows exist as children. The
 * single-file test uses the simpler sheet's download icon. The failure test watches the latest
 * toast and swaps the default uncaught-exception handler to catch crashes from background threads.
 */
package app.download.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The browser's "Download" card on pages served on 127.0.0.1: the page is read, its videos are
 * offered in a sheet, and the chosen one is downloaded into the app folder.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFetchHandlerTest {
    /**
     * The two bodies differ in length, so the finished file's size alone tells which quality was
     * fetched: LOW is 17 bytes and HIGH is 30.
     */
    static final byte[] LOW = "low quality video".getBytes(StandardCharsets.UTF_8);
    static final byte[] HIGH = "high quality video, more bytes".getBytes(StandardCharsets.UTF_8);

    HttpServer server;
    /**
     * Both fields are rebuilt for each test. base holds the port chosen when the server binds, so
     * the page JSON can point back at this same server.
     */
    String base;
    APP_BRAUSRACTII browser;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, so no fixed port can collide. A backlog of 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // base is known only after create has bound, so pages that embed absolute MP4 URLs must be
        // built after it. /clip lists two progressive qualities under a titled video, inside a
        // script variable assignment.
        serve("/clip", "text/html", ("<html><body><p>Clip</p><script>var config = {\"video\":{\"title\":\"Sunset Clip\","
                + "\"progressive\":[{\"url\":\"" + base + "/360.mp4\",\"quality\":\"360p\"},"
                + "{\"url\":\"" + base + "/720.mp4\",\"quality\":\"720p\"}]},\"lang\":\"en\",\"base\":\"x\"};"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8));
        // /single has one progressive entry, and its bare JSON object sits in the script with no
        // assignment.
        serve("/single", "text/html", ("<html><body><script>{\"video\":{\"title\":\"Lone Clip\",\"progressive\":["
                + "{\"url\":\"" + base + "/360.mp4\",\"quality\":\"360p\"}]},\"lang\":\"en\",\"base\":\"x\"}"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8));
        // /plain has no script at all and feeds the no-video path.
        serve("/plain", "text/html", "<html><body><p>Only text</p></body></html>".getBytes(StandardCharsets.UTF_8));
        // A JSON description whose qualities map has a single entry, used in the second half of
        // the failure test.
        serve("/video.json", "application/json", "{\"title\":\"Short\",\"qualities\":{\"360\":[\"a\",\"x:12\"]}}"
                .getBytes(StandardCharsets.UTF_8));
        serve("/360.mp4", "video/mp4", LOW);
        serve("/720.mp4", "video/mp4", HIGH);
        // All contexts are registered before start. With no executor set, exchanges are handled on
        // the server's own dispatcher thread.
        server.start();
        // Both storage permissions are granted before the activity is built, so the download path
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        browser = Robolectric.buildActivity(APP_BRAUSRACTII.class).setup().get();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges, so a leftover transfer does
        // not hold up the next test.
        server.stop(0);
    }

    /**
     * Registers a fixed 200 response whose Content-Length matches the body. Closing the body
     * stream in try-with-resources ends the exchange.
     */
    void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Polls for up to 20 s. Each round sleeps 20 ms of real time for server and worker threads,
     * then advances the paused main looper by 20 ms so that posted UI work and delayed messages
     * run. fail throws, so a timeout ends the loop.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A quality sheet: the list part of the sheet layout shows (the loading sheet hides it). */
    static boolean isQualitySheet(Dialog dialog) {
        // A null dialog, or one without the list view, counts as not a quality sheet. This lets
        // waitFor poll before any dialog exists.
        return dialog != null && dialog.findViewById(R.id.bottom_sheet_list) != null
                && dialog.findViewById(R.id.bottom_sheet_list).getVisibility() == View.VISIBLE;
    }

    void clickDownloadCard(String page) {
        browser.openUrlInAlbum(base + page);
        browser.findViewById(R.id.cvDownloadBrowser).performClick();
    }

    @Test
    public void choosingAQualityDownloadsThatFileIntoTheAppFolder() throws Exception {
        clickDownloadCard("/clip");
        // The isQualitySheet check comes first and short-circuits, so isShowing is never called on
        // a null latest dialog.
        waitFor(() -> isQualitySheet(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerDownloadSheetList);
        // The list is measured and laid out by hand at 1080x1920 so the RecyclerView binds its
        // rows as children before they are read. The 50 ms idle then runs any posted work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> labels = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child is read as its quality label, and the 720p row is kept to be
            // clicked later.
            String label = ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString();
            labels.add(label);
            if (label.equals("720p")) chosen = list.getChildAt(i);
        }
        // A null comparator sorts in natural String order, so the check does not depend on the
        // order in which rows were bound.
        labels.sort(null);
        assertEquals("[360p, 720p]", labels.toString());
        assertTrue(((TextView) sheet.findViewById(R.id.tvTitleLayoutDownloadSheetList)).getText().toString().contains("Sunset Clip"));

        // The sheet closes on the click itself while the file is written in the background. The
        // file is named after the page's video title plus .mp4, inside the app folder.
        chosen.performClick();
        assertFalse(sheet.isShowing());
        File file = new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser/Sunset Clip.mp4");
        // Waiting for HIGH's exact 30 bytes, rather than for the file to exist, avoids reading a
        // partly written file.
        waitFor(() -> file.length() == HIGH.length);
        assertArrayEquals(HIGH, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aSingleFileIsOfferedInTheSimpleSheet() throws Exception {
        clickDownloadCard("/single");
        // The single-entry page shows a sheet with a download icon instead of a list, so the
        // icon's presence is the ready signal.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imgIcDownload) != null);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Lone Clip", ((TextView) sheet.findViewById(R.id.tvTitleLayoutDownloadSheetList)).getText().toString());
        sheet.findViewById(R.id.imgIcDownload).performClick();
        assertFalse(sheet.isShowing());
        File file = new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser/Lone Clip.mp4");
        // Matching LOW's 17 bytes proves that the one 360p entry was fetched.
        waitFor(() -> file.length() == LOW.length);
        assertArrayEquals(LOW, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aPageWithoutVideoTakesTheFailurePathAndShowsNoSheet() throws Exception {
        clickDownloadCard("/plain");
        // The toast text is the only signal of the failure path. The stream check then shows that
        // no dialog was left showing and none was a quality sheet.
        waitFor(() -> "No video found on this page".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() || isQualitySheet(d)));

        // A video description whose one quality is too short to hold a URL ends the same way,
        // and its background task does not crash the app.
        List<Throwable> crashes = new ArrayList<>();
        // The default handler is replaced to record exceptions thrown on background threads. It is
        // restored in finally so later tests keep the normal handler.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The reset keeps the wait below from matching the toast left by the /plain run.
            ShadowToast.reset();
            clickDownloadCard("/video.json");
            waitFor(() -> "No video found on this page".equals(ShadowToast.getTextOfLatestToast()));
            // The short extra wait gives a late background failure time to reach the handler
            // before the empty list is asserted.
            Thread.sleep(300);
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }
}
