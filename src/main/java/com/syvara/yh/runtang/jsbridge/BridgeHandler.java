/*
 * Handles one string payload and may answer it through the supplied callback.
 */
package com.syvara.yh.runtang.jsbridge;

public interface BridgeHandler {

	void handler(String data, CallBackFunction function);
	
}
