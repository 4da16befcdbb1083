/*
 * Top-level extension functions shared across the app: RxJava scheduling and unwrapping of Results
 * responses, Gson parsing, styled text spans, input checks, navigation to the in-app web screen
 * and other targets, text-field watching, compound drawables, and map and string formatting. None
 * of them keeps state. The navigation helpers send relative paths through getUrlWithHost, so the
 * host prefix is added in one place. startToWeb picks a target by jumpType, and its activity
 * variant handles only types "3" and "4".
 */
package com.syvara.yh.runtang.extend

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.syvara.yh.runtang.base.web.CommonWebActivity
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity
import com.syvara.yh.runtang.module.my.ui.MyContractActivity
import com.syvara.yh.runtang.module.my.ui.ProfileFragment
import com.syvara.yh.runtang.network.ApiException
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.share.WxShare
import com.syvara.yh.runtang.util.ToastUtil
import com.syvara.yh.runtang.util.UserUtil
import com.syvara.yh.runtang.version.VersionActivity
import com.syvara.yh.runtang.view.InputView
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * 扩展方法
 */

/*
* 统一线程调度
* */
fun <T> Observable<T>.applyScheduler(): Observable<T> = this.compose { upstream ->
    upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
}

/**
 * Each Results is unwrapped inside map. On success its data is emitted. Otherwise the thrown
 * ApiException becomes onError, so subscribers get API failures in their error callback, carrying
 * the server code and message.
 */
fun <T> Observable<Results<T>>.preProcess(): Observable<T> = this.map {
    if (it.success) it.data else throw ApiException(it.code, it.message)
}

/**
 * A new Gson is built on each call. Parse exceptions reach the caller, unlike jsonToBean below,
 * which catches them.
 */
fun <T> String.toBean(clazz: Class<T>): T {
    return Gson().fromJson(this, clazz)
}

/**
 * 通用删除线
 */
