/*
 * Holds process-wide Retrofit and OkHttp clients built from one base URL and hands out API service
 * proxies from them. init must run before any create method, since those methods read the static
 * fields it sets; calling init again replaces those fields. There are two Retrofit instances: one
 * uses Gson or a supplied converter for typed responses, and the other uses the scalars converter
 * for plain strings. Download services reuse the main instance with a progress-reporting network
 * interceptor added.
 */
package com.syvara.yh.runtang.network;

import com.syvara.yh.runtang.network.interceptor.CookieInterceptor;
import com.syvara.yh.runtang.network.interceptor.HeaderInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetService {
    private static String mBaseUrl;
    private static Retrofit sRetrofit;
    private static OkHttpClient sOkHttpClient;
    private static Retrofit stringRetrofit;
    /**
     * Read and write timeout in seconds, shared by both clients.
     */
    public static final int TIME_OUT = 40;

    public static void init(String baseUrl) {
        init(baseUrl, null);
    }

    /**
     * Order matters here: the base URL is stored and the OkHttp client is built before
     * initRetrofit runs, because that method reads both.
     */
    public static void init(String baseUrl, Converter.Factory factory) {
        NetService.mBaseUrl = baseUrl;
        initOkHttpClient();
        initRetrofit(factory);
        initStringRetrofit();
    }

    private static void initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // A logging interceptor is added but set to NONE, so it records nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        sOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new CookieInterceptor())
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    private static void initRetrofit() {
        initRetrofit(null);
    }

    private static void initRetrofit(Converter.Factory factory) {
        sRetrofit = new Retrofit.Builder()
                .client(sOkHttpClient)
                .addConverterFactory(factory == null ? GsonConverterFactory.create() : factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mBaseUrl)
                .build();
    }

    private static void initStringRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // This is a separate client with the same interceptors and timeouts, built apart from
        // sOkHttpClient.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new CookieInterceptor())
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        stringRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mBaseUrl)
                .build();
    }

    public static <T> T createApiService(final Class<T> clazz) {
        return sRetrofit.create(clazz);
    }

    public static <T> T createStringApiService(final Class<T> clazz) {
        return stringRetrofit.create(clazz);
    }

    public static <S> S createDownloadService(final Class<S> clazz, final ProgressListener progressListener) {
        // newBuilder keeps the shared client's interceptors and timeouts, and a network
        // interceptor is added on top of them.
        OkHttpClient newClient = sOkHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // The body is wrapped so that reads through it can report progress to the
                        // listener, while the rest of the response is kept unchanged.
                        ResponseBody build = new ProgressResponseBody(response.body(), progressListener);
                        return response.newBuilder().body(build).build();
                    }
                })
                .build();
        // The copy keeps the converter, call adapter and base URL of sRetrofit but swaps in the
        // progress client.
        Retrofit newRetrofit = sRetrofit.newBuilder()
                .client(newClient)
                .build();
        return newRetrofit.create(clazz);
    }

    public static String getCookie() {
        return "";
    }

}
