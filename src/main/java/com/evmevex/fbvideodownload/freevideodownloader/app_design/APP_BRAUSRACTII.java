/*
 * Runs a tabbed in-app browser screen in which every open page or home grid is an album kept in
 * AlbumManager, shown as a thumbnail in switcherContainer, with the one in currentAlbum placed in
 * mainContent. onCreate finds the views, wires the bottom tab bar, search box and drawer, shows
 * the first home album through setTabIndexFor, starts a native ad load and, when online, fetches a
 * product catalogue whose JSON loadProducts filters, sorts by uid and shows in a three-column
 * grid. Typed, shared or handed-over text goes through loadQuery into openUrlInAlbum, which swaps
 * the current album for a new WebAlbum in the same slot. updateOmniboxState then syncs the search
 * box, progress bar and colour filter. onResume registers the count receiver that onPause
 * unregisters, so those two calls must stay paired.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import app.media.MediaSaver;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_all_view.APP_DWOPENAL;
import com.evmevex.fbvideodownload.freevideodownloader.app_all_view.APP_NEWRILATIVLEYOUT;
import com.evmevex.fbvideodownload.freevideodownloader.exit_screen;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;
import app.ui.GridAdapter;
import downloader.browser.app.core.album.AlbumManager;
import downloader.browser.app.core.album.AlbumWidget;
import downloader.browser.app.core.album.BrowserController;
import downloader.browser.app.core.album.WebAlbum;
import app.permission.PermissionChecker;
import app.permission.YoutubeHostConfig;
import app.db.DatabaseHelper;
import app.db.HistoryItem;
import app.listeners.BookmarkListTypeToken;
import app.listeners.HistoryListTypeToken;
import app.listeners.BrowserAdListener;
import app.listeners.BrowserBackClickListener;
import app.listeners.BrowserDrawerClickListener;
import app.listeners.BrowserImageLoadingListener;
import app.listeners.BrowserItemClickListener;
import app.listeners.BrowserItemLongClickListener;
import app.listeners.BrowserNativeAdListener;
import app.listeners.BrowserRefreshRunnable;
import app.listeners.BrowserVideoEndCallback;
import app.listeners.CancelDialogClickListener;
import app.listeners.CancelDialogOnClickListener;
import app.listeners.DismissListener;
import app.listeners.DownloadButtonClickListener;
import app.listeners.DownloadProClickListener;
import app.listeners.ExitDialogListener;
import app.listeners.FinishAppClickListener;
import app.listeners.FinishMessageHandler;
import app.listeners.ForwardClickListener;
import app.listeners.HomeClickListener;
import app.listeners.LayoutHeightListener;
import app.listeners.MyDownloadClickListener;
import app.listeners.NewTabClickListener;
import app.listeners.BrowserUpdateTask;
import app.listeners.FlagCheckRunnable;
import app.listeners.SearchResultListener;
import app.listeners.QuitAppClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.RateAppOnClickListener;
import app.listeners.ResponseErrorListener;
import app.listeners.SearchQueryListener;
import app.listeners.ToolbarClickListener;
import app.listeners.UntitledAlbumRunnable;
import app.util.intent.IntentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the BrowserController that albums call back into: the overridden showAlbum, removeAlbum,
 * onCreateWindow and updateProgress below change which album is on screen and how the bars look.
 */
public class APP_BRAUSRACTII extends AppCompatActivity implements BrowserController, YoutubeHostConfig {

    public Toolbar toolbar;
    public FrameLayout mainContent;
    public DrawerLayout drawer;
    public HorizontalScrollView switcherScroller;
    public LinearLayout switcherContainer;
    /**
     * Thumbnail panel that is expanded before a popup tab is built in onCreateWindow and collapsed
     * after each album switch.
     */
    public APP_DWOPENAL switcherPanel;
    public ProgressBar progressBar;

    /**
     * Album whose view is in mainContent; starts null, and the first home album becomes current
     * through setTabIndexFor during onCreate.
     */
    public AlbumWidget currentAlbum = null;
    /**
     * Pixel sizes read from dimension resources in onCreate and exposed to other classes through
     * the static getters below.
     */
    public float thumbWidth, thumbHeight;
    /**
     * Platform short animation time, set in onCreate and used as the delay for every runnable
     * posted after an album switch, so follow-up work runs once the transition is over.
     */
    public int animDuration = 0;
    /**
     * Flag given to each home album, derived in onCreate from the "start_tab" preference.
     */
    public int startFlag;
    public PermissionChecker permissionChecker;
    /**
     * Static so listener classes can post to this screen; it is replaced on each onCreate and
     * handles messages through FinishMessageHandler.
     */
    public static Handler mainHandler;
    public static ImageView fabDownload;
    /**
     * Static card behind the download button; its background is reset to the grey colour whenever
     * a home album is shown.
     */
    public static CardView browserCard;

    public SearchView searchView;
    public ImageView ntoggle;
    public SharedPreferences prefs;

    public ImageView navAddTab;
    public ImageView navHome;
    public ImageView navBack;
    public ImageView navForward;
    public GridAdapter homeAdapter;
    public GridView gridSecond;
    public LinearLayout homeMenu;

    /**
     * Nine default grid labels; defaultNames, defaultUrls and defaultIcons are read by the same
     * index, so entry i of each describes one home grid cell and all three must keep the same
     * length and order.
     */
    public String[] defaultNames = {"Facebook", "Instagram", "Whatsapp", "Twitter", "DailyMotion", "Vimeo", "My Downloads", "How To Use", "Add"};
    /**
     * Grid contents as rebuilt by showHomeAlbum from the defaults and from the ",,,"-joined
     * strings in the activity's private preferences.
     */
    public ArrayList<String> savedTitles, savedUrls;
    public ArrayList<Integer> savedIcons;
    /**
     * Default URL entries, index-aligned with defaultNames; each is stored verbatim as a token in
     * the "keyurl" preference string.
     */
    public String[] defaultUrls = {"Mysaveurlnull", "Mysaveurlone", "Mysaveurltwo", "Mysaveurlthree", "Mysaveurlfour", "Mysaveurlfive", "Mysaveurlsix", "Mysaveurlseven", "Mysaveurleight"};
    public int[] defaultIcons = {R.drawable.facebook, R.drawable.instagram, R.drawable.whatsapp, R.drawable.twitter, R.drawable.daily_motion, R.drawable.vimeo, R.drawable.download_default, R.drawable.howtouse, R.drawable.add};

    /**
     * Activity-private preferences holding the keys "keytxt", "keyurl" and "keyimg" that store the
     * grid.
     */
    public SharedPreferences savedPrefs;
    /**
     * Album last passed to removeAlbum, kept so the exit dialog can hand it to its listener.
     */
    public AlbumWidget closingAlbum;
    /**
     * Fixed null used as the inflation root, so inflated home layouts stay detached until this
     * class adds them to a container itself.
     */
    public final ViewGroup emptyParent = null;

    /**
     * True from onCreate until the first onPause; while true, onResume skips its
     * refresh-and-intent block, because onCreate has already handled the launch intent.
     */
    public boolean firstResume = true;
    public AlertDialog exitDialog = null;

    public SharedPreferences bookmarkPrefs;

    /**
     * Colour matrix in the 4x5 layout used by ColorMatrix: each of red, green and blue becomes 255
     * minus itself and alpha is unchanged, so a channel of 200 turns into 55.
     */
    public static final float[] colorInvertMatrix =
            {
                    -1.0f, 0f, 0f, 0f, 255,
                    0f, -1.0f, 0f, 0f, 255,
                    0f, 0f, -1.0f, 0f, 255,
                    0f, 0f, 0f, 1.0f, 0f
            };

    /**
     * Most recently created or shown WebAlbum; the menu actions and onBackPressed read it, and
     * releaseWebAlbum sets it back to null.
     */
    public WebAlbum webAlbum;
    public ImageLoader imageLoader;
    /**
     * Created only when onCreate finds a network, so it can stay null; onDestroy checks for that
     * before stopping it.
     */
    public RequestQueue requestQueue;
    public FrameLayout bannerFrame;
    public UnifiedNativeAd nativeAd;
    /**
     * Static display options built in onCreate and used by ProductAdapter for every catalogue
     * icon.
     */
    public static DisplayImageOptions imageOptions;