fun String.asStrike(
    size: Int = 28, color: Int, startIndex: Int = 0, endIndex: Int = this.length
): SpannableStringBuilder {
    // All three spans cover [startIndex, endIndex). EXCLUSIVE_EXCLUSIVE means text inserted later
    // at either edge is not styled. For example, "¥99".asStrike(color = c, startIndex = 1) styles
    // only "99". AbsoluteSizeSpan reads the size as pixels.
    val spannableBuilder = SpannableStringBuilder(this)
    spannableBuilder.setSpan(StrikethroughSpan(), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableBuilder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableBuilder.setSpan(AbsoluteSizeSpan(size), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableBuilder
}

/**
 * 设置颜色，可选字号与点击事件
 */
fun String.asColor(
    size: Int = 0,
    color: Int,
    clickableSpan: ClickableSpan? = null,
    startIndex: Int = 0,
    endIndex: Int = this.length
): SpannableStringBuilder {
    val spannableBuilder = SpannableStringBuilder(this)
    spannableBuilder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    // A size of 0 keeps the TextView's own text size. Only a nonzero size adds a size span.
    if (size != 0) {
        spannableBuilder.setSpan(AbsoluteSizeSpan(size), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // A ClickableSpan reacts to taps only if the TextView's movement method handles links.
    clickableSpan?.let {
        spannableBuilder.setSpan(it, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableBuilder
}

/**
 * 验证手机号是否有效
 */
fun String.isValidPhoneNumber(): Boolean {
    // The pattern must match the whole string: "1" followed by exactly ten digits. So
    // "12345678901" passes, while a ten-digit string, or one with a country prefix or spaces,
    // fails.
    return Regex("^1\\d{10}\$").matches(this)
}

/**
 * 检测非法字符
 */
fun String.containIllegalCharacter(): Boolean {
    // containsMatchIn is true if any one character of the class appears anywhere in the string, so
    // the trailing + does not change the result. An empty string gives false.
    return Regex("[\\^!,@\uffe5%\u2026.\u3002\\\\ \uff0c\$\uff01\\-#_=+\u3001|\u3010\u3011\u300c\u300d~`&*\uff08\uff09()\u300a\u300b<>';\":/?]+")
        .containsMatchIn(this)
}

// 将JSON数据解析成bean
fun <T> String.jsonToBean(cls: Class<T>): T {
    var t: T? = null
    val gson = Gson()
    try {
        // Gson errors are caught and printed here rather than rethrown.
        t = gson.fromJson(this, cls)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return t!!
}

// 拼接Url
fun String.getUrlWithHost(param: String = "") = "https://app.example/$this$param"

fun String.getUrl() = "https://app.example/${this}"

// 时间戳按格式转换为日期字符串
fun Long.toDate(pattern: String): String {
    // The input is epoch milliseconds, and the date is formatted in the device's default time
    // zone. Locale.CHINA fixes the language of month and day names whatever the device locale.
    return SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))
}

// Activity弹出Toast
fun AppCompatActivity.toast(msg: String) = ToastUtil.show(msg)

// Fragment弹出Toast
fun Fragment.toast(msg: String) = ToastUtil.show(msg)

// Activity转至Web页面
fun AppCompatActivity.toWeb(path: String, needLogin: Boolean = false) {
    // The login check comes first. A logged-out user is sent to the login screen, and the path is
    // not passed to it.
    if (needLogin && !UserUtil.isLogin()) {
        startActivity(Intent(this, LoginAuthCodeActivity::class.java))
        return
    }
    // "http" also matches "https", so absolute URLs are used as they are. A leading "/" is dropped
    // before the host prefix is added, so "/a/b" becomes host + "a/b". Any other path is appended
    // directly.
    if (path.startsWith("http")){
        startActivity((CommonWebActivity.getIntent(this, path)))
    }else if (path.startsWith("/")){
        startActivity(CommonWebActivity.getIntent(this, path.substring(1, path.length).getUrlWithHost()))
    }else{
        startActivity((CommonWebActivity.getIntent(this, path.getUrlWithHost())))
    }
}

// Activity中启动转至Web页面
fun AppCompatActivity.toWebForResult(path: String, launcher: ActivityResultLauncher<Intent>) {
    // The path is always prefixed with the host, so unlike toWeb this does not accept absolute
    // URLs.
    launcher.launch(CommonWebActivity.getIntent(this, path.getUrlWithHost()))
}

// Fragment中启动转至Web页面
fun Fragment.toWebForResult(path: String, launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(CommonWebActivity.getIntent(requireContext(), path.getUrlWithHost()))
}

// Fragment转至Web页面
fun Fragment.toWeb(path: String, param: String = "", needLogin: Boolean = false) {
    if (needLogin && !UserUtil.isLogin()) {
        startActivity(Intent(requireContext(), LoginAuthCodeActivity::class.java))
        return
    }
    // param is appended after the path in all three branches, so it must carry its own "?" or "&".
    // For example, path "/news" with param "?id=3" gives host + "news?id=3".
    var url = if (path.startsWith("http")){
        "$path$param"
    }else if (path.startsWith("/")){
        path.substring(1, path.length).getUrlWithHost(param)
    }else{
        path.getUrlWithHost(param)
    }
    startActivity(CommonWebActivity.getIntent(requireContext(), url))
}

private fun getHttpUrl(url: String): String {
    return if (url.startsWith("http")) {
        url
    } else {
        "https://app.example/" + if (!url.startsWith("/")) "/$url" else url
    }
}

/**
 * 通过menu的url跳转
 * url: 路由
 * jumpType: 1、2应用内跳转 3网页 4系统浏览器 5微信小程序
 */
fun Fragment.startToWeb(data: MenuData.Function): Boolean {
    // An empty url blocks only types "3" and "4", and those return false. Other types go on to the
    // checks below.
    if (TextUtils.isEmpty(data.url)) {
        if (data.jumpType == "3" || data.jumpType == "4") {
            toast("路径无效")
            return false
        }
    }
    // isSync becomes true whenever a listed jumpType branch runs, even if nothing opened, as when
    // the mini-app id is missing, no browser is found or the code is unmatched. It stays false for
    // disabled entries and unknown types.
    var isSync = false
    // A disabled entry only shows disableClues, and only when that text is present.
    if (data.disable) {
        data.disableClues?.let {
            toast(it)
        }
    } else {
        when (data.jumpType) {
            "3" -> {
                // The url reaching this point is not empty, because of the check at the top.
                toWeb(data.url!!)
                isSync = true
            }

            "5" -> {//微信小程序
                val params = data.url?.split("?")
                // Nothing opens without a url holding a "?" and an "=" after it. The mini-app id is
                // whatever follows the first "=" after it, and the path is the part before the
                // "?".
                if (params != null && params.size > 1) {
                    // For example, "pages/index?k=v1" splits into ["pages/index", "k=v1"], so the
                    // id is "v1" and the path is "pages/index".
                    params[1].split("=").getOrNull(1)?.let {
                        // activity!! requires the fragment to be attached when the menu is tapped.
                        WxShare(activity!!).jumpMiniApp(it, params[0])
                    }
                }
                isSync = true
            }

            "4" -> {//系统浏览器
                val implicitIntent = Intent()
                implicitIntent.action = Intent.ACTION_VIEW
                implicitIntent.data = Uri.parse(data.url) // Main.Menu_function_second.url就是我们应用内的url,比如www.baidu.com

                // The intent is resolved first because startActivity throws
                // ActivityNotFoundException when no app handles ACTION_VIEW for the url. The
                // chooser makes the user pick a browser on each tap.
                if (implicitIntent.resolveActivity(activity!!.packageManager) != null) {

                    val componentName = implicitIntent
                        .resolveActivity(activity!!.packageManager)

                    Log.e("devlog =", "startToWeb: ${componentName.className}")

                    startActivity(Intent.createChooser(implicitIntent, "请选择浏览器"))


                } else {

                    toast("链接错误或无浏览器")

                }
                isSync = true

            }

            "2", "1" -> {//内部跳转


                // Codes other than these two open nothing, but the call still returns true.
                when {
                    data.code == ProfileFragment.CONTRACT -> {//我的合同
                        startActivity(
                            Intent(
                                activity,
                                MyContractActivity::class.java
                            )
                        )
                    }

                    data.code == VersionActivity.VISION_NUMBER -> {//版本号
                        startActivity(
                            Intent(
                                activity,
                                VersionActivity::class.java
                            )
                        )
                    }
                }
                isSync = true
            }
        }
    }
    return isSync
}


/**
 * Unlike the fragment variant, types "1", "2" and "5" fall through here, open nothing and return
 * false.
 */
fun AppCompatActivity.startToWeb(data: MenuData.Function): Boolean {
    if (TextUtils.isEmpty(data.url)) {
        if (data.jumpType == "3" || data.jumpType == "4") {
            toast("路径无效")
            return false
        }
    }
    var isSync = false
    if (data.disable) {
        data.disableClues?.let {
            toast(it)
        }
    } else {
        when (data.jumpType) {

            "3" -> {
                toWeb(data.url!!)
                isSync = true
            }

            "4" -> {//系统浏览器
                val implicitIntent = Intent()
                implicitIntent.action = Intent.ACTION_VIEW
                implicitIntent.data = Uri.parse(data.url) // Main.Menu_function_second.url就是我们应用内的url,比如www.baidu.com

                if (implicitIntent.resolveActivity(packageManager) != null) {

                    val componentName = implicitIntent
                        .resolveActivity(packageManager)

                    Log.e("devlog =", "startToWeb: ${componentName.className}")

                    startActivity(Intent.createChooser(implicitIntent, "请选择浏览器"))


                } else {

                    toast("链接错误或无浏览器")

                }
                isSync = true

            }


        }
    }
    return isSync
}

/**
 * 批量监听InputView
 */
fun List<InputView>.isAllFilled(onChange: (allFilled: Boolean) -> Unit) {
    // One watcher is shared by every view. Each edit rescans the whole list, so the callback
    // reports whether all fields are filled, not just the edited one. Nothing is reported until
    // the first edit, and an empty list never reports.
    val listener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            var allFull = true
            forEach { if (it.getContent().isEmpty()) allFull = false }
            onChange.invoke(allFull)
        }
    }
    forEach { it.addTextWatcher(listener) }
}

/*
* 移掉对应位置的内置drawable
* */
fun TextView.removeDrawable() {
    // All four sides are cleared, not just one.
    this.setCompoundDrawables(null, null, null, null)
}

/*
* TextView设备右侧的内置drawable
* */
fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    // setCompoundDrawables draws nothing unless bounds are set, so the drawable's intrinsic size
    // is applied. The other sides are passed null, so this removes any left drawable.
    val drawable = ContextCompat.getDrawable(this.context, resId)!!
    drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
    this.setCompoundDrawables(null, null, drawable, null)
}


/*
* TextView设备左侧的内置drawable
* */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    // This mirrors setDrawableRight and clears the right, top and bottom drawables.
    val drawable = ContextCompat.getDrawable(this.context, resId)!!
    drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
    this.setCompoundDrawables(drawable, null, null, null)
}

/*
* HashMap转Json字符串
* */
fun Map<String, Any>.toJson(): String {
    // Each map entry becomes one top-level key of the JSON object.
    val jsonObject = JSONObject()
    for ((key, value) in this) {
        jsonObject.put(key, value)
    }
    return jsonObject.toString()
}

/*
* 拼接HashMap链接
* */
fun HashMap<String, Any>.joint(map: HashMap<String, Any>): String {
    // Only the argument map is read. Pairs are joined as key=value, and index runs from 1 to size
    // so that no "&" follows the last pair. For example, {a=1, b=2} gives "a=1&b=2" in the
    // HashMap's iteration order. Values are not URL-encoded, and an empty map gives "".
    val set = map.keys
    val builder = StringBuilder()
    var index = 1
    set.forEach {
        builder.append(it)
        builder.append("=")
        builder.append(map[it])
        if (index != set.size) {
            builder.append("&")
        }
        index++
    }
    return builder.toString()
}

// 重新整理Mac地址
fun String.macTransition(): String {
    // A ":" goes after every odd index except the last, pairing the characters: "A1B2C3" becomes
    // "A1:B2:C3". With an odd length the last character stands alone, so "ABC" becomes "AB:C".
    var builder = StringBuilder()
    toCharArray().forEachIndexed { index, c ->
        builder.append(c)
        if (index % 2 != 0&& index!= toCharArray().size-1) {
            builder.append(":")
        }
    }
    val split = builder.split(":").toMutableList()
    builder.clear()
    // Reversing the groups puts them in the opposite order, so "A1:B2:C3" ends as "C3:B2:A1" and
    // "AB:C" ends as "C:AB". An empty string gives "".
    Collections.reverse(split)
    for (i in 0..split.size - 1) {
        builder.append(split[i])
        if (i != split.size - 1) {
            builder.append(":")
        }
    }
    return builder.toString()
}
