// Stand-in for the maker's framework class stark.common.basic.utils.TimeUtil: play-time text.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * @param millis a duration in ms
     * @return the duration as "mm:ss", e.g. 125000 gives "02:05"
     */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
