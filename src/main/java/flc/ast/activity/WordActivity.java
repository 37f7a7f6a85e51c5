/*
 * Lists document files returned by MediaLoader.loadDoc, filtered by the extensions of the selected
 * kind, and lets the user share, rename or delete one. After the storage permission is granted,
 * getData runs an RxUtil callback pair: doBackground emits the media list, and accept filters it
 * into listShow and then shows either the list or the empty layout. Choosing a kind stores its two
 * extensions and reloads. Tapping an item's more icon records its path in selPath, which share,
 * rename and delete all read; their dialogs are built once in initView and handled in
 * onClickCallback.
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
import flc.ast.adapter.WordKindAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.bean.MyWordKindBean;
import flc.ast.databinding.ActivityWordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Serves as the click listener for every dialog button, the item listener for the kind list and
 * the child listener for file items, since each of these is registered with this.
 */
public class WordActivity extends BaseAc<ActivityWordBinding> {

    /**
     * Built once by moreDialog, renameDialog and deleteDialog in initView and reused for every
     * file; renameEdit is the text field inside myRenameDialog.
     */
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private EditText renameEdit;
    private Dialog myDeleteDialog;

    /**
     * Filtered result of the latest load; the same list object is reused between loads and handed
     * to fileAdapter when it is not empty.
     */
    private List<MyFileBean> listShow = new ArrayList<>();

    /**
     * Path of the item whose more icon was tapped last; share, rename, delete and getUri all act
     * on this path, so it must be set before any of those dialogs is shown.
     */
    private String selPath = "";

    private WordKindAdapter kindAdapter;
    private MyFileAdapter fileAdapter;

    /**
     * Extensions of the selected kind. Empty strings match every name, because String.contains
     * with an empty argument is true, so the first kind shows all loaded files.
     */
    private String searchSuffix1 = "";
    private String searchSuffix2 = "";

