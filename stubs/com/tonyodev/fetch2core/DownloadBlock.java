// Stand-in for the download engine library (Fetch2, not served): a part of a download's file.
package com.tonyodev.fetch2core;

/**
 * A byte range of a download. The engine fetches each file as one range, so the started call
 * carries no blocks.
 */
public interface DownloadBlock {
}
