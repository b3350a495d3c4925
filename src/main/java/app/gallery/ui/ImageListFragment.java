/*
 * Shows a grid of images that MediaStore lists under a path containing "Video Downloader and
 * Browser". When the "autodownload" preference is on, it also starts LoadStatusImagesTask to copy
 * .jpg files from a fixed .Statuses folder into that same folder. loadImages rebuilds items from a
 * fresh query, sorts them, binds a new ImageGridAdapter and switches between the grid and the
 * empty layout. It runs on view creation, pull-to-refresh and resume. The query runs right after
 * the task starts, so files copied later appear only on a later reload.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.ui.ImageGridAdapter;
import app.permission.MediaInfo;
import app.util.CommonUtils;
import app.storage.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ImageListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static SharedPreferences statusPreferences;
    public static FragmentActivity activity;
    public GridView gridView;
    /**
     * Replaced by a new list on each loadImages call; the adapter and ImageItemClickListener index
     * into this same instance.
     */
    public ArrayList<MediaInfo> items;
    public ImageGridAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyLayout;
    public View rootView;
    public AdapterView.OnItemClickListener itemClickListener = new ImageItemClickListener(this);
    /**
     * Holds the most recently started copy task; each loadImages call with autodownload on
     * replaces it.
     */
    public LoadStatusImagesTask loadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_downimage, container, false);
        rootView = view;
        // Kept static so the background task can reach SharedPreferences. It holds the last
        // activity that created this view, until onDestroy clears it.
        activity = this.getActivity();
        final android.content.SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        loadImages(view);
        return view;
    }

    public final void loadImages(View view) {
        items = new ArrayList<MediaInfo>();
        SharedPreferences prefs = getActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Defaults to true, so the copy task runs unless false was stored under this key.
        boolean IsSelect = prefs.getBoolean("autodownload", true);
        if (IsSelect) {
            // execute returns at once and doInBackground runs off the main thread, so the query
            // below does not wait for any copy.
            loadTask = new LoadStatusImagesTask(this, getContext());
            loadTask.execute();
        }

        this.gridView = (GridView) view.findViewById(R.id.gridView_Image);
        gridView.setOnItemClickListener(itemClickListener);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.linear_dImage);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.sLayout_Image);
        swipeRefresh.setOnRefreshListener(this);

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // DATA appears twice; both lookups of it return one index, so idData and idfile_uri are
        // equal and info.name and info.url both get the file path.
        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};

        // Bound to the like ? selection, so any path containing the folder name matches, e.g.
        // /storage/emulated/0/Video Downloader and Browser/a.jpg.
        final String[] like = new String[]{"%" + "Video Downloader and Browser" + "%"};

        final String orderBy = android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC";
        final Cursor imagecursor = getContext().getContentResolver().query(uri, columns,
                MediaStore.Video.Media.DATA + " like?", like, orderBy);
        final int idData = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        final int idFolder = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        final int idMediaId = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        // The DISPLAY_NAME index is kept as text here and turned back into the same int by
        // Integer.parseInt for each row.
        final String idfiletitle = String.valueOf(imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
        final int idfile_uri = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        final int idDate = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

        while (imagecursor.moveToNext()) {
            final String column_data = imagecursor.getString(idData);
            final MediaInfo info = new MediaInfo();
            info.name = column_data;
            info.url = imagecursor.getString(idfile_uri);
            info.path = imagecursor.getString(Integer.parseInt(idfiletitle));
            // DATE_MODIFIED arrives as a string of seconds, the key ImageDateComparator orders by.
            info.format = imagecursor.getString(idDate);
            items.add(info);
        }
        imagecursor.close();

        CommonUtils.newBuilder("---LIST---").append(items.size()).toString();
        ArrayList<MediaInfo> arrayList = items;

        // Descending text order is newest first while the strings have equal length, so
        // "1700000500" sorts before "1700000100". The query's DATE_TAKEN order is replaced.
        for (int j = 0; j < arrayList.size(); j++) {
            Collections.sort(arrayList, new ImageDateComparator(this));
        }
        this.adapter = new ImageGridAdapter(this, getContext(), items);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With no rows the refresh layout is hidden, so pull-to-refresh stays unavailable until
        // another loadImages call, such as on resume, finds images.
        if (items.size() == 0) {
            swipeRefresh.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            swipeRefresh.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Static, so it holds no fragment and reads preferences through ImageListFragment.activity.
     * Once onDestroy clears that field, the lookup throws inside the per-file try, and that file
     * is neither recorded nor copied.
     */
    public static class LoadStatusImagesTask extends AsyncTask<Void, Void, Void> {
        public File statusDirectory;
        public Context context;

        public LoadStatusImagesTask(ImageListFragment imageListFragment, Context context) {
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // If the folder is missing, listFiles gives null; the sort and then the loop throw,
            // and their catches end the task with nothing copied.
            File[] files = statusDirectory.listFiles();
            try {
                Arrays.sort(files, new FileModifiedComparator(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                for (File file2 : files) {
                    if (file2.getName().endsWith(".jpg")) {
                        try {
                            String desurl = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Video Downloader and Browser/"+file2.getName()));
                            // Names are appended to "statusimage" with "@#@#" separators, each
                            // whole name once.
                            statusPreferences = activity.getSharedPreferences("checkstatusimage", Context.MODE_PRIVATE);
                            String oldUrls = statusPreferences.getString("statusimage", "");

                            // Starting from "", a.jpg yields "@#@#a.jpg". Splitting that gives ""
                            // and "a.jpg", so a later run finds the name and stores the string
                            // unchanged. Matching is by whole entry, so a.jpg does not match
                            // aa.jpg.
                            if (!Arrays.asList(oldUrls.split("@#@#")).contains(file2.getName())) {
                                oldUrls = oldUrls + "@#@#" + file2.getName();
                            }
                            // Committed before copying, so a name is stored even if copyFile then
                            // throws.
                            statusPreferences.edit().putString("statusimage", oldUrls).commit();
                            FileUtils.copyFile(false, new File(file2.getAbsolutePath()), desurl, context);

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Checked after each file, so a cancel from onDestroy ends the loop before the
                    // next file begins.
                    if (isCancelled()) {
                        return null;
                    }
                }
                return null;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return null;
        }




        @Override
        public void onPreExecute() {
            this.statusDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/" + ".Statuses/");
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

    @Override
    public void onDestroy() {
        // The copy task stops and the static activity is dropped, so neither outlives the screen.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; loadImages then re-queries on the main thread and may start
        // another copy task.
        swipeRefresh.setRefreshing(false);
        loadImages(rootView);
    }

    @Override
    public void onResume() {
        if (null != adapter) {
            try {
                adapter.notifyDataSetChanged();
                loadImages(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }


}
