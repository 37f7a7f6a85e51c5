package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.media.MediaProviderStandIn;

/**
 * For tests on device media: registers the media provider stand-in and puts real files on external storage.
 */
public final class MediaTestSupport {

    private MediaTestSupport() {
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
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
