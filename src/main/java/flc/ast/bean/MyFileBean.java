package flc.ast.bean;

/**
 * One file row of the file screens. type: 0 image, 1 video, 2 audio, 3 document. The fields stay
 * publicly writable because a rename writes the new path and name into the row. The selected flag the
 * callers pass is not kept: nothing reads it.
 */
public class MyFileBean {

    public String name;
    public String path;
    public String uri;
    public String size;
    public String date;
    public int type;

    public MyFileBean(String name, String path, String uri, String size, String date, int type, boolean selected) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
        this.type = type;
    }
}
