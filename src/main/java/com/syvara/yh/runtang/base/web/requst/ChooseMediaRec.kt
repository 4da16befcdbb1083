package com.syvara.yh.runtang.base.web.requst

/**
 * One uploaded file as returned to H5 by chooseMedia.
 */
class ChooseMediaRec {
    var fileKey: String? = null
    var fileUrl: String? = null
    var name: String? = null
    var fileType: String? = null
}
