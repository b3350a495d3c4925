/*
 * Opens APP_SHOWVIWHACTU for a tapped grid item, passing the item's path in the "videoposition"
 * extra and true in "videoboolean".
 */
package app.gallery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOWVIWHACTU;

public class StatusVideoClickListener implements AdapterView.OnItemClickListener {
    public final StatusVideoFragment fragment;

    public StatusVideoClickListener(StatusVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The cast needs the adapter to return a String for this position, otherwise it throws
        // ClassCastException.
        String imagePath = (String) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), APP_SHOWVIWHACTU.class);
        intent.putExtra("videoposition", imagePath);
        intent.putExtra("videoboolean", true);
        fragment.startActivity(intent);
    }
}
