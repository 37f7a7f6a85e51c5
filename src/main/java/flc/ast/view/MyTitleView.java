package flc.ast.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Title bar: a back icon that finishes the hosting activity, the title text (android:text in the
 * layout, or setTvTitle) and a right icon (id ivRight) that shows once a listener is set.
 */
public class MyTitleView extends RelativeLayout {

    private TextView tvTitle;
    private ImageView ivRight;

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_title, this, true);
        tvTitle = findViewById(R.id.tvTitleText);
        ivRight = findViewById(R.id.ivRight);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(typedArray.getText(0));
        typedArray.recycle();
        findViewById(R.id.ivTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The listener receives the right icon itself, so a switch on R.id.ivRight finds it.
     */
    public void setClickIvRightListener(View.OnClickListener listener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }
}
