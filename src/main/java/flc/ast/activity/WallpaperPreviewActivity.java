/*
 * Shows the image at the static url full screen; any click bound through the layout closes the
 * screen. There is no title view.
 */
package flc.ast.activity;

import android.view.View;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperPreviewBinding;
import flc.ast.view.MyTitleView;

public class WallpaperPreviewActivity extends BaseAc<ActivityWallpaperPreviewBinding> {

    public static String url;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_preview;
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
        Glide.with(mContext).load(url).into(mDataBinding.wallpaperImage);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        onBackPressed();
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }
}
