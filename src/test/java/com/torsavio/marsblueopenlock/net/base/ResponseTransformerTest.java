package com.torsavio.marsblueopenlock.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torsavio.marsblueopenlock.bean.CommandInfoData;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.net.ConnectException;

import org.junit.Test;

/** The command server's answer for an MT430 open: the commands come out of a good envelope, failures as ApiException. */
public class ResponseTransformerTest {
    private final Gson gson = new Gson();

    private Response<JsonObject> envelope(String json) {
        return gson.fromJson(json, new TypeToken<Response<JsonObject>>() {}.getType());
    }

    @Test
    public void goodEnvelopeGivesTheCommandInfo() {
        Response<JsonObject> response = envelope("{\"code\":200,\"msg\":\"ok\",\"data\":{\"deviceMac\":\"AA:BB:CC:DD:EE:FF\",\"deviceId\":12,"
                + "\"openDoorCmd\":{\"commandId\":\"c1\",\"cmd\":\"1F\",\"command\":[\"0A0B\"]},\"blueOrderList\":[]}}");

        JsonObject data = Observable.just(response).compose(ResponseTransformer.<JsonObject>handleResult()).blockingFirst();

        CommandInfoData info = gson.fromJson(data, CommandInfoData.class);
        assertEquals("AA:BB:CC:DD:EE:FF", info.getDeviceMac());
        assertEquals(Long.valueOf(12), info.getDeviceId());
        assertEquals("1F", info.getOpenDoorCmd().getCmd());
        assertNull(info.getPasswordInfo());
    }

    @Test
    public void failedEnvelopeAndTransportErrorBecomeApiExceptions() {
        TestObserver<JsonObject> refused = Observable.just(envelope("{\"code\":401,\"msg\":\"token expired\"}"))
                .compose(ResponseTransformer.<JsonObject>handleResult()).test();
        refused.assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 401 && "token expired".equals(e.getMessage()));

        TestObserver<JsonObject> offline = Observable.<Response<JsonObject>>error(new ConnectException("refused"))
                .compose(ResponseTransformer.<JsonObject>handleResult()).test();
        offline.assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == CustomException.NETWORK_ERROR);
        assertTrue(offline.errors().size() == 1);
    }
}
