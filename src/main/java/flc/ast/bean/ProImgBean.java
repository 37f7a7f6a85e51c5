package flc.ast.bean;

/**
 * One picture of the projection list: its path and whether it is the selected one.
 */
public class ProImgBean {

    private String path;
    private boolean select;

    public ProImgBean(String path, boolean select) {
        this.path = path;
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
