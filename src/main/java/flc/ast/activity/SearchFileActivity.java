/*
 * Lists the images, videos, audio and documents found on the device, filters them by the static
 * searchName, and offers rename, share or delete on each item. After storage permission, getData
 * clears listAll and chains four background queries. Each query's accept appends its results and
 * starts the next query, and the last one calls searchFile to fill the adapter. selPath, set when
 * a row's more icon is tapped, names the file that every menu action uses. Delete and rename both
 * end by rerunning the whole chain after a delay. The three dialogs are built once in initView and
 * are afterwards only shown or dismissed.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import flc.ast.databinding.ActivitySearchFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 搜索文件
 */
public class SearchFileActivity extends BaseAc<ActivitySearchFileBinding> {
    /**
     * 搜索内容
     */
    public static String searchName;
    /**
     * Every file from the last full load, appended in query order: loadMedia type 1, loadMedia
     * type 2, audio, then documents.
     */
    private List<MyFileBean> listAll = new ArrayList<>();
    private MyFileAdapter fileAdapter;
    /**
     * Reused buffer for filtered matches, cleared at the start of each filtered search.
     */
    private List<MyFileBean> listShow = new ArrayList<>();
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    /**
     * Path of the row whose menu was opened; rename, share and delete all act on it.
     */
    private String selPath = "";
    /**
     * Input field of the rename dialog; it keeps its text after dismissal, so renameFile can read
     * it again from onActivityResult.
     */
    private EditText renameEdit;

