package flc.ast.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.bean.RecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The play history, kept as one JSON list in SharedPreferences.
 */
public class RecordStore {

    private static final String KEY_RECORD_LIST = "key_record_list";

    /**
     * Returns a new mutable list each time; an empty store gives an empty list.
     */
    public static List<RecordBean> getRecordList() {
        String json = SPUtils.getInstance().getString(KEY_RECORD_LIST, "");
        List<RecordBean> list = null;
        if (!json.isEmpty()) {
            list = GsonUtils.fromJson(json, GsonUtils.getListType(RecordBean.class));
        }
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static void saveRecordList(List<RecordBean> list) {
        SPUtils.getInstance().put(KEY_RECORD_LIST, GsonUtils.toJson(list));
    }
}
