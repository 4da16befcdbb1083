/*
 * Holds header strings that requests attach to choose a host or ask for a cookie; each host value
 * is HOST_HEADER, a colon, then a base address.
 */
package com.syvara.yh.runtang.network

class Api {
    companion object {
        //通过Header设置自定义域名
        const val HOST_HEADER = "host-header"
        const val HOST_HEADER_MR = "$HOST_HEADER:http://mr.service.medlive.cn/"
        const val HOST_HEADER_DRUG = "$HOST_HEADER:http://drugs.medlive.cn/"
        const val HOST_HEADER_DRUG_MEDDIR = "$HOST_HEADER:http://drugapp.meddir.cn/"
        const val HOST_HEADER_PROMOTION = "$HOST_HEADER:http://promotion.medlive.cn/"
        const val HOST_HEADER_GIFT = "$HOST_HEADER:http://gift.medlive.cn/"
        const val ADD_COOKIE = "add-cookie:OK"//请求时添加cookie的请求头标识
    }
}
