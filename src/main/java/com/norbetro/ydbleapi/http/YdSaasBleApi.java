/*
 * Declares the Retrofit endpoint contract through which the SDK talks to its server about
 * Bluetooth locks: tokens and keys, registration, password, fingerprint and NFC lists, open
 * history, firmware, battery and logs. Each method only describes one HTTP request. Retrofit
 * generates the implementation, and nothing is sent until the returned Call is executed or
 * enqueued. Most paths carry the lock identifier in the {device_id} segment. Most replies are
 * wrapped in BaseResult, with Void where no payload is read.
 */
package com.norbetro.ydbleapi.http;

import com.norbetro.ydbleapi.bean.AddFpFinishInfo;
import com.norbetro.ydbleapi.bean.BaseResult;
import com.norbetro.ydbleapi.bean.BatteryInfo;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.FpTemplateResponse;
import com.norbetro.ydbleapi.bean.GetNFCListRsp;
import com.norbetro.ydbleapi.bean.GetPassThroughCmdReq;
import com.norbetro.ydbleapi.bean.GetPassThroughCmdRsp;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenApiCheckTokenResult;
import com.norbetro.ydbleapi.bean.SessionKeyInfo;
import com.norbetro.ydbleapi.bean.SyncFpListInfo;
import com.norbetro.ydbleapi.bean.SyncNFCListReq;
import com.norbetro.ydbleapi.bean.SyncPasswordListInfo;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdReq;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdResultRsp;
import com.norbetro.ydbleapi.bean.UploadVersionReq;
import com.norbetro.ydbleapi.bean.UserInfo;
import com.norbetro.ydbleapi.bean.UuidAndSecretInfo;
import com.norbetro.ydbleapi.bean.ydv3.CacheLockInfo;
import com.norbetro.ydbleapi.bean.ydv3.DarkBindStateResponseInfo;
import com.norbetro.ydbleapi.bean.ydv3.DeletePassWordInfo;
import com.norbetro.ydbleapi.bean.ydv3.LockEventInfo;
import com.norbetro.ydbleapi.bean.ydv3.OTAInfo;
import com.norbetro.ydbleapi.bean.ydv3.PwdAndFp;
import com.norbetro.ydbleapi.bean.ydv3.RequestCacheInfo;
import com.norbetro.ydbleapi.bean.ydv3.SyncBleKeyStateRequstInfo;
import com.norbetro.ydbleapi.bean.ydv3.SyncOpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.ydv3.SyncPwdByIdRequestInfo;
import com.norbetro.ydbleapi.bean.ydv3.TransSecretInfo;
import com.norbetro.ydbleapi.bean.ydv3.UploadPwdListInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Paths without a leading slash are appended to the base URL's path, while those starting with "/"
 * resolve from the host root instead. POST and PUT methods declared without a body or fields send
 * an empty request body.
 */
public interface YdSaasBleApi {
    @GET("v3/sdk/crypt_secret")
    Call<BaseResult<String>> fetchCryptSecret();

    /**
     * The reply type is Void, so any data the server returns here is not parsed into a bean.
     */
    @GET("v3/sdk/devices/{device_id}/ble/token_with_mac")
    Call<BaseResult<Void>> getLockInfo(@Path("device_id") String deviceId);

    @GET("v3/sdk/ota_info")
    Call<BaseResult<String>> downloadOTAFile(@Query("path") String path);

    /**
     * The LockerInfo bean is serialized into the PUT body by whatever converter the Retrofit
     * instance is built with, and the reply carries UuidAndSecretInfo.
     */
    @PUT("v3/sdk/devices/{device_id}/gatewayless_lock")
    Call<BaseResult<UuidAndSecretInfo>> getServerUuid(@Path("device_id") String deviceId, @Body LockerInfo info);

    /**
     * The state string travels as a form field, and the explicit header pins the form-encoded body
     * to UTF-8.
     */
    @PUT("v3/sdk/devices/{device_id}/gatewayless_lock/register_state")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<BaseResult<Void>> deviceRegisterOk(@Path("device_id") String deviceId, @Field("state") String state);

    /**
     * Whatever is passed as uuid fills the {device_id} segment, and secret is sent as the code
     * query parameter, so it appears in the request URL.
     */
    @GET("v3/sdk/devices/{device_id}/session_key")
    Call<BaseResult<SessionKeyInfo>> getSessionKey(@Path("device_id") String uuid, @Query("code") String secret);


    @POST("v3/sdk/devices/{device_id}/fp_synchronize")
    Call<BaseResult<Void>> syncFp(@Path("device_id") String deviceId, @Body SyncFpListInfo infos);

    /**
     * Marked deprecated, so callers compiling against it get a warning, though the request itself
     * is still fully declared.
     */
    @POST("v3/sdk/devices/{device_id}/ble/pwd_sync")
    @Deprecated
    Call<BaseResult<Void>> syncPassword(@Path("device_id") String deviceId, @Body SyncPasswordListInfo infos);

    @POST("v3/sdk/devices/{device_id}/operations_synchronize")
    Call<BaseResult<Void>> uploadPwdList(@Path("device_id") String deviceId, @Body UploadPwdListInfo infos);

