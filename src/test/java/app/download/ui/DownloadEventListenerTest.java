/*
 * Exercises the download engine in MYAPPLICATINCLASS.fetch against a local HttpServer. Its
 * /video.mp4 streams slowly and honours a Range start, and its /later.mp4 answers 404 until the
 * ready flag is set. A progress listener on the application appends each DownloadInfo it receives
 * to events from engine threads, and await idles the main looper while scanning that list for a
 * match. Tests enqueue into group 7 and drive pause, resume, retry, delete and remove. They then
 * check the file on disk, the request ranges, the stored in-progress count, the shared downloads
 * list, the notification and the list broadcast.
 */
package app.download.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

/**
 * Downloads through the engine the application class builds, from a server on 127.0.0.1, with the
 * application's DownloadEventListener registered on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEventListenerTest {
    /**
     * The body is 262144 bytes of i % 251. Because 251 does not divide the 4096-byte chunk size, a
     * chunk written at the wrong offset would not match the original byte for byte.
     */
    static final byte[] BODY = new byte[256 * 1024];
    static {
        for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) (i % 251);
    }

    HttpServer server;
    String base;
    MYAPPLICATINCLASS app;
    /**
     * Both lists are written from engine or server threads and read from the test thread, hence
     * the synchronized wrappers. await also locks events while iterating, which iteration over
     * such a wrapper requires.
     */
    final List<DownloadInfo> events = Collections.synchronizedList(new ArrayList<>());
    final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    /**
     * Switches /later.mp4 from a 404 to a 1000-byte success.
     */
    final AtomicBoolean ready = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Sends the body (or the asked range) in 4 KB parts, 25 ms apart: about 1.6 s in all.
        server.createContext("/video.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Every non-digit is stripped, so a header such as bytes=1234- parses to 1234.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (range != null) ranges.add(range);
            // A ranged request gets 206 with the remaining length, and any other request gets 200
            // with the full length. For example, a resume from 1234 is sent 262144 - 1234 = 260910
            // bytes.
            exchange.sendResponseHeaders(range == null ? 200 : 206, BODY.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // The full body goes out as 64 chunks. The flush after each chunk lets the client
                // see bytes before the next sleep.
                for (int i = from; i < BODY.length; i += 4096) {
                    out.write(BODY, i, Math.min(4096, BODY.length - i));
                    out.flush();
                    Thread.sleep(25);
                }
            } catch (Exception ignored) {
            }
        });
        server.createContext("/later.mp4", exchange -> {
            if (!ready.get()) {
                // A length of -1 means no response body. close ends the exchange, since no stream
                // was opened.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, 1000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY, 0, 1000);
            }
        });
        // A cached pool lets exchanges run in parallel. Without it, the single dispatcher thread
        // would serialise two slow /video.mp4 transfers.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = (MYAPPLICATINCLASS) RuntimeEnvironment.getApplication();
        // The listener only records each update it is handed. events is read only through await.
        app.setProgressListener((download, eta, speed) -> events.add((DownloadInfo) download));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    File file(String name) {
        // This is the same app folder under external storage that the browser test checks.
        return new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser/" + name);
    }

    /** Runs main-looper work until an event of the download matches. */
    DownloadInfo await(Predicate<DownloadInfo> match) throws InterruptedException {
        // Polls for up to 20 s, idling the main looper before each scan so that callbacks posted
        // to it can deliver events. It returns the first matching event in arrival order.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (events) {
                for (DownloadInfo event : events) if (match.test(event)) return event;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no such event in " + events);
    }

    DownloadInfo await(int id, Status status) throws InterruptedException {
        // Matching on both id and status skips earlier events of the same download that carry
        // other statuses.
        return await(event -> event.id == id && event.status == status);
    }

    /** Waits for bytes of the download on disk. */
    DownloadInfo awaitBytes(int id) throws InterruptedException {
        return await(event -> event.id == id && event.downloaded > 0);
    }

    @Test
    public void downloadsWholeFileAndKeepsCount() throws Exception {
        // The receiver records the pvalue extra of each MyListReceiver broadcast, or -1 when the
        // extra is absent. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        List<Integer> counts = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                counts.add(intent.getIntExtra("pvalue", -1));
            }
        }, new IntentFilter("MyListReceiver"), Context.RECEIVER_NOT_EXPORTED);
        File file = file("whole.mp4");
        // Group 7 is the group that getDownloadsInGroup queries later.
        int id = MYAPPLICATINCLASS.fetch.enqueue(base + "/video.mp4", file.getPath(), 7);

        await(id, Status.DOWNLOADING);
        // By the time DOWNLOADING is seen, the start toast, the stored count of 1 and one entry in
        // the shared downloads list are already in place.
        assertEquals("Download starting...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MYAPPLICATINCLASS.preferences.getInt("myprocessitem", 0));
        assertEquals(1, MYAPPLICATINCLASS.downloads.size());
        List<Object> listed = new ArrayList<>();
        // The group query answers through its callback, which runs once the looper is idled. Its
        // single value is the group's list of downloads.
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(7, listed::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(id, ((DownloadInfo) ((List<?>) listed.get(0)).get(0)).id);

        // An event with speed above 0 is mid-transfer: bytes so far lie strictly between 0 and
        // 262144, the total equals the body length and an ETA is known. One notification is posted
        // for the running download.
        DownloadInfo progress = await(event -> event.id == id && event.getSpeed() > 0);
        assertTrue(progress.downloaded > 0 && progress.downloaded < BODY.length);
        assertEquals(BODY.length, progress.getTotal());
        assertTrue(progress.getEta() > 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        await(id, Status.COMPLETED);
        // After COMPLETED the download is also removed from the engine. The test then checks the
        // media scan, the count reset to 0, the empty downloads list and the second broadcast, so
        // counts ends as [1, 0].
        await(id, Status.REMOVED);
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(0, MYAPPLICATINCLASS.preferences.getInt("myprocessitem", -1));
        assertEquals(0, MYAPPLICATINCLASS.downloads.size());
        assertEquals(List.of(1, 0), counts);
    }

    @Test
    public void pausedDownloadResumesWhereItStopped() throws Exception {
        File file = file("paused.mp4");
        int id = MYAPPLICATINCLASS.fetch.enqueue(base + "/video.mp4", file.getPath(), 7);
        // Pausing only after bytes are on disk makes the resume offset non-zero.
        awaitBytes(id);

        MYAPPLICATINCLASS.fetch.pause(id);
        long kept = await(id, Status.PAUSED).downloaded;
        // The 200 ms sleep shows that the file stays at the paused length, so no write continues
        // after PAUSED.
        Thread.sleep(200);
        assertEquals(kept, file.length());
        assertTrue(kept < BODY.length);

        MYAPPLICATINCLASS.fetch.resume(id);
        await(id, Status.COMPLETED);
        // Exactly one ranged request, starting at the kept byte count, shows that resume continued
        // from the partial file. The full content match checks the join.
        assertEquals(List.of("bytes=" + kept + "-"), ranges);
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedDownloadCanBeRetried() throws Exception {
        File file = file("later.mp4");
        int id = MYAPPLICATINCLASS.fetch.enqueue(base + "/later.mp4", file.getPath(), 7);
        // The 404 ends the download as FAILED, and ordinal 6 fixes that status's place in the
        // Status enum.
        assertEquals(6, await(id, Status.FAILED).status.ordinal());

        // The server now answers 200, so the retried attempt completes with 1000 bytes.
        ready.set(true);
        MYAPPLICATINCLASS.fetch.retry(id);
        await(id, Status.COMPLETED);
        assertEquals(1000, file.length());
    }

    @Test
    public void deleteRemovesTheFileAndRemoveKeepsIt() throws Exception {
        File deleted = file("deleted.mp4");
        File removed = file("removed.mp4");
        // Both downloads stream at once from the pooled server, and each has bytes on disk before
        // it is stopped.
        int deleteId = MYAPPLICATINCLASS.fetch.enqueue(base + "/video.mp4", deleted.getPath(), 7);
        int removeId = MYAPPLICATINCLASS.fetch.enqueue(base + "/video.mp4", removed.getPath(), 7);
        awaitBytes(deleteId);
        awaitBytes(removeId);

        // delete ends in DELETED and removes the file. remove ends in REMOVED and keeps the
        // partial file, whose length is unchanged 200 ms later.
        MYAPPLICATINCLASS.fetch.delete(deleteId);
        MYAPPLICATINCLASS.fetch.remove(removeId);
        await(deleteId, Status.DELETED);
        await(removeId, Status.REMOVED);
        long kept = removed.length();
        Thread.sleep(200);
        assertFalse(deleted.exists());
        assertEquals(kept, removed.length());
        List<Object> listed = new ArrayList<>();
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(7, listed::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The callback received one empty list, so neither download remains in group 7.
        assertEquals(List.of(List.of()), listed);
    }
}
