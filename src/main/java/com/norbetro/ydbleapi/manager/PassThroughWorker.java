/*
 * Runs one pass-through session between the server and a lock. It fetches a queued server command,
 * base64-decodes it and writes it to the lock through YDBleManager. It then uploads the lock's
 * reply and fetches the next command, looping until the server returns code 5313 or something
 * fails. Commands whose op is fp_temp_meta first download a fingerprint template;
 * PassThroughFpHelper then streams it to the lock in chunks each time the lock asks through
 * handleRequestFpTemplateData. Shared state (isFinish, mWorkingServerCmdId, the secrets) is read
 * by every asynchronous callback. onError or onSuccess ends the session once and detaches it from
 * the manager.
 */
package com.norbetro.ydbleapi.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbetro.ydbleapi.bean.GetPassThroughCmdRsp;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdResult;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdResultRsp;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.http.HttpManager;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.security.Base64;
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.MainTaskExecutor;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.ArrayList;

/**
 * An instance is single-use: once onError or onSuccess has run, isFinish stays true and the
 * manager no longer holds it, so a new session needs a new worker.
 */
class PassThroughWorker {
    private static final String TAG = "PassThroughWorker";

    private YDBleManager manager;
    private String deviceId;
    private String mSessionKey;
    private String mChallengeCode;
    /**
     * Counts lock replies the server accepted, starting at 1 on the first upload; passed to
     * onProgress.
     */
    private int handleCompleteCmdCount = 0;
    private YDBleCallback.OperatePassThoughtCmdCallback actionListener;
    /**
     * Set by onError or onSuccess and never cleared; every HTTP callback, handler message and
     * scheduled task checks it first, so results arriving after the session ended are dropped.
     */
    private boolean isFinish = false;
    /**
     * Cleared just before the fingerprint meta command is sent and set again when the save command
     * is sent; exposed through shouldPassRsp2Server().
     */
    private boolean shouldPassRsp2Server = true;
    /**
     * Exists only between a successful template download and the end of the session.
     */
    private PassThroughFpHelper passThroughFpHelper;
    /**
     * Id of the last fetched server command, sent with every upload of a lock reply; reset to 0 on
     * finish.
     */
    private int mWorkingServerCmdId;

    private class PassThroughFpHelper {

        private byte[] templateData;

        /**
         * Chunk size from the lock's latest template request.
         */
        private int mFingerprintTemplateSingleLength = 0;
        /**
         * Chunks still owed for the current request; the handler decrements it after each send.
         */
        private int mFingerprintTemplateSingleCount = 0;
        /**
         * Byte length of the downloaded template file, set once after the download.
         */
        private int mFpTemplateTotalLength;
        private int mFpTemplateOffset; //从0开始数据

        /**
         * The no-arg Handler binds to the Looper of the thread that constructs the helper, which
         * is the thread running the download's onSuccess. Each message sends at most one chunk.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (isFinish) {
                    return;
                }
                if(mFingerprintTemplateSingleCount > 0) {
                    // The decrement follows the send, so the command carries the count before
                    // decrementing; a request for 3 chunks sends 3, 2, 1.
                    sendSingleFPTemplateData(mFingerprintTemplateSingleLength);
                    mFingerprintTemplateSingleCount--;
                }
            }
        };

        /**
         * Copies the next chunk from the offset and sends it. Example with 1000 bytes, offset 0,
         * length 256 and count 4: chunks of 256 go at offsets 0, 256 and 512. Then remaining is
         * 232, so count is 0 and the last chunk shrinks to 232 bytes at offset 768. After that the
         * offset reaches 1000 and nothing more is sent.
         */
        private void sendSingleFPTemplateData(int length) {
            int remaining = mFpTemplateTotalLength - mFpTemplateOffset;
            MyLogger.ddLog(TAG).e("sendSingleFPTemplateData mFpTemplateTotalLength:" + mFpTemplateTotalLength + ", mFpTemplateOffset:" + mFpTemplateOffset + ", condition:" + remaining);
            if(remaining > 0) {
                int count = remaining / length;
                // A zero quotient means fewer bytes remain than a full chunk, so only the tail is
                // sent; a negative one can only come from a negative length.
                if(count <= 0) {
                    if(count == 0) {
                        length = remaining;
                    } else {
                        return;
                    }
                }
                byte[] singleLengthData = new byte[length];

                System.arraycopy(templateData, mFpTemplateOffset, singleLengthData, 0, singleLengthData.length);
                sendFingerPrintTemplateOriginalToLockCommand(mFpTemplateOffset, length, singleLengthData);
                mFpTemplateOffset += singleLengthData.length;
                // Always queues the next message 300 ms later. The handler sends again only while
                // the count is above zero, and no message is queued once no bytes remain.
                mHandler.sendEmptyMessageDelayed(0, 300);
            }
        }

