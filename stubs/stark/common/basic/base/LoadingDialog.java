// Stand-in for the maker's framework: the loading dialog behind BaseNoModelActivity/BaseNoModelFragment.showDialog.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A spinner and a line of text, built in code. Showing it again while it is open only changes the
 * text.
 */
class LoadingDialog extends Dialog {

    private final TextView mTvMsg;

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = SizeUtils.dp2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        mTvMsg = new TextView(context);
        mTvMsg.setPadding(pad, 0, 0, 0);
        layout.addView(mTvMsg);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    void show(String msg) {
        mTvMsg.setText(msg);
        if (!isShowing()) {
            show();
        }
    }
}
