// Stand-in for the download engine library (Fetch2, not served): the status of a download.
package com.tonyodev.fetch2;

/**
 * Screens switch on the ordinals, so the order stays: 0 NONE to 9 ADDED.
 */
public enum Status {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED
}
