/*
 * Opens APP_SHOWVIWHACTU for one download row, passing the item's name as the videoposition extra
 * and false as videoboolean; VideoStatusAdapter opens the same activity with a file path and true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOWVIWHACTU;

public class VideoItemClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final int position;

    public VideoItemClickListener(DownloadAdapter downloadAdapter, int i) {
        this.adapter = downloadAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, APP_SHOWVIWHACTU.class);
        intent.putExtra("videoposition", this.adapter.items.get(this.position).name);
        intent.putExtra("videoboolean", false);
        this.adapter.context.startActivity(intent);
    }
}
