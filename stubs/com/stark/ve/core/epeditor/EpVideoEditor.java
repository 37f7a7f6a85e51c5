// Stand-in for the maker's video editor library (com.stark.ve.core.epeditor.EpVideoEditor), which on a phone
// wraps ffmpeg: here every job runs the machine's ffmpeg and ffprobe (Debian package) as a separate process.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.ve.core.IEditorListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;

/**
 * Jobs run one at a time on a background thread. The output goes to the "work" folder of the app's files
 * directory (external first) under a new name. The listener gets onProgress(0) at once, then
 * the percentages read from ffmpeg's "-progress pipe:1", and onSuccess(output path) or onFailed(message),
 * all on the main thread.
 * The programs are taken from the system properties "ve.ffmpeg" / "ve.ffprobe", else the environment
 * variables FFMPEG / FFPROBE, else "ffmpeg" / "ffprobe" on the PATH.
 */
public class EpVideoEditor {

    private static final List<String> MAP_AV = Arrays.asList("-map", "0:v:0", "-map", "0:a:0?");
    private static final List<String> ENC = Arrays.asList("-c:v", "libx264", "-preset", "veryfast",
            "-pix_fmt", "yuv420p", "-c:a", "aac");
    private static final int ERR_LINES = 5;

    private final String mFfmpeg = setting("ve.ffmpeg", "FFMPEG", "ffmpeg");
    private final String mFfprobe = setting("ve.ffprobe", "FFPROBE", "ffprobe");
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EpVideoEditor");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * @param speed 0.25..4; the sound keeps its pitch
     */
    public void changeSpeed(String src, float speed, IEditorListener listener) {
        start(listener, "mp4", out -> {
            MediaInfo info = probe(src, true);
            if (!(speed > 0)) {
                throw new IOException("bad speed " + speed);
            }
            return new Job(reencode(src, out, "-vf", "setpts=PTS/" + speed, "-af", atempo(speed)),
                    (long) (info.durationUs / speed));
        });
    }

    public void cut(String src, long startMs, long endMs, IEditorListener listener) {
        start(listener, "mp4", out -> {
            MediaInfo info = probe(src, true);
            if (startMs < 0 || endMs <= startMs || (info.durationUs > 0 && startMs * 1000 >= info.durationUs)) {
                throw new IOException("bad range " + startMs + ".." + endMs);
            }
            List<String> args = args("-ss", seconds(startMs), "-i", src, "-t", seconds(endMs - startMs));
            args.addAll(MAP_AV);
            args.addAll(ENC);
            args.add(out);
            long endUs = info.durationUs > 0 ? Math.min(endMs * 1000, info.durationUs) : endMs * 1000;
            return new Job(args, endUs - startMs * 1000);
        });
    }

    /**
     * The rectangle is in pixels of the picture as shown; it is clamped to the picture and its size is
     * rounded down to even numbers.
     */
    public void crop(String src, float width, float height, float x, float y, IEditorListener listener) {
        start(listener, "mp4", out -> {
            MediaInfo info = probe(src, true);
            int left = Math.max(0, Math.min(Math.round(x), info.width - 2));
            int top = Math.max(0, Math.min(Math.round(y), info.height - 2));
            int w = Math.min((int) width, info.width - left) / 2 * 2;
            int h = Math.min((int) height, info.height - top) / 2 * 2;
            if (w < 2 || h < 2) {
                throw new IOException("bad crop " + width + "x" + height + " at " + x + "," + y);
            }
            return new Job(reencode(src, out, "-vf", "crop=" + w + ":" + h + ":" + left + ":" + top), info.durationUs);
        });
    }

    /**
     * @param angle 0, 90, 180 or 270, clockwise
     * @param mirror flip left to right after the rotation
     */
    public void rotate(String src, int angle, boolean mirror, IEditorListener listener) {
        start(listener, "mp4", out -> {
            MediaInfo info = probe(src, true);
            List<String> filters = new ArrayList<>();
            switch ((angle % 360 + 360) % 360) {
                case 0:
                    break;
                case 90:
                    filters.add("transpose=clock");
                    break;
                case 180:
                    filters.add("hflip,vflip");
                    break;
                case 270:
                    filters.add("transpose=cclock");
                    break;
                default:
                    throw new IOException("bad angle " + angle);
            }
            if (mirror) {
                filters.add("hflip");
            }
            return new Job(filters.isEmpty() ? reencode(src, out)
                    : reencode(src, out, "-vf", TextUtils.join(",", filters)), info.durationUs);
        });
    }

