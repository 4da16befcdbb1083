/*
 * Static helpers for the app's file storage. Folder getters build paths under the app's external
 * files and cache dirs and create the directories on demand, so writers can call them directly.
 * Writers copy streams, Base64 data and content URIs into timestamp-named files, then register
 * PDFs with DownloadManager or insert images into MediaStore. Deletions run on ThreadPoolManager
 * and return before any file is removed. Everything reaches the app through the static
 * RunTangApp.app, which must already be set.
 */
package com.syvara.yh.runtang.util;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.syvara.core.utils.ThreadPoolManager;
import com.syvara.yh.runtang.RunTangApp;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;

public class FileUtils {

    public static final String AD_SPLASH_NAME = "ad_splash";
    public static final String AD_LOCK_NAME = "ad_lock";
    private static final String WT_FOLDER_NAME = "RunTang";
    private static final String SIGN_NAME = "sign.jpg";//用于存放签名图片的名称
    public static final String SAVE_IMG = "SaveImg";//存放保存图片的文件夹名称

    /**
     * 保存文件路径
     *
     * @param dirName 路径名
     */
    public static String setSavePath(Context context, String dirName,
                                     String fileName) {
        String dirPath;
        // The external cache is used when storage is mounted or not removable. dirName is appended
        // with no separator, so a caller passing "/img" gets "<cache>/img". The path is returned
        // even if mkdir failed.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            dirPath = context.getExternalCacheDir().getPath() + dirName;
        } else {
            dirPath = context.getCacheDir().getPath() + dirName;
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File file = new File(dirFile, fileName);
        return file.getAbsolutePath();
    }

    public static void createMicroTangFolder() {
        // The folder is created under the Documents external files dir, which is a different
        // location from the Downloads-based folder that getWtFolderPath returns.
        createFolder(WT_FOLDER_NAME);
    }

