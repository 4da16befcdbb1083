/*
 * Collects the fixed values shared across the library: operation and fetch type codes, storage
 * keys and file names, durations in seconds, lock model lists, Bluetooth UUID strings, result
 * codes reported to callers, business mode ids and OTA target types. Nothing here computes
 * anything; other classes compare incoming values against these. The result codes fall in two
 * ranges, 5000 to 5050 and 6000 to 6104, and no two result codes share a value. Final primitive
 * and String fields are compile-time constants that Java copies into every class that uses them,
 * so changing one requires recompiling those classes.
 */
package com.norbetro.ydbleapi.bean;

public class Constants {


    /**
     * 蓝牙pin的类型定义。
     */
    public static final int OPERATION_ADD_BLUETOOTH_KEY = 1;

    /**
     * Operation codes run from 1 to 5 in the order add, delete, update time, freeze and unfreeze.
     * No code uses 0, so an int field left at its default of 0 matches none of them.
     */
    public static final int OPERATION_DEL_BLUETOOTH_KEY = 2;

    public static final int OPERATION_UPDATE_BLUETOOTH_KEY_TIME = 3;

    public static final int OPERATION_FROZEN_BLUETOOTH_KEY = 4;

    public static final int OPERATION_UNFROZEN_BLUETOOTH_KEY = 5;

    /**
     * The FETCH_TRANSKEY deal types start at 0, unlike the operation codes above. An int left at
     * its default therefore already selects the init type.
     */
    public static final int FETCH_TRANSKEY_DEAL_TYPE_INIT = 0;

    public static final int FETCH_TRANSKEY_DEAL_TYPE_SYNC_HISTORY_TIME = 1;

    public static final int FETCH_TRANSKEY_DEAL_TYPE_SYNC_HISTORY_TIME_DECRYPT = 2;



    /**
     * Code that uses these key strings reads and writes under the full text. Editing any of them
     * changes the key itself, so values stored under the old string are no longer found.
     */
    public static final String PREFS_DEVICE_NAME = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_DEVICE_NAME";
    public static final String PREFS_FILE_SIZE = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_SIZE";
    public static final String PREFS_FILE_NAME = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_NAME";
    public static final String PREFS_FILE_TYPE = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_TYPE";

    /**
     * These are bare file names with no directory part, so each one names a file relative to
     * whatever directory the caller resolves it against.
     */
    public static final String FILE_BLEKEY_DATA = "blekey.data";
    public static final String FILE_FINGER_PRINT_DATA = "fingprint.data";
    public static final String FILE_BLUE_ADDRESS_NAME = "blueAddress.data";

    /**
     * Durations are in seconds, not milliseconds: 7 * 24 * 60 * 60 = 604800. Each product is
     * computed as an int and then widened to long. This is exact here because the largest value,
     * one month, is only 2592000.
     */
    public static final long TIME_ONE_WEEK = 7 * 24 * 60 * 60;        // 一周
    public static final long TIME_THREE_DAY = 3 * 24 * 60 * 60;       // 三天
    /**
     * A month is fixed at 30 days, so 30 * 86400 = 2592000 seconds, whatever the real calendar
     * month length is.
     */
    public static final long TIME_ONE_MONTH = 30 * 24 * 60 * 60;       // 一月
    public static final long TIME_TWO_HOUR = 2 * 60 * 60;             // 两小时

//    门锁型号
    public static final String D2T2_MODEL_ARR[] = {"DSL-PB01", "DSL-PB02", "DSL-B03", "DSL-B04", "DSL-PB03", "DSL-B05"};
    public static final String D2F_MODEL_ARR[] = {"DSL-BF01", "DSL-B08"};
    /**
     * The single entry is the same string as D3B_MODEL below, so that model appears in both
     * places.
     */
    public static final String D2B_MODEL_ARR[] = {"DSL-PB09"};
    /**
     * Holds exactly the two strings that D3N_MODEL and D3NF_MODEL hold below.
     */
    public static final String D3N_MODEL_ARR[] = {"DSL-PB10", "DSL-PB11"};

    public static final String D3B_MODEL = "DSL-PB09";
    public static final String D3N_MODEL = "DSL-PB10";
    public static final String D3NF_MODEL = "DSL-PB11";

    /**
     * 其它蓝牙设备数据的文件名.
     */
    public static final String BlUETOOTH_DEVICE_DATA = "otherbluetooth.data";

