/*
 * Holds the integer constants of the lock's BLE protocol: a link-layer magic byte, L2 header
 * bytes, command ids, result error codes, and the field keys that index the key-to-bytes maps read
 * by the command parsers. Command ids and field keys are separate number spaces, so one value
 * often appears under names of both kinds, and its meaning depends on whether it is compared with
 * a cmd id or looked up in a field map. There are no methods and no state. Every member is a
 * compile-time int constant, so Java inlines it into the classes that use it, and changing a value
 * requires recompiling them.
 */
package com.norbetro.ydbleapi.stack;

/**
 * 协议相关常量
 */
public class BleProtocol {
    /**
     * L1,L2相关字段
     */
    public static final int L1_MAGIC = 0xAB;

    //  unlock cmd
    public static final int L2_HEADER_VERSION = 0x00;
    /**
     * Same value 0x00 as L2_HEADER_VERSION, so the two header bytes cannot be told apart by value.
     */
    public static final int L2_HEADER_RESERVE = 0x00;

    /**
     * Case label in BleCommand.parseCommand that yields BleCmdUuidRet; L2_CMD_SEND_UUID is also
     * 0x05, so a received 0x05 always takes this branch, and a separate case for SEND_UUID in that
     * switch would not compile because it duplicates a label.
     */
    public static final int L2_CMD_ID_GET_UUID = 0x05;
    public static final int L2_CMD_GET_UUID_KEY_UUID = 0x02;

    /**
     * parseCommand checks only whether this key is present in a 0x81 reply; L2_CMD_ACK_KEY_ERROR
     * has the same value 0x01.
     */
    public static final int L2_CMD_KEY_ERR_CODE = 0x01;
    public static final int L2_CMD_KEY_ID = 0x05;
    public static final int L2_CMD_KEY_TOKEN = 0x04;
    public static final int L2_CMD_KEY_TIMESTAMP = 0x03;
    public static final int L2_CMD_KEY_DISCONNECT_TOKEN = 0x06;
    public static final int L2_CMD_KEY_TRANSKEY = 0x07;
    public static final int L2_CMD_KEY_ENCRYPT_DATA = 0x08;
    public static final int L2_CMD_KEY_BLE_SIGN = 0x09;

    //  offline unlock cmd
    public static final int L2_CMD_ID_OFFLINE_UNLOCK = 0x20;

    //  lock info
    public static final int BLE_CMD = 0x0A;

    public static final int L2_CMD_KEY_UTCTIME = 0x80;
    public static final int L2_CMD_KEY_LOCK_BLE_RSSI = 0xAD;

    public static final int L2_CMD_REGISTER_DEVICE_KEY_HAS_SUPER = 0x43;
    /**
     * 0x20 is also L2_CMD_ID_OFFLINE_UNLOCK and GET_FINGERPRINT_LIST_CODE_BLE_CMD_VALUE, so the
     * meaning of 0x20 depends on whether it names a key, a command or a fingerprint code.
     */
    public static final int L2_CMD_REGISTER_DEVICE_KEY_DEVICE_MODEL = 0x20;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_DEVICE_MAC = 0x24;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_DEVICE_SN = 0x23;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_BLE_VERSION = 0x28;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_FP_VERSION = 0x29;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_PROTOCOL_VERSION = 0x2E;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_HARDWARE_VERSION = 0x33;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_APP_VERSION = 0x34;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_ZIGBEE_VERSION = 0x35;
    public static final int L2_CMD_REGISTER_DEVICE_KEY_FACTORY_STATE = 0x7E;

    public static final int L2_CMD_KEY_FINGER_PRINT_ENROLL_COUNT = 0x8F;
    public static final int L2_CMD_KEY_FINGER_PRINT_ENROLL_STEP_NUM = 0x8E;
    /**
     * Same value 0x54 as the command id L2_CMD_OTA_NEW_API.
     */
    public static final int L2_CMD_KEY_FINGER_PRINT_ENROLL_STATUS = 0x54;

    public static final int L2_CMD_KEY_OTA_RAWDATA = 0x41;
    public static final int L2_CMD_KEY_OTA_DIGEST = 0xBC;
    public static final int L2_CMD_KEY_OTA_SIGN = 0xBD;
    public static final int L2_CMD_KEY_OTA_COUNT = 0xD8;

    public static final int L2_CMD_KEY_BLE_CONN_TYPE = 0xF7;
    public static final int L2_CMD_KEY_BLE_BROADCAST_CONFIG = 0x98;