    /**
     * Index of the kind currently marked selected, so the next click can clear it without scanning
     * the list.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_word;
    }

    @Override
    public void initData() {
        // Each kind holds a label and two extensions that getData matches against; kinds with a
        // single extension repeat it in both slots.
        List<MyWordKindBean> kindData = new ArrayList<>();
        // The first entry has empty extensions and starts selected. It matches the initial empty
        // searchSuffix1/searchSuffix2 and the initial oldPosition of 0.
        kindData.add(new MyWordKindBean("\u5168\u90e8", "", "", true));
        kindData.add(new MyWordKindBean("Word", ".doc", ".docx", false));
        kindData.add(new MyWordKindBean("Excel", ".xls", ".xlsx", false));
        kindData.add(new MyWordKindBean("ppt", ".ppt", ".pptx", false));
        kindData.add(new MyWordKindBean("pdf", ".pdf", ".pdf", false));
        kindData.add(new MyWordKindBean("txt", ".txt", ".txt", false));
        mDataBinding.kindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        kindAdapter = new WordKindAdapter();
        mDataBinding.kindList.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(kindData);

        // Loading starts only from the permission callback; getData uses fileAdapter, which
        // initView creates, so fileAdapter must exist before onGranted runs.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.wordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.wordList.setAdapter(fileAdapter);
        // Only the more icon is registered as a clickable child, so onItemChildClick fires for
        // that view alone.
        fileAdapter.addChildClickViewIds(R.id.ivMyFileItemMore);
        fileAdapter.setOnItemChildClickListener(this);

        // The dialogs are created here rather than on demand, so each later show reuses the same
        // views and listeners.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    private void deleteDialog() {
        // Centered at 85% of the screen width and not cancelable, so back or outside taps do not
        // close it; only its cancel or confirm button does. On a 1080-pixel-wide screen the width
        // is (int)(1080 * 0.85) = 918.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(attr);
        TextView tvDialogDeleteTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        TextView tvDialogDeleteTip = inflate.findViewById(R.id.tvDialogDeleteTip);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteTitle.setText(getString(R.string.del_title));
        tvDialogDeleteTip.setText(getString(R.string.del_tip));
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    private void moreDialog() {
        // With gravity BOTTOM, y = 50 lifts the window 50 pixels above the bottom edge; the width
        // is 90% of the screen, for example 972 pixels on a 1080-pixel-wide display.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (displayMetrics.widthPixels * 0.9);
        attr.y = 50;
        window.setAttributes(attr);
        TextView tvDialogMoreRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreShare = inflate.findViewById(R.id.tvDialogMoreShare);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreShare.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        // Same placement as the more dialog; renameEdit is kept as a field because renameFile
        // reads its text and the rename menu entry clears it.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (displayMetrics.widthPixels * 0.9);
        attr.y = 50;
        window.setAttributes(attr);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        renameEdit = inflate.findViewById(R.id.etDialogRenameText);
        tvDialogRenameRight.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    private void getPermission() {
        // Only onGranted is overridden, so if the permission is refused getData is never called
        // and the list keeps its initial state.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_all_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    final void getData() {
        // MIME types for legacy and OpenXML Word, Excel and PowerPoint, plus PDF and plain text;
        // the kind filter later narrows these by file name, not by MIME type.
        List<String> mimeTypeList = new ArrayList<>();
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
                // Cleared when the result comes in, so each load rebuilds the list from scratch,
                // even when two loads overlap.
                listShow.clear();
                // The match is a case-insensitive substring test on the name. For example, with
                // the Word kind, "Report.DOCX" uppercases to "REPORT.DOCX", which contains ".DOC",
                // so it is kept; an extension appearing anywhere in the name also matches.
                if (mediaInfos.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // Keep files whose name contains either extension of the selected kind
                        if (mediaInfo.getName().toUpperCase(Locale.ROOT)
                            .contains(searchSuffix1.toUpperCase(Locale.ROOT)) || mediaInfo.getName()
                            .toUpperCase(Locale.ROOT).contains(searchSuffix2.toUpperCase(Locale.ROOT))) {
                            // byte2FitMemorySize formats the size with three decimals, so 1536
                            // bytes becomes 1.500KB; the modified date is read from the file on
                            // disk by its path.
                            listShow.add(new MyFileBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(),
                                ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy/MM/dd"),
                                3, false));
                        }
                    }
                }

                // When nothing matches, fileAdapter is not updated: it keeps its previous items,
                // but the list view is hidden behind noDataLayout.
                if (listShow.size() > 0) {
                    fileAdapter.setList(listShow);
                    mDataBinding.wordList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.wordList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                // The load happens in doBackground, and its single emitted list is delivered to
                // accept.
                emitter.onNext(MediaLoader.loadDoc(mimeTypeList));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // All dialog buttons share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.tvDialogRenameRight:
                // On API level R and above, renaming needs all-files access; without it the rename
                // is not run, and the app's all-files access settings page is opened instead with
                // request code 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        renameFile();
                    } else {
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
                } else {
                    renameFile();
                }
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                // Shares the file at selPath after closing the menu.
                IntentUtil.shareFile(mContext, selPath);
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                // Clears any name typed for an earlier file before the rename dialog opens.
                renameEdit.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // Same permission gate as rename; the delete dialog is dismissed at the end in
                // every branch, including when the settings page is opened and nothing is deleted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        deleteFile();
                    } else {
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
                } else {
                    deleteFile();
                }
                myDeleteDialog.dismiss();
                break;
        }
    }

    private void renameFile() {
        // An empty name is rejected with a toast, and the rename dialog stays open for another
        // try.
        String editName = renameEdit.getText().toString();
        if (TextUtils.isEmpty(editName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        myRenameDialog.dismiss();
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void accept(String path) {
                // The result is handled after a fixed 2000 ms delay on a Handler bound to the
                // current thread's looper, so the progress dialog stays visible at least that
                // long.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showShort(R.string.rename_def);
                        return;
                    }
                    // The item whose path equals selPath must still be in the adapter data;
                    // findFirst().get() throws NoSuchElementException otherwise. Its path and
                    // displayed name are updated in place instead of reloading the whole list.
                    MyFileBean renamed = fileAdapter.getItem(fileAdapter.getItemPosition(fileAdapter.getData().stream().filter(f -> f.path.equals(selPath)).findFirst().get()));
                    renamed.path = path;
                    renamed.name = FileUtils.getFileName(path);
                    fileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(getString(R.string.rename_succ));
                    // The new path is then inserted into the media store and scanned, so the store
                    // gets a record under the new name.
                    refreshData(path);
                }, 2000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The suffix keeps its dot, so "/docs/report.docx" gives ".docx" and the new name
                // is editName plus ".docx". A path without a dot has no suffix.
                String suffix = selPath.lastIndexOf(".") < 0 ? "" : selPath.substring(selPath.lastIndexOf("."));
                // FileUtils.rename takes only the new file name and keeps the directory.
                // getDirName returns the directory with its trailing separator, so renaming
                // "/docs/report.docx" to "plan" gives "/docs/" + "plan" + ".docx" =
                // "/docs/plan.docx".
                boolean done = FileUtils.rename(selPath, editName + suffix);
                String dirPath = FileUtils.getDirName(selPath);
                String newPath = dirPath + editName + suffix;
                // An empty path tells accept that the rename failed.
                emitter.onNext(done ? newPath : "");
            }
        });
    }

    private void deleteFile() {
        myDeleteDialog.dismiss();
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void accept(String path) {
                // The emitted value is ignored: after 1000 ms the item with path selPath is
                // removed from the adapter data whatever the content resolver delete returned, and
                // the same findFirst().get() lookup requires that item to be present.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    fileAdapter.getData().remove(fileAdapter.getItemPosition(fileAdapter.getData().stream().filter(f -> f.path.equals(selPath)).findFirst().get()));
                    fileAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(getString(R.string.delete_succ));
                }, 1000);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Deletion goes through the content resolver with the item's stored content uri,
                // looked up by getUri, rather than deleting by file path.
                mContext.getContentResolver().delete(getUri(selPath), null, null);
                emitter.onNext("");
            }
        });
    }

    // Registers the file with the media store and requests a media scan of it
    private void refreshData(String newPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, new File(newPath).getAbsolutePath());
        // DATA carries the absolute path; DATE_TAKEN is the current time in milliseconds, stored
        // as a string.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis() + "");
        getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(newPath).getAbsolutePath())));
    }

    private Uri getUri(String path) {
        String uriString = "";
        // The uri is looked up in the adapter's getValidData list by exact path comparison.
        List<MyFileBean> data = fileAdapter.getValidData();
        // There is no break, so if several items share the path, the last one's uri is used. If
        // none match, uriString keeps its initial value.
        for (MyFileBean datum : data) {
            if (datum.path.equals(path)) {
                uriString = datum.uri;
            }
        }
        return Uri.parse(uriString);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMyFileItemMore) {
            // Stores this item's path, so the more dialog's actions apply to this file until
            // another item's more icon is tapped.
            selPath = fileAdapter.getItem(position).path;
            myMoreDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before the new one is set, and notifying only the two
        // changed rows redraws them without rebinding the whole list. Clicking the kind that is
        // already selected clears and resets the same row, then reloads.
        kindAdapter.getItem(oldPosition).setSelect(false);
        kindAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        kindAdapter.getItem(position).setSelect(true);
        kindAdapter.notifyItemChanged(position);
        // The suffixes must be set before getData, because its accept reads these fields to
        // filter; each kind click starts a new load through MediaLoader.loadDoc.
        searchSuffix1 = kindAdapter.getItem(position).getSuffix1();
        searchSuffix2 = kindAdapter.getItem(position).getSuffix2();
        getData();
    }

}