    public LinearLayout tabBar1, tabBar2, tabBar3;
    public AppCompatImageView tabIcon1, tabIcon2, tabIcon3;
    public AppCompatTextView tabText1, tabText2, countText, tabText3;
    /**
     * Selected bottom tab; only the value 0 makes highlightHomeTab repaint, so most paths set it
     * to 0 just before calling that method.
     */
    public int tabIndex = 0;

    public String[] tabTitles = {"Home", "In Progress", "Downloads"};
    /**
     * Receiver for "MyListReceiver" broadcasts; a new instance is made in each onResume and
     * unregistered in onPause.
     */
    public CountReceiver countReceiver;

    /**
     * Static accessors and forwarders like this one let listener classes outside this file read a
     * field or call a method of a given activity instance; each reads the field at the moment of
     * the call.
     */
    public static APP_DWOPENAL getSwitcherPanel(APP_BRAUSRACTII browserActivity) {
        return browserActivity.switcherPanel;
    }

    public static DrawerLayout getDrawer(APP_BRAUSRACTII browserActivity) {
        return browserActivity.drawer;
    }

    public static SearchView getSearchView(APP_BRAUSRACTII browserActivity) {
        return browserActivity.searchView;
    }

    public static int getStartFlag(APP_BRAUSRACTII browserActivity) {
        return browserActivity.startFlag;
    }

    public static PermissionChecker getPermissionChecker(APP_BRAUSRACTII browserActivity) {
        return browserActivity.permissionChecker;
    }

    public static float getThumbWidth(APP_BRAUSRACTII browserActivity) {
        return browserActivity.thumbWidth;
    }

    public static WebAlbum getWebAlbum(APP_BRAUSRACTII browserActivity) {
        return browserActivity.webAlbum;
    }

    public static float getThumbHeight(APP_BRAUSRACTII browserActivity) {
        return browserActivity.thumbHeight;
    }

    public static LinearLayout getSwitcherContainer(APP_BRAUSRACTII browserActivity) {
        return browserActivity.switcherContainer;
    }

    public static AppCompatTextView getCountText(APP_BRAUSRACTII browserActivity) {
        return browserActivity.countText;
    }

    public static UnifiedNativeAd getNativeAd(APP_BRAUSRACTII browserActivity) {
        return browserActivity.nativeAd;
    }

    public static LinearLayout getHomeMenu(APP_BRAUSRACTII browserActivity) {
        return browserActivity.homeMenu;
    }

    public static ViewGroup getEmptyParent(APP_BRAUSRACTII browserActivity) {
        return browserActivity.emptyParent;
    }

    public static AlbumWidget getCurrentAlbum(APP_BRAUSRACTII browserActivity) {
        return browserActivity.currentAlbum;
    }

    public static FrameLayout getMainContent(APP_BRAUSRACTII browserActivity) {
        return browserActivity.mainContent;
    }

    public static HorizontalScrollView getSwitcherScroller(APP_BRAUSRACTII browserActivity) {
        return browserActivity.switcherScroller;
    }

    public static void updateOmniboxStateFor(APP_BRAUSRACTII browserActivity) {
        browserActivity.updateOmniboxState();
    }

