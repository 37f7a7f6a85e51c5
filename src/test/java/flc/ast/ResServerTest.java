/*
 * Checks the local ResServer over real HTTP, and checks StkResApi's client against it. Each test
 * gets a fresh server started in @Before on the same data file as ResourceScreensTest. @After
 * stops it and clears the base URL property, so one test's setting does not leak into the next.
 * The HTTP checks go through get, which opens base URL + /api/tag/ + request and parses the JSON
 * answer. data also asserts code 0 and returns the data field, and ids maps an array to its hashid
 * values. The client check instead calls StkResApi and waits for its callback on the main looper
 * through call.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.api.server.ResServer;
import stark.common.bean.StkResBean;

/**
 * The resource server's rules (paging, child tags, search, errors) over HTTP, and StkResApi's URL rewrite
 * and failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class ResServerTest {

    /**
     * Set by startServer before every test and used by get and stopServer.
     */
    private ResServer server;

    @Before
    public void startServer() throws Exception {
        server = new ResServer(ResourceScreensTest.DATA, 0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
    }

    /** Page 0 and 1 are the first page, the last page is short, past the end is empty, no pageSize is all. */
    @Test
    public void paging() throws Exception {
        // This tag holds 16 resources, r01 to r16, as the last assertion shows.
        String list = "getTagResourceList/J8liiyz4Gba";
        List<String> first = Arrays.asList("r01", "r02", "r03", "r04", "r05", "r06", "r07", "r08", "r09", "r10");
        assertEquals(first, ids(data(list + "?page=0&pageSize=10")));
        // Page 1 gives the same ten as page 0 and page 2 gives the next ones, so pages count from
        // 1, with 0 read as 1.
        assertEquals(first, ids(data(list + "?page=1&pageSize=10")));
        // Page 2 of size 10 covers items 11 to 20, but only 16 exist, so it holds six.
        assertEquals(Arrays.asList("r11", "r12", "r13", "r14", "r15", "r16"), ids(data(list + "?page=2&pageSize=10")));
        // Page 3 would start at item 21, past the end, and gives an empty array rather than an
        // error.
        assertEquals(0, data(list + "?page=3&pageSize=10").getAsJsonArray().size());
        assertEquals(16, data(list).getAsJsonArray().size());
    }

    /** Child tags come in file order with their cover, paged; with resources each carries its first pageSize. */
    @Test
    public void childTags() throws Exception {
        // Page 2 of size 3 covers children 4 to 6, and only s4 is there, so this tag has four
        // child tags.
        JsonArray series = data("getChildTagList/UYOqIVD2VcQ?page=2&pageSize=3").getAsJsonArray();
        assertEquals(Arrays.asList("s4"), ids(series));
        assertEquals("http://127.0.0.1:9/cover/s4.jpg", series.get(0).getAsJsonObject().get("url").getAsString());
        assertFalse(series.get(0).getAsJsonObject().has("dataList"));

        // pageSize=1 limits both lists: only the first child c1, and inside it only its first
        // resource r01.
        JsonArray kinds = data("getChildTagAndResource/NrJyYkOSGKM?page=0&pageSize=1").getAsJsonArray();
        assertEquals(Arrays.asList("c1"), ids(kinds));
        assertEquals(Arrays.asList("r01"), ids(kinds.get(0).getAsJsonObject().get("dataList")));
    }

    /** Search is case-insensitive and trimmed, over the tag and its descendants only. */
    @Test
    public void search() throws Exception {
        // The keyword reaches the server with %20 and + as spaces; after trimming and lowercasing
        // it is "movie 1", which matches seven resources, r10 to r16.
        assertEquals(Arrays.asList("r10", "r11", "r12", "r13", "r14", "r15", "r16"),
                ids(data("getTagResourceSetsList/YOUR_TAG_ID?keyword=%20MOVIE+1%20").getAsJsonObject().get("articleList")));
        // Other resources in the file also contain "movie", yet only r01 to r03 come back, because
        // the search stays inside NrJyYkOSGKM's subtree.
        assertEquals(Arrays.asList("r01", "r02", "r03"),
                ids(data("getTagResourceSetsList/NrJyYkOSGKM?keyword=movie").getAsJsonObject().get("articleList")));
        assertEquals(0, data("getTagResourceSetsList/YOUR_TAG_ID?keyword=nothing").getAsJsonObject()
                .getAsJsonArray("articleList").size());
    }

    /** An unknown tag or request gives 404, a bad number 400, each with null data. */
    @Test
    public void errors() throws Exception {
        // Each row is a request and the code expected in the answer body. openStream throws on
        // HTTP error statuses, so get can only read these answers because the error code is
        // carried in the JSON body.
        String[][] cases = {{"getTagResourceList/nope", "404"}, {"getSomething/J8liiyz4Gba", "404"},
                {"getTagResourceList/J8liiyz4Gba?page=x", "400"}};
        for (String[] c : cases) {
            JsonObject answer = get(c[0]);
            // c[0] is the assertion message, so a failure names the request.
            assertEquals(c[0], Integer.parseInt(c[1]), answer.get("code").getAsInt());
            assertTrue(answer.get("data").isJsonNull());
        }
    }

    /** The client keeps the path of any host's URL and sends it to the base URL; an error answer is a failure. */
    @Test
    public void clientRewritesUrlAndReportsFailure() throws Exception {
        // The base URL ends in a slash here, and the request must still reach the server's
        // /api/tag path.
        System.setProperty(StkResApi.BASE_URL_PROPERTY, server.getBaseUrl() + "/");
        // Only the path after the host is kept, so this host and port are replaced by the local
        // server's address.
        Object[] ok = call("https://elsewhere.example:8443/api/tag/getTagResourceList/NxauSMWeznu");
        assertEquals(true, ok[0]);
        assertEquals(Arrays.asList("Movie 03", "Movie 04"), names(ok[2]));

        Object[] unknown = call("http://media.example/api/tag/getTagResourceList/nope");
        assertEquals(false, unknown[0]);
        // The failure message must contain the unknown tag; the message is also shown if the check
        // fails.
        assertTrue((String) unknown[1], ((String) unknown[1]).contains("nope"));
        assertNull(unknown[2]);

        // With the property cleared, the call reports failure with null data.
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
        Object[] unset = call("http://media.example/api/tag/getTagResourceList/NxauSMWeznu");
        assertEquals(false, unset[0]);
        assertNull(unset[2]);
    }

    /** {success, msg, data} of a getTagResourceList call, waited for on the main looper. */
    private static Object[] call(String url) throws InterruptedException {
        // The one-slot array lets the lambda store the answer, because captured locals must be
        // effectively final.
        Object[][] result = new Object[1][];
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(1, 10),
                (success, msg, data) -> result[0] = new Object[]{success, msg, data});
        // Polls for up to 5 s. A step of 0 runs only the posts already due, and the 10 ms pauses
        // let the request's background thread finish and post the callback.
        TestSupport.idleUntil(5_000, 0, 10, () -> result[0] != null);
        return result[0];
    }

    private static List<String> names(Object list) {
        List<String> names = new ArrayList<>();
        // The callback's data is expected to be a List of StkResBean; any other element type fails
        // the cast.
        for (Object bean : (List<?>) list) names.add(((StkResBean) bean).getName());
        return names;
    }

    private JsonObject get(String request) throws Exception {
        URL url = new URL(server.getBaseUrl() + "/api/tag/" + request);
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    private JsonElement data(String request) throws Exception {
        JsonObject answer = get(request);
        // Every successful answer carries code 0, so each data() call also checks that.
        assertEquals(0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    private static List<String> ids(JsonElement array) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) ids.add(element.getAsJsonObject().get("hashid").getAsString());
        return ids;
    }
}
