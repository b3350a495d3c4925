// Stand-in for the download engine library (Fetch2, not served): the record of one download.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

/**
 * Listeners get a copy taken when the event happened. Copies of one download are equal, so a list
 * finds the earlier copy by id.
 */
public class DownloadInfo implements Download {
    public int id;
    /** The absolute path of the file. */
    public String file;
    /** Bytes written to the file. */
    public long downloaded;
    public Status status = Status.NONE;
    private final String url;
    private final int group;
    private final long created;
    private long total = -1;
    private long eta = -1;
    private long speed;

    public DownloadInfo(int id, String url, String file, int group) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.group = group;
        created = System.currentTimeMillis();
    }

    public DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(id, url, file, group);
        copy.downloaded = downloaded;
        copy.status = status;
        copy.total = total;
        copy.eta = eta;
        copy.speed = speed;
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        return total < 1 ? -1 : (int) (downloaded * 100 / total);
    }

    public String getUrl() {
        return url;
    }

    public int getGroup() {
        return group;
    }

    public long getCreated() {
        return created;
    }

    /** The file's size, or -1 while unknown. */
    public long getTotal() {
        return total;
    }

    /** Milliseconds left, or -1 while unknown. */
    public long getEta() {
        return eta;
    }

    /** Bytes per second over the last progress interval. */
    public long getSpeed() {
        return speed;
    }

    public void setProgress(long total, long eta, long speed) {
        this.total = total;
        this.eta = eta;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DownloadInfo && ((DownloadInfo) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "DownloadInfo(" + id + ", " + status + ", " + file + ")";
    }
}
