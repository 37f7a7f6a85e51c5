// Stand-in for the maker's resource API stark.common.api.StkResApi (not served), whose server can't be had
// here. It sends each request to the local resource server of stark.common.api.server.ResServer: the
// URL's path is kept and its scheme and host are replaced by the base URL in the system property
// "stk.res.baseUrl".
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

/**
 * Requests of the resource server. Each request runs on a background thread; its result is handed to
 * the callback on the main thread, unless the given owner is destroyed by then.
 */
public class StkResApi {

    /** System property holding the base URL of the resource server, e.g. http://127.0.0.1:8765 */
    public static final String BASE_URL_PROPERTY = "stk.res.baseUrl";

    private static final Gson GSON = new Gson();

    /**
     * Parameters of one page of a list.
     *
     * @param page     page number; 0 and 1 both mean the first page
     * @param pageSize number of items of a page
     */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** Resources of the tag named by the url. */
    public static void getTagResourceList(@Nullable LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        getTagResourceList(owner, url, params, false, callback);
    }

    /** Resources of the tag named by the url; the flag is taken as the callers pass it and changes nothing here. */
    public static void getTagResourceList(@Nullable LifecycleOwner owner, String url, Map<String, Object> params,
                                          boolean flag, ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {
        }.getType(), callback);
    }

    /** Child tags of the tag named by the url. */
    public static void getChildTagList(@Nullable LifecycleOwner owner, String url, Map<String, Object> params,
                                       ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {
        }.getType(), callback);
    }

    /** Child tags of the tag named by the url, each with its resources in getDataList(). */
    public static void getChildTagAndResource(@Nullable LifecycleOwner owner, String url, Map<String, Object> params,
                                              boolean flag, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {
        }.getType(), callback);
    }

    /** Resources under the tag named by the url whose name holds the keyword; extra adds request parameters. */
    public static void getTagResourceSetsList(@Nullable LifecycleOwner owner, String url, String keyword,
                                              @Nullable Map<String, Object> extra, boolean flag,
                                              ResultCallback<StkResSetBean> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("keyword", keyword);
        request(owner, url, params, StkResSetBean.class, callback);
    }

    private static <T> void request(@Nullable LifecycleOwner owner, String url, Map<String, Object> params,
                                    Type type, ResultCallback<T> callback) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        Schedulers.io().scheduleDirect(() -> {
            boolean success = false;
            String msg;
            T data = null;
            if (baseUrl == null || baseUrl.isEmpty()) {
                msg = "System property " + BASE_URL_PROPERTY + " is not set";
            } else {
                try {
                    JsonObject answer = get(toServerUrl(baseUrl, url, params));
                    JsonElement msgElement = answer.get("msg");
                    msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
                    if (answer.get("code").getAsInt() == 0) {
                        data = GSON.fromJson(answer.get("data"), type);
                        success = true;
                    }
                } catch (Exception e) {
                    msg = e.toString();
                }
            }
            deliver(owner, callback, success, msg, data);
        });
    }

    /**
     * The url with its scheme and host replaced by the base URL and the parameters added as its query.
     */
    static String toServerUrl(String baseUrl, String url, Map<String, Object> params) throws Exception {
        URI uri = new URI(url);
        StringBuilder builder = new StringBuilder(baseUrl.endsWith("/")
                ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
        builder.append(uri.getRawPath());
        String separator = "?";
        if (uri.getRawQuery() != null) {
            builder.append('?').append(uri.getRawQuery());
            separator = "&";
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = "&";
            }
        }
        return builder.toString();
    }

    private static JsonObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + status + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return GSON.fromJson(reader, JsonObject.class);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static <T> void deliver(@Nullable LifecycleOwner owner, ResultCallback<T> callback,
                                    boolean success, String msg, T data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            callback.onResult(success, msg, data);
        });
    }
}
