// Stand-in for the maker's framework class stark.common.basic.view.container.StkEvent5Container: the ad slot of EventStatProxy.statEvent5, here a plain empty FrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
