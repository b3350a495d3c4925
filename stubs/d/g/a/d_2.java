// Stand-in for the download engine library (Fetch2, not served): why a download failed.
package d.g.a;

public enum d_2 {
    /** The server answered with a status other than 2xx. */
    HTTP_ERROR,
    /** The connection or the file failed. */
    IO_ERROR
}
