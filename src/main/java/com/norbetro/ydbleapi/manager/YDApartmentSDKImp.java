package com.norbetro.ydbleapi.manager;

import android.content.Context;
import android.text.TextUtils;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.bean.ydv3.LockConfigInfo;
import com.norbetro.ydbleapi.bean.ydv3.PwdAndFp;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.http.HttpManager;
import com.norbetro.ydbleapi.http.NetWork;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpUrl;

import java.util.HashMap;

/**
 * The facade over YDBleManager: the cloud calls go through its Retrofit client (NetWork, on the
 * url given to initialize), the lock calls through its BLE session, with deviceId standing for the
 * lock's MAC as YDBleManager uses it. Operations whose lock command or server call nothing in the
 * SDK knows (cache, OTA, passwords and fingerprints on the lock, battery, the new-protocol config,
 * server time, long link, history, NFC, pass-through, keys of other users) answer
 * YD_BLE_ERROR_NOT_SUPPORT.
 */
class YDApartmentSDKImp extends YDApartmentSDK {
    private static final String NOT_INITIALIZED = "SDK初始化失败";
    private static final String NOT_SUPPORT = "不支持";

    private final YDBleManager mManager = YDBleManager.getInstance();
    private boolean mInitialized;

    @Override
    public int initialize(Context context, String partnerId, String partnerToken, String appId, String appSecret, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return Constants.YD_BLE_INITIALIZE_FAILED;
        }
        mManager.mContext = context.getApplicationContext();
        HttpUrl.setSAASAndPassport(System.getProperty(YDBleManager.PROPERTY_SAAS_URL, url),
                System.getProperty(YDBleManager.PROPERTY_PASSPORT_URL, HttpUrl.SERVER_URL_PASSPORT));
        mInitialized = true;
        return 0;
    }

    @Override
    public void setLog(boolean enable) {
        mManager.setLog(enable);
    }

    @Override
    public void setLogCat(boolean enable) {
        mManager.setLogCat(enable);
    }

    /**
     * The secrets are not used: nothing in the SDK signs with them.
     */
    @Override
    public void setYDAppMark(String appMark, String appSecret, String originSecret) {
        mManager.setYDAppMark(appMark, HttpUrl.SERVER_URL, HttpUrl.SERVER_URL_PASSPORT);
    }

    /**
     * The SDK writes its log to LogCat only, so there is no log file to upload.
     */
    @Override
    public void uploadLogFiles(Context context, String deviceId, String userId, YDBleCallback.ProgressCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_LOCAL_NO_LOG_FILE, "本地没有日志文件");
    }

    @Override
    public void setAccessToken(Context context, String token, YDBleCallback.GeneralCallback callback) {
        if (!mInitialized) {
            callback.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        mManager.setAccessToken(context, token, callback);
    }

    @Override
    public void delAccessToken(Context context) {
        mManager.delAccessToken();
    }

    @Override
    public void getCacheExpireTime(Context context, String[] deviceIds, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void cacheDeviceInfo(Context context, String deviceId, HashMap<String, Long> timeouts, YDBleCallback.GeneralCallback callback) {
        callback.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void hasValidCache(Context context, String[] deviceIds, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void clearDeviceCacheInfo(Context context, String[] deviceIds, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void firmwareUpgradeByYdProto(Context context, String deviceId, String userId, String lockId, int fileType,
                                         String firmwarePath, String firmwareName, String md5Code, YDBleCallback.OtaCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void updateFirmware(Context context, String deviceId, String userId, String firmwarePath, String firmwareName,
                               YDBleCallback.OtaCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    /**
     * Nothing to set: the OTA operations are not supported.
     */
    @Override
    public void setOtaSendTimes(int interval) {
    }

    @Override
    public void firmwareUpgradeByDfu(Context context, String deviceId, String userId, String lockId, int fileType,
                                     String firmwarePath, String firmwareName, String md5Code, YDBleCallback.OtaCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void upgradeMasterControl(Context context, String deviceId, String userId, String firmwarePath, int version,
                                     String firmwareName, YDBleCallback.OtaCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void quitFirmwareUpgradeMode(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void disconnectBle() {
        mManager.disconnect();
    }

    @Override
    public void stopConnect() {
        mManager.disconnect();
    }

    /**
     * Fetches the user's key of the lock, then compares the lock's uuid with the key's.
     */
    @Override
    public void matchLock(final Context context, final String deviceId, String userId, final YDBleCallback.matchLockCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        mManager.init(context, deviceId, new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... objs) {
                mManager.matchLock(context, deviceId, ((BleKeyInfo) objs[0]).getUuid(), cb);
            }

            @Override
            public void onError(int error, String description) {
                cb.onError(error, description);
            }
        });
    }

    @Override
    public void updateBleKeys(Context context, String deviceId, int keyEncodeV1, int keyEncodeV2, YDPermission ydPermission,
                              YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void getPasswordsFromServer(Context context, String deviceId, final YDBleCallback.OperatePwdCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        HttpManager.enqueue(NetWork.getYdSaasApi().getPasswordList(deviceId), new HttpInterface.NetCallback<PwdAndFp>() {
            @Override
            public void onSuccess(PwdAndFp response) {
                cb.onSuccess(response);
            }

            @Override
            public void onError(int retCode, String retMsg) {
                cb.onError(retCode, retMsg);
            }

            @Override
            public void onWrong(int retCode, String msg) {
                cb.onError(retCode, msg);
            }
        });
    }

    @Override
    public void updatePasswords2Server(Context context, String deviceId, YDBleCallback.OperatePwdCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void writePassword2Lock(Context context, String deviceId, String userId, LockPasswordInfo psdInfo,
                                   YDBleCallback.OperatePwdCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void updatePassword2Lock(Context context, String deviceId, LockPasswordInfo psdInfo, int oldPsdType,
                                    YDBleCallback.OperatePwdCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void delPasswordOfLock(Context context, String deviceId, int psdType, boolean isTempPsd, YDBleCallback.OperatePwdCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    /**
     * Fetches the user's key of the lock, then unlocks with it; the password is passed on as
     * YDBleManager's reserved extra.
     */
    @Override
    public void openLock(final Context context, final String deviceId, String userId, final String mPassWord,
                         final YDBleCallback.GeneralCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        mManager.init(context, deviceId, new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... objs) {
                mManager.openLock(context, deviceId, ((BleKeyInfo) objs[0]).getUuid(), mPassWord, cb);
            }

            @Override
            public void onError(int error, String description) {
                cb.onError(error, description);
            }
        });
    }

    /**
     * Unlocks with the key fetched before, without going to the server.
     */
    @Override
    public void openLockOffline(Context context, String deviceId, YDBleCallback.GeneralCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        mManager.openLock(context, deviceId, null, "", cb);
    }

    @Override
    public void getBatteryInfo(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void getBatteryOffline(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void syncLockVersionToServer(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void addFingerprintToLock(Context context, String deviceId, String userId, String fpId, int timeout,
                                     FingerPrintInfo mFpInfo, String errorString, YDBleCallback.OperateFpCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    /**
     * Answers the lock's BleCmdRequestConfigRet.
     */
    @Override
    public void getConfigFromLock(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        mManager.requestConfig(context, deviceId, cb);
    }

    @Override
    public void syncServerTimeToLock(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void setConfig2Lock(Context context, String deviceId, String userId, LockConfigInfo lockConfigInfo,
                               YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void bindLock2User(Context context, String deviceId, final YDBleCallback.BindLockCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        HttpManager.enqueue(NetWork.getYdSaasApi().bindUserDevice(deviceId), new HttpInterface.NetCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                cb.onSuccess(Constants.YD_BLE_PROGRESS_CODE_BIND_SUCCESS);
            }

            @Override
            public void onError(int retCode, String retMsg) {
                cb.onError(retCode, retMsg);
            }

            @Override
            public void onWrong(int retCode, String msg) {
                cb.onError(retCode, msg);
            }
        });
    }

    @Override
    public void sendBleKey2User(Context context, String deviceId, String userId, String targetId, YDPermission mYDPermission,
                                YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void delBleKeyOfServer(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void setNBActive(Context context, String deviceId, String userId, final YDBleCallback.GeneralCallback cb) {
        if (!mInitialized) {
            cb.onError(Constants.YD_BLE_INITIALIZE_FAILED, NOT_INITIALIZED);
            return;
        }
        HttpManager.enqueue(NetWork.getYdSaasApi().setNBActive(deviceId), new HttpInterface.NetCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                cb.onSuccess();
            }

            @Override
            public void onError(int retCode, String retMsg) {
                cb.onError(retCode, retMsg);
            }

            @Override
            public void onWrong(int retCode, String msg) {
                cb.onError(retCode, msg);
            }
        });
    }

    @Override
    public void setLongLinkModel(Context context, String deviceId, String userId, YDBleCallback.GeneralCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void updateFingerprintToLock(Context context, String deviceId, String fpId, String fpName, int timeout,
                                        FingerPrintInfo mFpInfo, YDBleCallback.OperateFpCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void syncFingerprintList(Context context, String deviceId, String userId, String errorString,
                                    YDBleCallback.OperateFpCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void deleteFingerprintFromLock(Context context, String deviceId, String userId, String errString, FingerPrintInfo fpInfo,
                                          YDBleCallback.OperateFpCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void downloadFingerprintTemplateToLock(Context context, String deviceId, String fpTemplateUrl, String userId,
                                                  FingerPrintInfo fpInfo, YDBleCallback.OperateFpCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void uploadOpenDoorHistory2Server(Context context, String deviceId, String userId, int targetUserType,
                                             YDBleCallback.HistoryCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void getOpenDoorHistoryFromServer(Context context, String deviceId, String userId, long startTime, int endTime,
                                             int targetUserType, YDBleCallback.HistoryCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void updateNFCs2Server(Context context, String deviceId, String userId, YDBleCallback.OperateNFCCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }

    @Override
    public void downloadPassThroughCommand2Lock(Context context, String deviceId, String userId,
                                                YDBleCallback.OperatePassThoughtCmdCallback cb) {
        cb.onError(Constants.YD_BLE_ERROR_NOT_SUPPORT, NOT_SUPPORT);
    }
}
