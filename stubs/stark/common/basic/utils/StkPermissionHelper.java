// Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper: runtime permission requests through the top activity.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builder: permission(...) or reqManageExternalStoragePermission(), then reqPermissionDesc,
 * callback and request(). When everything is granted already the callback is told at once;
 * otherwise the description is shown and the system asks the user.
 *
 * Media names: "stark.permission.ACCESS_IMAGE_VIDEO", "stark.permission.ACCESS_AUDIO" and
 * "stark.permission.ACCESS_ALL_MEDIA" stand for the media read permissions of the running system.
 */
public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";
    private static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";

    private static final AtomicInteger sRequestKey = new AtomicInteger();

    private final String[] mPermissions;
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isForever) {
        }
    }

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        mPermissions = permissions;
        mManageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions, false);
    }

    /**
     * All-files access on Android 11 and later; the storage permissions before that.
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(new String[0], true);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        final boolean allFiles = mManageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        final String[] permissions = mManageStorage ? storagePermissions() : platformPermissions(mPermissions);
        if (allFiles ? Environment.isExternalStorageManager() : isGranted(permissions)) {
            granted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof ComponentActivity)) {
            denied(false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) top;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (allFiles) {
                    askAllFilesAccess(activity);
                } else {
                    askPermissions(activity, permissions);
                }
            }
        };
        if (mDesc == null) {
            ask.run();
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(mDesc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask.run())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> denied(false))
                    .show();
        }
    }

    private void askPermissions(final ComponentActivity activity, String[] permissions) {
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), permissions,
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        boolean forever = false;
                        boolean allGranted = true;
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (!entry.getValue()) {
                                allGranted = false;
                                forever |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
                            }
                        }
                        if (allGranted && !result.isEmpty()) {
                            granted();
                        } else {
                            denied(forever);
                        }
                    }
                });
    }

    private void askAllFilesAccess(ComponentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        launch(activity, new ActivityResultContracts.StartActivityForResult(), intent,
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (Environment.isExternalStorageManager()) {
                            granted();
                        } else {
                            denied(false);
                        }
                    }
                });
    }

    /**
     * Registers a one-off result callback with the activity and launches the request; the
     * registration is dropped when the result arrives.
     */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      final ActivityResultCallback<O> callback) {
        final List<ActivityResultLauncher<I>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register("stk_permission_" + sRequestKey.getAndIncrement(),
                contract, new ActivityResultCallback<O>() {
                    @Override
                    public void onActivityResult(O result) {
                        holder.get(0).unregister();
                        callback.onActivityResult(result);
                    }
                }));
        holder.get(0).launch(input);
    }

    private void granted() {
        if (mCallback != null) {
            mCallback.onGranted();
        }
    }

    private void denied(boolean isForever) {
        if (mCallback != null) {
            mCallback.onDenied(isForever);
        }
    }

    private static boolean isGranted(String[] permissions) {
        Context context = Utils.getApp();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Media read permissions apply from Android 13 for apps that target it.
     */
    private static boolean usesMediaPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && Utils.getApp().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Write access only matters before scoped storage (Android 10).
     */
    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static String[] platformPermissions(String[] permissions) {
        Set<String> result = new LinkedHashSet<>();
        boolean media = usesMediaPermissions();
        for (String permission : permissions) {
            switch (permission) {
                case ACCESS_IMAGE_VIDEO:
                    if (media) {
                        Collections.addAll(result, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                    } else {
                        Collections.addAll(result, storagePermissions());
                    }
                    break;
                case ACCESS_AUDIO:
                    if (media) {
                        result.add(Manifest.permission.READ_MEDIA_AUDIO);
                    } else {
                        Collections.addAll(result, storagePermissions());
                    }
                    break;
                case ACCESS_ALL_MEDIA:
                    if (media) {
                        Collections.addAll(result, Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
                    } else {
                        Collections.addAll(result, storagePermissions());
                    }
                    break;
                default:
                    result.add(permission);
                    break;
            }
        }
        return result.toArray(new String[0]);
    }
}
