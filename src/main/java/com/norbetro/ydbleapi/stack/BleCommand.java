/*
 * Models decoded commands received from the lock, where each command carries a command id and a
 * field map from one-byte keys to raw byte values. parseCommand turns an incoming cmd id, its
 * field map and its sequence id into a concrete response subclass that reads its own fields from
 * that map. Both constructors fix msgType to MSG_TYPE_CMD, which separates these objects from
 * acknowledgements.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCommand extends BleMessage {
    private static final String TAG = "BleCommand";

    public byte[] data;
    public byte[] originData;

    /**
     * Set only on the lock-info path of parseCommand: 1 when the reply carried an error-code field
     * and 2 otherwise; for every other command it keeps the int default of 0.
     */
    public int lockInfoType;

    //  cmd id
    public int cmdid;

    public BleCommand(int seqid) {
        super(seqid);
        this.msgType = BleMessage.MSG_TYPE_CMD;
    }

    public BleCommand() {
        this.msgType = BleMessage.MSG_TYPE_CMD;
    }

    //  builds the response object for a received cmd id, null for unknown ids
    public static BleCommand parseCommand(int cmdid, HashMap<Integer, byte[]> dataMap, int seqid) {

        // Stays null when cmdid matches no case, so callers must handle a null result; for example
        // 0x03 (L2_CMD_DISCONNECT) and 0x85 (L2_CMD_SYNC_TIME) have no case and return null.
        BleCommand command = null;

        MyLogger.ddLog(TAG).d("parseCommand: cmdid=" + cmdid + " seqId=" + seqid);

        switch (cmdid) {
            case BleProtocol.L2_CMD_ID_UNLOCK:
                command = new BleCmdUnlockRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_ID_BLE_SET_SESSIONKEY:
                command = new BleCmdSessionKeyRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_ID_OFFLINE_UNLOCK:
                command = new BleCmdOfflineUnlockRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_ID_GET_UUID:
                command = new BleCmdUuidRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_LOCK_INFO:
                // Cmd id 0x81 carries two different replies, and only the presence of key 0x01
                // decides between them; its value is not read here.
                if (dataMap.containsKey(BleProtocol.L2_CMD_KEY_ERR_CODE)) {
                    command = new BleCmdSendUuidRet(seqid, dataMap);
                    command.lockInfoType = 1;

                    MyLogger.ddLog(TAG).d("发送uuid返回");
                } else {
                    command = new BleCmdRequestConfigRet(seqid, dataMap);
                    command.lockInfoType = 2;

                    MyLogger.ddLog(TAG).d("requestConfigCmd device_sn:" + ((BleCmdRequestConfigRet) command).device_sn);
                }
                break;

            case BleProtocol.L2_CMD_OTA_NEW_API:
                command = new BleCmdAutoDecryptRet(BleProtocol.L2_CMD_OTA_NEW_API, seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_REMOTE_SERVICE_RSP:
                // BleCmdEncryptRet serves this case and the next one, so the cmd id passed in is
                // the only thing that tells the two apart.
                command = new BleCmdEncryptRet(BleProtocol.L2_CMD_POST_REMOTE_SERVICE_RSP, seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_SET_DEVICE_STATUS:
                command = new BleCmdEncryptRet(BleProtocol.L2_CMD_SET_DEVICE_STATUS, seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_SN:
                command = new BleCmdPostSnRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_DEVICE_DATA:
                command = new BleCmdPostDeviceRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_DEVICE_RAW_DATA:
                command = new BleCmdPostDeviceRawRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_BIND_STEP:
                command = new BleCmdPostBindStepRet(seqid, dataMap);
                break;

            case BleProtocol.L2_CMD_POST_SIGN_ERROR_INFO:
                command = new BleCmdSignErrorRet(seqid, dataMap);
                break;
        }

        return command;
    }
}
