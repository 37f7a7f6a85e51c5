/*
 * Item decoration that pads a horizontal RecyclerView: each item gets space on its left, and the
 * last item also gets space on its right.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for a horizontal list, in dp: spacing between items, startSpacing before the first item
 * and endSpacing after the last one.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int startSpacing;
    private final int endSpacing;

    public HorizontalSpacingItemDecoration(int spacing) {
        this(spacing, 0, 0);
    }

    public HorizontalSpacingItemDecoration(int spacing, int startSpacing, int endSpacing) {
        // The dp values become px once here, so getItemOffsets does no conversion.
        this.spacing = SizeUtils.dp2px(spacing);
        this.startSpacing = SizeUtils.dp2px(startSpacing);
        this.endSpacing = SizeUtils.dp2px(endSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // With start 16, spacing 8 and three items, left is 16, 8 and 8 dp; only position count -
        // 1 gets a right of endSpacing, and a single item gets both startSpacing and endSpacing.
        outRect.left = position == 0 ? startSpacing : spacing;
        if (position == count - 1) {
            outRect.right = endSpacing;
        }
    }
}
