// Stand-in for the maker's framework class stark.common.basic.view.container.StkConstraintLayout: a plain ConstraintLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StkConstraintLayout extends ConstraintLayout {

    public StkConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
