/*
 * Declares three Retrofit POST endpoints, resolved against the base URL set when Retrofit is
 * built. Each returns an RxJava Observable of a Response wrapper; the call is made only when the
 * Observable is subscribed to.
 */
package com.torsavio.marsblueopenlock.net;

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
     * Takes only a body; unlike the other two calls, it sends no extra headers.
     */
    @POST("appsdk/getCommandInfoBySdkToken")
    Observable<Response<JsonObject>> getCommandInfoBySdkToken(@Body RequestBody body);

    @POST("appsdk/getCommandInfoByDevice")
    Observable<Response<JsonObject>> instructionList(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The payload is read as a String, not a JsonObject.
     */
    @POST("appsdk/bleCmdResultBySdkToken")
    Observable<Response<String>> bleCmdResult(@Body RequestBody body, @HeaderMap Map<String, Object> headers);


}
