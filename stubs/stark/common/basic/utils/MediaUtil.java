// Stand-in for the maker's framework class stark.common.basic.utils.MediaUtil: media duration, read here with the
// machine's ffprobe (the tool the video editor stand-in runs), as the host has no media decoder.
package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MediaUtil {

    /**
     * @return the duration of the audio or video file in ms, 0 when it cannot be read
     */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder(System.getProperty("ve.ffprobe",
                    System.getenv().getOrDefault("FFPROBE", "ffprobe")), "-v", "error",
                    "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", path).start();
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                line = reader.readLine();
            }
            process.waitFor();
            return line == null ? 0 : Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
