/*
 * Exercises the video tools on real media. @BeforeClass makes two small clips and a broken file
 * with ffmpeg in a temp folder. setUp copies the clips into the camera folder on external storage
 * and indexes them, so the picker lists them. A typical test goes home, taps an entry, picks the
 * video in SelectActivity, and opens VideoEditingActivity through openEditor. It then taps a tool
 * and waits through newMain or preview for the editor to show another file. probe and assertVideo
 * measure that file with ffprobe, run through run, which fails on a non-zero exit.
 */
package flc.ast;

import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.row;
import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import claude.laofude.shengl.R;
import flc.ast.activity.AudioExtractionActivity;
import flc.ast.activity.HotIssuesActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.bean.RecordBean;
import flc.ast.utils.RecordStore;
import host.media.MediaProviderStandIn;

/**
 * The video tools (Fragment3, the picker, the editor and its panels, audio extraction, format conversion) on
 * small videos made with ffmpeg; results are checked with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /** a.mp4: 320x240, 2 s, with sound; b.mp4: 160x120, 1 s, silent; bad.mp4: not a video. */
    private static File sources;
    /**
     * An instance field, so each test reads the application Robolectric made for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copies of a.mp4 and b.mp4 under DCIM/Camera, made afresh in setUp.
     */
    private File a;
    private File b;

    @BeforeClass
    public static void makeVideos() throws Exception {
        // One temp folder holds the sources for the whole class, and dropVideos removes its files
        // and then the folder.
        sources = Files.createTempDirectory("videos").toFile();
        // lavfi inputs generate the picture and the tone without any source file; yuv420p keeps
        // the H.264 stream in the widely decodable pixel format.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15:duration=2", "-f", "lavfi",
                "-i", "sine=duration=2", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                new File(sources, "a.mp4").getPath());
        // No audio input, so b.mp4 has only a video stream.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=15:duration=1", "-c:v", "libx264",
                "-preset", "ultrafast", "-pix_fmt", "yuv420p", new File(sources, "b.mp4").getPath());
        // Eight arbitrary bytes that ffmpeg cannot parse as a video.
        Files.write(new File(sources, "bad.mp4").toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
    }

    @AfterClass
    public static void dropVideos() {
        // Files are deleted first, because File.delete does not remove a folder that still has
        // entries.
        for (File file : sources.listFiles()) {
            file.delete();
        }
        sources.delete();
    }

    @Before
    public void setUp() throws IOException {
        // Clears stored preferences so data written by an earlier test does not carry over.
        SPUtils.getInstance().clear();
        TestSupport.registerMediaProvider();
        // Granted up front so the picker can read the indexed media without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        a = put("a.mp4", "a.mp4");
        b = put("b.mp4", "b.mp4");
    }

    /**
     * Each Fragment3 entry opens the single-video picker and the chosen video opens the editor on its
     * panel; the two questions open the hot issues page.
     */
    @Test
    public void fragment3EntriesOpenPickerThenEditorPanel() throws Exception {
        // Each pair is a Fragment3 entry and a view shown only when the editor opens on that
        // entry's panel. tvStart is checked against a navigation button, because that entry opens
        // no panel.
        int[][] entries = {{R.id.llVideoVariableSpeed, R.id.ivSpeedConfirm}, {R.id.llVideoEditing, R.id.ivCropConfirm},
                {R.id.llVideoUpsideDown, R.id.ivInvertedConfirm}, {R.id.llExtractAudio, R.id.ivExtractConfirm},
                {R.id.llVideoRotation, R.id.ivRotateConfirm}, {R.id.llVideoStitching, R.id.ivSplicingConfirm},
                {R.id.tvStart, R.id.ivVariableSpeed}};
        Activity home = home();
        for (int[] entry : entries) {
            VideoEditingActivity editor = openEditor(home, entry[0], b);
            // getMainPath reports the file chosen in the picker.
            assertEquals(b.getPath(), editor.getMainPath());
            assertTrue(editor.findViewById(entry[1]).isShown());
        }
        for (int id : new int[]{R.id.tv1, R.id.tv2}) {
            home.findViewById(id).performClick();
            // Both questions lead to HotIssuesActivity, so the same two strings are checked each
            // time.
            android.view.Window page = start(HotIssuesActivity.class).getWindow();
            assertTrue(shows(page, R.string.hot_issues));
            assertTrue(shows(page, R.string.hot_issues_q2));
        }
    }

    /** Single choice keeps one; multiple choice wants 2..9 (toasts); the strip removes the tapped item. */
    @Test
    public void pickerRules() throws Exception {
        List<File> more = new ArrayList<>();
        // Eight more copies of b.mp4 under new names bring the library to ten, one more than the
        // picker's limit of nine.
        for (int i = 0; i < 8; i++) {
            more.add(put("b.mp4", "c" + i + ".mp4"));
        }
        Activity home = home();
        home.findViewById(R.id.llVideoRotation).performClick();
        SelectActivity single = start(SelectActivity.class);
        // Confirming with nothing chosen only toasts.
        single.findViewById(R.id.tvDetermine).performClick();
        assertEquals(app.getString(R.string.please_sel_vid), toast());
        choose(single, a);
        // Choosing b while a is checked replaces a, leaving one checked item.
        choose(single, b);
        assertEquals(1, checked(single).size());
        assertEquals(b.getPath(), checked(single).get(0));

        List<List<String>> results = new ArrayList<>();
        // The callback records each delivery, so results.size() later shows how many times the
        // picker answered.
        SelectActivity.goToVideoMultipleChoice(home, 7,
                (media, list, paths, type) -> results.add(new ArrayList<>(paths)));
        SelectActivity multi = start(SelectActivity.class);
        choose(multi, a);
        // One chosen video is below the multiple-choice minimum of two.
        multi.findViewById(R.id.tvDetermine).performClick();
        assertEquals(app.getString(R.string.please_sel_min_vid), toast());
        choose(multi, b);
        // All ten get tapped, so the tenth tap passes the limit: it toasts and leaves nine
        // checked.
        for (File file : more) {
            choose(multi, file);
        }
        assertEquals(app.getString(R.string.select_up_to_9_video), toast());
        assertEquals(9, checked(multi).size());
        RecyclerView strip = multi.findViewById(R.id.rvSelect2);
        // The strip follows choice order, so row 1 is b, chosen second; tapping it unchecks b and
        // shrinks the strip to eight.
        row(strip, 1).performClick();
        assertEquals(8, strip.getAdapter().getItemCount());
        assertFalse(checked(multi).contains(b.getPath()));
        multi.findViewById(R.id.tvDetermine).performClick();
        assertEquals(1, results.size());
        assertEquals(8, results.get(0).size());
        assertFalse(results.get(0).contains(b.getPath()));
        assertTrue(results.get(0).contains(a.getPath()));
    }

    /**
     * The editor plays/pauses, opens each panel, back (or cancel) closes it, then back leaves; full
     * screen plays the file in PlayActivity.
     */
    @Test
    public void editorPlaysOpensPanelsAndFullScreen() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.tvStart, a);
        VideoView video = editor.findViewById(R.id.videoView);
        // The VideoView shadow records the path and the play state the activity sets, and
        // isPlaying follows start and pause.
        assertEquals(a.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        editor.findViewById(R.id.ivPlayStart).performClick();
        assertFalse(video.isPlaying());
        editor.findViewById(R.id.ivPlayStart).performClick();
        assertTrue(video.isPlaying());
        // Each pair is a navigation button and its panel's confirm. An open panel hides
        // llNavigation, and back must close the panel rather than leave the editor.
        int[][] panels = {{R.id.ivVariableSpeed, R.id.ivSpeedConfirm}, {R.id.ivCrop, R.id.ivCropConfirm},
                {R.id.ivExtract, R.id.ivExtractConfirm}, {R.id.ivInverted, R.id.ivInvertedConfirm},
                {R.id.ivRotate, R.id.ivRotateConfirm}, {R.id.ivSplicing, R.id.ivSplicingConfirm}};
        for (int[] panel : panels) {
            editor.findViewById(panel[0]).performClick();
            idle();
            assertTrue(editor.findViewById(panel[1]).isShown());
            assertFalse(editor.findViewById(R.id.llNavigation).isShown());
            editor.onBackPressed();
            idle();
            assertFalse(editor.findViewById(panel[1]).isShown());
            assertTrue(editor.findViewById(R.id.llNavigation).isShown());
        }
        // Full screen plays the same file in PlayActivity. prepared then delivers the prepared
        // callback with a 320x240 size, and playback starts.
        editor.findViewById(R.id.ivPlayFull).performClick();
        Activity player = start(PlayActivity.class);
        VideoView full = player.findViewById(R.id.videoView);
        assertEquals(a.getPath(), shadowOf(full).getVideoPath());
        prepared(full, 320, 240);
        assertTrue(full.isPlaying());
        // Cancel closes the splicing panel the same way back does, so the next back leaves the
        // editor.
        editor.findViewById(R.id.ivSplicing).performClick();
        editor.findViewById(R.id.ivSplicingCancel).performClick();
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /** The 2x preset makes a video half as long, with sound, that becomes the main one. */
    @Test
    public void speed() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoVariableSpeed, a);
        // With a 2 s source, this preset must give about 1 s with sound kept; assertVideo allows
        // 0.15 s either way.
        editor.findViewById(R.id.llSpeed4).performClick();
        editor.findViewById(R.id.ivSpeedConfirm).performClick();
        String out = newMain(editor, a);
        assertEquals(app.getString(R.string.video_speed_success), toast());
        assertVideo(out, 320, 240, true, 1.0);
        // The source stays on disk; the result is a new file.
        assertTrue(a.exists());
    }

    /** Trim needs a moved handle; dragging both handles to 1/4 and 3/4 keeps the middle second, and the cut video needs a new range. */
    @Test
    public void trimByHandles() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoEditing, a);
        // tvClip switches the crop panel to trimming, and confirming before any handle has moved
        // only toasts cut_tip.
        editor.findViewById(R.id.tvClip).performClick();
        idle();
        editor.findViewById(R.id.ivCropConfirm).performClick();
        assertEquals(app.getString(R.string.cut_tip), toast());
        View track = editor.findViewById(R.id.bottomTrackView);
        // Each handle is 12 dp wide at one end of the track, so the range the handles cover is the
        // width minus both handles. For a 300 px track with 12 px handles the span is 276, and the
        // handles are dropped at 81 and 219.
        int handle = SizeUtils.dp2px(12);
        float span = track.getWidth() - 2 * handle;
        // Grabbing at handle/2 hits the middle of the left handle; the right one is grabbed at
        // width - handle/2.
        drag(track, handle / 2f, handle + span / 4);
        drag(track, track.getWidth() - handle / 2f, handle + span * 3 / 4);
        editor.findViewById(R.id.ivCropConfirm).performClick();
        // Keeping 1/4 to 3/4 of a 2 s clip leaves about 1 s.
        assertVideo(newMain(editor, a), 320, 240, true, 1.0);

        // Opened again on the shorter video, the trim needs a new range.
        ShadowToast.reset();
        // The toast reset above lets the next check see a new cut_tip. Clip reopened on the 1 s
        // result still needs a moved handle before confirm works.
        editor.findViewById(R.id.ivCrop).performClick();
        editor.findViewById(R.id.tvClip).performClick();
        idle();
        editor.findViewById(R.id.ivCropConfirm).performClick();
        assertEquals(app.getString(R.string.cut_tip), toast());
    }

    /** Crop with the 1:1 preset gives a square of the video's height. */
    @Test
    public void cropWithRatio() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoEditing, a);
        // prepared reports the 320x240 size first, as a real player would, before the crop view is
        // opened.
        prepared(editor.findViewById(R.id.videoView), 320, 240);
        editor.findViewById(R.id.tvCrop).performClick();
        idle();
        assertTrue(editor.findViewById(R.id.myCutView).isShown());
        // row lays out the ratio list so row 1, the 1:1 preset, exists; a square from 320x240 is
        // 240x240, with 2 px leeway.
        row(editor.findViewById(R.id.rvCutList), 1).performClick();
        editor.findViewById(R.id.ivCropConfirm).performClick();
        Probe p = probe(newMain(editor, a));
        assertEquals(p.width, p.height);
        assertEquals(240, p.height, 2);
        assertTrue(p.audio);
    }

    /** Reverse keeps size, length and sound, shows its done dialog and becomes the main video. */
    @Test
    public void reverse() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoUpsideDown, a);
        // Reverse takes no options; the output keeps 320x240, the sound and the 2 s length.
        editor.findViewById(R.id.ivInvertedConfirm).performClick();
        assertVideo(newMain(editor, a), 320, 240, true, 2.0);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow(), R.string.inverted_suc));
    }

    /**
     * Rotate and mirror are previews; cancel goes back to the main video and drops the preview, confirm makes the
     * preview the main one and keeps it, and the next turn starts from it.
     */
    @Test
    public void rotateAndMirror() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoRotation, a);
        VideoView video = editor.findViewById(R.id.videoView);
        // Rotating makes a preview file whose width and height are swapped, 240x320, while the
        // main path stays a.
        editor.findViewById(R.id.tvRotate).performClick();
        String rotated = preview(video, a.getPath());
        assertVideo(rotated, 240, 320, true, 2.0);
        assertEquals(a.getPath(), editor.getMainPath());
        idle();
        // Mirror makes the next preview from the rotated one; that preview is 320x240, and the
        // rotated file is deleted.
        editor.findViewById(R.id.tvMirror).performClick();
        String mirrored = preview(video, rotated);
        assertVideo(mirrored, 320, 240, true, 2.0);
        assertFalse(new File(rotated).exists());
        idle();
        // Cancel puts a back in the player and deletes the last preview file.
        editor.findViewById(R.id.ivRotateCancel).performClick();
        assertEquals(a.getPath(), shadowOf(video).getVideoPath());
        assertEquals(a.getPath(), editor.getMainPath());
        assertFalse(new File(mirrored).exists());

        // A confirm without a new preview keeps the main video; the angle starts again from 0.
        editor.findViewById(R.id.ivRotate).performClick();
        idle();
        // Confirm with no preview made keeps a as the main video.
        editor.findViewById(R.id.ivRotateConfirm).performClick();
        assertEquals(a.getPath(), editor.getMainPath());
        idle();
        editor.findViewById(R.id.tvRotate).performClick();
        String rotated90 = preview(video, a.getPath());
        assertVideo(rotated90, 240, 320, true, 2.0);
        idle();
        // Confirming a preview makes it the main video. The next rotate then starts from
        // rotated90, turns it back to 320x240, and leaves rotated90 on disk.
        editor.findViewById(R.id.ivRotateConfirm).performClick();
        assertEquals(rotated90, editor.getMainPath());
        editor.findViewById(R.id.ivRotate).performClick();
        idle();
        editor.findViewById(R.id.tvRotate).performClick();
        assertVideo(preview(video, rotated90), 320, 240, true, 2.0);
        assertTrue(new File(rotated90).exists());
    }

    /** Clips added through the picker, swapped, previewed (and looped) and deleted are joined in list order. */
    @Test
    public void splice() throws Exception {
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoStitching, a);
        RecyclerView list = editor.findViewById(R.id.rvVideoSpliceList);
        // With only the main clip in the list, confirm toasts for a second video.
        editor.findViewById(R.id.ivSplicingConfirm).performClick();
        assertEquals(app.getString(R.string.please_sel_two_video), toast());
        // Each addClip goes through the picker and hands its result to the editor, so after the
        // main a the list is a, b, a.
        addClip(editor, b);
        addClip(editor, a);
        assertEquals(3, list.getAdapter().getItemCount());
        // Exchange on row 0 swaps it with the next clip, giving b, a, a. Deleting row 2 then
        // leaves b, a, which is why the joined video has b's 160x120 size.
        row(list, 0).findViewById(R.id.ivSpliceItemExchange).performClick();
        row(list, 2).findViewById(R.id.ivSpliceItemImg).performClick();
        assertEquals(a.getPath(), shadowOf((VideoView) editor.findViewById(R.id.videoView)).getVideoPath());
        row(list, 2).findViewById(R.id.ivSpliceItemDelete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        VideoView video = editor.findViewById(R.id.videoView);
        // Calling the completion listener twice moves the preview on by two clips; with two clips
        // it loops back, ending on b.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(b.getPath(), shadowOf(video).getVideoPath());
        editor.findViewById(R.id.ivSplicingConfirm).performClick();
        // b's 1 s plus a's 2 s gives 3 s.
        assertVideo(newMain(editor, a), 160, 120, true, 3.0);
    }

    /** The audio goes to an MP3 that plays, pauses and is saved to public music; leaving the screen stops it. */
    @Test
    public void extractAudio() throws Exception {
        // The MediaPlayer shadow needs media info for each source it is given; 2000 ms with no
        // preparation delay lets the MP3 prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoEditingActivity editor = openEditor(home(), R.id.llExtractAudio, a);
        editor.findViewById(R.id.ivExtractConfirm).performClick();
        AudioExtractionActivity screen = start(AudioExtractionActivity.class);
        // Extraction runs in the background; the waits end when the success toast appears and then
        // when the player starts.
        idleUntil(() -> app.getString(R.string.extract_suc).equals(toast()));
        idleUntil(() -> screen.mAudioPlayer.isPlaying());
        // The MP3 must be the only file in the work folder, so a leftover file fails here.
        File mp3 = only(new File(PathUtils.getFilesPathExternalFirst(), "work"));
        Probe p = probe(mp3.getPath());
        assertTrue(p.audio && !p.video);
        assertEquals(2.0, p.seconds, 0.1);
        screen.findViewById(R.id.ivPlay).performClick();
        assertFalse(screen.mAudioPlayer.isPlaying());
        screen.findViewById(R.id.ivPlay).performClick();
        assertTrue(screen.mAudioPlayer.isPlaying());
        screen.findViewById(R.id.ivRight).performClick();
        // Save copies the MP3 to Music on external storage. Equal lengths show the copy is
        // complete, and the success dialog follows.
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC + "/" + mp3.getName());
        idleUntil(() -> saved.length() == mp3.length());
        idleUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow(), R.string.save_success));
        // Exactly one audio row for the saved path shows the copy was indexed once.
        assertEquals(1, count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, saved));

        // Leaving the screen while the audio plays stops it.
        editor.findViewById(R.id.ivExtractConfirm).performClick();
        // Confirming again starts a second AudioExtractionActivity, built with a controller so its
        // lifecycle can be driven step by step.
        ActivityController<AudioExtractionActivity> again = Robolectric.buildActivity(AudioExtractionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        idleUntil(() -> again.get().mAudioPlayer.isPlaying());
        // pause, stop and destroy mimic leaving the screen, and the player must no longer play
        // afterwards.
        again.pause().stop().destroy();
        assertFalse(again.get().mAudioPlayer.isPlaying());
    }

    /** Save copies the main video to public movies, then the picker and the editor close. */
    @Test
    public void saveToPublicClosesPickerAndEditor() throws Exception {
        Activity home = home();
        // Opened by hand rather than through openEditor, so the picker stays reachable for the
        // isFinishing check.
        home.findViewById(R.id.tvStart).performClick();
        SelectActivity picker = start(SelectActivity.class);
        choose(picker, a);
        picker.findViewById(R.id.tvDetermine).performClick();
        VideoEditingActivity editor = start(VideoEditingActivity.class);
        editor.findViewById(R.id.ivRight).performClick();
        // ivRight starts the save, and the editor finishes only after the copy, so this waits for
        // that.
        idleUntil(editor::isFinishing);
        assertEquals(app.getString(R.string.save_success), toast());
        assertTrue(picker.isFinishing());
        File saved = new File(movies(), "a.mp4");
        assertEquals(a.length(), saved.length());
        assertEquals(1, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved));
    }

    /** PlayFormatActivity plays its video, converts it to each container, copies and records each result. */
    @Test
    public void convertToEachFormat() throws Exception {
        // PlayFormatActivity reads its video from a static field, so it is set before the build.
        PlayFormatActivity.videoPath = a.getPath();
        Activity screen = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        VideoView video = screen.findViewById(R.id.videoView);
        assertEquals(a.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        screen.findViewById(R.id.ivPlayStart).performClick();
        assertFalse(video.isPlaying());
        // Row i pairs the prefix ffprobe's format must start with and the extension of the file
        // chips[i] makes.
        String[][] formats = {{"isom", "mp4"}, {"avi", "avi"}, {"matroska", "mkv"}, {"3gp", "3gp"}, {"qt", "mov"}};
        int[] chips = {R.id.tvFormatMp4, R.id.tvFormatAvi, R.id.tvFormatMkv, R.id.tvFormat3gp, R.id.tvFormatMov};
        for (int i = 0; i < chips.length; i++) {
            // The reset lets the wait see this round's toast rather than the previous round's
            // identical one.
            ShadowToast.reset();
            screen.findViewById(chips[i]).performClick();
            screen.findViewById(R.id.tvPlayFormatComp).performClick();
            idleUntil(() -> app.getString(R.string.save_to_album).equals(toast()));
            List<RecordBean> records = RecordStore.getRecordList();
            // Records hold one entry for the source, checked after the loop, plus one per
            // conversion, so round i has i + 2 entries and the newest is at i + 1. Round 0, for
            // example, has 2 records with the MP4 at index 1.
            assertEquals(i + 2, records.size());
            String out = records.get(i + 1).getPath();
            assertTrue(out.endsWith("." + formats[i][1]));
            Probe p = assertVideo(out, 320, 240, true, 2.0);
            // p.format is the message, so a mismatch shows what ffprobe reported.
            assertTrue(p.format, p.format.startsWith(formats[i][0]));
            // The public copy keeps the file name, and equal lengths show it is complete.
            File saved = new File(movies(), new File(out).getName());
            assertEquals(new File(out).length(), saved.length());
        }
        assertEquals(a.getPath(), RecordStore.getRecordList().get(0).getPath());
    }

    /** A file ffmpeg cannot read gives the tool's failure toast and leaves the main video as it was; no video opens an empty editor. */
    @Test
    public void unreadableVideoFails() throws Exception {
        // bad.mp4 is indexed like a video, so the picker offers it.
        File bad = put("bad.mp4", "bad.mp4");
        VideoEditingActivity editor = openEditor(home(), R.id.llVideoVariableSpeed, bad);
        editor.findViewById(R.id.ivSpeedConfirm).performClick();
        // ffmpeg's failure surfaces as the speed tool's failure toast, and the main path is not
        // replaced.
        idleUntil(() -> app.getString(R.string.video_speed_fail).equals(toast()));
        assertEquals(bad.getPath(), editor.getMainPath());

        // Started without a video, the editor opens and closes empty.
        VideoEditingActivity.startActivity(editor, "", VideoEditingActivity.MODE_SPEED);
        // An empty path still opens the editor, and running its lifecycle through destroy must not
        // throw.
        Robolectric.buildActivity(VideoEditingActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause()
                .stop().destroy();
    }

    // ---- helpers

    /** ffprobe's view of a file; format is the container's name, or the brand of an ISO / QuickTime file. */
    private static class Probe {
        int width;
        int height;
        /**
         * video and audio are ORed over all streams, so any one stream of that type sets them.
         */
        boolean video;
        boolean audio;
        double seconds;
        String format;
    }

    private static Probe probe(String path) throws Exception {
        Probe p = new Probe();
        // default=nw=1 prints one key=value line per entry with no section headers, and format
        // tags come out as TAG:name.
        for (String line : run("ffprobe", "-v", "error", "-of", "default=nw=1", "-show_entries",
                "stream=codec_type,width,height:format=duration,format_name:format_tags=major_brand", path)) {
            // Splits at the first '=' only, so values that contain '=' stay whole.
            String[] kv = line.split("=", 2);
            switch (kv[0]) {
                case "codec_type":
                    p.video |= kv[1].equals("video");
                    p.audio |= kv[1].equals("audio");
                    break;
                case "width":
                    p.width = Integer.parseInt(kv[1]);
                    break;
                case "height":
                    p.height = Integer.parseInt(kv[1]);
                    break;
                case "duration":
                    p.seconds = Double.parseDouble(kv[1]);
                    break;
                case "format_name":
                // The major brand line comes after format_name in ffprobe's output, so for ISO and
                // QuickTime files the brand overwrites the container list.
                case "TAG:major_brand":
                    p.format = kv[1];
                    break;
            }
        }
        return p;
    }

    private static Probe assertVideo(String path, int width, int height, boolean audio, double seconds)
            throws Exception {
        Probe p = probe(path);
        // Size and audio are compared as one string, so a failure shows all three at once.
        assertEquals(path, width + "x" + height + " " + audio, p.width + "x" + p.height + " " + p.audio);
        // Allows 0.15 s either way; for an expected 1.0, for example, 1.1 passes and 1.2 fails.
        assertEquals(path, seconds, p.seconds, 0.15);
        return p;
    }

    private static List<String> run(String... command) throws Exception {
        // stderr is merged into stdout so error text reaches the assertion message. Reading to the
        // end before waitFor keeps the process from blocking on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        // A non-zero exit fails with the tool's whole output as the message.
        assertEquals(String.join("\n", lines), 0, process.waitFor());
        return lines;
    }

    /** The public movies folder, where FileP2pUtil's copies go through the media provider. */
    private static File movies() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
    }

    /** Copies a made video onto external storage, where a phone's camera puts it, and indexes it. */
    private File put(String source, String name) throws IOException {
        // Files.copy throws when the target exists, so each name can be put only once per test.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File(sources, source).toPath(), file.toPath());
        MediaProviderStandIn.index(app, file);
        return file;
    }

    private int count(android.net.Uri collection, File file) {
        // Counts the rows whose DATA column equals the file's path.
        try (android.database.Cursor c = app.getContentResolver().query(collection, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}, null)) {
            return c.getCount();
        }
    }

    private static File only(File dir) {
        File[] files = dir.listFiles();
        // Fails unless the folder has exactly one entry. For a missing folder listFiles returns
        // null, and this line then throws.
        assertEquals(1, files.length);
        return files[0];
    }

    /** Lets the main looper run for a user's pause (posts, layout, 600 ms between taps). */
    private static void idle() {
        // Advances simulated time only; background threads are not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Whether the window shows a view with the text. */
    private boolean shows(android.view.Window window, int text) {
        ArrayList<View> views = new ArrayList<>();
        window.getDecorView().findViewsWithText(views, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches by content, ignoring case, and only the first match's
        // visibility counts.
        return !views.isEmpty() && views.get(0).isShown();
    }

    private Activity home() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The video tools sit behind the tvHomeVideo bottom word.
        home.findViewById(R.id.tvHomeVideo).performClick();
        idle();
        return home;
    }

    /** Home's entry, the picker's choice of the video and its confirm: the editor that opens. */
    private VideoEditingActivity openEditor(Activity home, int entry, File video) throws Exception {
        home.findViewById(entry).performClick();
        SelectActivity picker = start(SelectActivity.class);
        choose(picker, video);
        picker.findViewById(R.id.tvDetermine).performClick();
        return start(VideoEditingActivity.class);
    }

    /** Taps the video in the picker's grid once the grid is loaded. */
    @SuppressWarnings("unchecked")
    private static void choose(SelectActivity picker, File video) throws Exception {
        RecyclerView grid = picker.findViewById(R.id.rvSelect);
        // The grid fills from a background query, so the wait keeps the tap off an empty grid.
        idleUntil(() -> grid.getAdapter().getItemCount() > 0);
        List<SelectMediaEntity> items = ((BaseQuickAdapter<SelectMediaEntity, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            // Matches by exact path, the same path put indexed.
            if (items.get(i).getPath().equals(video.getPath())) {
                // row forces a layout large enough to bind position i before clicking its view.
                row(grid, i).performClick();
                return;
            }
        }
        // Reached when the video was not indexed or the picker did not list it.
        throw new AssertionError("not in the picker: " + video);
    }

    @SuppressWarnings("unchecked")
    private static List<String> checked(SelectActivity picker) {
        List<String> paths = new ArrayList<>();
        RecyclerView grid = picker.findViewById(R.id.rvSelect);
        for (SelectMediaEntity item : ((BaseQuickAdapter<SelectMediaEntity, ?>) grid.getAdapter()).getData()) {
            // Reads the adapter's data rather than its views, so items off screen count too.
            if (item.isChecked()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    private static void drag(View view, float fromX, float toX) {
        // All three events share one down time, as in a real gesture, and the move jumps straight
        // to toX.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * What the platform does when a video is prepared (the host has no decoder): the view takes the video's
     * size and tells its prepared listener.
     */
    private static void prepared(VideoView view, int width, int height) {
        // Set by reflection because nothing here decodes the file; VideoView's onMeasure reads
        // these fields for its size.
        ReflectionHelpers.setField(view, "mVideoWidth", width);
        ReflectionHelpers.setField(view, "mVideoHeight", height);
        view.requestLayout();
        // The anonymous MediaPlayer answers the size queries with the given values.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
        idle();
    }

    /** Waits for the editor's main video to change from the given one; the new one. */
    private static String newMain(VideoEditingActivity editor, File old) throws InterruptedException {
        // Uses idleUntil's 20 s limit. A tool that fails keeps the old path, so the wait times
        // out.
        idleUntil(() -> !editor.getMainPath().equals(old.getPath()));
        return editor.getMainPath();
    }

    /** Waits for the player to show another file than the given one; that file. */
    private static String preview(VideoView video, String old) throws InterruptedException {
        // A null player path counts as a change, because old.equals(null) is false, and null is
        // then returned.
        idleUntil(() -> !old.equals(shadowOf(video).getVideoPath()));
        return shadowOf(video).getVideoPath();
    }

    /** The splice panel's add button, the picker's choice and its result handed back to the editor. */
    private void addClip(VideoEditingActivity editor, File clip) throws Exception {
        editor.findViewById(R.id.ivVideoSpliceAdd).performClick();
        // The add button starts the picker for a result, and that request intent is built into a
        // SelectActivity directly.
        Intent request = shadowOf(app).getNextStartedActivity();
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, request).setup().get();
        choose(picker, clip);
        picker.findViewById(R.id.tvDetermine).performClick();
        // The picker finishes on confirm once it has set its result.
        assertTrue(picker.isFinishing());
        // receiveResult delivers the picker's result code and intent to the editor, as
        // onActivityResult would.
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }
}
