package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * The name is fixed once constructed, while position and selected stay publicly writable.
 */
public class MyCropBean {

    @Keep
    private String name;

    public int position;
    public boolean selected;

    public MyCropBean(String name, int position, boolean selected) {
        this.name = name;
        this.position = position;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
