// Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric lacks; registered only by the Robolectric runs (tests and the start command), never in the manifest.
package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The device's media store over the real files on external storage. The rows live in an SQLite table,
 * so the projection, selection, selection args and sort order of a caller work as given.
 * <p>
 * Uris: content://media/VOLUME/images/media, .../video/media, .../audio/media and .../file, each with
 * an optional /ID. The images, video and audio collections see only rows of their media type, the
 * files collection sees all.
 * <p>
 * As on a device, whose file system tells its media provider of every change, the index follows the
 * files: each call first drops rows whose file is gone, moves the row of a renamed file (same file
 * system key) to its new name, so its uri stays, re-reads changed files and indexes new files under
 * external storage (hidden ones and Android/ left out).
 * <p>
 * A run registers it on the application's context (tests and the start command do):
 * <pre>
 * ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
 *         MediaProviderStandIn.create(RuntimeEnvironment.getApplication()));
 * </pre>
 * and may put a file it wrote on external storage into the index at once with {@link #index(Context, File)}.
 */
public class MediaProviderStandIn extends ContentProvider {

    private static final String TABLE = "files";
    /**
     * The collections of the uri, each at the index of the media type it sees (files: all).
     */
    private static final String[] COLLECTIONS = {"file", "images", "audio", "video"};
    private static final String[] DEFAULT_DIRS = {Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES};

    /**
     * The provider made last; a run's next one (the next test's) closes its database.
     */
    private static MediaProviderStandIn sLast;

    private SQLiteDatabase mDb;
    /**
     * The file system's key (device and inode) of each row's file, by _id, so a renamed file keeps its row.
     */
    private final Map<Long, Object> mFileKeys = new HashMap<>();

    /**
     * One row as the provider itself reads it.
     */
    private static class Row {
        long id;
        String path;
        long size;
        long dateModified;
        int mediaType;
        String mimeType;
    }

    /**
     * @return a provider for authority "media" attached to the context, ready to be registered
     */
    public static synchronized MediaProviderStandIn create(Context context) {
        if (sLast != null) {
            sLast.shutdown();
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        MediaProviderStandIn provider = new MediaProviderStandIn();
        provider.attachInfo(context, info);
        sLast = provider;
        return provider;
    }

    /**
     * Indexes a file through the registered provider, as an insert with its _data does.
     *
     * @return the file's uri in the files collection
     */
    public static Uri index(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        return context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                + " relative_path TEXT, media_type INTEGER)");
        return true;
    }

    @Override
    public synchronized void shutdown() {
        mDb.close();
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        sync();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return mDb.query(TABLE, projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * With _data: indexes that file (an empty one is made when it does not exist yet). Without it:
     * the file is external storage + relative_path + _display_name (a free name like the device's
     * "name (1).ext" when taken), made empty now and written through {@link #openFile}.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int collection = collection(uri);
        if (collection < 0 || hasId(uri)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        sync();
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        File file;
        if (data != null) {
            file = new File(data);
        } else {
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name == null) {
                throw new IllegalArgumentException("_data or _display_name needed");
            }
            String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            file = freeFile(new File(Environment.getExternalStorageDirectory(),
                    relativePath != null ? relativePath : DEFAULT_DIRS[collection]), name);
        }
        try {
            if (!file.exists()) {
                file.getAbsoluteFile().getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        ContentValues row = readFile(file, collection, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        copy(values, row, MediaStore.MediaColumns.DATE_TAKEN);
        long id = save(idOf(file), file, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Removes the matching rows and their files.
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        sync();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        for (Row row : rows(where, args)) {
            new File(row.path).delete();
            mFileKeys.remove(row.id);
        }
        return mDb.delete(TABLE, where, args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Row> rows = new ArrayList<>();
        if (collection(uri) >= 0 && hasId(uri)) {
            synchronized (this) {
                sync();
                List<String> args = new ArrayList<>();
                rows = rows(where(uri, null, null, args), args);
            }
        }
        if (rows.isEmpty()) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(new File(rows.get(0).path), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * @return 0 files, 1 images, 2 audio, 3 video (the media type the collection sees), -1 an unknown uri
     */
    private static int collection(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!MediaStore.AUTHORITY.equals(uri.getAuthority()) || segments.size() < 2) {
            return -1;
        }
        int type = Arrays.asList(COLLECTIONS).indexOf(segments.get(1));
        int size = type == 0 ? 2 : 3;
        if (type < 0 || type > 0 && (segments.size() < 3 || !"media".equals(segments.get(2)))
                || segments.size() > size + 1 || segments.size() == size + 1 && !isNumber(segments.get(size))) {
            return -1;
        }
        return type;
    }

    private static boolean hasId(Uri uri) {
        return isNumber(uri.getLastPathSegment());
    }

    private static boolean isNumber(String text) {
        return !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }

    /**
     * Builds the where clause for the uri (media type, id) and the caller's selection,
     * filling args in the order of their "?".
     */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int collection = collection(uri);
        if (collection < 0) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        List<String> clauses = new ArrayList<>();
        if (collection > 0) {
            clauses.add("media_type=?");
            args.add(String.valueOf(collection));
        }
        if (hasId(uri)) {
            clauses.add("_id=?");
            args.add(uri.getLastPathSegment());
        }
        if (selection != null && !selection.isEmpty()) {
            clauses.add("(" + selection + ")");
            if (selectionArgs != null) {
                Collections.addAll(args, selectionArgs);
            }
        }
        return clauses.isEmpty() ? null : String.join(" AND ", clauses);
    }

    private List<Row> rows(String where, List<String> args) {
        List<Row> rows = new ArrayList<>();
        try (Cursor cursor = mDb.query(TABLE, new String[]{"_id", "_data", "_size", "date_modified", "media_type",
                "mime_type"}, where, args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                Row row = new Row();
                row.id = cursor.getLong(0);
                row.path = cursor.getString(1);
                row.size = cursor.getLong(2);
                row.dateModified = cursor.getLong(3);
                row.mediaType = cursor.getInt(4);
                row.mimeType = cursor.getString(5);
                rows.add(row);
            }
        }
        return rows;
    }

    private long idOf(File file) {
        try (Cursor cursor = mDb.query(TABLE, new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /**
     * Writes the row (a new one when id is -1) and notes its file's key.
     *
     * @return the row's id, -1 when it could not be written
     */
    private long save(long id, File file, ContentValues row) {
        if (id < 0) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            id = mDb.insert(TABLE, null, row);
        } else {
            mDb.update(TABLE, row, "_id=?", new String[]{String.valueOf(id)});
        }
        if (id >= 0) {
            mFileKeys.put(id, fileKey(file));
        }
        return id;
    }

    private void reread(Row row, File file) {
        save(row.id, file, readFile(file, row.mediaType, row.mimeType));
    }

    /**
     * Brings the index in step with the files, as the device's file system does: a gone file loses its
     * row unless it was renamed (same key), which moves the row to the new name; changed files are
     * re-read; new files under external storage are indexed.
     */
    private void sync() {
        List<Row> rows = rows(null, new ArrayList<>());
        Set<String> known = new HashSet<>();
        for (Row row : rows) {
            known.add(row.path);
        }
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), true, files);
        Map<Object, File> fresh = new LinkedHashMap<>();
        for (File file : files) {
            if (!known.contains(file.getAbsolutePath())) {
                Object key = fileKey(file);
                fresh.put(key != null ? key : file, file);
            }
        }
        for (Row row : rows) {
            File file = new File(row.path);
            Object key = mFileKeys.get(row.id);
            File renamed = file.isFile() || key == null ? null : fresh.remove(key);
            if (renamed != null) {
                reread(row, renamed);
            } else if (!file.isFile()) {
                mDb.delete(TABLE, "_id=?", new String[]{String.valueOf(row.id)});
                mFileKeys.remove(row.id);
            } else if (file.length() != row.size || file.lastModified() / 1000 != row.dateModified) {
                reread(row, file);
            }
        }
        for (File file : fresh.values()) {
            save(-1, file, readFile(file, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, null));
        }
    }

    private static void collect(File dir, boolean top, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".") || top && child.getName().equals("Android")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, false, files);
            } else if (child.isFile()) {
                files.add(child);
            }
        }
    }

    private static Object fileKey(File file) {
        try {
            return Files.readAttributes(file.toPath(), BasicFileAttributes.class).fileKey();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The columns read from the file: names, MIME type from the extension (else the given one), media
     * type from the MIME type (else the collection's), size, modified date, and play time and size of
     * pictures, videos and audio from the host's ffprobe when it has one.
     */
    private static ContentValues readFile(File file, int collection, String givenMimeType) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mimeType = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (mimeType == null) {
            mimeType = givenMimeType != null ? givenMimeType : "application/octet-stream";
        }
        int mediaType = mimeType.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : mimeType.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                : mimeType.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : collection;
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String parent = file.getAbsoluteFile().getParent() + File.separator;
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, parent.startsWith(root) ? parent.substring(root.length()) : null);
        if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
            probe(file, mediaType, row);
        }
        return row;
    }

    private static void probe(File file, int mediaType, ContentValues row) {
        try {
            Process process = new ProcessBuilder(System.getProperty("ve.ffprobe", System.getenv().getOrDefault("FFPROBE", "ffprobe")),
                    "-v", "error", "-show_entries", "format=duration:stream=width,height", "-of", "default=noprint_wrappers=1",
                    file.getAbsolutePath())
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] pair = line.split("=", 2);
                    try {
                        if (pair[0].equals("duration") && mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                            row.put(MediaStore.MediaColumns.DURATION, Math.round(Double.parseDouble(pair[1]) * 1000));
                        } else if ((pair[0].equals("width") || pair[0].equals("height"))
                                && mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO && !row.containsKey(pair[0])) {
                            row.put(pair[0], Integer.parseInt(pair[1]));
                        }
                    } catch (RuntimeException e) {
                        // "N/A" or no value: the column stays empty
                    }
                }
            }
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroy();
            }
        } catch (IOException e) {
            // no ffprobe on this host: play time and size stay empty
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @return dir/name, or dir/"base (n).ext" with the first free n when that is taken
     */
    private File freeFile(File dir, String name) {
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        File file = new File(dir, name);
        for (int n = 1; file.exists() || idOf(file) >= 0; n++) {
            file = new File(dir, base + " (" + n + ")" + ext);
        }
        return file;
    }

    private static void copy(ContentValues from, ContentValues to, String key) {
        if (from.containsKey(key)) {
            to.put(key, from.getAsString(key));
        }
    }
}
