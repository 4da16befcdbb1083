/*
 * Drives a firmware update of a BLE device over a signed command protocol and reports progress and
 * the outcome through an OtaCallback. checkVersion decides whether an update is needed;
 * realUpgrade loads the image and asks the manager for a challenge code, after which sendOtaVerify
 * sends the signature and digest. handleDeviceRsp then steps through the device's answers to
 * verify (1310), start (1301), data (1302) and end (1303) commands; for otaType 6 the manager is
 * asked to connect for DFU instead, and startDfuSendOta pushes the file through the Nordic
 * DfuService. Both paths end with a delayed firmware read that calls checkVersion again with
 * mIsSyncVersionAfterOTA set, which uploads the versions and detaches the worker. The session key
 * and challenge code stored by sendOtaVerify are reused by every later command.
 */
package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.norbetro.ydbleapi.bean.ydv3.NBInfo;
import com.norbetro.ydbleapi.bean.ydv3.OTAInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.http.HttpManager;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.File;
import java.util.HashMap;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.nrftoolbox.dfu.DfuService;

/**
 * 新协议OTA升级
 */
class FirmwareUpdateNewApiWorker {
    private static final String TAG = "FirmwareUpdateNewApiWorker";

    /**
     * Set to null by onError and onSuccess after firing, so the listener receives at most one
     * final result and no progress after it.
     */
    private YDBleCallback.OtaCallback mOtaCallback = null; // 用来外部监听ota升级进度用

    private Context mContext;
    private YDBleManager manager;
    private HttpMethod mHttpMethod;
    private String mCurUuid;

    private String mDeviceId;
    /**
     * Target version; checkVersion compares it with the chip version chosen by otaType, and
     * sendStartOTAMode sends its bytes to the device.
     */
    private String mOTAVersion; // 将要ota升级用的版本号
    private int otaType;//ota类型，默认0  1 nrf51 ；6 MCU ； 7 MCU + dialog
    private String otaFilePath;//ota文件路径
    /**
     * Hex string, decoded to bytes in sendOtaVerify together with sign.
     */
    private String digest;
    private String sign;

    /**
     * Set from the image size in realUpgrade; loopSendSingleMasterControlOtaData reports an error
     * when it is zero or less.
     */
    private int mOtaTotalLength; // 要下载ota文件的总大小
    /**
     * Replaced by the offset the device returns in each start or data answer, and advanced by each
     * frame sent.
     */
    private int mOtaOffset; // 帧起始位置，从0开始
    /**
     * Decremented per frame; when it reaches zero no further frame is sent until the device's next
     * answer supplies a new count.
     */
    private int mOtaCount = 0; // 连续发送的数据帧的数目，不需要芯片应答
    private int mOtaSingleLength = 0; // 单帧大小
    private int mOtaSendDelay = 0; // 下发一个连续帧后，需要间隔一段时间后再发下一帧

    /**
     * True once a data frame has gone out and false while idle, after the end command or after a
     * final result.
     */
    private boolean mIsOTASendingData = false;
    /**
     * Holds the image bytes, length and CRC that the start command and data frames read from.
     */
    private OTAInfo mOTAInfo;

    /**
     * Set just before the delayed firmware read, so that the next checkVersion call uploads
     * versions instead of comparing them.
     */
    private boolean mIsSyncVersionAfterOTA = false;// 是否是升级后的最后一步————上报读取版本号

    /**
     * Set when the start command is sent for otaType 6 or when the end command is sent; read
     * through isCheckOKBeforeDfu.
     */
    private boolean mIsCheckOKBeforeDfu = false;
    private String mSessionKey;
    private String mChallengeCode;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the worker.
     */
    private Handler handler = new Handler();



