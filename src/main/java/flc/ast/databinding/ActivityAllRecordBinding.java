/*
 * Holds the record screen's views as public fields, so a screen reaches them without looking them
 * up by id. The constructor first hands the binding component, root and observable-field count to
 * ViewDataBinding, then stores each view it is given, already resolved.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the play record screen: back and clear buttons, the record list and its empty text. All
 * are final and set once.
 */
public abstract class ActivityAllRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlayRecordClear;
    @NonNull
    public final TextView noRecordView;
    @NonNull
    public final RecyclerView rvRecordList;

    /**
     * Parameters follow the field names alphabetically, event1Container through rvRecordList, not
     * layout order, so each view must be passed in the position of its own name.
     */
    public ActivityAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView ivBack
        , ImageView ivPlayRecordClear
        , TextView noRecordView
        , RecyclerView rvRecordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.ivPlayRecordClear = ivPlayRecordClear;
        this.noRecordView = noRecordView;
        this.rvRecordList = rvRecordList;
    }
}
