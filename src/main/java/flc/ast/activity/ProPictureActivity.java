/*
 * Shows a horizontal strip of images whose paths a caller placed in the static listPath, displays
 * the tapped image large, and casts it as an image through the Lelink SDK. initData builds one
 * ProImgBean per path, then shows and casts the first image at once. Each tap moves the single
 * highlight, reloads the large view with Glide and casts the new path.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.ProImgAdapter;
import flc.ast.bean.ProImgBean;
import flc.ast.databinding.ActivityProPictureBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.UriUtil;

public class ProPictureActivity extends BaseAc<ActivityProPictureBinding> {
    private com.stark.cast.screen.CastScreenManager mCastScreenManager;
    /**
     * Must be filled before this activity starts. It is only read here and never cleared, so its
     * paths remain for the next opening unless a caller replaces them.
     */
    public static List<String> listPath = new ArrayList<>();
    private ProImgAdapter imgAdapter;
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_pro_picture;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mCastScreenManager = com.stark.cast.screen.CastScreenManager.getInstance();
    }

    @Override
    public void initData() {
        // With no paths the method returns before the adapter is made, so imgAdapter stays null
        // and no tap handler is registered.
        if (listPath.size() == 0) {
            return;
        }
        List<ProImgBean> list = new ArrayList<>();
        for (String path : listPath) {
            // Every bean starts unselected, so no thumbnail is highlighted until the first tap,
            // even though the first image is shown and cast.
            list.add(new ProImgBean(path, false));
        }
        mDataBinding.imgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new ProImgAdapter();
        mDataBinding.imgList.setAdapter(imgAdapter);
        imgAdapter.setList(list);
        imgAdapter.setOnItemClickListener(this);

        Glide.with(this).load(list.get(0).getPath()).into(mDataBinding.imageView);
        proPicture(list.get(0).getPath());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old highlight before setting the new one keeps exactly one item marked,
        // including when the same item is tapped twice.
        imgAdapter.getItem(oldPosition).setSelect(false);
        imgAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        imgAdapter.getItem(position).setSelect(true);
        imgAdapter.notifyItemChanged(position);
        Glide.with(this).load(imgAdapter.getItem(position).getPath()).into(mDataBinding.imageView);
        proPicture(imgAdapter.getItem(position).getPath());
    }

    private void proPicture(String selPath) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setType(LelinkPlayerInfo.TYPE_IMAGE);
        Uri uri = Uri.parse(selPath);
        if (UriUtil.isContentSchemeUri(uri)) {
            playerInfo.setLocalUri(uri);
        } else {
            playerInfo.setLocalPath(selPath);
        }
        mCastScreenManager.lelinkSourceSdk.startPlayMedia(playerInfo);
    }
}
