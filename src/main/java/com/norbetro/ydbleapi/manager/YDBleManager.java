package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.HttpErrorCode;
import com.norbetro.ydbleapi.bean.OpenApiCheckTokenResult;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.http.HttpManager;
import com.norbetro.ydbleapi.http.NetWork;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpUrl;
import com.norbetro.ydbleapi.stack.BleAck;
import com.norbetro.ydbleapi.stack.BleCmdRequestConfigRet;
import com.norbetro.ydbleapi.stack.BleCmdUnlockRet;
import com.norbetro.ydbleapi.stack.BleCmdUuidRet;
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleMessage;
import com.norbetro.ydbleapi.stack.BleProtocol;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MainTaskExecutor;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SDK's entry point. The cloud part: setYDAppMark (hosts), setAccessToken (checks the token and
 * fetches the crypt secret), init (fetches and decrypts the user's Bluetooth key of a lock). The
 * lock part runs one session at a time over the Nordic UART service: scan for the MAC, connect,
 * turn notifications on, write the request frame built by BleStack in 20-byte packets, parse the
 * notified frames back through BleStack, acknowledge each command frame, and end on the reply the
 * session waits for. Every callback is delivered on the main thread.
 */
public class YDBleManager {
    private static final String TAG = "YDBleManager";

    /**
     * Settings that replace the SaaS and passport hosts given to setYDAppMark.
     */
    public static final String PROPERTY_SAAS_URL = "norbetro.saas.url";
    public static final String PROPERTY_PASSPORT_URL = "norbetro.passport.url";

    private static final long SCAN_TIMEOUT = 10 * 1000;
    private static final long SESSION_TIMEOUT = 20 * 1000;
    private static final int PACKET_SIZE = 20;
    private static final int OPEN_LOCK_TYPE = 0;

    private static final YDBleManager sInstance = new YDBleManager();

    public Context mContext;
    public String mEncryptKey;
    public PassThroughWorker mPassThroughWorker;
    public FirmwareUpdateNewApiWorker mFirmwareUpdateNewApiWorker;

    private String mYDAppMark;
    private String mAccessToken;
    private String mPhoneNum;
    private final HashMap<String, BleKeyInfo> mBleKeys = new HashMap<>();
    private final HashMap<String, String> mUuids = new HashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner mScanner;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private final LinkedList<byte[]> mPackets = new LinkedList<>();
    private boolean mWriting;
    private Session mSession;
    private int mActionMode = Constants.YD_BLE_MODE_DEFAULT;
    private int mSeqId;

    public static YDBleManager getInstance() {
        return sInstance;
    }

    public void setLog(boolean enable) {
        MyLogger.logEnabled = enable;
    }

    public void setLogCat(boolean enable) {
        MyLogger.logEnabled = enable;
    }

    public void setYDAppMark(String appMark, String saasUrl, String passportUrl) {
        mYDAppMark = appMark;
        HttpUrl.setSAASAndPassport(System.getProperty(PROPERTY_SAAS_URL, saasUrl), System.getProperty(PROPERTY_PASSPORT_URL, passportUrl));
    }

    public String getYDAppMark() {
        return mYDAppMark;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    /**
     * Checks the token with the SaaS and fetches the crypt secret the keys are decrypted with.
     */
    public void setAccessToken(Context context, String token, final YDBleCallback.GeneralCallback callback) {
        mContext = context.getApplicationContext();
        mAccessToken = token;
        NetWork.getYdSaasApi().checkAccessToken(token).enqueue(new Callback<OpenApiCheckTokenResult>() {
            @Override
            public void onResponse(Call<OpenApiCheckTokenResult> call, Response<OpenApiCheckTokenResult> response) {
                OpenApiCheckTokenResult result = response.body();
                if (result == null || result.getErrNo() != HttpErrorCode.ERROR_SUCCESS) {
                    callback.onError(Constants.YD_BLE_ERROR_CODE_ACCESS_TOKEN_INVALID, result == null ? response.message() : result.getErrMsg());
                    return;
                }
                mPhoneNum = result.getPhone();
                fetchEncryptKey(callback);
            }

            @Override
            public void onFailure(Call<OpenApiCheckTokenResult> call, Throwable t) {
                callback.onError(HttpErrorCode.ERROR_NETWORK_INVALID, "网络异常");
            }
        });
    }

    /**
     * Forgets what setAccessToken stored: the token, its user's phone and the crypt secret.
     */
    public void delAccessToken() {
        mAccessToken = null;
        mPhoneNum = null;
        mEncryptKey = null;
    }

    private void fetchEncryptKey(final YDBleCallback.GeneralCallback callback) {
        HttpManager.enqueue(NetWork.getYdSaasApi().fetchCryptSecret(), new HttpInterface.NetCallback<String>() {
            @Override
            public void onSuccess(String secret) {
                if (TextUtils.isEmpty(secret)) {
                    callback.onError(Constants.YD_BLE_INITIALIZE_FAILED, "SDK初始化失败");
                    return;
                }
                mEncryptKey = secret;
                callback.onSuccess();
            }

            @Override
            public void onError(int retCode, String retMsg) {
                callback.onError(retCode, retMsg);
            }

            @Override
            public void onWrong(int retCode, String msg) {
                callback.onError(retCode, msg);
            }
        });
    }

    /**
     * Fetches the user's Bluetooth key of the lock and keeps it, decrypted, for openLock.
     */
    public void init(Context context, final String mac, final YDBleCallback.GeneralCallback callback) {
        mContext = context.getApplicationContext();
        HttpManager.enqueue(NetWork.getYdSaasApi().fetchBleToken(mac), new HttpInterface.NetCallback<BleKeyInfo>() {
            @Override
            public void onSuccess(BleKeyInfo bleKeyInfo) {
                if (bleKeyInfo == null) {
                    callback.onError(Constants.YD_BLE_ERROR_BLE_KEY_FALED, "获取蓝牙钥匙失败");
                    return;
                }
                try {
                    bleKeyInfo.setToken(AesUtil.cbcDecrypt(bleKeyInfo.getToken(), mEncryptKey));
                    bleKeyInfo.setAesSecret(AesUtil.cbcDecrypt(bleKeyInfo.getAesSecret(), mEncryptKey));
                } catch (Exception e) {
                    MyLogger.ddLog(TAG).e("decrypt ble key: " + e);
                    callback.onError(Constants.YD_BLE_ERROR_BLE_KEY_FALED, "获取蓝牙钥匙失败");
                    return;
                }
                mBleKeys.put(keyOf(mac), bleKeyInfo);
                callback.onSuccess(bleKeyInfo);
            }

            @Override
            public void onError(int retCode, String retMsg) {
                callback.onError(retCode, retMsg);
            }

            @Override
            public void onWrong(int retCode, String msg) {
                callback.onError(retCode, msg);
            }
        });
    }

    /**
     * Checks that the phone can talk to the lock: 0 when it can, YD_BLE_ERROR_CODE_UNSUPPORTED_BLE
     * without Bluetooth, YD_BLE_INITIALIZE_FAILED without the lock's uuid or MAC.
     */
    public int initialize(Context context, String uuid, String mac, String deviceId, String lockModel, String bleVersion) {
        mContext = context.getApplicationContext();
        MyLogger.ddLog(TAG).d("initialize deviceId:" + deviceId + " lockModel:" + lockModel + " bleVersion:" + bleVersion);
        if (getAdapter() == null) {
            return Constants.YD_BLE_ERROR_CODE_UNSUPPORTED_BLE;
        }
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(mac)) {
            return Constants.YD_BLE_INITIALIZE_FAILED;
        }
        mUuids.put(keyOf(mac), uuid);
        return 0;
    }

    /**
     * Reads the lock's uuid and compares it with the one the lock was bound with.
     */
    public void matchLock(Context context, String mac, final String uuid, final YDBleCallback.matchLockCallback callback) {
        callback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT, "正在连锁");
        startSession(context, new Session(mac) {
            @Override
            byte[] buildRequest() {
                return BleStack.constructGetUuid();
            }

            @Override
            boolean onCommand(BleCommand command) {
                if (!(command instanceof BleCmdUuidRet)) {
                    return false;
                }
                BleCmdUuidRet ret = (BleCmdUuidRet) command;
                if (ret.errorCode == 0 && ret.uuid != null && ret.uuid.trim().equalsIgnoreCase(uuid)) {
                    callback.onSuccess(Constants.YD_BLE_ERROR_CODE_BLE_UUID_MATCH_SUCCESS);
                } else {
                    callback.onError(Constants.YD_BLE_ERROR_CODE_BLE_UUID_MATCH_FAILED, "蓝牙uuid匹配失败");
                }
                return true;
            }

            @Override
            void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Unlocks with the key init fetched for this MAC.
     *
     * @param extra reserved, the app passes ""
     */
    public void openLock(Context context, String mac, String uuid, String extra, final YDBleCallback.GeneralCallback callback) {
        final BleKeyInfo bleKey = mBleKeys.get(keyOf(mac));
        if (bleKey == null) {
            callback.onError(Constants.YD_BLE_ERROR_CODE_TOKEN_NOT_EXIST, "本地token不存在");
            return;
        }
        if (TextUtils.isEmpty(bleKey.getUuid())) {
            bleKey.setUuid(TextUtils.isEmpty(uuid) ? mUuids.get(keyOf(mac)) : uuid);
        }
        mActionMode = Constants.YD_BLE_MODE_UNLOCK;
        startSession(context, new Session(mac) {
            @Override
            byte[] buildRequest() {
                return BleStack.constructUnlock(bleKey, rssi, OPEN_LOCK_TYPE);
            }

            @Override
            boolean onCommand(BleCommand command) {
                if (!(command instanceof BleCmdUnlockRet)) {
                    return false;
                }
                int errorCode = ((BleCmdUnlockRet) command).errorCode;
                if (errorCode == BleProtocol.ERROR_CODE_SUCCESS) {
                    callback.onSuccess(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS);
                } else {
                    onFail(lockErrorCode(errorCode), lockErrorMessage(errorCode));
                }
                return true;
            }

            @Override
            void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Asks the lock for its configuration (serial number, model, versions) and answers the
     * BleCmdRequestConfigRet.
     */
    public void requestConfig(Context context, String mac, final YDBleCallback.GeneralCallback callback) {
        startSession(context, new Session(mac) {
            @Override
            byte[] buildRequest() {
                return BleStack.constructRequestConfig(0);
            }

            @Override
            boolean onCommand(BleCommand command) {
                if (!(command instanceof BleCmdRequestConfigRet)) {
                    return false;
                }
                callback.onSuccess(command);
                return true;
            }

            @Override
            void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    private static int lockErrorCode(int errorCode) {
        switch (errorCode) {
            case BleProtocol.ERROR_CODE_SYSTEM_TIME_ERROR:
                return Constants.YD_BLE_ERROR_CODE_TIME_ERROR;
            case BleProtocol.ERROR_CODE_TIMESTAMP_ERROR:
                return Constants.YD_BLE_ERROR_CODE_TIMESTAMP_ERROR;
            case BleProtocol.ERROR_CODE_TOKEN_INVALID:
                return Constants.YD_BLE_ERROR_CODE_TOKEN_ERROR;
            case BleProtocol.ERROR_CODE_UUID_INVALID:
                return Constants.YD_BLE_ERROR_CODE_BLE_UUID_MATCH_FAILED;
            case BleProtocol.ERROR_CODE_RESET_LOCK:
                return Constants.YD_BLE_ERROR_LOCK_RESETED;
            default:
                return Constants.YD_BLE_ERROR_CODE_COMMON_ERROR;
        }
    }

    private static String lockErrorMessage(int errorCode) {
        switch (errorCode) {
            case BleProtocol.ERROR_CODE_SYSTEM_TIME_ERROR:
                return "本地时间错误";
            case BleProtocol.ERROR_CODE_TIMESTAMP_ERROR:
                return "本地时间戳错误";
            case BleProtocol.ERROR_CODE_TOKEN_INVALID:
                return "token错误";
            case BleProtocol.ERROR_CODE_UUID_INVALID:
                return "蓝牙uuid匹配失败";
            case BleProtocol.ERROR_CODE_RESET_LOCK:
                return "锁已经被重置";
            default:
                return "开锁失败";
        }
    }

    // ---------------------------------------------------------------- lock session

    private abstract static class Session {
        final String mac;
        int rssi;

        Session(String mac) {
            this.mac = mac;
        }

        /**
         * The frame to write once notifications are on; null when it cannot be built.
         */
        abstract byte[] buildRequest();

        /**
         * True when the command was the reply the session waited for and the session is over.
         */
        abstract boolean onCommand(BleCommand command);

        abstract void onFail(int code, String msg);
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private static String keyOf(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }

    private void startSession(Context context, Session session) {
        mContext = context.getApplicationContext();
        if (mSession != null) {
            failSession(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "锁连接断开");
        }
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            session.onFail(Constants.YD_BLE_ERROR_CODE_UNSUPPORTED_BLE, "设备不支持蓝牙");
            return;
        }
        mScanner = adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (mScanner == null) {
            session.onFail(Constants.YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_BLE_ERROR, "蓝牙未开启");
            return;
        }
        mSession = session;
        BleStack.mBuffer = null;
        mScanner.startScan(mScanCallback);
        mHandler.postDelayed(mScanTimeout, SCAN_TIMEOUT);
        mHandler.postDelayed(mSessionTimeout, SESSION_TIMEOUT);
    }

    /**
     * Ends the running session, telling its caller the lock was disconnected, and closes the link.
     */
    public void disconnect() {
        if (mSession != null) {
            failSession(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "锁连接断开");
        } else {
            releaseCurGatt();
        }
    }

    private void failSession(int code, String msg) {
        Session session = mSession;
        endSession();
        if (session != null) {
            session.onFail(code, msg);
        }
    }

    private void endSession() {
        mHandler.removeCallbacks(mScanTimeout);
        mHandler.removeCallbacks(mSessionTimeout);
        stopScan();
        mSession = null;
        mActionMode = Constants.YD_BLE_MODE_DEFAULT;
        releaseCurGatt();
    }

    private void stopScan() {
        if (mScanner != null) {
            try {
                mScanner.stopScan(mScanCallback);
            } catch (IllegalStateException e) {
                MyLogger.ddLog(TAG).w("stopScan: " + e);
            }
            mScanner = null;
        }
    }

    private final Runnable mScanTimeout = new Runnable() {
        @Override
        public void run() {
            failSession(Constants.YD_BLE_ERROR_CODE_BLE_DEVICE_NOT_FOUND, "未扫描到该蓝牙设备");
        }
    };

    private final Runnable mSessionTimeout = new Runnable() {
        @Override
        public void run() {
            failSession(Constants.YD_BLE_ERROR_CODE_UNLOCK_BLE_CON_TIMEOUT, "开锁耗时过长");
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    BluetoothDevice device = result.getDevice();
                    if (mSession == null || mGatt != null || device == null || !keyOf(mSession.mac).equals(keyOf(device.getAddress()))) {
                        return;
                    }
                    mHandler.removeCallbacks(mScanTimeout);
                    stopScan();
                    mSession.rssi = result.getRssi();
                    MyLogger.ddLog(TAG).d("found " + device.getAddress() + " rssi " + result.getRssi());
                    mGatt = device.connectGatt(mContext, false, mGattCallback);
                }
            });
        }

        @Override
        public void onScanFailed(final int errorCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MyLogger.ddLog(TAG).e("scan failed " + errorCode);
                    failSession(Constants.YD_BLE_ERROR_CODE_BLE_DEVICE_NOT_FOUND, "未扫描到该蓝牙设备");
                }
            });
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mGatt || mSession == null) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        gatt.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        failSession(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连锁失败");
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt && mSession != null) {
                        enableNotification(gatt);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt && mSession != null) {
                        sendRequest();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt) {
                        mWriting = false;
                        writeNextPacket();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onReceive(gatt, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            onReceive(gatt, value);
        }
    };

    private void enableNotification(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID.fromString(Constants.UART_UUID_STR));
        BluetoothGattCharacteristic rx = service == null ? null : service.getCharacteristic(UUID.fromString(Constants.UART_RX_UUID_STR));
        mWriteCharacteristic = service == null ? null : service.getCharacteristic(UUID.fromString(Constants.UART_TX_UUID_STR));
        if (rx == null || mWriteCharacteristic == null) {
            failSession(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连锁失败");
            return;
        }
        gatt.setCharacteristicNotification(rx, true);
        BluetoothGattDescriptor descriptor = rx.getDescriptor(UUID.fromString(Constants.CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor == null) {
            sendRequest();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    private void sendRequest() {
        byte[] request = mSession.buildRequest();
        if (request == null) {
            failSession(Constants.YD_BLE_ERROR_CODE_TOKEN_ERROR, "token错误");
            return;
        }
        commonSendData(request);
    }

    private void onReceive(final BluetoothGatt gatt, byte[] data) {
        final byte[] value = data == null ? null : data.clone();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gatt != mGatt || value == null) {
                    return;
                }
                MyLogger.ddLog(TAG).d("received " + DingTextUtils.convertToHexStringWithSpace(value));
                if (mPassThroughWorker != null && mPassThroughWorker.shouldPassRsp2Server()) {
                    mPassThroughWorker.handleLockRsp(value);
                    return;
                }
                BleMessage message;
                try {
                    message = BleStack.parse(value);
                } catch (RuntimeException e) {
                    // A frame the stack cannot read is dropped; the session timeout ends a
                    // session whose reply never comes.
                    MyLogger.ddLog(TAG).e("unreadable frame: " + e);
                    BleStack.mBuffer = null;
                    return;
                }
                if (message == null || message instanceof BleAck) {
                    return;
                }
                BleCommand command = (BleCommand) message;
                commonSendData(BleStack.constructAck(command.seqId, false));
                if (mSession != null) {
                    Session session = mSession;
                    if (session.onCommand(command) && session == mSession) {
                        endSession();
                    }
                }
            }
        });
    }

    // ---------------------------------------------------------------- members the workers use

    /**
     * Writes one frame to the connected lock, in packets of 20 bytes, one after another.
     */
    public void commonSendData(byte[] data) {
        if (data == null) {
            return;
        }
        for (int offset = 0; offset < data.length; offset += PACKET_SIZE) {
            byte[] packet = new byte[Math.min(PACKET_SIZE, data.length - offset)];
            System.arraycopy(data, offset, packet, 0, packet.length);
            mPackets.add(packet);
        }
        writeNextPacket();
    }

    private void writeNextPacket() {
        if (mWriting || mPackets.isEmpty() || mGatt == null || mWriteCharacteristic == null) {
            return;
        }
        byte[] packet = mPackets.removeFirst();
        mWriteCharacteristic.setValue(packet);
        mWriting = mGatt.writeCharacteristic(mWriteCharacteristic);
        MyLogger.ddLog(TAG).d("write " + DingTextUtils.convertToHexStringWithSpace(packet) + " " + mWriting);
    }

    /**
     * Writes data the cloud sent for the lock after delayMillis.
     */
    public void sendPassThroughData(final byte[] rawBytes, int delayMillis) {
        MainTaskExecutor.scheduleTaskOnUiThread(delayMillis, new Runnable() {
            @Override
            public void run() {
                commonSendData(rawBytes);
            }
        });
    }

    public void releaseCurGatt() {
        mPackets.clear();
        mWriting = false;
        mWriteCharacteristic = null;
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    /**
     * Asks the lock for its configuration, which carries its firmware versions.
     */
    public void getFirmwareInfo() {
        commonSendData(BleStack.constructRequestConfig(0));
    }

    /**
     * Enters the given business mode (Constants.YD_BLE_MODE_*) and asks the lock for a challenge
     * code.
     */
    public void newProtocolSetActionModeAndJudgeGetChallengeCode(int actionMode) {
        mActionMode = actionMode;
        HashMap<Integer, byte[]> map = new HashMap<>();
        map.put(BleProtocol.L2_CMD_KEY_BLE_CHALLENGE_RANDOM, new byte[0]);
        commonSendData(BleStack.constructGetChallengeCode(map, ++mSeqId & 0xFF));
    }

    /**
     * Hands the connected lock to the OTA worker for a Nordic DFU.
     */
    public void startDfuConnectAddress() {
        if (mFirmwareUpdateNewApiWorker != null && mGatt != null) {
            BluetoothDevice device = mGatt.getDevice();
            releaseCurGatt();
            mFirmwareUpdateNewApiWorker.startDfuSendOta(device);
        }
    }
}
