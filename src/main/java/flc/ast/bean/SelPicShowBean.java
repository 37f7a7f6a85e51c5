package flc.ast.bean;

/**
 * One cell of the selected-picture grid; an empty path is an empty cell.
 */
public class SelPicShowBean {

    private String path;

    public String getPath() {
        return path;
    }
}