        private void sendSaveFingerPrintCommand() {
            MyLogger.ddLog(TAG).e("发送 sendSaveFingerPrintCommand");
            byte[] cmd = BleStack.constructNewProtocolSaveFpTemplate(mSessionKey, mChallengeCode, 0x1f);
            // Re-enabled so the lock's reply to the save command goes back to the server.
            shouldPassRsp2Server = true;

            manager.commonSendData(cmd);
        }

        private void sendFingerPrintTemplateOriginalToLockCommand(int offset, int length, byte[] singleLengthData) {
            MyLogger.ddLog(TAG).e("发送 sendFingerPrintTemplateOriginalToLockCommand");
            // Reads mSessionKey and mChallengeCode at send time, so secrets replaced by
            // updateSecret apply to the next chunk.
            byte[] cmd = BleStack.constructNewProtocolFingerPrintOriginalSendService(
                    mSessionKey,
                    mChallengeCode,
                    0x32,
                    offset,
                    length,
                    mFingerprintTemplateSingleCount,
                    singleLengthData);

            manager.commonSendData(cmd);
        }
    }

    public PassThroughWorker(YDBleManager manager, String mac, String sessionKey, String challengeCode, YDBleCallback.OperatePassThoughtCmdCallback actionListener) {
        this.manager = manager;
        // The mac is used as the device id in every HTTP call.
        deviceId = mac;
        mSessionKey = sessionKey;
        mChallengeCode = challengeCode;
        this.actionListener = actionListener;
    }

    /**
     * Only affects requests built after this call; an upload or fetch already in flight keeps the
     * old challenge code.
     */
    public void updateSecret(String sessionKey, String challengeCode) {
        mSessionKey = sessionKey;
        mChallengeCode = challengeCode;
    }

    public void start() {
        // Starts the loop: each accepted upload in handleLockRsp leads back here.
        getNextCommand();
    }

