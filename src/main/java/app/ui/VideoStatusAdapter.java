/*
 * Lists status video files by path, with a Glide-loaded preview per row and a popup to play, save
 * or share each file. Each row's more icon gets a StatusImageClickListener, which calls
 * openPopupMenu. showPopupMenu stores the row in selectedPosition and onMenuItemClick reads it
 * back, so a menu choice acts on the last row whose popup was opened. Saving copies the file into
 * a folder on external storage unless its name already appears in a stored list.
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
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOWVIWHACTU;

import app.gallery.ui.StatusVideoFragment;
import app.storage.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoStatusAdapter extends BaseAdapter implements PopupMenu.OnMenuItemClickListener {

    public StatusVideoFragment fragment;
    public Context context;
    /**
     * Filled by the owner; the row count, previews and all three actions index into it.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public int selectedPosition;

    public VideoStatusAdapter(StatusVideoFragment videoFragment, Context context) {
        this.fragment = videoFragment;
        this.context = context;
    }

    public int getCount() {
        return this.videoPaths.size();
    }

    public Object getItem(int i) {
        return this.videoPaths.get(i);
    }

    /**
     * Every row gets the same id, 0.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        // convertView is reused when offered. The preview and listener are rebound each time, so a
        // recycled row takes this row's position.
        if (view == null) {
            view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.app_stesuvidio, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.video_status);
        // Glide loads the video file from a file Uri and shows the download_but drawable until the
        // load finishes.
        RequestBuilder beforeRequest = Glide.with(this.fragment.getActivity()).load(Uri.fromFile(new File(this.videoPaths.get(i)))).placeholder(R.drawable.download_but);
                    beforeRequest.into(imageView);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.whtsapp_more_video);
        imageView2.setOnClickListener(new StatusImageClickListener(this, i, imageView2));
        return view;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.popup_action_play) {
            // Play passes the file path as videoposition with videoboolean true;
            // VideoItemClickListener opens the same activity with false.
            Intent intent = new Intent(this.context, APP_SHOWVIWHACTU.class);
            intent.putExtra("videoposition", this.videoPaths.get(this.selectedPosition));
            intent.putExtra("videoboolean", true);
            this.context.startActivity(intent);
        } else if (itemId == R.id.popup_action_save) {
                try {
                        // Uses the same target rule as images, so /a/b/clip.mp4 is copied to the
                        // external storage root under /Video Downloader and Browser/clip.mp4.
                        String outputPath = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Downloader and Browser/" + new File(this.videoPaths.get(this.selectedPosition)).getName()));
                        File fileFromURI = new File(this.videoPaths.get(this.selectedPosition));
                        boolean isDownloaded = false;
                        // Read from the checkstatusvideo store, which is separate from the image
                        // list.
                        String data = this.context.getSharedPreferences("checkstatusvideo", Context.MODE_PRIVATE).getString("statusvideo", "");

                if (data != null){
                // The stored string holds "@#@#"-separated names: only a whole stored name is
                // treated as already saved.
                if (Arrays.asList(data.split("@#@#")).contains(fileFromURI.getName())) {
                        isDownloaded = true;
                        }
                // For example, with "x.mp4@#@#clip.mp4" stored, source clip.mp4 gets a toast and
                // no copy, while clip2.mp4 is copied.
                if (isDownloaded) {
                        Toast.makeText(this.context, "Video Alredy Downloaded !!!", Toast.LENGTH_SHORT).show();
                            } else {
                        FileUtils.copyFile(false, fileFromURI, outputPath, this.context);
                        Toast.makeText(this.context, "Video Download !!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (itemId == R.id.popup_action_share) {
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("video/*");
            intent2.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.videoPaths.get(this.selectedPosition))));
            this.context.startActivity(Intent.createChooser(intent2, "Share Video !!!"));
        }
        return false;
    }

    public final void showPopupMenu(View view, int i, ImageView imageView) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenu), imageView, Gravity.NO_GRAVITY);
        popupMenu.inflate(R.menu.app_popupwhtsapsutvid);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
        // Stored after show() returns; the user cannot pick an item before then, so the click sees
        // this row.
        this.selectedPosition = i;
    }
	
	public static void openPopupMenu(VideoStatusAdapter videoStatusAdapter, View view, int position, ImageView imageView) {
			videoStatusAdapter.showPopupMenu(view,position,imageView);
	}
}
