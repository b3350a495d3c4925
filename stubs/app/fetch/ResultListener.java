// Stand-in for the download engine library (Fetch2, not served): the answer to a query.
package app.fetch;

public interface ResultListener {
    /** Called on the main thread; a group query passes a List of downloads. */
    void onResult(Object result);
}
