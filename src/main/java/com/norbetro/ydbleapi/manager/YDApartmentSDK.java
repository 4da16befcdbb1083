/*
 * Declares the SDK's public API as one abstract facade: setup and logging, access tokens and
 * device caches, firmware upgrades, BLE connection control, and lock operations. The lock
 * operations cover passwords, fingerprints, keys, configuration, battery, history, NFC and server
 * pass-through commands. Callers reach it only through getInstance(), which returns an instance of
 * YDApartmentSDKImp created when the class is initialized. Apart from initialize, which returns an
 * int status, every operation returns void and reports its outcome through a YDBleCallback
 * callback type passed in, or reports nothing. getInstance is the only method with a body here.
 */
package com.norbetro.ydbleapi.manager;

import android.content.Context;

import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.bean.ydv3.LockConfigInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;

import java.util.HashMap;

/**
 * Being abstract, the class cannot be instantiated directly; the protected static field can be
 * read or reassigned by subclasses and classes in the same package.
 */
public abstract class YDApartmentSDK {

    /**
     * Created eagerly during class initialization, which the JVM performs once even under
     * concurrent first access, so getInstance needs no locking.
     */
    protected static YDApartmentSDK mInstance = new YDApartmentSDKImp();

    public static YDApartmentSDK getInstance() {
        // Returns the field as it currently stands, with no lazy creation or null check.
        return mInstance;
    }

    /**
     * 初始化SDK,这个方法应该在调用其他方法之前最先调用
     *
     * @param context      应用上下文
     * @param partnerId    接入方ID
     * @param partnerToken 接入方token
     * @param appId        应用ID
     * @param appSecret    SDK密钥
     * @param url          服务器url
     * @return 是否成功,其他方法只有这个方法执行成功后才能正常调用
     */
    public abstract int initialize(Context context, String partnerId,
                                   String partnerToken, String appId, String appSecret, String url);

    /**
     * 设置SDK日志功能
     *
     * @param enable true：开启SDK日志功能  false：关闭SDK日志功能
     */
    public abstract void setLog(boolean enable);

    /**
     * 设置SDK LogCat功能
     *
     * @param enable true：开启SDK LogCat功能  false：关闭SDK LogCat功能
     */
    public abstract void setLogCat(boolean enable);

    /**
     * Returns nothing and takes no callback, so callers learn no outcome from this signature.
     */
    public abstract void setYDAppMark(String appMark, String appSecret, String originSecret);

    /**
     * 上传日志文件到服务器
     * 这个方法是有耗时的，建议在后台线程中调用
     *
     * @param context     调用方上下文
     * @param deviceId    设备mac地址
     * @param userId      用户userId
     * @param cb          若操作成功，则回调onSuccess, 失败，则回调onError
     */
    public abstract void uploadLogFiles(Context context, String deviceId, String userId, YDBleCallback.ProgressCallback cb);

    /**
     * 设置访问token
     *
     * @param token
     */
    public abstract void setAccessToken(Context context, String token, YDBleCallback.GeneralCallback callback);

    /**
     * Takes only a context and no callback, unlike setAccessToken, so no result is reported.
     */
    public abstract void delAccessToken(Context context);

    /**
     * Works on an array of device ids at once, with the answer delivered through cb. The final
     * modifiers on abstract method parameters do not bind implementations.
     */
    public abstract void getCacheExpireTime(Context context, final String[] deviceIds, final YDBleCallback.GeneralCallback cb);

    /**
     * 缓存设备信息
     *
     * @param context
     * @param deviceId 设备ID
     * @param timeouts 单位为秒
     */
    public abstract void cacheDeviceInfo(Context context, String deviceId, final HashMap<String, Long> timeouts, YDBleCallback.GeneralCallback callback);


    /**
     * Takes the same array-plus-callback shape as getCacheExpireTime.
     */
    public abstract void hasValidCache(Context context, final String[] deviceIds, final YDBleCallback.GeneralCallback cb);

    /**
     * Also batch-oriented, covering every device id in the array with a single callback.
     */
    public abstract void clearDeviceCacheInfo(Context context, final String[] deviceIds, final YDBleCallback.GeneralCallback cb);

    /**
     * 升级主控MCU
     *
     * @param context      调用方上下文
     * @param deviceId     门锁深圳接口返回的deviceId
     * @param firmwarePath 固件文件完整路径
     * @param firmwareName 固件文件名
     */
    public abstract void firmwareUpgradeByYdProto(Context context, String deviceId,
                                                  String userId, String lockId, int fileType, String firmwarePath, String firmwareName, String md5Code, YDBleCallback.OtaCallback cb);

