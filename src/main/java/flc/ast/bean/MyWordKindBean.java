package flc.ast.bean;

/**
 * A document kind tag: the shown name, the two extensions it matches and whether it is selected.
 */
public class MyWordKindBean {

    private String name;
    private String kind1;
    private String kind2;
    private boolean select;

    public MyWordKindBean(String name, String kind1, String kind2, boolean select) {
        this.name = name;
        this.kind1 = kind1;
        this.kind2 = kind2;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getKind1() {
        return kind1;
    }

    public String getKind2() {
        return kind2;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
