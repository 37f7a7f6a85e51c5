package flc.ast.bean;

/**
 * A document kind tag: the shown name, the two extensions it matches and whether it is selected.
 */
public class MyWordKindBean {

    private String name;
    private String suffix1;
    private String suffix2;
    private boolean select;

    public MyWordKindBean(String name, String suffix1, String suffix2, boolean select) {
        this.name = name;
        this.suffix1 = suffix1;
        this.suffix2 = suffix2;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getSuffix1() {
        return suffix1;
    }

    public String getSuffix2() {
        return suffix2;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
