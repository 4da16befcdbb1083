/*
 * Wraps Glide requests that load images, video frames, GIFs and round avatars into ImageViews,
 * callbacks, files or bitmaps. The static methods use the application context from LibraryConfig,
 * so their requests follow the application lifecycle instead of a screen's lifecycle. The instance
 * methods take the caller's context. Each method builds RequestOptions for cropping, placeholder,
 * error drawable, size and priority, then applies them to a RequestBuilder. The request ends in
 * into(), in submit() or in a blocking get(). The two static fields feed getDefaultRequestOptions,
 * which only loadCircleImage uses.
 */
package com.syvara.core.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvara.core.R;
import com.syvara.core.app.LibraryConfig;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * <pre>
 *     desc   : 图片加载根据图片加载库的不同实现功能
 * </pre>
 */
public class ImageLoader {

    /**
     * 默认显示资源
     */
    private static int mPlaceholderId = R.drawable.bg_defaut;
    /**
     * 加载错误显示
     */
    private static int mErrorId;

    /**
     * The gray ColorDrawable shows until the load ends, and the radius is passed unchanged to
     * CornerTransform for the rounded corners.
     */
    public static void loadImage(ImageView imageView, String url, float radius) {
        CornerTransform transformation = new CornerTransform(LibraryConfig.getInstance().getAppContext(), radius);
        // centerCrop()会裁掉部分图片来铺满ImageView所设置的宽高，加载前显示灰色占位图
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholder)
                .transform(transformation);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholder);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCover(ImageView imageView, String url, float radius) {
        CornerTransform transformation = new CornerTransform(LibraryConfig.getInstance().getAppContext(), radius);
        //设置 FrameBeforeOption 选项来设置提取帧时间点的时间，设置的时间点不能超过视频的总时长，否则获取不到。
        //获取指定时间点的帧 (这里设置为获取 1000000 微秒的帧)
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        // frame() asks Glide's video decoder for a still frame, so a video URL yields a cover
        // image instead of a failed load.
        RequestOptions options = new RequestOptions().frame(1000000).centerCrop().placeholder(placeholder)
                .transform(transformation);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCover(ImageView imageView, String url) {
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        RequestOptions options = new RequestOptions().frame(1000000).centerCrop()
                .placeholder(placeholder);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadProfileImage(ImageView imageView, String url) {
        // Only an error drawable is set, so it appears both when the URL fails and when url is
        // null.
        RequestOptions options = new RequestOptions().error(R.drawable.ic_place_holder);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void clear(ImageView imageView) {
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .clear(imageView);
    }

    /**
     * A null Uri returns before any request is made, so the view keeps whatever it already shows.
     */
    public static void loadImage(ImageView imageView, Uri uri) {
        if (uri == null) {
            return;
        }
        RequestOptions options = new RequestOptions().error(R.drawable.ic_place_holder);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide进行图片下载
     * @param fileName 保存的文件路径
     * @param url 图片地址
     */
    public static void loadImage(String fileName, String url) {
        // submit() starts the download in the background and returns a future, and the get() below
        // blocks the calling thread until the file is in Glide's disk cache.
        FutureTarget<File> target = Glide.with(LibraryConfig.getInstance().getAppContext())
                .asFile()
                .load(url)
                .submit();

        try {
            File imageFile = target.get();
            // The downloaded cache file is moved to fileName, so Glide's cache no longer holds it
            // under that name.
            imageFile.renameTo(new File(fileName));
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared, so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步等待加载结果，强烈建议不要在主线程为了得到Bitmap而调用
     */
    public static Bitmap loadBitmap(String imageUrl, int targetImageSize) throws InterruptedException, ExecutionException {
        // An empty or null URL returns null instead of starting a request.
        if (TextUtils.isEmpty(imageUrl)) return null;
        RequestOptions options = new RequestOptions().error(R.drawable.ic_place_holder);
        final RequestBuilder<Bitmap> requestBuilder = Glide.with(LibraryConfig.getInstance().getAppContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options);
        // The future targets a targetImageSize square, for example 200 by 200 when targetImageSize
        // is 200. get() blocks until decoding ends and rethrows a failed load as
        // ExecutionException.
        FutureTarget<Bitmap> target = requestBuilder.into(targetImageSize, targetImageSize);
        return target.get();
    }


    /**
     * Glide通过加载图片，拿到bitmap，进行剪裁
     */
    public static void loadBitmap(String imageUrl, int targetSize,
                                  final LoadImage loadImage) {
        if (TextUtils.isEmpty(imageUrl)) return;
        // CenterCrop first fills the square target, then CircleCrop masks it. With targetSize 100,
        // the image is cropped to 100 by 100 and cut to a circle of diameter 100.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new CircleCrop());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation)
                .error(R.drawable.ic_place_holder);
        final RequestBuilder<Bitmap> requestBuilder = Glide.with(LibraryConfig.getInstance().getAppContext())
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions);
        // Only onResourceReady is overridden, so loadImage is called only on success and is never
        // told about a failure.
        requestBuilder.into(new SimpleTarget<Bitmap>(targetSize, targetSize) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                loadImage.getBitmap(resource);
            }
        });
    }

    /**
     * Receives the circle-cropped bitmap from the callback version of loadBitmap.
     */
    public interface LoadImage {
        void getBitmap(Bitmap bitmap);
    }


    /**
     * Glide通过加载图片，拿到bitmap，进行剪裁
     */
    public static void loadBitmap(String imageUrl, final ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) return;
        // Same centre-then-circle crop as above, but the size comes from the ImageView.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new CircleCrop());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation)
                .error(R.drawable.ic_place_holder);
        Glide.with(LibraryConfig.getInstance().getAppContext())
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }


    //视频和图片的缩略图显示压缩
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override decodes at resize by resize whatever the view size, and asBitmap yields one
        // still image even for video or animated sources.
        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    //动态的gif的缩略图显示
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        Glide.with(context)
                .asBitmap()    //some .jpeg files are actually gif
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    //显示图片的原图
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image inside resizeX by resizeY without cropping, and HIGH
        // priority puts this request ahead of normal-priority ones.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    //显示动态gif
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes into an animated GifDrawable, so the view plays the animation instead of
        // showing a single frame.
        Glide.with(context)
                .asGif()                // some .jpeg files are actually gif
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * 是否支持加载动画图
     */
    public boolean supportAnimatedGif() {
        // Always reports support, matching the GIF path offered by loadGifImage.
        return true;
    }

    public static BaseTarget loadCircleImage(Context context, String url, ImageView imageView, SimpleTarget<Drawable> listener) {
        // Starts from getDefaultRequestOptions and adds circleCrop. When listener is null, the
        // image goes straight into imageView.
        return loadImage(context, url, imageView, getDefaultRequestOptions().circleCrop(), listener);
    }

    public static BaseTarget loadImage(Context context, Object model, ImageView imageView, RequestOptions requestOptions, SimpleTarget<Drawable> listener) {
        // When a listener is the target, the view is not, so this clear is what stops an older
        // request still bound to the view from drawing into it later.
        Glide.with(context).clear(imageView);//必须先清空一下视图
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(model).apply(requestOptions);
        // Returns the target Glide loads into, either the view's wrapper or the listener itself,
        // so the caller can later clear or cancel it.
        if (listener == null) {
            return requestBuilder.into(imageView);
        } else {
            return requestBuilder.into(listener);
        }
    }

    private static RequestOptions getDefaultRequestOptions() {
        // DiskCacheStrategy.NONE skips the disk cache, so these loads fetch from the source again
        // unless the image is still in memory.
        return new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(mPlaceholderId)
                .error(mErrorId)
                .priority(Priority.HIGH);
    }
}
