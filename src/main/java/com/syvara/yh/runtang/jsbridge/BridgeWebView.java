package com.syvara.yh.runtang.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView carrying the JS bridge both ways. Native handlers are registered by name; a page calls
 * them through window.WebViewJavascriptBridge.callHandler(name, data, callback), and native calls
 * the page's handlers through callHandler. Each message is a JSON object (handlerName, data,
 * callbackId, or responseId + responseData for a reply); a reply is matched to its callback by id.
 * Page-to-native messages arrive through the @JavascriptInterface object; native-to-page messages
 * are evaluated as script once the bridge script has been injected after the page loads (earlier
 * ones wait in a queue).
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    static final String INTERFACE_NAME = "RunTangJsBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "function post(msg,cb){if(cb){var id='js_cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;msg.callbackId=id;}"
            + INTERFACE_NAME + ".send(JSON.stringify(msg));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post({handlerName:name,data:data},cb);},"
            + "send:function(data,cb){post({data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page handler registered under handlerName; its reply, if any, goes to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        sendToPage(null, data, responseCallback);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (!TextUtils.isEmpty(handlerName)) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * Handles one message from the page (main thread): a reply to an earlier native call, or a
     * call of a native handler, answered through the page's callback id when it gave one.
     */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String responseId = message.optString("responseId");
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(stringValue(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId");
        CallBackFunction responseFunction;
        if (!TextUtils.isEmpty(callbackId)) {
            responseFunction = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                queueMessage(response);
            };
        } else {
            responseFunction = data -> {
            };
        }
        String handlerName = message.optString("handlerName");
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler != null) {
            handler.handler(stringValue(message, "data"), responseFunction);
        }
    }

    /**
     * A page may pass an object instead of a JSON string; native handlers get its JSON text.
     */
    private static String stringValue(JSONObject message, String name) {
        Object value = message.opt(name);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /**
     * Injects the bridge script into the loaded page and sends what was queued before it.
     */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (JSONObject message : queued) {
                dispatchMessage(message);
            }
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }

    /**
     * Queues native messages again while a new page loads; injects the bridge when it has loaded.
     */
    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (startupMessages == null) {
                startupMessages = new ArrayList<>();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded();
        }
    }
}
