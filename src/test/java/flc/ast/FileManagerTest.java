/*
 * Exercises the Files tab and its video, picture, audio, document and search screens over real
 * files written to external storage and indexed by the registered provider. Each test writes
 * matching files plus files of other kinds, then waits until the list holds exactly the expected
 * names, so a stray extra fails the filter check. renameShareDelete then takes one listed file
 * through the row's more menu. After each step it checks the file system, the list and the media
 * store. mediaUri queries the store by path, which is how the tests see whether the index and the
 * row's uri follow a rename or a delete.
 */
package flc.ast;

import static flc.ast.TestSupport.row;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import claude.laofude.shengl.R;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.SearchFileActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.activity.WordActivity;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.fragment.FileFragment;

/**
 * The Files tab and its screens on real files on external storage, indexed by the media provider stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /**
     * Set in setUp rather than at declaration, then used for grants, strings, the content resolver
     * and started intents.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.registerMediaProvider();
    }

    /** Storage used/total/percent; the four buttons open their screens; search needs a word. */
    @Test
    public void filesTabShowsStorageAndOpensItsScreens() {
        // Total 1000 blocks with 250 free and 250 available gives 750 used blocks, so the tab
        // should show 750 * BLOCK_SIZE used of 1000 * BLOCK_SIZE, which is 75 percent.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switching tabs commits a fragment transaction on the looper, so it is idled before the
        // fragments are searched.
        home.findViewById(R.id.tvHomeFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found by type among the attached fragments. If no FileFragment were attached,
        // tab would stay null and the first findViewById would throw.
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileFragment) {
                tab = fragment.getView();
            }
        }

        long block = ShadowStatFs.BLOCK_SIZE;
        // The used text is the all_storage label, the used size with no decimals, and a trailing
        // slash, while the total sits in its own view.
        assertEquals(app.getString(R.string.all_storage) + ConvertUtils.byte2FitMemorySize(750 * block, 0) + "/",
                ((TextView) tab.findViewById(R.id.tvUsed)).getText().toString());
        assertEquals(ConvertUtils.byte2FitMemorySize(1000 * block, 0), ((TextView) tab.findViewById(R.id.tvAll)).getText().toString());
        assertEquals("75%", ((TextView) tab.findViewById(R.id.tvUsedPercent)).getText().toString());
        assertEquals(75, ((ProgressBar) tab.findViewById(R.id.pbUsed)).getProgress());

        // Buttons and screens are matched by index. Because each call removes the intent it
        // returns, every loop turn checks only the start it just caused.
        int[] buttons = {R.id.ivVideo, R.id.ivPicture, R.id.ivMusic, R.id.ivWord};
        Class<?>[] screens = {VideoActivity.class, PictureActivity.class, MusicActivity.class, WordActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // With an empty word, search toasts and starts nothing, shown by the null next intent.
        tab.findViewById(R.id.ivFileSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_input_search), toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        ((EditText) tab.findViewById(R.id.etFileName)).setText(" trip ");
        tab.findViewById(R.id.ivFileSearch).performClick();
        assertEquals(SearchFileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("trip", SearchFileActivity.searchName);
    }

    /** Videos are listed; rename, share and delete one. */
    @Test
    public void videosListRenameShareDelete() throws Exception {
        // Image and video read permissions are granted. The picture is written so that its absence
        // from the list proves the video filter.
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Files in Movies and in DCIM both show, so the listing goes by media kind rather than by
        // folder.
        File clip = TestSupport.putFile("Movies", "clip.mp4", 100);
        TestSupport.putFile("DCIM", "holiday.mp4", 100);
        TestSupport.putFile("Pictures", "photo.jpg", 100);
        Activity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvVideoList);

        assertListShows(list, "clip.mp4", "holiday.mp4");
        renameShareDelete(screen, list, clip, "trip");
    }

    /** Images are listed; rename, share and delete one. */
    @Test
    public void imagesListRenameShareDelete() throws Exception {
        // The two pictures sit in different folders, and the video must stay out of the list.
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = TestSupport.putFile("Pictures", "photo.jpg", 100);
        TestSupport.putFile("DCIM", "cat.png", 100);
        TestSupport.putFile("Movies", "clip.mp4", 100);
        Activity screen = Robolectric.buildActivity(PictureActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvPictureList);

        assertListShows(list, "photo.jpg", "cat.png");
        renameShareDelete(screen, list, photo, "beach");
    }

    /** Audio files are listed; rename, share and delete one. */
    @Test
    public void audioListRenameShareDelete() throws Exception {
        // Only audio permission is granted. The m4a in Download must show and the mp4 must not.
        grant(Manifest.permission.READ_MEDIA_AUDIO);
        File song = TestSupport.putFile("Music", "song.mp3", 100);
        TestSupport.putFile("Download", "voice.m4a", 100);
        TestSupport.putFile("Movies", "clip.mp4", 100);
        Activity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFileList);

        assertListShows(list, "song.mp3", "voice.m4a");
        renameShareDelete(screen, list, song, "tune");
    }

    /** Documents, Office Open XML ones and one without an extension too, are listed and the kinds filter them; rename, share and delete one. */
    @Test
    public void documentsFilterByKindRenameShareDelete() throws Exception {
        // The Office Open XML names sit in the same kind as their older extension. README has no
        // extension at all.
        String[] docs = {"report.doc", "sheet.xls", "slides.ppt", "paper.pdf", "notes.txt", "thesis.docx",
                "ledger.xlsx", "deck.pptx", "README"};
        String[][] byKind = {{"report.doc", "thesis.docx"}, {"sheet.xls", "ledger.xlsx"}, {"slides.ppt", "deck.pptx"},
                {"paper.pdf"}, {"notes.txt"}};
        for (String name : docs) {
            TestSupport.putFile("Documents", name, 100);
        }
        // A text file without an extension, indexed with its type as the app that wrote it gives it.
        File readme = new File(Environment.getExternalStorageDirectory(), "Documents/README");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, readme.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        TestSupport.putFile("Pictures", "photo.jpg", 100);
        FragmentActivity screen = Robolectric.buildActivity(WordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWordList);
        RecyclerView kinds = screen.findViewById(R.id.rvWordKindList);

        assertListShows(list, docs);
        // Looking the row up by README's full path requires the listed entry to carry that path,
        // not only that name.
        row(list, paths(list).indexOf(readme.getPath()));
        // Kind rows 1 to 5 map to byKind[0] to byKind[4], so tapping kind 1 should leave
        // report.doc and thesis.docx. README is in none of them: the txt kind shows notes.txt
        // alone.
        for (int kind = 1; kind <= byKind.length; kind++) {
            row(kinds, kind).performClick();
            assertListShows(list, byKind[kind - 1]);
        }
        // Kind row 0 brings back every document.
        row(kinds, 0).performClick();
        assertListShows(list, docs);
        renameShareDelete(screen, list, new File(Environment.getExternalStorageDirectory(), "Documents/report.doc"),
                "summary");
    }

    /** Images, videos, audio and documents whose name has the word; search again without a hit; rename, share, delete;
     * a row shown again for another kind drops the video mark. */
    @Test
    public void searchFindsAllKindsByName() throws Exception {
        // Search spans images, videos, audio and documents, so all three media permissions are
        // granted.
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        File video = TestSupport.putFile("Movies", "trip.mp4", 100);
        // Trip.pdf differs only in case and is not expected, so matching is case-sensitive.
        // home.mp4 lacks the word, and the trip.mp4 in Movies is found alongside the files in
        // Download.
        for (String name : new String[]{"trip.jpg", "trip.mp3", "trip.txt", "trip.docx", "home.mp4", "Trip.pdf"}) {
            TestSupport.putFile("Download", name, 100);
        }
        SearchFileActivity.searchName = "trip";
        Activity screen = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFileList);

        assertListShows(list, "trip.jpg", "trip.mp4", "trip.mp3", "trip.txt", "trip.docx");
        // The new name trip2 still contains the word, so the renamed row must still match in the
        // list.
        renameShareDelete(screen, list, video, "trip2");

        // The row that showed a video, shown again for an audio file, loses the video mark.
        search(screen, "home");
        // home matches one video, shown at row 0 with its video mark.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivMyFileItemVideo).getVisibility());
        search(screen, "trip.mp3");
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ivMyFileItemVideo).getVisibility());

        // With no hit, the list hides and the no-data view shows.
        search(screen, "beach");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSearchFileNoData).getVisibility());
    }

    /** Denied media permission: the screen asks, the user refuses, and no file is listed. */
    @Test
    public void deniedPermissionListsNothing() throws Exception {
        File clip = TestSupport.putFile("Movies", "clip.mp4", 100);
        Activity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Creating the screen posts a dialog that explains the permission, and idling shows it.
        shadowOf(Looper.getMainLooper()).idle();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                Arrays.asList(request.requestedPermissions));
        // The test answers the request itself, with every requested permission denied, through the
        // activity's result callback.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvVideoList)).getAdapter().getItemCount());
        // The denial empties the list but leaves the file on disk.
        assertTrue(clip.exists());
    }

    /**
     * Fills the search box on the search screen and taps its search icon.
     */
    private static void search(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.etFileName)).setText(word);
        screen.findViewById(R.id.ivFileSearch).performClick();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Waits for the list to show exactly these names. */
    private static void assertListShows(RecyclerView list, String... names) throws InterruptedException {
        // Both sides are sorted before comparing, so row order does not matter but duplicates and
        // extras do.
        List<String> expected = new ArrayList<>(Arrays.asList(names));
        expected.sort(null);
        TestSupport.idleUntil(() -> shownNames(list).equals(expected));
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A hidden list counts as empty, so a no-data state matches an empty expectation.
        if (list.getVisibility() == View.VISIBLE) {
            for (MyFileBean bean : ((MyFileAdapter) list.getAdapter()).getData()) {
                names.add(bean.name);
            }
        }
        names.sort(null);
        return names;
    }

    /**
     * Absolute paths in adapter order, used to turn a file into its row position.
     */
    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        for (MyFileBean bean : ((MyFileAdapter) list.getAdapter()).getData()) {
            paths.add(bean.path);
        }
        return paths;
    }

    /** Taps the item's more button and then the menu entry; returns the dialog the entry opens, if any. */
    private static Dialog more(RecyclerView list, File file, int entry) {
        // The row is found by the file's absolute path, so the file must already be listed.
        row(list, paths(list).indexOf(file.getAbsolutePath())).findViewById(R.id.ivMyFileItemMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(entry).performClick();
        assertFalse(menu.isShowing());
        // After the entry tap, the latest dialog is the one the entry opened, or still the menu
        // when the entry opens none, as share does; that case returns null.
        Dialog opened = ShadowDialog.getLatestDialog();
        return opened == menu ? null : opened;
    }

    /**
     * Through the item's more menu: rename (an empty name toasts and keeps the dialog), share (the chooser carries the
     * media uri of the listed file), delete (cancel keeps the file, confirm removes file and row).
     */
    private void renameShareDelete(Activity screen, RecyclerView list, File file, String newName)
            throws InterruptedException {
        // Confirming with no text toasts and leaves the rename dialog open.
        Dialog rename = more(list, file, R.id.tvDialogMoreRename);
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_input_file_name), toast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etDialogRenameText)).setText(newName);
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        String name = file.getName();
        // The new name keeps the old extension, so clip.mp4 renamed to trip becomes trip.mp4 in
        // the same folder. The file name must contain a dot, or substring fails with index -1.
        File renamed = new File(file.getParentFile(), newName + name.substring(name.lastIndexOf('.')));
        // The rename is waited for until the list holds the new path, because the list may update
        // on a later looper turn.
        TestSupport.idleUntil(() -> paths(list).contains(renamed.getAbsolutePath()));
        assertTrue(renamed.exists());
        assertFalse(file.exists());

        // Share opens no dialog; it starts a chooser wrapping an ACTION_SEND whose stream is the
        // file's uri in the files collection.
        more(list, renamed, R.id.tvDialogMoreShare);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(mediaUri(MediaStore.Files.getContentUri("external"), renamed), stream);
        // The row's own stored uri must carry the same id as the shared one.
        MyFileBean row = ((MyFileAdapter) list.getAdapter()).getItem(paths(list).indexOf(renamed.getAbsolutePath()));
        assertEquals(renamed.getName(), row.name);
        assertEquals(ContentUris.parseId(Uri.parse(row.uri)), ContentUris.parseId(stream));
        // The media store keeps the file's kind: only a picture is among the images.
        assertEquals(name.endsWith(".jpg"), mediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, renamed) != null);

        // Cancel keeps the file. A second delete from the menu, confirmed, then removes the file,
        // its row and its index entry.
        Dialog delete = more(list, renamed, R.id.tvDialogMoreDelete);
        delete.findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertFalse(delete.isShowing());
        assertTrue(renamed.exists());
        delete = more(list, renamed, R.id.tvDialogMoreDelete);
        delete.findViewById(R.id.tvDialogDeleteRight).performClick();
        TestSupport.idleUntil(() -> !paths(list).contains(renamed.getAbsolutePath()));
        assertFalse(renamed.exists());
        assertNull(mediaUri(MediaStore.Files.getContentUri("external"), renamed));
    }

    /** The file's uri in the media store's collection, null when it is not there. */
    private Uri mediaUri(Uri files, File file) {
        // Queries the collection by path for the _ID column only. The try block closes the cursor.
        try (Cursor cursor = app.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            // When no row matches, moveToFirst is false and the method returns null. Otherwise the
            // first match's id is appended to the collection uri that was passed in.
            return cursor.moveToFirst() ? ContentUris.withAppendedId(files, cursor.getLong(0)) : null;
        }
    }
}