    public static final int L2_CMD_KEY_CMD_ID = 0x82;
    public static final int L2_CMD_KEY_DATA_LENGTH = 0x3F;
    public static final int L2_CMD_KEY_DATA_CRC = 0x3E;

    public static final int L2_CMD_UNLOCK_VALUE_VERSION = 0x01;
    /**
     * REQ and ACK take 1 and 2, and the ack outcomes below reuse that pair, with OK = 1 and FAIL =
     * 2.
     */
    public static final int L2_CMD_UNLOCK_KEY_REQ = 0x01;
    public static final int L2_CMD_UNLOCK_KEY_ACK = 0x02;

    public static final int L2_CMD_UNLOCK_ACK_OK = 0x01;
    public static final int L2_CMD_UNLOCK_ACK_FAIL = 0x02;

    //  error code in result
    public static final int ERROR_CODE_SUCCESS = 0x00;
    /**
     * Result codes run consecutively from 0x00 for success to 0x06.
     */
    public static final int ERROR_CODE_GENERAL_ERROR = 0x01;
    public static final int ERROR_CODE_SYSTEM_TIME_ERROR = 0x02;
    /**
     * Same value 3 as BleMessage.ERROR_CODE_CRC_ERROR, so an errorCode of 3 matches both constants
     * in a comparison.
     */
    public static final int ERROR_CODE_TIMESTAMP_ERROR = 0x03;
    public static final int ERROR_CODE_TOKEN_INVALID = 0x04;
    public static final int ERROR_CODE_UUID_INVALID = 0x05;
    public static final int ERROR_CODE_RESET_LOCK = 0x06;


    public static final int L2_KEY_VERSIONS_UPDATE = 0x2F;
    public static final int L2_KEY_BATTERY_VOLTAGE_STATISTIC_ITEM = 0xba;
    /**
     * Equals L2_CMD_KEY_ERR_CODE, so either name looks up the same map entry.
     */
    public static final int L2_CMD_ACK_KEY_ERROR = 0x1;

    //  warnings
    public static final int L2_KEY_OPERATION = 0x3D;
    public static final int L2_KEY_EVENT = 0x7A;
    public static final int L2_KEY_HISTORY = 0x72;
    public static final int L2_KEY_SOURCE = 0x74;
    public static final int L2_KEY_SOURCEID = 0x76;
    public static final int L2_KEY_EVENTID = 0x75;
    public static final int L2_CMD_KEY_TIME = 0x14;
    public static final int L2_KEY_EVENT_LOCK = 0x70;

    /**
     * L2_CMD_KEY_BATTERY further down is also 0x10, so both names address one field.
     */
    public static final int L2_CMD_KEY_STATUS_BATTERY_CAPACITY = 0x10;

    public static final int L2_CMD_KEY_OFFSET = 0x38;
    public static final int L2_CMD_KEY_LENGTH = 0x39;


    //password mgr
    public static final int L2_KEY_PASSWORD_ID_LIST_RESULT = 0x44;

    public static final int L2_KEY_EXTEND_PERMISSION = 0xDC;

    //fingerprint mgr
    public static final int L2_KEY_FINGER_PRINT_ID_LIST_RESULT = 0x53;  //  指纹ID列表返回值
    public static final int L2_KEY_FINGER_PRINT_UPDATE_SERVER = 0x90;
    public static final int L2_KEY_FINGER_PRINT_UPDATE_SERVER_RESULT = 0x91;    //  同步指纹服务返回值
    /**
     * The fingerprint result key L2_KEY_FINGERPRINT_RESULT follows this one at 0xb1.
     */
    public static final int L2_KEY_FP_SYNCHRONIZE_RESULT = 0xb0;

    public static final int L2_CMD_KEY_FINGER_PRINT_DELETE_SERVICE = 0x51;
    public static final int L2_CMD_KEY_FINGER_PRINT_DELETE_SERVICE_RESULT = 0x52;   //  删除指纹返回值
    public static final int L2_KEY_FINGER_PRINT_TEMPLATE_CHECK_RESULT = 0x92;   //  指纹模板校验码
    public static final int L2_KEY_FINGER_PRINT_TEMPLATE_DATA_REQUEST_RESULT = 0x93; //  指纹模板数据请求
    public static final int L2_KEY_FINGER_PRINT_TEMPLATE_DATA_RESPONSE_RESULT = 0x94;   //  指纹模板数据响应

