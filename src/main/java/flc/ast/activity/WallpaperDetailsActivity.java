/*
 * Shows one wallpaper whose address the caller puts in the static url field before launch, and
 * lets the user open a full-screen preview or set the image as the device wallpaper. Setting it
 * captures the displayed image view as a bitmap and applies it through WallpaperManager in the
 * background. A toast then reports whether it worked.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailsBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class WallpaperDetailsActivity extends BaseAc<ActivityWallpaperDetailsBinding> {

    /**
     * Set by WallpaperListActivity before launch; when it is empty, initData loads no image.
     */
    public static String url;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.previewText.setOnClickListener(this);
        mDataBinding.usingWallpapersText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(mContext).load(url).into(mDataBinding.roundImageView);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPreview:
                // The preview reads its own static url, which the list screen sets along with this
                // one.
                startActivity(WallpaperPreviewActivity.class);
                break;
            case R.id.tvUsingWallpapers:
                // The bitmap comes from the on-screen view, so the wallpaper has the view's size
                // and look rather than the downloaded file's.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.roundImageView);
                showDialog(getString(R.string.set_in_wallpaper));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        dismissDialog();
                        ToastUtils.showShort(success ? R.string.set_wallpaper_success : R.string.set_wallpaper_fail);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        try {
                            WallpaperManager.getInstance(mContext).setBitmap(bitmap);
                            emitter.onNext(true);
                        } catch (IOException e) {
                            emitter.onNext(false);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
