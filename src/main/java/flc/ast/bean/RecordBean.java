package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One play-history entry. It is stored as JSON by RecordStore, so the field names are the keys.
 */
@Keep
public class RecordBean {

    private String name;
    private String duration;
    private String size;
    private String date;
    private String path;

    public RecordBean(String name, String duration, String size, String date, String path) {
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.date = date;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }
}
