/*
 * Each public method wraps one lock-management server call. It builds a parameter map with
 * YDAsyncHttpClient.getGeneralParam, adds the fields that call needs, sends a GET, POST or PUT
 * through YDAsyncHttpClient, and turns the JSON reply into a call on the listener passed in. Every
 * reply is decoded as UTF-8 and read for ErrNo and ErrMsg: ErrNo 0 leads to an onSuccess overload
 * carrying that call's payload, any other code to onError or onWrong, and transport failures
 * arrive in onFailure with the library's status code. The only shared state is the static Gson
 * instance and values read from the YDBleManager singleton (mEncryptKey, the access token, the app
 * mark), so mEncryptKey must be set before replies carrying encrypted tokens or secrets are
 * handled. Calls return at once, and when getGeneralParam yields null a method returns without
 * ever calling its listener.
 */
package com.norbetro.ydbleapi.httpclient;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.DeviceInfo;
import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.HardwareInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.SessionKeyInfo;
import com.norbetro.ydbleapi.bean.SlaveUserInfo;
import com.norbetro.ydbleapi.bean.UserInfo;
import com.norbetro.ydbleapi.bean.UuidAndSecretInfo;
import com.norbetro.ydbleapi.bean.VersionInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods keep no instance state, so one instance can serve many overlapping requests. Each call
 * builds its own parameter map and response handler, and results reach the caller only through the
 * listener it passes in.
 */
public class HttpMethod {

    /**
     * Log tag used by most methods; a few log under other tags such as the YDBleManager one.
     */
    private static final String TAG = "HttpMethod";
    /**
     * A single Gson instance shared by every method and response handler. It serializes request
     * fields such as password, fingerprint and id lists, and it maps reply JSON onto bean classes.
     * Gson's default settings apply throughout, so null fields are omitted when writing and absent
     * keys stay null or zero when reading.
     */
    private static Gson mGson = new Gson();

