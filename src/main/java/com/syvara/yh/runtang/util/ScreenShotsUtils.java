package com.syvara.yh.runtang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.LinearLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 截图工具：draws a layout into a bitmap and shrinks it for sharing.
 */
public class ScreenShotsUtils {

    /** WeChat rejects shared images much above this size. */
    private static final int MAX_KB = 100;

    /**
     * The whole LinearLayout (all its children, even those scrolled out of view) on a white ground.
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout linearLayout) {
        int height = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            height += linearLayout.getChildAt(i).getHeight();
        }
        height = Math.max(height, linearLayout.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(linearLayout.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        linearLayout.draw(canvas);
        return bitmap;
    }

    /**
     * JPEG quality lowered step by step until the image is at most MAX_KB, then decoded again.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