    /**
     * 升级子板MCU
     *
     * @param context      调用方上下文
     * @param deviceId     门锁深圳接口返回的deviceId
     * @param firmwarePath 固件文件完整路径
     * @param firmwareName 固件文件名
     */

    public abstract void updateFirmware(Context context, String deviceId,
                                        String userId, String firmwarePath, String firmwareName, YDBleCallback.OtaCallback cb);

    /**
     * 设置蓝牙OTA发送包间隔时长
     *
     * @param interval 时间间隔是毫秒
     */
    public abstract void setOtaSendTimes(int interval);

    /**
     * 升级门锁Dfu固件
     *
     * @param context      调用方上下文
     * @param deviceId     门锁深圳接口返回的deviceId
     * @param firmwarePath 固件文件完整路径
     * @param firmwareName 固件文件名
     */
    public abstract void firmwareUpgradeByDfu(Context context, String deviceId,
                                              String userId, String lockId, int fileType, String firmwarePath, String firmwareName, String md5Code, YDBleCallback.OtaCallback cb);

    /**
     * 升级主控固件
     *
     * @param context      调用方上下文
     * @param deviceId     门锁深圳接口返回的deviceId
     * @param firmwarePath 固件文件完整路径
     * @param version      固件文件版本
     * @param firmwareName 固件文件名
     */

    public abstract void upgradeMasterControl(Context context, String deviceId, String userId, String firmwarePath, int version, String firmwareName, YDBleCallback.OtaCallback cb);

    /**
     * 方法描述：退出OTA升级模式
     *
     * @param context  调用方上下文
     * @param deviceId 门锁深圳接口返回的deviceId
     */
    public abstract void quitFirmwareUpgradeMode(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb);

    /**
     * 断开当前蓝牙连接
     */
    public abstract void disconnectBle();

    /**
     * 停止连接
     */
    public abstract void stopConnect();

    /**
     * 门锁匹配
     *
     * @param context  调用方上下文
     * @param deviceId 门锁深圳接口返回的deviceId
     */
    public abstract void matchLock(Context context, String deviceId,
                                   String userId, YDBleCallback.matchLockCallback cb);

    /**
     * 方法描述：凭证更新
     *
     * @param context     调用方上下文
     * @param deviceId    门锁深圳接口返回的deviceId
     */
    public abstract void updateBleKeys(Context context, String deviceId,
                                       int keyEncodeV1, int keyEncodeV2, YDPermission ydPermission, YDBleCallback.GeneralCallback cb);


    /**
     * Takes no userId, unlike writePassword2Lock; the result arrives through OperatePwdCallback.
     */
    public abstract void getPasswordsFromServer(Context context, String deviceId,
                                                YDBleCallback.OperatePwdCallback cb);

    /**
     * Same parameters and callback type as getPasswordsFromServer.
     */
    public abstract void updatePasswords2Server(Context context, String deviceId,
                                                YDBleCallback.OperatePwdCallback cb);

    /**
     * The password to write is described entirely by the LockPasswordInfo argument.
     */
    public abstract void writePassword2Lock(Context context, String deviceId,
                                            String userId, LockPasswordInfo psdInfo, YDBleCallback.OperatePwdCallback cb);

    /**
     * Besides the new LockPasswordInfo, it receives the previous password type as an int and takes
     * no userId.
     */
    public abstract void updatePassword2Lock(Context context, String deviceId,
                                             LockPasswordInfo psdInfo, int oldPsdType, YDBleCallback.OperatePwdCallback cb);

    /**
     * Identifies the target by an int type and a boolean flag instead of a LockPasswordInfo.
     */
    public abstract void delPasswordOfLock(Context context, String deviceId,
                                           int psdType, boolean isTempPsd, YDBleCallback.OperatePwdCallback cb);

    /**
     * 开门
     *
     * @param context  调用方上下文
     * @param deviceId 门锁深圳接口返回的deviceId
     */
    public abstract void openLock(Context context, final String deviceId,
                                  String userId, final String mPassWord, final YDBleCallback.GeneralCallback cb);


    /**
     * 方法描述：后台蓝牙开门/call蓝牙开门接口
     *
     * @param context  调用方上下文
     * @param deviceId 门锁深圳接口返回的deviceId
     */
    public abstract void openLockOffline(Context context, final String deviceId, final YDBleCallback.GeneralCallback cb);

    /**
     * 方法描述：获取门锁电池电量
     *
     * @param context  调用方上下文
     * @param deviceId 门锁深圳接口返回的deviceId
     */
    public abstract void getBatteryInfo(Context context, final String deviceId, String userId, final YDBleCallback.GeneralCallback cb);