    /**
     * Only stores the parameters and creates an empty OTAInfo; nothing is sent until checkVersion
     * is called.
     */
    public FirmwareUpdateNewApiWorker(YDBleManager manager,
                                      YDBleCallback.OtaCallback otaCallback,
                                      HttpMethod httpMethod,
                                      Context context,
                                      String curUuid,
                                      String deviceId,
                                      String oTAVersion,
                                      int otaType,
                                      String otaFilePath,
                                      String digest,
                                      String sign,
                                      int sendDelay) {
        mCurUuid = curUuid;
        this.manager = manager;
        mOtaCallback = otaCallback;
        mHttpMethod = httpMethod;
        mContext = context;
        mDeviceId = deviceId;
        mOTAVersion = oTAVersion;
        this.otaType = otaType;
        this.otaFilePath = otaFilePath;
        this.digest = digest;
        this.sign = sign;
        mOtaSendDelay = sendDelay;
        mOTAInfo = new OTAInfo();

        MyLogger.ddLog(TAG).e("init deviceId:" + deviceId + " otaType: " + otaType + " otaFilePath: " + otaFilePath);
    }

    public boolean isCheckOKBeforeDfu() {
        MyLogger.ddLog(TAG).e("mIsCheckOKBeforeDfu : " + mIsCheckOKBeforeDfu);

        return mIsCheckOKBeforeDfu;
    }
    public boolean isIsOTASendingData() {
        return mIsOTASendingData;
    }


    /**
     * 处理设备返回的ota相关应答
     */
    public void handleDeviceRsp(HashMap<Integer, byte[]> dataMap){
        // Answers without the command-id tag 223 are not OTA answers and are ignored.
        if(!dataMap.containsKey(223)){ // 应答的命令id
            return;
        }
        // Stays -1 when tag 131 is missing or has another length, which sends every command below
        // to its error branch.
        int code = -1;
        if (dataMap.containsKey(131)) { // 应答结果码
            byte[] resultCode = dataMap.get(131);
            if (resultCode.length == 1) {
                // A one-byte result is read unsigned, so 0xE8 becomes 232 rather than -24.
                code = resultCode[0] & 0xff;
            } else if (resultCode.length == 2) {
                // A two-byte result is combined by BytesUtilsBE.getShort; for example, the bytes
                // 0x03 0xE8 give 1000, the success code.
                code = BytesUtilsBE.getShort(resultCode[0], resultCode[1]);
            }
        }

        MyLogger.ddLog(TAG).e("handleOTANewApiCmd error code: " + code);

        byte[] codeByte = dataMap.get(223);
        int otaCmdId = BytesUtilsBE.getShort(codeByte[0], codeByte[1]);
        MyLogger.ddLog(TAG).e("handleOTANewApiCmd otaCmdId: " + otaCmdId);

        // Each command's success answer starts the next step, so the order runs verify, start,
        // data (repeated) and end; unknown command ids fall through and do nothing.
        if(otaCmdId == 1310){ // 校验签名
            if(code == 1000){
                sendStartOTAMode();
            }else if(code == 1306){
                // Result 1306 skips the transfer and goes straight to reading the firmware
                // version, with no wait since isMcu is false.
                delayGetFirmwareInfo(false);
            }else{
                onError(6100, "\u6821\u9a8c\u7b7e\u540d\u5931\u8d25");
            }
        }else if(otaCmdId == 1301){ // 启动ota
            if(code == 1000){
                startSendOtaData(dataMap);
            }else{
                onError(6101, "\u542f\u52a8ota\u5931\u8d25");
            }
        }else if(otaCmdId == 1302){ // 发送ota数据
            // Both 1000 and 1303 continue the transfer; each answer carries the offset, frame size
            // and count for the next batch.
            if(code == 1000 || code == 1303){
                startSendOtaData(dataMap);
            }else{
                onError(6102, "ota\u53d1\u9001\u6570\u636e\u8fc7\u7a0b\u5931\u8d25");
            }
        }else if(otaCmdId == 1303){ // 结束ota
            if(code == 1000){
                // Waits the per-type delay before reading versions, since the device applies the
                // image after the end command.
                delayGetFirmwareInfo(true);
            }else{
                onError(6103, "\u7ed3\u675fota\u5931\u8d25");
            }
        }
    }

