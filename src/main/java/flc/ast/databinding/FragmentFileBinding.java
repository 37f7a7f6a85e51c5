/*
 * Abstract binding base that stores eleven views of a file page as public final fields, set once
 * by the constructor after the ViewDataBinding setup; it declares no bindable variables, so the
 * screen code fills every view directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the file page: the search field, the storage usage texts and bar, and the four entries
 * by file type. All are final and set once.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
    @NonNull
    public final EditText etFileSearch;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivFileSearch;
    @NonNull
    public final ImageView ivMusic;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivWord;
    @NonNull
    public final ProgressBar pbStorage;
    @NonNull
    public final TextView tvStorageTotal;
    @NonNull
    public final TextView tvStorageUsed;
    @NonNull
    public final TextView tvUsedPercent;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFileSearch, StkEvent5Container event5Container, ImageView ivFileSearch
        , ImageView ivMusic, ImageView ivPicture, ImageView ivVideo, ImageView ivWord
        , ProgressBar pbStorage, TextView tvStorageTotal, TextView tvStorageUsed
        , TextView tvUsedPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFileSearch = etFileSearch;
        this.event5Container = event5Container;
        this.ivFileSearch = ivFileSearch;
        // ivMusic, ivPicture, ivVideo and ivWord are four ImageView arguments in a row, so their
        // order must match what the subclass passes, or the type entries get swapped without any
        // error.
        this.ivMusic = ivMusic;
        this.ivPicture = ivPicture;
        this.ivVideo = ivVideo;
        this.ivWord = ivWord;
        this.pbStorage = pbStorage;
        // The three storage TextViews also share one type; a caller that mixes up total, used and
        // percent still compiles.
        this.tvStorageTotal = tvStorageTotal;
        this.tvStorageUsed = tvStorageUsed;
        this.tvUsedPercent = tvUsedPercent;
    }
}
