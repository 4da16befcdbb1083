/*
 * Holds string keys for request parameters and server response fields, so request builders and
 * response parsers share one spelling of each wire name.
 */
package com.norbetro.ydbleapi.httpclient;

public class HttpParam {

    /**
     * The token and sign keys are the two entries getGeneralParam in YDAsyncHttpClient puts into
     * each parameter map it returns.
     */
    public static final String REQUEST_PARAM_TOKEN =  "access_token";
    public static final String REQUEST_PARAM_SIGN =  "sign";

    public static final String REQUEST_PARAM_BIND_STATE =  "state";

    public static final String REQUEST_PARAM_DEVICE_MODEL =  "model";
    public static final String REQUEST_PARAM_HARDWARE_VERSION =  "hardware_version";
    public static final String REQUEST_PARAM_FACTORY_STATE = "factory_state";
    public static final String REQUEST_PARAM_DEVICE_SN =  "sn";
    public static final String REQUEST_PARAM_DEVICE_MAC =  "mac";
    public static final String REQUEST_PARAM_APP_VERSION =  "app_version";
    public static final String REQUEST_PARAM_PROTOCOL_VERSION =  "protocol_version";
    public static final String REQUEST_PARAM_UUID =  "uuid";
    /**
     * Key "BLEIDs" is mixed case, as is "Role" below; keys are matched as exact strings, so the
     * case must be kept.
     */
    public static final String REQUEST_PARAM_BLEIDS =  "BLEIDs";
    public static final String REQUEST_PARAM_ZIGBEE_VERSION = "zigbee_version";
    public static final String QEQUEST_PARAM_NOTIFY = "notify";
    public static final String REQUEST_PARAM_HAS_SUPER = "has_super";
    public static final String REQUEST_PARAM_BATTERY =  "battery";


    public static final String REQUEST_PARAM_ROLE =  "Role";
    /**
     * Same string as SERVER_RET_UTC_TIME, so a single map keyed by these strings cannot hold both
     * values at once.
     */
    public static final String REQUEST_PARAM_LASTTIME =  "time";
    public static final String REQUEST_PARAM_LASTTIME2 =  "lasttime";

    //history
    public static final String REQUEST_PARAM_HISTORY_WARN =  "warns";
    public static final String REQUEST_PARAM_HISTORY_EVENT =  "events";

    public static final String REQUEST_PARAM_LOCK_EVENT_OFFSET = "offset";
    public static final String REQUEST_PARAM_LOCK_EVENT_BEGIN = "begin";
    public static final String REQUEST_PARAM_LOCK_EVENT_END = "end";
    public static final String REQUEST_PARAM_LOCK_EVENT_LIMIT = "limit";
    public static final String REQUEST_PARAM_HISTORY_PAGE_COUNT = "count";

    //lockpwd
    public static final String REQUEST_PARAM_PWD_ID = "id";
    //setting admin param
    public static final String REQUEST_PARAM_SLAVE_NAME =  "slave_name";
    public static final String REQUEST_PARAM_SLAVE_NICK_NAME =  "slave_nickname";
    /**
     * The unbind call sends its target under the key "userid", not under one of the slave name
     * keys above.
     */
    public static final String REQUEST_PARAM_UNBIND_SLAVE =  "userid";

    public static final String SERVER_RET_UTC_TIME =  "time";
    public static final String SERVER_RET_AES_SECRET =  "secret";
    public static final String SERVER_RET_NONE_CENTER_DEVICE_PARENT =  "GOD";

    public static final String REQUEST_PARAM_PASSWORDS = "passwords";
    public static final String REQUEST_PARAM_FINGERPINTS = "fingerprints";

    //add ble token
    public static final String METHOD_ADD_BLE_TOKEN = "add_ble_token";

    public static final String REQUEST_PARAM_PERMISSION = "permission";
}
