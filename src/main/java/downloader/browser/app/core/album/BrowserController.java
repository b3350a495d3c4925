/*
 * Callbacks from a tab to the screen hosting it. WebAlbum forwards page-start URLs, load progress
 * (only from the foreground tab), new-window requests, fullscreen custom views and file-chooser
 * requests here.
 */
package downloader.browser.app.core.album;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The screen that hosts the tabs; the tabs and their tiles report back to it.
 */
public interface BrowserController {
    void updateBookmarks();

    void updateAutoComplete();

    void updateProgress(int progress);

    void updateInputBox(String url);

    void updateUrl(String url);

    void showAlbum(AlbumWidget album, boolean setActive);

    void removeAlbum(AlbumWidget album);

    /**
     * WebAlbum returns true to WebView after calling this, so the implementer must deliver
     * resultMsg for the new window.
     */
    void onCreateWindow(WebView view, Message resultMsg);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    boolean onHideCustomView();

    /**
     * WebAlbum returns true after calling this, so the implementer must eventually call
     * filePathCallback, with null when the user cancels.
     */
    void showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