    /**
     * 新建文件夹
     *
     * @param folderName
     */
    public static String createFolder(String folderName) {
        // A path is returned only when this call actually creates the folder; an existing folder,
        // a failed mkdirs or unavailable storage all give null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            //getExternalFilesDir（）可以在 /storage/emulated/0/Android/data/ 目录下创建属于自己应用的文件夹
            File externalFilesDir = RunTangApp.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File file = new File(externalFilesDir, folderName);
            if (!file.exists()) {
                if (file.mkdirs()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    //将输入流写到本地图片文件夹
    public static File saveImageToFile(InputStream is) throws IOException {
        String sameDirPath = getSaveImgFolderPath();
        // The name is the current time in milliseconds plus .jpg, whatever format the bytes are
        // actually in.
        File sameFile = new File(sameDirPath, System.currentTimeMillis() + ".jpg");

        byte[] buffer = new byte[2048];
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(sameFile);
            int len;
            while ((len = is.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
        } catch (Throwable throwable) {
            if (is != null)
                is.close();
            if (fileOutputStream != null)
                fileOutputStream.close();
            throw throwable;
        }
        if (is != null)
            is.close();
        fileOutputStream.close();
        return sameFile;
    }

    public static File savePdfToFile(InputStream is) throws IOException {
        // PDFs go into a contract subfolder of the RunTang Downloads folder, which is created if
        // missing.
        String wt = getWtFolderPath();
        File contract = new File(wt, "contract");
        if (!contract.exists()) {
            contract.mkdirs();
        }
        File pdf = new File(contract, System.currentTimeMillis() + ".pdf");
        if (!pdf.exists()) {
            pdf.createNewFile();
        }

        FileOutputStream fos = null;

        // The length later reported to DownloadManager is this available() value, taken before any
        // bytes are read, not the number of bytes actually written.
        int available = is.available();
        byte[] buffer = new byte[2048];

        try {
            fos = new FileOutputStream(pdf);
            int len;
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (Throwable throwable) {
            if (is != null)
                is.close();
            if (fos != null)
                fos.close();
            throw throwable;
        }
        if (is != null)
            is.close();
        fos.close();

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        DownloadManager downloadManager = (DownloadManager) RunTangApp.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Records the file as a completed download. The title and description are both the file
        // name, the file is marked scannable, and no notification is shown.
        downloadManager.addCompletedDownload(pdf.getName(), pdf.getName(), true, mimeType, pdf.getAbsolutePath(), available, false);

        return pdf;
    }

    //将Base64图片数据写到本地app目录
    public static File saveBase64ImageToFile(String base64) throws IOException {
        // Drops everything up to the last comma, so "data:image/png;base64,AAAA" becomes "AAAA".
        // Input with no comma is decoded whole, since lastIndexOf returns -1 and the substring
        // starts at 0.
        String substring = base64.substring(base64.lastIndexOf(",") + 1);
        byte[] base64Bytes = Base64.decode(substring, Base64.DEFAULT);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(base64Bytes);
        return saveImageToFile(inputStream);
    }

    public static Observable<List<String>> copyUrisToFiles(List<Uri> uriList) {
        // Copies each URI in turn on the subscribing thread and emits one list of paths in input
        // order. It does not signal completion, and an exception from any copy reaches the
        // subscriber as onError.
        return Observable.create(emitter -> {
            List<String> pathList = new ArrayList<>();
            for (Uri uri : uriList) {
                pathList.add(copyUriToFile(uri));
            }
            emitter.onNext(pathList);
        });
    }

    public static String copyUriToFile(Uri uri) throws IOException {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        String resultPath;
        try {
            ContentResolver contentResolver = RunTangApp.app.getContentResolver();
            // The extension comes from the MIME type; when the type is unknown the suffix is null
            // and the file name ends in ".null".
            String type = contentResolver.getType(uri);
            String suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            is = RunTangApp.app.getContentResolver().openInputStream(uri);
            File file = new File(getSaveImgFolderPath(), System.currentTimeMillis() + "." + suffix);
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            // jpg, png and jpeg copies are compressed synchronously with Luban, and the path of
            // the first compressed output is returned. The uncompressed copy stays in SaveImg.
            if (suffix != null && (suffix.contains("jpg") || suffix.contains("png") || suffix.contains("jpeg"))) {
                resultPath = Luban.with(RunTangApp.app)
                        .load(file)
                        .get()
                        .get(0)
                        .getAbsolutePath();
            } else {
                resultPath = file.getAbsolutePath();
            }
        } catch (Throwable throwable) {
            if (fileOutputStream != null)
                fileOutputStream.close();
            if (is != null)
                is.close();
            throw throwable;
        }
        // fileOutputStream is non-null here, because an exception in the try block is rethrown
        // before this point.
        fileOutputStream.close();
        if (is != null)
            is.close();
        return resultPath;
    }

    public static String getWtFolderPath() {
        // Resolves to RunTang under the Downloads external files dir, creating it when missing.
        // The path is returned even if mkdirs fails.
        File externalFilesDir = RunTangApp.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(externalFilesDir, WT_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getSaveImgFolderPath() {
        // Resolves to the SaveImg folder inside the RunTang folder, creating both levels when
        // needed.
        String wt = getWtFolderPath();
        File item = new File(wt, SAVE_IMG);
        if (!item.exists()) {
            item.mkdirs();
        }
        return item.getAbsolutePath();
    }

    public static String getFileSuffix(String fileUri) {
        String fileName;
        Uri uriData = Uri.parse(fileUri);
        List<String> pathSegments = uriData.getPathSegments();

        if (pathSegments != null && !pathSegments.isEmpty()) {
            fileName = pathSegments.get(pathSegments.size() - 1);
            if (fileName.lastIndexOf(".") >= 0) {
                return fileName.substring(fileName.lastIndexOf("."));
            }
        } else {
            fileName = "";
        }
        return fileName;
    }

    public static String getFileName(String fileUri) {
        Uri uriData = Uri.parse(fileUri);
        List<String> pathSegments = uriData.getPathSegments();

        if (pathSegments != null && !pathSegments.isEmpty()) {
            String resultFileName = pathSegments.get(pathSegments.size() - 1);
            // Names of 18 characters or more keep only their last 18; a 25-character name keeps
            // characters 7 through 24 (0-based).
            if (resultFileName.length() >= 18) {
                resultFileName = resultFileName.substring(resultFileName.length() - 18);
            }
            return resultFileName;
        }
        return "";
    }

    /**
     * 获取签名文件的保存路径
     *
     * @param context
     */
    public static String getSignSavePath(Context context) {
        return getAppCacheDir().getPath() + SIGN_NAME;
    }

    /**
     * 获取保存html文件的路径
     *
     * @param context 初始化APP对象
     */
    public static String getHtmlSavePath(Context context) {
        // A null context gives null; otherwise the app's internal cache dir path is returned.
        if (context != null) {
            File appCacheDir = getAppCacheDir();
            return appCacheDir != null ? appCacheDir.getPath() : null;
        } else {
            return null;
        }
    }

    /**
     * 获取开屏页的路径
     */
    public static String getAdSplashNamePath() {
        // Resolves to the cache dir with a trailing separator, the same directory that
        // getAdLockNamePath returns.
        return getAppCacheDir().getPath() + File.separator;
    }

    /**
     * 递归删除所有文件
     *
     * @param path String
     */
    public static void deleteFolder(final String path) {
        // Runs on the shared pool, so this returns at once and no success or failure is reported
        // back.
        ThreadPoolManager.get().addRunnable(new Runnable() {
            @Override
            public void run() {
                // 判断是文件还是文件夹
                File file = new File(path);
                if (file.isDirectory()) {
                    String[] fileList = file.list();
                    // An unreadable directory is left untouched, because list() returns null.
                    if (fileList == null) {
                        return;
                    }
                    // 遍历文件夹
                    for (String s : fileList) {
                        // 递归
                        File deleteFile = new File(file, s);
                        if (deleteFile.isDirectory()) {
                            // Nested directories need deleteRecursively, because File.delete fails
                            // on a directory that is not empty.
                            deleteRecursively(deleteFile);
                        } else {
                            deleteFile.delete();
                        }
                    }
                    // 如果是文件夹，删除后，再删除该文件夹
                    file.delete();
                } else {
                    // The directory itself is deleted last and only succeeds once all of its
                    // children are gone.
                    file.delete();
                }
            }
        });
    }

    private static void deleteRecursively(File dir) {
        // Deletes depth-first, children before the directory, since a non-empty directory cannot
        // be deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        dir.delete();
    }

    /**
     * 根据{@code keyName} 删除文件列表中的所有文件
     *
     * @param fileList List<File>
     * @param keyName  String
     */
    public static void deleteFileList(List<File> fileList,
                                      String keyName) {
        ThreadPoolManager.get().addRunnable(() -> {
            // A null or empty list does nothing. Missing or unwritable files are skipped. An empty
            // keyName deletes every file, otherwise only names containing it are deleted; for
            // example "ad_splash" removes "ad_splash_1.jpg".
            if (ListUtils.isNotEmpty(fileList)) {
                for (int i = 0, size = fileList.size(); i < size; i++) {
                    File file = fileList.get(i);
                    if (file != null && file.exists() && file.canWrite()) {
                        if (!TextUtils.isEmpty(keyName)) {
                            if (file.getName().contains(keyName)) {
                                file.delete();
                            }
                        } else {
                            file.delete();
                        }
                    }
                }
            }
        });
    }


    /**
     * 锁屏广告的路径
     */
    public static String getAdLockNamePath() {
        return getAppCacheDir().getPath() + File.separator;
    }

    /**
     * 获取应用缓存的路径
     */
    public static File getAppCacheDir() {
        // This is the app's internal cache dir, not the external cache.
        return RunTangApp.app.getCacheDir();
    }

    //将图片插入到图库中
    public static void moveFileToGallery(ContentResolver contentResolver, File sameFile) {
        try {
            String filename = sameFile.getName();
            // insertImage copies the file into the gallery, and this method leaves the source file
            // in place; a FileNotFoundException is printed and swallowed.
            MediaStore.Images.Media.insertImage(contentResolver, sameFile.getAbsolutePath(), filename, filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only instance method here, so callers need a FileUtils object. It does nothing below
     * Android R. It saves a PNG under Pictures/dh named Screenshot_ followed by the
     * yyyyMMdd-HHmmss time.
     */
    public void saveImageToGalleryAndroidR(ContentResolver contentResolver, File mTempFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Long current= System.currentTimeMillis();
            String name=String.format("Screenshot_%s.png",new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(current)));
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "dh");
            //文件名
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // MediaStore date columns are in seconds, hence the division of the millisecond clock
            // by 1000.
            values.put(MediaStore.MediaColumns.DATE_ADDED, current / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, current / 1000);
            // The row stays pending with an expiry one day ahead while bytes are copied, so an
            // unfinished entry can expire instead of lingering.
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (current + DateUtils.DAY_IN_MILLIS) / 1000);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // 插入图库记录
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri insert = contentResolver.insert(external, values);
            try {
                try (OutputStream os = contentResolver.openOutputStream(insert);
                     InputStream in = new FileInputStream(mTempFile)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }

                values.clear();
                // The Audio constant names the same is_pending column. Clearing it and nulling the
                // expiry publishes the finished image.
                values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                contentResolver.update(insert, values, null, null);
            } catch (IOException e) {
                // If there's an issue writing the file, delete the entry in MediaStore
                // so we don't have a 0 byte file that is not usable.
                contentResolver.delete(insert, null);
                Log.d("Exception", e.toString());
            }
        }
    }

}
