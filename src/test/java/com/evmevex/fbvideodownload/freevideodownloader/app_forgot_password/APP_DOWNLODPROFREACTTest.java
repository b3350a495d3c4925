/*
 * Tests the "In Progress" screen (APP_DOWNLODPROFREACT) under Robolectric against the download
 * engine reached through MYAPPLICATINCLASS.fetch. A local HttpServer serves a fixed body: a plain
 * request gets the first half, then its handler blocks on the gate latch, while a ranged request
 * gets the rest at once. Each download test starts a download with VideoFetchHandler.enqueue and
 * waits until the file holds exactly half. It then opens the activity and clicks the views of its
 * first row. waitFor polls a condition while idling the main looper, so work posted there runs
 * between checks.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;
import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

import app.download.browser.VideoFetchHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The "In Progress" screen over the engine, with a video served on 127.0.0.1 that stops halfway
 * until the test lets it go on (a request for the rest, as a resume sends, is answered at once).
 */
@RunWith(RobolectricTestRunner.class)
public class APP_DOWNLODPROFREACTTest {
    /**
     * Byte i is i mod 251. Because 251 is prime, the pattern does not repeat every 256 or 1024
     * bytes (byte 256 is 5, not 0), so assertArrayEquals catches a resumed write placed at a wrong
     * offset.
     */
    static final byte[] BODY = new byte[64 * 1024];
    static {
        for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) (i % 251);
    }
    /**
     * 32768, the length a gated download's file reaches before the server holds back the rest.
     */
    static final int HALF = BODY.length / 2;

    HttpServer server;
    /**
     * Only tearDown counts this down, so the first connection of each download stays blocked until
     * teardown or its 30 second timeout.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    final File folder = new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser");

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; startGatedDownload reads it back through
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gated.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Every non-digit is stripped, so "bytes=32768-" becomes 32768.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // A ranged request gets 206 and only the remaining length, e.g. 65536 - 32768 = 32768
            // bytes.
            exchange.sendResponseHeaders(range == null ? 200 : 206, BODY.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (range == null) {
                    out.write(BODY, 0, HALF);
                    out.flush();
                    // The flushed first half reaches the client while this exchange's thread waits
                    // here.
                    gate.await(30, TimeUnit.SECONDS);
                    // Once released, the same loop-free write below sends the second half.
                    from = HALF;
                }
                out.write(BODY, from, BODY.length - from);
            } catch (Exception ignored) {
            }
        });
        // Without an executor, HttpServer runs handlers on its single dispatcher thread, so a
        // resume's ranged request could not be answered while the gated exchange waits.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        // Releases any blocked handler first, so stop(0) does not leave it waiting on the latch.
        gate.countDown();
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // After 20 seconds the test fails with an AssertionError instead of hanging.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
            // The real sleep gives worker threads time; idleFor advances the paused main looper by
            // the same 20 ms so posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Queues the gated video as the sheet does, and waits until its first half is written. */
    File startGatedDownload(String title) throws Exception {
        VideoFetchHandler.enqueue("http://127.0.0.1:" + server.getAddress().getPort() + "/gated.mp4", title);
        File file = new File(folder, title + ".mp4");
        // The server holds back the second half, so the length stops at HALF and the download is
        // mid-way when the screen opens.
        waitFor(() -> file.length() == HALF);
        return file;
    }

    static List<DownloadInfo> engineGroup() throws Exception {
        List<DownloadInfo> group = new ArrayList<>();
        // The answer arrives through the callback; waitFor keeps idling until it has run, so an
        // empty group times out.
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(APP_DOWNLODPROFREACT.eventId, result -> group.addAll((List) result));
        waitFor(() -> !group.isEmpty());
        return group;
    }

    static View row(APP_DOWNLODPROFREACT screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list must be measured and laid out, or it creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDownloadAndPausesAndResumesItOnTheEngine() throws Exception {
        File file = startGatedDownload("Gated");
        APP_DOWNLODPROFREACT screen = Robolectric.buildActivity(APP_DOWNLODPROFREACT.class).setup().get();
        waitFor(() -> screen.adapter.getItemCount() == 1);

        View row = row(screen, 0);
        assertEquals("Gated.mp4", text(row, R.id.titleTextView));
        assertEquals("Downloading", text(row, R.id.status_TextView));

        row.findViewById(R.id.actionButton).performClick();
        // The row is looked up again each time because the adapter may rebind it after a status
        // change.
        waitFor(() -> "Paused".equals(text(row(screen, 0), R.id.status_TextView)));
        assertEquals(Status.PAUSED, engineGroup().get(0).status);

        // The second click resumes; the request for bytes from 32768 on is answered at once, so
        // the file can reach 65536 bytes.
        row(screen, 0).findViewById(R.id.actionButton).performClick();
        waitFor(() -> file.length() == BODY.length);
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void itsButtonOpensTheDownloadsScreen() {
        APP_DOWNLODPROFREACT screen = Robolectric.buildActivity(APP_DOWNLODPROFREACT.class).setup().get();
        screen.findViewById(R.id.gotodownloads).performClick();
        // Robolectric records the started intent; no activity is launched.
        assertEquals(APP_DOWNLACTITU.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksFirstThenDeletesTheDownloadAndItsRow() throws Exception {
        File file = startGatedDownload("Unwanted");
        APP_DOWNLODPROFREACT screen = Robolectric.buildActivity(APP_DOWNLODPROFREACT.class).setup().get();
        waitFor(() -> screen.adapter.getItemCount() == 1);

        row(screen, 0).findViewById(R.id.cancelAction).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The file still exists while the dialog shows, so nothing is deleted before confirming.
        assertTrue(file.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, screen.adapter.getItemCount());
        assertFalse(file.exists());
        List<DownloadInfo> group = new ArrayList<>();
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(APP_DOWNLODPROFREACT.eventId, result -> group.addAll((List) result));
        // waitFor waits for a non-empty list, so it cannot check for an empty one; idling once
        // lets a main-thread answer arrive first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(group.isEmpty());
    }
}
