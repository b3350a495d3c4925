/*
 * Lists status image files by path, loading each thumbnail from its file with Glide, and offers a
 * popup per row to view, save or share the image. A row's more icon gets an
 * ImageMoreClickListener. showPopupMenu records the row in selectedPosition and onMenuItemClick
 * later reads that field to pick the file, so a menu choice acts on the last row whose popup was
 * opened. Saving copies the file into a folder on external storage unless its name is already in a
 * stored list.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOIMEGWHACTI;

import app.gallery.ui.StatusImageFragment;
import app.storage.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusImageAdapter extends BaseAdapter implements PopupMenu.OnMenuItemClickListener {

    public final StatusImageFragment fragment;
    public Context context;
    /**
     * Filled by the owner; the row count, thumbnails and every menu action index into it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int selectedPosition;

    public StatusImageAdapter(StatusImageFragment imageFragment, Context context) {
        this.fragment = imageFragment;
        this.context = context;
    }

    public int getCount() {
        return this.imagePaths.size();
    }

    public Object getItem(int i) {
        return this.imagePaths.get(i);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reuses convertView when one is given. The image and click listener are rebound on each
        // call, so a recycled row never keeps its old position.
        if (view == null) {
            view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.app_stetusemage, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_status);
        RequestBuilder beforeRequest  = Glide.with(this.fragment.getActivity()).load(Uri.fromFile(new File(this.imagePaths.get(i)))).placeholder(R.drawable.download_but);
                beforeRequest.into(imageView);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.whtsapp_more_img);
        imageView2.setOnClickListener(new ImageMoreClickListener(this, i,imageView2));
        return view;
    }

    /**
     * Acts on the path at selectedPosition and returns false on every branch.
     */
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.popup_action_view) {
            // The checkimage flag is committed synchronously before the viewer activity starts;
            // the file path goes in the imgposition extra.
            this.fragment.getActivity().getSharedPreferences("checkimage", Context.MODE_PRIVATE).edit().putBoolean("downloadmyimage", true).commit();
            Intent intent = new Intent(this.context, APP_SHOIMEGWHACTI.class);
            intent.putExtra("imgposition", this.imagePaths.get(this.selectedPosition));
            this.context.startActivity(intent);
        } else if (itemId == R.id.popup_action_save) {
                try {
                        // The copy target is the external storage root plus /Video Downloader and
                        // Browser/ plus the source file name, so /a/b/pic.jpg goes to <root>/Video
                        // Downloader and Browser/pic.jpg.
                        String outputPath = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Downloader and Browser/" + new File(this.imagePaths.get(this.selectedPosition)).getName()));
                        File fileFromURI = new File(this.imagePaths.get(this.selectedPosition));
                        boolean isDownloaded = false;
                        String data = this.context.getSharedPreferences("checkstatusimage", Context.MODE_PRIVATE).getString("statusimage", "");

                        if (data != null){
                            // The stored string holds "@#@#"-separated names, and only a whole
                            // stored name counts as already downloaded.
                            if (Arrays.asList(data.split("@#@#")).contains(fileFromURI.getName())) {
                        isDownloaded = true;
                         }
                        // A matched name only shows a toast; otherwise FileUtils.copyFile copies
                        // to outputPath. For example, with "a.jpg@#@#pic.jpg" stored, source
                        // pic.jpg is not copied.
                        if (isDownloaded) {
                            Toast.makeText(this.context, "Image Alredy Downloaded !!!", Toast.LENGTH_SHORT).show();
                        } else {
                            FileUtils.copyFile(false, fileFromURI, outputPath, this.context);
                            Toast.makeText(this.context, "Image Download !!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the list or copying is only logged, and no toast
                    // reports it.
                    e.printStackTrace();
                }
        } else if (itemId == R.id.popup_action_share) {
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("image/*");
            intent2.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.imagePaths.get(this.selectedPosition))));
            this.context.startActivity(Intent.createChooser(intent2, "Share Image !!!"));
        }
        return false;
    }

    public final void showPopupMenu(View view, int i, ImageView imageView) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenu), imageView, Gravity.NO_GRAVITY);
        popupMenu.inflate(R.menu.app_popupwhtspstutuimage);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
        // Set after show() returns, which is before the user can pick an item, so onMenuItemClick
        // sees this row.
        this.selectedPosition = i;
    }

	/**
	 * Static entry point for click listeners that hold the adapter.
	 */
	public static void openPopupMenu(StatusImageAdapter  statusImageAdapter, View view, int position, ImageView imageView) {
			statusImageAdapter.showPopupMenu(view,position,imageView);
	}
}
