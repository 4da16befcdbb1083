/*
 * Groups an image path, a video path and an int type, all mutable.
 */
package com.fennolia.base.mediarecord

class ChatVideoParamsVO constructor(var imgPath: String, var videoPath: String, var type: Int) {
}