    //bluetooth key mgr
    public static final int L2_KEY_BLEKEY_ID_LIST_SYNC_SERVICE = 0xA2;
    public static final int L2_KEY_BLEKEY_ID_LIST_SYNC_SERVICE_RESULT = 0xA3;
    public static final int L2_KEY_BLEKEY_ID_LIST_RESULT = 0xA4;
    public static final int L2_KEY_NB_RSSI = 0x9b;
    public static final int L2_KEY_NB_INFO = 0x9c;

    //NFC mgr
    public static final int L2_KEY_NFC_IS_DEFAULT = 0x4A;   //IS Default 布尔值
    public static final int L2_KEY_NFC_ADD_SERVICE_RESULT = 0xD3;  //  添加服务的返回值
    /**
     * Same value 0x85 as the command id L2_CMD_SYNC_TIME.
     */
    public static final int L2_KEY_NFC_SYNCHRONIZE_RESULT = 0x85;   //nfc列表返回值
    public static final int L2_KEY_NFC_UPDATE_SERVICE_RESULT = 0xD4;    //  更新NFC服务返回值
    public static final int L2_KEY_NFC_DELETE_SERVICE_RESULT = 0xD5;    //  删除NFC服务返回值
    public static final int L2_KEY_NFC_ID_LIST_RESULT = 0xCB;   //  获取NFC卡列表

    //ble key mgr
    public static final int L2_KEY_BLE_ID = 0x49;   //ID
    /**
     * This result key sits between the request keys L2_CMD_KEY_BLE_ADD_SERVICE at 0x5D and
     * L2_CMD_KEY_BLE_DEL_SERVICE at 0x5F.
     */
    public static final int L2_KEY_BLE_ADD_SERVICE_RESULT = 0x5E;   //  添加服务的返回值
    public static final int L2_KEY_BLE_KEY_UPDATE_SERVER_RESULT = 0x9A; //  更新服务

    //permission mgr
    public static final int L2_KEY_PERMISSION_RESULT = 0x4B;    //  组别
    public static final int L2_KEY_PERMISSION_STATUS = 0x4C;   //   组别状态
    public static final int L2_KEY_PERMISSION_BEGIN = 0x4D;    //   允许开锁开始时间
    public static final int L2_KEY_PERMISSION_END = 0x4E;    //   允许开锁结束时间
    /**
     * The password keys reuse the permission values: PWD_BEGIN and PWD_END equal PERMISSION_BEGIN
     * and PERMISSION_END (0x4D, 0x4E), L2_KEY_PERMISSION equals L2_KEY_PERMISSION_RESULT (0x4B),
     * and PWD_STATUS equals PERMISSION_STATUS (0x4C). An entry stored under one name is therefore
     * found under the other.
     */
    public static final int L2_KEY_PWD_BEGIN = 0x4D;    //  开始
    public static final int L2_KEY_PWD_END = 0x4E;      //结束
    public static final int L2_KEY_PERMISSION = 0x4B;   //  组别
    /**
     * 0x49 is also L2_KEY_BLE_ID, L2_KEY_LOCK_CONFIG_PWD_MANAGE_ID, L2_KEY_ID and
     * L2_KEY_FINGERPRINT_ID, so a map keyed by these values holds one entry for all five names,
     * and a second put under any of them replaces the first.
     */
    public static final int L2_KEY_PWD_ID = 0x49;       //ID
    /**
     * Same value 0x4A as L2_KEY_NFC_IS_DEFAULT.
     */
    public static final int L2_KEY_PWD_IS_DEFAULT = 0x4A;   //is default
    public static final int L2_KEY_PWD_STATUS = 0x4C;
    public static final int L2_KEY_PASSWORDS_RESULT = 0x48;  //  密码返回值
    /**
     * The add request is 0x55 and its result is 0x57, and the delete request 0x56 pairs with
     * result 0x58.
     */
    public static final int L2_CMD_KEY_PASSWORD_ADD_SERVICE = 0x55;
    public static final int L2_KEY_PWD_ADD_SERVICE_RESULT = 0x57;
    public static final int L2_CMD_KEY_PASSWORD_DELETE_SERVICE = 0x56;
    public static final int L2_KEY_PWD_DELETE_SERVICE_RESULT = 0x58;
    /**
     * L2_KEY_PWD_VALUE and L2_KEY_PWD_ENABLE_STATE equal L2_KEY_NFC_VALUE (0x69) and
     * L2_KEY_ENABLE_STATE (0x6a).
     */
    public static final int L2_KEY_PWD_VALUE = 0x69;
    public static final int L2_KEY_PWD_ENABLE_STATE = 0x6A;