    private void delayGetFirmwareInfo(boolean isMcu) {
        // Zero when isMcu is false; the read is still posted to the handler rather than run
        // inline.
        int cdTime = 0;

        if (isMcu) {
            // Default of 30 seconds for types other than 1, 6 and 7; for example otaType 6 waits 5
            // seconds and otaType 1 waits 20.
            cdTime = 30 * 1000;

            if (otaType == 1) { // nrf
                cdTime = 20 * 1000;
            } else if (otaType == 6) { // only mcu
                cdTime = 5 * 1000;
            } else if (otaType == 7) { // mcu + dialog
                cdTime = 30 * 1000;
            }
        }
        // Must be set before the read is posted, since the resulting checkVersion call tests it.
        mIsSyncVersionAfterOTA = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Triggers the firmware read; its result returns into checkVersion, which finishes
                // the update.
                manager.getFirmwareInfo();
            }
        }, cdTime);
    }

    public void onError(int code, String msg) {
        if (mOtaCallback != null) {
            mOtaCallback.onError(code, msg);
            mOtaCallback = null;
        }
        mIsOTASendingData = false;
        // Detaches the worker from the manager, so it receives no further device answers.
        manager.mFirmwareUpdateNewApiWorker = null;
    }

    private void onSuccess(Object... results) {
        if (mOtaCallback != null) {
            mOtaCallback.onSuccess(results);
            mOtaCallback = null;
        }
        mIsOTASendingData = false;
        // Clears the manager's reference in the same way as onError, ending this worker on success
        // as well.
        manager.mFirmwareUpdateNewApiWorker = null;
    }

    public void startDfuSendOta(final BluetoothDevice bluetoothDevice){
        // An empty path reports error -1 and never starts the DFU service.
        if (!TextUtils.isEmpty(otaFilePath)) {
            // 注册升级状态回调
            DfuServiceListenerHelper.registerProgressListener(mContext, new DfuProgressListenerAdapter() {

                @Override
                public void onDeviceConnecting(String deviceAddress) {
                    MyLogger.ddLog(TAG).d("connecting");
                }

                @Override
                public void onDeviceDisconnecting(String deviceAddress) {
                    MyLogger.ddLog(TAG).e("Disconnecting...");
                }

                @Override
                public void onDfuCompleted(String deviceAddress) {
                    MyLogger.ddLog(TAG).e("\u5347\u7ea7\u6210\u529f\u5566");
                    // Unregisters first so the listener does not outlive this update, then reads
                    // versions after the type-specific delay.
                    DfuServiceListenerHelper.unregisterProgressListener(mContext, this);

                    delayGetFirmwareInfo(true); // 升级成功了 延迟上报当前版本信息
                }

                @Override
                public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                    MyLogger.ddLog(TAG).e("onProgressChanged..." + percent);
                    // Percent comes straight from the DFU library; no progress is sent once a
                    // final result has cleared the callback.
                    if (mOtaCallback != null) {
                        mOtaCallback.onProgress(percent);
                    }
                }

                @Override
                public void onError(String deviceAddress, int error, int errorType, String message) {
                    MyLogger.ddLog(TAG).e("\u5347\u7ea7\u5931\u8d25\u4e86, deviceAddress:" + deviceAddress + ", error:" + error + ", errorType:" + errorType + ", message:" + message);

                    // Releases the current GATT connection before reporting, then routes the
                    // library's error code and message to the outer onError.
                    manager.releaseCurGatt();

                    // 告诉钩子 升级最终失败了
                    FirmwareUpdateNewApiWorker.this.onError(error, message);

                    DfuServiceListenerHelper.unregisterProgressListener(mContext, this);
                }

                // default methods, no need
                @Override
                public void onDfuProcessStarting(String deviceAddress) {
                }

                @Override
                public void onEnablingDfuMode(String deviceAddress) {
                }

                @Override
                public void onFirmwareValidating(String deviceAddress) {
                }

                @Override
                public void onDfuAborted(String deviceAddress) {
                }
            });

            // The listener is registered above before the service starts, so no early progress or
            // error events are missed.
            final File file = new File(otaFilePath);
            // start DfuService
            final DfuServiceInitiator starter = new DfuServiceInitiator(bluetoothDevice.getAddress())
                    .setDeviceName(bluetoothDevice.getName())
                    .setDisableNotification(true);
            // The file is handed over as a zip, so otaFilePath must point to a DFU zip package on
            // this path.
            starter.setKeepBond(false);
            starter.setZip(Uri.fromFile(file), file.getAbsolutePath());
            starter.start(mContext, DfuService.class);

            MyLogger.ddLog(TAG).e("\u542f\u52a8DfuService");
        } else {
            // 文件路径为空
            onError(-1, "ota\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a");
        }
    }

    /**
     * 检查版本，已是目标版本则上报固件信息，否则开始升级
     */
    public void checkVersion(String nrf51Version,
                             String nrf5xVersion,
                             String mtkVersion,
                             String mtkVersionOta,
                             String mtkVersionFinal,
                             String dialogVersion,
                             NBInfo nbInfo) {
        MyLogger.ddLog(TAG).e("checkVersion mIsSyncVersionAfterOTA " + mIsSyncVersionAfterOTA);
        // After an update the versions are only uploaded, whatever they are.
        if (mIsSyncVersionAfterOTA) {
            uploadFirmwareInfo(nrf51Version, nrf5xVersion, mtkVersion, mtkVersionOta, mtkVersionFinal, dialogVersion, nbInfo);
        } else {

            // otaType 1 compares against nrf51Version, 7 against dialogVersion and 6 against
            // mtkVersionFinal; any other type neither uploads nor upgrades.
            if(otaType == 1){ // 仅升级nrf的情况
                if (mOTAVersion.equals(nrf51Version)) {
                    uploadFirmwareInfo(nrf51Version, nrf5xVersion, mtkVersion, mtkVersionOta, mtkVersionFinal, dialogVersion, nbInfo);
                } else {
                    realUpgrade();
                }
            }

            // This check runs after the otaType 1 branch; since the types differ, at most one
            // branch acts per call.
            if (otaType == 7) { // mcu + dialog
                if (mOTAVersion.equals(dialogVersion)) {
                    uploadFirmwareInfo(nrf51Version, nrf5xVersion, mtkVersion, mtkVersionOta, mtkVersionFinal, dialogVersion, nbInfo);
                } else {
                    realUpgrade();
                }
            } else if (otaType == 6) { // 这种情况只比较mcu的版本信息

                if (mOTAVersion.equals(mtkVersionFinal)) {
                    uploadFirmwareInfo(nrf51Version, nrf5xVersion, mtkVersion, mtkVersionOta, mtkVersionFinal, dialogVersion, nbInfo);
                } else {
                    realUpgrade();
                }
            }
        }
    }

    /**
     * Loads the image, fills OTAInfo and asks the manager for a challenge code; the protocol
     * continues in sendOtaVerify once the code arrives.
     */
    private void realUpgrade() {
        MyLogger.ddLog(TAG).e("\u8fdb\u5165ota\u6d41\u7a0b");

        // 先读取本地ota文件
        byte[] bytes = FileUtils.toByteArray0(otaFilePath);
        // A missing or empty file reports error -1 and stops before anything is sent.
        if (bytes != null && bytes.length != 0) {

            // Logs the whole image as hex, which for a large image is a long log line.
            String binStr = BytesUtilsBE.bytes2HexString(bytes);
            MyLogger.ddLog(TAG).e("OTA bin\u6587\u4ef6\u4fe1\u606f: " + binStr);

            mOtaTotalLength = bytes.length;
            mOTAInfo.setData(bytes);
            mOTAInfo.setVersion(mOTAVersion);
            mOTAInfo.setData_length(mOtaTotalLength);
            // The CRC is read from the file again rather than from the loaded bytes; it is sent
            // with the start command.
            mOTAInfo.setData_crc(FileUtils.getFileCrc(otaFilePath));

            // Resets the transfer position so a repeated upgrade starts from the beginning of the
            // image.
            mOtaOffset = 0; // 帧起始位置，从0开始
            mOtaCount = 0; // 连续发送的数据帧的数目，不需要芯片应答
            mIsOTASendingData = false;

            // 发送启动升级 获取challengecode的cmd
            manager.newProtocolSetActionModeAndJudgeGetChallengeCode(37);

        } else {
            onError(-1, "ota\u6587\u4ef6\u4e0d\u5b58\u5728");
        }
    }


    /**
     * 这是获取到了头码和会话秘钥
     */
    public void sendOtaVerify(String sessionKey, String challengeCode) {
        // Stored because every later command, including each data frame, is built with the same
        // session key and challenge code.
        this.mSessionKey = sessionKey;
        this.mChallengeCode = challengeCode;

        HashMap<Integer, byte[]> dataMap = new HashMap<>();
        // The type goes into tag 58; sign and digest are hex strings decoded into tags 189 and
        // 188.
        byte[] otaTypeByte = BytesUtilsBE.shortBytes1(otaType);
        dataMap.put(58, otaTypeByte); // ota类型
        dataMap.put(189, BytesUtilsBE.hexStringToByte(sign)); // 签名
        dataMap.put(188, BytesUtilsBE.hexStringToByte(digest)); // 摘要

        // Command 1310 asks the device to check the signature; its answer is handled in
        // handleDeviceRsp.
        byte[] data = BleStack.constructNewProtocolOTANewApi(sessionKey, challengeCode, 1310, dataMap);
        MyLogger.ddLog(TAG).d("challengeCode : " + challengeCode);
        manager.commonSendData(data);
    }

    /**
     * Static, so the caller must supply the session key and challenge code; sends command 1304
     * with an empty tag map.
     */
    public static void sendQuitOtaMode(YDBleManager manager, String sessionKey, String challengeCode){
        HashMap<Integer, byte[]> dataMap = new HashMap<>();
        byte[] data = BleStack.constructNewProtocolOTANewApi(sessionKey, challengeCode, 1304, dataMap);
        manager.commonSendData(data);
    }
    /**
     * 发送OTA标志符，开始发送数据的开始准备
     */
    private void sendStartOTAMode() {
        MyLogger.ddLog(TAG).e("startSendOtaData");
        HashMap<Integer, byte[]> dataMap = new HashMap<>();
        // Announces the image to the device: type, version bytes, CRC as two bytes and length as
        // four bytes.
        byte[] otaTypeByte = BytesUtilsBE.shortBytes1(otaType);
        dataMap.put(58, otaTypeByte); // ota类型
        dataMap.put(59, mOTAVersion.getBytes()); // 版本号
        dataMap.put(62, BytesUtilsBE.shortBytes(mOTAInfo.getData_crc())); // crc
        dataMap.put(63, BytesUtilsBE.intBytes(mOTAInfo.getData_length())); // 数据长度

        byte[] data = BleStack.constructNewProtocolOTANewApi(mSessionKey, mChallengeCode, 1301, dataMap);
        manager.commonSendData(data);

        // For otaType 6 the data later goes through DFU, so the check flag is set as soon as the
        // start command is sent.
        if(otaType == 6){
            mIsCheckOKBeforeDfu = true;
        }
    }

    /**
     * 开始发送ota数据
     */
    private void startSendOtaData(HashMap<Integer, byte[]> dataMap){
        MyLogger.ddLog(TAG).e("startSendOtaData");
        // Types 1 and 7 send frames over this protocol, type 6 moves to the DFU connection, and
        // other types do nothing.
        if(otaType == 1 || otaType == 7) {

            //<editor-fold desc="ota start可选参数帧起始位置">
            int offset = 0;
            // Offset, frame size and count are optional tags; a missing tag leaves its value at 0,
            // so a missing offset restarts at the image's beginning.
            if (dataMap.containsKey(56)) {
                byte[] value = dataMap.get(56);
                offset = BytesUtilsBE.byteInt(value);
                MyLogger.ddLog(TAG).e("\u542f\u52a8ota offset:" + offset);
            }
            //</editor-fold>

            //<editor-fold desc="ota start可选参数单帧大小">
            int singleLength = 0;
            if (dataMap.containsKey(57)) {
                byte[] value = dataMap.get(57);
                // Values shorter than two bytes are ignored and keep the default of 0.
                if (value != null && value.length >= 2) {
                    singleLength = BytesUtilsBE.getShort(value[0], value[1]);
                }
                MyLogger.ddLog(TAG).e("\u542f\u52a8ota length:" + singleLength);
            }
            //</editor-fold>

            //<editor-fold desc="ota start可选参数帧数">
            int count = 0;
            if (dataMap.containsKey(216)) {
                byte[] value = dataMap.get(216);
                if (value != null && value.length >= 2) {
                    count = BytesUtilsBE.getShort(value[0], value[1]);
                }
                MyLogger.ddLog(TAG).e("\u542f\u52a8ota count:" + count);
            }
            //</editor-fold>
            mOtaOffset = offset;
            mOtaSingleLength = singleLength;
            mOtaCount = count;

            mIsOTASendingData = false;
            // Sends the first frame of the batch; further frames come from later calls of the loop
            // method.
            loopSendSingleMasterControlOtaData();
        } else if (otaType == 6){
            manager.startDfuConnectAddress();
        }
    }

    private void sendEndOtaMode(){
        MyLogger.ddLog(TAG).e("sendEndOtaMode");

        HashMap<Integer, byte[]> dataMap = new HashMap<>();
        // Command 1303 carries no tags; its success answer triggers the delayed version read.
        byte[] data = BleStack.constructNewProtocolOTANewApi(mSessionKey, mChallengeCode, 1303, dataMap);

        MyLogger.ddLog(TAG).e("sendEndOtaMode, data" + DingTextUtils.convertToHexStringWithSpace(data));
        manager.commonSendData(data);

        mIsCheckOKBeforeDfu = true;
    }

    /**
     * 发送一帧主控ota数据
     * ota无固定的mtu 根据单帧的大小调整数据
     */
    public void loopSendSingleMasterControlOtaData(){

        // Guards the division below and the copy from a negative offset; both report error 6102.
        if (mOtaTotalLength <= 0 || mOtaOffset < 0) {
            onError(6102, "ota\u53d1\u9001\u6570\u636e\u8fc7\u7a0b\u5931\u8d25");
            return;
        }

        // Zero or less means the whole image has been sent.
        int remaining = mOtaTotalLength - mOtaOffset;

        // Computed before the offset advances; for example 1024 of 2048 bytes gives 50.
        int progress = 100 * mOtaOffset / mOtaTotalLength;

        MyLogger.ddLog(TAG).e("sendSingleMasterControlOtaData mOtaTotalLength:" + mOtaTotalLength + ", mOtaOffset:" + mOtaOffset
                + ", condition:" + remaining + ", singleLength = " + mOtaSingleLength + ", mOtaCount = " + mOtaCount);
        MyLogger.ddLog(TAG).e("sendSingleMasterControlOtaData progress:" + progress);

        if (remaining > 0) {
            // With no count left nothing is sent, but progress is still reported below.
            if (mOtaCount > 0) {
                if (mOtaSingleLength <= 0) {
                    onError(6102, "ota\u53d1\u9001\u6570\u636e\u8fc7\u7a0b\u5931\u8d25");
                    return;
                }
                int tempSingleLength = mOtaSingleLength;
                // Chooses the frame length: a full frame while at least mOtaSingleLength bytes
                // remain, otherwise only the remainder. For example, with 2048 total, offset 1920
                // and frame 200, remaining is 128, the quotient is 0, and 128 bytes are sent.
                if (remaining / mOtaSingleLength > 0) {
                    tempSingleLength = mOtaSingleLength;
                } else if (remaining / mOtaSingleLength == 0) { // 商为0，余数 > 0
                    tempSingleLength = remaining;
                } else { // 商为负 不会出现
                    return;
                }
                byte[] tempBytes = new byte[tempSingleLength];
                // Copies the frame out of the stored image; the length chosen above keeps the copy
                // inside the array.
                System.arraycopy(mOTAInfo.getData(), mOtaOffset, tempBytes, 0, tempSingleLength);

                // The frame carries its own offset, length and the count before decrement, so the
                // device can place the bytes and track the batch.
                byte[] data = BleStack.constructNewProtocolOTANewApiRaw(mSessionKey, mChallengeCode, 1302,
                        mOtaOffset, tempSingleLength, mOtaCount, tempBytes);

                // The state advances before sending, so the next call continues from the following
                // byte.
                mOtaOffset += tempSingleLength;
                mOtaCount--;

                manager.commonSendData(data);
                mIsOTASendingData = true;
            }
        } else {
            // Reaching the end of the image ends the transfer instead of sending a frame.
            mIsOTASendingData = false;
            // 数据发送完毕，结束ota
            sendEndOtaMode();
        }

        // Progress is reported on every call, including calls that send nothing.
        if (mOtaCallback != null) {
            mOtaCallback.onProgress(progress);
        }
    }

    /**
     * 上报固件信息
     */
    private void uploadFirmwareInfo(String nrf51Version, String nrf5xVersion, String mtkVersion, String mtkVersionOta, String mtkVersionFinal, String dialogVersion, NBInfo nbInfo) {

        MyLogger.ddLog(TAG).e("\u5f00\u59cb\u5411\u670d\u52a1\u5668\u4e0a\u4f20\u56fa\u4ef6\u7248\u672c\u4fe1\u606f");

        // Sends all chip versions to the server; the result decides the final callback.
        HttpManager.uploadFirmwareInfo2Server(mDeviceId, nrf51Version, nrf5xVersion, mtkVersion, mtkVersionOta, mtkVersionFinal, dialogVersion, nbInfo,
                new HttpInterface.NetCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        MyLogger.ddLog(TAG).e("\u4e0a\u4f20\u56fa\u4ef6\u4fe1\u606f\u6210\u529f, mIsSyncVersionAfterOTA: " + mIsSyncVersionAfterOTA);

                        // Result 0 reports a finished update; result 1 reports that the device was
                        // already at the target version and the versions were uploaded.
                        if (mIsSyncVersionAfterOTA) { // ota
                            FirmwareUpdateNewApiWorker.this.onSuccess(0, "OTA\u6210\u529f");
                        } else { // 正式流程 一般不需要ota
                            FirmwareUpdateNewApiWorker.this.onSuccess(1, "\u65e0\u9700\u5347\u7ea7\uff0c\u4e0a\u4f20\u56fa\u4ef6\u7248\u672c\u6210\u529f");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        MyLogger.ddLog(TAG).e("uploadFirmwareInfo2Server: " + message);
                        FirmwareUpdateNewApiWorker.this.onError(code, message);
                    }

                    @Override
                    public void onWrong(int code, String message) {
                        MyLogger.ddLog(TAG).e("uploadFirmwareInfo2Server: " + message);
                        FirmwareUpdateNewApiWorker.this.onError(code, message);
                    }
                });
    }
}
