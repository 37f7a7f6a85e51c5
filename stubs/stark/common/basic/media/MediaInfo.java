// Stand-in for the maker's framework class stark.common.basic.media.MediaInfo: one file found in the media store.
package stark.common.basic.media;

public class MediaInfo {

    private final String name;
    private final String path;
    private final String uri;
    private final long size;

    public MediaInfo(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    /**
     * @return the file name with its extension
     */
    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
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
}
