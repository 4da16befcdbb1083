/*
 * Server base addresses and relative endpoint paths for the SDK's HTTP calls. SERVER_URL and
 * SERVER_URL_PASSPORT are mutable statics that setSAASAndPassport replaces at run time, while
 * SERVER_URL_SAAS, which already carries a version segment, and every path are final. The shown
 * bases end with '/' and no path starts with one, so joining a base and a path needs no extra
 * separator. The same path with a leading '/' is what getGeneralParam folds into the request
 * signature.
 */
package com.norbetro.ydbleapi.httpclient;

public class HttpUrl {

    //外网saas地址
    public static String SERVER_URL = "https://saas-sdk.lockvendor.example/";

    //passport 地址
    public static String SERVER_URL_PASSPORT = "https://passport.lockvendor.example/";

    //内网saas地址
    public final static String SERVER_URL_SAAS =  "http://qa-saas.lockvendor.example:7005/v3/";

    /**
     * Assigns both bases together, storing the arguments as given with no null or format check.
     * Reads made after the call see the new values. Call it before a request builds its URL, since
     * a URL string built earlier keeps the old base.
     */
    public static void setSAASAndPassport(String saas, String passport) {
        HttpUrl.SERVER_URL = saas;
        HttpUrl.SERVER_URL_PASSPORT = passport;
    }

    /**
     * Paths from here on are relative, with no leading slash, and which base each is joined to is
     * decided where the request is built. Spellings must match the server exactly, because
     * changing a value changes both the URL and the signature computed from it.
     */
    public final static String METHOD_GET_VERIFY_TOKEN=  "ble/dark_bind_state";

	public final static String METHOD_CHECK_ACCESS_TOKEN =  "check_accesstoken";
    /**
     * Same constant name as HttpParam.METHOD_ADD_BLE_TOKEN but a different value, so the class
     * qualifier decides which string is used. With this path, getGeneralParam signs
     * "phone:token:/ble/token" from the stored phone and token.
     */
    public final static String METHOD_ADD_BLE_TOKEN =  "ble/token";
    //get ble info
    public final static String METHOD_GET_BLE_LIST_FROM_SERVER=  "relation/list";
    public final static String METHOD_GET_PASS_THROUGH_CMD=  "gatewaylessbleapi/get_next_cmd";
    public final static String METHOD_POST_PASS_THROUGH_CMD_RESULT=  "gatewaylessbleapi/decode_raw_data_v2";
    //password synchronize
    public final static String METHOD_UPLOAD_PWD_LIST_2_SERVER=  "password/operations/synchronize";
    public final static String METHOD_GET_PASSWORDS_FROM_SERVER =  "fetch_passwords";

    //history log synchronize
    public final static String METHOD_GET_HISTORY_LATEST_TIME_STAMP=  "history/operations/synchronization_begin";
    public final static String METHOD_GET_LOCK_PWD_HISTORY_INFO=  "get_lock_envents";
    public final static String METHOD_UPLOAD_HISTORY=  "history/operations/synchronize";
    public final static String METHOD_INFORM_UPLOAD_HISTORY_COMPLETE=  "history/operations/synchronization_end";
    //send new password to center
    public final static String METHOD_SEND_NEW_PASSWORD=  "add_password_without_center";
    //update device status
    public final static String METHOD_UPLOAD_BATTERY = "device/battery";
    //nfc card
    public final static String METHOD_POST_SYNC_NFC = "cardapi/synchronize";
    public final static String METHOD_GET_NFC_LIST = "cardapi/list";
    //encrypt key
    public final static String METHOD_GET_ENCRYPT_KEY =  "crypt_secret";

    //search has same user
    public final static String METHOD_CHECK_USER_EXIST = "check_target_user_exist";
    //unbind user
    public final static String METHOD_UNBIND_SLAVE = "relation/operations/unbind_slave";
    //authen role with ble and id
    public final static String METHOD_AUTHEN_BLE_ROLE = "ble/user";
    //reset ble token
    public final static String METHOD_RESET_BLE_TOKEN = "ble/operations/reset_token";
    //register device
    public final static String METHOD_REGISTER_FINISH = "register_finish";

    public final static String METHOD_USER_DEVICE_LIST= "user_device_list";
    public final static String METHOD_USER_DEVICE_INFO= "user_device_info";
    public final static String METHOD_FORCE_DELETE_PWD = "delete_password";
    
    public final static String METHOD_UPLOAD_FIRMWARE_INFO = "device/lock/versions";

    //fp接口路径
    public final static String METHOD_GET_FP_TEMPLATE = "fingerprint/download_fp";
    public final static String METHOD_GET_SESSION_KEY = "fingerprint/session_key";
    public final static String METHOD_POST_FP_FINISH = "fingerprint/finish";
    public final static String METHOD_POST_FP_UPDATE_STATUS = "fingerprint/fp_update_status";
    public final static String METHOD_POST_FP_SYNCHRONIZE = "fingerprint/fp_synchronize";
    public final static String METHOD_POST_ADD_FP_USER = "renter/add_fp_user";
    public final static String METHOD_POST_FROZEN_LOCK_FP = "renter/frozen_lock_fp";
    public final static String METHOD_POST_UNFROZEN_LOCK_FP = "renter/unfrozen_lock_fp";
    public final static String METHOD_POST_DELETE_LOCK_FP = "renter/delete_lock_fp";
    public final static String METHOD_POST_GET_FP_LIST = "fingerprint/lock_fp_list";
    public final static String METHOD_POST_ADD_RENTER = "renter/add_renter";

    //fp中心路径
    public final static String METHOD_POST_UPLOAD_FP_TEMPLATE = "fingerprint/upload_fp";
    public final static String METHOD_POST_ADD_FP_FINISH = "fingerprint/add_fp_finish";
    public final static String METHOD_POST_BIND_FP_TO_LOCK = "fingerprint/bind_fp_lock";
    //无网关相关接口
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_DEVICE_REGISTER_OK = "device/gatewayless_lock/register_state";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_REGISTER_FINISH = "gatewaylessbleapi/register_finish";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_BIND_USER_DEVICE = "gatewaylessbleapi/bind_user_device";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_REGISTER_DEVICE = "device/gatewayless_lock";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_SYNCHRONIZE_BLE_IDS = "gatewaylessbleapi/synchronize_ble_ids";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_FETCH_TRANS_SECRET = "gatewaylessbleapi/fetch_trans_secret";
    /**
     * Close in name to FETCH_TRANS_SECRET above but a different path under a different prefix, so
     * the two are separate endpoints.
     */
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_FETCH_TRANSKEY = "ble/trans_secret";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_FETCH_SERVER_TIME = "server_time";
    public final static String METHOD_POST_GATEWAYLESSBLEAPI_UPDATE_BLE_USED_STATE = "ble/used_state";
    //无网关连接上传中心接口
    public final static String METHOD_CONNECTION_LOG = "appapi/v1/bluetooth/connection_log";

    //指纹权限接口
    public final static String METHOD_POST_UPDATE_FP_PERMISSION = "fingerprint/update_fp_permission";
}
