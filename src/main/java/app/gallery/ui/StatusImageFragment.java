/*
 * Shows the .jpg files from the WhatsApp .Statuses folder in a grid, newest first. onCreateView
 * wires up the grid, a swipe refresh and a click listener, then starts LoadStatusImagesTask. That
 * task clears the adapter's list, fills it and the static imagePaths in the background, then in
 * onPostExecute switches between grid and empty view and notifies the adapter. reload cancels the
 * current task and runs a new one with a new adapter. The static fields belong to whichever
 * instance last created its view.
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

import app.ui.StatusImageAdapter;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusImageFragment extends Fragment {

    /**
     * Reset only in onCreateView, not in reload; onPostExecute decides whether to show the empty
     * view from its size.
     */
    public static ArrayList<String> imagePaths;
    public static SwipeRefreshLayout refreshLayout;
    public static LinearLayout emptyView;
    public GridView grid;
    public LoadStatusImagesTask loadTask;
    public StatusImageAdapter adapter;
    /**
     * Built during field initialisation, so it holds this fragment before any view exists.
     */
    public AdapterView.OnItemClickListener itemClickListener = new StatusImageClickListener(this);

    // Cancels the running scan and restarts it with a fresh adapter
    public static void reload(StatusImageFragment fragment) {
        // Cancelling only sets the flag the old task checks after each file; a cancelled AsyncTask
        // skips onPostExecute, so only the new task updates the views.
        fragment.loadTask.cancel(true);
        StatusImageAdapter adapter = new StatusImageAdapter(fragment, fragment.getContext());
        fragment.adapter = adapter;
        fragment.grid.setAdapter(adapter);
        LoadStatusImagesTask loadStatusImagesTask = new LoadStatusImagesTask(fragment, adapter);
        fragment.loadTask = loadStatusImagesTask;
        loadStatusImagesTask.execute(new Void[0]);
        // The spinner stops right away, and the new scan finishes later on its own.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_whotsapstsuysemage, container, false);

        StatusImageFragment statusImageFragment = this;
        imagePaths = new ArrayList<>();


        StringBuilder sb = new StringBuilder();
        String storageDir = Environment.getExternalStorageDirectory() + "";
        sb.append(storageDir);
        String separator = File.separator;
        // Creates the app folder here as well, without checking the result if it already exists.
        new File(CommonUtils.appendStrings(sb, separator, "Video Downloader and Browser/")).mkdirs();
        emptyView = view.findViewById(R.id.linear_dWhtsappImage);
        this.grid = (GridView) view.findViewById(R.id.gridView_status_image);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_status_image);
        refreshLayout.setColorScheme(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(new StatusImageRefreshListener(statusImageFragment));
        StatusImageAdapter statusImageAdapter = new StatusImageAdapter(statusImageFragment, getContext());
        adapter = statusImageAdapter;
        grid.setAdapter(statusImageAdapter);
        LoadStatusImagesTask loadStatusImagesTask = new LoadStatusImagesTask(statusImageFragment, adapter);
        loadTask = loadStatusImagesTask;
        // Items only appear once onPostExecute notifies the adapter; until then the grid shows the
        // empty list the adapter starts with.
        loadStatusImagesTask.execute(new Void[0]);
        grid.setOnItemClickListener(itemClickListener);

        return view;
    }

    /**
     * Keeps the adapter but not the fragment, and reaches the views through the static fields.
     */
    public static class LoadStatusImagesTask extends AsyncTask<Void, Void, Void> {
        public StatusImageAdapter adapter;
        public File statusDir;

        public LoadStatusImagesTask(StatusImageFragment statusImageFragment, StatusImageAdapter adapter) {
            this.adapter = adapter;

        }

        @Override
        public void onPreExecute() {
            this.statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
            // onPreExecute runs on the UI thread before doInBackground, so the adapter's list is
            // emptied before the scan begins.
            adapter.imagePaths.clear();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null listing (missing or unreadable folder) makes the sort and the loop throw into
            // their catch blocks, so no paths are added.
            File[] filesArr = this.statusDir.listFiles();
            try {
                Arrays.sort(filesArr, new NewestFirstImageComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                for (File file : filesArr) {
                    // endsWith is case-sensitive, so ".JPG" files are skipped, as are other image
                    // types.
                    if (file.getName().endsWith(".jpg")) {
                        adapter.imagePaths.add(file.getAbsolutePath());
                        imagePaths.add(file.getAbsolutePath());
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
            // Uses the static list, not the adapter's, to choose between the grid and emptyView.
            if (imagePaths.size() == 0) {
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