    /**
     * Opens a readable database through DatabaseHelper and closes the helper again; it runs on
     * every progress update and every omnibox refresh, so it has to stay cheap.
     */
    @Override
    public void updateBookmarks() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        databaseHelper.close();
    }

    /**
     * Back press is resolved in order: close an open drawer, else step back in the web page
     * history, else swap the page for a fresh home album, else leave the app.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (webAlbum != null) {
                // A page is still on screen after going back, so the home menu is hidden and the
                // home tab highlighted again.
                if (webAlbum.canGoBack()) {
                    webAlbum.goBack();
                    webAlbum.backStack.activate();
                    if (homeMenu != null) {
                        homeMenu.setVisibility(View.GONE);
                        tabIndex = 0;
                        highlightHomeTab();
                    }
                } else {

                    // No page history is left and the home menu is hidden, meaning a web page is
                    // showing: its cache and history are cleared and a new home album is built in
                    // its place.
                    if (homeMenu.getVisibility() == View.GONE) {
                        tabIndex = 0;
                        highlightHomeTab();
                        webAlbum.clearCache(true);
                        webAlbum.clearHistory();
                        try {
                            browserCard.setCardBackgroundColor(getResources().getColor(R.color.grey));

                        } catch (Exception rr) {
                            rr.printStackTrace();
                        }

                        // A new home layout is inflated on each such back press instead of reusing
                        // an earlier one, and gets the same start flag as the first home album.
                        APP_NEWRILATIVLEYOUT album = (APP_NEWRILATIVLEYOUT) getLayoutInflater()
                                .inflate(R.layout.app_layhome, emptyParent, false);
                        album.setBrowserController(this);
                        album.setFlag(startFlag);
                        album.setAlbumTitle(getString(R.string.app_home));
                        if (album != currentAlbum) {
                            if (currentAlbum != null) {
                                currentAlbum.deactivate();
                                loadQuery("");
                                // Only the child at index 0 of mainContent is removed, and the new
                                // album is inserted at that same index.
                                mainContent.removeViews(0, 1);
                                try {
                                    mainContent.addView(album, 0, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mainContent.removeAllViews();
                                mainContent.addView(album);
                                currentAlbum = album;
                            }
                            currentAlbum.activate();
                            // Scrolls the thumbnail strip so the current album's thumbnail is at
                            // its left edge.
                            switcherScroller.smoothScrollTo(
                                    currentAlbum.getAlbumView().getLeft(), 0);

                            updateOmniboxState();

                            final Handler handler = new Handler();
                            // Refresh runs after animDuration, once the switch animation has had
                            // time to finish.
                            handler.postDelayed(new BrowserRefreshRunnable(this), animDuration);
                        }

                        switcherPanel.collapse();
                        // Binds the home grid and its menu to the new album; this also points
                        // homeMenu at that album's menu view.
                        showHomeAlbum(album);
                    } else {
                        if (isNetworkAvailable()) {
                            // With a network the separate exit_screen activity is opened; without
                            // one a local dialog offers yes, no and rate.
                            startActivity(new Intent(APP_BRAUSRACTII.this, exit_screen.class));
                        } else {
                            AlertDialog.Builder builderSingle = new AlertDialog.Builder(APP_BRAUSRACTII.this);
                            builderSingle.setCancelable(true);
                            builderSingle.setMessage(R.string.sure_exit);
                            builderSingle.setPositiveButton(R.string.alert_yes_button, new FinishAppClickListener(APP_BRAUSRACTII.this));
                            builderSingle.setNegativeButton(R.string.alert_no_button, new CancelDialogClickListener(this));
                            builderSingle.setNeutralButton(R.string.rateus, new RateAppClickListener(this));
                            builderSingle.create().show();


                        }
                    }
                }
            } else {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(APP_BRAUSRACTII.this, exit_screen.class));
                } else {
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(APP_BRAUSRACTII.this);
                    builderSingle.setCancelable(true);
                    builderSingle.setMessage(R.string.sure_exit);
                    builderSingle.setPositiveButton(R.string.alert_yes_button, new QuitAppClickListener(APP_BRAUSRACTII.this));
                    builderSingle.setNegativeButton(R.string.alert_no_button, new CancelDialogOnClickListener(this));
                    builderSingle.setNeutralButton(R.string.rateus, new RateAppOnClickListener(this));
                    builderSingle.create().show();


                }
            }
        }
    }

    /**
     * getCurrentFocus returns null when nothing has focus; a throwaway View is used then so
     * getWindowToken can still be called without a NullPointerException.
     */
    public final void hideKeyboard(APP_BRAUSRACTII activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        view = view == null ? new View(activity) : view;
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets up the whole screen; the soft input mode is set before the content view is inflated so
     * the window pans instead of resizing when the keyboard opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_act_browser);
        permissionChecker = new PermissionChecker(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Thumbnail width and height come from dimension resources already converted to whole
        // pixels.
        thumbWidth = getResources().getDimensionPixelSize(R.dimen.layout_width_144dp);
        thumbHeight = getResources().getDimensionPixelSize(R.dimen.layout_height_108dp);
        firstResume = true;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mainContent = (FrameLayout) findViewById(R.id.main_content);
        fabDownload = (ImageView) findViewById(R.id.fab_download);
        browserCard = (CardView) findViewById(R.id.cvDownloadBrowser);
        NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
        switcherScroller = (HorizontalScrollView) findViewById(R.id.switcher_scroller);
        switcherContainer = (LinearLayout) findViewById(R.id.switcher_container);
        progressBar = (ProgressBar) findViewById(R.id.main_progress_bar);
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        switcherPanel = (APP_DWOPENAL) findViewById(R.id.switcher_panel);
        // LayoutHeightListener is attached to the switcher panel's layout pass, so it runs after
        // the panel has been measured and laid out.
        switcherPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutHeightListener(this));
        bannerFrame = (FrameLayout) findViewById(R.id.hybridadslikebanner);

        navBack = (ImageView) findViewById(R.id.nav_gBack);
        navBack.setOnClickListener(new BrowserBackClickListener(this));

        navHome = (ImageView) findViewById(R.id.nav_hScreen);
        navHome.setOnClickListener(new HomeClickListener(this));

        navForward = (ImageView) findViewById(R.id.nav_gForward);
        navForward.setOnClickListener(new ForwardClickListener(this));

        navAddTab = (ImageView) findViewById(R.id.nav_add_nTab);
        navAddTab.setOnClickListener(new NewTabClickListener(this));


        drawer = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        // Copies whatever currentAlbum holds at this point; the first home album is only shown
        // later, by setTabIndexFor.
        webAlbum = (WebAlbum) currentAlbum;
        // Maps the "start_tab" preference string to a flag: "0" or a missing key gives 258, "1"
        // gives 260, "2" gives 261, "3" gives 256 and any other text gives 257. For example, a
        // stored "3" leaves startFlag at 256.
        if (prefs.getString("start_tab", "0").equals("0")) {
            startFlag = 258;
        } else if (prefs.getString("start_tab", "0").equals("1")) {
            startFlag = 260;
        } else if (prefs.getString("start_tab", "0").equals("2")) {
            startFlag = 261;
        } else if (prefs.getString("start_tab", "0").equals("3")) {
            startFlag = 256;
        } else {
            startFlag = 257;
        }

        setSupportActionBar(toolbar);

        tabBar1 = (LinearLayout) findViewById(R.id.linearLayoutBar1);
        tabBar2 = (LinearLayout) findViewById(R.id.linearLayoutBar2);
        tabBar3 = (LinearLayout) findViewById(R.id.linearLayoutBar3);

        tabIcon1 = (AppCompatImageView) findViewById(R.id.imageViewBar1);
        tabIcon2 = (AppCompatImageView) findViewById(R.id.imageViewBar2);
        tabIcon3 = (AppCompatImageView) findViewById(R.id.imageViewBar3);

        tabText1 = (AppCompatTextView) findViewById(R.id.textViewBar1);
        tabText2 = (AppCompatTextView) findViewById(R.id.textViewBar2);
        countText = (AppCompatTextView) findViewById(R.id.textViewBar22);
        tabText3 = (AppCompatTextView) findViewById(R.id.textViewBar3);

        // tabIndex is still 0 here, so the home tab icon and text get the highlighted colour.
        highlightHomeTab();

        tabText1.setText(tabTitles[0]);
        tabText1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tabText2.setText(tabTitles[1]);
        tabText3.setText(tabTitles[2]);

        // The three bottom tabs each get their own listener class; those listeners decide what
        // opening each tab does.
        tabBar1.setOnClickListener(new ToolbarClickListener(this));
        tabBar2.setOnClickListener(new DownloadProClickListener(this));
        tabBar3.setOnClickListener(new MyDownloadClickListener(this));

        // Builds, registers and shows the first home album; it must come after the switcher, tab
        // and search views are found because it uses all of them.
        setTabIndexFor(startFlag);

        bookmarkPrefs = getApplicationContext().getSharedPreferences("Daten",
                Context.MODE_PRIVATE);
        bookmarkPrefs.edit();


        searchView = (SearchView) findViewById(R.id.searchView);

        ntoggle = (ImageView) findViewById(R.id.ntoogle);

        // Looks up the framework's internal search plate by name; getIdentifier yields 0 when no
        // such id exists, findViewById then returns null, and the plate keeps its default
        // background.
        int searchPlateId = searchView.getContext().getResources().getIdentifier
                ("android:id/search_plate", null, null);
        View searchPlate = searchView.findViewById(searchPlateId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
        }
        searchView.setQuery("", false);
        searchView.setQueryHint("Enter Your Link");
        // Submitted text is handled by SearchQueryListener.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        ntoggle.setOnClickListener(new BrowserDrawerClickListener(this));
        browserCard.setOnClickListener(new DownloadButtonClickListener(this));
        // Logs a "Home Screen" event with the analytics tracker each time the screen is created.
        Analytics answers = Analytics.getInstance();
        AnalyticsEvent event = new AnalyticsEvent();
        event.attributes.put("method", "Home Screen");
        answers.trackEvent(event);

        // Initializes MediaSaver before the ad load and before screenWidth is stored in it below.
        MediaSaver.initialize();
        //===Add Native Ads===>
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_app_id_native));
        builder.forUnifiedNativeAd(new BrowserNativeAdListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new BrowserAdListener(this)).build();
        // Load outcomes go to BrowserAdListener, so the ad may arrive after onCreate has returned.
        adLoader.loadAd(new AdRequest.Builder().build());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in pixels is kept in MediaSaver so ProductViewHolder can size grid cards
        // from it.
        MediaSaver.screenWidth = displayMetrics.widthPixels;
        // Handler on the main thread whose messages are processed by FinishMessageHandler.
        mainHandler = new Handler(new FinishMessageHandler(this));
        imageLoader = ImageLoader.getInstance();

        // Image loader configuration with every unset option filled with its default
        ImageLoaderConfiguration.Builder imageConfig = new ImageLoaderConfiguration
                .Builder(this);
        // The image loader must be initialized before ProductAdapter calls displayImage; the
        // builder is built with no options set.
        imageLoader.init(imageConfig.build());
        // The app icon is shown for an empty URI, on failure and while loading; loaded icons are
        // cached in memory and on disk.
        DisplayImageOptions.Builder iconOptions = new DisplayImageOptions.Builder();
        iconOptions.showImageForEmptyUri(R.drawable.appicon);
        iconOptions.showImageOnFail(R.drawable.appicon);
        iconOptions.showImageOnLoading(R.drawable.appicon);
        iconOptions.cacheInMemory(true);
        iconOptions.cacheOnDisk(true);
        imageOptions = iconOptions.build();

        (findViewById(R.id.more)).setVisibility(View.GONE);
        // The catalogue is requested only when a network is present at creation; otherwise no
        // queue exists and the catalogue grid stays empty.
        if (isNetworkAvailable()) {
            // The response body goes to SearchResultListener and failures go to
            // ResponseErrorListener.
            StringRequest stringRequest = new StringRequest(productsUrl, new SearchResultListener(APP_BRAUSRACTII.this), new ResponseErrorListener(APP_BRAUSRACTII.this));
            File cacheDir = new File(getCacheDir(), "volley");
            try {
                String packageName = getPackageName();
                PackageManager packageManager = getPackageManager();
                String userAgent = packageName + "/" + packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }

            // Request queue built and started: its cache and network dispatchers begin to run
            HurlStack hurlStack = new HurlStack();
            // The queue stores responses in a disk cache under the app cache directory's "volley"
            // folder and sends requests over HurlStack.
            BasicNetwork network = new BasicNetwork(hurlStack);
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            requestQueue.start();
            requestQueue.add(stringRequest);
        }

        // Handles the launch intent, so text shared into the app opens at once on first start.
        handleIntent(getIntent());
    }

    /**
     * Each menu icon is mutated before tinting so the white filter does not spread to other users
     * of the same drawable resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_mainmenufor, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    /**
     * Clears the static album and intent state, stops the catalogue queue, then releases the web
     * page; everything is in one try block, so a failure is only logged and later steps are
     * skipped.
     */
    @Override
    public void onDestroy() {
        try {
            IntentHelper.setDataCleared(true);
            AlbumManager.clear();
            IntentHelper.context = null;
            // The catalogue queue's dispatcher threads end with the screen.
            if (requestQueue != null) {
                requestQueue.stop();
            }
            super.onDestroy();
            releaseWebAlbum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new intent so the next onResume, which is not the first one, passes it to
     * handleIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Each menu action logs an analytics event before it runs, and most of them also hide the
     * banner frame; returning true marks the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_bookmark) {
            bannerFrame.setVisibility(View.GONE);
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "action_add_bookmark");
            answers.trackEvent(event);
            if (webAlbum != null) {
                // A page with no URL yet, or no page at all, only shows a toast; otherwise the
                // trimmed URL and title are saved by addBookmark.
                if (webAlbum.getUrl() == null) {
                    Toast.makeText(getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
                } else {
                    addBookmark(getApplicationContext(), webAlbum.getUrl().trim(), webAlbum.getTitle().trim());
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();

            }
            return true;
        }

        if (id == R.id.action_bookmarks) {
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "bookmark act");
            answers.trackEvent(event);
            bannerFrame.setVisibility(View.GONE);
            startActivity(new Intent(this, APP_BUMARKACTI.class));
            return true;
        }

        if (id == R.id.action_copy_link) {
            bannerFrame.setVisibility(View.GONE);
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "copy link");
            answers.trackEvent(event);
            // Puts the current page URL on the clipboard as plain text.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (webAlbum != null) {
                clipboard.setText(webAlbum.getUrl());
                Toast.makeText(getApplicationContext(), "Copy In To URL Link", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();

            }
            return true;
        }

        if (id == R.id.action_history) {
            bannerFrame.setVisibility(View.GONE);
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "history");
            answers.trackEvent(event);
            startActivity(new Intent(this, APP_HISTOACTI.class));
            return true;
        }

        if (id == R.id.action_how_downloads) {
            bannerFrame.setVisibility(View.GONE);
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "how to download form 3 dot");
            answers.trackEvent(event);
            startActivity(new Intent(this, APP_WELCAMACIT.class));
            return true;
        }

        if (id == R.id.action_settings) {
            bannerFrame.setVisibility(View.GONE);
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "swtting");
            answers.trackEvent(event);
            startActivity(new Intent(this, APP_SETINACTI.class));
            return true;
        }

        if (id == R.id.action_share_link) {
            //===allanalytic===>
            Analytics answers = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "share link");
            answers.trackEvent(event);
            // Shares the current URL through the system chooser; any exception while starting it
            // is swallowed and nothing is shown.
            if (webAlbum != null) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Searching URL");
                    i.putExtra(Intent.EXTRA_TEXT, webAlbum.getUrl());
                    startActivity(Intent.createChooser(i, "Share URL !!!"));
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();

            }

            return true;
        }

        // Items not matched above, such as the home button, fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Marks the screen as past its first resume and publishes it as IntentHelper.context; the
     * receiver registered in onResume is unregistered here, and unregistering one that was never
     * registered would throw.
     */
    @Override
    public void onPause() {
        IntentHelper.setDataCleared(false);

        firstResume = false;
        IntentHelper.context = this;
        super.onPause();
        unregisterReceiver(countReceiver);
    }

    /**
     * Refreshes the in-progress count, search hint and changed settings, then loads any URL that
     * another screen handed over through shared preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        countReceiver = new CountReceiver();
        Intent intent = new Intent("MyListReceiver");
        // The count comes from the application's "myprocessitem" preference; 0 shows "(0)" and,
        // for example, 3 shows "(3)".
        int value = MYAPPLICATINCLASS.preferences.getInt("myprocessitem",
                0);
        if (value == 0) {
            countText.setText("(0)");
        } else {
            countText.setText("(" + value + ")");
        }
        // Sends a "MyListReceiver" broadcast with no extras, then registers this screen's receiver
        // for later count updates.
        sendBroadcast(intent);
        IntentFilter filter = new IntentFilter("MyListReceiver");
        registerReceiver(countReceiver, filter);

        highlightHomeTab();
        // Search hint follows the engine name saved under "savetext"; nothing changes when no name
        // is stored.
        SharedPreferences spsearch = getSharedPreferences("savesearchengine", Context.MODE_PRIVATE);
        String message = spsearch.getString("savetext", null);

        if (searchView != null) {
            if (message != null) {
                updateSearchHint(message);
            }
        }

        IntentHelper.context = this;
        // Skipped on the resume right after onCreate; later resumes reload bookmarks and
        // suggestions if data was cleared, reapply settings to every open WebAlbum if settings
        // changed, and process the latest intent.
        if (!firstResume) {
            if (IntentHelper.dataCleared) {
                updateBookmarks();
                updateAutoComplete();
                IntentHelper.dataCleared = false;
            }

            if (IntentHelper.settingsChanged) {
                // Only WebAlbum entries take settings; home albums in the list are skipped.
                for (AlbumWidget album : AlbumManager.albums)
                    if (album instanceof WebAlbum)
                        ((WebAlbum) album).applySettings();
                IntentHelper.settingsChanged = false;
            }
            handleIntent(getIntent());
        }


        // Hand-off slot: another screen stores a flag and a URL here; the URL is loaded once and
        // the flag is then cleared with commit so the next resume does not load it again.
        SharedPreferences sp_check = getSharedPreferences("saveurlcheck", Context.MODE_PRIVATE);
        boolean check = sp_check.getBoolean("mybbbhhhcheck", false);
        String url = sp_check.getString("myurlcheck", "");

        if (check == true) {
            if (url != null) {
                loadQuery(url);
                browserCard.setVisibility(View.VISIBLE);
                tabIndex = 0;
                highlightHomeTab();
                homeMenu.setVisibility(View.GONE);
                SharedPreferences preferences = getSharedPreferences("saveurlcheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("mybbbhhhcheck", false);
                editor.putString("myurlcheck", "");
                editor.commit();
            }
        }


        // Second hand-off slot with the same pattern; when both slots are set, both URLs load and
        // this one ends up on screen, because each loadQuery replaces the current album.
        SharedPreferences spsearchurlcheck = getSharedPreferences("searchsaveurlcheck", Context.MODE_PRIVATE);
        String getmysearchurlurlcheck = spsearchurlcheck.getString("mysearchurlcheck", "");

        Boolean getboolmysearch = spsearchurlcheck.getBoolean("myuuucheck", false);

        if (getboolmysearch == true) {
            if (getmysearchurlurlcheck != null) {

                loadQuery(getmysearchurlurlcheck);
                browserCard.setVisibility(View.VISIBLE);

                tabIndex = 0;
                highlightHomeTab();
                homeMenu.setVisibility(View.GONE);
                SharedPreferences preferences = getSharedPreferences("searchsaveurlcheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("myuuucheck", false);
                editor.putString("mysearchurlcheck", "");
                editor.commit();
            }
        }
    }


    /**
     * Updates the in-progress count label from the "pvalue" extra; a missing extra reads as 0 and
     * shows "(0)".
     */
    private class CountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MyListReceiver")) {
                int pr = intent.getIntExtra("pvalue", 0);
                if (pr == 0) {
                    APP_BRAUSRACTII.getCountText(APP_BRAUSRACTII.this).setText("(0)");
                } else {
                    APP_BRAUSRACTII.getCountText(APP_BRAUSRACTII.this).setText("(" + pr + ")");
                }
            }
        }
    }

    /**
     * Opens a URL in another app; "" + url turns a null URL into the text "null". On
     * ActivityNotFoundException it retries without the task flags, and a second failure is only
     * logged.
     */
    public final void openExternalUrl(String url) {
        Uri webpage = Uri.parse("" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException someException) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showHomeAlbumFor(APP_BRAUSRACTII browserActivity, APP_NEWRILATIVLEYOUT album) {
        browserActivity.showHomeAlbum(album);
    }

    public static void openExternalUrlFor(APP_BRAUSRACTII browserActivity, String url) {
        browserActivity.openExternalUrl(url);
    }

    /**
     * Returns false for a hide-custom-view request.
     */
    @Override
    public boolean onHideCustomView() {
        return false;
    }

    /**
     * Repaints the bar with the home tab selected, but only when tabIndex is 0; any other value
     * leaves the current colours.
     */
    public void highlightHomeTab() {

        if (tabIndex == 0) {
            tabIcon1.setBackgroundResource(R.drawable.home_icon);
            tabIcon2.setBackgroundResource(R.drawable.download_icon1);
            tabIcon3.setBackgroundResource(R.drawable.videos_icon1);

            tabText1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            tabText2.setTextColor(Color.parseColor("#ffffff"));
            tabText3.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Colours the tab whose layout id matches the given view and resets the other two; a view with
     * another id changes nothing.
     */
    public final void updateTabStyle(View tabView) {
        if (tabView.getId() == R.id.linearLayoutBar1) {
            tabIcon1.setBackgroundResource(R.drawable.home_icon);
            tabIcon2.setBackgroundResource(R.drawable.download_icon1);
            tabIcon3.setBackgroundResource(R.drawable.videos_icon1);

            tabText1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            tabText2.setTextColor(Color.parseColor("#ffffff"));
            tabText3.setTextColor(Color.parseColor("#ffffff"));

        } else if (tabView.getId() == R.id.linearLayoutBar2) {
            tabIcon1.setBackgroundResource(R.drawable.home_icon1);
            tabIcon2.setBackgroundResource(R.drawable.download_icon);
            tabIcon3.setBackgroundResource(R.drawable.videos_icon1);

            tabText1.setTextColor(Color.parseColor("#ffffff"));
            tabText2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            tabText3.setTextColor(Color.parseColor("#ffffff"));

        } else if (tabView.getId() == R.id.linearLayoutBar3) {
            tabIcon1.setBackgroundResource(R.drawable.home_icon1);
            tabIcon2.setBackgroundResource(R.drawable.download_icon1);
            tabIcon3.setBackgroundResource(R.drawable.videos_icon);

            tabText1.setTextColor(Color.parseColor("#ffffff"));
            tabText2.setTextColor(Color.parseColor("#ffffff"));
            tabText3.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.colorPrimary));
        }
    }


    public void loadQuery(String query) {
        if (query.contains("http://") || query.contains("https://")) {
            savePreference("searchkey", false);
            openUrlInAlbum(query);
        } else {
            savePreference("searchkey", true);
            openUrlInAlbum(query);

        }
    }

    /**
     * Reports a network only when an active network exists and is connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Two exact engine names each get their own hint; any other value, or null, gets the default
     * engine hint.
     */
    public void updateSearchHint(String message) {
        if (message != null) {
            if (message.equals("Yahoo! India")) {
                searchView.setQueryHint("Yahoo Search…");
            } else if (message.equals("Bing")) {
                searchView.setQueryHint("Bing Search…");
            } else {
                searchView.setQueryHint("Google Search…");
            }
        } else {
            searchView.setQueryHint("Google Search…");
        }
    }

    /**
     * Creates a home album with the given flag, registers it in AlbumManager, appends its
     * thumbnail and shows it; it is synchronized like the other methods that change the album
     * list.
     */
    public final synchronized void setTabIndexFor(int flag) {
        tabIndex = 0;
        highlightHomeTab();
        APP_NEWRILATIVLEYOUT album = (APP_NEWRILATIVLEYOUT) getLayoutInflater()
                .inflate(R.layout.app_layhome, emptyParent, false);
        album.setBrowserController(this);
        album.setFlag(flag);
        album.setAlbumTitle(getString(R.string.app_home));
        final View albumView = album.getAlbumView();
        AlbumManager.add(album);

        switcherContainer.addView(albumView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The album must be in AlbumManager and the switcher before showAlbum, which scrolls to
        // its thumbnail.
        showAlbum(album, true);
        showHomeAlbum(album);
    }

    /**
     * Returns to the home grid: resets the tab highlight, closes the drawer and refreshes the
     * search hint; the page is swapped for a new home album only when a web page exists.
     */
    public void resetToHome() {
        tabIndex = 0;

        highlightHomeTab();


        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

        SharedPreferences sp = getSharedPreferences("savesearchengine", Context.MODE_PRIVATE);
        String message = sp.getString("savetext", null);

        if (searchView != null) {
            if (message != null) {
                updateSearchHint(message);
            }
        }


        if (webAlbum != null) {


            // The old page's cache and history are cleared before it is taken off screen.
            webAlbum.clearCache(true);
            webAlbum.clearHistory();
            try {
                browserCard.setCardBackgroundColor(getResources().getColor(R.color.grey));

            } catch (Exception rr) {
                rr.printStackTrace();
            }


            APP_NEWRILATIVLEYOUT album = (APP_NEWRILATIVLEYOUT) getLayoutInflater()
                    .inflate(R.layout.app_layhome, emptyParent, false);
            album.setBrowserController(this);
            album.setFlag(startFlag);
            album.setAlbumTitle(getString(R.string.app_name));
            if (album != currentAlbum) {
                if (currentAlbum != null) {
                    loadQuery("");
                    currentAlbum.deactivate();
                    mainContent.removeViews(0, 1);
                    try {
                        mainContent.addView(album, 0, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mainContent.removeAllViews();
                    mainContent.addView(album);
                }
                currentAlbum.activate();
                switcherScroller.smoothScrollTo(
                        currentAlbum.getAlbumView().getLeft(), 0);

                updateOmniboxState();

                final Handler handler = new Handler();
                handler.postDelayed(new BrowserRefreshRunnable(this), animDuration);
            }

            switcherPanel.collapse();
            showHomeAlbum(album);
        }
    }

    /**
     * Syncs the display with the current album: it sets or removes the colour filter, then fills
     * the search box and progress bar from that album's state.
     */
    public final void updateOmniboxState() {

        FrameLayout mainContent = this.mainContent;

        // Inverted mode applies to web pages only; setConcat(invert, gray) applies grayscale
        // first, then inversion. Pure red (255,0,0) becomes gray with a luminance of about 54,
        // then about 201 after inversion.
        if (currentAlbum instanceof WebAlbum && prefs.getBoolean("sp_invert", false)) {
            Paint grayPaint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.set(colorInvertMatrix);

            ColorMatrix gcm = new ColorMatrix();
            gcm.setSaturation(0);

            ColorMatrix concat = new ColorMatrix();
            concat.setConcat(colorMatrix, gcm);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(concat);
            grayPaint.setColorFilter(filter);

            // Drawing mainContent through a hardware layer with this paint applies the filter to
            // everything inside it; passing null paint removes the filter.
            mainContent.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        } else {
            mainContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        if (currentAlbum != null) {
            // A home album clears the search box and reports progress 100, which hides the bar.
            if (currentAlbum instanceof APP_NEWRILATIVLEYOUT) {
                if (searchView != null) {
                    searchView.setQuery("", false);
                    searchView.setQueryHint("Enter Your Link");

                }

                updateProgress(100);
                updateBookmarks();
                updateInputBox(null);

            } else if (currentAlbum instanceof WebAlbum) {
                // The field is updated here so webAlbum follows whichever web page is shown,
                // including ones reached through the switcher.
                webAlbum = (WebAlbum) currentAlbum;
                updateProgress(webAlbum.getProgress());
                updateBookmarks();
                // The box shows the current URL first, then the original URL, and stays empty when
                // both are null.
                if (webAlbum.getUrl() == null && webAlbum.getOriginalUrl() == null) {
                    if (searchView != null) {
                        searchView.setQuery("", false);
                        searchView.setQueryHint("Enter Your Link");

                    }
                    updateInputBox("");
                } else if (webAlbum.getUrl() != null) {
                    if (searchView != null) {
                        searchView.setQuery(webAlbum.getUrl(), false);
                    }
                    updateInputBox(webAlbum.getUrl());
                } else {
                    if (searchView != null) {
                        searchView.setQuery(webAlbum.getOriginalUrl(), false);
                    }
                    updateInputBox(webAlbum.getOriginalUrl());
                }
            }

            // BrowserUpdateTask runs after the switch animation delay, and only when an album is
            // current.
            mainContent.postDelayed(new BrowserUpdateTask(this), animDuration);
        }
    }

    public static void setTabIndexFor(APP_BRAUSRACTII browserActivity, int flag) {
        browserActivity.setTabIndexFor(flag);
    }

    /**
     * Sets the tab index and returns the same value so callers can use it in one expression.
     */
    public static int setTabIndex(APP_BRAUSRACTII browserActivity, int index) {
        browserActivity.tabIndex = index;
        return index;
    }

    public static void updateTabStyleFor(APP_BRAUSRACTII activity, View tabView) {
        activity.updateTabStyle(tabView);
    }

    public static int getAnimDuration(APP_BRAUSRACTII browserActivity) {
        return browserActivity.animDuration;
    }

    /**
     * Confirms leaving when the last album is closed; Yes goes to ExitDialogListener with the
     * album, No to DismissListener.
     */
    public void showExitDialog(AlbumWidget album) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Exit Alert");
        alertDialog.setMessage("Are You Sure Want To Exit?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new ExitDialogListener(this, album));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DismissListener(this));
        alertDialog.show();
    }

    public static void hideKeyboardFor(APP_BRAUSRACTII browserActivity, APP_BRAUSRACTII activity) {
        browserActivity.hideKeyboard(activity);
    }

    /**
     * Shows the bar below 100 and hides it at 100 or more; for example 42 keeps it visible and 100
     * hides it.
     */
    @Override
    public void updateProgress(int i) {
        progressBar.setProgress(i);
        updateBookmarks();
        if (i < 100) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void openNewTabFor(APP_BRAUSRACTII browserActivity, String title, String url, boolean setActive, Message resultMsg) {
        browserActivity.openNewTab(title, url, setActive, resultMsg);
    }

    public static UnifiedNativeAd setNativeAdFor(APP_BRAUSRACTII browserActivity, UnifiedNativeAd nativeAd) {
        browserActivity.nativeAd = nativeAd;
        return nativeAd;
    }

    public static void populateNativeAdFor(APP_BRAUSRACTII browserActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        browserActivity.populateNativeAd(nativeAd, adView);
    }

    /**
     * Takes every view out of mainContent, then blanks, pauses and destroys the webAlbum field's
     * page; other WebAlbum entries in AlbumManager are not touched here.
     */
    public void releaseWebAlbum() {
        if (mainContent != null) {
            mainContent.removeAllViews();

            if (webAlbum != null) {
                webAlbum.clearHistory();
                webAlbum.clearCache(true);
                // Loading a blank page before destroy stops the content that is running; the field
                // is nulled so nothing uses the destroyed view afterwards.
                webAlbum.loadUrl("about:blank");
                webAlbum.onPause();
                webAlbum.removeAllViews();
                webAlbum.destroyDrawingCache();
                webAlbum.pauseTimers();
                webAlbum.destroy();
                webAlbum = null;
            }
        }
    }

    public static void loadProductsFor(APP_BRAUSRACTII browserActivity, String response) {
        browserActivity.loadProducts(response);
    }

    /**
     * uid lists used to order the two catalogue groups; loadProducts clears and refills them.
     */
    public ArrayList<Integer> adIds = new ArrayList<>();
    public JSONArray productsJson = null;
    public ArrayList<Integer> otherIds = new ArrayList<>();


    /**
     * Parses the catalogue JSON into the static lists: entries linking to this app or to an
     * installed package are dropped, icon type 1 goes to the ad group and any other type to the
     * other group, and each group is then ordered by uid.
     */
    public final void loadProducts(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            productsJson = jObject.getJSONArray("products");
            // All six lists are cleared only after the "products" array parses; a parse failure
            // above leaves the previous contents in place.
            rawAppAds.clear();
            adIds.clear();
            rawOtherApps.clear();
            otherIds.clear();
            sortedOtherApps.clear();
            sortedAppAds.clear();

            for (int i = 0; i < productsJson.length(); i++) {
                try {
                    JSONObject object = productsJson.getJSONObject(i);
                    if (!object.getString("url").contains(getPackageName())) {
                        // Package name is the text after the first "=" and before the next "&";
                        // for example ".../details?id=com.a.b&hl=en" gives "com.a.b". A URL
                        // without "=" throws here, and only that entry is skipped.
                        String packageName = object.getString("url").split("=")[1].split("&")[0];
                        boolean installed = false;
                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed, which is how the installed flag is set.
                            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException notFound) {
                            installed = false;
                        }

                        if (installed == false) {
                            String uid = object.getString("uid");
                            String name = object.getString("name");
                            String url = object.getString("url");
                            String appName = object.getString("appname");
                            String iconType = object.getString("icontype");

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("uid", uid);
                            hashMap.put("name", name);
                            hashMap.put("url", url);
                            hashMap.put("appname", appName);
                            hashMap.put("icon", iconType);

                            if (Integer.parseInt(iconType) == 1) {
                                rawAppAds.add(hashMap);
                                adIds.add(Integer.parseInt(uid));
                            } else {
                                // An icontype other than 1 still needs a numeric uid; a
                                // NumberFormatException here drops the entry before it is added to
                                // either list.
                                Integer.parseInt(uid);
                                rawOtherApps.add(hashMap);
                                otherIds.add(Integer.parseInt(uid));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // uids are sorted ascending and each one collects every raw entry with a matching
                // uid. parseInt returns an int, so the Integer unboxes and the values are compared
                // numerically. Two entries sharing uid 5 give adIds [5,5] and are each added
                // twice.
                Collections.sort(adIds);
                for (int j = 0; j < adIds.size(); j++) {
                    for (int i = 0; i < rawAppAds.size(); i++) {
                        if (adIds.get(j) == Integer.parseInt(rawAppAds.get(i).get("uid"))) {
                            sortedAppAds.add(rawAppAds.get(i));
                        }
                    }
                }

                Collections.sort(otherIds);
                for (int i = 0; i < otherIds.size(); i++) {
                    for (int j = 0; j < rawOtherApps.size(); j++) {
                        if (otherIds.get(i) == Integer.parseInt(rawOtherApps.get(j).get("uid"))) {
                            sortedOtherApps.add(rawOtherApps.get(j));
                        }
                    }
                }
            } catch (NumberFormatException eq11) {
                eq11.printStackTrace();
            } catch (Exception eq11) {
                eq11.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no ad entries the method returns before the grid is touched, so the title, name and
        // URL lists keep what they held.
        if (sortedAppAds.size() <= 0) {
            return;
        }

        // The three lists are filled at the same index from each sorted ad, so the adapter can
        // read a title, an icon name and a click URL from one position.
        appTitles.clear();
        appNames.clear();
        appUrls.clear();

        try {
            for (int i = 0; i < sortedAppAds.size(); i++) {
                appTitles.add(sortedAppAds.get(i).get("appname"));
                appNames.add(sortedAppAds.get(i).get("name"));
                appUrls.add(sortedAppAds.get(i).get("url"));
            }

            // Grid of three columns; nested scrolling is off so it scrolls with its parent.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(APP_BRAUSRACTII.this, 3);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mGridLayoutManager);


            // The adapter counts items from appNames and reads appTitles and appUrls at the same
            // positions.
            ProductAdapter productAdapter = new ProductAdapter(this, appNames);
            recyclerView.setAdapter(productAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A page asked for a new window: the switcher opens, and after the animation delay
     * UntitledAlbumRunnable builds the tab that receives resultMsg; a null message is ignored.
     */
    @Override
    public void onCreateWindow(WebView view, Message resultMsg) {
        if (resultMsg != null) {
            switcherPanel.expand();
            new Handler().postDelayed(new UntitledAlbumRunnable(this, resultMsg), animDuration);
        }
    }

    /**
     * Closes an album when more than one is open, otherwise asks to exit. The index is read before
     * removal and then clamped: removing index 2 of 3 shows the new last album at index 1, and
     * removing index 0 shows the album that moved into index 0.
     */
    @Override
    public synchronized void removeAlbum(AlbumWidget album) {
        this.closingAlbum = album;
        if (currentAlbum != null && AlbumManager.size() > 1) {
            switcherContainer.removeView(album.getAlbumView());
            int index = AlbumManager.albums.indexOf(album);
            AlbumManager.remove(album);
            int nextIndex = index >= AlbumManager.size() ? AlbumManager.size() - 1 : index;
            showAlbum(AlbumManager.albums.get(nextIndex), false);
        } else {
            showExitDialog(this.closingAlbum);
        }
    }

    /**
     * Loads a URL by replacing the current album with a new WebAlbum that takes the same switcher
     * slot and AlbumManager index; with no current album nothing happens, and for an unknown album
     * type a toast is shown.
     */
    public final synchronized void openUrlInAlbum(String url) {
        tabIndex = 0;
        highlightHomeTab();

        if (currentAlbum != null) {
            if (currentAlbum instanceof WebAlbum) {


                webAlbum = new WebAlbum(this, this);
                webAlbum.setBrowserController(this);
                webAlbum.setFlag(258);
                webAlbum.setAlbumTitle(getString(R.string.album_untitled));
                MediaSaver.setupWebAlbum(this, webAlbum);
                // The slot index is read before the old thumbnail is removed, so the new one can
                // be inserted at that position.
                int i = switcherContainer.indexOfChild(currentAlbum.getAlbumView());
                currentAlbum.deactivate();

                switcherContainer.removeView(currentAlbum.getAlbumView());
                mainContent.removeAllViews();
                // The replaced page leaves every list here, so its web view is released.
                ((WebAlbum) currentAlbum).destroy();

                switcherContainer.addView(webAlbum.getAlbumView(), i,
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));

                mainContent.addView(webAlbum);
                AlbumManager.replaceAt(webAlbum, i);

                currentAlbum = webAlbum;
                webAlbum.activate();
                ((WebAlbum) currentAlbum).loadUrl(url);
                searchView.setQuery(webAlbum.getUrl(), false);
                updateOmniboxState();
            } else if (currentAlbum instanceof APP_NEWRILATIVLEYOUT) {


                webAlbum = new WebAlbum(this, this);
                webAlbum.setBrowserController(this);
                webAlbum.setFlag(258);
                webAlbum.setAlbumTitle(getString(R.string.album_untitled));
                MediaSaver.setupWebAlbum(this, webAlbum);
                // A home album is replaced the same way, but only web pages are destroyed; the
                // home layout is just removed.
                int i = switcherContainer.indexOfChild(currentAlbum.getAlbumView());
                currentAlbum.deactivate();

                switcherContainer.removeView(currentAlbum.getAlbumView());
                mainContent.removeAllViews();

                switcherContainer.addView(webAlbum.getAlbumView(), i,
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));

                mainContent.addView(webAlbum);
                AlbumManager.replaceAt(webAlbum, i);

                currentAlbum = webAlbum;
                webAlbum.activate();
                webAlbum.loadUrl(url);
                searchView.setQuery(webAlbum.getUrl(), false);
                updateOmniboxState();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_load_error),
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Switches mainContent to the given album when it differs from the current one, then collapses
     * the switcher and resets the tab highlight; a null album still collapses the panel.
     */
    @Override
    public void showAlbum(AlbumWidget album, boolean setActive) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (album != null) {
            if (album != currentAlbum) {
                if (currentAlbum != null) {
                    currentAlbum.deactivate();
                    final View albumView = (View) album;
                    mainContent.removeAllViews();
                    try {
                        mainContent.addView(albumView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mainContent.removeAllViews();
                    mainContent.addView((View) album);
                }
                currentAlbum = album;
                currentAlbum.activate();
                switcherScroller.smoothScrollTo(
                        currentAlbum.getAlbumView().getLeft(), 0);
                updateOmniboxState();

                Handler handler = new Handler();
                // FlagCheckRunnable receives setActive and runs after the switch animation delay.
                handler.postDelayed(new FlagCheckRunnable(this, setActive), animDuration);
            }
        }

        switcherPanel.collapse();
        if (homeMenu != null) {
            if (homeMenu.getVisibility() == View.GONE) {
                tabIndex = 0;
                highlightHomeTab();
            } else if (homeMenu.getVisibility() == View.VISIBLE) {
                // With the home menu showing, the download card goes back to grey.
                try {
                    browserCard.setCardBackgroundColor(getResources().getColor(R.color.grey));

                } catch (Exception rr) {
                    rr.printStackTrace();
                }
                tabIndex = 0;
                highlightHomeTab();
            }
        }
    }

    /**
     * Reads bookmarks and then history, each newest first by TIME, and joins them with bookmarks
     * ahead of history. For an empty table moveToFirst fails, isAfterLast is true and the loop
     * adds nothing.
     */
    @Override
    public void updateAutoComplete() {
        List<HistoryItem> autoCompleteItems;
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        List<HistoryItem> historyItems = new ArrayList<>();

        Cursor cursor = db.query("BOOKMARKS", new String[]{"TITLE", "URL", "TIME"},
                null, null, null, null, "TIME desc");
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.title = cursor.getString(0);
                historyItem.url = cursor.getString(1);
                historyItem.time = cursor.getLong(2);
                historyItems.add(historyItem);
                cursor.moveToNext();
            }
            cursor.close();
        }

        List<HistoryItem> historyItems2 = new ArrayList<>();
        Cursor cursor2 = db.query("HISTORY", new String[]{"TITLE", "URL", "TIME"},
                null, null, null, null, "TIME desc");
        if (cursor2 != null) {
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                HistoryItem historyItem2 = new HistoryItem();
                historyItem2.title = cursor2.getString(0);
                historyItem2.url = cursor2.getString(1);
                historyItem2.time = cursor2.getLong(2);
                historyItems2.add(historyItem2);
                cursor2.moveToNext();
            }
            cursor2.close();
        }
        autoCompleteItems = new ArrayList<>(historyItems);
        autoCompleteItems.addAll(historyItems2);
        databaseHelper.close();
    }

    /**
     * Builds the home shortcut grid from stored lists and writes them back. On the first run the
     * nine defaults are seeded; on later runs the lists start empty and are rebuilt from the
     * stored strings alone.
     */
    public final void showHomeAlbum(APP_NEWRILATIVLEYOUT album) {
        homeMenu = (LinearLayout) album.findViewById(R.id.layout_home_menu);
        try {
            browserCard.setCardBackgroundColor(getResources().getColor(R.color.grey));
        } catch (Exception rr) {
            rr.printStackTrace();
        }
        // The one-time flag lives in "PROJECT_NAME", the same file that savePreference writes, so
        // it turns false after the first seeding; it is written once per default icon, nine times
        // with the same value.
        if (getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean("saveonetime", true)) {
            savedTitles = new ArrayList<>(Arrays.asList(defaultNames));
            savedUrls = new ArrayList<>(Arrays.asList(defaultUrls));
            savedIcons = new ArrayList<>();
            for (int icon : defaultIcons) {
                savedIcons.add(icon);
                savePreference("saveonetime", false);
            }
        } else {
            savedTitles = new ArrayList<>();
            savedUrls = new ArrayList<>();
            savedIcons = new ArrayList<>();
        }
        savedPrefs = getPreferences(Context.MODE_PRIVATE);
        String iconText = "";
        String titles = savedPrefs.getString("keytxt", "");
        // StringTokenizer treats each ',' as a delimiter, so empty tokens are dropped and any
        // comma inside a title splits it. For example, "A,,,B,,," reads back as A and B.
        StringTokenizer titleTokenizer = new StringTokenizer(titles, ",,,");
        while (titleTokenizer.hasMoreTokens()) {
            savedTitles.add(titleTokenizer.nextToken());
        }
        String urls = savedPrefs.getString("keyurl", "");
        StringTokenizer urlTokenizer = new StringTokenizer(urls, ",,,");
        while (urlTokenizer.hasMoreTokens()) {
            savedUrls.add(urlTokenizer.nextToken());
        }
        String icons = savedPrefs.getString("keyimg", "");
        StringTokenizer iconTokenizer = new StringTokenizer(icons, ",,,");
        while (iconTokenizer.hasMoreTokens()) {
            // Icons are stored as resource numbers; a token that is not numeric throws
            // NumberFormatException, which is not caught here.
            savedIcons.add(Integer.parseInt(iconTokenizer.nextToken()));
        }
        gridSecond = (GridView) findViewById(R.id.gridsecond);
        String titleText = "";
        // Each list is joined with ",,," after every item and stored with commit, so the next call
        // reads back exactly what was shown.
        for (String title : savedTitles) {
            titleText = titleText + title + ",,,";
        }
        SharedPreferences.Editor titleEditor = getPreferences(Context.MODE_PRIVATE).edit();
        titleEditor.putString("keytxt", titleText);
        titleEditor.commit();
        String urlText = "";
        for (String url : savedUrls) {
            urlText = urlText + url + ",,,";
        }
        SharedPreferences.Editor urlEditor = getPreferences(Context.MODE_PRIVATE).edit();
        urlEditor.putString("keyurl", urlText);
        urlEditor.commit();
        for (Integer icon : savedIcons) {
            iconText = iconText + icon + ",,,";
        }
        SharedPreferences.Editor iconEditor = getPreferences(Context.MODE_PRIVATE).edit();
        iconEditor.putString("keyimg", iconText);
        iconEditor.commit();
        // The adapter gets titles and icons; item clicks and long clicks are handled by separate
        // listener classes.
        homeAdapter = new GridAdapter(this, savedTitles, savedIcons);
        gridSecond.setAdapter(homeAdapter);
        gridSecond.setOnItemClickListener(new BrowserItemClickListener(this));
        gridSecond.setOnItemLongClickListener(new BrowserItemLongClickListener(this));
    }

    /**
     * Creates a WebAlbum tab with flag 259. A popup opened from a web page, which has a resultMsg,
     * is inserted right after the current album in both AlbumManager and the switcher; any other
     * tab is appended at the end.
     */
    public final synchronized void openNewTab(String title, String url, boolean setActive, Message resultMsg) {
        tabIndex = 0;
        highlightHomeTab();
        webAlbum = new WebAlbum(this, this);
        webAlbum.setBrowserController(this);
        webAlbum.setFlag(259);
        webAlbum.setAlbumTitle(title);
        MediaSaver.setupWebAlbum(this, webAlbum);
        View albumView = webAlbum.getAlbumView();
        if (currentAlbum != null && currentAlbum instanceof WebAlbum && resultMsg != null) {
            int index = AlbumManager.albums.indexOf(currentAlbum) + 1;
            AlbumManager.insert(webAlbum, index);
            switcherContainer.addView(albumView, index, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            AlbumManager.add(webAlbum);
            switcherContainer.addView(albumView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (setActive) {
            showAlbum(webAlbum, true);
            // A given URL is loaded directly; otherwise the new web view is handed back through
            // the WebViewTransport message, and sendToTarget lets the requesting page load the
            // popup into it.
            if (url != null && !url.isEmpty()) {
                webAlbum.loadUrl(url);
                searchView.setQuery(webAlbum.getUrl(), false);
            } else if (resultMsg != null) {
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(webAlbum);
                resultMsg.sendToTarget();
            }
        } else {
            // Background tab: it loads its URL and is deactivated, and the switcher scrolls back
            // to the album that stays current.
            MediaSaver.setupWebAlbum(this, webAlbum);
            webAlbum.loadUrl(url);
            searchView.setQuery(webAlbum.getUrl(), false);
            webAlbum.deactivate();
            if (currentAlbum != null) {
                switcherScroller.smoothScrollTo(currentAlbum.getAlbumView().getLeft(), 0);
            }
        }
    }

    /**
     * Bookmarks are two Gson JSON arrays, URLs and titles, aligned by index in
     * "PREFERENCES_BOOKMARK". An exact URL match shows "Already Bookmark"; if either key is
     * missing, both arrays are started fresh and overwrite what was stored.
     */
    public void addBookmark(Context context, String url, String title) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE);
        String savedUrlsJson = sharedPreferences.getString("bookmarkUrl", null);
        String savedTitlesJson = sharedPreferences.getString("bookmarkTitle", null);
        String message = "Bookmarked";
        if (savedUrlsJson != null && savedTitlesJson != null) {
            Gson gson = new Gson();
            ArrayList<String> urlList = gson.fromJson(savedUrlsJson, new BookmarkListTypeToken(this).getType());
            ArrayList<String> titleList = gson.fromJson(savedTitlesJson, new HistoryListTypeToken(this).getType());
            if (urlList.contains(url)) {
                message = "Already Bookmark";
            } else {
                urlList.add(url);
                titleList.add(title);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bookmarkUrl", new Gson().toJson(urlList));
                editor.putString("bookmarkTitle", new Gson().toJson(titleList));
                editor.apply();
            }
        } else {
            ArrayList<String> urlList = new ArrayList<>();
            ArrayList<String> titleList = new ArrayList<>();
            urlList.add(url);
            titleList.add(title);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("bookmarkUrl", new Gson().toJson(urlList));
            editor.putString("bookmarkTitle", new Gson().toJson(titleList));
            editor.apply();
        }
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes one boolean into "PROJECT_NAME" with apply, so the write is queued instead of
     * blocking the caller.
     */
    public final void savePreference(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Loads text shared into the app through ACTION_SEND, then blanks the action so the same share
     * is not loaded again when onResume passes this intent back in.
     */
    public final void handleIntent(Intent intent) {
        IntentHelper.setDataCleared(false);
        String mAction = intent.getAction();
        if (Intent.ACTION_SEND.equals(mAction)) {
            loadQuery(intent.getStringExtra(Intent.EXTRA_TEXT));
            browserCard.setVisibility(View.VISIBLE);
        }
        getIntent().setAction("");
    }

    /**
     * Maps the ad layout's views onto the native ad, fills them and then binds the ad. A missing
     * body or call to action is made invisible so its space is kept, while a missing icon is
     * removed from the layout.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // setNativeAd is called after the assets are filled.
        adView.setNativeAd(nativeAd);


        VideoController vc = nativeAd.getVideoController();
        // Video callbacks are attached only to ads that carry video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new BrowserVideoEndCallback(this));

        }
    }

    /**
     * Custom views, file chooser requests, input box updates and URL updates from albums are
     * accepted and ignored.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    }

    @Override
    public void updateInputBox(final String aurl) {

    }

    @Override
    public void updateUrl(String url) {
    }


    /**
     * Adapter for the catalogue grid; item count comes from the list passed in, while titles are
     * read from the static appTitles at the same index, so the lists must be filled together.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        public ArrayList<String> names = new ArrayList<>();

        public ProductAdapter(Context context, ArrayList<String> aNotifications) {
            this.names = aNotifications;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public void onBindViewHolder(ProductViewHolder productAdapter, int i) {

            productAdapter.appName.setText(appTitles.get(i));
            try {
                // Icon URL is imageBaseUrl followed by the product's name field; load errors are
                // caught and logged.
                ImageLoader.getInstance().displayImage(imageBaseUrl + appNames.get(i), productAdapter.appIcon, imageOptions, new BrowserImageLoadingListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_gridview_item_ads, null);
            return new ProductViewHolder(v);
        }
    }

    /**
     * Catalogue cell whose size depends on the screen width: the card side is width / 3.5 and the
     * icon side is width / 6, so a 1080 px screen gives a 308 px card and a 180 px icon.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView appIcon;
        public TextView appName;
        public CardView cardView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            appIcon = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
            appName = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
            cardView = (CardView) itemView.findViewById(R.id.card_view_ads_item);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            params.width = (int) (((double) MediaSaver.screenWidth) / 3.5d);
            params.height = (int) (((double) MediaSaver.screenWidth) / 3.5d);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) appIcon.getLayoutParams();
            params1.width = MediaSaver.screenWidth / 6;
            params1.height = MediaSaver.screenWidth / 6;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition picks the matching entry of appUrls, which loadProducts fills in
            // the same order as the grid items.
            int pos = getAdapterPosition();
            APP_BRAUSRACTII.openExternalUrlFor(APP_BRAUSRACTII.this, appUrls.get(pos));
        }


    }

    /**
     * Catalogue endpoint requested in onCreate, and the base to which each product's name field is
     * appended to form its icon URL.
     */
    public static String productsUrl = "http://apps.example/catalog/getdata.php";
    public static String imageBaseUrl = "http://apps.example/catalog/image/";
    /**
     * Static lists shared by every instance of this screen; loadProducts clears and refills them,
     * and the adapter and view holders read them.
     */
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appTitles = new ArrayList<>();
    public static ArrayList<String> appUrls = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> sortedAppAds = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> rawAppAds = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> rawOtherApps = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> sortedOtherApps = new ArrayList<>();

    static {
        new ArrayList<>();
    }


}
