// Stand-in for the download engine library (Fetch2, not served): the type listeners receive.
package com.tonyodev.fetch2;

/**
 * A download as listeners and screens receive it. Every one is a
 * {@link com.tonyodev.fetch2.database.DownloadInfo}, which holds the members.
 */
public interface Download {
}