    /**
     * Same parameter list and callback type as getBatteryInfo.
     */
    public abstract void getBatteryOffline(Context context, final String deviceId, String userId, final YDBleCallback.GeneralCallback cb);


    /**
     * Reports through GeneralCallback like most lock-state operations here.
     */
    public abstract void syncLockVersionToServer(Context context, String deviceId, String userId, final YDBleCallback.GeneralCallback cb);

    /**
     * 方法描述：发送添加指纹信息
     *
     * @param context                      调用方上下文
     * @param deviceId                     门锁深圳接口返回的deviceId
     */
    public abstract void addFingerprintToLock(Context context, String deviceId, String userId, String fpId, int timeout, FingerPrintInfo mFpInfo, String errorString, YDBleCallback.OperateFpCallback cb);

    /**
     * Takes no configuration object; whatever is read is delivered through cb.
     */
    public abstract void getConfigFromLock(final Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb);

    /**
     * Same context, device and user triple as the other lock-state calls, with a GeneralCallback.
     */
    public abstract void syncServerTimeToLock(Context context, String deviceId, String userId, final YDBleCallback.GeneralCallback cb);

    /**
     * The values to write are carried by the LockConfigInfo argument.
     */
    public abstract void setConfig2Lock(Context context, String deviceId, String userId, LockConfigInfo lockConfigInfo, YDBleCallback.GeneralCallback cb);

    /**
     * Takes no userId and has its own BindLockCallback type.
     */
    public abstract void bindLock2User(Context context, String deviceId, YDBleCallback.BindLockCallback cb);

    /**
     * 发送蓝牙key给用户
     *
     * @param deviceId
     * @param userId
     * @param targetId
     * @param mYDPermission
     */
    public abstract void sendBleKey2User(Context context, String deviceId, String userId, String targetId, YDPermission mYDPermission, YDBleCallback.GeneralCallback cb);

    /**
     * 删除服务器上的蓝牙key
     *
     * @param deviceId
     * @param userId
     */
    public abstract void delBleKeyOfServer(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb);

    /**
     * Same context, device, user and callback shape as setLongLinkModel.
     */
    public abstract void setNBActive(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb);

    /**
     * Takes no mode value; the call itself names the action.
     */
    public abstract void setLongLinkModel(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb);

    /**
     * Takes a fingerprint name and timeout but no userId, unlike addFingerprintToLock.
     */
    public abstract void updateFingerprintToLock(Context context, String deviceId,
                                                 String fpId, String fpName, int timeout, FingerPrintInfo mFpInfo, YDBleCallback.OperateFpCallback cb);

    /**
     * The errorString parameter is passed as plain text alongside the callback, as in
     * addFingerprintToLock.
     */
    public abstract void syncFingerprintList(Context context, String deviceId,
                                             String userId, String errorString, YDBleCallback.OperateFpCallback cb);

    /**
     * 从门锁删除指纹
     *
     * @param context                      调用方上下文
     * @param deviceId                     门锁深圳接口返回的deviceId
     */
    public abstract void deleteFingerprintFromLock(Context context, String deviceId, String userId, String errString, FingerPrintInfo fpInfo, YDBleCallback.OperateFpCallback cb);

    /**
     * The template location is given as a URL string together with the FingerPrintInfo.
     */
    public abstract void downloadFingerprintTemplateToLock(Context context,
                                                           final String deviceId, final String fpTemplateUrl, String userId, FingerPrintInfo fpInfo, YDBleCallback.OperateFpCallback cb);

    /**
     * targetUserType is an int selector passed with the device and user; results come through
     * HistoryCallback.
     */
    public abstract void uploadOpenDoorHistory2Server(Context context,
                                                      final String deviceId, final String userId, int targetUserType, final YDBleCallback.HistoryCallback cb);

    /**
     * startTime is declared long while endTime is declared int.
     */
    public abstract void getOpenDoorHistoryFromServer(final Context context,
                                                      final String deviceId, final String userId, long startTime, int endTime, int targetUserType, YDBleCallback.HistoryCallback cb);

    /**
     * Results come through an NFC-specific callback type.
     */
    public abstract void updateNFCs2Server(Context context, String deviceId,
                                           String userId, YDBleCallback.OperateNFCCallback cb);

    /**
     * Uses OperatePassThoughtCmdCallback, the callback type whose onProgress, onError and
     * onSuccess PassThroughWorker calls.
     */
    public abstract void downloadPassThroughCommand2Lock(Context context, String deviceId,
                                                         String userId, YDBleCallback.OperatePassThoughtCmdCallback cb);
}
