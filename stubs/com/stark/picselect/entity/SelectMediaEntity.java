// Stand-in for the maker's media picker class com.stark.picselect.entity.SelectMediaEntity: one image or video with a checked flag.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final String mediaName;
    private final String uri;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String mediaName, String uri, long size, long duration) {
        this.path = path;
        this.mediaName = mediaName;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * @return the file name with its extension
     */
    public String getMediaName() {
        return mediaName;
    }

    /**
     * @return the content uri of the file, as text
     */
    public String getUri() {
        return uri;
    }

    /**
     * @return the size in bytes
     */
    public long getSize() {
        return size;
    }

    /**
     * @return the play time in ms (0 for images)
     */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
