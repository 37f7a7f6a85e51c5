// Stand-in for the maker's framework bean stark.common.bean.StkResSetBean (not served): the answer of a
// keyword search of the resource server; filled by Gson.
package stark.common.bean;

import java.util.List;

/**
 * The resources found by a keyword search.
 */
public class StkResSetBean {

    public List<StkResBean> articleList;
}
