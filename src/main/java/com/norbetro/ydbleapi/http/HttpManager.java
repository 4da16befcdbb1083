package com.norbetro.ydbleapi.http;

import android.content.Context;

import com.norbetro.ydbleapi.bean.BaseResult;
import com.norbetro.ydbleapi.bean.GetPassThroughCmdReq;
import com.norbetro.ydbleapi.bean.GetPassThroughCmdRsp;
import com.norbetro.ydbleapi.bean.HttpErrorCode;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdReq;
import com.norbetro.ydbleapi.bean.UploadPassThroughCmdResultRsp;
import com.norbetro.ydbleapi.bean.UploadVersionReq;
import com.norbetro.ydbleapi.bean.ydv3.NBInfo;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The v3 SaaS calls of the workers, over NetWork's Retrofit client. ErrNo 0 gives onSuccess with
 * the payload, another ErrNo onWrong, a transport failure or an unreadable answer onError.
 */
public class HttpManager {
    private static final String TAG = "HttpManager";

    public static void getPassThroughCmd(String deviceId, String challengeCode, HttpInterface.NetCallback<GetPassThroughCmdRsp> callback) {
        enqueue(NetWork.getYdSaasApi().getPassThroughCmd(deviceId, new GetPassThroughCmdReq(challengeCode)), callback);
    }

    public static void uploadPassThroughCmdRsp(String deviceId, int cmdId, String challengeCode, String raw, HttpInterface.NetCallback<UploadPassThroughCmdResultRsp> callback) {
        enqueue(NetWork.getYdSaasApi().uploadPassThroughCmdRsp(deviceId, new UploadPassThroughCmdReq(cmdId, challengeCode, raw)), callback);
    }

    /**
     * Versions as the lock reports them: nrf51 is the BLE chip, nrf5x the hardware, mtk the MCU
     * (its OTA and final images as zigbee and app versions), dialog the fingerprint module.
     */
    public static void uploadFirmwareInfo2Server(String deviceId, String nrf51Version, String nrf5xVersion, String mtkVersion,
                                                 String mtkVersionOta, String mtkVersionFinal, String dialogVersion, NBInfo nbInfo,
                                                 HttpInterface.NetCallback<Void> callback) {
        UploadVersionReq req = new UploadVersionReq(mtkVersionFinal, mtkVersionOta, nrf5xVersion, mtkVersion, nrf51Version, dialogVersion,
                nbInfo == null ? null : nbInfo.nbType, nbInfo == null ? null : nbInfo.nbIMEI,
                nbInfo == null ? null : nbInfo.nbIMSI, nbInfo == null ? null : nbInfo.nbCID, nbInfo == null ? null : nbInfo.nbRSSI);
        enqueue(NetWork.getYdSaasApi().uploadFirmwareInfo2Server(deviceId, req), callback);
    }

    /**
     * Saves the fingerprint template into the cache directory and answers its path.
     */
    public static void downloadFp(final Context context, String deviceId, final String foreignKey, final HttpInterface.NetCallback<String> callback) {
        NetWork.getYdSaasApi().downloadFp(deviceId, foreignKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(response.code(), response.message());
                    return;
                }
                File file = new File(context.getCacheDir(), "fp_" + foreignKey);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    callback.onError(HttpErrorCode.ERROR_NETWORK_INVALID, e.getMessage());
                    return;
                }
                callback.onSuccess(file.getAbsolutePath());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(HttpErrorCode.ERROR_NETWORK_INVALID, t.getMessage());
            }
        });
    }

    public static <T> void enqueue(Call<BaseResult<T>> call, final HttpInterface.NetCallback<T> callback) {
        call.enqueue(new Callback<BaseResult<T>>() {
            @Override
            public void onResponse(Call<BaseResult<T>> call, Response<BaseResult<T>> response) {
                BaseResult<T> body = response.body();
                if (body == null) {
                    callback.onError(response.code(), response.message());
                } else if (body.getErrNo() == HttpErrorCode.ERROR_SUCCESS) {
                    callback.onSuccess(body.getData());
                } else {
                    callback.onWrong(body.getErrNo(), body.getErrMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<T>> call, Throwable t) {
                MyLogger.ddLog(TAG).e("request failed: " + t);
                callback.onError(HttpErrorCode.ERROR_NETWORK_INVALID, t.getMessage());
            }
        });
    }
}
