// Stand-in for the maker's framework class stark.common.basic.media.MediaLoader: audio and document queries on the media store.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Synchronous; call it off the main thread. Newest files first.
 */
public class MediaLoader {

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE
    };
    private static final String SORT_ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    /**
     * @return every audio file on external storage
     */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection, PROJECTION, null, null, SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new AudioBean(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(), cursor.getLong(3)));
            }
        }
        return list;
    }

    /**
     * @param mimeTypes the MIME types to look for, e.g. "application/pdf"
     * @return every file on external storage with one of those types
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < mimeTypes.size(); i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        Uri collection = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection, PROJECTION, selection.toString(),
                mimeTypes.toArray(new String[0]), SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaInfo(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(), cursor.getLong(3)));
            }
        }
        return list;
    }
}
