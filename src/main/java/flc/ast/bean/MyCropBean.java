package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * The name is fixed once constructed, while drawableId and selected stay publicly writable.
 */
public class MyCropBean {

    @Keep
    private String name;

    public int drawableId;
    public boolean selected;

    public MyCropBean(String name, int drawableId, boolean selected) {
        this.name = name;
        this.drawableId = drawableId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
