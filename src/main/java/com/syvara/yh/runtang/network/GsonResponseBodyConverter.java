/*
 * Converts a Retrofit response body into T by first checking a JSON envelope made of code, success
 * and message fields. An envelope that fails to parse, or one that reports failure, becomes an
 * ApiException. A successful envelope is rewritten into a new object holding those three fields
 * plus all, data, key and extend, and that rewritten text is then read with the Gson type adapter.
 * getData closes the response body in its finally block.
 */
package com.syvara.yh.runtang.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory once, and every later step works only on this string.
        String response = value.string();
        JSONObject dealObject = null, jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // getString and getBoolean throw JSONException when a field is missing, and in that
            // case convert throws ApiException with an empty code.
            String code = jsonObject.getString("code");
            boolean isSucceed = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");

            if (isSucceed) {
                dealObject = new JSONObject();
                JSONArray jsonArray;
                dealObject.put("code", code);
                dealObject.put("success", isSucceed);
                dealObject.put("message", message);

                // Rows array, if present
                jsonArray = jsonObject.optJSONArray("rows");

                // Get all object keys
                JSONArray jsonArrayKey = jsonObject.names();
                ArrayList arrayList = new Gson().fromJson(String.valueOf(jsonArrayKey), ArrayList.class);

                // The all field keeps the full original JSON as a string, while data holds the
                // rows array when there is one and the whole original object otherwise; for
                // example, a body with rows [1,2] yields data [1,2].
                dealObject.put("all", jsonObject.toString());
                if (jsonArray != null)
                    dealObject.put("data", jsonArray);
                else
                    dealObject.put("data", jsonObject);
                dealObject.put("key", jsonObject.optString("key", ""));
                // Put extend data if existed
                dealObject.put("extend", jsonObject.optJSONObject("extend"));

                response = dealObject.toString();
            } else {
                // A well-formed envelope with success false is reported using the server's own
                // code and message.
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ApiException("", e.getLocalizedMessage());
        }
        return getData(value, response);
    }

    private Boolean isOuterNeed(ArrayList arrayList) {
        return arrayList.contains("total") ? (arrayList.size() > 9) : (arrayList.size() > 7);
    }

    private T getData(ResponseBody value, String response) throws ApiException {
        try {
            MediaType mediaType = value.contentType();
            // Uses the charset declared by the body, falling back to UTF-8 when there is no
            // content type or it names no charset.
            Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : Charsets.UTF_8;
            ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes());
            InputStreamReader reader = new InputStreamReader(bis, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            // Any adapter failure, including a mismatch between T and the rewritten JSON, becomes
            // an ApiException with an empty code.
            throw new ApiException("", e.getLocalizedMessage());
        } finally {
            value.close();
        }
    }

}
