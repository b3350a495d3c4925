/*
 * Handles a grid tap by clearing the "downloadmyimage" flag in the "checkimage" preferences, then
 * opening the image viewer activity with the tapped item's name under "imgposition".
 */
package app.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOIMEGWHACTI;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageListFragment fragment;
    
    public ImageItemClickListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position indexes the fragment's items list directly, so it must match the
        // list the adapter shows.
        String test = this.fragment.items.get(i).name;
        SharedPreferences pref = this.fragment.getActivity().getSharedPreferences("checkimage",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("downloadmyimage", false);
        // commit writes synchronously, so the flag is stored before the viewer starts.
        editor.commit();

        Intent intent = new Intent(this.fragment.getActivity(), APP_SHOIMEGWHACTI.class);
        intent.putExtra("imgposition",test);
        this.fragment.startActivity(intent);
    }
}
