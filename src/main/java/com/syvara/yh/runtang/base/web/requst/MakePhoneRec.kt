package com.syvara.yh.runtang.base.web.requst

/**
 * makePhoneCall request from H5.
 */
data class MakePhoneRec(val phoneNumber: String)
