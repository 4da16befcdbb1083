/*
 * Builds JSON request bodies and passes them to the MarsApi proxy from InitNetworkManager,
 * returning the RxJava Observables unchanged. Each method returns null when its main input is
 * null, so callers must check for null before subscribing. InitNetworkManager.init must already
 * have run, because getPcbaApi builds the proxy from the Retrofit instance that init creates.
 */
package com.torsavio.marsblueopenlock.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsavio.marsblueopenlock.bean.BleCmdResult;
import com.torsavio.marsblueopenlock.net.base.InitNetworkManager;
import com.torsavio.marsblueopenlock.net.base.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MarsService {


    public static Observable<Response<JsonObject>> getCommandInfoBySdkToken(JSONObject json) {
        if (json != null) {
            // Sends the JSONObject's own toString output as the body, with no change to its
            // fields.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            return InitNetworkManager.getPcbaApi().getCommandInfoBySdkToken(requestBody);
        }
        return null;
    }

    public static Observable<Response<JsonObject>> instructionList(List<Long> deviceSns, Map<String, Object> header) {
        // header must be non-null, because toString is called on it before any check.
        Log.e("bleTag","headers:"+header.toString());
        if (deviceSns != null) {
            JsonObject jsonObject = new JsonObject();

            JsonArray array = new JsonArray();
            // Each id becomes a JSON number; for ids 5 and 9 the body is {"deviceIds":[5,9]}. An
            // empty list still sends {"deviceIds":[]}.
            for (Long sn : deviceSns) {
                array.add(sn);
            }

            jsonObject.add("deviceIds", array);

            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            return InitNetworkManager.getPcbaApi().instructionList(requestBody, header);
        }
        return null;
    }


    public static Observable<Response<String>> bleCmdResult(BleCmdResult result, Map<String, Object> header) {
        if (result != null) {
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(result));
            return InitNetworkManager.getPcbaApi().bleCmdResult(requestBody, header);
        }
        return null;
    }

}
