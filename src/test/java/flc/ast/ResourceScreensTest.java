/*
 * Drives the app's resource screens end to end under Robolectric, against a ResServer serving
 * DATA. It covers the movie chips, banner and grids, the see-all lists with paging, movie search,
 * wallpaper tabs and series, setting a wallpaper, and the film lists. Each test starts from a
 * fresh HomeActivity or builds the screen directly, taps views, and waits with waitFor, which
 * pumps the main looper until background answers have reached the adapters. Screens the app starts
 * are picked up with next, which builds the last requested activity from its intent. Results are
 * read through texts, count and find, which walk the view tree. The server and the base URL
 * property belong to each test: startServer sets them and stopServer undoes them.
 */
package flc.ast;

import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import claude.laofude.shengl.R;
import flc.ast.activity.AbstractActivity;
import flc.ast.activity.FilmDetailsActivity;
import flc.ast.activity.FilmListActivity;
import flc.ast.activity.HotActivity;
import flc.ast.activity.SearchMovieActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperPreviewActivity;
import flc.ast.activity.WallpaperSeriesListActivity;
import stark.common.api.StkResApi;
import stark.common.api.server.ResServer;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The film, wallpaper and movie screens, run from the app's start (or started as their caller starts them)
 * against the local resource server on src/test/resources/res-test-data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest {

    /**
     * Package-visible so ResServerTest serves the same data; wallpaperTab also writes a reduced
     * copy of it.
     */
    static final File DATA = new File("src/test/resources/res-test-data.json");
    private ResServer server;

    @Before
    public void startServer() throws Exception {
        startServer(DATA);
    }

    private void startServer(File data) throws Exception {
        server = new ResServer(data, 0);
        server.start();
        System.setProperty(StkResApi.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
    }

    /** Chips reversed with the first selected, its banner, the three grids; a chip tap rebuilds the banner. */
    @Test
    public void movieTabShowsChipsBannerAndGrids() {
        Activity home = home();
        // Waits until all four sections are filled, because each loads through its own request and
        // they can arrive in any order.
        waitFor(() -> texts(home, R.id.rvLikeList).size() == 3 && texts(home, R.id.rvHotList).size() == 3
                && texts(home, R.id.rvMustSeeList).size() == 2 && !texts(home, R.id.movieBanner).isEmpty());
        assertEquals(Arrays.asList("Drama", "Action"), texts(home, R.id.rvMovieKindList));
        RecyclerView chips = home.findViewById(R.id.rvMovieKindList);
        // 0xFFFFFFFF is opaque white, which only the selected chip uses here, so this shows the
        // first chip starts selected.
        assertEquals(0xFFFFFFFF, ((TextView) chips.getChildAt(0)).getCurrentTextColor());
        // The banner is filled from the selected chip's kind, which for Drama is only Movie 03.
        assertEquals(Arrays.asList("Movie 03"), texts(home, R.id.movieBanner));
        assertEquals(Arrays.asList("Movie 01", "Movie 02", "Movie 03"), texts(home, R.id.rvHotList));
        assertEquals(Arrays.asList("Movie 03", "Movie 04"), texts(home, R.id.rvMustSeeList));
        assertEquals(Arrays.asList("Movie 05", "Movie 06", "Movie 07"), texts(home, R.id.rvLikeList));

        // Tapping the second chip reloads the banner for that kind. The wait ends once Movie 01
        // appears, and the old Movie 03 must be gone by then.
        chips.getChildAt(1).performClick();
        waitFor(() -> texts(home, R.id.movieBanner).contains("Movie 01"));
        assertFalse(texts(home, R.id.movieBanner).contains("Movie 03"));
        // The selection moves: the tapped chip turns white and the first chip loses white.
        assertEquals(0xFFFFFFFF, ((TextView) chips.getChildAt(1)).getCurrentTextColor());
        assertTrue(((TextView) chips.getChildAt(0)).getCurrentTextColor() != 0xFFFFFFFF);
    }

    /** A banner page and a grid item open the web page screen with the item's url and name. */
    @Test
    public void bannerAndGridTapsOpenTheWebPage() {
        Activity home = home();
        waitFor(() -> texts(home, R.id.rvHotList).size() == 3 && !texts(home, R.id.movieBanner).isEmpty());
        ((View) find(home.findViewById(R.id.movieBanner), TextView.class).getParent()).performClick();
        assertWebPage("http://127.0.0.1:9/page/03", "Movie 03");
        ((RecyclerView) home.findViewById(R.id.rvHotList)).getChildAt(1).performClick();
        assertWebPage("http://127.0.0.1:9/page/02", "Movie 02");
    }

    /** Each "see all" opens its full list (must-see with ranks); load more sends the next page, refresh the first. */
    @Test
    public void hotListsLoadMoreAndRefresh() {
        Activity home = home();
        // Each row holds the see-all view, the title string HotActivity must show, the list's
        // first-page item count, and its first two texts. Must-see rows start with a rank, so that
        // row's first two texts are "1" and Movie 03.
        Object[][] lists = {{R.id.tvHotAll, R.string.hot, 10, "Movie 01", "About movie 01"},
                {R.id.tvMustSeeAll, R.string.must_see, 2, "1", "Movie 03"},
                {R.id.tvLikeAll, R.string.like, 4, "Movie 05", "About movie 05"}};
        for (Object[] list : lists) {
            home.findViewById((int) list[0]).performClick();
            Activity hot = next(HotActivity.class);
            assertEquals(hot.getString((int) list[1]), ((TextView) hot.findViewById(R.id.tvTitle)).getText().toString());
            // count reads the adapter, so the first page is checked as loaded: 10 for hot, 2 for
            // must-see, 4 for like.
            waitFor(() -> count(hot, R.id.rvMovieList) == (int) list[2]);
            assertEquals(Arrays.asList(list[3], list[4]), texts(hot, R.id.rvMovieList).subList(0, 2));
        }
        home.findViewById(R.id.tvHotAll).performClick();
        Activity hot = next(HotActivity.class);
        waitFor(() -> count(hot, R.id.rvMovieList) == 10);
        SmartRefreshLayout refresh = hot.findViewById(R.id.refreshLayout);
        // Load more fetches page 2 and adds the remaining six, reaching 16. Waiting for
        // RefreshState.None matters because SmartRefreshLayout only starts autoRefresh from the
        // idle state.
        refresh.autoLoadMore();
        waitFor(() -> count(hot, R.id.rvMovieList) == 16 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Refresh reloads page 1 and replaces the list, so the count drops from 16 back to 10.
        waitFor(() -> count(hot, R.id.rvMovieList) == 10);
        ((RecyclerView) hot.findViewById(R.id.rvMovieList)).getChildAt(1).performClick();
        assertWebPage("http://127.0.0.1:9/page/02", "Movie 02");
    }

    /** An empty key toasts and stays; a key shows results, another the no-data view; searching again works. */
    @Test
    public void movieSearch() {
        Activity home = home();
        // An empty key only toasts; a null getNextStartedActivity shows no screen was started.
        home.findViewById(R.id.ivMovieSearch).performClick();
        idle();
        assertEquals(home.getString(R.string.please_input_search), toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((EditText) home.findViewById(R.id.etMovieKey)).setText(" MOVIE 1 ");
        // The key is sent with spaces around it. The search screen shows it trimmed and lists the
        // seven resources matching "movie 1".
        home.findViewById(R.id.ivMovieSearch).performClick();
        Activity search = next(SearchMovieActivity.class);
        assertEquals("MOVIE 1", ((EditText) search.findViewById(R.id.etMovieKey)).getText().toString());
        waitFor(() -> count(search, R.id.rvMovieList) == 7);
        assertEquals("Movie 10", texts(search, R.id.rvMovieList).get(0));

        ((EditText) search.findViewById(R.id.etMovieKey)).setText("nothing");
        // Searching again from the search screen updates that same activity. A key with no match
        // hides the list and shows the no-data view.
        search.findViewById(R.id.ivMovieSearch).performClick();
        waitFor(() -> search.findViewById(R.id.llSearchMovieNoData).isShown());
        assertFalse(search.findViewById(R.id.rvMovieList).isShown());

        ((EditText) search.findViewById(R.id.etMovieKey)).setText("07");
        // "07" matches one movie, so the list comes back and the no-data view hides again, which
        // checks the switch in both directions.
        search.findViewById(R.id.ivMovieSearch).performClick();
        waitFor(() -> search.findViewById(R.id.rvMovieList).isShown());
        assertFalse(search.findViewById(R.id.llSearchMovieNoData).isShown());
        assertEquals(1, count(search, R.id.rvMovieList));
        assertEquals("Movie 07", texts(search, R.id.rvMovieList).get(0));
        ((RecyclerView) search.findViewById(R.id.rvMovieList)).getChildAt(0).performClick();
        assertWebPage("http://127.0.0.1:9/page/07", "Movie 07");
    }

    /** Tabs from child tags, the selected tab's wallpapers, the top three series; none below three. */
    @Test
    public void wallpaperTab() throws Exception {
        // home(tab) taps the wallpaper bottom word before its first idle.
        Activity home = home(R.id.tvHomeWallpaper);
        // The two grids load separately: rvWallpaper holds the first tab's wallpapers and rvList
        // the series.
        waitFor(() -> count(home, R.id.rvWallpaper) == 2 && count(home, R.id.rvList) == 3);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("Nature", "City"), texts(home, R.id.tabLayout));
        // Only three series show here, though the data holds four; the fourth, Sand wallpapers,
        // appears only in the full series list.
        assertEquals(Arrays.asList("Sea wallpapers", "Sky wallpapers", "Snow wallpapers"), texts(home, R.id.rvList));
        // Selecting the City tab reloads rvWallpaper with that tab's single wallpaper.
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> count(home, R.id.rvWallpaper) == 1);

        // The server is stopped by hand and replaced; @After later stops the replacement and
        // clears the property again.
        stopServer();
        File two = File.createTempFile("two-series", ".json");
        two.deleteOnExit();
        // The regex drops each whole line, newline included, whose text holds hashid s3 or s4,
        // leaving two series in the copy.
        Files.write(two.toPath(), new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)
                .replaceAll(".*\"hashid\": \"s[34]\".*\n", "").getBytes(StandardCharsets.UTF_8));
        startServer(two);
        Activity again = home(R.id.tvHomeWallpaper);
        waitFor(() -> count(again, R.id.rvWallpaper) == 2);
        for (int i = 0; i < 25; i++) { // time for the series answer, which fills nothing with two series
            idle();
            Thread.sleep(20);
        }
        assertEquals(0, count(again, R.id.rvList));
    }

    /** All series, one series paged (load more, refresh), a wallpaper's details and its preview. */
    @Test
    public void seriesListToWallpapersToDetailsAndPreview() {
        Activity home = home(R.id.tvHomeWallpaper);
        // tvMore1 opens the full series list, where all four series show.
        home.findViewById(R.id.tvMore1).performClick();
        Activity series = next(WallpaperSeriesListActivity.class);
        waitFor(() -> count(series, R.id.rvWallpaper) == 4);
        assertEquals("Sand wallpapers", texts(series, R.id.rvWallpaper).get(3));

        ((RecyclerView) series.findViewById(R.id.rvWallpaper)).getChildAt(0).performClick();
        Activity list = next(WallpaperListActivity.class);
        assertTrue(texts(list, R.id.title).contains("Sea wallpapers"));
        // The list loads 15 per page, so a series with 16 wallpapers needs load more for the last
        // one.
        waitFor(() -> count(list, R.id.rvWallpaper) == 15);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshTabItem);
        refresh.autoLoadMore();
        // As in the hot list, waiting for RefreshState.None lets the following autoRefresh start.
        waitFor(() -> count(list, R.id.rvWallpaper) == 16 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor(() -> count(list, R.id.rvWallpaper) == 15);

        ((RecyclerView) list.findViewById(R.id.rvWallpaper)).getChildAt(0).performClick();
        Activity details = next(WallpaperDetailsActivity.class);
        // The details image loads in the background; a non-null drawable means it has arrived.
        waitFor(() -> ((ImageView) details.findViewById(R.id.roundImageView)).getDrawable() != null);
        details.findViewById(R.id.tvPreview).performClick();
        Activity preview = next(WallpaperPreviewActivity.class);
        // find returns the first ImageView in depth-first order, which here is the full-size
        // image.
        ImageView full = find(preview.findViewById(android.R.id.content), ImageView.class);
        waitFor(() -> full.getDrawable() != null);
        full.performClick();
        assertTrue(preview.isFinishing());
    }

    /** Setting the shown wallpaper closes the progress dialog, toasts the result and sets the system wallpaper. */
    @Test
    public void setWallpaper() {
        Activity home = home(R.id.tvHomeWallpaper);
        waitFor(() -> count(home, R.id.rvWallpaper) == 2);
        ((RecyclerView) home.findViewById(R.id.rvWallpaper)).getChildAt(0).performClick();
        Activity details = next(WallpaperDetailsActivity.class);
        waitFor(() -> ((ImageView) details.findViewById(R.id.roundImageView)).getDrawable() != null);
        // The dialog is checked right after the tap, before any idling, while the wallpaper is
        // still being set.
        details.findViewById(R.id.tvUsingWallpapers).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(details.getString(R.string.set_in_wallpaper),
                find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(details.getString(R.string.set_wallpaper_success), toast());
        // The WallpaperManager shadow keeps the bitmap it was given, so a non-null bitmap shows
        // the system wallpaper was written.
        assertNotNull(shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** The fixed film list with director and starring lines; details of a film with and without extra. */
    @Test
    public void filmListAndDetails() {
        // AbstractActivity is the film list screen; it is built directly, with no caller and no
        // intent.
        Activity films = Robolectric.buildActivity(AbstractActivity.class).setup().get();
        waitFor(() -> count(films, R.id.rvFilm) == 3);
        // Movie 02 has no director, so its line is only the label "Director: ".
        assertTrue(texts(films, R.id.rvFilm).containsAll(Arrays.asList("Movie 01", "Director: Dan", "Starring: Ann、Bob",
                "Plot: About movie 01", "Movie 02", "Director: ")));

        RecyclerView rv = films.findViewById(R.id.rvFilm);
        // Row 1 is the film without extra details, so its director and starring lines keep only
        // their labels.
        String[][] expected = {{"Movie 01", "About movie 01", "Director: Dan", "Starring: Ann、Bob"},
                {"Movie 02", "About movie 02", "Director: ", "Starring: "}};
        for (int i = 0; i < 2; i++) {
            rv.getChildAt(i).performClick();
            Activity details = next(FilmDetailsActivity.class);
            List<String> shown = Arrays.asList(expected[i]);
            // containsAll over the whole content view, so the order in which the details fields
            // are laid out does not matter.
            waitFor(() -> texts(details, android.R.id.content).containsAll(shown));
        }
    }

    /** FilmListActivity started with its title and url shows that tag's films a page at a time. */
    @Test
    public void pagedFilmList() {
        // FilmListActivity reads its title and url from static fields, so both must be set before
        // the build.
        FilmListActivity.title = "Hot films";
        // Only the path counts: the client swaps this host for the local server's address.
        FilmListActivity.url = "http://media.example/api/tag/getTagResourceList/J8liiyz4Gba";
        Activity films = Robolectric.buildActivity(FilmListActivity.class).setup().get();
        assertTrue(texts(films, R.id.title).contains("Hot films"));
        // The first page holds 15 of the tag's 16 films; load more brings the last one.
        waitFor(() -> count(films, R.id.rvFilm) == 15);
        ((SmartRefreshLayout) films.findViewById(R.id.refreshTabItem)).autoLoadMore();
        waitFor(() -> count(films, R.id.rvFilm) == 16);
        ((RecyclerView) films.findViewById(R.id.rvFilm)).getChildAt(0).performClick();
        Activity details = next(FilmDetailsActivity.class);
        waitFor(() -> texts(details, android.R.id.content).contains("Movie 01"));
    }

    // ---- helpers ----

    /** The app's start, on the tab of the given bottom word (the movie tab without one). */
    private static Activity home(int... tab) {
        // setup drives the activity through create, start and resume, so its views exist and its
        // first requests have been sent.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The varargs make the tab optional, and only tab[0] is used.
        if (tab.length > 0) home.findViewById(tab[0]).performClick();
        idle();
        return home;
    }

    private static void idle() {
        // Runs the posts due within 50 ms of simulated time; it does not wait for background
        // threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper (results come from a background thread) until the condition holds, at most ~10 s. */
    private static void waitFor(BooleanSupplier condition) {
        try {
            // Allows up to 10 s, running 50 ms of looper time per step with 20 ms of real sleep so
            // background threads can post. The idle that follows lets views bound by the last post
            // lay out.
            TestSupport.idleUntil(10_000, 50, 20, condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The activity started last, of the given class, created and shown. */
    private static Activity next(Class<? extends Activity> expected) {
        // start asserts that the last started intent names this class and builds the activity from
        // that intent, so its extras reach the new screen.
        Activity activity = start(expected);
        idle();
        return activity;
    }

    /** The web page screen was started with the title and loads the url. */
    private static void assertWebPage(String url, String title) {
        Activity web = next(BaseWebviewActivity.class);
        // The web screen must show exactly one text: the title.
        assertEquals(Arrays.asList(title), texts(web, android.R.id.content));
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(find(web.findViewById(android.R.id.content), WebView.class)).getLastLoadedUrl());
    }

    private static int count(Activity activity, int recyclerId) {
        // The adapter count includes rows that are not laid out or are off screen, unlike texts.
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Texts of the shown, non-empty TextViews under the view, in layout order. */
    private static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(id), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skipping views that are not shown keeps hidden tabs, pages and empty states out of the
        // list.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // Searches depth-first and returns the first match. It returns null when nothing matches,
        // and callers then fail on the null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