    //lock Config
    public static final int L2_KEY_LOCK_CONFIG_PRE_TIME = 0xb6;
    public static final int L2_KEY_LOCK_CONFIG_PWD_MANAGE_PERMISSION_999 = 0xc3;
    public static final int L2_KEY_LOCK_CONFIG_PWD_MANAGE_PERMISSION_3000 = 0xc4;
    public static final int L2_KEY_LOCK_CONFIG_ENABLE_STATUS = 0xc5;
    public static final int L2_KEY_LOCK_CONFIG_AUTHOR_OVER_DUE = 0xd0;
    public static final int L2_KEY_LOCK_CONFIG_AUTHOR_COME_DUE = 0xd1;
    /**
     * Same value 0x96 as the command id L2_CMD_REQUEST_REMOTE_SERVICE.
     */
    public static final int L2_KEY_LOCK_CONFIG_SERVICE = 0x96;
    public static final int L2_KEY_LOCK_CONFIG_PWD_MANAGE_ID = 0x49;

    //OTA NEW API
    public static final int L2_CMD_OTA_NEW_API = 0x54;
    public static final int L2_CMD_KEY_OTA_STATUS = 0x5b;
    public static final int L2_CMD_KEY_OTA_TYPE = 0x3a;
    public static final int L2_CMD_KEY_OTA_VERSION = 0x3b;

    /**
     * These sub-command values are two bytes wide (0x0515 to 0x0518, then 0x051E), unlike the
     * one-byte ids and keys elsewhere, and a (byte) cast keeps only the low byte; for example
     * 0x0515 becomes 0x15.
     */
    public static final int BLE_OTA_NEW_API_CMD_START_OTA_MODE = 0x0515;   //  进入Ota模式
    public static final int BLE_OTA_NEW_API_CMD_SEND_DATA = 0x0516;
    public static final int BLE_OTA_NEW_API_CMD_END_OTA_MODE = 0x0517;
    public static final int BLE_OTA_NEW_API_CMD_QUIT_OTA_MODE = 0x0518;
    public static final int BLE_OTA_NEW_API_CMD_VERIFY = 0x051E;
    public static final int BLE_OTA_NEW_API_CMD_KEY = 0xDF;

    //fingerprint module
    public static final int BLE_OTA_NEW_API_ERROR_CODE = 0x83;

    public static final int L2_KEY_GETE_OPERATION_STREAM = 0xCA;   //  获取串口数据（透传）命令
    /**
     * The fingerprint module codes form their own numbering: 0x1D, 0x1E and 0x1F, then 0x20, 0x23
     * and 0x27, then 0x2F to 0x33. parseCommand maps cmd id 0x20 only to the offline-unlock
     * result.
     */
    public static final int ADD_FINGERPRINT_CODE_BLE_CMD_VALUE = 0x1D;
    public static final int GET_FINGERPRINT_LIST_CODE_BLE_CMD_VALUE = 0x20;
    public static final int GET_FINGERPRINT_TEMPLATE_CODE_BLE_CMD_VALUE = 0x2F;
    public static final int GET_FINGERPRINT_TEMPLATE_ORIGINAL_CODE_BLE_CMD_VALUE = 0x30;
    public static final int SEND_FINGERPRINT_TEMPLATE_CODE_BLE_CMD_VALUE = 0x31;
    public static final int SEND_FINGERPRINT_TEMPLATE_ORIGINAL_CODE_BLE_CMD_VALUE = 0x32;
    public static final int SEND_MASTER_CONTROL_ORIGINAL_CODE_BLE_CMD_VALUE = 0x23;
    public static final int SAVE_FINGERPRINT_CODE_BLE_CMD_VALUE = 0x1F;
    public static final int CHALLENGE_CODE_BLE_CMD_VALUE = 0x27;
    public static final int CANCEL_ADD_FINGERPRINT_CODE_BLE_CMD_VALUE = 0x1E;

    public static final int FINISH_ADD_FINGERPRINT_CODE_BLE_CMD_VALUE = 0x33;

    /**
     * Same value 0x83 as BLE_OTA_NEW_API_ERROR_CODE.
     */
    public static final int L2_CMD_ENROLL_STATUS_ERRORCODE = 0x83;  //  同步错误码
    //fingerprint module end

