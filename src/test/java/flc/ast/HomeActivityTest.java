/*
 * Starts HomeActivity and clicks each bottom tab in turn. After each click it checks that the
 * tapped word is selected, a view that only that tab's fragment holds is shown, and the previous
 * tab's view is hidden.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import claude.laofude.shengl.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The app starts into HomeActivity on the movie tab; each bottom word shows its own fragment only. */
    @Test
    public void startsIntoHomeAndEachTabShowsItsFragment() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fragment transactions are posted, so idling commits them before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.tvHomeMovie).isSelected());
        assertTrue(home.findViewById(R.id.etMovieKey).isShown());

        // Each pair is a tab word and a view only its fragment holds. Ending on the movie tab
        // checks that the first tab comes back.
        int[][] tabs = {{R.id.tvHomeWallpaper, R.id.tabLayout}, {R.id.tvHomeVideo, R.id.llVideoEditing},
                {R.id.tvHomeFile, R.id.ivMusic}, {R.id.tvHomeMovie, R.id.etMovieKey}};
        // Starts at the movie marker, because the home opens on that tab.
        int previous = R.id.etMovieKey;
        for (int[] tab : tabs) {
            home.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.findViewById(tab[0]).isSelected());
            assertTrue(home.findViewById(tab[1]).isShown());
            assertFalse(home.findViewById(previous).isShown());
            previous = tab[1];
        }
    }
}