    /**
     * 蓝牙uart的uuid.
     */
    public static final String UART_UUID_STR = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * 蓝牙uart tx uuid.
     */
    public static final String UART_TX_UUID_STR = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * 蓝牙uart rx uuid.
     */
    public static final String UART_RX_UUID_STR = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";


    /**
     * This is a standard Bluetooth 16-bit UUID written in full on the base form
     * 0000xxxx-0000-1000-8000-00805f9b34fb; 0x180A is the Device Information service.
     */
    public static final String DEVICE_INFORMATION_UUID_STR = "0000180a-0000-1000-8000-00805f9b34fb";


    /**
     * 0x180F is the Battery service. The 0x2A19 characteristic below is its Battery Level, which
     * reports a single percentage byte.
     */
    public static final String BATTERY_SERVICE_UUID_STR = "0000180f-0000-1000-8000-00805f9b34fb";

    public static final String BATTERY_CHARACTERISTIC_UUID_STR = "00002a19-0000-1000-8000-00805f9b34fb";

    /**
     * 0x2902 is the Client Characteristic Configuration descriptor. Writing its enable value on a
     * characteristic turns on notifications or indications for that characteristic.
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * This is a compile-time true constant. Code guarded by it in other classes is compiled in,
     * and flipping the value only takes effect once those classes are recompiled.
     */
    public static final boolean DEBUG = true;

    //****************连接锁业务相关返回值************************
    public static int YD_BLE_PROGRESS_CODE_CONNETCT = 6000;           //正在连锁
    /**
     * Codes 6000 to 6009 report connect, register, config and bind progress as success and failure
     * pairs. These fields, like the others declared without final, are not compile-time constants.
     * They cannot serve as switch case labels and are read at run time rather than copied into
     * callers.
     */
    public static int YD_BLE_PROGRESS_CODE_CONNETCT_FAILED = 6001;          //连锁失败
    public static int YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS = 6002;         //连锁成功
    public static int YD_BLE_PROGRESS_CODE_DISCONNETCT = 6003;              //锁连接断开
    public static int YD_BLE_PROGRESS_CODE_REGIST_SUCCESS = 6004;           //注册成功
    public static int YD_BLE_PROGRESS_CODE_REGIST_FAILED = 6005;            //注册失败
    public static int YD_BLE_PROGRESS_CODE_CONFIG_SUCCESS = 6006;           //配置成功
    public static int YD_BLE_PROGRESS_CODE_CONFIG_FAILED = 6007;            //配置失败
    public static int YD_BLE_PROGRESS_CODE_BIND_SUCCESS = 6008;             //绑定成功
    public static int YD_BLE_PROGRESS_CODE_BIND_FAILED = 6009;              //绑定失败
    /**
     * Codes 6048 to 6051 pair success and failure for battery and time sync. Codes 6052 and 6053
     * follow for the password keyboard list and the history upload.
     */
    public static final int YD_BLE_CODE_SYNC_BATTERY_SUCCESS = 6048;              //电量同步成功
    public static final int YD_BLE_ERROR_CODE_SYNC_BATTERY_FAIL = 6049;           // 电量同步失败
    public static final int YD_BLE_CODE_SYNC_TIME_SUCCESS = 6050;           // 时间同步成功
    public static final int YD_BLE_ERROR_CODE_SYNC_TIME_FAIL = 6051;              // 时间同步失败
    public static final int YD_BLE_GET_PWD_ID_LIST_SUCCESS = 6052;                // 获取密码键盘列表成功
    public static final int YD_BLE_UPLOAD_OPEN_DOOR_HISTORY_FAIL = 6053;                //  上传开门历史失败
    /**
     * The NFC codes are declared out of numeric order: the failure 6062 comes first, then the
     * progress codes 6060 and 6061.
     */
    public static final int YD_BLE_ERROR_CODE_SYN_NFC_LIST_FAILED = 6062;                //  同步NFC列表失败
    public static final int YD_BLE_PROGRESS_CODE_SYNC_NFC_ID_LIST = 6060;                //  同步NFC ID列表
    public static final int YD_BLE_PROGRESS_CODE_SYNC_NFC_LIST = 6061;                //  同步NFC列表

    // 锁开锁时间
    public static final int YD_BLE_OPEN_LOCK_SUCCESS_TIME = 6080;                // 锁开锁时间
    public static final int YD_BLE_OPEN_LOCK_CONNECT_SUCCESS_TIME = 6081;        // 连接锁成功时间

