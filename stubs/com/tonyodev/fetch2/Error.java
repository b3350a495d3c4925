// Stand-in for the download engine library (Fetch2, not served): why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    /** The server answered with a status other than 2xx. */
    HTTP_ERROR,
    /** The connection or the file failed. */
    IO_ERROR
}
