/*
 * A WebView that is also a tab. The constructor builds its AlbumViewHolder tile and a
 * VideoFetchHandler, installs its own page and chrome clients, and applies settings, reading the
 * chosen search engine once. activate and deactivate switch focus and the tile background, and set
 * foreground, which gates progress reports. Page starts, titles, new windows, custom views and
 * file choosers are passed to browserController or the tile. Finished http and https pages are
 * saved through HistoryAdapter.
 */
package downloader.browser.app.core.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.download.browser.VideoFetchHandler;
import app.download.ui.core.album.AlbumViewHolder;
import app.ui.HistoryAdapter;
import app.util.intent.IntentHelper;

/**
 * A web page tab. Plain text given to loadUrl after a search (PROJECT_NAME "searchkey") goes to
 * the search engine chosen in the settings; every page it finishes is added to the history.
 */
public class WebAlbum extends WebView implements AlbumWidget {
    public final Activity activity;
    public final AlbumViewHolder albumHelper;
    public BrowserController browserController;
    public VideoFetchHandler downloadHandler;
    // The tab that Back returns to is this same tab, one page back.
    public final AlbumWidget backStack = this;
    /**
     * Read only in applySettings, so an engine chosen later takes effect only when applySettings
     * runs again, for example in a new tab.
     */
    public String searchEngine;
    /**
     * Set by activate and deactivate; only a foreground tab reports progress to the controller.
     */
    public boolean foreground = false;
    public int flag = 0;

    public WebAlbum(Activity activity, BrowserController browserController) {
        super(activity);
        this.activity = activity;
        this.browserController = browserController;
        // The tile gets the same controller; setBrowserController updates both so they stay in
        // step.
        this.albumHelper = new AlbumViewHolder(activity, this, browserController);
        this.downloadHandler = new VideoFetchHandler(activity);
        setWebViewClient(new AlbumWebViewClient());
        setWebChromeClient(new AlbumChromeClient());
        applySettings();
    }

    public void applySettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Multiple-window support makes WebView call onCreateWindow for window.open and
        // target=_blank, which AlbumChromeClient passes to the controller.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // A null default means getSearchUrl falls back to Google until an engine is saved.
        searchEngine = activity.getSharedPreferences("savesearchengine", Context.MODE_PRIVATE).getString("savetext", null);
    }

    public String getSearchUrl(String query) {
        if ("Yahoo! India".equals(searchEngine)) {
            return "https://in.search.yahoo.com/search?p=" + Uri.encode(query);
        } else if ("Bing".equals(searchEngine)) {
            return "https://www.bing.com/search?q=" + Uri.encode(query);
        }
        return "https://www.google.com/search?q=" + Uri.encode(query);
    }

    @Override
    public void loadUrl(String url) {
        // A search is made only for non-empty text that URLUtil.isValidUrl rejects, and only when
        // "searchkey" is true (default false). With "searchkey" false, the text is loaded
        // unchanged.
        if (url != null && !url.isEmpty() && !URLUtil.isValidUrl(url)
                && activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean("searchkey", false)) {
            // The text is trimmed before encoding, so surrounding spaces do not become %20 in the
            // query.
            url = getSearchUrl(url.trim());
        }
        super.loadUrl(url);
    }

    public void setBrowserController(BrowserController browserController) {
        this.browserController = browserController;
        albumHelper.browserController = browserController;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setAlbumTitle(String title) {
        albumHelper.setTitle(title);
    }

    @Override
    public void activate() {
        foreground = true;
        // Focus goes to the active page, and deactivate clears it again.
        requestFocus();
        albumHelper.albumView.setBackgroundResource(R.drawable.albumshpeaccnt);
    }

    @Override
    public void deactivate() {
        foreground = false;
        clearFocus();
        albumHelper.albumView.setBackgroundResource(R.drawable.albumshpetrans);
    }

    @Override
    public View getAlbumView() {
        return albumHelper.albumView;
    }

    @Override
    public void setAlbumCover(Bitmap bitmap) {
        albumHelper.setCover(bitmap);
    }

    public class AlbumWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A mailto link opens an email intent, and returning true stops WebView from loading
            // it. Any other URL returns false, so WebView loads it itself.
            if (MailTo.isMailTo(url)) {
                activity.startActivity(IntentHelper.createEmailIntent(MailTo.parse(url)));
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every tab, foreground or not, unlike progress updates.
            browserController.updateUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // isNetworkUrl accepts only http and https, so file, about and data pages are not
            // saved. A null title falls back to the URL.
            if (URLUtil.isNetworkUrl(url)) {
                String title = view.getTitle() != null ? view.getTitle() : url;
                // A HistoryAdapter is built with null lists only to call saveHistory.
                new HistoryAdapter(activity, null, null, null, null).saveHistory(activity, url, title);
            }
        }
    }

    public class AlbumChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Background tabs never move the progress bar.
            if (foreground) {
                browserController.updateProgress(progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            albumHelper.setTitle(title);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning true tells WebView the request is handled; the controller then owns
            // resultMsg.
            browserController.onCreateWindow(view, resultMsg);
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            browserController.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // The controller's boolean result is dropped, since WebChromeClient.onHideCustomView
            // returns nothing.
            browserController.onHideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells WebView that filePathCallback will be called later by the
            // controller.
            browserController.showFileChooser(filePathCallback, fileChooserParams);
            return true;
        }
    }
}
