package com.syvara.yh.runtang.view

/**
 * The gallery/camera popup is one class; this is the name the web page's media chooser uses.
 */
typealias SelectPhotoPop = SelectPhotoOnlyPop