    //items
    public static final int L2_KEY_NFC_VALUE = 0x69;
    public static final int L2_KEY_ENABLE_STATE = 0x6a;
    public static final int L2_KEY_LIST_KEY = 0x46;
    public static final int L2_KEY_HISTORY_SYNCHRONIZE_RESULT = 0x71;
    public static final int L2_KEY_HISTORY_LOG_NUM_RESULT = 0xf1;
    public static final int L2_KEY_NFC_LIST = 0x5c;

    public static final int L2_KEY_WARN_HISTORY = 0x9F;

    /**
     * Same value 0xa0 as the command id L2_CMD_POST_BIND_STEP; PWD_UPDATE_SERVICE_RESULT at 0xA1
     * likewise equals L2_CMD_POST_SIGN_ERROR_INFO.
     */
    public static final int L2_CMD_KEY_PASSWORD_UPDATE_SERVICE = 0xa0;
    public static final int L2_KEY_PASSWORD_SYNCHRONIZE_RESULT = 0x47;

    public static final int L2_KEY_PWD_UPDATE_SERVICE_RESULT = 0xA1;
    //CMD
    public static final int L2_CMD_ID_UNLOCK = 0x04;
    /**
     * parseCommand has no case for DISCONNECT, SYNC_TIME, REQUEST_REMOTE_SERVICE or
     * FIN_REMOTE_SERVICE_RSP, so it returns null for each of them.
     */
    public static final int L2_CMD_DISCONNECT = 0x03;
    public static final int L2_CMD_ID_BLE_SET_SESSIONKEY = 0x08;
    /**
     * parseCommand builds one of two result classes for this id, chosen by whether key 0x01 is
     * present.
     */
    public static final int L2_CMD_LOCK_INFO = 0x81;
    public static final int L2_CMD_SYNC_TIME = 0x85;
    public static final int L2_CMD_POST_DEVICE_DATA = 0x86;
    public static final int L2_CMD_POST_DEVICE_RAW_DATA = 0x88;
    /**
     * POST_REMOTE_SERVICE_RSP and SET_DEVICE_STATUS both produce BleCmdEncryptRet and differ only
     * in the id passed to it.
     */
    public static final int L2_CMD_POST_REMOTE_SERVICE_RSP = 0x8B;
    public static final int L2_CMD_POST_SN = 0x90;
    public static final int L2_CMD_SET_DEVICE_STATUS = 0x91;
    public static final int L2_CMD_REQUEST_REMOTE_SERVICE = 0x96;
    public static final int L2_CMD_FIN_REMOTE_SERVICE_RSP = 0x9A;
    public static final int L2_CMD_POST_BIND_STEP = 0xA0;
    public static final int L2_CMD_POST_SIGN_ERROR_INFO = 0xA1;
    /**
     * Same value 0x05 as L2_CMD_ID_GET_UUID, so parseCommand turns it into BleCmdUuidRet.
     */
    public static final int L2_CMD_SEND_UUID = 0x05;

    //battery item id
    public static final int L2_CMD_KEY_BATTERY = 0x10;

    public static final int L2_CMD_KEY_BLE_CHALLENGE_RANDOM = 0xd2; // ble 握手 challenge 返回值

    public static final int L2_CMD_KEY_CHECK_BLE_BIND_TOKEN = 0x6e;  //  检查蓝牙网关Token, 是否已经绑定

    public static final int L2_KEY_BATCH_ID_SET_SERVICE = 0x99;

    public static final int L2_CMD_KEY_BLE_DEL_SERVICE = 0x5f;
    public static final int L2_CMD_KEY_BLE_ADD_SERVICE = 0x5d;
    /**
     * The BLE service keys pair up as add 0x5D with result 0x5E and delete 0x5F with result 0x60.
     */
    public static final int L2_CMD_KEY_BLE_DEL_SERVICE_RESULT = 0x60;   //  删除ble服务返回值

    /**
     * One of the five names for 0x49; see L2_KEY_PWD_ID.
     */
    public static final int L2_KEY_ID = 0x49;

    //fingerprint synchronize data results
    public static final int L2_KEY_SET_RESULT = 0x45;

    public static final int L2_KEY_FINGERPRINT_ID = 0x49;
    /**
     * Follows L2_KEY_FP_SYNCHRONIZE_RESULT at 0xb0.
     */
    public static final int L2_KEY_FINGERPRINT_RESULT = 0xb1;

    public static final int L2_CMD_KEY_OPEN_LOCK_TYPE = 0xF4;

    /**
     * This field key is 0xAC, which is a different number from the command id
     * L2_CMD_POST_BIND_STEP (0xA0).
     */
    public static final int L2_KEY_LOCK_BIND_STEP_NUM = 0xAC;

}
