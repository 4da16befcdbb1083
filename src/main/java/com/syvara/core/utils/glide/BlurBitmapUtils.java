/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur and hands the work out through a
 * lazily created singleton. blurBitmap scales the input to the requested size, blurs one
 * allocation into another and returns a new bitmap. Each call creates and destroys its own
 * RenderScript context, so calls share no native state.
 */
package com.syvara.core.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * <pre>
 *     desc   : 实现图片模糊处理
 * </pre>
 */
public class BlurBitmapUtils {


    private static BlurBitmapUtils sInstance;

    private BlurBitmapUtils() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static BlurBitmapUtils instance() {
        if (null == sInstance){
            synchronized (BlurBitmapUtils.class){
                if (null == sInstance){
                    sInstance = new BlurBitmapUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param radius 模糊半径最大是25
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int reqWidth, int reqHeight) {
        // The blur runs on the scaled copy, so the result is exactly reqWidth by reqHeight pixels.
        bitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        // 初始化一个RenderScript
        RenderScript rs = RenderScript.create(context);
        // 创建高斯模糊脚本
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        // 设定模糊度(注：Radius最大只能设置25.f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the radius is never set, so the script keeps its default radius.
            blurScript.setRadius(radius);
        }
        // Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        // These release the native RenderScript resources that each call allocates.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outBitmap;
    }
}
