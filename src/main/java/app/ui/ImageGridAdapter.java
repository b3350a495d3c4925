/*
 * Binds MediaInfo items to grid cells that show a Glide thumbnail of each item's file path and a
 * more button. It also acts on that item's popup menu: view in the image viewer, delete after a
 * confirmation dialog, or share through the system chooser. showPopupMenu records the cell's
 * position in selectedPosition, which onMenuItemClick then reads, so the menu acts on the cell
 * that opened it last. deleteImage removes the file, its MediaStore row and the list entry, then
 * has the fragment re-query.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOIMEGWHACTI;

import app.gallery.ui.ImageListFragment;
import app.permission.MediaInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter implements PopupMenu.OnMenuItemClickListener {
    public Context context;
    /**
     * Replaced by the constructor with the fragment's own list, so both share one instance and
     * removals here also change the fragment's list.
     */
    public ArrayList<MediaInfo> items = new ArrayList<MediaInfo>();
    public ImageListFragment fragment;
    /**
     * Set by showPopupMenu and read by onMenuItemClick as an index into items.
     */
    public int selectedPosition = 0;



    public void showPopupMenu(View v, int position){
        PopupMenu popup;
        ContextThemeWrapper ctw = new ContextThemeWrapper(v.getContext(), R.style.MyPopupMenu);
        popup =  new PopupMenu(ctw, v, Gravity.NO_GRAVITY);
        popup.inflate(R.menu.app_popupdownloimages);
        popup.setOnMenuItemClickListener(this);
        popup.show();
        // Set after show() returns; a menu click arrives later as a separate event, so it sees
        // this value.
        selectedPosition = position;

    }


    public ImageGridAdapter(ImageListFragment fragment, Context context, ArrayList<MediaInfo> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position){
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            // inflate
            LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
            view = inflater.inflate(R.layout.app_downimgitem, null);
        }

        // get views
        ImageView image_download_manager = (ImageView) view.findViewById(R.id.image_download_manager);
        ImageView image_download_manager_more=(ImageView) view.findViewById(R.id.image_download_manager_more);

        Glide.with(fragment.getActivity()).load(Uri.fromFile(new File(items.get(position).name))).placeholder(R.drawable.download_but).into
                (image_download_manager);
        // A new listener per bind captures this cell's position, so a recycled cell's more button
        // acts on its current item.
        image_download_manager_more.setOnClickListener(new HistoryItemClickListener(this, position));
        return view;
    }

        @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){

            case R.id.popup_image_view:
                // Same flag and extra as a direct grid tap, so the viewer opens the same way from
                // either path.
                String test = items.get(selectedPosition).name;
                SharedPreferences pref = context.getSharedPreferences("checkimage",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("downloadmyimage", false);
                editor.commit();

                Intent intent = new Intent(context, APP_SHOIMEGWHACTI.class);
                intent.putExtra("imgposition",test);
                fragment.startActivity(intent);

                break;

            case R.id.popup_image_delete:
                // Path and position are copied into finals now, so the dialog's Yes handler
                // receives this item even if selectedPosition later changes.
                final String uri = items.get(selectedPosition).name;
                final int position = selectedPosition;
                AlertDialog alertDialog = new AlertDialog.Builder(
                        context).create();
                alertDialog.setTitle("Delete Image");
                alertDialog.setMessage("Are You Sure Want To Delete Image?");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                        new HistoryDeleteListener(this, uri,position));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                        new HistoryCancelListener(this));
                alertDialog.show();

                break;
            case R.id.popup_image_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(items.get(selectedPosition).name)));
                context.startActivity(Intent.createChooser(share, "Share Image !!!"));

                break;
        };
        return false;
    }
    /**
     * basePath is the adapter, position the file path and items the list index to drop. For
     * example, ("/x/a.jpg", 2) deletes that file and removes the entry at index 2.
     */
    public static void deleteImage(ImageGridAdapter basePath, String position, int items) {
        for(int l = 0; l<basePath.items.size();l++){
            String gf="All Images"+"---"+"0kk"+"---"+basePath.items.get(l).name;

        }
        // A missing file, or one that can't be deleted, changes nothing: the list stays as it is
        // and only the failure toast is shown.
        File file = new File(position.toString());
        if (file.exists() && file.delete()) {
            ContentResolver resolver = basePath.context.getContentResolver();
            String canonicalPath = null;
            try {
                // The canonical path resolves symbolic links and ".." parts, so it can match the
                // path MediaStore stored; if that lookup fails, the absolute path is used.
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            Uri uri = MediaStore.Files.getContentUri("external");
            int result = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                    new String[]{canonicalPath});
            // With no row matched, it retries once with the absolute path, but only when that path
            // differs, e.g. a path through a linked folder.
            if (result == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                            new String[]{absolutePath});
                }
            }
            // An int argument selects List.remove(int), so the entry at that index is dropped, not
            // one matched by value.
            basePath.items.remove(items);
            try {
                basePath.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The fragment then re-queries MediaStore and binds a new adapter, so this adapter and
            // its list are replaced.
            basePath.fragment.loadImages(basePath.fragment.rootView);
            Toast.makeText(basePath.context, "Image Delete Successfully...",
                    Toast.LENGTH_SHORT).show();
            // Asks the media scanner to recheck the deleted path, with ScanCompletedListener as
            // the callback.
            MediaScannerConnection.scanFile(basePath.context,
                    new String[]{file.toString()}, null, new ScanCompletedListener(basePath));
        }

        else{
            Toast.makeText(basePath.context, "Image Does Not Delete...",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