    /**
     * ffmpeg reads the whole clip before it writes, so the progress stays at 0 until near the end.
     */
    public void reverse(String src, boolean reverseVideo, boolean reverseAudio, IEditorListener listener) {
        start(listener, "mp4", out -> {
            MediaInfo info = probe(src, true);
            List<String> filters = new ArrayList<>();
            if (reverseVideo) {
                filters.addAll(Arrays.asList("-vf", "reverse"));
            }
            if (reverseAudio) {
                filters.addAll(Arrays.asList("-af", "areverse"));
            }
            return new Job(reencode(src, out, filters.toArray(new String[0])), info.durationUs);
        });
    }

    /**
     * Joins the clips in list order. Each picture is scaled and padded to the first clip's size; a clip
     * without sound gets silence, and the result has no sound only if no clip has any.
     */
    public void splice(List<String> srcs, IEditorListener listener) {
        start(listener, "mp4", out -> {
            if (srcs == null || srcs.isEmpty()) {
                throw new IOException("no clips");
            }
            List<MediaInfo> infos = new ArrayList<>();
            boolean anyAudio = false;
            for (String src : srcs) {
                MediaInfo info = probe(src, true);
                infos.add(info);
                anyAudio |= info.hasAudio;
            }
            int w = infos.get(0).width / 2 * 2;
            int h = infos.get(0).height / 2 * 2;
            String scale = "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease,pad=" + w + ":" + h
                    + ":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p";
            List<String> args = args();
            StringBuilder graph = new StringBuilder();
            StringBuilder inputs = new StringBuilder();
            long totalUs = 0;
            for (int i = 0; i < infos.size(); i++) {
                MediaInfo info = infos.get(i);
                args.addAll(Arrays.asList("-i", srcs.get(i)));
                graph.append('[').append(i).append(":v]").append(scale).append("[v").append(i).append("];");
                inputs.append("[v").append(i).append(']');
                if (anyAudio) {
                    if (info.hasAudio) {
                        graph.append('[').append(i).append(":a]aresample=44100,")
                                .append("aformat=sample_fmts=fltp:channel_layouts=stereo");
                    } else {
                        graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=")
                                .append(seconds(info.durationUs / 1000));
                    }
                    graph.append("[a").append(i).append("];");
                    inputs.append("[a").append(i).append(']');
                }
                totalUs += info.durationUs;
            }
            graph.append(inputs).append("concat=n=").append(infos.size()).append(":v=1:a=")
                    .append(anyAudio ? 1 : 0).append("[v]");
            if (anyAudio) {
                graph.append("[a]");
            }
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (anyAudio) {
                args.addAll(Arrays.asList("-map", "[a]"));
            }
            args.addAll(ENC);
            args.add(out);
            return new Job(args, totalUs);
        });
    }

    /**
     * The only format is MP3.
     */
    public void extractAudio(String src, AudioFormat format, IEditorListener listener) {
        start(listener, "mp3", out -> {
            MediaInfo info = probe(src, false);
            if (!info.hasAudio) {
                throw new IOException("no audio stream in " + src);
            }
            List<String> args = args("-i", src, "-vn", "-map", "0:a:0", "-c:a", "libmp3lame", "-q:a", "2", out);
            return new Job(args, info.durationUs);
        });
    }

    public void convertFormat(String src, VideoFormat format, IEditorListener listener) {
        String ext = format == VideoFormat.THREE_GP ? "3gp" : format.name().toLowerCase(Locale.US);
        start(listener, ext, out -> {
            MediaInfo info = probe(src, true);
            List<String> args = args("-i", src);
            args.addAll(MAP_AV);
            switch (format) {
                case AVI:
                    args.addAll(Arrays.asList("-c:v", "mpeg4", "-q:v", "3", "-c:a", "libmp3lame", "-q:a", "4"));
                    break;
                case THREE_GP:
                    args.addAll(Arrays.asList("-c:v", "libx264", "-profile:v", "baseline", "-pix_fmt", "yuv420p",
                            "-c:a", "aac", "-ar", "44100", "-f", "3gp"));
                    break;
                case MP4:
                    args.addAll(ENC);
                    args.addAll(Arrays.asList("-movflags", "+faststart"));
                    break;
                default:
                    args.addAll(ENC);
                    break;
            }
            args.add(out);
            return new Job(args, info.durationUs);
        });
    }

    private interface JobMaker {
        Job make(String outPath) throws IOException;
    }

    private static class Job {
        final List<String> args;
        final long expectedUs;

        Job(List<String> args, long expectedUs) {
            this.args = args;
            this.expectedUs = expectedUs;
        }
    }

    private static class MediaInfo {
        boolean hasVideo;
        boolean hasAudio;
        // size of the first video stream as shown (turned by its rotation)
        int width;
        int height;
        long durationUs;
    }

