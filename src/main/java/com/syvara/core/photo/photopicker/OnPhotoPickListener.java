package com.syvara.core.photo.photopicker;

import java.util.List;

/**
 * 选图 / 拍照结果回调
 */
public interface OnPhotoPickListener {

    /**
     * 从相册选图结束
     *
     * @param userCancel 用户取消时为 true，list 为空
     * @param list       选中图片的路径
     */
    void onPhotoPick(boolean userCancel, List<String> list);

    /**
     * 拍照完成
     *
     * @param path 照片路径
     */
    void onPhotoCapture(String path);
}