    @GET("v3/sdk/devices/{device_id}/fetch_pwd_fp")
    Call<BaseResult<PwdAndFp>> getPasswordList(@Path("device_id") String deviceId);

    @GET("v3/sdk/devices/{device_id}/fp_list")
    Call<BaseResult<List<FingerPrintInfo>>> getFpList(@Path("device_id") String deviceId);

    @GET("v3/sdk/devices/{device_id}/download_fp")
    @Streaming
    Call<ResponseBody> downloadFp(@Path("device_id") String deviceId, @Query("fp_template_id") String fp_template_id);

    /**
     * Sent as multipart form data, where tenant id, name and crc each become their own named part.
     * The file part takes its name and content type from the MultipartBody.Part the caller builds.
     */
    @POST("v3/sdk/devices/{device_id}/upload_fp")
    @Multipart
    Call<BaseResult<FpTemplateResponse>> uploadFp(@Path("device_id") String deviceId, @Part("tenant_id") int tenant_id, @Part("name") RequestBody description, @Part("crc") int crc_value, @Part MultipartBody.Part file);

    @POST("v3/sdk/devices/{device_id}/fp_add_finish")
    Call<BaseResult<Void>> addFpFinish(@Path("device_id") String deviceId, @Body AddFpFinishInfo infos);

    @PUT("v3/sdk/devices/{device_id}/ble/register_finish")
    Call<BaseResult<Void>> lockRegisterFinish(@Path("device_id") String deviceId);

    @PUT("v3/sdk/devices/{device_id}/ble/register_ok")
    Call<BaseResult<Void>> lockRegisterOk(@Path("device_id") String deviceId);

    @GET("v3/sdk/devices/{device_id}/ble/sync_begin")
    Call<BaseResult<Long>> syncHistoryBeginTime(@Path("device_id") String deviceId);

    /**
     * Because of the leading slash, this request goes to /v3/... at the host root regardless of
     * any path prefix in the base URL.
     */
    @POST("/v3/sdk/devices/{device_id}/synchronize_ble_key")
    Call<BaseResult<Void>> syncBleKeyState(@Path("device_id") String deviceId, @Body SyncBleKeyStateRequstInfo syncBleKeyStateRequstInfo);

    @POST("v3/sdk/devices/{device_id}/synchronize_by_pwdid")
    Call<BaseResult<Void>> synchronizeByPwdid(@Path("device_id") String deviceId, @Body SyncPwdByIdRequestInfo info);

    /**
     * total is sent as a query parameter on the GET, alongside the device in the path.
     */
    @GET("v3/sdk/devices/{device_id}/history_synchronize_time")
    Call<BaseResult<SyncOpenDoorHistoryInfo>> getHistoryBeginTime(@Path("device_id") String deviceId, @Query("total") int total);

