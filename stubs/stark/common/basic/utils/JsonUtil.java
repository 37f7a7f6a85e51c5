// Stand-in for the maker's framework JSON helper (not served): Gson parsing (through blankj GsonUtils) and
// the decoding of a resource's extra field, which the resource server sends as Base64 of its JSON text.
package stark.common.basic.utils;

import android.util.Base64;

import com.blankj.utilcode.util.GsonUtils;

import java.nio.charset.StandardCharsets;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    /**
     * Turns the extra field of a resource back into its JSON text. A resource without extra gives an
     * empty JSON object.
     */
    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return "{}";
        }
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
