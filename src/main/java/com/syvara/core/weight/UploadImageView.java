/*
 * Builds a square tile for an image or video thumbnail in an upload grid. It inflates a layout
 * that holds the picture, a delete icon and a video-play badge, and takes its size from a
 * dimension resource. Taps on the tile or the delete icon go to an OnClickCallback. Setters store
 * a local path, image URL or video URL and pass it to ImageLoader. Static helpers scan a
 * FlowLayout for tiles whose retry icon or progress bar is on screen.
 */
package com.syvara.core.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syvara.core.R;
import com.syvara.core.utils.glide.ImageLoader;
import com.syvara.core.weight.flowlayout.FlowLayout;

public class UploadImageView extends RelativeLayout implements View.OnClickListener {

    /**
     * The view ImageLoader draws into; getImageView returns this same reference.
     */
    public ImageView iv_content;
    private ImageView iv_delete;
    private ImageView iv_retry;
    /**
     * Null until setOnClickCallback is called; onClick checks for null, so taps before then are
     * ignored.
     */
    private OnClickCallback onClickCallback;
    public String imageUrl;
    private String videoUrl;
    /**
     * Only written by setIndex and read by getIndex; nothing else in the tile uses it.
     */
    private int position;
    private ProgressBar pb_loading;
    public String filePath;
    private ImageView mVideoPlay;
    public String imageName;
    public String imageThumbUrl;

    /**
     * Both methods receive the tile itself, so the listener can read its URLs or remove it from
     * the layout.
     */
    public interface OnClickCallback {
        void onClick(UploadImageView iv);
        void onDelete(UploadImageView iv);
    }


    /**
     * 判断并返回是否有上传图片不成功的
     * @return true 有   false 没有
     */
    public static boolean isUploadFailed(FlowLayout flowLayout) {
        // Returns on the first failed tile and skips children of other types; an empty layout
        // gives false.
        boolean result = false;
        UploadImageView imageView;
        View v;
        int childCount = flowLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            v = flowLayout.getChildAt(i);
            if (v instanceof UploadImageView) {
                imageView = (UploadImageView) v;
                if (imageView.isFailed()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断并返回是否有正在上传的图片
     * @return true 有   false 没有
     */
    public static boolean isUploading(FlowLayout flowLayout) {
        // Same scan as isUploadFailed, but it tests the progress bar instead of the retry icon.
        boolean result = false;
        UploadImageView imageView;
        View v;
        int childCount = flowLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            v = flowLayout.getChildAt(i);
            if (v instanceof UploadImageView) {
                imageView = (UploadImageView) v;
                if (imageView.isLoading()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取该文件路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置文件路径，并加载
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        ImageLoader.loadImage(getImageView(), "file://" + filePath);
    }

    /**
     * 获取 index
     */
    public int getIndex(){
        return position;
    }

    /**
     * 设置 index
     */
    public void setIndex(int index) {
        this.position = index;
    }

    /**
     * 刷新视图
     */
    public void updateView() {
        ImageLoader.loadImage(getImageView(), "file://" + filePath);
    }

    public UploadImageView(Context context) {
        super(context);
        initialize(context);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        // getDimension returns pixels as a float, and the cast truncates it; width and height are
        // both set to this value.
        int size = (int)context.getResources().getDimension(R.dimen.image_size);
        setClickable(true);
        setFocusable(true);
        // The tile shares the inner image's id, so a tap on the tile body matches the first branch
        // of onClick.
        setId(R.id.iv_photo_show);
        setOnClickListener(this);
        LayoutParams params = new LayoutParams(size, size);
        setLayoutParams(params);
        // Inflated with no parent, then added as a child; the ids below are looked up inside the
        // inflated tree only.
        View view = View.inflate(context, R.layout.item_image_upload, null);
        iv_content = view.findViewById(R.id.iv_photo_show);
        iv_delete = view.findViewById(R.id.iv_delete);
        this.mVideoPlay = view.findViewById(R.id.iv_video_play);
        // Only the delete icon gets its own listener; every other tap reaches the tile's listener.
        iv_delete.setOnClickListener(this);
        addView(view);
    }

    public ImageView getImageView() {
        return iv_content;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked view's id, so both the tile and the delete icon can
        // share one listener.
        int id = v.getId();
        if (id == R.id.iv_photo_show) {
            if (onClickCallback != null) {
                onClickCallback.onClick(this);
            }
        } else if (id == R.id.iv_delete) {
            if (onClickCallback != null) {
                onClickCallback.onDelete(this);
            }
        }
    }

    public void showRetry() {
        iv_retry.setVisibility(View.VISIBLE);
    }

    public void hideRetry() {
        iv_retry.setVisibility(View.GONE);
    }

    public void showDelete(){
        iv_delete.setVisibility(View.VISIBLE);
    }

    public void hideDelete(){
        iv_delete.setVisibility(View.GONE);
    }

    public boolean isFailed() {
        // isShown is true only if the view and all its ancestors are visible, and a null view
        // counts as false.
        return iv_retry != null && iv_retry.isShown();
    }

    public boolean isLoading() {
        return pb_loading != null && pb_loading.isShown();
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
        // The badge is made visible here, and no other method in this class changes its
        // visibility.
        this.mVideoPlay.setVisibility(VISIBLE);
        ImageLoader.loadCover(getImageView(), videoUrl, 10.0F);
    }

    public void setImageUrl(String imageUrl, String index) {
        this.imageUrl = imageUrl;
        // The index string is stored as the view tag for callers to read back with getTag.
        setTag(index);
        if (imageUrl.startsWith("https:") || imageUrl.startsWith("http:")) {
            ImageLoader.loadImage(getImageView(),imageUrl, 10.0F);
        } else {
            ImageLoader.loadImage(getImageView(),imageUrl, 10.0F);
        }
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public void setImageThumbUrl(String url) {
        this.imageThumbUrl = url;
    }

    /**
     * Replaces the resource-based size from initialize with a d by d square, measured in pixels.
     */
    public void setSize(int d) {
        LayoutParams params = new LayoutParams(d, d);
        setLayoutParams(params);
    }
}
