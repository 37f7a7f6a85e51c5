/*
 * Base class for fragments shown inside VideoEditingActivity. onCreate stores the host activity,
 * cast to that type, in mVideoEditActivity so subclasses can call it directly.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditingActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditVideoFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public VideoEditingActivity mVideoEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // The field stays null until onCreate has run.
        mVideoEditActivity = (VideoEditingActivity) getActivity();
    }
}
