/*
 * Lists media files from a media loader in a vertical list and lets the user rename, share or
 * delete one through a chain of reusable dialogs. Once the storage permission is granted, getData
 * queries the loader, fills listShow and shows either the list or an empty-state image. Tapping a
 * row's more icon stores that row's path in selPath, and every later dialog action works on that
 * path. On Android 11 and above, rename and delete run only when all-files access is held;
 * otherwise the settings screen is opened. Both actions reload the list after a fixed delay.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ContentResolver;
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

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {
    private MyFileAdapter fileAdapter;
    /**
     * Rows of the latest load; getData clears it and refills it, then hands it to the adapter.
     */
    private List<MyFileBean> listShow = new ArrayList<>();
    /**
     * Path of the row whose more icon was tapped last. It is empty until then, and share, rename,
     * delete and getUri all read it.
     */
    private String selPath = "";
    /**
     * Assigned in renameDialog and read by renameFile, so renameDialog must run first.
     */
    private EditText renameEdit;
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvPictureList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.rvPictureList.setAdapter(fileAdapter);
        // Only the more icon raises child clicks, and onItemChildClick handles them.
        fileAdapter.addChildClickViewIds(R.id.ivMyFileItemMore);
        fileAdapter.setOnItemChildClickListener(this);

        // Each dialog is built once here and then only shown or dismissed, so onClickCallback and
        // onItemChildClick rely on these fields being set before any tap.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // Loading starts only from the grant callback, so if the permission is refused nothing is
        // loaded.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        // All three dialogs register this activity as their click listener, so every dialog button
        // lands here. Each action dismisses the dialog it came from before showing the next one or
        // running the work.
        switch (v.getId()) {
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Clears text from the previous rename so the field opens empty each time.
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
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                // Android 11 (R) and above needs all-files access to rename by path. Without it,
                // the app-specific settings page is opened, with the general all-files page as a
                // fallback if that intent throws. In that case this branch does not rename.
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
                // Uses the same all-files access gate as rename, this time before deleting.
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

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMyFileItemMore) {
            // Reads the row from the adapter at the tapped position, so selPath matches what the
            // user sees.
            MyFileBean fileBean = fileAdapter.getItem(position);
            selPath = fileBean.path;
            myMoreDialog.show();
        }
    }

    private void getPermission() {
        // Requests the named permission with an explanatory message. getData runs only from
        // onGranted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_all_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    final void getData() {
        // Clearing before the query makes a reload replace the old rows instead of appending to
        // them.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The loader result is emitted once and is received by accept, which builds the
                // rows and updates the views.
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities.size() > 0) {
                    for (SelectMediaEntity selectMediaEntity : selectMediaEntities) {
                        // Each entity becomes one row. The size is formatted with 3 decimals (for
                        // example 1536 bytes gives about 1.500KB), and the date comes from the
                        // file's last-modified time in year/month/day form.
                        listShow.add(new MyFileBean(
                                selectMediaEntity.getMediaName(),
                                selectMediaEntity.getPath(),
                                selectMediaEntity.getUri(),
                                ConvertUtils.byte2FitMemorySize(selectMediaEntity.getSize(), 3),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(selectMediaEntity.getPath()), "yyyy年MM月dd日"),
                                0,
                                false));
                    }
                }
                // An empty result hides the list and shows the no-data image instead.
                if (listShow.size() > 0) {
                    fileAdapter.setList(listShow);
                    mDataBinding.rvPictureList.setVisibility(View.VISIBLE);
                    mDataBinding.ivPictureNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvPictureList.setVisibility(View.GONE);
                    mDataBinding.ivPictureNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void moreDialog() {
        // Bottom-anchored menu at 90% of the screen width, for example 972 px on a 1080 px wide
        // screen, raised 50 px above the bottom edge through p.y.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);
        TextView tvRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvShare = inflate.findViewById(R.id.tvDialogMoreShare);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        // All four options call back into onClickCallback, which switches on the view id.
        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        // Same size and position as the more dialog. Its EditText is kept in renameEdit for
        // renameFile.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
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
    

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        // Not cancelable, so the user must press cancel or confirm. It is centred at 85% of the
        // width, for example 918 px on a 1080 px screen.
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.85);
        window.setAttributes(p);
        TextView tvTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvTip = inflate.findViewById(R.id.tvDialogDeleteTip);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        // Title and tip are set in code and not taken from the layout.
        tvTitle.setText(getString(R.string.del_title));
        tvTip.setText(getString(R.string.del_tip));
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void renameFile() {
        // Empty input shows a toast and returns with the rename dialog still open.
        String fileName = renameEdit.getText().toString();
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Keeps the original extension. For example, selPath /a/b/photo.jpg with input
                // trip gives suffix .jpg, the file is renamed to trip.jpg, and newPath becomes
                // /a/b/trip.jpg because getDirName keeps the trailing separator.
                String suffix = selPath.substring(selPath.lastIndexOf("."));
                FileUtils.rename(selPath, fileName + suffix);
                String newPath = FileUtils.getDirName(selPath) + fileName + suffix;
                emitter.onNext(newPath);
            }

            @Override
            public void accept(String s) {
                // Registers the new path with the media store and asks for a scan, then after 2000
                // ms closes the progress dialog and reloads the list.
                refreshData(s);
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    getData();
                }, 2000);
            }
        });
    }

    private void deleteFile() {
        myDeleteDialog.dismiss();
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Deletes through the content URI of the selected row, found by getUri, not
                // through the file path.
                mContext.getContentResolver().delete(getUri(selPath), null, null);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Closes the progress dialog and reloads the list 1000 ms after the delete call
                // returns.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    getData();
                }, 1000);
            }
        });
    }

    /**
     * Scans the adapter's current rows for one whose path equals the given path. If several match,
     * the last one's URI wins.
     */
    private Uri getUri(String path) {
        String uriStr = "";
        for (MyFileBean data : fileAdapter.getValidData()) {
            if (data.path.equals(path)) {
                uriStr = data.uri;
            }
        }
        return Uri.parse(uriStr);
    }

    private void refreshData(String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, new File(path).getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "" + System.currentTimeMillis());
        ContentResolver cr = getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + (new File(path).getAbsolutePath()));
        intent.setData(uri);
        sendBroadcast(intent);
    }
}
