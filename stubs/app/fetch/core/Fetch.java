// Stand-in for the download engine library (Fetch2, not served): queues downloads, fetches them over HTTP.
package app.fetch.core;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.fetch.ResultListener;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download engine. Downloads live in memory, by id, until removed or deleted. At most the
 * configured number run at once, each on a worker thread; listeners and the notification factory
 * hear of every change on the main thread.
 */
public class Fetch {
    public static final Factory factory = new Factory();

    public static class Factory {
        public Fetch create(FetchConfig config) {
            return new Fetch(config);
        }
    }

    private static final long PROGRESS_INTERVAL = 500;

    private final FetchConfig config;
    private final ExecutorService workers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Downloads live only in this map and are gone when the process ends, whereas Fetch2 keeps
     * them in a database and finds them again on the next start.
     */
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    /** The run of each queued or running download; a run whose entry is gone stops. */
    private final Map<Integer, Job> jobs = new HashMap<>();
    private NetworkType networkType = NetworkType.ALL;
    private int lastId;

    Fetch(FetchConfig config) {
        this.config = config;
        workers = Executors.newFixedThreadPool(config.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * The type is stored but never read here, so every download runs on any network; Fetch2 holds
     * a download back, reported as waiting on network, until that network type is available.
     */
    public void setGlobalNetworkType(NetworkType type) {
        networkType = type;
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    /** Queues the file at url to be written to file; returns the new download's id. */
    public synchronized int enqueue(String url, String file, int groupId) {
        DownloadInfo download = new DownloadInfo(++lastId, url, file, groupId);
        downloads.put(download.id, download);
        download.status = Status.ADDED;
        report(download, (listener, copy) -> listener.onAdded(copy));
        queue(download);
        return download.id;
    }

    /** Answers with the list of the group's downloads, on the main thread. */
    public synchronized void getDownloadsInGroup(int groupId, ResultListener callback) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo download : downloads.values()) {
            if (download.getGroup() == groupId) list.add(download.copy());
        }
        mainHandler.post(() -> callback.onResult(list));
    }

    public synchronized void pause(int id) {
        DownloadInfo download = downloads.get(id);
        if (download == null || (download.status != Status.QUEUED && download.status != Status.DOWNLOADING)) return;
        stop(download, Status.PAUSED);
        report(download, (listener, copy) -> listener.onPaused(copy));
    }

    /** Queues a paused download, or an added one, again; it goes on from the bytes it has. */
    public synchronized void resume(int id) {
        DownloadInfo download = downloads.get(id);
        if (download == null || (download.status != Status.PAUSED && download.status != Status.ADDED)) return;
        if (download.status == Status.PAUSED) report(download, (listener, copy) -> listener.onResumed(copy));
        queue(download);
    }

    public synchronized void retry(int id) {
        DownloadInfo download = downloads.get(id);
        if (download == null || (download.status != Status.FAILED && download.status != Status.CANCELLED)) return;
        queue(download);
    }

    public synchronized void cancel(int id) {
        DownloadInfo download = downloads.get(id);
        if (download == null || download.status == Status.COMPLETED || download.status == Status.CANCELLED) return;
        stop(download, Status.CANCELLED);
        report(download, (listener, copy) -> listener.onCancelled(copy));
    }

    /** Forgets the download; its file stays. */
    public synchronized void remove(int id) {
        DownloadInfo download = downloads.remove(id);
        if (download == null) return;
        stop(download, Status.REMOVED);
        report(download, (listener, copy) -> listener.onRemoved(copy));
    }

    /** Forgets the download and deletes its file. */
    public synchronized void delete(int id) {
        DownloadInfo download = downloads.remove(id);
        if (download == null) return;
        stop(download, Status.DELETED);
        new File(download.file).delete();
        report(download, (listener, copy) -> listener.onDeleted(copy));
    }

    private void queue(DownloadInfo download) {
        download.status = Status.QUEUED;
        Job job = new Job(download);
        jobs.put(download.id, job);
        report(download, (listener, copy) -> listener.onQueued(copy, false));
        workers.execute(job);
    }

    private void stop(DownloadInfo download, Status status) {
        jobs.remove(download.id);
        download.status = status;
        download.setProgress(download.getTotal(), -1, 0);
    }

    private interface Event {
        void send(FetchListener listener, DownloadInfo copy);
    }

    /** Callers hold the lock, so events go out in the order they happened. */
    private void report(DownloadInfo download, Event event) {
        DownloadInfo copy = download.copy();
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) event.send(listener, copy);
            if (config.notificationFactory != null) config.notificationFactory.update(copy);
        });
    }

    private final class Job implements Runnable {
        private final DownloadInfo download;

        Job(DownloadInfo download) {
            this.download = download;
        }

        private boolean current() {
            return jobs.get(download.id) == this;
        }

        @Override
        public void run() {
            synchronized (Fetch.this) {
                if (!current()) return;
                download.status = Status.DOWNLOADING;
                // Each download here is one HTTP stream, reported as a single block with an empty
                // block list; Fetch2 can split a file into several parts fetched in parallel and
                // reports those blocks.
                report(download, (listener, copy) -> listener.onStarted(copy, Collections.<DownloadBlock>emptyList(), 1));
            }
            try (Response response = config.httpDownloader.execute(download.getUrl(), download.downloaded)) {
                if (!response.isSuccessful()) {
                    fail(Error.HTTP_ERROR, new IOException("HTTP " + response.code() + " for " + download.getUrl()));
                    return;
                }
                transfer(response);
            } catch (IOException e) {
                fail(Error.IO_ERROR, e);
            }
        }

        private void transfer(Response response) throws IOException {
            ResponseBody body = response.body();
            File file = new File(download.file);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            long startBytes, startTime = System.currentTimeMillis(), markBytes, markTime = startTime;
            OutputStream out;
            synchronized (Fetch.this) {
                if (!current()) return;
                // Without 206 the server sends the whole file, so it is written from the start.
                if (response.code() != 206) download.downloaded = 0;
                long length = body.contentLength();
                download.setProgress(length < 0 ? -1 : download.downloaded + length, -1, 0);
                out = new FileOutputStream(file, download.downloaded > 0);
                startBytes = markBytes = download.downloaded;
            }
            try (InputStream in = body.byteStream(); OutputStream output = out) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (Fetch.this) {
                        if (!current()) return;
                        output.write(buffer, 0, n);
                        download.downloaded += n;
                        long now = System.currentTimeMillis();
                        if (now - markTime >= PROGRESS_INTERVAL) {
                            progress((download.downloaded - markBytes) * 1000 / (now - markTime));
                            markBytes = download.downloaded;
                            markTime = now;
                        }
                    }
                }
            }
            synchronized (Fetch.this) {
                if (!current()) return;
                jobs.remove(download.id);
                download.status = Status.COMPLETED;
                download.setProgress(download.downloaded, 0, 0);
                progress((download.downloaded - startBytes) * 1000 / Math.max(1, System.currentTimeMillis() - startTime));
                report(download, (listener, copy) -> listener.onCompleted(copy));
            }
        }

        private void progress(long speed) {
            long total = download.getTotal();
            long eta = download.status == Status.COMPLETED ? 0 : total < 0 || speed == 0 ? -1 : (total - download.downloaded) * 1000 / speed;
            download.setProgress(total, eta, speed);
            report(download, (listener, copy) -> listener.onProgress(copy, copy.getEta(), copy.getSpeed()));
        }

        private void fail(Error error, Throwable throwable) {
            synchronized (Fetch.this) {
                if (!current()) return;
                stop(download, Status.FAILED);
                report(download, (listener, copy) -> listener.onError(copy, error, throwable));
            }
        }
    }
}
