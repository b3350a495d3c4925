/*
 * Shows the URL history as rows of title, URL and a more button, taken from two parallel lists
 * indexed alike. Each row's more area opens FilterClickListener's menu for that position.
 * FilterMenuItemListener changes urls and titles in place and calls saveHistory to rewrite the
 * stored lists. saveHistory keeps the history as two JSON string arrays under the keys
 * "historyUrl" and "historyTitle".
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

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

import java.util.ArrayList;

/*
  HistoryAdapter — adapter for the URL history list. The history is stored
  in SharedPreferences as JSON (via saveHistory).
 */
public class HistoryAdapter extends BaseAdapter {
    public APP_HISTOACTI activity;
    public LayoutInflater inflater;
    public ArrayList<String> titles;
    /**
     * Parallel to titles: entry i of each list belongs to the same row.
     */
    public ArrayList<String> urls;
    public Context context;
    /**
     * FilterMenuItemListener clears this object before it rebuilds the stored history.
     */
    public SharedPreferences preferences;

    public HistoryAdapter(Context context, ArrayList<String> urls, ArrayList<String> titles, APP_HISTOACTI activity, SharedPreferences preferences) {
        this.context = context;
        this.urls = urls;
        this.titles = titles;
        this.activity = activity;
        this.preferences = preferences;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // The row count comes from urls, so titles must be at least as long.
        return this.urls.size();
    }

    public Object getItem(int position) {
        // Rows are identified only by position, so the item and the id are both the index.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position; convertView is not reused
        convertView = this.inflater.inflate(R.layout.app_adddata, null);
        TextView titleView = (TextView) convertView.findViewById(R.id.aaa_title);
        TextView urlView = (TextView) convertView.findViewById(R.id.aaa_url);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.list_image);
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout_more);
        imageView.setImageResource(R.drawable.home_icon);
        urlView.setText((CharSequence) this.urls.get(position));
        titleView.setText((CharSequence) this.titles.get(position));
        // The listener captures this row's position for the delete and search actions.
        linearLayout.setOnClickListener(new FilterClickListener(this, position));
        return convertView;
    }

    /**
     * Appends one URL and title to the stored JSON arrays by reading, decoding, extending and
     * re-encoding them. Example: a stored ["a"] with url "b" becomes ["a","b"].
     */
    public void saveHistory(Context context, String url, String title) {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES_HISTORY", Context.MODE_PRIVATE);
        String jsonUrl = prefs.getString("historyUrl", null);
        String jsonTitle = prefs.getString("historyTitle", null);
        SharedPreferences.Editor editor;
        // If either key is missing, both are rewritten as one-element lists, so a lone surviving
        // key is overwritten.
        if (jsonUrl == null || jsonTitle == null) {
            ArrayList<String> savedUrlList = new ArrayList();
            ArrayList<String> savedTitleList = new ArrayList();
            savedUrlList.add(url);
            savedTitleList.add(title);
            editor = prefs.edit();
            jsonUrl = new com.google.gson.Gson().toJson((Object) savedUrlList);
            String jsonTitle2 = new com.google.gson.Gson().toJson((Object) savedTitleList);
            editor.putString("historyUrl", jsonUrl);
            editor.putString("historyTitle", jsonTitle2);
            editor.apply();
            return;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The type tokens supply the generic ArrayList<String> type for Gson to decode into.
        ArrayList<String> savedUrlList2 = (ArrayList) gson.fromJson(jsonUrl, new HistoryUrlTypeToken(this).getType());
        ArrayList<String> savedTitleList2 = (ArrayList) gson.fromJson(jsonTitle, new HistoryTitleTypeToken(this).getType());
        savedUrlList2.add(url);
        savedTitleList2.add(title);
        editor = prefs.edit();
        jsonUrl = new com.google.gson.Gson().toJson((Object) savedUrlList2);
        String jsonTitle3 = new com.google.gson.Gson().toJson((Object) savedTitleList2);
        editor.putString("historyUrl", jsonUrl);
        editor.putString("historyTitle", jsonTitle3);
        // apply writes to disk in the background but updates the in-memory preferences at once.
        editor.apply();
    }
}
