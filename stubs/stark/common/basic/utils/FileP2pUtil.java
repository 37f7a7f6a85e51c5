// Stand-in for the maker's framework class stark.common.basic.utils.FileP2pUtil: copies an app-private file into the public media collections.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileP2pUtil {

    /**
     * @return the uri of the new public copy in Music, or null when the copy failed
     */
    public static Uri copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC);
    }

    /**
     * @return the uri of the new public copy in Movies, or null when the copy failed
     */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES);
    }

    private static Uri copyToPublic(Context context, String path, Uri collection, String dirType) {
        ContentResolver resolver = context.getContentResolver();
        String name = FileUtils.getFileName(path);
        Uri uri = null;
        try (InputStream in = new FileInputStream(path)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT));
            if (mimeType != null) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(dirType);
                FileUtils.createOrExistsDir(dir);
                values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
            }
            uri = resolver.insert(collection, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }
}