    //*******************指指纹相关*******************************************
    public static final int YD_BLE_PROGRESS_CODE_ADD_FP_STEP = 6017;             // 当前添加指纹步骤
    /**
     * Fingerprint codes cover 6017 to 6021 and 6038 to 6047. Delete uses 6026 to 6027, and server
     * template download and save use 6031 to 6037. The values 6022 to 6025 and 6028 to 6030 are
     * not assigned in this class.
     */
    public static final int YD_BLE_PROGRESS_CODE_ADD_FP_SUCCESS = 6018;         // 添加指纹成功
    public static final int YD_BLE_PROGRESS_CODE_ADD_FP_FAIL = 6019;            // 添加指纹失败
    public static final int YD_BLE_PROGRESS_CODE_SYNC_FP_LIST = 6020;            // 开始获取指纹列表
    public static final int YD_BLE_PROGRESS_CODE_SYNC_FP_LIST_FAIL = 6021;       // 获取指纹列表失败
    public static final int YD_BLE_PROGRESS_CODE_CHECK_FP_TEMPLATE_FIAL = 6038;  // 对比锁中的指纹和服务器中的指纹时，错误的指纹
    public static final int YD_BLE_PROGRESS_CODE_INFORM_SERVER_SAVE_FP_SUCCESS = 6039;  // 通知上传服务器保存指纹并注册成功
    public static final int YD_BLE_PROGRESS_CODE_INFORM_SERVER_SAVE_FP_FAIL = 6040;  // 通知上传服务器保存指纹信号并注册失败
    public static final int YD_BLE_PROGRESS_CODE_START_SYNC_FP_LIST = 6041;      // 开始对比指纹列表
    public static final int YD_BLE_PROGRESS_CODE_GET_FP_TEMPLATE_PROGRESS = 6042;// 获取指纹数据进度
    public static final int YD_BLE_PROGRESS_CODE_UPLOAD_FP_TEMPLATE_TO_SERVER_SUCCESS = 6043; // 上传指纹模板到服务器成功
    public static final int YD_BLE_PROGRESS_CODE_TEMOTE_ADD_FP_TEMPLATE_SUCCESS = 6044;          // 上传指纹模板到门锁成功
    public static final int YD_BLE_PROGRESS_CODE_UPDATE_FP_SUCCESS = 6045;       // 指纹更新成功
    public static final int YD_BLE_PROGRESS_CODE_FP_UPDATE_STATUS_TO_SERVER_SUCCESS = 6046;        // 上传指纹状态到服务器成功
    public static final int YD_BLE_PROGRESS_CODE_UPLOAD_FP_TEMPLATE_TO_SERVER_FAIL = 6047;    // 上传指纹模板到服务器失败

    /**
     * Codes 5009 to 5011 sit in the 5xxx range but describe connection results, and 5009 is a
     * success.
     */
    public static int YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS = 5009;          //连锁成功且开锁成功
    public static int YD_BLE_ERROR_CODE_ALREADY_CONNECTED = 5010;           //锁已被连接
    public static int YD_BLE_ERROR_CODE_DEVICE_OCCUPIED = 5011;             //设备已被占用
    //**************指指纹相关*****************************************
    public static final int YD_BLE_PROGRESS_CODE_DELETE_FP_SUCCESS = 6026;         //删除指纹成功
    public static final int YD_BLE_PROGRESS_CODE_DELETE_FP_FAIL = 6027;            //删除指纹失败
    //*************蓝牙钥匙相关*******************************************
    public static final int YD_BLE_ERROR_UPDATE_BLE_KEY_FALED = 5049;            //修改蓝牙钥匙失败
    /**
     * Codes 5049 and 5048 are declared in reverse order. Together with 5050 they continue the 5043
     * to 5047 block declared further down.
     */
    public static final int YD_BLE_ERROR_BLE_KEY_FALED = 5048;                   //获取蓝牙钥匙失败
    public static final int YD_BLE_ERROR_GET_PWD_LIST_FROM_SERVER_FAIL = 5050;


    public static final  int YD_BLE_PROGRESS_CODE_GET_FP_TEMPLATE_SUCCESS = 6031;//从服务器获取指纹成功



