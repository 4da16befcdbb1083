/*
 * Retrofit interface for two POST endpoints. Each call sends a request body and header map built
 * by the caller, and returns an RxJava Observable of a Response wrapping a Gson JsonObject.
 */
package com.torsavio.marsbluelock.net;

import com.google.gson.JsonObject;
import com.torsavio.marsblueopenlock.net.base.Response;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MarsApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * dropping any path the base URL carries.
     */
    @POST("/server-api/mars-product/v1/iot/public/mars/door/business/networkOpenDoor")
    Observable<Response<JsonObject>> instructionList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


    @POST("/server-api/mars-product/v1/iot/public/mars/door/business/blueToothReportRecord")
    Observable<Response<JsonObject>> confirmCommand(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

}