    /**
     * Builds the delete confirmation once, centred at 85% of the screen width, e.g. 918 px on a
     * 1080 px screen; both buttons report to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(this.mContext, R.style.DialogStyle);

        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_delete, null);

        myDeleteDialog.setContentView(view);
        // Not cancelable, so only the cancel or confirm button closes it.
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(p);

        TextView tvDialogDeleteTitle = view.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvDialogDeleteTip = view.findViewById(R.id.tvDialogDeleteTip);
        TextView tvDialogDeleteCancel = view.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = view.findViewById(R.id.tvDialogDeleteRight);

        tvDialogDeleteTitle.setText(getString(R.string.del_title));
        tvDialogDeleteTip.setText(getString(R.string.del_tip));

        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * The delete runs off the main thread on the URI looked up for selPath. The reload is
     * posted one second after it finishes.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The reload rebuilds listAll and reapplies the current searchName, so the
                        // deleted row disappears.
                        getData();
                    }
                }, 1000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The URI is looked up among the adapter's items, so selPath must belong to a row
                // that is still listed.
                mContext.getContentResolver().delete(getUri(selPath), null, null);
                emitter.onNext("");
            }
        });
    }

    /**
     * Four queries run in a fixed chain, each started from the previous accept. The int argument
     * records the source: 0 for loadMedia(…, 1), 1 for loadMedia(…, 2), 2 for audio, 3 for
     * documents. listAll is cleared only here, at the head of the chain.
     */
    final void getData() {
        listAll.clear();

        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities.size() > 0) {
                    for (SelectMediaEntity item : selectMediaEntities) {
                        // Size becomes a unit-scaled string with precision 3, and the file's
                        // last-modified time is formatted with the given date pattern; the int 0
                        // tags this source.
                        listAll.add(new MyFileBean(item.getMediaName(), item.getPath(), item.getUri(), ConvertUtils.byte2FitMemorySize(item.getSize(), 3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日"), 0, false));
                    }
                }
                // Next link in the chain; listAll keeps growing because only getData clears it.
                getVideoData();
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(com.stark.picselect.utils.MediaLoader.loadMedia(mContext, 1));
            }
        });
    }

    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (selectMediaEntities.size() > 0) {
                    for (SelectMediaEntity item : selectMediaEntities) {
                        listAll.add(new MyFileBean(item.getMediaName(), item.getPath(), item.getUri(), ConvertUtils.byte2FitMemorySize(item.getSize(), 3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日"), 1, false));
                    }
                }
                // Video items are tagged 1; the chain moves on to audio whether or not anything
                // was found.
                getAudioData();
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(com.stark.picselect.utils.MediaLoader.loadMedia(mContext, 2));
            }
        });
    }

    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioBeans) {
                // A null audio list adds nothing, but the chain still goes on to documents.
                if (audioBeans != null) {
                    for (MediaInfo mediaInfo : audioBeans) {
                        listAll.add(new MyFileBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy年MM月dd日"), 2, false));
                    }
                }
                // Audio items are tagged 2 before documents are queried.
                getDocumentData();
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    /**
     * Last link: it loads documents whose MIME type is in the list, then closes the loading dialog
     * and applies the search.
     */
    private void getDocumentData() {
        // Only these MIME types (old and Office Open XML formats, pdf, txt) are loaded as documents.
        final List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/msword");
        mimeTypeList.add("application/vnd.ms-excel");
        mimeTypeList.add("application/vnd.ms-powerpoint");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("text/plain");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                if (mediaInfos.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // Documents use the yyyy/MM/dd pattern, unlike the three media sources,
                        // and are tagged 3.
                        listAll.add(new MyFileBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy/MM/dd"), 3, false));
                    }
                    Log.e("TAG", "accept: ");
                }
                // The loading dialog opened in getData stays up across all four queries and closes
                // only here.
                dismissDialog();
                searchFile();
            }

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(mimeTypeList));
            }
        });
    }

    /**
     * Asks for the library's all-media permission; loading runs only on grant, so a denial leaves
     * the list empty.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA").reqPermissionDesc(getString(R.string.get_all_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    /**
     * Scans the adapter's valid data for a row with this exact path; if several match, the last
     * one's URI wins.
     */
    private Uri getUri(String path) {
        String uriStr = "";
        for (MyFileBean myFileBean : fileAdapter.getValidData()) {
            if (myFileBean.path.equals(path)) {
                uriStr = myFileBean.uri;
            }
        }
        return Uri.parse(uriStr);
    }

    /**
     * Builds the bottom menu once at 90% of the screen width, offset 50 px from the bottom edge;
     * its four actions go to onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(this.mContext, R.style.DialogStyle);

        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_more, null);

        myMoreDialog.setContentView(view);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        TextView tvDialogMoreRename = view.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreShare = view.findViewById(R.id.tvDialogMoreShare);
        TextView tvDialogMoreDelete = view.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = view.findViewById(R.id.tvDialogMoreCancel);

        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreShare.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    /**
     * Inserts a MediaStore Files row for the path with DATE_TAKEN set to now, then broadcasts a
     * scan request for the file URI, so later queries can see the renamed file.
     */
    private void refreshData(String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, new File(path).getAbsolutePath());
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis() + "");
        getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path).getAbsolutePath())));
    }

    /**
     * Builds the rename dialog with the same bottom placement and width as the menu.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(this.mContext, R.style.DialogStyle);

        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_rename, null);

        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        TextView tvDialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);

        renameEdit = view.findViewById(R.id.etDialogRenameText);

        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    /**
     * An empty name only shows a toast and leaves the dialog open; otherwise the rename runs off
     * the main thread, then the list reloads.
     */
    private void renameFile() {
        String fileName = renameEdit.getText().toString();
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }

        myRenameDialog.dismiss();

        showDialog(getString(R.string.rename_ing));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String s) {
                // s is the new full path emitted by doBackground.
                refreshData(s);
                // The reload runs two seconds after refreshData returns.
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
                // Keeps the extension with its dot, e.g. selPath "/sdcard/Download/a.pdf" and
                // input "b" give ".pdf", so "b.pdf" is passed on. A path without a dot has none.
                String suffix = selPath.lastIndexOf(".") < 0 ? "" : selPath.substring(selPath.lastIndexOf("."));
                FileUtils.rename(selPath, fileName + suffix);
                // The emitted path is the old directory plus the new name, e.g.
                // "/sdcard/Download/" + "b" + ".pdf".
                emitter.onNext(FileUtils.getDirName(selPath) + fileName + suffix);
            }
        });
    }

    /**
     * Shows all of listAll when searchName is empty, otherwise only the names that contain it,
     * then switches between the list and the no-data layout.
     */
    private void searchFile() {
        if (TextUtils.isEmpty(searchName)) {
            fileAdapter.setList(listAll);
        } else {
            listShow.clear();
            for (MyFileBean file : listAll) {
                // The match is a case-sensitive substring test, e.g. "Report" does not match the
                // query "report".
                if (file.name.contains(searchName)) {
                    listShow.add(file);
                }
            }
            fileAdapter.setList(listShow);
        }

        // Picks the same list that was just handed to the adapter, so the visibility matches what
        // is shown.
        List<MyFileBean> shownList = TextUtils.isEmpty(searchName) ? listAll : listShow;
        if (shownList.size() > 0) {
            mDataBinding.fileList.setVisibility(View.VISIBLE);
            mDataBinding.noDataLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.fileList.setVisibility(View.GONE);
            mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
        }

        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.searchImage.setOnClickListener(this);

        // searchName is static, so the box is prefilled with whatever value it held when this
        // screen opened.
        mDataBinding.searchEdit.setText(searchName);

        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.fileList.setAdapter(fileAdapter);
        fileAdapter.addChildClickViewIds(R.id.ivMyFileItemMore);
        fileAdapter.setOnItemChildClickListener(this);

        // Each dialog is built only once here; later code only shows or dismisses it.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the settings screens launched for rename. On return with access granted, the
        // rename resumes with the text still in renameEdit, since that dialog was only
        // dismissed.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                renameFile();
            } else {
                ToastUtils.showShort(R.string.no_permission);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The search icon, menu actions and dialog buttons all arrive here, matched by view id.
        switch (view.getId()) {
            case R.id.ivFileSearch:
                // Trimmed and stored in the static field so every later reload reapplies the same
                // filter.
                searchName = mDataBinding.searchEdit.getText().toString().trim();
                searchFile();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Cleared each time so text from an earlier rename does not carry over.
                renameEdit.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                // Shares the file at selPath directly, without looking up its URI.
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
                // On Android 11 and above, renaming needs all-files access; without it the
                // settings page opens with request code 100, and onActivityResult then retries.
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
                // The removal runs in the background, and the confirmation closes at once while
                // the loading dialog covers the work.
                deleteFile();
                myDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMyFileItemMore) {
            // Records the tapped row's path before opening the menu, so every action works on this
            // file.
            selPath = fileAdapter.getItem(position).path;
            myMoreDialog.show();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_file;
    }

}