    /**
     * Each entry of params becomes a multipart part named by its map key, followed by the file
     * part.
     */
    @Multipart
    @POST("v3/sdk/devices/{device_id}/upload_unusual_log")
    Call<BaseResult<Void>> uploadLogFle(@Path("device_id") String deviceId, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * time travels in the query string, so this POST carries an empty body.
     */
    @POST("v3/sdk/devices/{device_id}/synchronization_end")
    Call<BaseResult<SyncOpenDoorHistoryInfo>> syncHistoryEndTime(@Path("device_id") String deviceId, @Query("time") long time);

    @POST("v3/sdk/devices/{device_id}/ble/connection_log")
    Call<BaseResult<Void>> uploadConnectionLog(@Path("device_id") String deviceId);

    /**
     * The value passed as mac fills {device_id}, so the caller decides which identifier the server
     * sees in that segment.
     */
    @GET("v3/sdk/devices/{device_id}/token")
    Call<BaseResult<BleKeyInfo>> fetchBleToken(@Path("device_id") String mac);

    /**
     * Uses the same {device_id} convention as fetchBleToken and returns the same BleKeyInfo shape,
     * but as a POST to reset_token.
     */
    @POST("v3/sdk/devices/{device_id}/reset_token")
    Call<BaseResult<BleKeyInfo>> resetBleToken(@Path("device_id") String mac);

    @POST("v3/sdk/devices/{device_id}/ble/lock_version")
    Call<BaseResult<Void>> uploadLockVersion(@Path("device_id") String deviceId);

    @POST("v3/sdk/devices/{device_id}/synchronization_begin")
    Call<BaseResult<SyncOpenDoorHistoryInfo>> getLatestHistoryTimeStampFromServer(@Path("device_id") String deviceId);

    @POST("v3/sdk/devices/{device_id}/ble/bind_user_device")
    Call<BaseResult<Void>> bindUserDevice(@Path("device_id") String deviceId);

    @POST("v3/sdk/devices/{device_id}/ble/check_accesstoken")
    Call<BaseResult<UserInfo>> checkAccessToken(@Path("device_id")String deviceId,@Part("token") String token);
    @GET("v3/sdk/devices/{device_id}/dark_bind_state")
    Call<BaseResult<DarkBindStateResponseInfo>> checkAndGetToken(@Path("device_id")String deviceId);

    /**
     * Posts the lock's raw pass-through data for the server to decode. getPassThroughCmd below
     * asks the server for the next command to send.
     */
    @POST("v3/sdk/gatewayless_lock/{device_id}/decode_raw_data")
     Call<BaseResult<UploadPassThroughCmdResultRsp>> uploadPassThroughCmdRsp(@Path("device_id") String deviceId, @Body UploadPassThroughCmdReq data);

    @POST("v3/sdk/gatewayless_lock/{device_id}/get_next_cmd")
    Call<BaseResult<GetPassThroughCmdRsp>> getPassThroughCmd(@Path("device_id") String deviceId, @Body GetPassThroughCmdReq data);

    @GET("v3/sdk/devices/{device_id}/ota_info")
    Call<BaseResult<OTAInfo>> getOTAInfo(@Path("device_id") String deviceId);

    @PUT("v3/sdk/devices/{device_id}/upload_version")
    Call<BaseResult<Void>> uploadFirmwareInfo2Server(@Path("device_id") String DeviceId, @Body UploadVersionReq data);

    @POST("v3/sdk/devices/{device_id}/delete_password")
    Call<BaseResult<Void>> deletePassword(@Path("device_id") String DeviceId, @Body DeletePassWordInfo data);

    /**
     * Not scoped to one device: the RequestCacheInfo body selects the locks, and the reply is a
     * list of CacheLockInfo.
     */
    @POST("v3/sdk/devices/lock_infos")
    Call<BaseResult<List<CacheLockInfo>>> getLockInfos(@Body RequestCacheInfo data);

    /**
     * Both fields are plain strings in a form-encoded body, so the caller must serialize the
     * events and warns beforehand.
     */
    @POST("v3/sdk/devices/{device_id}/synchronize")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<BaseResult<Void>> uploadOpenHistory(@Path("device_id") String DeviceId, @Field("events") String openHistoryJson, @Field("warns") String warns);

    /**
     * Also rooted at the host because of the leading slash. No body or fields are declared, so the
     * POST is empty.
     */
    @POST("/v3/sdk/lock/{device_id}/set_nb_active")
    Call<BaseResult<Void>> setNBActive(@Path("device_id") String DeviceId);

    /**
     * Overloads checkAccessToken by parameter list only. This variant sends the token as a query
     * parameter and returns OpenApiCheckTokenResult directly rather than inside BaseResult.
     */
    @GET("v3/sdk/check_access_token")
    Call<OpenApiCheckTokenResult> checkAccessToken(@Query("access_token") String accessToken);

    /**
     * The headers explicitly declare a JSON request body for the BatteryInfo bean and ask for a
     * JSON reply.
     */
    @POST("v3/sdk/devices/{device_id}/lock/battery")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BaseResult<Void>> uploadBattery(@Path("device_id") String DeviceId, @Body BatteryInfo data);

    /**
     * A PUT with no body. The server's reply carries the TransSecretInfo.
     */
    @PUT("v3/sdk/devices/{device_id}/gatewayless_lock/trans_secret")
    Call<BaseResult<TransSecretInfo>> getTransKey(@Path("device_id")String deviceId);

    /**
     * Server time comes back in SyncOpenDoorHistoryInfo, the same type the history synchronization
     * calls return.
     */
    @GET("v3/sdk/server_time")
    Call<BaseResult<SyncOpenDoorHistoryInfo>> getServiceTime();

    @GET("v3/sdk/lock/{device_id}/nfc_grant_list")
    Call<BaseResult<GetNFCListRsp>> getNFCList(@Path("device_id") String deviceId);

    /**
     * The SyncNFCListReq body is posted for the lock in the path. getNFCList above reads that
     * lock's grant list as a GetNFCListRsp.
     */
    @POST("v3/sdk/lock/{device_id}/nfc_grant_sync")
    Call<BaseResult<Void>> syncNFC(@Path("device_id")String device_id, @Body SyncNFCListReq info);

    /**
     * An empty-bodied PUT whose reply payload is a plain String inside BaseResult.
     */
    @PUT("v3/sdk/devices/{device_id}/ble_used_state")
    Call<BaseResult<String>> updateBleState(@Path("device_id") String deviceId);

    /**
     * Reuses FingerPrintInfo, the same element type that getFpList returns, as the request body.
     */
    @POST("v3/sdk/devices/{device_id}/update_fp_status")
    Call<BaseResult<Void>> updateFpStatus(@Path("device_id")String deviceId,@Body FingerPrintInfo info);

    @POST("v3/sdk/devices/{device_id}/open_event")
    Call<BaseResult<Void>> uploadLockEvent(@Path("device_id")String deviceId,@Body LockEventInfo info);
    /**
     * A batch update across devices that takes the same RequestCacheInfo body type as
     * getLockInfos, with no device in the path.
     */
    @POST("v3/sdk/devices/ble/used_states")
    Call<BaseResult<Void>> updateBleUsedStates(@Body RequestCacheInfo requestCacheInfo);
}
