// Stand-in for the maker's remote resource server (not to be had), which StkResApi talks to. A small local
// HTTP server (JDK com.sun.net.httpserver) answering the four endpoints the app calls from a JSON data file:
//   GET /api/tag/getTagResourceList/<tag>?page&pageSize          the tag's resources, one page
//   GET /api/tag/getChildTagList/<tag>?page&pageSize             the tag's child tags, one page
//   GET /api/tag/getChildTagAndResource/<tag>?page&pageSize      child tags, each with its first pageSize resources
//   GET /api/tag/getTagResourceSetsList/<tag>?keyword[&page&pageSize]
//                                                                 resources of the tag and its descendants whose
//                                                                 name holds the keyword (case-insensitive)
// Every answer is {"code":0,"msg":"ok","data":...}; an unknown tag or endpoint, or a bad parameter, gives a
// code other than 0 and null data. Page 0 and 1 both mean the first page; without pageSize the whole list
// is one page. A resource's extra is sent as Base64 of its JSON text.
//
// Data file: {"tags":[{"hashid","name","url","parent","resources":[resource hashids]}...],
//             "resources":[{"hashid","name","url","thumbUrl","desc","extra":{...}}...]}
// Children of a tag are the tags naming it as parent, in file order.
//
// Command line: java -cp <gson jar>:<classes> stark.common.api.server.ResServer <data file> [port]
// (or run this source file directly: java -cp <gson jar> ResServer.java <data file> [port]); it prints
// the base URL to give StkResApi in the system property stk.res.baseUrl.
package stark.common.api.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ResServer {

    private static final String PATH = "/api/tag/";

    /** Tags in file order, by hashid. */
    private final Map<String, JsonObject> tags = new HashMap<>();
    private final List<JsonObject> tagList = new ArrayList<>();
    private final Map<String, JsonObject> resources = new HashMap<>();
    private final HttpServer server;

    /**
     * Reads the data file and binds to 127.0.0.1 on the given port (0 picks a free one).
     */
    public ResServer(File dataFile, int port) throws IOException {
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement element : root.getAsJsonArray("resources")) {
            JsonObject resource = element.getAsJsonObject();
            resources.put(text(resource, "hashid"), resource);
        }
        for (JsonElement element : root.getAsJsonArray("tags")) {
            JsonObject tag = element.getAsJsonObject();
            for (String id : resourceIds(tag)) {
                if (!resources.containsKey(id)) {
                    throw new IOException("Tag " + text(tag, "hashid") + " names unknown resource " + id);
                }
            }
            tags.put(text(tag, "hashid"), tag);
            tagList.add(tag);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the system property stk.res.baseUrl. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: ResServer <data file> [port]");
            System.exit(2);
        }
        ResServer server = new ResServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println(server.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject tag = parts.length == 2 ? tags.get(parts[1]) : null;
            if (tag == null) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "Unknown tag " + (parts.length == 2 ? parts[1] : ""));
            } else {
                JsonElement data = answer(parts[0], tag, query);
                if (data == null) {
                    answer.addProperty("code", 404);
                    answer.addProperty("msg", "Unknown request " + parts[0]);
                } else {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "ok");
                    answer.add("data", data);
                }
            }
        } catch (NumberFormatException e) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "Bad parameter: " + e.getMessage());
        }
        if (!answer.has("data")) {
            answer.add("data", JsonNull.INSTANCE);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data of one request, or null for an unknown request. */
    private JsonElement answer(String request, JsonObject tag, Map<String, String> query) {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int pageSize = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 0;
        switch (request) {
            case "getTagResourceList":
                return resourceArray(page(resourceIds(tag), page, pageSize));
            case "getChildTagList":
                return tagArray(page(children(tag), page, pageSize), 0, false);
            case "getChildTagAndResource":
                return tagArray(page(children(tag), page, pageSize), pageSize, true);
            case "getTagResourceSetsList":
                String keyword = query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                List<String> found = new ArrayList<>();
                for (String id : subtreeResourceIds(tag)) {
                    if (text(resources.get(id), "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(id);
                    }
                }
                JsonObject set = new JsonObject();
                set.add("articleList", resourceArray(page(found, page, pageSize)));
                return set;
            default:
                return null;
        }
    }

    /**
     * One page of a list: page 0 and 1 are the first page; a pageSize below 1 gives the whole list; a page
     * past the end is empty.
     */
    private static <T> List<T> page(List<T> list, int page, int pageSize) {
        if (pageSize < 1) {
            return list;
        }
        long from = (long) (Math.max(page, 1) - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList((int) from, (int) Math.min(list.size(), from + pageSize));
    }

    private List<JsonObject> children(JsonObject tag) {
        String hashid = text(tag, "hashid");
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject child : tagList) {
            if (hashid.equals(text(child, "parent"))) {
                children.add(child);
            }
        }
        return children;
    }

    /** Resources of the tag and of all its descendants, each once, the tag's own first. */
    private List<String> subtreeResourceIds(JsonObject tag) {
        Set<String> ids = new LinkedHashSet<>(resourceIds(tag));
        for (JsonObject child : children(tag)) {
            ids.addAll(subtreeResourceIds(child));
        }
        return new ArrayList<>(ids);
    }

    private static List<String> resourceIds(JsonObject tag) {
        List<String> ids = new ArrayList<>();
        JsonArray array = tag.getAsJsonArray("resources");
        if (array != null) {
            for (JsonElement element : array) {
                ids.add(element.getAsString());
            }
        }
        return ids;
    }

    private JsonArray tagArray(List<JsonObject> tagsOfPage, int resourcePageSize, boolean withResources) {
        JsonArray array = new JsonArray();
        for (JsonObject tag : tagsOfPage) {
            JsonObject bean = new JsonObject();
            bean.addProperty("hashid", text(tag, "hashid"));
            bean.addProperty("name", text(tag, "name"));
            bean.addProperty("url", text(tag, "url"));
            if (withResources) {
                bean.add("dataList", resourceArray(page(resourceIds(tag), 1, resourcePageSize)));
            }
            array.add(bean);
        }
        return array;
    }

    private JsonArray resourceArray(List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            JsonObject resource = resources.get(id);
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"hashid", "name", "url", "thumbUrl", "desc"}) {
                bean.addProperty(key, text(resource, key));
            }
            JsonElement extra = resource.get("extra");
            if (extra != null && !extra.isJsonNull()) {
                String json = extra.isJsonPrimitive() ? extra.getAsString() : extra.toString();
                bean.addProperty("extra", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            }
            array.add(bean);
        }
        return array;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                try {
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }
}
