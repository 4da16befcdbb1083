/*
 * Thin static wrapper over one shared AsyncHttpClient. getGeneralParam builds the access-token and
 * signature pair from the token and phone held by YDBleManager. The post, get and put helpers
 * forward a request to the shared client, and every helper but postFile substitutes an empty
 * parameter set when none is given. The helpers return at once, and results arrive through the
 * supplied response handler.
 */
package com.norbetro.ydbleapi.httpclient;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class YDAsyncHttpClient {
    /**
     * One client instance serves every request, so any setting changed on it affects all later
     * calls.
     */
    private static AsyncHttpClient mClient = new AsyncHttpClient();
    /**
     * Returns null when the token or phone is null or empty, so callers must check the result
     * before merging the map into their request.
     */
    public static HashMap<String,String> getGeneralParam(Context mContext,String methodName){
        HashMap<String,String> subMap = new HashMap<String, String>();

        String token= YDBleManager.getInstance().getAccessToken();
        // the token itself is not written to the log
        MyLogger.ddLog("YDBleManager").e("调用方法时用的token：" + (TextUtils.isEmpty(token) ? "" : "***"));
        String phone = YDBleManager.getInstance().getPhoneNum();
        if (null == token || null == phone || 0 == token.length() || 0 == phone.length()) {
            return null;
        }

        // sign = md5("phone:token:/methodName")
        String sign = phone + ":" + token + ":" + "/"+methodName;
        // For example, phone "p", token "t" and methodName "ble/token" give "p:t:/ble/token",
        // whose hash goes under the sign key beside the raw token.
        String signEncrypto = DingUtils.toMd5(sign);
        subMap.put(HttpParam.REQUEST_PARAM_TOKEN, token);
        subMap.put(HttpParam.REQUEST_PARAM_SIGN, signEncrypto);
        return subMap;
    }
    
    public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler){
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        mClient.post(url,buildRequestParams(params), responseHandler);
    }
    
    public static void post(Context context, String url, Header[] headers, RequestParams params, String contentType, ResponseHandlerInterface responseHandler){
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        mClient.post(context,url,headers,buildRequestParams(params),contentType, responseHandler);
    }
    
    public static void postFile(String url, RequestParams params, ResponseHandlerInterface responseHandler){
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        // Passes params to the client unchanged, without the empty-set substitution the other
        // helpers apply.
        mClient.post(url,params, responseHandler);
    }
    
    public static void get(String url, RequestParams params, ResponseHandlerInterface responseHandler){
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        mClient.get(url,buildRequestParams(params),responseHandler);
    }

    public static void put(String url,RequestParams params, ResponseHandlerInterface responseHandler) {
        mClient.put(url,buildRequestParams(params),responseHandler);
    }

    /**
     * Returns the given params, or a new empty RequestParams when params is null, so the library
     * always receives a parameter object.
     */
    private static RequestParams buildRequestParams(RequestParams params){
        RequestParams requestParams = params;
        if (params ==null){
            requestParams = new RequestParams();
        }
        return requestParams;
    }
}
