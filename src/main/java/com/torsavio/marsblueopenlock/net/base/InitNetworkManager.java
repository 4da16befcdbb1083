/*
 * Builds the single shared Retrofit setup and hands out one MarsApi proxy made from it. init
 * chooses a base URL from the environment code, builds a 30-second OkHttp client and a Retrofit
 * instance with RxJava2 and Gson adapters, and stores that Retrofit in a static field. getPcbaApi
 * then creates the proxy once and caches it. init must therefore run before the first getPcbaApi
 * call, or sRetrofit is still null and the call throws NullPointerException.
 */
package com.torsavio.marsblueopenlock.net.base;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.torsavio.marsblueopenlock.net.MarsApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InitNetworkManager {


    private OkHttpClient mClient;
    private static Retrofit sRetrofit;
    private String webRootUrl;
    private static volatile MarsApi mPcbaApi;

    private InitNetworkManager() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created then, and class loading makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final InitNetworkManager instance = new InitNetworkManager();
    }

    public static InitNetworkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 0 测试版
     * 1 正式版
     *
     * @param enviroment
     */
    public void init(String enviroment) {
        // A null code throws NullPointerException. Any code other than "0" or "1" leaves
        // webRootUrl unchanged, null on a first call, and the Retrofit builder then fails on the
        // null base URL.
        switch (enviroment) {
            case "0":
                webRootUrl = "http://test.lockvendor.example/api/";
                break;
            case "1":
                // The system property, when set, replaces the default production URL.
                webRootUrl = System.getProperty("torsavio.api.url", "https://api.lockvendor.example/");
                break;
        }

        // All three timeouts are 30 seconds, so a stalled request can stay pending that long
        // before CustomException sees a timeout.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();

        // Calling init again replaces sRetrofit, but a MarsApi already cached in mPcbaApi keeps
        // the earlier base URL until mPcbaApi is cleared.
        sRetrofit = new Retrofit.Builder()
                .client(mClient)
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    public static MarsApi getPcbaApi() {

        if (mPcbaApi == null) {
            synchronized (MarsApi.class) {
                // Creates a proxy from whatever sRetrofit holds at this moment.
                mPcbaApi = sRetrofit.create(MarsApi.class);
            }
        }
        return mPcbaApi;
    }

    private void resetApi() {
        // Clearing the cache makes the next getPcbaApi call build a new proxy from the current
        // sRetrofit.
        mPcbaApi = null;
    }


    private String getBaseUrl() {
        return webRootUrl;
    }
}
