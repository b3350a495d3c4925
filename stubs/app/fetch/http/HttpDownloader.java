// Stand-in for the download engine library (Fetch2, not served): its HTTP side, handed on to OkHttp.
package app.fetch.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDownloader {
    private final OkHttpClient client;

    public HttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    /** Asks for the file from byte {@code from} on; the caller closes the response. */
    public Response execute(String url, long from) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (from > 0) request.header("Range", "bytes=" + from + "-");
        return client.newCall(request.build()).execute();
    }
}
