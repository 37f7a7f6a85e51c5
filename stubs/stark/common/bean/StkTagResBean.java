// Stand-in for the maker's framework bean stark.common.bean.StkTagResBean (not served): one tag as the
// resource server sends it, with its resources where the request asks for them; filled by Gson.
package stark.common.bean;

import java.util.List;

/**
 * One tag (category or series).
 */
public class StkTagResBean {

    private String hashid;
    private String name;
    /** Cover image of the tag. */
    private String url;
    /** The tag's resources; only sent by getChildTagAndResource. */
    private List<StkResBean> dataList;
    /** Selection state of the screen showing the tag; never sent by the server. */
    private boolean selected;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
