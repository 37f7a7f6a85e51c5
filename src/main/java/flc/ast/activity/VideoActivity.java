/*
 * Lists media entries loaded in the background by MediaLoader, once the storage permission is
 * granted, and offers rename, share and delete through three dialogs. initView builds all three
 * dialogs before any click can show them. Tapping an item's more icon stores its path in selPath,
 * which the share, rename and delete actions then read. Every dialog button routes to the one
 * onClickCallback switch. On Android 11 and later, rename and delete need all-files access and
 * otherwise open the settings screen instead. Both run their work off the main thread, then reload
 * the list after a fixed delay.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Rebuilt from scratch on each load; getData clears it before querying.
     */
    private List<MyFileBean> listShow = new ArrayList<>();
    private MyFileAdapter fileAdapter;
    /**
     * Path of the item whose more icon was tapped last; it is empty until then and is shared by
     * the share, rename and delete actions.
     */
    private String selPath = "";

    //more
    private Dialog myMoreDialog;
    //rename
    private Dialog myRenameDialog;
    /**
     * Assigned in renameDialog; cleared each time the rename dialog opens.
     */
    private EditText renameEdit;
    //delete
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.onBackPressed();
            }
        });

        mDataBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.videoList.setAdapter(fileAdapter);
        // Only the more icon reports child clicks; taps elsewhere on a row do nothing here.
        fileAdapter.addChildClickViewIds(R.id.ivMyFileItemMore);
        fileAdapter.setOnItemChildClickListener(this);

        moreDialog();
        renameDialog();
        deleteDialog();
    }

    /**
     * The list loads only from onGranted; no denial callback is set, so a refusal leaves the list
     * empty.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_all_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    /**
     * Queries media on a background thread, then maps each entry to a MyFileBean in accept. The
     * size is formatted with three decimal places and the last-modified time as a year-month-day
     * string.
     */
    final void getData() {
        // Cleared so that reloads after a rename or delete do not duplicate rows.
        listShow.clear();

        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> beans = com.stark.picselect.utils.MediaLoader.loadMedia(mContext, 2);
                emitter.onNext(beans);
            }

            @Override
            public void accept(List<SelectMediaEntity> data) {
                if (data.size() > 0) {
                    for (SelectMediaEntity bean : data) {
                        listShow.add(new MyFileBean(bean.getMediaName(), bean.getPath(), bean.getUri(),
                            ConvertUtils.byte2FitMemorySize(bean.getSize(),3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(bean.getPath()), "yyyy年MM月dd日"), 1, false));
                    }
                }

                // Shows the list when any entry was found; otherwise shows the no-data layout.
                if (listShow.size() > 0) {
                    fileAdapter.setList(listShow);
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMyFileItemMore) {
            // The path must be recorded before the dialog opens, because the later actions act on
            // selPath.
            selPath = fileAdapter.getItem(position).path;
            myMoreDialog.show();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Blanked so the previous input is not offered as the new name.
                renameEdit.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                IntentUtil.shareFile(mContext, selPath);
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;

            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                // On API 30 and above, renaming needs all-files access. Without it, the per-app
                // settings page opens, falling back to the general page if that intent fails. The
                // rename itself is not performed on this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        renameFile();
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 100);
                        }
                    }
                } else {
                    renameFile();
                }
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // Same permission gate as rename: without all-files access on API 30 and above,
                // the settings page opens and nothing is deleted on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        deleteFile();
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 100);
                        }
                    }
                } else {
                    deleteFile();
                }
                break;
        }
    }

    /**
     * Looks up the content URI of the adapter item whose path matches; if several match, the last
     * wins, and if none match, the empty string is parsed.
     */
    private Uri getUri(String path) {
        String uriString = "";
        for (MyFileBean fileBean : fileAdapter.getValidData()) {
            if (fileBean.path.equals(path)) {
                uriString = fileBean.uri;
            }
        }
        return Uri.parse(uriString);
    }

    /**
     * Deletes through the content resolver using the item's stored content URI rather than its
     * file path. It then waits 1000 ms before closing the progress dialog and reloading.
     */
    private void deleteFile() {
        myDeleteDialog.dismiss();
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                mContext.getContentResolver().delete(getUri(selPath), null, null);
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Not cancelable, so only its Cancel and confirm buttons close it. Its width is 85% of the
     * screen, e.g. 1080 px gives 918 px.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.85);
        window.setAttributes(p);

        TextView tvTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvTip = inflate.findViewById(R.id.tvDialogDeleteTip);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogDeleteRight);

        tvTitle.setText(getString(R.string.del_title));
        tvTip.setText(getString(R.string.del_tip));

        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Bottom-anchored and cancelable, with a width of 90% of the screen (1080 px gives 972 px).
     * With bottom gravity, y = 50 lifts it 50 px off the bottom edge.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        TextView tvRight = inflate.findViewById(R.id.tvDialogRenameRight);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        renameEdit = inflate.findViewById(R.id.etDialogRenameText);

        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * An empty name shows a toast and keeps the dialog open; only emptiness is checked, so a name
     * of spaces passes. For example, selPath "/sdcard/Movies/clip.mp4" with the name "trip" keeps
     * the suffix ".mp4", renames the file to "trip.mp4" and emits "/sdcard/Movies/trip.mp4". This
     * works because getDirName keeps the trailing separator.
     */
    private void renameFile() {
        String newName = renameEdit.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String suffix = selPath.substring(selPath.lastIndexOf("."));
                // The rename result is not checked; the new path is emitted either way.
                FileUtils.rename(selPath, newName + suffix);
                String dirPath = FileUtils.getDirName(selPath);
                String newPath = dirPath + newName + suffix;
                emitter.onNext(newPath);

            }

            @Override
            public void accept(String data) {
                // Registers the new path with the media store first, then waits 2000 ms before
                // closing the progress dialog and reloading.
                refreshData(data);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Bottom-anchored action sheet with the same 90% width and 50 px offset as the rename dialog;
     * it is cancelable.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        TextView tvRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvShare = inflate.findViewById(R.id.tvDialogMoreShare);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);

        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    /**
     * Inserts a video media-store row whose DATA is the absolute path and whose DATE_TAKEN is the
     * current time in milliseconds as a string. It then broadcasts a scan request for the same
     * path as a file URI.
     */
    private void refreshData(String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, new File(path).getAbsolutePath());
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path).getAbsolutePath()));
        sendBroadcast(intent);
    }
}
