/*
 * Opens the image viewer for a tapped grid item: it reads the item's path from the adapter, sets
 * "downloadmyimage" in the "checkimage" preferences, then starts APP_SHOIMEGWHACTI with that path
 * in the "imgposition" extra.
 */
package app.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOIMEGWHACTI;

public class StatusImageClickListener implements AdapterView.OnItemClickListener {
    public final StatusImageFragment fragment;

    public StatusImageClickListener(StatusImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The cast needs the adapter to return a String for this position, otherwise it throws
        // ClassCastException.
        String imagePath = (String) adapterView.getItemAtPosition(position);
        SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("checkimage", Context.MODE_PRIVATE).edit();
        edit.putBoolean("downloadmyimage", true);
        // commit writes synchronously, so the flag is already stored when startActivity is called
        // below.
        edit.commit();
        Intent intent = new Intent(fragment.getActivity(), APP_SHOIMEGWHACTI.class);
        intent.putExtra("imgposition", imagePath);
        fragment.startActivity(intent);
    }
}
