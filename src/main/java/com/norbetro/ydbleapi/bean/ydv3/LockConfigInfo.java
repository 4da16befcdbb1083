/*
 * Lock configuration bean whose fields are public and assigned directly; toString prints every
 * field, including the nested broadcast settings, for logging.
 */
package com.norbetro.ydbleapi.bean.ydv3;

/**
 * The top-level settings are boxed Integers, so each stays null until assigned, and toString then
 * prints "null" for it.
 */
public class LockConfigInfo {
    //未授权过期开关0 OFF，1 ON
    public Integer authOverDueEnable;
    // 未授权进出开关0 OFF，1 ON
    public Integer authOverComeEnable;
    // 外连接未授权预告V0.0后续使用
    public Integer authOverComePreTime;
    // FF-管理密码权限，0, 不允许管理密码，1,仅允许管理通行密码，2,仅允许管理动态密码，3,允许进行任何密码的管理
    public Integer pwdManagePermissionEnable3000;
    // 管理员权限，0,无限制，1,不允许执行某些操作
    public Integer pwdManagePermissionEnable999;
    // 广播模式的配置
    public BroadcastConfig bleBroadcastConfig;

    /**
     * Joins the fields in declaration order; bleBroadcastConfig is rendered by its own toString,
     * or as "null" when absent.
     */
    @Override
    public String toString() {
        return "LockConfigInfo{" +
                "authOverDueEnable=" + authOverDueEnable +
                ", authOverComeEnable=" + authOverComeEnable +
                ", authOverComePreTime=" + authOverComePreTime +
                ", pwdManagePermissionEnable3000=" + pwdManagePermissionEnable3000 +
                ", pwdManagePermissionEnable999=" + pwdManagePermissionEnable999 +
                ", bleBroadcastConfig=" + bleBroadcastConfig +
                '}';
    }

    /**
     * Broadcast settings use primitive ints, so an unset value reads as 0 rather than null, unlike
     * the outer fields.
     */
    public static class BroadcastConfig {
        public int broadcast_mode;
        // 开始时间
        public int broadcast_start_time;
        // 结束时间
        public int broadcast_end_time;
        // 正常间隔
        public int normal_interval;
        // 触感间隔
        public int touch_interval;

        @Override
        public String toString() {
            return "BroadcastConfig{" +
                    "broadcast_mode=" + broadcast_mode +
                    ", broadcast_start_time=" + broadcast_start_time +
                    ", broadcast_end_time=" + broadcast_end_time +
                    ", normal_interval=" + normal_interval +
                    ", touch_interval=" + touch_interval +
                    '}';
        }
    }
}
