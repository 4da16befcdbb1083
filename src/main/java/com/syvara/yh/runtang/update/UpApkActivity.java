/*
 * Shows a dialog-sized screen that offers an app update, taking the download URL from the "data"
 * extra and a force flag from "forceUpdate". Tapping confirm first requests storage permissions,
 * then downloads the APK into the external cache dir. While it downloads, a progress bar and
 * percentage label are updated on the main thread. When the download completes, the file is handed
 * to the system installer through a FileProvider content URI and the screen finishes. On failure
 * the button is restored so the user can retry. Back presses are swallowed, so a forced update can
 * only end through the installer.
 */
package com.syvara.yh.runtang.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.syvara.core.app.base.BaseActivity;
import com.syvara.core.utils.DeviceUtils;
import com.syvara.core.utils.ToastUtils;
import com.syvara.yh.runtang.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import httpsender.HttpSender;
import httpsender.wrapper.entity.Progress;
import httpsender.wrapper.param.Param;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class UpApkActivity extends BaseActivity {

    /**
     * Both permissions are requested in one call, and the subscriber gets a single Boolean that is
     * true only when every permission was granted.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String url;
    private TextView tv_update_yes;
    private TextView tv_update_no;
    private TextView tv_speed;
    private ProgressBar mProgerssBar;
    /**
     * Boxed, but always set from getBooleanExtra with a false default, so it is non-null after
     * initView and is auto-unboxed in the checks below.
     */
    private Boolean forceUpdate;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ConstraintLayout root = findViewById(R.id.root);
        // Narrows the dialog to 80% of the screen width, truncated to int; for example a 1080 px
        // screen gives 864 px.
        root.getLayoutParams().width = (int) (DeviceUtils.getScreenWidth(this) * 0.8);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // May be null when the extra is absent; this is checked only after permission is granted,
        // when the user taps confirm.
        url = getIntent().getStringExtra("data");
        forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        tv_update_yes = findViewById(R.id.tv_update_yes);
        tv_update_no = findViewById(R.id.tv_update_no);
        tv_speed = findViewById(R.id.tv_speed);
        mProgerssBar = findViewById(R.id.pb);
        if (forceUpdate) {
            tv_update_no.setVisibility(View.GONE);
        } else {
            tv_update_no.setVisibility(View.VISIBLE);
        }
        // Dismissing only finishes this screen; nothing is downloaded or cleaned up.
        tv_update_no.setOnClickListener(v -> finish());
        tv_update_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any permission is denied the result is false and nothing happens, with no
                // message and the button left enabled.
                new RxPermissions(UpApkActivity.this)
                        .request(PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (url == null) {
                                        ToastUtils.showToast(UpApkActivity.this, "更新地址不能为空");
                                    } else {
                                        // The original label is kept so the error path can put it
                                        // back.
                                        CharSequence oldText = tv_update_yes.getText();
                                        tv_update_yes.setText("下载中...");
                                        tv_update_yes.setEnabled(false);
                                        // The dismiss option is hidden for the whole download;
                                        // with back also ignored, the user cannot leave
                                        // mid-download.
                                        tv_update_no.setVisibility(View.GONE);
                                        // A millisecond-timestamp name gives each attempt its own
                                        // file, in the form <external cache>/<millis>.apk.
                                        String savePath = getExternalCacheDir() + "/" + System.currentTimeMillis() + ".apk";
                                        // Results are moved to the main thread because both the
                                        // progress callback and the final handlers touch views.
                                        HttpSender.download(Param.get(url),
                                                savePath)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnNext(progress -> {
                                                    // getProgress is written straight into the bar and
                                                    // label, so for example 42 shows "42%".
                                                    int curProgress = progress.getProgress();
                                                    Log.e("进度", curProgress + "");
                                                    mProgerssBar.setProgress(curProgress);
                                                    tv_speed.setText(curProgress + "%");
                                                    progress.getCurrentSize();
                                                    progress.getTotalSize();
                                                })
                                                .filter(Progress::isCompleted)
                                                .map(Progress::getResult)
                                                .subscribe(resultPath -> {
                                                    // The authority is the package name plus
                                                    // ".fileprovider", and it has to match a
                                                    // FileProvider declared for this app, otherwise
                                                    // getUriForFile throws.
                                                    Uri uriForFile = FileProvider.getUriForFile(UpApkActivity.this, mContext.getPackageName() + ".fileprovider", new File(savePath));
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // The read grant lets the installer open the content
                                                    // URI, which it could not otherwise read from this
                                                    // app.
                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                                                    startActivity(intent);
                                                    // Finishing after launching the installer is the
                                                    // only way out when the update is forced.
                                                    finish();
                                                }, e -> {
                                                    // Restores the label and re-enables the button; the
                                                    // dismiss option returns only when the update is not
                                                    // forced.
                                                    Log.e("进度", "");
                                                    tv_update_yes.setText(oldText);
                                                    tv_update_yes.setEnabled(true);
                                                    if (!forceUpdate) {
                                                        tv_update_no.setVisibility(View.VISIBLE);
                                                    }
                                                    ToastUtils.showToast(UpApkActivity.this, "下载失败，请重试");
                                                });
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Opens the installer for a local APK path and does nothing for a null path. On N and above it
     * uses a content URI with a read grant. On O and above, if this app cannot yet request
     * installs, it opens the unknown-sources settings screen and returns without installing, so it
     * has to be called again after the user allows it. Below N it uses a plain file URI. Any
     * Throwable is printed and swallowed.
     */
    public void openAPKFile(Activity mContext, String fileUri) {
        if (fileUri != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File apkFile = new File(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // setFlags replaces every flag, so on this branch the intent carries only the
                    // read grant.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The intent is started only when some activity can resolve it, so no
                // ActivityNotFoundException is raised for a missing installer.
                List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoList.size() > 0) {
                    mContext.startActivity(intent);
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    private void startInstallPermissionSettingActivity() {
        // Opens the system screen where the user can allow this app to install unknown apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain root, tv_update_yes, tv_update_no, tv_speed and pb, because
        // initView and onViewCreated look up those ids.
        return R.layout.upgrade_apk_dialog_layout;
    }

    /**
     * 拦截回退键
     */
    @Override
    public void onBackPressed() {
    }
}
