package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.media.MediaProviderStandIn;

/**
 * What the tests share: the media provider stand-in and real files on external storage, waiting on the main
 * looper, the latest toast's text, a list's row and the next started activity.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Registers the media provider stand-in (authority "media") for the running test and gives the device its
     * external storage volume, which Environment.isExternalStorageManager() looks up.
     */
    public static void registerMediaProvider() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                MediaProviderStandIn.create(RuntimeEnvironment.getApplication()));
    }

    /**
     * Writes a file of size bytes at external storage + relativePath + name and indexes it.
     */
    public static File putFile(String relativePath, String name, int size) throws IOException {
        File file = new File(new File(Environment.getExternalStorageDirectory(), relativePath), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        MediaProviderStandIn.index(RuntimeEnvironment.getApplication(), file);
        return file;
    }

    /**
     * Runs the main looper, delayed posts included, until done holds (background work runs on other threads).
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(20_000, 100, 10, done);
    }

    /**
     * Runs the main looper stepMs ahead at a time, sleeping pauseMs between, until done holds; fails when it does
     * not within timeoutMs.
     */
    public static void idleUntil(long timeoutMs, long stepMs, long pauseMs, BooleanSupplier done)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            Thread.sleep(pauseMs);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The text of the latest toast, null when none was shown (blankj's ToastUtils puts it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The item view of a row, after a layout pass big enough for every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
