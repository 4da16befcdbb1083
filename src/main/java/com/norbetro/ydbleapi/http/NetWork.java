/*
 * Builds and caches the Retrofit client for YdSaasBleApi. Every request passes through one OkHttp
 * interceptor that adds the app mark and access token from YDBleManager, logs the request, times
 * the call and logs the response. Readable text bodies are logged and the response body is rebuilt
 * so the Gson converter can still read it; other bodies are skipped. The private logging helpers
 * run only from that interceptor.
 */
package com.norbetro.ydbleapi.http;

import com.norbetro.ydbleapi.httpclient.HttpUrl;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {

    private static final String TAG = "NORBETRO" + NetWork.class.getSimpleName();
    /**
     * Set on the first getYdSaasApi call and reused afterwards, so the base URL and client
     * settings are fixed from then on.
     */
    private static YdSaasBleApi sBleApi;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();


    public static YdSaasBleApi getYdSaasApi() {
        if (sBleApi == null) {
            // The headers are read from YDBleManager inside the interceptor on every request, so a
            // new access token applies to the next call without rebuilding the client.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request request = chain.request().newBuilder()
                            .addHeader("yd-app", YDBleManager.getInstance().getYDAppMark())
                            .addHeader("X-Access-Token", YDBleManager.getInstance().getAccessToken())
                            .build();
                    logForRequest(request, chain.connection());

                    long startNs = System.nanoTime();
                    Response response;
                    // A failure is logged and then rethrown, so Retrofit still reports it to the
                    // caller.
                    try {
                        response = chain.proceed(request);
                    } catch (Exception e) {
                        MyLogger.ddLog(TAG).i("<-- HTTP FAILED: " + e);
                        throw e;
                    }
                    // Measures only the proceed call, so the logging done before and after it is
                    // not counted.
                    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

                    return logForResponse(response, tookMs);
                }


            }).retryOnConnectionFailure(true).build();

            sBleApi = new Retrofit.Builder()
                    .baseUrl(HttpUrl.SERVER_URL)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(YdSaasBleApi.class);
        }
        return sBleApi;
    }

    private static  void logForRequest(Request request, Connection connection) {
        MyLogger.ddLog(TAG).i("-------------------------------request-------------------------------");

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // Falls back to HTTP_1_1 for the log line when the chain gives no connection.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        // Exceptions from logging are caught and only logged, so the request still goes ahead; the
        // END line prints in the finally block either way.
        try {
            // The query string is stripped and the rest URL-decoded, so "/a%20b?x=1" logs as "/a
            // b".
            MyLogger.ddLog(TAG).i("--> " + request.method() + ' ' + URLDecoder.decode(request.url().newBuilder().query(null).build().toString(), UTF8.name()) + ' ' + protocol);


            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                // 不在日志中输出访问令牌
                String value = "X-Access-Token".equalsIgnoreCase(headers.name(i)) ? "***" : headers.value(i);
                MyLogger.ddLog(TAG).i("\t" + headers.name(i) + ": " + value);
            }

            if (hasRequestBody) {
                if (isPlaintext(requestBody.contentType())) {
                    bodyToString(request);
                } else {
                    MyLogger.ddLog(TAG).i("\tbody: " + "maybe [file part] , too large too print , ignored!");

                }
            }
        } catch (Exception e) {
            MyLogger.ddLog(TAG).i(e.toString());
        } finally {
            MyLogger.ddLog(TAG).i("--> END " + request.method());
        }
    }



    private static Response logForResponse(Response response, long tookMs) {
        MyLogger.ddLog(TAG).i("-------------------------------response-------------------------------");

        Response.Builder builder = response.newBuilder();
        // The clone shares its body with response, so reading it consumes the original's body too.
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();

        // Any exception here is swallowed, and the original response is returned.
        try {
            MyLogger.ddLog(TAG).i("<-- " + clone.code() + ' ' + clone.message() + ' ' + URLDecoder.decode(clone.request().url().newBuilder().query(null).build().toString(), UTF8.name()) + " (" + tookMs + "ms）");
            MyLogger.ddLog(TAG).i(" ");
            Headers headers = clone.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                MyLogger.ddLog(TAG).i("\t" + headers.name(i) + ": " + headers.value(i));
            }
            MyLogger.ddLog(TAG).i(" ");


            if (HttpHeaders.hasBody(clone)) {
                if (isPlaintext(responseBody.contentType())) {
                    String resp = responseBody.string();
                    MyLogger.ddLog(TAG).i("\tbody:" +resp);
                    //注意上述关闭了 因此再次包装ResponseBody
                    ResponseBody wrappedBody = ResponseBody.create(responseBody.contentType(), resp);
                    // The rebuilt response carries the logged text, so the converter downstream
                    // can still parse it.
                    return response.newBuilder().body(wrappedBody).build();
                } else {
                    // The body is left unread on this path, so the response returned at the end is
                    // still intact.
                    MyLogger.ddLog(TAG).i("\tbody: " + "maybe [file part] , too large too print , ignored!");
                }
            }
            MyLogger.ddLog(TAG).i(" ");
        } catch (Exception e) {
        } finally {
            MyLogger.ddLog(TAG).i("<-- END HTTP");

        }
        return response;
    }


    /**
     * Decides whether a body is text worth logging: a null type gives false, any "text" type gives
     * true, and otherwise the lowercased subtype must contain form-urlencoded, json, xml or html.
     * "application/json; charset=utf-8" passes, while "multipart/form-data" and "image/png" do
     * not.
     */
    static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }


    /**
     * Logs a request body by writing it into an okio Buffer and decoding it with the charset from
     * its content type, or UTF-8 if none is given.
     */
    private static void bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = copy.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // URL-decoding turns form bodies like "a%3D1" into "a=1" and also turns '+' into a
            // space; text with a stray '%' throws, and the catch prints it without stopping the
            // request.
            MyLogger.ddLog(TAG).i("\tbody:" + URLDecoder.decode(buffer.readString(charset), UTF8.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
