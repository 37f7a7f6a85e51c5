/*
 * Drives the casting and playback screens under Robolectric and checks what the SDK object last
 * played, what RecordStore holds, and which activity each screen starts. The cast manager is a
 * singleton and CastState is static, so setUp resets the manager's SDK object, bound flag and
 * selected device, the CastState flags, SPUtils storage and the device-list system property before
 * each test. It also registers the media provider and grants media read permissions. Tests write
 * real files to external storage, open a screen and wait on the main looper until its background
 * query fills the list. Then they tap rows and buttons. assertPlays follows a started intent into
 * a new PlayActivity to see which video it opens.
 */
package flc.ast;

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
import android.content.Intent;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.stark.cast.screen.CastScreenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import claude.laofude.shengl.R;
import flc.ast.activity.AllRecordActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PlayUriActivity;
import flc.ast.activity.ProMusicActivity;
import flc.ast.activity.ProPictureActivity;
import flc.ast.activity.ProSelVideoActivity;
import flc.ast.activity.SearchDeviceActivity;
import flc.ast.bean.RecordBean;
import flc.ast.utils.CastState;
import flc.ast.utils.RecordStore;

@RunWith(RobolectricTestRunner.class)
public class CastAndPlayTest {

    /**
     * Used for permission grants, string lookups and system services; its shadow also exposes the
     * started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned in setUp from the singleton. Its SDK object is replaced each test, so
     * getLastPlayed starts null, which castDeviceVideo relies on.
     */
    private CastScreenManager manager;

    @Before
    public void setUp() {
        // The cast manager and state are static: start each test unbound, unconnected, with nothing cast.
        manager = CastScreenManager.getInstance();
        // A fresh SDK object drops the last-played info of an earlier test. The browse and connect
        // listeners were set on the replaced object, so they are attached again here; otherwise
        // device and connection callbacks would not reach the manager.
        manager.lelinkSourceSdk = new LelinkSourceSDK();
        manager.lelinkSourceSdk.setBrowseListener(manager);
        manager.lelinkSourceSdk.setConnectListener(manager);
        manager.sdkBound = false;
        manager.selectedDevice = null;
        CastState.sdkInitialized = false;
        CastState.connected = false;
        SPUtils.getInstance().clear();
        // Tests that set the device list clear it at their end, but a failed assertion skips that
        // line, so it is cleared here as well.
        System.clearProperty(LelinkSourceSDK.PROPERTY_DEVICES);
        // Media read permissions are granted up front so the picker screens query without
        // prompting. Location is not granted here, which is what lets locationDeniedToasts see the
        // prompt.
        TestSupport.registerMediaProvider();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * Advances the main looper's clock by ms and runs whatever is due in that window. The tests
     * use 500 ms as long enough for a search to post its devices, and 0 to run only what is
     * already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The item view of a row of the screen's list, after a layout pass. */
    private static View row(Activity activity, int listId, int position) {
        return TestSupport.row(activity.findViewById(listId), position);
    }

    /** Waits for the screen's background media query to fill its list. */
    private static void loaded(Activity activity, int listId) throws InterruptedException {
        // Returns once the adapter has at least one item, so the later row lookups at position 0
        // find a laid-out row.
        RecyclerView list = activity.findViewById(listId);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private void assertCast(int type, String path) {
        // Reads only the latest cast info, so after two casts (as in castPictures) it reflects the
        // second one.
        LelinkPlayerInfo played = manager.lelinkSourceSdk.getLastPlayed();
        assertEquals(type, played.getType());
        assertEquals(path, played.getLocalPath());
    }

    /** Whether the row's image shows the drawable (same resource, so the same constant state). */
    private boolean shows(View row, int imageId, int drawableId) {
        // Drawables loaded from the same resource share a ConstantState, so comparing those tells
        // which icon a row shows even though each getDrawable call returns a different object.
        return ((ImageView) row.findViewById(imageId)).getDrawable().getConstantState()
                .equals(app.getDrawable(drawableId).getConstantState());
    }

    /** Bind, search, list, connect a row, disconnect it, search again (fewer devices) and connect; the Wi-Fi line shows the SSID. */
    @Test
    public void searchConnectDisconnectAndSearchAgain() {
        // The search returns three devices. Kitchen, at position 2, is the row connected below.
        System.setProperty(LelinkSourceSDK.PROPERTY_DEVICES, "Living room,Bedroom,Kitchen");
        // Location permission plus a Wi-Fi connection with SSID HomeNet lets the screen fill its
        // Wi-Fi line during setup, which the next assertion checks before any idling.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        SearchDeviceActivity activity = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tvSearchWifiName)).getText().toString());
        // Lets the SDK bind and the posted search results run before the list and the no-data view
        // are checked.
        idle(500);
        assertTrue(CastState.sdkInitialized);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvDeviceList).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llSearchNoData).getVisibility());
        assertEquals(3, activity.deviceAdapter.getData().size());
        assertEquals("Kitchen", ((TextView) row(activity, R.id.rvDeviceList, 2).findViewById(R.id.tvDeviceItemName)).getText());

