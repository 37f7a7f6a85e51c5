/*
 * Abstract binding base for a page layout that keeps final references to thirteen views and one
 * bindable click listener field, all public so the screen code can reach them. A subclass looks
 * the views up and hands them to the constructor. The constructor first runs the ViewDataBinding
 * setup with the local field count, then stores each view. The fields are declared in name order,
 * but the constructor takes them grouped by kind, so the argument order, not the field order,
 * decides which view lands in which field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the video tools page: six tool entries, the start entry, two hot-issue lines and the
 * two event containers, plus a bindable click listener.
 */
public abstract class Fragment3Binding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final LinearLayout extractAudioLayout;
    @NonNull
    public final StkTextView hotIssueText1;
    @NonNull
    public final StkTextView hotIssueText2;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LinearLayout videoEditingLayout;
    @NonNull
    public final LinearLayout videoRotationLayout;
    @NonNull
    public final LinearLayout videoStitchingLayout;
    @NonNull
    public final LinearLayout videoUpsideDownLayout;
    @NonNull
    public final LinearLayout videoVariableSpeedLayout;
    @NonNull
    public final RoundImageView viewStart;

    /**
     * Set through setVariable with id 1. Nothing in this class applies it to a view.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container, StkEvent5Container event5Container
        , LinearLayout extractAudioLayout, LinearLayout videoEditingLayout
        , LinearLayout videoRotationLayout, LinearLayout videoStitchingLayout
        , LinearLayout videoUpsideDownLayout, LinearLayout videoVariableSpeedLayout
        , TextView textView2, StkTextView hotIssueText1, StkTextView hotIssueText2
        , TextView startText, RoundImageView viewStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        // Six arguments in a row share the LinearLayout type, so swapping two of them still
        // compiles and binds a tool entry to the wrong field.
        this.extractAudioLayout = extractAudioLayout;
        this.videoEditingLayout = videoEditingLayout;
        this.videoRotationLayout = videoRotationLayout;
        this.videoStitchingLayout = videoStitchingLayout;
        this.videoUpsideDownLayout = videoUpsideDownLayout;
        this.videoVariableSpeedLayout = videoVariableSpeedLayout;
        // textView2 and startText are both TextView, and the two hot-issue lines share
        // StkTextView, so only the caller keeps their order right.
        this.textView2 = textView2;
        this.hotIssueText1 = hotIssueText1;
        this.hotIssueText2 = hotIssueText2;
        this.startText = startText;
        this.viewStart = viewStart;
    }
}