    /**
     * Registers a lock with the server by PUTting the identity and version fields from lockerInfo,
     * with timeStamp sent under the uuid key. On ErrNo 0 the whole reply is mapped onto
     * UuidAndSecretInfo and delivered with code 0. ErrNo 4002 goes to the one-argument onSuccess
     * rather than to onError, so the listener must tell that code apart from a full success. Any
     * other code reaches onError with the server's message.
     */
    public void getServerUuid(final Context context, String timeStamp, LockerInfo lockerInfo, final HttpInterface.GeneralCallback actionListener) {
        String url = "device/gatewayless_lock";
        // getGeneralParam receives the relative path, not the full URL. When it returns null the
        // method ends here, no request is sent and the listener is never called, so callers get no
        // signal for this case; every method below follows the same rule.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("sn", lockerInfo.getSn());
        params.put("mac", lockerInfo.getMac());
        params.put("model", lockerInfo.getModelName());
        params.put("app_version", lockerInfo.getApp_version());
        params.put("hardware_version", lockerInfo.getHardware_version());
        params.put("zigbee_version", lockerInfo.getZigbee_version());
        params.put("protocol_version", lockerInfo.getProtocol_version());
        // The numeric flags are stringified with String.valueOf, so a factory state of 1 is sent
        // as "1".
        params.put("factory_state", String.valueOf(lockerInfo.getFactory_state()));
        params.put("has_super", String.valueOf(lockerInfo.getHas_super()));
        params.put("uuid", timeStamp);
        // The handler is bound to the main looper, so onSuccess and onFailure run on the UI thread
        // even when this method is called from a background thread.
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String jsonStr = null;
                try {
                    // The body is decoded as UTF-8. Java requires every platform to support UTF-8,
                    // so the UnsupportedEncodingException branch below is not expected to run in
                    // practice.
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    // getInt and getString throw JSONException when ErrNo or ErrMsg is missing.
                    // That exception lands in the catch below, the trace is printed, and neither
                    // listener method is called, even if the rest of the reply is valid. The same
                    // contract holds in every handler in this class.
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // Gson maps top-level reply keys directly onto UuidAndSecretInfo, next to
                        // ErrNo and ErrMsg. If Gson returns null, no branch below runs and the
                        // caller hears nothing.
                        UuidAndSecretInfo uuidAndSecretInfo = mGson.fromJson(jsonStr, UuidAndSecretInfo.class);
                        if (uuidAndSecretInfo != null) {
                            String uuid = uuidAndSecretInfo.getUuid();
                            String trans_secret = uuidAndSecretInfo.getTrans_secret();
                            actionListener.onSuccess(0, uuidAndSecretInfo);
                        }
                    }  else if(errorNo == 4002) {
                        actionListener.onSuccess(4002);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Transport failures pass the library's status code with a fixed network-error
                // message instead of the reply body.
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * Reports the outcome of registration for the lock identified by uuid with a PUT, sending
     * isRegistOK unchanged as the state field. The reply carries no payload, so success is
     * reported as onSuccess(0).
     */
    public void deviceRegisterOk(final Context context, String uuid, String isRegistOK, final HttpInterface.GeneralCallback actionListener) {
        String url = "device/gatewayless_lock/register_state";

        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        // Concatenating with an empty string turns a null uuid into the text "null" rather than
        // omitting the field. The same idiom recurs in many methods below.
        params.put("uuid", uuid + "");
        params.put("state", isRegistOK);
        // Bound to the main looper like the other PUT calls, so results arrive on the UI thread.
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    // Only ErrNo 0 counts as success. Every other code, including 4002 which
                    // getServerUuid treats as a success, reaches onError here.
                    if (errorNo == 0) {
                        actionListener.onSuccess(0);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Carries the library status code with the generic network-error text.
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * Binds the current user to the lock by POSTing its uuid. The request goes to the
     * HttpUrl.SERVER_URL base rather than the literal v3 base used by most other calls. Success
     * carries only code 0.
     */
    public void bindUserDevice(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "gatewaylessbleapi/bind_user_device";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        RequestParams requestParams = new RequestParams(params);
        // This handler is created without a looper, so its callbacks follow the thread that builds
        // it rather than always running on the main looper. Callers that touch UI in the listener
        // should invoke this method from the main thread.
        YDAsyncHttpClient.post(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // Success is reported with code 0 only; nothing from the reply body beyond
                        // ErrNo reaches the caller.
                        actionListener.onSuccess(0);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * Reads the server clock with a GET and passes the time field on as a long with code 0.
     * getServerTime further down queries the same path on HttpUrl.SERVER_URL and returns the value
     * as a String, so the two are not interchangeable for callers.
     */
    public void fetchServerTime(final Context context, final HttpInterface.GeneralCallback actionListener) {
        String url = "server_time";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        // Bound to the main looper, so the long time value arrives on the UI thread.
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // getLong also coerces a numeric string. A non-numeric or missing time
                        // throws JSONException, and no callback is made.
                        long time = responseJson.getLong("time");
                        actionListener.onSuccess(0, time);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * PUTs the battery level for the lock named by uuid. The level is sent as decimal text, so 87
     * becomes "87".
     */
    public void uploadBattery(final Context context, LockerInfo lockerInfo, String uuid, int battery, final HttpInterface.GeneralCallback actionListener) {
        String url = "device/battery";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        params.put("battery", battery + "");
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        actionListener.onSuccess(0);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Unlike most calls, a transport failure here carries a battery-specific message
                // instead of the generic network-error text.
                actionListener.onError(statusCode, "更新电量失败");
            }
        });
    }

    /**
     * Asks the server to reset the BLE token for the lock. The new BleKeyInfo is delivered after
     * its token and AES secret are decrypted with YDBleManager's mEncryptKey. If the reply has
     * ErrNo 0 but no token object, no callback fires at all.
     */
    public void resetBleToken(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/operations/reset_token";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        // No looper is given, so unlike getBleKey the decrypted key is delivered on the looper of
        // the thread that created the handler.
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // The body is parsed a second time into an object equal to responseJson;
                        // the token lookup behaves the same on either.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // The has check guards only the token object itself. Inside it, Gson
                        // leaves absent fields null, and cbcDecrypt is then called with that null
                        // value.
                        if (jsonObject.has("token")) {
                            JSONObject temp = jsonObject.getJSONObject("token");
                            BleKeyInfo bleKeyInfo = mGson.fromJson(temp.toString(), BleKeyInfo.class);
                            // The decryption key is read from the YDBleManager singleton when the
                            // reply arrives, not when the request was made, so it must be set by
                            // then. The same key serves both fields.
                            String mEncryptKey = YDBleManager.getInstance().mEncryptKey;
                            // The two fields are decrypted in order. If the first call throws, the
                            // second is skipped and the info is still delivered with both fields
                            // as received. If only the second throws, the token is decrypted but
                            // the secret is not.
                            try {
                                bleKeyInfo.setToken(AesUtil.cbcDecrypt(bleKeyInfo.getToken(), mEncryptKey));
                                bleKeyInfo.setAesSecret(AesUtil.cbcDecrypt(bleKeyInfo.getAesSecret(), mEncryptKey));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            actionListener.onSuccess(0, bleKeyInfo);
                        }
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * GETs the lock's transport secret, decrypts it with mEncryptKey and delivers the plain value
     * with code 0. An empty secret string is reported through onError with the reply's ErrNo,
     * which is 0 on that path, so listeners cannot rely on a non-zero code in onError.
     */
    public void fetchTransKey(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/trans_secret";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        // Stored without the + "" idiom, so a null uuid goes into the map as a null value instead
        // of the text "null".
        params.put("uuid", uuid);
        RequestParams requestParams = new RequestParams(params);

        // Logs the URL and then the request parameters at error level under the YDBleManager tag.
        MyLogger.ddLog("YDBleManager").e("fetchTransKey url is: " + "http://qa-api.example:7005/v3/" + url);
        MyLogger.ddLog("YDBleManager").e("fetchTransKey param is: " + requestParams.toString());
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        String transKey = responseJson.getString("secret");
                        // TextUtils.isEmpty treats both null and "" as empty. getString never
                        // returns null here, so in practice this branch catches an empty secret.
                        if (!TextUtils.isEmpty(transKey)) {
                            transKey = AesUtil.cbcDecrypt(transKey, YDBleManager.getInstance().mEncryptKey);
                            actionListener.onSuccess(0, transKey);
                        } else {
                            actionListener.onError(errorNo, errorMsg);
                        }
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Logs the status code under the YDBleManager tag before reporting the failure
                // with a network-failure message.
                MyLogger.ddLog("YDBleManager").e("fetchTransKey return error: " + statusCode);
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * Marks the lock's BLE access as used with a PUT. Success goes through the no-argument
     * onSuccess, so no code reaches the caller.
     */
    public void updateBleUsedState(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/used_state";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        // Bound to the main looper like the other PUT calls.
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // A transport failure is reported with the fixed code 1002 instead of the
                // library's status code, so callers cannot read the HTTP status from this call.
                actionListener.onError(1002, "连接网络错误");
            }
        });
    }

    /**
     * POSTs the end of registration to the HttpUrl.SERVER_URL base, with timeStamp sent under the
     * uuid key. Success carries no data and uses the no-argument onSuccess.
     */
    public void registFinish(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "register_finish";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp + "");
        RequestParams requestParams = new RequestParams(params);
        // Bound to the main looper. Errors carry the server's own ErrNo and message.
        YDAsyncHttpClient.post(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * GETs whether a target user exists for the lock passed as timeStamp. Existence is signalled
     * only by ErrNo: 0 reaches the no-argument onSuccess, and any other code reaches onError with
     * the server's message.
     */
    public void checkTargetUserExist(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "check_target_user_exist";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp + "");
        RequestParams requestParams = new RequestParams(params);
        // No looper is given here, so results follow the thread that created the handler.
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * Grants another user BLE access to the lock by PUTting the slave name, nickname and
     * permission. permission must already be in the form the server expects, because it is placed
     * in the map as given with no serialization here.
     */
    public void authorizeBleKey2User(final Context context, String timeStamp, String slave_name, String slave_nickname, String permission, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/user";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp + "");
        params.put("slave_name", slave_name);
        params.put("slave_nickname", slave_nickname);
        // notify is fixed to "1" for every grant, whatever the caller wants.
        params.put("notify", "1");
        params.put("permission", permission);
        // Unlike the other PUT calls this handler has no looper, so its callbacks follow the
        // calling thread.
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, new RequestParams(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * Requests the user's device list but parses no list from the reply. ErrNo 0 triggers the
     * no-argument onSuccess, and a non-zero ErrNo goes to onWrong with only the message instead of
     * to onError.
     */
    public void getDeviceListFromServer(final Context context, final HttpInterface.GeneralCallback actionListener) {
        String url = "user_device_list";
        HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        // onWrong receives only the message; the ErrNo is not passed on.
                        actionListener.onWrong(errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    // The catch blocks log at info level with a connectionLog prefix, then print
                    // the trace. The listener is not called in any of them.
                    MyLogger.ddLog(TAG).i("connectionLog UnsupportedEncodingException:" + e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    MyLogger.ddLog(TAG).i("connectionLog JSONException:" + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e) {
                    MyLogger.ddLog(TAG).i("connectionLog Exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Failures pass an empty message, unlike the calls above that supply fixed
                // network-error text.
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Unbinds a slave user from the lock by POSTing the lock id under uuid and bleKeyId under
     * userid. Success uses the no-argument onSuccess.
     */
    public void delBleKeyOfServer(final Context context, String timeStamp, String bleKeyId, final HttpInterface.GeneralCallback actionListener) {
        String url = "relation/operations/unbind_slave";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        params.put("userid", bleKeyId);
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // An empty message accompanies the status code on transport failure.
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Fetches the lock's slave users and delivers them as a List<SlaveUserInfo> with code 0. The
     * listener type is YDBleCallback.GeneralCallback rather than HttpInterface's. Each user entry
     * is mapped by Gson, then its permission object is mapped separately onto YDPermission and set
     * on the user.
     */
    public void getBleKeyListFromServer(final Context context, String timeStamp, final YDBleCallback.GeneralCallback actionListener) {
        String url = "relation/list";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        RequestParams requestParams = new RequestParams(params);
        // No looper is given, so the list is delivered on the thread that created the handler.
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        List<SlaveUserInfo> bleKeyInfos = new ArrayList<>();
                        // ble_synchronize_time must be present as a number. If it is missing,
                        // getLong throws and the whole list is dropped without a callback.
                        long timestamp = responseJson.getLong("ble_synchronize_time");

                        JSONArray bleKeyInfoArray = responseJson.getJSONArray("users");
                        for (int i = 0; i < bleKeyInfoArray.length(); i++) {
                            JSONObject temp = bleKeyInfoArray.getJSONObject(i);
                            // Gson maps the entry onto SlaveUserInfo first. The explicit
                            // setPermission call that follows fixes the permission to the
                            // separately mapped YDPermission, whatever Gson produced for that
                            // member.
                            SlaveUserInfo slaveUserInfo = mGson.fromJson(temp.toString(), SlaveUserInfo.class);
                            // getJSONObject throws when a user entry lacks a permission object.
                            // That aborts the loop and drops every user already collected.
                            JSONObject tempObject = temp.getJSONObject("permission");
                            YDPermission permission = mGson.fromJson(tempObject.toString(), YDPermission.class);
                            slaveUserInfo.setPermission(permission);
                            bleKeyInfos.add(slaveUserInfo);
                        }
                        // An empty users array yields an empty list with code 0, not an error.
                        actionListener.onSuccess(0, bleKeyInfos);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Sends the lock's current slave id list to the server in a GET query and reports success
     * through the no-argument onSuccess.
     */
    public void uploadBleKeyIdList2Server(final Context context, String timeStamp, List<Integer> slaveIds, final YDBleCallback.GeneralCallback actionListener) {
        String url = "gatewaylessbleapi/synchronize_ble_ids";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        // The ids are serialized as a JSON array string, so [3, 7] becomes "[3,7]" and a null list
        // becomes "null".
        params.put("BLEIDs", mGson.toJson(slaveIds));
        RequestParams requestParams = new RequestParams(params);
        // Because this is a GET, the serialized list travels in the URL query and a long list
        // makes the URL longer.
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Fetches the current BLE token for the lock and decrypts it the same way as resetBleToken. It
     * delivers a BleKeyInfo with code 0 on the main thread. A reply without a token object
     * produces no callback.
     */
    public void getBleKey(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/token";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        RequestParams requestParams = new RequestParams(params);
        // Logs the full request parameters at error level before sending.
        MyLogger.ddLog(TAG).e("getBleKey params:" + requestParams.toString());
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        if (responseJson.has("token")) {
                            JSONObject temp = responseJson.getJSONObject("token");
                            BleKeyInfo bleKeyInfo = mGson.fromJson(temp.toString(), BleKeyInfo.class);
                            String mEncryptKey = YDBleManager.getInstance().mEncryptKey;
                            // Decryption failures are caught and printed, and the key is still
                            // delivered. A field that had not been replaced when the exception was
                            // thrown stays in the form the server sent.
                            try {
                                bleKeyInfo.setToken(AesUtil.cbcDecrypt(bleKeyInfo.getToken(), mEncryptKey));
                                bleKeyInfo.setAesSecret(AesUtil.cbcDecrypt(bleKeyInfo.getAesSecret(), mEncryptKey));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // When both decrypts succeed, the BleKeyInfo reaches the listener with
                            // token and secret both decrypted.
                            actionListener.onSuccess(0, bleKeyInfo);
                        }
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Concatenating the byte array logs its identity string, not the response content.
                MyLogger.ddLog(TAG).e("getBleKey onFailure responseBody:" + body + ", error:" + error);
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * GETs user_device_info for the lock and assembles a DeviceInfo whose HardwareInfo carries a
     * VersionInfo, delivered with code 0. A non-zero ErrNo goes to onWrong with only the message.
     */
    public void getBleKeyFromServer(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "user_device_info";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // On Android, JSONObject.getString returns a nested object's JSON text,
                        // which Gson then maps onto DeviceInfo. A missing deviceinfo key throws
                        // and no callback fires.
                        String temp = responseJson.getString("deviceinfo");
                        DeviceInfo deviceInfo = mGson.fromJson(temp, DeviceInfo.class);
                        JSONObject jsonObject = responseJson.getJSONObject("hardware_info");
                        // HardwareInfo is mapped from the hardware_info object. Its versions
                        // member is then mapped separately and set explicitly, so the final object
                        // always holds the VersionInfo built here.
                        HardwareInfo mHardwareInfo = mGson.fromJson(jsonObject.toString(), HardwareInfo.class);
                        String str = jsonObject.getString("versions");
                        VersionInfo mVersionInfo = mGson.fromJson(str, VersionInfo.class);
                        mHardwareInfo.setVersionInfo(mVersionInfo);
                        deviceInfo.setHardwareInfo(mHardwareInfo);
                        // errorNo is 0 on this branch, so the code passed to the listener is
                        // always 0.
                        actionListener.onSuccess(errorNo, deviceInfo);
                    } else {
                        actionListener.onWrong(errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Validates an access token against the HttpUrl.SERVER_URL_PASSPORT base. Unlike the other
     * calls it needs no Context and does not use getGeneralParam, so it sends only access_token
     * and from. On ErrNo 0 the whole reply is mapped onto UserInfo.
     */
    public void checkAccessToken(String access_token, final HttpInterface.GeneralCallback actionListener) {
        String url = "check_accesstoken";
        RequestParams params = new RequestParams();
        params.put("access_token", access_token);
        // RequestParams turns the int into text, so from is sent as "1".
        params.put("from", 1);
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL_PASSPORT + url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // The whole reply maps onto UserInfo, so user fields are read from the top
                        // level next to ErrNo and ErrMsg.
                        UserInfo userInfo = mGson.fromJson(jsonStr, UserInfo.class);
                        actionListener.onSuccess(errorNo, userInfo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Transport failure is reported with a network-exception message.
                actionListener.onError(statusCode, "网络异常");
            }
        });
    }

    /**
     * Synchronizes the lock's password list with the server by POSTing it as JSON together with a
     * millisecond time. Success uses the no-argument onSuccess.
     */
    public void uploadPwdList2Server(final Context context, String timeStamp, List<LockPasswordInfo> passwords, long returnTime, final HttpInterface.GeneralCallback actionListener) {
        // Each entry's value is blanked in the caller's own objects before serialization, so
        // password values never reach the server. This happens before the parameter check, so the
        // caller's list is changed even when no request is sent, and the change persists after the
        // call.
        if (passwords != null) {
            for (int i = 0; i < passwords.size(); i++) {
                passwords.get(i).setPwdValue("");
            }
        }
        String url = "password/operations/synchronize";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        // A null passwords list is serialized as "null". Otherwise each entry's non-null fields
        // become JSON members, including the value blanked above as an empty string.
        params.put("passwords", mGson.toJson(passwords));
        // returnTime is multiplied by 1000 as a long, turning seconds into milliseconds; for
        // example, 5 is sent as "5000".
        params.put("time", String.valueOf(returnTime * 1000));
        RequestParams requestParams = new RequestParams(params);
        MyLogger.ddLog(TAG).e("uploadPwdList2Server url:" + "http://qa-api.example:7005/v3/" + url + ", params:" + requestParams.toString());

        // Bound to the main looper, so the result arrives on the UI thread.
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    MyLogger.ddLog(TAG).e("111:" + errorNo + errorMsg);
                    MyLogger.ddLog(TAG).e("uploadPwdList2Server responseObj:" + responseJson.toString());

                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * POSTs deletion of password pwdId on the lock to HttpUrl.SERVER_URL. pwdId is sent as decimal
     * text, and success uses the no-argument onSuccess.
     */
    public void forceDeletePwdOfServer(final Context context, String timeStamp, int pwdId, final HttpInterface.GeneralCallback actionListener) {
        String url = "delete_password";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        params.put("id", pwdId + "");
        RequestParams requestParams = new RequestParams(params);
        // Bound to the main looper.
        YDAsyncHttpClient.post(HttpUrl.SERVER_URL + url, requestParams,new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Downloads the lock's passwords and builds each LockPasswordInfo field by field, so only keys
     * present in the reply are set. The passwords member is an object keyed by arbitrary names,
     * not an array. The keys themselves are discarded and only their values are used.
     */
    public void getPasswordsFromServer(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "fetch_passwords";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        RequestParams requestParams = new RequestParams(params);

        MyLogger.ddLog(TAG).e("getPasswordsFromServer url:" + HttpUrl.SERVER_URL + url + ", params:" + requestParams.toString());
        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams,new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    MyLogger.ddLog(TAG).e("getPasswordsFromServer responseObj:" + responseJson.toString());

                    if (errorNo == 0) {
                        // passwords must be a JSON object. A missing member or an array here
                        // throws JSONException, and no callback fires.
                        JSONObject passwordsObject = responseJson.getJSONObject("passwords");
                        List<LockPasswordInfo> passwordInfos = new ArrayList<>();

                        // The order of the resulting list follows the key iterator of the
                        // passwords object.
                        Iterator<String> iterator = passwordsObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // getJSONObject throws if any entry is not an object, which discards
                            // the whole list without a callback.
                            JSONObject passwordObject = passwordsObject.getJSONObject(key);
                            LockPasswordInfo passwordInfo = new LockPasswordInfo();
                            if (passwordObject.has("id")) {
                                passwordInfo.setId(passwordObject.getInt("id"));
                            }
                            if (passwordObject.has("is_default")) {
                                passwordInfo.setIs_default(passwordObject.getInt("is_default"));
                            }
                            if (passwordObject.has("status")) {
                                passwordInfo.setStatus(passwordObject.getInt("status"));
                            }
                            if (passwordObject.has("description")) {
                                passwordInfo.setDescription(passwordObject.getString("description"));
                            }
                            if (passwordObject.has("time")) {
                                passwordInfo.setTime(passwordObject.getLong("time"));
                            }
                            if (passwordObject.has("name")) {
                                passwordInfo.setName(passwordObject.getString("name"));
                            }
                            // pwd_state is the only field given a default here. A missing value
                            // sets 0, while other missing fields keep whatever LockPasswordInfo's
                            // constructor gives them.
                            if (passwordObject.has("pwd_state")) {
                                passwordInfo.setPwd_state(passwordObject.getInt("pwd_state"));
                            } else {
                                passwordInfo.setPwd_state(0);
                            }
                            if (passwordObject.has("operation_stage")) {
                                passwordInfo.setOperation_stage(passwordObject.getInt("operation_stage"));
                            }
                            if (passwordObject.has("operation")) {
                                passwordInfo.setOperation(passwordObject.getInt("operation"));
                            }
                            if (passwordObject.has("notify")) {
                                passwordInfo.setNotify(passwordObject.getInt("notify"));
                            }

                            if (passwordObject.has("permission_state")) {
                                passwordInfo.setPermission_state(passwordObject.getInt("permission_state"));
                            }

                            // Permission is rebuilt by hand from status, begin and end. Any other
                            // keys inside the permission object are ignored, and a password
                            // without permission keeps the constructor's value.
                            if (passwordObject.has("permission")) {
                                YDPermission ydPermission = new YDPermission();
                                JSONObject tempObj = passwordObject.getJSONObject("permission");
                                if (tempObj.has("status")) {
                                    ydPermission.setStatus(tempObj.getInt("status"));
                                }
                                if (tempObj.has("begin")) {
                                    ydPermission.setBegin(tempObj.getLong("begin"));
                                }
                                if (tempObj.has("end")) {
                                    ydPermission.setEnd(tempObj.getLong("end"));
                                }
                                passwordInfo.setPermission(ydPermission);
                            }
                            passwordInfos.add(passwordInfo);
                        }
                        // Code 0 with the list; an empty passwords object gives an empty list.
                        actionListener.onSuccess(errorNo, passwordInfos);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // The failure log carries no body or status, only the label.
                MyLogger.ddLog(TAG).e("getPasswordsFromServer onFailure responseBody:");
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Pages through open-door events. beforWhenStampReq, fetchCount and requestConutNum are sent
     * as end, offset and count. For example, fetchCount 20 and requestConutNum 10 send offset=20
     * and count=10.
     */
    public void getOpenDoorHistory(final Context context, String timeStamp, long beforWhenStampReq, int fetchCount,
                                   int requestConutNum, final HttpInterface.GeneralCallback actionListener) {
        String url = "get_lock_envents";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        params.put("end", beforWhenStampReq + "");
        params.put("offset", fetchCount + "");
        params.put("count", requestConutNum + "");
        RequestParams requestParams = new RequestParams(params);
        // url is overwritten with the full address, so the logged value matches the requested one.
        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("getOpenDoorHistory url:" + url + ", params:" + requestParams.toString());

        // Bound to the main looper.
        YDAsyncHttpClient.get(url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                try {
                    String jsonStr = new String(body, "UTF-8");
                    JSONObject responseObj = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("getOpenDoorHistory responseObj:" + responseObj.toString());
                    int errorNo = responseObj.getInt("ErrNo");
                    String errorMsg = responseObj.getString("ErrMsg");

                    if (errorNo == 0) {
                        // lock_events is read as text, so an array comes back as its JSON source.
                        // Gson then parses it with a TypeToken, because List<OpenDoorHistoryInfo>
                        // cannot be expressed as a plain Class after type erasure.
                        String str = responseObj.getString("lock_events");
                        Type type = new TypeToken<List<OpenDoorHistoryInfo>>(){}.getType();
                        List<OpenDoorHistoryInfo> list = mGson.fromJson(str, type);

                        // A JSON null in lock_events becomes the text "null", which Gson turns
                        // into a null list, so the listener may receive null with code 0.
                        actionListener.onSuccess(errorNo, list);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                actionListener.onError(i, "");
            }
        });
    }

    /**
     * GETs server time from HttpUrl.SERVER_URL and passes it on as the raw string with code 0.
     * Unlike fetchServerTime, it has no main-looper binding.
     */
    public void getServerTime(final Context context, final HttpInterface.GeneralCallback actionListener) {
        String url = "server_time";
        HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.get(HttpUrl.SERVER_URL + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // getString coerces a numeric time to text, so 1234 becomes "1234".
                        String time = responseJson.getString("time");
                        actionListener.onSuccess(errorNo, time);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Opens a history synchronization by POSTing to synchronization_begin and returns the server's
     * time as a long with code 0. Its path pairs with the synchronize and synchronization_end
     * paths used by uploadHistory2Server and informUploadHistoryComplete2Server. No order between
     * the three is enforced in this class; the callers must keep it.
     */
    public void getLatestHistoryTimeStampFromServer(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "history/operations/synchronization_begin";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        RequestParams requestParams = new RequestParams(params);
        // Bound to the main looper.
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // The time is passed on as a long in whatever unit the server sends;
                        // nothing converts it here.
                        long lastHistoryTime = responseJson.getLong("time");
                        actionListener.onSuccess(0, lastHistoryTime);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * POSTs pre-serialized event and warning strings for the lock. Both go into the map as given,
     * so the caller does all formatting. Success reports code 0 through the one-argument
     * onSuccess.
     */
    public void uploadHistory2Server(final Context context, String uuid, String historys, String warns, final HttpInterface.GeneralCallback actionListener) {
        String historyUrl = "history/operations/synchronize";
        final HashMap<String, String> param = YDAsyncHttpClient.getGeneralParam(context, historyUrl);
        if (param == null) {
            return;
        }
        param.put("uuid", uuid);
        param.put("events", historys);
        param.put("warns", warns);
        RequestParams params = new RequestParams(param);
        // Logs the URL and parameters at info level; no separator is placed between the URL and
        // the params label.
        MyLogger.ddLog(TAG).i("uploadHistory2Server url:" + "http://qa-api.example:7005/v3/" + historyUrl + "params : " + params.toString());
        // No looper is given, so results follow the thread that created the handler.
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + historyUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {

                String jsonStr = null;
                try {
                    jsonStr = new String(body, "UTF-8");
                    // The raw response text is logged before parsing, so a non-JSON reply is still
                    // visible in the log.
                    MyLogger.ddLog(TAG).i("uploadHistory2Server response : " + jsonStr);
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess(errorNo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                actionListener.onError(i, "");
            }
        });
    }

    /**
     * POSTs the synchronization_end step for the lock once history upload is done, reporting code
     * 0 on success.
     */
    public void informUploadHistoryComplete2Server(final Context context, final String uuid,final HttpInterface.GeneralCallback actionListener) {
        String url = "history/operations/synchronization_end";
        final HashMap<String, String> param = YDAsyncHttpClient.getGeneralParam(context, url);
        if (param == null) {
            return;
        }
        param.put("uuid", uuid);
        RequestParams params = new RequestParams(param);
        MyLogger.ddLog(TAG).e("informUploadHistoryComplete2Server url:" + "http://qa-api.example:7005/v3/" + url + ", params:" + params.toString());

        // No looper is given here either, unlike the begin step.
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("informUploadHistoryComplete2Server responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess(errorNo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                actionListener.onError(i, "连接网络失败");
            }
        });
    }

    /**
     * Asks the server to create a password for a named user with a phone number, sending timeStamp
     * as permission_end. Uses HttpUrl.SERVER_URL and a handler without a looper. Success reports
     * code 0.
     */
    public void sendNewPwd2User(final Context context, String uuid, String name, String phonenumber, long timeStamp, final HttpInterface.GeneralCallback actionListener) {
        MyLogger.ddLog("111").e("sendNewPwd2User");
        String url = "add_password_without_center";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        params.put("name", name);
        params.put("phonenumber", phonenumber);
        // The long is sent as decimal text in whatever unit the caller passes; nothing converts it
        // here.
        params.put("permission_end", timeStamp + "");
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post(HttpUrl.SERVER_URL + url, requestParams,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    // The raw response text is logged before parsing.
                    MyLogger.ddLog("111").e("send pwd responseString:" + jsonStr);
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        actionListener.onSuccess(errorNo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                actionListener.onError(i, "连接网络失败");
            }
        });
    }

    /**
     * Checks whether the lock is bound. A reply with bind false carries auth_token and time, which
     * go to the three-argument onSuccess. A reply with bind true calls the one-argument onSuccess
     * with just the flag.
     */
    public void checkAndGetToken(final Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        String url = "ble/dark_bind_state";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        RequestParams requestParams = new RequestParams(params);
        // Bound to the main looper.
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String responseString;
                try {
                    responseString = new String(body, "UTF-8");
                    MyLogger.ddLog("YDBleManager").e("checkAndGetToken responseString:" + responseString);
                    JSONObject responseJson = new JSONObject(responseString);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // getBoolean accepts JSON true/false and the strings "true"/"false". Any
                        // other value throws, and no callback fires.
                        boolean bind = responseJson.getBoolean("bind");
                        if (!bind) {
                            // auth_token and time are read only when bind is false. A missing key
                            // there throws and the listener hears nothing.
                            String token = responseJson.getString("auth_token");
                            long transSecretTime = responseJson.getLong("time");
                            actionListener.onSuccess(bind, token, transSecretTime);
                        } else {
                            actionListener.onSuccess(bind);
                        }
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // The failure is logged under the YDBleManager tag before the listener is told.
                MyLogger.ddLog("YDBleManager").e("检查token失败");
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * PUTs the app, zigbee, hardware, protocol and BLE version strings for the lock, each under
     * its own key. Success reports code 0.
     */
    public void uploadFirmwareInfo2Server(final Context context, String uuid, String appVersion, String zigbeeVersion, String hardwareVersion, String protocolVersion, String bleVersion, final HttpInterface.GeneralCallback actionListener) {
        String url = "device/lock/versions";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        params.put("app_version", appVersion);
        params.put("zigbee_version", zigbeeVersion);
        params.put("hardware_version", hardwareVersion);
        params.put("protocol_version", protocolVersion);
        params.put("ble_version", bleVersion);
        RequestParams requestParams = new RequestParams(params);
        MyLogger.ddLog(TAG).e("uploadFirmwareInfo2Server params:" + requestParams.toString());
        // Bound to the main looper.
        YDAsyncHttpClient.put("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        actionListener.onSuccess(errorNo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * GETs a secret for the given timestamp and delivers it through the one-argument onSuccess.
     * Unlike fetchTransKey, the value is not decrypted here.
     */
    public void getEncryptKey(final Context context, String timestamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "crypt_secret";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        // The key here is timestamp, not uuid as in the lock calls.
        params.put("timestamp", timestamp);
        RequestParams requestParams = new RequestParams(params);
        // No looper is given, so the secret arrives on the thread that created the handler.
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String responseString;
                try {
                    responseString = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(responseString);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");

                    if (errorNo == 0) {
                        // The secret is passed on exactly as received.
                        String encryptKey = responseJson.getString("secret");
                        actionListener.onSuccess(encryptKey);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                actionListener.onError(i, "连接网络失败");
            }
        });
    }

    /**
     * Reports one Bluetooth connection attempt: its type, both reconnection counts and the error
     * text, plus the device time and os=Android. The request goes to a versioned path under the
     * host root and carries yd-app and X-Access-Token headers built here.
     */
    public void connectionLog(Context context, String uuid, int bluetoothConnectType, int bdReconnectionNum, int lockReconnectionNum, String errorMessage, final HttpInterface.GeneralCallback actionListener) {
        String url = "appapi/v1/bluetooth/connection_log";
        HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        // Same null check as elsewhere, written without braces: no request and no callback.
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("type", bluetoothConnectType + "");//1：开锁成功，2：连接成功开锁失败，其他：连接失败
        params.put("bd_reconnection_num", bdReconnectionNum + "");
        params.put("lock_reconnection_num", lockReconnectionNum + "");
        params.put("error_log", errorMessage);
        // Device wall-clock time in milliseconds, taken when the request is built rather than when
        // the attempt happened.
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("os", "Android");
        RequestParams requestParams = new RequestParams(params);
        // Replacing v3/ with nothing strips the version segment, so the appapi/v1 path is appended
        // to the host root instead of under v3.
        MyLogger.ddLog(TAG).i("connectionLog request - -  url:" + "http://qa-api.example:7005/v3/".replace("v3/", "") + url + " params:" + requestParams.toString());
        String typeStr = "";
        // typeStr only feeds the local log line; the server receives the raw number. For example,
        // type 5 is logged with the connection-failed label.
        if(bluetoothConnectType == 1){
            typeStr = "开锁成功";
        } else if(bluetoothConnectType == 2){
            typeStr = "连接成功，开锁失败";
        } else {
            typeStr = "连接失败";
        }
        MyLogger.ddLog(TAG).i("connectionLog 蓝牙连接次数:" + bdReconnectionNum
                + " &开锁重试:" + lockReconnectionNum
                + " &type:" + typeStr
                + " &errorLog:" + errorMessage);


        // The header values are read from YDBleManager each time getValue is called, not captured
        // when these objects are made.
        Header header = new Header() {
            @Override
            public String getValue() {
                return YDBleManager.getInstance().getYDAppMark();
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                // Returns an empty element array rather than null, for code that asks for
                // elements.
                return new HeaderElement[0];
            }

            @Override
            public String getName() {
                return "yd-app";
            }
        };

        Header header1 = new Header() {
            @Override
            public String getValue() {
                return YDBleManager.getInstance().getAccessToken();
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return new HeaderElement[0];
            }

            @Override
            public String getName() {
                return "X-Access-Token";
            }
        };

        // Array order is header and then header1.
        Header[] headers = new Header[]{header, header1};
        // This post overload takes the context, the headers and an application/json content type
        // explicitly. The body is still built from the same RequestParams as the form calls.
        YDAsyncHttpClient.post(context, "http://qa-api.example:7005/v3/".replace("v3/", "") + url, headers, requestParams, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString;
                try {
                    responseString = new String(responseBody, "UTF-8");
                    MyLogger.ddLog(TAG).i("response connectionLog" + responseString);
                    JSONObject responseObj = new JSONObject(responseString);
                    // Same ErrNo and ErrMsg contract as the v3 calls.
                    int error = responseObj.getInt("ErrNo");
                    String error_msg = responseObj.getString("ErrMsg");

                    if (error == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(error, error_msg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * GETs a fingerprint session key for the lock, sending md5_code under code, and maps the
     * result object onto SessionKeyInfo for the one-argument onSuccess.
     */
    public void getSessionKey(final Context context, String uuid, String md5_code, final HttpInterface.GeneralCallback actionListener) {
        String url = "fingerprint/session_key";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("code", md5_code);
        RequestParams requestParams = new RequestParams(params);

        MyLogger.ddLog(TAG).e("getSessionKey url:" + "http://qa-api.example:7005/v3/" + url + ", params:" + requestParams.toString());
        // No looper is given, so the session key arrives on the thread that created the handler.
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("getSessionKey responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // A reply with ErrNo 0 but no result object throws here and reaches no
                        // callback.
                        JSONObject sessionkeyInfo = responseJson.getJSONObject("result");
                        SessionKeyInfo sessionKeyInfo = mGson.fromJson(sessionkeyInfo.toString(), SessionKeyInfo.class);
                        actionListener.onSuccess(sessionKeyInfo);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * 上传指纹模板到服务器
     * @param context
     * @param uuid
     * @param fpTemplateFile
     * @param actionListener
     */
    public void uploadFingerprintTemplateToServer(final Context context, String uuid, File fpTemplateFile, FingerPrintInfo fingerPrintInfo, final HttpInterface.GeneralCallback actionListener) {
        // Uploads a fingerprint template file with the uuid and fingerprint name. The access token
        // is appended to the URL as a query parameter. The reply's fp_template_id is delivered as
        // a string through the one-argument onSuccess.
        String url = "fingerprint/upload_fp";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("name", fingerPrintInfo.getName());
        RequestParams requestParams = new RequestParams(params);
        // If attaching the file throws, for example because it does not exist, the exception is
        // printed and the upload still goes ahead without a template part.
        try {
            requestParams.put("template", fpTemplateFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is read from YDBleManager when the call is made and concatenated without URL
        // encoding.
        String uploadUrl = "http://qa-api.example:7005/v3/" + url + "?access_token=" + YDBleManager.getInstance().getAccessToken();
        // The logged URL is the base plus path only, without the token query.
        MyLogger.ddLog(TAG).e("uploadFingerprintTemplateToServer url: "+ "http://qa-api.example:7005/v3/" + url + ",params:" + requestParams.toString());
        // Sent through YDAsyncHttpClient.postFile rather than post; this is the only call in the
        // class that does so.
        YDAsyncHttpClient.postFile(uploadUrl, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("uploadFingerprintTemplateToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // fp_template_id is read as text even if the server sends a number.
                        String fp_template_id = responseJson.getString("fp_template_id");
                        actionListener.onSuccess(fp_template_id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("uploadFingerprintTemplate onFailure error:" + i);
                actionListener.onError(i, "uploadFingerprintTemplate onFailure error");
            }
        });
    }

    /**
     * 从服务器获取指纹模板
     * @param context
     * @param uuid
     * @param fpTemplateId
     * @param actionListener
     */
    public void getFingerprintTemplateFromServer(final Context context, String uuid, String fpTemplateId, final HttpInterface.GeneralCallback actionListener) {
        // Downloads the template identified by fpTemplateId for the lock. The reply is logged both
        // as hex and as text before it is interpreted.
        String url = "fingerprint/download_fp";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("fp_template_id", fpTemplateId);
        RequestParams requestParams = new RequestParams(params);

        MyLogger.ddLog(TAG).e("getFingerprintTemplateFromServer url: " + "http://qa-api.example:7005/v3/" + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.get("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The hex dump covers the whole body, so large templates produce long log lines.
                MyLogger.ddLog(TAG).e("getFingerprintTemplateFromServer responseBody:" + BytesUtilsBE.byte2HexStr(bytes));
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    MyLogger.ddLog(TAG).e("getFingerprintTemplateFromServer responseString:" + jsonStr);
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("getFingerprintTemplateFromServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onError(errorNo, errorMsg);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    // a body that is not JSON is the raw template
                    actionListener.onSuccess(bytes);
                    e.printStackTrace();
                } catch (JSONException e) {
                    // Android's JSONObject throws JSONException for any body that is not a JSON
                    // object, and that body then reaches the one-argument onSuccess unchanged as
                    // bytes.
                    actionListener.onSuccess(bytes);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("getFingerprintTemplateFromServer onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * 完成添加指纹请求，向服务器申请指纹ID
     * @param context
     * @param uuid
     * @param fp_name
     * @param status
     * @param actionListener
     */
    public void addFingerprintToLockFinish(final Context context, String uuid, String fp_name, String status, final HttpInterface.GeneralCallback actionListener) {
        // POSTs the result of enrolling a fingerprint. The returned fp_id from the server reaches
        // the listener as a string through the one-argument onSuccess.
        String url = "fingerprint/finish";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        // The fp_id key receives fp_name, and status is sent under result.
        params.put("fp_id", fp_name);
        params.put("result", status);
        RequestParams requestParams = new RequestParams(params);

        MyLogger.ddLog(TAG).e("addFingerprintToLockFinish url: " + "http://qa-api.example:7005/v3/" + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("addFingerprintToLockFinish responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // The server's fp_id is read as text; a missing key throws and no callback
                        // fires.
                        String fp_id = responseJson.getString("fp_id");
                        actionListener.onSuccess(fp_id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("addFingerprintToLockFinish onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * 完成添加指纹
     * @param context
     * @param uuid
     * @param fingerPrintInfo
     * @param operation_status
     * @param actionListener
     */
    public void addFingerprintFinish(final Context context, String uuid, FingerPrintInfo fingerPrintInfo, int operation_status, final HttpInterface.GeneralCallback actionListener) {
        // POSTs the completion of a fingerprint add. fp_id and room_id come from fingerPrintInfo
        // and operation_status from the argument. Success uses the no-argument onSuccess.
        String url = "fingerprint/add_fp_finish";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        RequestParams requestParams = new RequestParams(params);
        // These are added to RequestParams after it wraps the map, alongside the general and uuid
        // entries, through its typed put overloads.
        requestParams.put("fp_id", fingerPrintInfo.getId());
        requestParams.put("room_id", fingerPrintInfo.getRoom_id());
        requestParams.put("operation_status", operation_status);

        MyLogger.ddLog(TAG).e("addFingerprintFinish url: " + "http://qa-api.example:7005/v3/" + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.post("http://qa-api.example:7005/v3/" + url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("addFingerprintFinish responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("addFingerprintToLockFinish onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * 冻结服务器的指纹
     *
     * @param context
     * @param uuid
     * @param fp_template_id
     * @param actionListener
     */
    public void forzenFingerprintToServer(final Context context, String uuid, String fp_template_id, final HttpInterface.GeneralCallback actionListener) {
        // POSTs a freeze of the fingerprint fp_template_id on the lock to HttpUrl.SERVER_URL,
        // sending the id under fp_id. Success carries no data.
        String url = "renter/frozen_lock_fp";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("fp_id", fp_template_id);
        RequestParams requestParams = new RequestParams(params);
        // url is overwritten with the full address, so the log and the request use the same value.
        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("forzenFingerprintToServer url: " + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("forzenFingerprintToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("forzenFingerprintToServer onFailure error:" + i + ", bytes:" + bytes + ", throwable:" + throwable);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * 解冻服务器的指纹
     *
     * @param context
     * @param uuid
     * @param fp_template_id
     * @param actionListener
     */
    public void unforzenFingerprintToServer(final Context context, String uuid, String fp_template_id, final HttpInterface.GeneralCallback actionListener) {
        // Counterpart of the freeze call: same parameters and base, but the unfrozen path.
        String url = "renter/unfrozen_lock_fp";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("fp_id", fp_template_id);
        RequestParams requestParams = new RequestParams(params);

        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("unforzenFingerprintToServer url: " + url + ",params:" + requestParams.toString());

        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("unforzenFingerprintToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("unforzenFingerprintToServer onFailure error:");
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * POSTs a new permission for a fingerprint, serializing ydPermission with Gson, and returns
     * the fp_id nested under result as a string.
     */
    public void updateFingerprintToServer(final Context context, String uuid, String fp_id, YDPermission ydPermission, final HttpInterface.GeneralCallback actionListener) {
        String url = "fingerprint/update_fp_permission";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("fp_template_id", fp_id);
        // A null permission is serialized as "null". Otherwise only the non-null fields of
        // YDPermission become JSON members.
        params.put("permission", mGson.toJson(ydPermission));
        RequestParams requestParams = new RequestParams(params);

        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("updateFingerprintToServer url: " + url + ",params:" + requestParams.toString());


        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("updateFingerprintToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // A reply with ErrNo 0 but no result or fp_id throws and reaches no
                        // callback.
                        JSONObject resultObj = responseJson.getJSONObject("result");
                        String fp_id = resultObj.getString("fp_id");
                        actionListener.onSuccess(fp_id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("updateFingerprintToServer onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * POSTs deletion of fingerprint fp_id on the lock to HttpUrl.SERVER_URL. Its logs use the
     * deleteLockFingerprint label.
     */
    public void deleteFingerprintToServer(final Context context, String uuid, String fp_id, final HttpInterface.GeneralCallback actionListener) {
        String url = "renter/delete_lock_fp";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        params.put("fp_id", fp_id);
        RequestParams requestParams = new RequestParams(params);

        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("deleteLockFingerprint url: " + url + ",params:" + requestParams.toString());

        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("deleteLockFingerprint responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("deleteLockFingerprint onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * Synchronizes the full fingerprint list with the server, sending it as a JSON array with
     * server_time as lasttime. Unlike uploadPwdList2Server, no field is cleared and the time is
     * sent as given, not multiplied.
     */
    public void uploadFpListToServer(final Context context, String uuid, List<FingerPrintInfo> fingerprints, long server_time, final HttpInterface.GeneralCallback actionListener) {
        String url = "fingerprint/fp_synchronize";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        // A null list becomes "null"; each FingerPrintInfo contributes only its non-null fields.
        params.put("fingerprints", mGson.toJson(fingerprints));
        params.put("lasttime", String.valueOf(server_time));
        RequestParams requestParams = new RequestParams(params);

        url = "http://qa-api.example:7005/v3/" + url;
        MyLogger.ddLog(TAG).e("uploadFpListToServer url:" + url + ", params:" + requestParams.toString());

        // Bound to the main looper.
        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    MyLogger.ddLog(TAG).e("uploadFpListToServer:" + errorNo + errorMsg);
                    MyLogger.ddLog(TAG).e("uploadFpListToServer responseObj:" + responseJson.toString());

                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                MyLogger.ddLog(TAG).e("uploadFpListToServer statusCode:" + statusCode);
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Fetches the lock's fingerprints and maps the fingerprints array onto FingerPrintInfo objects
     * with one Gson call, delivered through the one-argument onSuccess.
     */
    public void getFpListFromServer(final Context context, String timeStamp, final HttpInterface.GeneralCallback actionListener) {
        String url = "fingerprint/lock_fp_list";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if (params == null) {
            return;
        }
        params.put("uuid", timeStamp);
        RequestParams requestParams = new RequestParams(params);
        url = "http://qa-api.example:7005/v3/" + url;
        MyLogger.ddLog(TAG).e("getFpListFromServer url:" + url + ", params:" + requestParams.toString());

        // Bound to the main looper.
        YDAsyncHttpClient.get(url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    MyLogger.ddLog(TAG).e("getFpListFromServer:" + errorNo + errorMsg);
                    MyLogger.ddLog(TAG).e("getFpListFromServer responseObj:" + responseJson.toString());

                    if (errorNo == 0) {
                        Type type = new TypeToken<List<FingerPrintInfo>>(){}.getType();
                        JSONArray jsonArray = responseJson.getJSONArray("fingerprints");
                        // The array is turned back into text for Gson. An empty array yields an
                        // empty list, and a missing key throws and skips the callback.
                        List<FingerPrintInfo> list = mGson.fromJson(jsonArray.toString(), type);
                        actionListener.onSuccess(list);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                MyLogger.ddLog(TAG).e("getFpListFromServer statusCode:" + statusCode);
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * Updates the state of a fingerprint on the server.
     * @param context
     * @param uuid
     * @param fingerPrintInfo
     * @param actionListener
     */
    public void updateFpStatusToServer(final Context context, String uuid, FingerPrintInfo fingerPrintInfo, final HttpInterface.GeneralCallback actionListener) {
        // Sends the operation, fp_state, operation_stage, fp_id and Gson form of the permission
        // from fingerPrintInfo, all through RequestParams after the map is wrapped. Success uses
        // the no-argument onSuccess.
        String url = "fingerprint/fp_update_status";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("uuid", uuid);
        RequestParams requestParams = new RequestParams(params);
        requestParams.put("operation", fingerPrintInfo.getOperation());
        requestParams.put("fp_state", fingerPrintInfo.getFp_state());
        requestParams.put("operation_stage", fingerPrintInfo.getOperation_stage());
        requestParams.put("fp_id", fingerPrintInfo.getId());
        // Permission is nested as a JSON string inside one form parameter rather than sent as
        // separate fields; a null permission is sent as "null".
        requestParams.put("permission", mGson.toJson(fingerPrintInfo.getPermission()));
        url = "http://qa-api.example:7005/v3/" + url;
        MyLogger.ddLog(TAG).e("updateFpStatusToServer url:" + url + ", params:" + requestParams.toString());

        // Bound to the main looper.
        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String jsonStr;
                try {
                    jsonStr = new String(body, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    MyLogger.ddLog(TAG).e("updateFpStatusToServer:" + errorNo + errorMsg);
                    MyLogger.ddLog(TAG).e("updateFpStatusToServer responseObj:" + responseJson.toString());

                    if (errorNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                MyLogger.ddLog(TAG).e("updateFpStatusToServer statusCode:" + statusCode);
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * add a renter to the server
     * @param context
     * @param str
     * @param actionListener
     */
    public void addRenterToServer(final Context context, String str, final HttpInterface.GeneralCallback actionListener) {
        // Builds the renter from the fixed literals declared below and POSTs them to
        // HttpUrl.SERVER_URL. The renter_id from the reply reaches the listener as a string.
        String url = "renter/add_renter";
        HashMap<String,String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        String name = "测试者";
        String phone = "13000000000";
        String sex = "1";
        String ID_card = "110101199001010011";
        String note = "测试备注";

        params.put("name",name);
        params.put("phone",phone);
        params.put("sex",sex);
        params.put("ID_card",ID_card);
        params.put("note",note);

        RequestParams requestParams = new RequestParams(params);
        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("addRenterToServer url: " + url + ",params:" + requestParams.toString());

        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("addRenterToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // renter_id is read from the top level of the reply.
                        String renter_id = responseJson.getString("renter_id");
                        actionListener.onSuccess(renter_id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("addRenterToServer onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * add a renter user to the server
     * @param context
     * @param phoneNumber
     * @param actionListener
     */
    public void addFpUserToServer(final Context context, String phoneNumber, final HttpInterface.GeneralCallback actionListener) {
        // Adds a fingerprint user under the fixed renter id declared below. The phone comes from
        // the caller, and the other fields are literals. The new user's id is read from
        // result.fingerprint_user_id.
        String url = "renter/add_fp_user";
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        String renter_id = "5a5c5b027caa4221bc472914";
        String name = "测试者";
        String phone = phoneNumber;

        String ID_card = "110101199001010022";
        String note = "测试备注";

        params.put("renter_id",renter_id);
        params.put("name",name);
        params.put("phone",phone);
        params.put("ID_card",ID_card);
        params.put("note",note);

        RequestParams requestParams = new RequestParams(params);
        url = HttpUrl.SERVER_URL + url;
        MyLogger.ddLog(TAG).e("addFpUserToServer url: " + url + ",params:" + requestParams.toString());

        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("addFpUserToServer responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        JSONObject resultObj = responseJson.getJSONObject("result");
                        // The id is nested under result, unlike addRenterToServer's top-level
                        // renter_id.
                        String fingerprint_user_id = resultObj.getString("fingerprint_user_id");
                        actionListener.onSuccess(fingerprint_user_id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("addFpUserToServer onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * Asks a separate host, not either v3 base, for the next command to relay to the lock for the
     * given challenge. The reply's raw and id go together to a two-string onSuccess.
     * postPassThroughCmdResult takes the same id and challenge when sending the lock's answer
     * back.
     */
    public void getPassThroughCmd(final Context context, String uuid, String challenge,  final HttpInterface.GeneralCallback actionListener) {
        String url = "gatewaylessbleapi/get_next_cmd";
        final HashMap<String,String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        // These keys are capitalized, unlike the lowercase keys used elsewhere, and UserId is a
        // fixed literal.
        params.put("UserId","91884");
        params.put("UUID",uuid);
        params.put("Challenge",challenge);

        RequestParams requestParams = new RequestParams(params);
        // The full URL is built from a literal host and port rather than from HttpUrl.
        url = "http://203.0.113.10:4066/" + url;
        // Logs whether the call runs on the main thread, because this handler has no explicit
        // looper and its callbacks follow the calling thread.
        MyLogger.ddLog(TAG).e("getPassThroughCmd isMain Thread: " + (Looper.getMainLooper() == Looper.myLooper()));
        MyLogger.ddLog(TAG).e("getPassThroughCmd url: " + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.get(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("getPassThroughCmd responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        // raw and id are both required; if either is missing the call throws and
                        // no callback fires.
                        String transData = responseJson.getString("raw");
                        String id = responseJson.getString("id");
                        actionListener.onSuccess(transData, id);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("getPassThroughCmd onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }

    /**
     * POSTs the lock's response to a relayed command as Raw, with the matching Id and Challenge,
     * to the same separate host. The reply's result array is reduced to its raw strings in order
     * and delivered as a List<String>.
     */
    public void postPassThroughCmdResult(final Context context, String uuid, String id, String challenge, String response, final HttpInterface.GeneralCallback actionListener) {
        String url = "gatewaylessbleapi/decode_raw_data_v2";
        final HashMap<String,String> params = YDAsyncHttpClient.getGeneralParam(context, url);
        if(params == null)
            return;
        params.put("UserId","91884");
        params.put("UUID",uuid);
        params.put("Id",id);
        params.put("Challenge",challenge);
        params.put("Raw",response);

        RequestParams requestParams = new RequestParams(params);
        // Same literal host and port as getPassThroughCmd.
        url = "http://203.0.113.10:4066/" + url;
        MyLogger.ddLog(TAG).e("postPassThroughCmdResult isMain Thread: " + (Looper.getMainLooper() == Looper.myLooper()));
        MyLogger.ddLog(TAG).e("postPassThroughCmdResult url: " + url + ",params:" + requestParams.toString());
        YDAsyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr;
                try {
                    jsonStr = new String(bytes, "UTF-8");
                    JSONObject responseJson = new JSONObject(jsonStr);
                    MyLogger.ddLog(TAG).e("postPassThroughCmdResult responseObj:" + responseJson.toString());
                    int errorNo = responseJson.getInt("ErrNo");
                    String errorMsg = responseJson.getString("ErrMsg");
                    if (errorNo == 0) {
                        JSONArray resultArray = responseJson.getJSONArray("result");
                        List<String> transDatas = new ArrayList<>();
                        // An empty result array yields an empty list. An element without raw
                        // throws, and the whole list is dropped without a callback.
                        for (int j = 0; j < resultArray.length(); j++){
                            JSONObject temp = resultArray.getJSONObject(j);
                            String str = temp.getString("raw");
                            transDatas.add(str);
                        }

                        // The list keeps the order of the result array, so the first raw string is
                        // the first element.
                        actionListener.onSuccess(transDatas);
                    } else {
                        actionListener.onError(errorNo, errorMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                MyLogger.ddLog(TAG).e("postPassThroughCmdResult onFailure error:" + i);
                actionListener.onError(i, "连接网络错误");
            }
        });
    }
}