        // Tapping row 2's select icon connects Kitchen. Only that row switches to icon_lj3, row 0
        // keeps icon_dk, and both the manager and CastState record the name.
        row(activity, R.id.rvDeviceList, 2).findViewById(R.id.ivDeviceItemSel).performClick();
        assertTrue(shows(row(activity, R.id.rvDeviceList, 2), R.id.ivDeviceItemSel, R.drawable.icon_lj3));
        assertTrue(shows(row(activity, R.id.rvDeviceList, 0), R.id.ivDeviceItemSel, R.drawable.icon_dk));
        assertEquals("Kitchen", manager.selectedDevice.getName());
        assertEquals("Kitchen", CastState.connectedName);

        // A second tap on the connected row disconnects it, so the icon returns to icon_dk and the
        // selected device is cleared.
        row(activity, R.id.rvDeviceList, 2).findViewById(R.id.ivDeviceItemSel).performClick();
        assertTrue(shows(row(activity, R.id.rvDeviceList, 2), R.id.ivDeviceItemSel, R.drawable.icon_dk));
        assertNull(manager.selectedDevice);

        // The next search returns two devices. The list hides as soon as the search starts and
        // shows again once the results arrive after the idle.
        System.setProperty(LelinkSourceSDK.PROPERTY_DEVICES, "Living room,Porch");
        activity.findViewById(R.id.tvSearchBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rvDeviceList).getVisibility());
        idle(500);
        assertEquals(2, activity.deviceAdapter.getData().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvDeviceList).getVisibility());
        // The connected row of the old, longer list is gone: connecting a row of the new list works.
        row(activity, R.id.rvDeviceList, 1).findViewById(R.id.ivDeviceItemSel).performClick();
        assertTrue(shows(row(activity, R.id.rvDeviceList, 1), R.id.ivDeviceItemSel, R.drawable.icon_lj3));
        assertEquals("Porch", CastState.connectedName);
        // Cleared here and again in setUp, because system properties outlive a single test.
        System.clearProperty(LelinkSourceSDK.PROPERTY_DEVICES);
    }

    /** With location denied the screen toasts and leaves the Wi-Fi line empty. */
    @Test
    public void locationDeniedToasts() {
        // Location is not granted in this test, so the screen opens a dialog before asking for it.
        Activity activity = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        // Every shown AlertDialog gets its negative button pressed, so the refusal happens
        // whichever dialog carries the question.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        // Runs the posted toast without advancing the clock.
        idle(0);
        assertEquals(app.getString(R.string.no_permission), toast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvSearchWifiName)).getText().toString());
    }

    /** Starting with no video picked toasts; a picked device video is cast as type 102 with its path. */
    @Test
    public void castDeviceVideo() throws Exception {
        // A 2048-byte file in Movies, indexed by the registered provider, becomes a row of the
        // picker.
        File video = TestSupport.putFile("Movies", "trip.mp4", 2048);
        Activity activity = Robolectric.buildActivity(ProSelVideoActivity.class).setup().get();
        loaded(activity, R.id.rvProSelVideoList);
        // No row is picked yet, so start must toast and leave the SDK with nothing played.
        activity.findViewById(R.id.ivSelVideoStart).performClick();
        assertEquals(app.getString(R.string.please_sel_one_video), toast());
        assertNull(manager.lelinkSourceSdk.getLastPlayed());

        // Tapping row 0 picks the video; the next start casts its path.
        row(activity, R.id.rvProSelVideoList, 0).performClick();
        activity.findViewById(R.id.ivSelVideoStart).performClick();
        assertCast(LelinkPlayerInfo.TYPE_VIDEO, video.getPath());
        assertEquals(app.getString(R.string.pro_suc), toast());
    }

    /** The first picture of listPath is cast on open, a tapped one after it. */
    @Test
    public void castPictures() {
        // listPath is a static field that the screen reads on create, so it must be set before
        // building the activity. No files are written, because only the path strings are compared.
        ProPictureActivity.listPath = Arrays.asList("/sdcard/Pictures/a.jpg", "/sdcard/Pictures/b.jpg");
        Activity activity = Robolectric.buildActivity(ProPictureActivity.class).setup().get();
        assertCast(LelinkPlayerInfo.TYPE_IMAGE, "/sdcard/Pictures/a.jpg");
        row(activity, R.id.imgList, 1).performClick();
        assertCast(LelinkPlayerInfo.TYPE_IMAGE, "/sdcard/Pictures/b.jpg");
    }

    /** A picked audio track is cast as type 101 with its path. */
    @Test
    public void castAudioTrack() throws Exception {
        // Written to Music so it shows up in the audio picker's list.
        File song = TestSupport.putFile("Music", "song.mp3", 2048);
        Activity activity = Robolectric.buildActivity(ProMusicActivity.class).setup().get();
        loaded(activity, R.id.musicList);
        row(activity, R.id.musicList, 0).performClick();
        activity.findViewById(R.id.ivProMusicStart).performClick();
        assertCast(LelinkPlayerInfo.TYPE_AUDIO, song.getPath());
    }

    /** Opens the local video grid and taps its first video. */
    private static Activity playLocal() throws InterruptedException {
        // Waits for the album grid to load, then taps the first row, which both records and starts
        // playback.
        Activity activity = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
        loaded(activity, R.id.albumList);
        row(activity, R.id.albumList, 0).performClick();
        return activity;
    }

    /** Types the link and taps play. */
    private static Activity playUri(String link) {
        // Setting the text before the click means the click reads the typed link.
        Activity activity = Robolectric.buildActivity(PlayUriActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.uriInput)).setText(link);
        activity.findViewById(R.id.ivPlayUri).performClick();
        return activity;
    }

    /** Tapping a device video records it in the history and plays it in PlayActivity. */
    @Test
    public void playLocalVideo() throws Exception {
        // The row tap adds one history record, named after the file and holding its path, and
        // starts PlayActivity.
        File video = TestSupport.putFile("Movies", "trip.mp4", 2048);
        Activity activity = playLocal();
        List<RecordBean> records = RecordStore.getRecordList();
        assertEquals(1, records.size());
        assertEquals("trip.mp4", records.get(0).getName());
        assertEquals(video.getPath(), records.get(0).getPath());
        assertPlays(activity, video.getPath());
    }

    /** An empty link toasts and records nothing; a typed link is recorded and played in PlayActivity. */
    @Test
    public void playTypedUri() {
        // An empty link is rejected before anything is recorded.
        playUri("");
        assertEquals(app.getString(R.string.please_input_play_uri), toast());
        assertTrue(RecordStore.getRecordList().isEmpty());

        // The single record afterwards also shows that the empty attempt added nothing.
        Activity activity = playUri("https://example.org/v.mp4");
        List<RecordBean> records = RecordStore.getRecordList();
        assertEquals(1, records.size());
        assertEquals("https://example.org/v.mp4", records.get(0).getPath());
        // A link record's name begins with the uri string resource, unlike a file record, which
        // carries the file name.
        assertTrue(records.get(0).getName().startsWith(app.getString(R.string.uri)));
        assertPlays(activity, "https://example.org/v.mp4");
    }

    /** The history lists what the local player, the link player and the format screen recorded; cancel keeps it, confirm empties it. */
    @Test
    public void historyListsAndClears() throws Exception {
        // Three records are expected: the local video, the typed link and the format screen's
        // video.
        File video = TestSupport.putFile("Movies", "trip.mp4", 2048);
        playLocal();
        playUri("https://example.org/v.mp4");
        // videoPath is static and must be set before the build. Setup alone is enough, since the
        // record is made while the screen is created.
        PlayFormatActivity.videoPath = video.getPath();
        Robolectric.buildActivity(PlayFormatActivity.class).setup();

        Activity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRecordList);
        // Rows 0 and 2 are both trip.mp4, so the same path played twice gives two records rather
        // than one. The link sits in the middle whether the list runs newest or oldest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("trip.mp4", recordName(activity, 0));
        assertTrue(recordName(activity, 1).startsWith(app.getString(R.string.uri)));
        assertEquals("trip.mp4", recordName(activity, 2));

        // Cancel closes the confirm dialog and keeps all three records and the visible list.
        activity.findViewById(R.id.ivPlayRecordClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, RecordStore.getRecordList().size());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Confirm empties the store, hides the list and shows the no-record view.
        activity.findViewById(R.id.ivPlayRecordClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteRight).performClick();
        assertTrue(RecordStore.getRecordList().isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noRecordView).getVisibility());
    }

    /**
     * Reads the name text of the row at position after a layout pass.
     */
    private static String recordName(Activity activity, int position) {
        return ((TextView) row(activity, R.id.rvRecordList, position).findViewById(R.id.tvRecordItemName)).getText().toString();
    }

    /** The screen started PlayActivity, and PlayActivity opens the given video. */
    private static void assertPlays(Activity from, String video) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // only once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        // Building PlayActivity from the captured intent shows whether the path travels through
        // the extras into its VideoView.
        Activity player = Robolectric.buildActivity(PlayActivity.class, started).setup().get();
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }
}
