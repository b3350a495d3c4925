// Stand-in for the host's media store (the "media" content provider): it indexes the files on external storage.
package host.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;

/**
 * Answers queries on the external files, images and video tables, and deletes there. Each call
 * indexes external storage again, so new, renamed and removed files count at once, as if scanned.
 * Hidden files and folders are left out, as the media scanner leaves them out.
 */
public class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " bucket_display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, duration INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    public void index(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String mime = URLConnection.guessContentTypeFromName(name);
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            values.put("bucket_display_name", dir.getName());
            values.put("mime_type", mime);
            values.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
            values.put("_size", file.length());
            values.put("duration", mime != null && mime.startsWith("video/") ? duration(file) : 0);
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("datetaken", file.lastModified());
            db.insert("files", null, values);
        }
    }

    public long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Indexes storage again and gives the rows of the table the uri names (…/file, …/images/media, …/video/media). */
    public String reindex(Uri uri, String selection) {
        db.delete("files", null, null);
        index(Environment.getExternalStorageDirectory());
        String table = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        String where = table.equals("images") ? "media_type=1" : table.equals("video") ? "media_type=3" : table.equals("audio") ? "media_type=2" : "1";
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query("files", projection, reindex(uri, selection), selectionArgs, null, null, sortOrder);
        // Fills the cursor now, before a later call indexes the table again.
        cursor.getCount();
        return cursor;
    }

    /** Like the platform's, removing a row removes its file. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = reindex(uri, selection);
        Cursor cursor = db.query("files", new String[]{"_data"}, where, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return db.delete("files", where, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
