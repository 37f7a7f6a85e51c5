// Stand-in for the maker's framework bean stark.common.bean.StkResBean (not served): one resource (film,
// movie or wallpaper) as the resource server sends it; filled by Gson.
package stark.common.bean;

/**
 * One resource of a tag.
 */
public class StkResBean {

    private String name;
    /** Link of the resource: the web page of a movie, the full image of a wallpaper. */
    private String url;
    private String thumbUrl;
    private String desc;
    /** Further data of the resource as sent by the server (JSON text in Base64), read with JsonUtil.decode. */
    private String extra;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }
}
