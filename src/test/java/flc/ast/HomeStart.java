/*
 * Starts a ResServer on a sample data file, opens HomeActivity under Robolectric against it, and
 * reports what the first screen shows. start() points StkResApi at the server through a system
 * property before building the activity, so the activity's first requests go to that server. It
 * then clicks the tab picked by the "tab" property, pumps the main looper, prints the shown texts
 * through printTexts and draws the decor view into a PNG. The finally block stops the server even
 * when a step throws.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stark.common.api.StkResApi;
import stark.common.api.server.ResServer;

/**
 * The start command (not a test; run it with -Dtest=HomeStart, see README): starts the local resource server on
 * its sample data, registers the media provider stand-in, opens HomeActivity under Robolectric, prints the texts
 * the first screen shows and writes a screenshot to target/screenshots/home.png. -Dtab=0..3 picks the tab to show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class HomeStart {

    @Test
    public void start() throws Exception {
        ResServer server = new ResServer(new File("stubs/stark/common/api/server/sample-data.json"), 0);
        server.start();
        TestSupport.registerMediaProvider();
        // The server's address is only known after start(), so the property is set here, before
        // the activity is built and sends its first requests.
        System.setProperty(StkResApi.BASE_URL_PROPERTY, server.getBaseUrl());
        try {
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            int[] tabIds = {claude.laofude.shengl.R.id.tvHomeMovie, claude.laofude.shengl.R.id.tvHomeWallpaper,
                    claude.laofude.shengl.R.id.tvHomeVideo, claude.laofude.shengl.R.id.tvHomeFile};
            // Integer.getInteger gives 0 when "tab" is unset. A value outside 0..3 throws
            // ArrayIndexOutOfBoundsException, and the finally block still stops the server.
            home.findViewById(tabIds[Integer.getInteger("tab", 0)]).performClick();
            // Runs 100 rounds of idle plus a 20 ms sleep, about 2 s in all, so background loads
            // can post their results to the main looper. There is no condition, so an answer that
            // arrives later is simply missing from the printout.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = home.getWindow().getDecorView();
            System.out.println("Home screen shows:");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/home.png");
            // Creates target/screenshots when it is missing. The result is ignored, so an existing
            // folder is fine.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden tabs and their
        // whole subtrees print nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
