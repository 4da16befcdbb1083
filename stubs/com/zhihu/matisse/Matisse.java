// Stand-in for the Matisse media picker (not served by any registry): picks through the system
// picker or the camera app and reads the picked uris and file paths back from the result.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Matisse {

    /** State of the last pick: one picker at a time, as on screen. */
    private static Context appContext;
    private static int maxSelectable = Integer.MAX_VALUE;
    private static Uri captureUri;
    private static String capturePath;

    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.requireContext().getApplicationContext();
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    /**
     * Starts the camera app, which writes the photo to a new JPEG under the strategy's directory,
     * shared through a FileProvider uri of the strategy's authority; the result goes to launcher.
     */
    public void performCapture(CaptureStrategy strategy, ActivityResultLauncher<Intent> launcher) {
        Context context = fragment.requireContext();
        File root = strategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File dir = strategy.directory == null ? root : new File(root, strategy.directory);
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        Uri uri = FileProvider.getUriForFile(context, strategy.authority, file);
        startPick(1);
        captureUri = uri;
        capturePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launcher.launch(intent);
    }

    static void startPick(int max) {
        maxSelectable = max > 0 ? max : Integer.MAX_VALUE;
        captureUri = null;
        capturePath = null;
    }

    /**
     * The picked uris: those the picker put in the result (at most maxSelectable of them), or,
     * after a capture, the photo's uri once the camera has written it. Empty when there is none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && captureUri != null && new File(capturePath).length() > 0) {
            uris.add(captureUri);
        }
        while (uris.size() > maxSelectable) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }

    /**
     * The picked files' paths, in the order of obtainResult. A content uri with no file path of its
     * own is copied into the cache directory and that copy's path is given.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (uri.equals(captureUri)) {
            return capturePath;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // No DATA column for this provider: copy the content below.
        }
        String name = uri.getLastPathSegment() == null ? "pick" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(new File(appContext.getCacheDir(), "matisse"), System.currentTimeMillis() + "_" + name);
        copy.getParentFile().mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            copy.delete();
            return null;
        }
    }
}
