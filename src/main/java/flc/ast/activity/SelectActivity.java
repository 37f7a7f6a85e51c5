/*
 * Lets the user pick images or videos from the device and hands the choice back. A static goTo
 * method stores the callback in a static field and starts the activity with extras for choice
 * mode, media kind and a type code. initView reads those extras, and initData requests permission
 * before loading media off the main thread. Clicks on the grid update selectMedia, selectMediaList
 * and pathList. The horizontal strip mirrors selectMediaList and removes whichever item is tapped.
 * The confirm button either returns a path as an activity result or checks the count and calls the
 * stored callback.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.stark.picselect.utils.MediaLoader;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Media picker; choiceMode 1 means single selection, 2 means multiple with at least 2 and at most 9
 * items.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    private SelectAdapter selAdapter;
    private SelectAdapter2 selAdapter2;
    private String again = "";
    /**
     * Holds the row of the last single-mode pick. It starts at 0, so the first single-mode click
     * unchecks item 0 before checking the new item.
     */
    private int oldPosition = 0;
    /**
     * In multiple mode pathList holds the paths of these same items in the same order. Single mode
     * changes only selectMediaList.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    /**
     * Holds the last item tapped in the grid in either mode. Unchecking that item, or removing it
     * from the strip, does not clear it.
     */
    private SelectMediaEntity selectMedia = null;
    private List<String> pathList = new ArrayList<>();
    public static final String Choice = "choice";
    private int choiceMode = 1;
    public static final String Type = "type";
    public static final String Video = "Video";
    private boolean isVideo = false;
    public int type;
    /**
     * Static so each goTo method can store the callback before the activity exists. Every call
     * replaces the previous callback.
     */
    private static SelectCallback selectCallback;

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        Intent intent = getIntent();
        choiceMode = intent.getIntExtra(Choice, 1);
        isVideo = intent.getBooleanExtra(Video, false);
        // Defaults to -1 when the extra is absent.
        type = intent.getIntExtra(Type, -1);

        selAdapter = new SelectAdapter(isVideo);
        mDataBinding.rvPrimary.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPrimary.addItemDecoration(new GridSpacingItemDecoration(3, 5));
        mDataBinding.rvPrimary.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
        mDataBinding.tvDetermine.setOnClickListener(this);
        selAdapter2 = new SelectAdapter2();
        mDataBinding.rvSecondary.setAdapter(selAdapter2);
        mDataBinding.rvSecondary.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSecondary.addItemDecoration(new HorizontalSpacingItemDecoration(10));
        // Both labels start at a count of 0 and are refreshed after each accepted click.
        mDataBinding.tvSelected.setText(getString(R.string.selected_materials, selectMediaList.size()));
        mDataBinding.tvDetermine.setText(getString(R.string.selected_determine, selectMediaList.size()));
        selAdapter2.addChildClickViewIds(R.id.ivDelete);
        selAdapter2.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        int permissionTip = isVideo ? R.string.get_video_permission : R.string.get_picture_permission;
        // Only onGranted is handled, so the grid is filled only once permission is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(permissionTip))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
                List<SelectMediaEntity> mediaEntityList;
                // 2 loads videos, 1 loads images
                if (isVideo) {
                    mediaEntityList = MediaLoader.loadMedia(mContext, 2);
                } else {
                    mediaEntityList = MediaLoader.loadMedia(mContext, 1);
                }
                e.onNext(mediaEntityList);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                selAdapter.setList(selectMediaEntities);
            }
        });
    }

    /**
     * The four goTo methods differ only in the choice extra (2 for multiple, 1 for single) and
     * whether videos are listed.
     */
    public static void goToPicMultipleChoice(Context context, int type, SelectCallback callback) {
        SelectActivity.selectCallback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToPicSingleChoice(Context context, int type, SelectCallback callback) {
        SelectActivity.selectCallback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type, SelectCallback callback) {
        SelectActivity.selectCallback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type, SelectCallback callback) {
        SelectActivity.selectCallback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == selAdapter) {
            selectMedia = selAdapter.getItem(position);
            if (choiceMode == 1) {
                // Unchecks the previous pick and checks the new one, refreshing both rows. Tapping
                // the same item again leaves it checked.
                selAdapter.getItem(oldPosition).setChecked(false);
                adapter.notifyItemChanged(oldPosition);
                selAdapter.getItem(position).setChecked(true);
                oldPosition = position;
                adapter.notifyItemChanged(oldPosition);
                // Single mode always leaves exactly one entry in selectMediaList.
                selectMediaList.clear();
                selectMediaList.add(selectMedia);
            } else {
                if (!selAdapter.getItem(position).isChecked()) {
                    // When 9 items are already chosen, a tenth pick shows a toast and returns
                    // before any list, flag or label changes.
                    if (selectMediaList.size() + 1 > 9) {
                        if (isVideo) {
                            ToastUtils.showShort(getText(R.string.select_up_to_9_video));
                        } else {
                            ToastUtils.showShort(getText(R.string.select_up_to_9_images));
                        }
                        return;
                    }
                    selectMediaList.add(selAdapter.getItem(position));
                    pathList.add(selAdapter.getItem(position).getPath());
                } else {
                    // Both removals match by equals, on the entity and on the path string, and
                    // drop the first match.
                    selectMediaList.remove(selAdapter.getItem(position));
                    pathList.remove(selAdapter.getItem(position).getPath());
                }
                // The flag is toggled only after the lists are updated, so the isChecked test
                // above saw the state from before this click.
                selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
                adapter.notifyItemChanged(position);
            }
        }
        if (adapter == selAdapter2) {
            // Any tap on a strip item removes it: the same entity is unchecked, and its grid row
            // is found by position and redrawn. selectMedia and oldPosition are left as they were.
            selAdapter2.getItem(position).setChecked(false);
            selAdapter.notifyItemChanged(selAdapter.getItemPosition(selAdapter2.getItem(position)));
            selectMediaList.remove(selAdapter2.getItem(position));
            pathList.remove(selAdapter2.getItem(position).getPath());
        }
        // The strip is reset from selectMediaList after each click on either list, and both labels
        // show the new count.
        selAdapter2.setList(selectMediaList);
        mDataBinding.tvSelected.setText(getString(R.string.selected_materials, selectMediaList.size()));
        mDataBinding.tvDetermine.setText(getString(R.string.selected_determine, selectMediaList.size()));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvDetermine) {
            // With type -36 and any grid item tapped, that item's path is returned and the count
            // checks below are skipped.
            if (type == -36 && selectMedia != null) {
                Intent data = new Intent();
                data.putExtra("videoPath", selectMedia.getPath());
                // The chosen path goes back under the "videoPath" extra.
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            if (choiceMode == 1) {
                if (selectMedia == null) {
                    if (isVideo) {
                        ToastUtils.showShort(R.string.please_sel_vid);
                    } else {
                        ToastUtils.showShort(R.string.please_sel_pic);
                    }
                    return;
                }
            } else {
                // Multiple mode needs at least 2 items here. The upper limit of 9 is enforced on
                // click instead.
                if (selectMediaList.size() < 2) {
                    if (isVideo) {
                        ToastUtils.showShort(R.string.please_sel_min_vid);
                    } else {
                        ToastUtils.showShort(R.string.please_sel_min_pic);
                    }
                    return;
                }
            }
            // This path does not call finish, so the picker stays open after the callback runs.
            if (selectCallback != null) {
                selectCallback.start(selectMedia, selectMediaList, pathList, type);
            }
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

    /**
     * start receives the last tapped item, the selected entities, the paths collected in multiple
     * mode and the type code from the intent.
     */
    public interface SelectCallback {
        void start(SelectMediaEntity selectMedia, List<SelectMediaEntity> selectMediaList, List<String> pathList, int type);
    }
}
