// Stand-in for the maker's framework class stark.common.basic.utils.UriUtil: uri scheme test.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.net.Uri;

public class UriUtil {

    public static boolean isContentSchemeUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
