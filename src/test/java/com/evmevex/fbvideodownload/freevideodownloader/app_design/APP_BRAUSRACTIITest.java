package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import downloader.browser.app.core.album.AlbumManager;

@RunWith(RobolectricTestRunner.class)
public class APP_BRAUSRACTIITest {
    @Test
    public void smoke() {
        AlbumManager.clear();
        APP_BRAUSRACTII b = Robolectric.buildActivity(APP_BRAUSRACTII.class).setup().get();
        GridView grid = (GridView) b.findViewById(R.id.gridsecond);
        grid.performItemClick(null, 0, 0);
        assertEquals("https://www.facebook.com", shadowOf(APP_BRAUSRACTII.getWebAlbum(b)).getLastLoadedUrl());
    }
}