    //指纹添加相关的
    public static final int YD_BLE_PROGRESS_CODE_GET_FP_TEMPLATE_FAIL = 6032; //从服务器获取指纹失败
    public static final int YD_BLE_PROGRESS_CODE_DOWNLOAD_FP_TEMPLATE_SUCCESS = 6033;//下载指纹成功
    public static final int YD_BLE_PROGRESS_CODE_DOWNLOAD_FP_TEMPLATE_FAIL = 6034;//下载指纹失败

    /**
     * Code 6035 marks the start of a download, and 6036 and 6037 report saving, which completes
     * the block 6031 to 6037.
     */
    public static final int YD_BLE_PROGRESS_CODE_START_DOWNLOAD_FP_TEMPLATE = 6035;//开始下载指纹
    public static final int YD_BLE_PROGRESS_CODE_SAVE_FP_TEMPLATE_SUCCESS = 6036;//保存指纹成功
    public static final int YD_BLE_PROGRESS_CODE_SAVE_FP_TEMPLATE_FIAL = 6037;//保存指纹失败

//************************************新版OTA错误码*******************
    public static final int YD_BLE_ERROR_CODE_OTA_NEW_API_VERIFY = 6100;

    /**
     * The OTA new API codes 6100 to 6104 follow the order verify, start, send, end, cancel. Their
     * names contain ERROR, but the values lie in the 6xxx range.
     */
    public static final int YD_BLE_ERROR_CODE_OTA_NEW_API_START_MODE = 6101;
    public static final int YD_BLE_ERROR_CODE_OTA_NEW_API_SEND_DATA = 6102;
    public static final int YD_BLE_ERROR_CODE_OTA_NEW_API_END_MODE = 6103;
    public static final int YD_BLE_ERROR_CODE_OTA_NEW_API_CANCEL = 6104;

    //****************** SDK 通用错误码 *****************************
    public static int YD_BLE_ERROR_CODE_SYN_PWD_LIST_FAILED = 5012;         //同步密码键盘列表失败
    /**
     * History sync success is 6010 while its failure counterpart 5013 is in the 5xxx range, so a
     * caller cannot tell success from failure by range alone.
     */
    public static int YD_BLE_ERROR_CODE_SYN_HISTORY_SUCCESS = 6010;         //同步历史记录成功

