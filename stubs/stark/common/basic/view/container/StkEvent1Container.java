// Stand-in for the maker's framework class stark.common.basic.view.container.StkEvent1Container: the ad slot of EventStatProxy.statEvent1, here a plain empty FrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
