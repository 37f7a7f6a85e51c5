/*
 * Lists the audio files found on the device and lets the user rename, share or delete one of them.
 * Once the audio permission is granted, getData loads the audio list in the background and fills
 * listShow and the adapter. Tapping a row's more icon stores its path in selPath and opens a
 * bottom menu. The menu shares selPath directly or opens the rename or delete dialog, and the
 * buttons of all three dialogs are routed to onClickCallback. Rename and delete run in the
 * background behind a progress dialog and reload the list after a fixed delay; rename also
 * registers the new path with the media store.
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

import flc.ast.BaseAc;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {
    private MyFileAdapter fileAdapter;    //文件适配器
    private List<MyFileBean> listShow = new ArrayList<>();   //文件列表
    private Dialog myDeleteDialog;   //删除文件弹窗
    private Dialog myRenameDialog;   //重命名文件弹窗
    private EditText renameEdit;   //重命名编辑框
    private Dialog myMoreDialog;   //更多弹窗
    /**
     * Set on each more-icon tap and read later by share, delete and rename, so those actions act
     * on the last row whose menu was opened.
     */
    private String selPath = "";   //选择路径

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.rvFileList.setAdapter(fileAdapter);

        // Only the more icon is registered as a child click view, so onItemChildClick receives
        // taps on it and not on the rest of the row.
        fileAdapter.addChildClickViewIds(R.id.ivMyFileItemMore);
        fileAdapter.setOnItemChildClickListener(this);
        // All three dialogs are built once here and reused. Their buttons all call back into
        // onClickCallback.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        // The list is loaded only from the granted callback, so without the permission nothing is
        // loaded.
        getPermission();
    }

    //获取权限信息
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.get_all_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    //更多弹窗
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        // Cancelable and bottom-aligned. Its width is 90% of the screen, e.g. 972 px on a 1080 px
        // display, and params.y lifts it 50 px from the bottom.
        myMoreDialog.setCancelable(true);
        final Window window = myMoreDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * (0.9));
        params.y = 50;
        window.setAttributes(params);
        TextView tvRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvShare = inflate.findViewById(R.id.tvDialogMoreShare);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    //重命名弹窗
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        final Window window = myRenameDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * (0.9));
        params.y = 50;
        window.setAttributes(params);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        // Kept as a field so renameFile can read the typed name and the menu can clear it before
        // each show.
        renameEdit = inflate.findViewById(R.id.etDialogRenameText);
        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    //删除弹窗
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        // Not cancelable, so only its cancel or confirm button closes it. Its title and tip are
        // overwritten below with this screen's delete strings.
        myDeleteDialog.setCancelable(false);
        final Window window = myDeleteDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * (0.85));
        window.setAttributes(params);
        TextView tvDialogDeleteTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvDialogDeleteTip = inflate.findViewById(R.id.tvDialogDeleteTip);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteTitle.setText(getString(R.string.del_title));
        tvDialogDeleteTip.setText(getString(R.string.del_tip));
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // From Android 11 (API 30), deletion goes ahead only with all-files access.
                // Otherwise the user is sent to the all-files access settings for this package, or
                // to the general all-files settings screen if that intent throws. Below Android 11
                // the file is deleted directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(Environment.isExternalStorageManager()){
                        deleteFile();
                    }else {
                        try {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 100);
                        }
                    }
                }else {
                    deleteFile();
                }
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreDelete:
                // Each menu action dismisses the menu first, so the menu and the dialog it opens
                // are not shown together.
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Cleared so a name typed for an earlier file is not offered for this one.
                renameEdit.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                // Shares the path stored when the menu was opened.
                IntentUtil.shareFile(mContext, selPath);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                // Same access check as for delete; below Android 11 the rename proceeds directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(Environment.isExternalStorageManager()){
                        renameFile();
                    }else {
                        try {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 100);
                        }
                    }
                }else {
                    renameFile();
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if(view.getId() == R.id.ivMyFileItemMore){
            // Records the tapped row's path before showing the menu, so the menu's actions know
            // their target.
            selPath = fileAdapter.getItem(position).path;
            myMoreDialog.show();
        }
    }

    //获取文件列表
    final void getData() {
        // MediaLoader.loadAudio runs in doBackground, and the list it emits is handled in accept.
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioBeans) {
                // Cleared when the result comes in, so a reload does not append to the previous
                // rows, even when two reloads overlap.
                listShow.clear();
                if(audioBeans != null && audioBeans.size() > 0){
                    for(AudioBean audioBean : audioBeans){
                        // Each audio entry becomes a row. Its size is formatted to 3 decimal
                        // places, and its file's last-modified time becomes a year-month-day date
                        // string. The last two arguments are fixed at 2 and false.
                        listShow.add(new MyFileBean(audioBean.getName(),audioBean.getPath(),audioBean.getUri(),
                                ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 3),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy年MM月dd日"),
                                2, false));
                    }
                }
                // A null or empty result hides the list and shows the empty view. The adapter is
                // only updated when there are rows.
                if(listShow.size() > 0){
                    fileAdapter.setList(listShow);
                    mDataBinding.rvFileList.setVisibility(View.VISIBLE);
                    mDataBinding.noFileView.setVisibility(View.GONE);
                }else {
                    mDataBinding.rvFileList.setVisibility(View.GONE);
                    mDataBinding.noFileView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    //删除
    private void deleteFile() {
        myDeleteDialog.dismiss();
        // The progress dialog stays up until the delayed reload below dismisses it.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // Waits 1000 ms before closing the progress dialog and reloading the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 1000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The file is removed through the content resolver, using the content uri that
                // getUri finds for selPath among the adapter's rows.
                mContext.getContentResolver().delete(getUri(selPath), null, null);
                emitter.onNext("");
            }
        });
    }

    //重命名
    private void renameFile() {
        // An empty name shows a toast and returns, leaving the rename dialog open so the user can
        // type again.
        String newName = renameEdit.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // The new path is registered with the media store first. The reload then waits
                // 2000 ms, twice the delay used after delete.
                refreshData(s);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The extension is everything from the last dot of the old path. For example,
                // "/music/song.mp3" renamed to "a" becomes "a.mp3" in the same folder.
                String ext = selPath.substring(selPath.lastIndexOf("."));
                FileUtils.rename(selPath, newName + ext);
                // Emits the old folder joined with the new file name; accept passes this full path
                // to refreshData.
                emitter.onNext(FileUtils.getDirName(selPath) + newName + ext);
            }
        });
    }

    private Uri getUri(String path){
        String uri = "";
        // Checks every adapter row and keeps the uri of the last one whose path equals the given
        // path.
        for(MyFileBean bean : fileAdapter.getValidData()){
            if(bean.path.equals(path)){
                uri = bean.uri;
            }
        }
        return Uri.parse(uri);
    }

    private void refreshData(String path){
        ContentValues values = new ContentValues();
        File file = new File(path);
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        long date = System.currentTimeMillis();
        // Milliseconds since the epoch, stored as a string.
        values.put(MediaStore.Audio.Media.DATE_TAKEN, date + "");
        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(scanIntent);
    }
}