    private void start(IEditorListener listener, String ext, JobMaker maker) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work";
        mHandler.post(() -> listener.onProgress(0));
        mExecutor.execute(() -> {
            String out = null;
            try {
                FileUtils.createOrExistsDir(dir);
                long time = System.currentTimeMillis();
                do {
                    out = dir + "/ve_" + time++ + "." + ext;
                } while (new File(out).exists());
                Job job = maker.make(out);
                runFfmpeg(job, out, listener);
            } catch (IOException | RuntimeException | InterruptedException e) {
                if (out != null) {
                    new File(out).delete();
                }
                String msg = String.valueOf(e.getMessage());
                mHandler.post(() -> listener.onFailed(msg));
            }
        });
    }

    private void runFfmpeg(Job job, String out, IEditorListener listener) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(Arrays.asList(mFfmpeg, "-hide_banner", "-nostdin", "-y",
                "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(job.args);
        Process process = new ProcessBuilder(cmd).start();
        Deque<String> errLines = new ArrayDeque<>();
        Thread errReader = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    synchronized (errLines) {
                        errLines.addLast(line);
                        if (errLines.size() > ERR_LINES) {
                            errLines.removeFirst();
                        }
                    }
                }
            } catch (IOException ignored) {
            }
        });
        errReader.start();
        int last = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("out_time_us=") || job.expectedUs <= 0) {
                    continue;
                }
                long us;
                try {
                    us = Long.parseLong(line.substring("out_time_us=".length()).trim());
                } catch (NumberFormatException e) {
                    continue; // "N/A" before the first frame
                }
                int percent = (int) Math.max(0, Math.min(99, us * 100 / job.expectedUs));
                if (percent != last) {
                    last = percent;
                    mHandler.post(() -> listener.onProgress(percent));
                }
            }
        }
        int code = process.waitFor();
        errReader.join();
        File file = new File(out);
        if (code == 0 && file.length() > 0) {
            mHandler.post(() -> {
                listener.onProgress(100);
                listener.onSuccess(out);
            });
        } else {
            String msg;
            synchronized (errLines) {
                msg = errLines.isEmpty() ? "ffmpeg exited with code " + code : TextUtils.join("\n", errLines);
            }
            throw new IOException(msg);
        }
    }

    /**
     * @param needVideo fail when the file has no video stream
     */
    private MediaInfo probe(String path, boolean needVideo) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no such file: " + path);
        }
        Process process = new ProcessBuilder(mFfprobe, "-v", "error", "-show_entries",
                "stream=codec_type,width,height:stream_side_data=rotation:format=duration",
                "-of", "default=nw=1", path).redirectErrorStream(true).start();
        MediaInfo info = new MediaInfo();
        boolean inFirstVideo = false;
        int rotation = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq);
                String value = line.substring(eq + 1).trim();
                try {
                    if (key.equals("codec_type")) {
                        inFirstVideo = value.equals("video") && !info.hasVideo;
                        info.hasVideo |= value.equals("video");
                        info.hasAudio |= value.equals("audio");
                    } else if (inFirstVideo && key.equals("width")) {
                        info.width = Integer.parseInt(value);
                    } else if (inFirstVideo && key.equals("height")) {
                        info.height = Integer.parseInt(value);
                    } else if (inFirstVideo && key.equals("rotation")) {
                        rotation = Integer.parseInt(value);
                    } else if (key.equals("duration")) {
                        info.durationUs = (long) (Double.parseDouble(value) * 1000000);
                    }
                } catch (NumberFormatException ignored) {
                    // "N/A"
                }
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException("cannot read " + path);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (needVideo && (!info.hasVideo || info.width <= 0 || info.height <= 0)) {
            throw new IOException("no video stream in " + path);
        }
        if (Math.abs(rotation) % 180 == 90) {
            int width = info.width;
            info.width = info.height;
            info.height = width;
        }
        return info;
    }

    /**
     * @return a chain of atempo filters, each factor within 0.5..2 as the filter needs
     */
    private static String atempo(double speed) {
        StringBuilder sb = new StringBuilder();
        while (speed > 2) {
            sb.append("atempo=2.0,");
            speed /= 2;
        }
        while (speed < 0.5) {
            sb.append("atempo=0.5,");
            speed /= 0.5;
        }
        return sb.append("atempo=").append(speed).toString();
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /**
     * ffmpeg arguments that re-encode src into out with the given filter options, keeping its first video and audio.
     */
    private static List<String> reencode(String src, String out, String... filters) {
        List<String> args = args("-i", src);
        args.addAll(MAP_AV);
        args.addAll(Arrays.asList(filters));
        args.addAll(ENC);
        args.add(out);
        return args;
    }

    private static List<String> args(String... args) {
        return new ArrayList<>(Arrays.asList(args));
    }

    private static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? def : value;
    }
}
