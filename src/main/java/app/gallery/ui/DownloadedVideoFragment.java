/*
 * Lists the videos the media store holds under the "Video Downloader and Browser" folder, and
 * makes sure that folder exists when the view is created. loadVideos queries MediaStore, turns
 * each row into a MediaInfo, sorts the list, binds it to a new DownloadAdapter and switches
 * between the list and an empty view. When the "autodownload" flag allows it, loadVideos first
 * starts ScanVideosTask, which copies .mp4 files from the WhatsApp .Statuses folder into that
 * folder in the background. The query runs right after the task starts and does not wait for it,
 * so files copied in this pass may only show on a later swipe refresh, which calls loadVideos
 * again.
 */
package app.gallery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

import app.permission.MediaInfo;
import app.ui.DownloadAdapter;
import app.util.CommonUtils;

import app.storage.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Implements OnRefreshListener so that a swipe on refreshLayout calls onRefresh on this fragment.
 */
public class DownloadedVideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static so that ScanVideosTask, a static nested class, can reach an activity for its
     * preferences. onCreateView sets it before loadVideos starts the task, and onDestroy clears it.
     */
    public static FragmentActivity activity;
    public RecyclerView videoList;
    /**
     * Replaced by a new list on each loadVideos call, and the new adapter is given that list.
     */
    public ArrayList<MediaInfo> videos;
    public SwipeRefreshLayout refreshLayout;
    public DownloadAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Holds only the most recently started scan; a refresh that starts another one overwrites this
     * reference, so onDestroy cancels only the last one.
     */
    public ScanVideosTask scanTask;
    /**
     * Assigned inside ScanVideosTask's copy loop to the "checkstatusvideo" store, not by the
     * fragment itself.
     */
    public static SharedPreferences preferences;
    /**
     * Kept so that refresh can call loadVideos with the same inflated view.
     */
    public View rootView;

    /**
     * Rebuilds the whole screen from the given root view, which must be the one inflated in
     * onCreateView, because the RecyclerView, the empty view and the refresh layout are looked up
     * in it on every call.
     */
    public final void loadVideos(View view) {
        videos = new ArrayList<>();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // The flag defaults to true, so the scan also runs when the flag has never been stored.
        if (sharedPreferences.getBoolean("autodownload", true)) {
            scanTask = new ScanVideosTask(this, getContext());
            scanTask.execute(new Void[0]);
        }

        videoList = view.findViewById(R.id.rAll_download_video);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Also asks the object held in MYAPPLICATINCLASS.fetch for the downloads in group
        // APP_DOWNLODPROFREACT.eventId, and hands the answer to a ListResultConsumer built on this
        // fragment.
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(APP_DOWNLODPROFREACT.eventId, new ListResultConsumer(this));

        emptyView = view.findViewById(R.id.linear_dVideo);
        refreshLayout = view.findViewById(R.id.sLayout_download_video);
        refreshLayout.setOnRefreshListener(this);

        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name, column_index_id, column_index_title, column_index_duraion, column_index_size, thum, date_column;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Media.DATE_MODIFIED};

        String selection = MediaStore.Video.Media.DATA + " like?";

        // With % on both ends, LIKE keeps any row whose path contains the folder name anywhere,
        // for example ".../Video Downloader and Browser/a.mp4".
        String selectionArgs[] = {"%Video Downloader and Browser%"};

        // Rows come back newest DATE_TAKEN first. The list is sorted again with
        // VideoDateComparator below.
        cursor = getContext().
                getContentResolver().query(uri, projection, selection, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // projection; thum and column_index_data both resolve to DATA.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

        column_index_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);

        column_index_title = cursor
                .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);

        column_index_duraion = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

        column_index_size = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

        thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        date_column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

        // Each row becomes one MediaInfo: name and url both get the file path, path gets the
        // display name, mimeType the duration, quality the size and format the modification time,
        // all read as strings.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);

            MediaInfo file_lsit = new MediaInfo();
            file_lsit.name = absolutePathOfImage;
            file_lsit.url = cursor.getString(thum);
            // Turning the index into a string and back yields the same int, so this reads the
            // display-name column.
            file_lsit.path = cursor.getString(Integer.parseInt(String.valueOf(column_index_title)));
            file_lsit.mimeType = cursor.getString(column_index_duraion);
            file_lsit.quality = cursor.getString(column_index_size);
            file_lsit.format = cursor.getString(date_column);
            videos.add(file_lsit);
        }
        cursor.close();

        CommonUtils.newBuilder("---LIST---").append(videos.size()).toString();
        ArrayList<MediaInfo> localArrayList = videos;
        for (int i = 0; i < localArrayList.size(); i++) {
            Collections.sort(localArrayList, new VideoDateComparator(this));
        }

        // A fresh adapter is created on every load, so a refresh replaces the old adapter instead
        // of updating it.
        this.adapter = new DownloadAdapter(getContext(), videos, this);
        videoList.setAdapter(this.adapter);
        adapter.notifyDataSetChanged();

        // An empty result hides the whole swipe layout and shows emptyView in its place.
        if (videos.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_downvidio, container, false);
        rootView = view;
        activity = getActivity();
        PreferenceManager.getDefaultSharedPreferences(getContext());

        StringBuilder sb = new StringBuilder();
        String externalStorageDir = Environment.getExternalStorageDirectory() + "";
        sb.append(externalStorageDir);
        String separator = File.separator;

        // mkdirs creates any missing parent folders and returns false if the folder already
        // exists; the result is not checked.
        new File(CommonUtils.appendStrings(sb, separator, "Video Downloader and Browser/")).mkdirs();

        loadVideos(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The copy task stops and the static activity is dropped, so neither outlives the screen.
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before the reload, and refresh stops it again after loadVideos
        // returns.
        refreshLayout.setRefreshing(false);
        refresh();
    }

    /**
     * Reuses rootView, so it only works after onCreateView has run.
     */
    public void refresh() {
        loadVideos(rootView);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Keeps the context it is given but drops the fragment argument, and reads preferences through
     * the static activity field instead.
     */
    public static class ScanVideosTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public File statusDir;

        public ScanVideosTask(DownloadedVideoFragment downloadedVideoFragment, Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            this.statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // listFiles returns null when the folder is missing or unreadable; the sort then
            // throws into the first catch and the loop into the second, so the task ends without
            // copying anything.
            File[] filesArr = this.statusDir.listFiles();
            try {
                // A failed sort is only logged, and the loop still runs over the files in the
                // order they were listed.
                Arrays.sort(filesArr, new VideoFileModifiedComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Copy each status video into the app folder and remember its name in the preferences
                for (File file : filesArr) {
                    // endsWith is case-sensitive, so a file named ".MP4" is not copied.
                    if (file.getName().endsWith(".mp4")) {
                        try {
                            File newPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Downloader and Browser/" + file.getName());
                            File oldPath = new File(file.getAbsolutePath());
                            // Seen names are kept as one string joined by "@#@#". A name is added
                            // only if it is not already one of them, so repeated scans do not add
                            // it twice. Example: "" plus "a.mp4" gives "@#@#a.mp4".
                            preferences = DownloadedVideoFragment.activity.getSharedPreferences("checkstatusvideo", Context.MODE_PRIVATE);
                            String statusvideo = DownloadedVideoFragment.preferences.getString("statusvideo", "");
                            StringBuilder tempData = new StringBuilder(statusvideo);
                            if (!Arrays.asList(statusvideo.split("@#@#")).contains(file.getName())) {
                                tempData.append("@#@#").append(file.getName());
                            }
                            // commit writes synchronously on this worker thread, and the string is
                            // written back even when the name was already in it.
                            DownloadedVideoFragment.preferences.edit().putString("statusvideo", tempData.toString()).commit();
                            // The name is stored before the copy; a failure in either step is
                            // caught for this file only, and the loop moves on to the next file.
                            FileUtils.copyFile(false, oldPath, newPath.toString(), context);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Cancellation is checked after each file, so cancel(true) from onDestroy
                    // stops the loop at the next file boundary.
                    if (isCancelled()) {
                        break;
                    }
                }
            } catch (Exception e22) {
                e22.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


}
