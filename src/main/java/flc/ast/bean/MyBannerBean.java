package flc.ast.bean;

/**
 * One banner page: image url, title text and the web page it opens.
 */
public class MyBannerBean {

    private String img;
    private String text;
    private String url;

    public MyBannerBean(String img, String text, String url) {
        this.img = img;
        this.text = text;
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
