/*
 * Lazily created singleton that builds one Retrofit instance around a fresh OkHttpClient and hands
 * out a cached MarsApi. init must run before getPcbaApi, or sRetrofit is still null and the create
 * call throws.
 */
package com.torsavio.marsbluelock.net.base;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.torsavio.marsbluelock.net.MarsApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    private static Retrofit sRetrofit;

    private OkHttpClient mClient;

    private String webRootUrl;

    private static volatile MarsApi mPcbaApi;

    /**
     * 单例初始化
     */
    private static class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the JVM creates the
         * instance exactly once without explicit locking.
         */
        private static final NetworkManager instance = new NetworkManager();
    }

    private NetworkManager() {

    }

    public static NetworkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Calling init again replaces sRetrofit, but a MarsApi already cached in mPcbaApi keeps the
     * earlier client and base URL until resetApi clears it.
     */
    public void init(String webRootUrl) {
        this.webRootUrl = webRootUrl;
        mClient =  new OkHttpClient.Builder()
                .build();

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
                mPcbaApi = sRetrofit.create(MarsApi.class);
            }
        }
        return mPcbaApi;
    }

    private void resetApi() {
        mPcbaApi = null;
    }


    private String getBaseUrl() {
        return webRootUrl;
    }
}
