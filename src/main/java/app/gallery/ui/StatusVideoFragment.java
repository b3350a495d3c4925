/*
 * Shows the .mp4 files from the WhatsApp .Statuses folder in a grid, newest first. onCreateView
 * wires up the grid, a swipe refresh and a click listener, then starts LoadStatusVideosTask. That
 * task clears the adapter's list, fills it and the static videoPaths in the background, then in
 * onPostExecute toggles the empty view and notifies the adapter. reload cancels the running task
 * and starts another with a new adapter. The static views and list belong to whichever instance
 * last created its view.
 */
package app.gallery.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.ui.VideoStatusAdapter;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusVideoFragment extends Fragment {

    /**
     * Reset only in onCreateView, not in reload; onPostExecute uses its size to decide whether the
     * grid or the empty view is shown.
     */
    public static ArrayList<String> videoPaths;
    public static SwipeRefreshLayout refreshLayout;
    public static LinearLayout emptyView;
    public GridView grid;
    public LoadStatusVideosTask loadTask;
    public VideoStatusAdapter adapter;
    /**
     * Created during field initialisation, so it refers to this fragment before any view exists.
     */
    public AdapterView.OnItemClickListener itemClickListener = new StatusVideoClickListener(this);

    // Cancels the running scan and restarts it with a fresh adapter
    public static void reload(StatusVideoFragment fragment) {
        // Cancelling only sets the flag the old task checks after each file; a cancelled AsyncTask
        // skips onPostExecute, so only the new task updates the views.
        fragment.loadTask.cancel(true);
        VideoStatusAdapter adapter = new VideoStatusAdapter(fragment, fragment.getContext());
        fragment.adapter = adapter;
        fragment.grid.setAdapter(adapter);
        LoadStatusVideosTask loadStatusVideosTask = new LoadStatusVideosTask(fragment, adapter);
        fragment.loadTask = loadStatusVideosTask;
        loadStatusVideosTask.execute(new Void[0]);
        // The spinner stops at once, and the new scan completes later without it.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_whostusvido, container, false);

        StatusVideoFragment statusVideoFragment = this;
        videoPaths = new ArrayList<>();


        StringBuilder sb = new StringBuilder();
        String storageDir = Environment.getExternalStorageDirectory() + "";
        sb.append(storageDir);
        String separator = File.separator;
        // Creates the app folder here too, without checking the result when it already exists.
        new File(CommonUtils.appendStrings(sb, separator, "Video Downloader and Browser/")).mkdirs();
        emptyView = view.findViewById(R.id.linear_dWhtsappVideo);
        this.grid = (GridView) view.findViewById(R.id.gridView_status_video);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_status_video);
        refreshLayout.setColorScheme(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(new StatusVideoRefreshListener(statusVideoFragment));
        VideoStatusAdapter videoStatusAdapter = new VideoStatusAdapter(statusVideoFragment, getContext());
        adapter = videoStatusAdapter;
        grid.setAdapter(videoStatusAdapter);
        LoadStatusVideosTask loadStatusVideosTask = new LoadStatusVideosTask(statusVideoFragment, adapter);
        loadTask = loadStatusVideosTask;
        // The grid stays empty until onPostExecute notifies the adapter; the click listener is
        // attached after the task starts.
        loadStatusVideosTask.execute(new Void[0]);
        grid.setOnItemClickListener(itemClickListener);

        return view;
    }

    /**
     * Keeps the adapter but not the fragment, and reaches the views through the static fields.
     */
    public static class LoadStatusVideosTask extends AsyncTask<Void, Void, Void> {
        public VideoStatusAdapter adapter;
        public File statusDir;

        public LoadStatusVideosTask(StatusVideoFragment statusVideoFragment, VideoStatusAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreExecute() {
            this.statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
            // onPreExecute runs on the UI thread before doInBackground, so the adapter's list is
            // empty before any path is added.
            adapter.videoPaths.clear();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null listing (missing or unreadable folder) makes the sort and the loop throw into
            // their catch blocks, leaving both lists empty.
            File[] filesArr = this.statusDir.listFiles();
            try {
                Arrays.sort(filesArr, new NewestFirstVideoComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                for (File file : filesArr) {
                    // endsWith is case-sensitive, so ".MP4" files and other video formats are
                    // skipped.
                    if (file.getName().endsWith(".mp4")) {
                        adapter.videoPaths.add(file.getAbsolutePath());
                        videoPaths.add(file.getAbsolutePath());
                    }
                    if (isCancelled()) {
                        break;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Checks the static list, not the adapter's, to choose between the grid and emptyView.
            if (videoPaths.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }
    }
}
