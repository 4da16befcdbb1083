/*
 * Builds WX SDK share requests for text, images, music, video, web pages and mini programs, and
 * sends them through one IWXAPI instance that is registered when the object is built. Each share
 * method wraps its content object in a WXMediaMessage and attaches a PNG thumbnail when a bitmap
 * is available. It then passes the message to shareToWX, which checks the WX app is installed,
 * stamps a transaction id, picks friend chat or timeline and calls sendReq. Methods that load
 * images by URL do that work on a new background thread, so their SDK calls run off the caller's
 * thread. Bitmaps given to these helpers are recycled once they are scaled or compressed, so
 * callers must not reuse them.
 */
package com.syvara.yh.runtang.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syvara.core.utils.ToastUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.RunTangApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Share to WX
 */
class WxShare(val context: Context) {

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }

    /**
     * 分享到好友
     */
    private var toFriend = SendMessageToWX.Req.WXSceneSession
    /**
     * 分享到朋友圈
     */
    private val toFriendCircle = SendMessageToWX.Req.WXSceneTimeline
    /**
     * WX sdk Api get instance
     */
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, WX_APP_ID, false)

    /**
     * Registering in init means the app id is registered before any method on this instance can
     * call sendReq.
     */
    init {
        api.registerApp(WX_APP_ID)
    }

    /**
     * Checked SDK is Install app
     */
    fun isWXAppInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    /**
     * 分享文本
     */
    fun shareText(text: String, isNotToFriend: Boolean) {
        val wxTextObject = WXTextObject()
        wxTextObject.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = wxTextObject
        // 在文本消息中，此字段也需要填上
        msg.description = text
        // Text needs no download, so this share runs on the caller's thread.
        shareToWX("text", msg, isNotToFriend)
    }

    /**
     * 分享图片
     */
    fun shareImage(picturePath: String, isNotToFriend: Boolean) {
        // URL.openStream does network I/O, so loading and sending are moved onto a new thread.
        thread {
            // An IOException, or a null from decodeStream for undecodable data, ends the thread
            // through return@thread, so no share is sent.
            val bmp = try {
                URL(picturePath).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } ?: return@thread
            val wxImageObject = WXImageObject(bmp)
            // 构造WXMediaMessage对象，${mediaObject}参数为WXImageObject对象
            val msg = WXMediaMessage()
            msg.mediaObject = wxImageObject
            // 设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            bmp.recycle()
            msg.thumbData = bmpToByteArray(thumbBmp, true)
            shareToWX("img", msg, isNotToFriend)
        }
    }

    fun shareImage(bitmap: Bitmap, isNotToFriend: Boolean) {
        val wxImageObject = WXImageObject(bitmap)
        // 构造WXMediaMessage对象，${mediaObject}参数为WXImageObject对象
        val msg = WXMediaMessage()
        msg.mediaObject = wxImageObject
        // 设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        // This overload recycles the caller's bitmap, so the caller must not draw or reuse it
        // after the call.
        bitmap.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        shareToWX("img", msg, isNotToFriend)
    }

    /**
     * 音乐
     */
    fun shareMusic(title: String, description: String, musicUrl: String, picturePath: String, isNotToFriend: Boolean) {
        val music = WXMusicObject()
        music.musicUrl = musicUrl
        // decodeFile reads a local file path, unlike the URL loaders; an unreadable file gives
        // null and the message is sent without a thumbnail.
        val bmp = BitmapFactory.decodeFile(picturePath)
        shareToWX("music", getWXMediaMessage(title, description, music, bmp), isNotToFriend)
    }

    /**
     * 视频
     */
    fun shareVideo(title: String, description: String, viedoUrl: String, picturePath: String, isNotToFriend: Boolean) {
        thread {
            val video = WXVideoObject()
            video.videoUrl = viedoUrl
            // 下载封面图
            val bmp = try {
                URL(picturePath).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            val msg = getWXMediaMessage(title, description, video, bmp)
            shareToWX("video", msg, isNotToFriend)
        }
    }

    /**
     * 链接
     * 图片路径为空时使用应用图标作为缩略图
     */
    fun shareUrl(title: String?, description: String?, shareUrl: String, picturePath: String, isNotToFriend: Boolean) {
        thread {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareUrl
            try {
                // An empty picturePath falls back to the ic_logo resource; an IOException from the
                // download skips the share, because the catch block is empty.
                val bmp = if (picturePath.isEmpty()) {
                    val resources = context.resources
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
                } else URL(picturePath).openStream().let { input ->
                    BitmapFactory.decodeStream(input)
                }
                val msg = getWXMediaMessage(title, description, webpage, bmp)
                shareToWX("webpage", msg, isNotToFriend)
            } catch (e: IOException) {
            }
        }
    }

    /**
     *
     * @param appID 小程序原始id
     * @param path  小程序页面路径
     */
    fun jumpMiniApp(appID: String, path: String) {
        thread {
            val req = WXLaunchMiniProgram.Req()
            req.userName = appID  // 填小程序原始id
            req.path = path  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0 // 正式版
            api.sendReq(req)
        }
    }

    /**
     *
     * @param title 标题
     * @param path  path url路径
     * @param description    描述
     * @param picturePath 图片路径
     */
    fun shareMiniApp(title: String, path: String, description: String, picturePath: String?) {
        thread {
            val miniProgram = WXMiniProgramObject()
            miniProgram.webpageUrl = path // 兼容低版本的网页链接
            miniProgram.miniprogramType = 2 // 正式版:0，测试版:1，体验版:2
            miniProgram.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
            miniProgram.path = path           //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"   "pages/index/index.html?"
            var bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo)

            // Any Exception, not only IOException, falls back to ic_mini_program, so a bad or
            // malformed picturePath still produces a share.
            bmp = try {
                if (picturePath.isNullOrEmpty()) {
                    val resources = context.resources
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_mini_program)
                } else {
                    URL(picturePath).openStream().let { input ->
                        BitmapFactory.decodeStream(input)
                    }
                }
            } catch (e: Exception) {
                val resources = context.resources
                BitmapFactory.decodeResource(resources, R.mipmap.ic_mini_program)
            }
            val msg = WXMediaMessage()
            msg.mediaObject = miniProgram
            msg.title = title
            msg.description = description
            // A null from decoding sends the card without thumbData; a non-null bitmap is
            // compressed at full size, with no scaling, then recycled.
            bmp?.let {
                msg.thumbData = bmpToByteArray(it, true)
            }
            // Mini program cards always go to the friend chat scene, never the timeline.
            shareToWX("miniProgram", msg, false)
        }
    }


    /**
     *
     * @param mediaObject
     * @return
     */
    private fun getWXMediaMessage(title: String?, description: String?, mediaObject: WXMediaMessage.IMediaObject, bmp: Bitmap?): WXMediaMessage {
        // A null title falls back to the app_name string. When bmp is present it is scaled to
        // 100x100 and the original recycled, and the scaled copy is compressed and recycled in
        // bmpToByteArray.
        val msg = WXMediaMessage()
        msg.mediaObject = mediaObject
        msg.title = title ?: RunTangApp.app.getString(R.string.app_name)
        msg.description = description
        return bmp?.let {
            val thumbBmp = Bitmap.createScaledBitmap(it, 100, 100, true)
            bmp.recycle()
            msg.thumbData = bmpToByteArray(thumbBmp, true)
            msg
        } ?: run {
            msg
        }
    }

    /**
     *
     * @param type
     * @param msg
     */
    private fun shareToWX(type: String, msg: WXMediaMessage, isNotToFriend: Boolean) {
        // Doing the install check here covers every share path; when WX is missing, the user gets
        // a toast and no request is sent.
        if (!isWXAppInstalled()) {
            ToastUtils.showToast(context, "您的设备没有安装微信，无法完成分享")
            return
        }
        val req = SendMessageToWX.Req()
        // For example, type "img" at timestamp 12345 gives the transaction "img12345".
        req.transaction = buildTransaction(type)
        req.message = msg
        if (isNotToFriend) {
            // 分享到朋友圈
            req.scene = toFriendCircle
        } else {
            // 分享给好友
            req.scene = toFriend
        }
        api.sendReq(req)
    }

    /**
     *
     * @param type
     * @return
     */
    private fun buildTransaction(type: String?): String {
        // A null type yields the bare millisecond timestamp.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output. Recycling must
        // wait until after compress, because compress reads the pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // data already written.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 根据地址转化成BitMap
     * @param url
     * @return
     */
    private fun returnBitMap(url: String): Bitmap {
        var bitmap: Bitmap? = null
        Thread {
            try {
                val myFileUrl = URL(url)
                val conn = myFileUrl.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.connect()
                val iss = conn.inputStream
                bitmap = BitmapFactory.decodeStream(iss)
            } catch (e: IOException) {
            }
        }.start()
        return bitmap!!
    }
}
