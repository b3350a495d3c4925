// Stand-in for the download engine library (Fetch2, not served): the status of a download.
package d.g.a;

/**
 * Screens switch on the ordinals, so the order stays: 0 NONE to 9 ADDED.
 */
public enum r {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED
}
