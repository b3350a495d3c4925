/*
 * Fetches a JSON description of a video and turns it into a map from quality label to download
 * URL. onPreExecute runs first on the main thread and cancels the task unless the URL contains
 * "video". doInBackground downloads the body, reads "title" and the "qualities" object, and fills
 * qualityUrls. onPostExecute (reached from onCancelled too) dismisses the dialog, then either
 * passes the map and title to the callback or falls back.
 */
package app.download.ui2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.download.main.ExtractionFallbackListener;
import app.download.main.QualityResultHandler;
import app.media.MediaSaver;
import app.util.CommonUtils;
import app.util.intent.IntentHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfoFetchTask extends AsyncTask<Void, Void, Void> {

    public ResultCallback callback;
    public Context context;
    public String url = "";
    public ProgressDialog progressDialog;
    /**
     * Insertion order is kept, so qualities reach the handler in the order the JSON object's keys
     * were walked.
     */
    public LinkedHashMap<String, String> qualityUrls;
    /**
     * Stays "" only until doInBackground reads "title"; a body without "title" throws before any
     * quality is read, leaving the map empty.
     */
    public String videoTitle = "";

    public VideoInfoFetchTask(Context activity, String url, boolean enabled,
            ResultCallback callback) {
        context = activity;
        this.url = url;
        this.callback = callback;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching video...");
        progressDialog.setCancelable(false);
        qualityUrls = new LinkedHashMap<>();
    }

    /**
     * Reads the whole response line by line, adding "\n" after each line; on any failure it
     * returns what was read so far, which may be an empty string.
     */
    public static String fetchUrlContents(String urlString) {
        StringBuilder stringBuilder = new StringBuilder();
        String textUrl = "getUrlContents: ";
        CommonUtils.checkConcat(textUrl, urlString);
        // The reader, and the connection's stream under it, close on every way out.
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(new URL(urlString).openConnection().getInputStream()))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine + "\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public Void doInBackground(Void... params) {
        Iterator<String> it;
        if (url != null) {
            try {
                // An empty or non-JSON body throws JSONException here, which is caught below, so
                // the map stays empty and onPostExecute takes the fallback path.
                JSONObject responseJson = new JSONObject(fetchUrlContents(url));
                videoTitle = responseJson.getString("title");
                JSONObject qualitiesJson = responseJson.getJSONObject("qualities");
                StringBuilder sb = new StringBuilder();
                it = qualitiesJson.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    // Only array values with at least two elements count, and element 1 holds the
                    // path string; other values are skipped.
                    if ((qualitiesJson.get(next) instanceof JSONArray)) {
                        JSONArray qualityArray = qualitiesJson.getJSONArray(next);
                        if (qualityArray.length() > 1) {
                            String rawValue = qualityArray.getString(1);
                            // Drop everything up to the last ':' plus four more characters
                            String afterColon = rawValue
                                    .substring(rawValue.lastIndexOf(58) + 1)
                                    .substring(4);
                            // Example: "a:1234host\/v.mp4xy" gives "1234host\/v.mp4xy", then
                            // "host\/v.mp4xy", then "host\/v.mp4". With fewer than six
                            // characters after the last ':' it throws, and the walk ends like a
                            // bad body.
                            String path = afterColon.substring(0,
                                    afterColon.length() - 2);

                            sb.append("https://");
                            String quality = path.replaceAll("\\\\", "");
                            sb.append(quality);

                            String url = sb.toString();

                            if (!(url == null || url.isEmpty())) {
                                qualityUrls.put(next.concat("p"), url);
                            }
                            // A fresh builder for each entry keeps one URL from being appended to
                            // the next.
                            sb = new StringBuilder();
                        }
                    }
                }
            } catch (JSONException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Dismissed for a cancelled task as well, since onCancelled calls this method.
        progressDialog.dismiss();
        // With no quality found, useExtractor selects the MediaSaver dialog for handler.url with
        // ExtractionFallbackListener; otherwise the handler's listener is told onFailed.
        if (qualityUrls == null || qualityUrls.isEmpty()) {
            QualityResultHandler handler = (QualityResultHandler) callback;
            if (handler.useExtractor) {
                MediaSaver.showDialog(IntentHelper.context, handler.url, "", (ArrayList) null,
                        new ExtractionFallbackListener(handler));
            } else {
                handler.listener.onFailed();
            }
            return;
        }
        ((QualityResultHandler) callback).onQualitiesLoaded(qualityUrls, videoTitle);
    }

    @Override
    public void onPreExecute() {
        if (((QualityResultHandler) callback).useExtractor) {
            MediaSaver.createDialog(IntentHelper.context).show();
        }
        // Example: ".../watch/video/123" proceeds, while ".../photo/1" is cancelled, and AsyncTask
        // then calls onCancelled instead of onPostExecute.
        if (url.contains("video")) {
            qualityUrls.clear();
            super.onPreExecute();
            return;
        }
        cancel(true);
    }

    /**
     * A cancelled task found nothing, so it ends like an empty result: the loading sheet closes
     * and the failure is reported.
     */
    @Override
    public void onCancelled() {
        onPostExecute(null);
    }

    /**
     * An empty callback type; every method here casts it to QualityResultHandler, so any other
     * implementation throws ClassCastException.
     */
    public interface ResultCallback {
    }

}
