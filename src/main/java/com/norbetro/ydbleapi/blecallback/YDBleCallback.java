package com.norbetro.ydbleapi.blecallback;

/**
 * Holder for callback interfaces. Every one of them ends in exactly one of onSuccess or onError,
 * and the stage or progress methods come before that.
 */
public class YDBleCallback {


    /**
     * onSuccess takes varargs, so callers must know the position and type of each result; [0] is
     * the value shown to the app.
     */
    public interface GeneralCallback {
        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    /**
     * Progress runs from 0 to 100, as the parameter doc says.
     */
    public interface BindLockCallback {
        /**
         * @param stage       0~100进度
         * @param description 当前状态的描述
         */
        void onProgress(int stage, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    public interface OtaCallback {
        /**
         * @param stage 0~100进度
         */
        void onProgress(int stage);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    public interface OperatePwdCallback {
        /**
         * @param stage       当前处于的状态
         * @param description 当前状态的描述
         */
        void onStage(int stage, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    /**
     * isEnd is an int, not a boolean; its doc marks whether the data transfer has finished.
     */
    public interface HistoryCallback {
        /**
         * @param isEnd       当前是否数据传输完成
         * @param description 当前状态的描述
         */
        void onStage(int isEnd, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }


    /**
     * Interface name starts in lower case; it is used as it stands and renaming it breaks
     * implementers.
     */
    public interface matchLockCallback {
        /**
         * @param stage       流程阶段
         * @param description 当前状态的描述
         */
        void onStage(int stage, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    /**
     * onStage passes the stage both as an int and, per its doc, again in objs[0], with the display
     * string in objs[1].
     */
    public interface OperateFpCallback {
        /**
         * @param progress    流程阶段
         * @param description 当前状态的描述
         */
        void onProgress(int progress, String description);

        /**
         * @param objs [0]阶段码：1 初始化成功, 2 录入阶段, 3 录入成功
         *             [1]需要描述的发送给app层的字符串（展示使用，根据阶段码展示不同页面）
         */
        void onStage(int stage, Object... objs);


        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }

    public interface ProgressCallback {
        /**
         * @param progress 阶段
         */
        void onProgress(int progress);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }


    public interface OperateNFCCallback {
        /**
         * @param progress       阶段
         * @param description    描述
         */
        void onStage(int progress, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }



    /**
     * 透传升级接口
     */
    public interface OperatePassThoughtCmdCallback {
        /**
         * @param progress    阶段
         * @param description 描述
         */
        void onProgress(int progress, String description);

        /**
         * @param objs [0]:返回成功结果给app层展示
         */
        void onSuccess(Object... objs);

        /**
         * @param error       错误码
         * @param description 错误描述
         */
        void onError(int error, String description);
    }


}
