// Stand-in for the maker's framework class stark.common.basic.view.container.StkNestedScrollView: a plain NestedScrollView.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class StkNestedScrollView extends NestedScrollView {

    public StkNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
