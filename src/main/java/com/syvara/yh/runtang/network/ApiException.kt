/*
 * IOException carrying a string error code, whose message is also errMsg.
 */
package com.syvara.yh.runtang.network

import java.io.IOException

class ApiException(
    var code: String,
    var errMsg: String
) : IOException(errMsg) {
    companion object {
        const val CODE_SUCCCESS = 0
    }
}