    public static int YD_BLE_ERROR_CODE_SYN_HISTORY_FAILED = 5013;           //同步历史记录失败
    /**
     * Cache results use 5023 to 5032. Successes such as 5023, 5029 and 5031 share this range with
     * failures, so each code must be compared individually.
     */
    public static final int YD_BLE_ERROR_CODE_CACHE_DEVICE_INFO_SUCCESS = 5023;           //本地缓存门锁数据成功
    public static final int YD_BLE_ERROR_CHECK_VALID_CACHE_FAILED = 5045;          //检查本地是否缓存可用
    public static final int YD_BLE_ERROR_CODE_CACHE_DEVICE_INFO_FAILED = 5024;           //本地缓存门锁数据失败
    public static final int YD_BLE_ERROR_CODE_CACHE_COUNT_ERROR = 5025;           //本地缓存数量超限
    public static final int YD_BLE_ERROR_CODE_CACHE_VALID_DURATION_ERROR = 5026;           //本地缓存有效期未设置
    public static final int YD_BLE_ERROR_CODE_CACHE_DATA_ERROR = 5027;           //本地缓存门锁数据失败
    public static final int YD_BLE_ERROR_CODE_CACHE_NETWORK_ERROR = 5028;           //本地缓存从网络加载数据失败
    public static final int YD_BLE_ERROR_CODE_CLEAR_CACHE_DEVICE_INFO_SUCCESS = 5029;           //清除本地蓝牙密码数据成功
    public static final int YD_BLE_ERROR_CODE_CLEAR_CACHE_DEVICE_INFO_FAILED = 5030;           //清除本地蓝牙密码数据失败
    public static final int YD_BLE_ERROR_CODE_GET_CACHE_EXPIRE_TIME_SUCCESS = 5031;           //获取蓝牙缓存过期时间成功
    public static final int YD_BLE_ERROR_CODE_GET_CACHE_EXPIRE_TIME_FAILED = 5032;           //获取蓝牙缓存过期时间失败
    public static final int YD_BLE_ERROR_LOCAL_NO_LOG_FILE = 5046;           //本地没有日志文件
    public static final int YD_BLE_ERROR_LOG_FILE_ZIP_FALED = 5047;           //日志压缩失败
    public static final int YD_BLE_ERROR_RE_INITIALIZE = 5043;           //重复初始化
    public static final int YD_BLE_ERROR_NOT_SUPPORT = 5044;           //不支持
    public static int YD_BLE_ERROR_CODE_COMMON_ERROR = 5001;           //通用错误
    //5XXX 本地错误
    public static int YD_BLE_ERROR_CODE_SUCCESS = 5000;              //本地请求发送成功
    public static int YD_BLE_ERROR_CODE_TIME_ERROR = 5002;           //本地时间错误
    public static int YD_BLE_ERROR_CODE_TIMESTAMP_ERROR = 5003;     //本地时间戳错误
    public static int YD_BLE_ERROR_CODE_TOKEN_ERROR = 5004;          //token错误
    public static int YD_BLE_ERROR_CODE_BLE_DEVICE_NOT_FOUND = 5005; //未扫描到改蓝牙设备
    public static int YD_BLE_ERROR_CODE_TOKEN_NOT_EXIST = 5006;      //本地token不存在
    public static int YD_BLE_ERROR_CODE_BLE_UUID_MATCH_SUCCESS = 5007;//蓝牙uuid匹配成功
    public static int YD_BLE_ERROR_CODE_BLE_UUID_MATCH_FAILED = 5008;//蓝牙uuid匹配失败
    public static int YD_BLE_ERROR_CODE_ACCESS_TOKEN_INVALID = 5014; //access_token失效
    public static int YD_BLE_ERROR_CODE_UNSUPPORTED_BLE = 5015;      //不支持蓝牙锁
    public static int YD_BLE_ERROR_ANOTHER_LOGIN = 5016;             //在其它终端登陆
    public static int YD_BLE_ERROR_USER_NOT_EXIST = 5017;            //用户信息不存在
    public static int YD_BLE_ERROR_TIME_FAILD = 5018;                //校正时间失败
    public static int YD_BLE_ERROR_CONFIG_FAILED = 5019;             //配置失败
    public static int YD_BLE_ERROR_LOCK_RESETED = 5020;              //锁已经被重置,可以添加管理员
    public static int YD_BLE_ERROR_UNKNOW = 5021;                    //本地发送未知请求
    public static int YD_BLE_INITIALIZE_FAILED = 5022;              //SDK初始化失败


    //****************离线开门业务失败返回值
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_FAILED = 5034;                          //离线开锁与锁连接失败
    /**
     * In the offline open block 5033 to 5039, success 5033 is declared after failure 5034. Codes
     * 5040 and 5041 extend the block with timeouts for other flows.
     */
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_SUCCESS = 5033;                          //离线开锁与锁连接成功
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_BLE_ERROR = 5035;                          //离线开门蓝牙未打开或不支持
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_CACHE_ERROR = 5036;                       //离线开门没有缓存
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_LOCK_NOT_BIND_ERROR = 5037;              //该设备没有绑定
    public static final int YD_BLE_ERROR_CODE_CACHE_ACCESS_TOKEN_EXPIRE = 5038;          //本地缓存失败，获取token失败
    public static final int YD_BLE_ERROR_CODE_OFFLINE_OPEN_BLE_CON_TIMEOUT = 5039;         //离线开锁超时

    public static final int YD_BLE_ERROR_CODE_SILENCE_BIND_BLE_CON_TIMEOUT = 5040;         //后台绑定耗时超长，做超时处理

    public static final int YD_BLE_ERROR_CODE_UNLOCK_BLE_CON_TIMEOUT = 5041;     //开锁耗时过长,做超时处理

    public static final int YD_BLE_ERROR_READ_CHARACTERISTIC = 5042;           //锁操作失败

    //****************业务模式
    public static final int YD_BLE_MODE_DEFAULT = 0;
    /**
     * Mode ids run from 0 to 39 with no gaps or repeats. Mode 0 is the default, which matches an
     * int that was never set.
     */
    public static final int YD_BLE_MODE_UNLOCK = 1;
    public static final int YD_BLE_MODE_CONFIG = 2;
    public static final int YD_BLE_MODE_MANAGER_PWD_UPLOAD = 3;
    public static final int YD_BLE_MODE_MANAGER_PWD_ADD = 4;
    public static final int YD_BLE_MODE_MANAGER_PWD_DELETE = 5;
    public static final int YD_BLE_MODE_SYNC_HISTORY = 6;
    /**
     * Modes 7 and 8 differ only in whether binding goes through a gateway. Mode 12 below is a
     * separate background bind mode.
     */
    public static final int YD_BLE_MODE_BIND_WITHOUT_GATEWAY = 7; // 不经网关绑定
    public static final int YD_BLE_MODE_BIND_WITH_GATEWAY = 8;    // 经网关绑定
    public static final int YD_BLE_MODE_ADJUST_RSSI = 9;//rssi校准
    public static final int YD_BLE_MODE_UPDATE_BLE_KEY_LIST_OF_LOCK = 10;
    public static final int YD_BLE_MODE_GET_BATTERY = 11;//获取电量

