/*
 * Shows bookmarks as list rows from two parallel lists, urls and titles, where index i of each
 * belongs to the same bookmark. New bookmarks are saved as two JSON string arrays in
 * SharedPreferences. Each row's more-options area gets a BookmarkItemClickListener for its
 * position, and the static getters let BookmarkItemClickListener and BookmarkMenuListener reach
 * the adapter's lists, context, activity and prefs.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> urls;
    public ArrayList<String> titles;
    public LayoutInflater inflater;
    public APP_BUMARKACTI activity;
    public SharedPreferences prefs;

    public BookmarkAdapter(Context context, ArrayList<String> urlList, ArrayList<String> titleList, APP_BUMARKACTI history, SharedPreferences prefs) {
        this.context = context;
        this.urls = urlList;
        this.titles = titleList;
        this.activity = history;
        this.prefs = prefs;
        inflater = LayoutInflater.from(context);
    }

    public static APP_BUMARKACTI getActivity(BookmarkAdapter adapter) {
        return adapter.activity;
    }

    public static ArrayList getUrls(BookmarkAdapter adapter) {
        return adapter.urls;
    }

    public static Context getContext(BookmarkAdapter adapter) {
        return adapter.context;
    }

    public static ArrayList getTitles(BookmarkAdapter adapter) {
        return adapter.titles;
    }

    public static SharedPreferences getPrefs(BookmarkAdapter adapter) {
        return adapter.prefs;
    }

    /**
     * Counts urls only, so titles must hold at least as many entries or getView fails on the title
     * lookup.
     */
    @Override
    public int getCount() {
        return urls.size();
    }

    /**
     * Returns the position itself, not the bookmark; callers read urls and titles by index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so each row gets fresh views and a
     * listener bound to its own position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.app_adddata, null);
        TextView tv = v.findViewById(R.id.aaa_title);
        TextView tv1 = v.findViewById(R.id.aaa_url);
        ImageView imageView = v.findViewById(R.id.list_image);
        LinearLayout linearLayout = v.findViewById(R.id.linearLayout_more);
        imageView.setImageResource(R.drawable.home_icon);
        tv1.setText(urls.get(position));
        tv.setText(titles.get(position));
		linearLayout.setOnClickListener(new BookmarkItemClickListener(this, position));
        return v;
    }

    /**
     * Reads and writes the PREFERENCES_BOOKMARK store of the given context, not the prefs field.
     * Both keys hold JSON arrays kept in step because each URL and its title are appended at the
     * same index: saving (u3,t3) onto [u1,u2] and [t1,t2] gives [u1,u2,u3] and [t1,t2,t3]. apply()
     * writes in the background.
     */
    public void saveBookmark(Context context, final String url, final String title) {
        String title_temp;
        String url_temp;
        String save_url = null;
        String save_title = null;
        com.google.gson.Gson g = new com.google.gson.Gson();
        ArrayList<String> FetchUrl;
        ArrayList<String> FetchTitle;
        SharedPreferences prefe;
        SharedPreferences.Editor edit;
        prefe = context.getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE);

        url_temp = prefe.getString("bookmarkUrl", save_url);
        title_temp = prefe.getString("bookmarkTitle", save_title);
        // If either key is missing, both keys are rewritten as one-element arrays, replacing
        // whatever the other key held.
        if (url_temp == null || title_temp == null) {
            ArrayList<String> myurl = new ArrayList<>();
            ArrayList<String> tit = new ArrayList<>();

            myurl.add(url);
            tit.add(title);
            edit = prefe.edit();
            edit.putString("bookmarkUrl", new com.google.gson.Gson().toJson(myurl));
            edit.putString("bookmarkTitle", new com.google.gson.Gson().toJson(tit));
            edit.apply();
        } else {

            FetchUrl = g.fromJson(url_temp, new UrlListTypeToken(this).getType());
            FetchTitle = g.fromJson(title_temp, new TitleListTypeToken(this).getType());

            // Only the URL is checked for duplicates. A repeat returns before anything is written.
            if (FetchUrl.contains(url)) {
                Toast.makeText(context, "Already Bookmark", Toast.LENGTH_SHORT).show();
                return;
            }
            FetchUrl.add(url);
            FetchTitle.add(title);

            edit = prefe.edit();
            edit.putString("bookmarkUrl", new com.google.gson.Gson().toJson(FetchUrl));
            edit.putString("bookmarkTitle", new com.google.gson.Gson().toJson(FetchTitle));
            edit.apply();

        }

    }
}
