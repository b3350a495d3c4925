/*
 * Fetches a web page off the UI thread, extracts a JSON list of video entries and a title from its
 * body with regular expressions, and reports the result to a VideoFetchHandler. onPreExecute
 * clears resultMap, doInBackground fills it keyed by entry name, and onPostExecute reports success
 * or failure. The callback must be a VideoFetchHandler, since each UI-thread step casts it to one.
 */
package app.download.ui2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.download.browser.FetchFailureCallback;
import app.download.browser.VideoFetchHandler;
import app.media.MediaSaver;
import app.util.intent.IntentHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoFetchTask extends AsyncTask<Void, Void, Void> {

    public Context context;
    public ProgressDialog progressDialog;
    public String pageTitle = "";
    public String pageUrl = "";
    public List<FileInfo> videoList;

    public HashMap<String, FileInfo> resultMap;
    public FetchCallback callback;

    public interface FetchCallback {
    }

    public VideoFetchTask(Context context, String pageUrl, boolean isFb, FetchCallback callback) {
        this.context = context;
        this.pageUrl = pageUrl;
        this.callback = callback;
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("Fetching video...");
        progressDialog.setCancelable(false);
        resultMap = new HashMap<>();
    }

    /**
     * The progressive pattern is greedy, so it captures from "progressive": up to the last
     * },"lang" in the body, and a lenient Gson parses that text as the entry list. The title is
     * the text after "title":" up to the first ",. If the progressive match failed, group(1)
     * throws into the outer catch, which leaves videoList empty.
     */
    public void fetchVideos() {
        List<FileInfo> videoList = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.connect(this.pageUrl).get();
            String body = document.select("body").html();
            Matcher matcher = Pattern.compile("\"progressive\":(.*)\\}\\,\\\"lang\\\"").matcher(body);
            Matcher matcher2 = Pattern.compile("\\\"title\\\"\\:\\\"(.*?)\\\"\\,").matcher(body);
            Matcher matcher3 = Pattern.compile("\\\"base\\\"\\:\\\"(.*?)\\}").matcher(body);
            if (!matcher.find() || !matcher2.find() || !matcher3.find()) {
                this.videoList = videoList;
            }
            String vids = matcher.group(1).trim();
            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            gsonBuilder.setLenient();
            this.videoList = (List) gsonBuilder.create().fromJson(vids, new ArrayListTypeToken(this).getType());
            try {
                this.pageTitle = "" + matcher2.group(1);
            } catch (Exception e2) {
                // Reached when group(1) throws, as when the title pattern found no match; the
                // current time in dd-MM-yyyy HH-mm-ss form becomes the title.
                this.pageTitle = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss").format(Long.valueOf(System.currentTimeMillis()));
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            this.videoList = videoList;
            e3.printStackTrace();
        }
    }

    /**
     * Entries sharing a name keep only the later one, so two entries named "hd" leave one key.
     * Exceptions are only logged, and the map keeps whatever was added before the failure.
     */
    @Override
    public Void doInBackground(Void... voids) {
        try {
            fetchVideos();
            for (FileInfo xInfo : videoList) {
                resultMap.put(xInfo.name, xInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty map counts as a failure. It is reported through a MediaSaver dialog with a
     * FetchFailureCallback when showDialogs is set, or through the handler's fallback otherwise.
     */
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        if (resultMap != null && !resultMap.isEmpty()) {
            FetchCallback fetchCallback = callback;
            ((VideoFetchHandler) fetchCallback).onVideosFetched(resultMap, pageTitle);
            return;
        }
        VideoFetchHandler handler = (VideoFetchHandler) callback;
        if (handler.showDialogs) {
            MediaSaver.showDialog(IntentHelper.context, handler.source, "", (ArrayList) null, new FetchFailureCallback(handler));
        } else {
            handler.fallback.onFetchFailed();
        }
    }

    @Override
    public void onPreExecute() {
        if (((VideoFetchHandler) callback).showDialogs) {
            MediaSaver.createDialog(IntentHelper.context).show();
        }
        resultMap.clear();
        super.onPreExecute();
    }
}