    public static final int YD_BLE_MODE_SILENCE_BIND = 12; //后台绑定业务

    public static final int YD_BLE_MODE_OPEN_OTA = 13;       // 输入ota升级地址
    public static final int YD_BLE_MODE_OTA_TRANSFER_DATA = 14;       // 开始传输升级文件

    public static final int YD_BLE_MODE_GET_FIRMWARE_INFO = 15;
    public static final int YD_BLE_MODE_GET_OTA_ADDRESS = 16; // 获取ota升级地址

    public static final int YD_BLE_MODE_CONNECT_LOCK = 17;  // 重新连接锁

    public static final int YD_BLE_MODE_LONG_LINK = 18;  // 与设备保持长连接
    public static final int YD_BLE_MODE_SYNC_SERVER_TIME_TO_LOCK = 19;  //将服务器时间同步给锁端
    public static final int YD_BLE_MODE_UPDATE_PWD_TO_LOCK = 20;  // 上传密码到锁

    public static final int YD_BLE_MODE_MANAGER_FP_ADD = 21;
    public static final int YD_BLE_MODE_MANAGER_FP_DELETE = 22;
    public static final int YD_BLE_MODE_MANAGER_FP_TEMPLATE_DOWNLOAD = 23;//从服务器获取指纹列表并下载，如果锁上没有则上传
    public static final int YD_BLE_MODE_MANAGER_FP_UPDATE = 24;//添加完指纹以后，需要更新指纹信息，只更新，不删除
    public static final int YD_BLE_MODE_MANAGER_GET_FP_LIST = 25;//从服务器获取指纹列表

    public static final int YD_BLE_MODE_MASTER_CONTROL_OTA = 26;  // 通过app远程ota升级

    public static final int YD_BLE_MODE_DELETE_BLE_KEY = 27;
    /**
     * Modes 28 and 29 are offline counterparts of unlock, mode 1, and get battery, mode 11.
     */
    public static final int YD_BLE_MODE_OFFLINE_UNLOCK = 28;
    public static final int YD_BLE_MODE_OFFLINE_GET_BATTERY = 29;

    public static final int YD_BLE_MODE_UPDATE_BLEKEY = 30;

    public static final int YD_BLE_MODE_SYNC_LOCK_VERSION_TO_SERVER = 31;

    public static final int YD_BLE_MODE_GET_CONFIG_FROM_LOCK = 32;           //解析服务器下发的透传指令
    public static final int YD_BLE_MODE_SET_CONFIG_TO_LOCK = 33;             //设置服务器下发的透传指令
    public static final int YD_BLE_MODE_UPDATE_NFC_TO_LOCK = 34;             //更新nfc到锁
    public static final int YD_BLE_MODE_UPDATE_NFC_TO_SERVER = 35;           //更新nfc到服务器


    public static final int YD_BLE_MODE_DOWNLOAD_PASS_THROUGH_CMD_TO_LOCK = 36;//获取服务器下的透传指令
    public static final int YD_BLE_MODE_OTA_NEW_API = 37;


    public static final int YD_BLE_MODE_QUIT_OTA_MODE = 38;  // 退出OTA模式

    public static final int YD_BLE_MODE_SET_NB_ACTIVE = 39; //设置nb激活

    //    OTA升级获取的信息参数
    public static final int OTA_TYPE_APP = 1;
    /**
     * OTA target types are not contiguous: they are 1, 2, 3, 6 and 7, and 4 and 5 are not assigned
     * here.
     */
    public static final int OTA_TYPE_MEDIA = 2;
    public static final int OTA_TYPE_ZIGBEE = 3;
    public static final int OTA_TYPE_BLE = 6;
    public static final int OTA_TYPE_FP = 7;


}
