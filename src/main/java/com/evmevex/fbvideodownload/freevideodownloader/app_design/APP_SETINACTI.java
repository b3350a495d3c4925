/*
 * Hosts a PreferenceFragment in settings_container and asks for a native ad. The fragment inflates
 * app_prefsetting and reads two stored values: the auto-download flag from the "PROJECT_NAME" file
 * and the engine name from "savesearchengine" under "savetext". It then attaches one listener
 * object per preference, each built with the fragment, and two are also given their preference.
 * saveBooleanPreference writes to the same "PROJECT_NAME" file that the switch's state is read
 * from.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v7.app.AppCompatActivity;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.media.MediaSaver;
import app.listeners.AdFailedListener;
import app.listeners.AutoDownloadPreferenceListener;
import app.listeners.ClearBookmarkPreferenceListener;
import app.listeners.ClearHistoryPreferenceListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.OpenWelcomeClickListener;
import app.listeners.SearchEnginePreferenceListener;
import app.listeners.VideoLifecycleListener;

/**
 * Settings: WhatsApp auto download, search engine, clearing bookmarks and history, how to use.
 */
public class APP_SETINACTI extends AppCompatActivity {

    /**
     * Null until setNativeAd stores an ad.
     */
    public UnifiedNativeAd nativeAd;

    public static class SettingsFragment extends PreferenceFragment {

        public AlertDialog searchEngineDialog;

        /**
         * Stored in "PROJECT_NAME", where the WhatsApp gallery reads "autodownload".
         */
        public static void saveBooleanPreference(SettingsFragment fragment, String key, boolean value) {
            // getActivity() must be non-null, so this works only while the fragment is attached.
            // apply() updates the in-memory values at once and writes to disk in the background.
            fragment.getActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.app_prefsetting);
            // The cast requires the "autodownload" entry in app_prefsetting to be a
            // SwitchPreference. findPreference returns null for a missing key, and the calls below
            // would then throw.
            SwitchPreference autoDownload = (SwitchPreference) findPreference("autodownload");
            // The gallery copies statuses unless "autodownload" was stored as false.
            autoDownload.setChecked(getActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean("autodownload", true));
            autoDownload.setOnPreferenceChangeListener(new AutoDownloadPreferenceListener(this, autoDownload));
            Preference searchEngine = findPreference("search_engine");
            // The summary shows the stored engine name, or "Google" when none is stored. WebAlbum
            // reads the same key with a null default and then falls back to a Google URL, so the
            // label and the search agree when nothing was saved.
            searchEngine.setSummary(getActivity().getSharedPreferences("savesearchengine", Context.MODE_PRIVATE).getString("savetext", "Google"));
            searchEngine.setOnPreferenceClickListener(new SearchEnginePreferenceListener(this, searchEngine));
            // Each click listener is given the fragment, so it can reach the activity and its
            // preference files.
            findPreference("clear_bookmark").setOnPreferenceClickListener(new ClearBookmarkPreferenceListener(this));
            findPreference("clear_history").setOnPreferenceClickListener(new ClearHistoryPreferenceListener(this));
            findPreference("how_to_use").setOnPreferenceClickListener(new OpenWelcomeClickListener(this));
        }
    }

    public static UnifiedNativeAd getNativeAd(APP_SETINACTI activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(APP_SETINACTI activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    public static void populateNativeAdView(APP_SETINACTI activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaSaver.populateNativeAdView(nativeAd, adView, new VideoLifecycleListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actsetting);
        // commit() schedules the transaction rather than running it at once, so
        // SettingsFragment.onCreate runs after this method returns.
        getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();

        // One native ad request per onCreate. NativeAdLoadedListener receives the ad, and
        // AdFailedListener receives the ad events.
        new AdLoader.Builder(this, getString(R.string.admob_app_id_native))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