    private void getNextCommand() {
        MyLogger.ddLog(TAG).e("getNextCommand mChallengeCode: " + mChallengeCode);
        HttpManager.getPassThroughCmd(deviceId, mChallengeCode, new HttpInterface.NetCallback<GetPassThroughCmdRsp>() {
            @Override
            public void onSuccess(GetPassThroughCmdRsp rsp) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("getNextCommand onSuccess:" + rsp);
                if (rsp != null && !TextUtils.isEmpty(rsp.getRaw())) {
                    // Recorded before decoding so that the reply to this command is uploaded under
                    // its id.
                    mWorkingServerCmdId = rsp.getId();

                    byte[] rawBytes = Base64.decode(rsp.getRaw().getBytes());

                    // A template command needs op_args.foreign_key to locate the file; without it
                    // the session fails instead of sending the meta bytes.
                    if ("fp_temp_meta".equals(rsp.getOp())) {
                        if (rsp.getOp_args() == null || TextUtils.isEmpty(rsp.getOp_args().foreign_key)) {
                            PassThroughWorker.this.onError(-1, "服务器数据异常");
                        } else {
                            downloadFpTemplate(rsp.getOp_args().foreign_key, rawBytes);
                        }
                    } else {
                        MyLogger.ddLog(TAG).e("getNextCommand rawBytes " + rsp.getRaw());
                        // Ordinary commands go to the lock at once; the lock's reply is expected
                        // to arrive through handleLockRsp.
                        manager.sendPassThroughData(rawBytes, 0);
                    }
                } else {
                    PassThroughWorker.this.onError(-1, "服务器数据异常");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("getNextCommand onError " + msg);
                // 服务器已无待下发的指令
                if (code == 5313) {
                    // An empty queue is the normal end of the loop, so it is reported as success.
                    PassThroughWorker.this.onSuccess("下发透传指令成功");
                } else {
                    PassThroughWorker.this.onError(code, msg);
                }
            }

            @Override
            public void onWrong(int errNo, String errMsg) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("getNextCommand onWrong " + errMsg);
                PassThroughWorker.this.onError(-1, errMsg);
            }
        });
    }

    /**
     * The decoded meta command is held until the template file has been downloaded and read.
     * Either download failure ends the session with code 6034 and the combined code-message text.
     */
    private void downloadFpTemplate(String foreignKey, final byte[] metaData) {
        HttpManager.downloadFp(manager.mContext, deviceId, foreignKey, new HttpInterface.NetCallback<String>() {
            @Override
            public void onSuccess(String path) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("downloadFpTemplate onSuccess path: " + path);
                passThroughFpHelper = new PassThroughFpHelper();
                // The whole file is loaded into memory; chunk sizes are set later by the lock's
                // requests.
                passThroughFpHelper.templateData = FileUtils.fileToBytes(path);
                passThroughFpHelper.mFpTemplateTotalLength = passThroughFpHelper.templateData.length;
                MyLogger.ddLog(TAG).e("downloadFpTemplate onSuccess templateData length: " + passThroughFpHelper.mFpTemplateTotalLength);

                // The lock's reply to the meta command is not meant for the server, so the flag is
                // lowered before the send.
                shouldPassRsp2Server = false;
                manager.sendPassThroughData(metaData, 0);
            }

            @Override
            public void onError(int errNo, String errMsg) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("downloadFpTemplate onError " + errMsg);
                PassThroughWorker.this.onError(6034, "" + errNo + "-" + errMsg);
            }

            @Override
            public void onWrong(int errNo, String errMsg) {
                if (isFinish) {
                    return;
                }
                MyLogger.ddLog(TAG).e("downloadFpTemplate onWrong " + errMsg);
                PassThroughWorker.this.onError(6034, "" + errNo + "-" + errMsg);
            }
        });
    }

    /**
     * With error code 1000, step 1006 triggers the save command and step 1007 uploads the lock's
     * reply; other steps are only logged. Any other error code uploads the reply and then fails
     * with 6019. onError then sets isFinish, so that upload's callback is ignored and no next
     * command is fetched.
     */
    public void handleFpEnrollStatus(BleCommand command, int errorCode, int mStepNum, int mTotalCount, int mCurrentCount) {
        MyLogger.ddLog(TAG).e("addFp errorCode:" + errorCode + ", mStepNum:" + mStepNum + ", mTotalCount:" + mTotalCount + ", mCurrentCount:" + mCurrentCount);
        if (errorCode == 1000) {
            if (mStepNum == 1006) {
                MyLogger.ddLog(TAG).d("---下载指纹模板到门锁成功");
                // Only a template session has a helper; otherwise step 1006 is ignored.
                if (passThroughFpHelper != null) {
                    passThroughFpHelper.sendSaveFingerPrintCommand();
                }
            } else if (mStepNum == 1007) {
                handleLockRsp(command.originData);
                MyLogger.ddLog(TAG).d("---门锁保存指纹模板成功");
            }
        } else {
            handleLockRsp(command.originData);
            onError(6019, "添加指纹失败");
            MyLogger.ddLog(TAG).d("---发送添加指纹失败" + errorCode);
        }
    }

    /**
     * Called when the lock asks for template bytes. It resets the cursor, chunk size and chunk
     * count to the lock's values. Returns false and ends the session if no template has been
     * downloaded.
     */
    public boolean handleRequestFpTemplateData(int offset, int length, int count){
        MyLogger.ddLog(TAG).e("handleRequestFpTemplateData");

        if(passThroughFpHelper == null) {
            onError(-1, "处理指纹下发模板数据有异常");
            return false;
        }

        passThroughFpHelper.mFpTemplateOffset = offset;
        passThroughFpHelper.mFingerprintTemplateSingleLength = length;
        passThroughFpHelper.mFingerprintTemplateSingleCount = count;

        // Drops any queued chunk message so that a new request restarts from its own offset
        // instead of running alongside the old chain.
        passThroughFpHelper.mHandler.removeMessages(0);
        passThroughFpHelper.mHandler.sendEmptyMessageDelayed(0, 0);
        return true;
    }

    /**
     * Base64-encodes the lock's reply and uploads it under the current server command id. true
     * only means the upload was started; a synchronous exception ends the session and returns
     * false.
     */
    public boolean handleLockRsp(final byte[] rspData){
        try {
            MyLogger.ddLog(TAG).e("handleLockRsp 需要给锁回响应" + DingTextUtils.convertToHexStringWithSpace(rspData));
            MyLogger.ddLog(TAG).e("handleLockRsp mChallengeCode" + mChallengeCode);
            String raw = Base64.encode(rspData, "utf-8");
            HttpManager.uploadPassThroughCmdRsp(deviceId, mWorkingServerCmdId, mChallengeCode, raw, new HttpInterface.NetCallback<UploadPassThroughCmdResultRsp>() {
                @Override
                public void onSuccess(UploadPassThroughCmdResultRsp rsp) {
                    if (isFinish) {
                        return;
                    }
                    // Counted only after the server accepted the upload.
                    handleCompleteCmdCount++;
                    if (actionListener != null) {
                        // A null response is replaced by one with an empty result list, so the
                        // listener always receives JSON.
                        if (rsp == null) {
                            rsp = new UploadPassThroughCmdResultRsp();
                            rsp.setResult(new ArrayList<UploadPassThroughCmdResult>());
                        }
                        MyLogger.ddLog(TAG).e("handleLockRsp onProgress count: " + handleCompleteCmdCount);
                        Gson gson = new Gson();
                        String decodeResult = gson.toJson(rsp);
                        MyLogger.ddLog(TAG).e("handleLockRsp onProgress decodeResult:" + decodeResult);

                        actionListener.onProgress(handleCompleteCmdCount, decodeResult);
                    }

                    MyLogger.ddLog(TAG).e("handleLockRsp result" + rsp);
                    int cmdDelay = 0;
                    // Each non-empty raw result is sent to the lock 50 ms after the previous one.
                    // With three results of which one is empty, the sends go at 0 and 50 ms,
                    // cmdDelay ends at 100, and the next fetch runs 100 ms later.
                    if (rsp != null && rsp.getResult() != null && rsp.getResult().size() > 0) {
                        for (UploadPassThroughCmdResult p : rsp.getResult()) {
                            MyLogger.ddLog(TAG).e("handleLockRsp 需要给锁回响应 " + p);
                            if (TextUtils.isEmpty(p.getRaw())) {
                                continue;
                            }
                            byte[] rawBytes = Base64.decode(p.getRaw().getBytes());
                            manager.sendPassThroughData(rawBytes, cmdDelay);
                            cmdDelay += 50;
                        }
                    }
                    MyLogger.ddLog(TAG).e("handleLockRsp delay: " + cmdDelay);

                    //已经取消回调
                    if (actionListener == null) {
                        MyLogger.ddLog(TAG).e("handleLockRsp actionListener 为空了不用获取下个cmd");
                        return;
                    }

                    // Waiting the accumulated delay lets the staggered sends go out before the
                    // next server command is fetched.
                    if (cmdDelay > 0) {
                        MainTaskExecutor.scheduleTaskOnUiThread(cmdDelay, new Runnable() {
                            @Override
                            public void run() {
                                if (isFinish) {
                                    return;
                                }
                                getNextCommand();
                            }
                        });
                    } else {
                        getNextCommand();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (isFinish) {
                        return;
                    }
                    PassThroughWorker.this.onError(code, msg);
                }

                @Override
                public void onWrong(int errNo, String errMsg) {
                    if (isFinish) {
                        return;
                    }
                    PassThroughWorker.this.onError(-1, errMsg);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, "处理响应有异常");
            return false;
        }
    }

    /**
     * Marks the session finished and notifies the listener at most once, then clears the listener.
     * It cancels pending template chunks and removes the worker from the manager. Calling it again
     * only repeats the cleanup.
     */
    public void onError(int code, String msg) {
        isFinish = true;
        if (actionListener != null) {
            MyLogger.ddLog(TAG).e("callback onError " + msg);
            actionListener.onError(code, msg);
            actionListener = null;
        }
        mWorkingServerCmdId = 0;
        if(passThroughFpHelper != null) {
            passThroughFpHelper.mHandler.removeMessages(0);
            passThroughFpHelper = null;
        }
        manager.mPassThroughWorker = null;
    }

    /**
     * Same teardown as onError but reports success; the varargs are passed to the listener
     * unchanged.
     */
    public void onSuccess(Object... msg) {
        isFinish = true;
        if (actionListener != null) {
            MyLogger.ddLog(TAG).e("callback onSuccess ");
            actionListener.onSuccess(msg);
            actionListener = null;
        }
        mWorkingServerCmdId = 0;
        if(passThroughFpHelper != null) {
            passThroughFpHelper.mHandler.removeMessages(0);
            passThroughFpHelper = null;
        }
        manager.mPassThroughWorker = null;
    }

    public boolean shouldPassRsp2Server() {
        return shouldPassRsp2Server;
    }
}
