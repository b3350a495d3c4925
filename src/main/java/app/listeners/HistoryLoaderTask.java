/*
 * Loads saved browsing history into the history activity's list. It reads two JSON string arrays,
 * one of URLs and one of titles, from the PREFERENCES_HISTORY preferences and appends them newest
 * first to the activity's title list, URL list and map list. It then attaches a HistoryAdapter and
 * always sets the empty view. When either stored string is absent, no entries are added and no
 * adapter is set.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.HistoryAdapter;
import com.google.gson.Gson;

public class HistoryLoaderTask implements Runnable {

	/**
	 * Inner task of the history activity; its outer field is the activity whose lists, views and
	 * preferences this code fills.
	 */
	public final APP_HISTOACTI.HistoryTask owner;

	public HistoryLoaderTask(APP_HISTOACTI.HistoryTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Stores the preferences handle on the activity first, because every later read and the
		// adapter go through the activity's getter.
		APP_HISTOACTI.setHistoryPreferences(owner.outer, owner.outer.getSharedPreferences("PREFERENCES_HISTORY", Context.MODE_PRIVATE));
		String Url = APP_HISTOACTI.getHistoryPreferences(owner.outer).getString("historyUrl", null);
		String Title = APP_HISTOACTI.getHistoryPreferences(owner.outer).getString("historyTitle", null);
		APP_HISTOACTI.setHistoryItems(owner.outer, new ArrayList<>());
		ArrayList<String> urlList;
		ArrayList<String> titleList;
		// Both stored strings must exist. If either is null, the lists stay empty and only the
		// empty-view steps at the end run.
		if (!(Title == null || Url == null)) {
			Gson gson = new Gson();
			// Gson needs the generic list type from a TypeToken subclass to rebuild a list of
			// strings from JSON.
			Type arrayType = new StringListTypeToken(this).getType();
			urlList = gson.fromJson(Url, arrayType);
			Type arrayType2 = new SavedStringListTypeToken(this).getType();
			titleList = gson.fromJson(Title, arrayType2);
			// Walk the saved entries newest first
			int index = urlList.size();
			// The index is decremented before each test, so the first entry read is size-1.
			// Example: 3 saved URLs are read at 2, 1, 0, and at -1 the adapter is built and the
			// loop ends. titleList must be at least as long as urlList for these reads.
			while (true) {
				index--;
				if (index >= 0) {
					HashMap<String, String> hm = new HashMap<>();
					// An empty saved title is shown as "Web Page Title" in both the title list and
					// the row map.
					if (titleList.get(index).length() == 0) {
						hm.put(APP_HISTOACTI.getTitleKey(owner.outer), "Web Page Title");
						APP_HISTOACTI.getTitleList(owner.outer).add("Web Page Title");
					} else {
						APP_HISTOACTI.getTitleList(owner.outer).add(titleList.get(index));
						hm.put(APP_HISTOACTI.getTitleKey(owner.outer), titleList.get(index));
					}
					APP_HISTOACTI.getUrlList(owner.outer).add(urlList.get(index));
					hm.put(APP_HISTOACTI.getUrlKey(owner.outer), urlList.get(index));
					APP_HISTOACTI.getHistoryItems(owner.outer).add(hm);
				} else {
					// Built only after every entry is added, from the activity's own URL and title
					// lists plus the history preferences.
					APP_HISTOACTI.setHistoryAdapter(owner.outer, new HistoryAdapter(owner.outer.getApplicationContext(), APP_HISTOACTI.getUrlList(owner.outer), APP_HISTOACTI.getTitleList(owner.outer), owner.outer, APP_HISTOACTI.getHistoryPreferences(owner.outer)));
					APP_HISTOACTI.getHistoryListView(owner.outer).setAdapter(APP_HISTOACTI.getHistoryAdapter(owner.outer));
					break;
				}
			}
		}
		// Made visible unconditionally. setEmptyView then lets the ListView show or hide it
		// according to whether its adapter has items.
		APP_HISTOACTI.getEmptyView(owner.outer).setVisibility(View.VISIBLE);
		APP_HISTOACTI.getHistoryListView(owner.outer).setEmptyView(APP_HISTOACTI.getEmptyView(owner.outer));

	}

}
