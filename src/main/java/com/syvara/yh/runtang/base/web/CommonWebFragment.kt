/*
 * Hosts a WebView page and connects its JavaScript bridge to native features. getInstance stores
 * the URL, title-bar flag and optional contract key as arguments. initView reads them, configures
 * the WebView, installs the chrome client and registers every bridge handler before loading the
 * URL. Handlers answer the page through CallBackFunction objects. Media selection keeps its
 * callback in a MyHandler and then runs popup, Matisse launcher, file copy and upload in turn,
 * posting the upload result back as JSON. Other handlers start activities or finish the host with
 * a result, and the lifecycle overrides pause, resume and destroy the WebView along with the
 * fragment.
 */
package com.syvara.yh.runtang.base.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.syvara.core.photo.photopicker.OnPhotoPickListener
import com.syvara.core.utils.DialogUtils
import com.syvara.core.utils.GLog
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseFragment
import com.syvara.yh.runtang.base.web.bean.BarStyleBean
import com.syvara.yh.runtang.base.web.bean.DataBean
import com.syvara.yh.runtang.base.web.bean.UrlBean
import com.syvara.yh.runtang.base.web.requst.ChangeProject
import com.syvara.yh.runtang.base.web.requst.ChooseMediaRec
import com.syvara.yh.runtang.base.web.requst.MakePhoneRec
import com.syvara.yh.runtang.base.web.requst.WebViewToRec
import com.syvara.yh.runtang.base.web.response.ChooseMediaBean
import com.syvara.yh.runtang.databinding.LayoutCommonWebBinding
import com.syvara.yh.runtang.extend.*
import com.syvara.yh.runtang.jsbridge.CallBackFunction
import com.syvara.yh.runtang.jsbridge.vidio.IVideo
import com.syvara.yh.runtang.jsbridge.vidio.VideoImpl
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity
import com.syvara.yh.runtang.module.main.MainActivity
import com.syvara.yh.runtang.module.my.ui.ShowPDFActivity
import com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel
import com.syvara.yh.runtang.util.FileUtils
import com.syvara.yh.runtang.util.SysUtil
import com.syvara.yh.runtang.util.UserUtil
import com.syvara.yh.runtang.view.SelectPhotoOnlyPop
import com.syvara.yh.runtang.view.SelectPhotoPop
import com.google.gson.Gson
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 通用WebView页面
 */
@AndroidEntryPoint
class CommonWebFragment : Hilt_CommonWebFragment() {
    companion object {
        /**
         * Puts the three values into the arguments bundle under "url", "showTitleBar" and
         * "contractKey", the same keys initView reads back. A null contract key is stored as null
         * and comes back as an empty string.
         */
        fun getInstance(url: String, showTitle: Boolean = true,mContractKey: String? = null): CommonWebFragment {
            val fragment = CommonWebFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("showTitleBar", showTitle)
            bundle.putString("contractKey", mContractKey)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The webviewBack handler compares this with the host activity's "from" extra. When they
         * are equal, the result intent is sent without a "data" extra.
         */
        const val FROM_CODE_ACTIVITY_UNIT = 9901
        const val REQUEST_CODE_INDOOR_MAINTENANCE = 1003
    }

    /**
     * showSelPicOnlyPop sets this to true and showSelPicPop sets it to false, so it records which
     * popup opened last.
     */
    private var onlyPop: Boolean = false

    @Inject
    lateinit var mApiRepo: ApiRepository

    @Inject
    lateinit var mRepo: AuthRepository

    internal lateinit var mViewBinding: LayoutCommonWebBinding

    /**
     * Holds the callback of the latest chooseLocation or getLocation bridge call. WXCallBack
     * replies through it, so one of those handlers must have run before WXCallBack is called, or
     * the lateinit is still unset.
     */
    internal lateinit var myFunction: CallBackFunction
    private var photoPop: SelectPhotoPop? = null
    private var photoOnlyPop: SelectPhotoOnlyPop? = null
    /**
     * The chooseMedia handler assigns this, and uploadFiles reads its mediaType both for the
     * request and for each result entry. An upload therefore has to follow a chooseMedia call.
     */
    private lateinit var mChooseMediaBean: ChooseMediaBean
    private var url: String = ""
    private var contractKey: String? = ""
    private var mMediaType = -1
    /**
     * Comes from the host activity intent's "from" extra. It stays -1 when the extra is absent or
     * cannot be read.
     */
    private var from = -1
    private val mContractViewModel: ContractViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before initView runs, because initView reaches the title bar
        // and the WebView through it.
        mViewBinding = LayoutCommonWebBinding.inflate(inflater, container, false)
        initView(mViewBinding.root, savedInstanceState)
        return mViewBinding.root
    }

    /**
     * Loads the "url" extra of the new intent into the existing WebView. A missing extra loads an
     * empty string.
     */
    fun onNewIntent(intent: Intent?) {
        mViewBinding.wvContent.loadUrl(intent?.getStringExtra("url") ?: "")
    }

    private var showTitle: Boolean = true
    private fun initView(view: View?, savedInstanceState: Bundle?) {
        // The try block stops any failure while reading the host intent from interrupting setup,
        // and from keeps its -1 default.
        try {
            from = activity?.intent?.getIntExtra("from", -1) ?: -1
        } catch (e: Exception) {

        }
        url = arguments?.getString("url") ?: ""
        contractKey = arguments?.getString("contractKey") ?: ""
        Log.e("lwh", "url: $url")
        // If arguments exist but lack the key, getBoolean returns false. The true fallback
        // therefore applies only when there are no arguments at all.
        showTitle = arguments?.getBoolean("showTitleBar") ?: true
        // The right button first notifies the page through the onClickNavigationBarRight bridge
        // call. Only when a contract key was passed does it also show loading and ask the view
        // model to send mail for that key.
        mViewBinding.hbBar.setRightClick {
            toCallOnClickNavigationBarRight()
            //发送邮件
            if (!TextUtils.isEmpty(contractKey)) {
                contractKey?.let { contractKey ->
                    onLoading()
                    mContractViewModel.sendmail(contractKey)
                }
            }
        }
        // Steps back through WebView history first and finishes the host only when no history is
        // left. Unlike onBackPressed, it sets no activity result.
        mViewBinding.hbBar.setLeftClick {
            if (mViewBinding.wvContent.canGoBack()) {
                mViewBinding.wvContent.goBack()
            } else {
                activity?.finish()
            }
        }
        subscribeUI()
        // The default agent is read before the settings change, so the suffix is appended exactly
        // once. For example, "Mozilla/5.0 ... Mobile" becomes "Mozilla/5.0 ...
        // Mobile;rtapp;BService".
        val userAgentString = mViewBinding.wvContent.settings.userAgentString
        mViewBinding.wvContent.settings.apply {
            setJavaScriptCanOpenWindowsAutomatically(
                true
            )
        }
        mViewBinding.wvContent.settings.apply {
            //支持javascript
            setJavaScriptEnabled(true)
            //不显示缩放控件
            setDisplayZoomControls(false)
            //自适应屏幕
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            //缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            //允许混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            allowFileAccess = true
            //开启DOM缓存
            domStorageEnabled = true
            //开启自动加载图片
            loadsImagesAutomatically = true
            setUserAgentString("$userAgentString;rtapp;BService")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //可能会有混合内容
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

        }

        // VideoImpl is given the activity and the WebView so the chrome client can hand
        // full-screen video views to it.
        val mIVideo = VideoImpl(activity, mViewBinding.wvContent)
        mViewBinding.wvContent.webChromeClient = CustomWebChromeClient(this, mIVideo)
        //注入js
        initWebJs()
        mViewBinding.wvContent.loadUrl(url)
        mViewBinding.wvContent.setOnLongClickListener(ImageLongClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so initView has already read showTitle and contractKey
        // from the arguments.
        if (!showTitle) {
            mViewBinding.hbBar.visibility = View.GONE
        }
        if (!contractKey.isNullOrEmpty()) {
            mViewBinding.hbBar.setRightText("发送邮件")
        }
        observeState(mContractViewModel.state)
        // The activity is the lifecycle owner here, so this observer lives as long as the activity
        // rather than the fragment's view. A true value opens the relative path
        // "project/user/info" through toWeb.
        mContractViewModel.isToCenter.observe(requireActivity()) {
            if (it) {
                toWeb("project/user/info")
            }
        }
    }

    private fun toCallOnClickNavigationBarRight() {
        // Calls into the page with an empty JSON object and no reply callback.
        mViewBinding.wvContent.callHandler("onClickNavigationBarRight", "{}", null)
    }

    /**
     * Answers the stored location bridge call with an empty JSON object.
     */
    fun WXCallBack() {
        myFunction.onCallBack("{}")
    }

    //注册供H5调用的原生方法
    private fun initWebJs() {
        // Fetches the user detail. Success goes to WebUserInfoCallback and errors go to
        // WebPublicKeyFallbackCallback, and both receive the bridge callback so either can answer
        // the page.
        mViewBinding.wvContent.registerHandler("getUserInfo") { data, function ->
            mRepo.getUserDetail().applyScheduler().preProcess().subscribe(
                WebUserInfoCallback(function), WebPublicKeyFallbackCallback(function)
            )
        }
        mViewBinding.wvContent.registerHandler("updateUserInfo") { data, function ->
            Log.d(javaClass.simpleName, "updateUserInfo=$data")
            Log.e("updateUserInfo", "$data")
            // Calls getUserDetail with true. The page gets no reply, and errors are only printed.
            mRepo.getUserDetail(true).applyScheduler().subscribe(
                {}, { it.printStackTrace() }
            )
        }
        mViewBinding.wvContent.registerHandler("setNavigationBar") { data, function ->
            Log.d(javaClass.simpleName, "setNavigationBar=$data")
            try {
                // Every field of BarStyleBean is optional, and a null field leaves that part of
                // the bar unchanged. The exception is right: a null right clears the right side,
                // as handled further down.
                val barStyleBean = data.jsonToBean(BarStyleBean::class.java)
                //隐藏返回键
                barStyleBean.isBack?.let {
                    mViewBinding.hbBar.showBack(it)
                }
                //隐藏导航栏
                barStyleBean.isTransparent?.let {
                    // Transparency is done by shrinking the bar's height to 0, not by hiding it.
                    // False or null leaves the height alone, and nothing in this handler restores
                    // the height once it is 0.
                    if (barStyleBean.isTransparent == true) {
                        mViewBinding.hbBar.layoutParams = mViewBinding.hbBar.layoutParams.apply {
                            height = 0
                        }
                    }
                }
                //导航栏文字颜色
                barStyleBean.titleColor?.let {
                    mViewBinding.hbBar.setTitleColor(it)
                }
                //导航栏右边文字颜色
                barStyleBean.rightColor?.let {
                    mViewBinding.hbBar.setRightColor(it)
                }
                //导航栏右边文字
                barStyleBean.right?.let {
                    // Maps keywords to icons. For example, {"right":"search"} shows the search
                    // icon, while an unknown value such as {"right":"Save"} switches to text-only
                    // mode and shows "Save". "add" switches the bar to image-only mode before
                    // setting its icon.
                    if (it.isEmpty()) {
                        mViewBinding.hbBar.clearRight()
                    } else if (it == "menu") {
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_edit)
                    } else if (it == "search") {
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_blue_search)
                    } else if (it == "add") {
                        mViewBinding.hbBar.setOnlyRightImg()
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_add)
                    } else if (it == "help") {
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_helps)
                    } else if (it == "seeSheets") {
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_see_sheets)
                    } else if (it == "more") {
                        mViewBinding.hbBar.setRightImg(R.mipmap.ic_menu)
                    } else {
                        mViewBinding.hbBar.setOnlyRightTxt()
                        mViewBinding.hbBar.setRightText(it)
                    }
                }
                // Combined with the branch above, both a missing right value and an empty one
                // clear the right side.
                if (barStyleBean.right == null) {
                    mViewBinding.hbBar.clearRight()
                }
                //导航栏背景颜色
                barStyleBean.backgroundColor?.let { backgroundColor ->
                    if (backgroundColor == "gradient") {
                        mViewBinding.hbBar.setBackgroundResource(R.drawable.shape_gradient_blue)
                        //返回图片白色
                        mViewBinding.hbBar.setBackIsWhite()
                    } else {
                        try {
                            mViewBinding.hbBar.setBackgroundColor(Color.parseColor(backgroundColor))
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewBinding.wvContent.registerHandler("nativeTo") { data, function ->
            Log.d(javaClass.simpleName, "nativeTo=$data")
            try {
                Log.e("nativeTo", data)
                // The url field is a keyword that gotoByUrl resolves. Unknown keywords and a null
                // url do nothing.
                val url = data.jsonToBean(UrlBean::class.java)
                if (url != null) {
                    gotoByUrl(url.url, null)
                }
            } catch (e: Exception) {

            }
        }
        mViewBinding.wvContent.registerHandler("webviewTo") { data, function ->
            Log.d(javaClass.simpleName, "webviewTo=$data")
            try {
                val jsonToBean = data.jsonToBean(WebViewToRec::class.java)
                val url = jsonToBean.url
                // Values starting with "http" open unchanged. Any other value is appended to the
                // fixed base, so "a/b" opens the base followed by "a/b".
                if (url.startsWith("http")) {
                    startActivity(CommonWebActivity.getIntent(requireContext(), jsonToBean.url))
                } else {
                    startActivity(
                        CommonWebActivity.getIntent(
                            requireContext(),
                            "https://app.example/" + jsonToBean.url
                        )
                    )
                }
                // The current activity finishes after starting the new one, so the new page
                // replaces this one on the back stack.
                activity?.finish()

            } catch (e: Exception) {
                Log.e("lwh", "跳转失败: ${e.message}")
            }
        }
        mViewBinding.wvContent.registerHandler("webviewBack") { data, function ->
            Log.d(javaClass.simpleName, "webviewBack=$data")
            try {
                // Goes back in WebView history when it can. Otherwise it finishes with RESULT_OK
                // and forwards the raw bridge data as the "data" extra, unless the host was opened
                // with from equal to FROM_CODE_ACTIVITY_UNIT.
                if (mViewBinding.wvContent.canGoBack()) {
                    mViewBinding.wvContent.goBack()
                } else {
                    val intent = Intent()
                    when {
                        from != FROM_CODE_ACTIVITY_UNIT -> {
                            intent.putExtra("data", data)
                        }
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            } catch (e: Exception) {
            }
        }
        mViewBinding.wvContent.registerHandler("chooseMedia") { data, function ->
            Log.d(javaClass.simpleName, "chooseMedia=$data")
            try {
                // Each call replaces handler with a new MyHandler wrapping this callback, so only
                // the latest chooseMedia request receives the upload result. A mediaType of
                // "image" opens the image-only popup, and any other value opens the general one.
                mChooseMediaBean = data.jsonToBean(ChooseMediaBean::class.java)
                handler = MyHandler(function)
                if (mChooseMediaBean.mediaType == "image") {
                    showSelPicOnlyPop(mChooseMediaBean)
                } else {
                    showSelPicPop(mChooseMediaBean)
                }
            } catch (e: Exception) {
            }
        }
        mViewBinding.wvContent.registerHandler("chooseLocation") { data, function ->
            Log.d(javaClass.simpleName, "chooseLocation=$data")
            try {
                // Only stores the callback; the reply arrives later through WXCallBack.
                myFunction = function
            } catch (e: Exception) {
            }
        }
        mViewBinding.wvContent.registerHandler("getLocation") { data, function ->
            Log.d(javaClass.simpleName, "getLocation=$data")
            try {
                myFunction = function
            } catch (e: Exception) {
            }
        }
        mViewBinding.wvContent.registerHandler("makePhoneCall") { data, function ->
            Log.d(javaClass.simpleName, "makePhoneCall=$data")
            try {
                val makePhoneRec = data.jsonToBean(MakePhoneRec::class.java)
                // Opens the dialer with the number filled in. ACTION_DIAL does not place the call
                // itself.
                callPhone(makePhoneRec.phoneNumber)
            } catch (e: Exception) {
            }
        }
        mViewBinding.wvContent.registerHandler("onShareWechat", WechatShareHandler(this))
        mViewBinding.wvContent.registerHandler("scanCode") { data, function ->
            Log.d(javaClass.simpleName, "scanCode=$data")
        }
        mViewBinding.wvContent.registerHandler("onClickNavigationBarRight") { data, function ->
            Log.d(javaClass.simpleName, "onClickNavigationBarRight=$data")
        }

        mViewBinding.wvContent.registerHandler("downloadImages") { data, function ->
            Log.d(javaClass.simpleName, "downloadImages=$data")
            try {
                // The page sends a JSON array of image URLs, and each one is downloaded separately
                // by downloadFiles.
                val imgUrls = data.jsonToBean(List::class.java) as MutableList<String>
                downloadFiles(imgUrls)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mViewBinding.wvContent.registerHandler("changeProject") { data, function ->
            Log.d(javaClass.simpleName, "changeProject=$data")
            try {
                // Returns the project key and name to the caller as "projectKey" and
                // "projectName", then finishes the host activity.
                val changeProject = data.jsonToBean(ChangeProject::class.java)
                val intent = Intent()
                intent.putExtra("projectKey", changeProject.key)
                intent.putExtra("projectName", changeProject.name)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //判断是否有文件
        mViewBinding.wvContent.registerHandler("judgeIsHaveFile") { data, function ->
            Log.d(javaClass.simpleName, "judgeIsHaveFile=$data")
            try {
                // The reply is the plain string "isSuccess:1" or "isSuccess:0", not JSON. It
                // reflects whether a path was saved earlier under this URL's file name.
                val httpUrl = judgeIsHaveFile(data)
                if(!httpUrl.isNullOrEmpty()){
                    function.onCallBack("isSuccess:1")
                }else{
                    function.onCallBack("isSuccess:0")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewBinding.wvContent.registerHandler("downloadFile") { data, function ->
            Log.d(javaClass.simpleName, "downloadFile=$data")
            try {
                // 以url最后一段作为文件名
                val split = data.split("/")
                val name = split[split.size - 1]
                downloadFile(data,name,function)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mViewBinding.wvContent.registerHandler("checkFile") { data, function ->
            Log.d(javaClass.simpleName, "checkFile=$data")
            try {
                // Opens the given url in a new CommonWebActivity and passes contractKey as an
                // intent extra. The current page stays open.
                val checkFile = data.jsonToBean(CheckFile::class.java)
                val intent = CommonWebActivity.getIntent(requireContext(), checkFile.url)
                intent.putExtra("contractKey",checkFile.contractKey)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes the last path segment as the file name and looks up "file_name_<name>", the key
     * downloadFile writes. It returns the saved absolute path, or null when none is stored.
     * Entries are keyed by name only, so two URLs ending in the same segment share one entry.
     */
    fun judgeIsHaveFile(url : String): String? {
        val split = url.split("/")
        val name = split[split.size - 1]
        val savedPath = SPUtils.getInstance().getString("file_name_${name}", "")
        return when {
            savedPath != "" -> {
                savedPath
            }

            else -> {
                null
            }
        }
    }

    /**
     * On success it stores the file's absolute path under the key judgeIsHaveFile reads, opens
     * ShowPDFActivity when isOpen is true, then reports success to the base class and
     * "isSuccess:1" to the page. On failure it replies "isSuccess:0" and shows the error message.
     * The bridge handler uses the default isOpen of false, so that path only saves the file.
     */
    fun downloadFile(url: String, name: String, function: CallBackFunction? = null, isOpen : Boolean = false,contractKey: String? = null) {
        mApiRepo.downloadPdf(url).applyScheduler()
            .subscribe({
                SPUtils.getInstance().putString("file_name_${name}", it.data.absolutePath)
                if (isOpen) {
                    val intent = Intent(requireContext(), ShowPDFActivity::class.java)
                    intent.putExtra("path", it.data.absolutePath)
                    intent.putExtra("contractKey", contractKey)
                    startActivity(intent)
                }
                onSuccess()
                function?.onCallBack("isSuccess:1")
            }, {
                function?.onCallBack("isSuccess:0")
                onFail("", it.localizedMessage ?: "")
                it.printStackTrace()
            })
    }


    /**
     * 图片选择器
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                //处理回调数据
                val list: MutableList<Uri> = Matisse.obtainResult(result.data)
                // Matisse returns content URIs, which are copied to files before they are
                // uploaded.
                transferUriToFile(list)
            }
        }

    /**
     * 视频选择器
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                //处理回调数据
                val list: MutableList<Uri> = Matisse.obtainResult(result.data)
                // Follows the same copy-then-upload path as the image picker.
                transferUriToFile(list)
            }
        }

    /**
     * 相机
     */
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                //处理回调数据
                val list: MutableList<Uri> = Matisse.obtainResult(result.data)
                // Captured photos take the same copy-then-upload path as picked media.
                transferUriToFile(list)
            }
        }

    /**
     * gotoByUrl uses this launcher for every navigation. Only a RESULT_OK comes back here, and it
     * reloads the page.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                mViewBinding.wvContent.reload()
            }
        }

    /**
     * The copied file paths go straight to uploadFiles. A copy failure shows the upload-failed
     * message and sends no reply to the page.
     */
    private fun transferUriToFile(uris: MutableList<Uri>) {
        val observable = FileUtils.copyUrisToFiles(uris)
        observable.applyScheduler().subscribe({
            uploadFiles(it)
        }, {
            it.printStackTrace()
            onFail(msg = "上传失败")
        })
    }

    /**
     * 显示选择图片弹窗
     */
    private fun showSelPicOnlyPop(chooseMediaBean: ChooseMediaBean) {
        // The popup is built once and reused. Each call resets camera and album visibility from
        // sourceType, so a sourceType containing only "album" hides the camera entry. It also sets
        // the maximum count. Listeners are reattached every time so they capture the latest
        // chooseMediaBean.
        onlyPop = true
        if (photoOnlyPop == null) {
            photoOnlyPop = SelectPhotoOnlyPop(requireActivity(), MyPhotoPickListener())
        }
        photoOnlyPop!!.setActivityResult(true)
        if(chooseMediaBean.sourceType.contains("camera")){
            photoOnlyPop?.isShowCamera(true)
        }else{
            photoOnlyPop?.isShowCamera(false)
        }
        if(chooseMediaBean.sourceType.contains("album")){
            photoOnlyPop?.isShowPhotos(true)
        }else{
            photoOnlyPop?.isShowPhotos(false)
        }
        photoOnlyPop?.setTotalPhoto(chooseMediaBean.count)
        photoOnlyPop?.showAtLocation(mViewBinding.hbBar)
        photoOnlyPop?.setOnCameraClickListener {
            startCameraLauncher()
        }
        photoOnlyPop?.setOnPhotoClickListener {
            startMediaLauncher(chooseMediaBean.mediaType, chooseMediaBean.count)
        }
    }

    private fun showSelPicPop(chooseMediaBean: ChooseMediaBean) {
        // Follows the same steps as showSelPicOnlyPop, but uses SelectPhotoPop for requests whose
        // mediaType is not "image".
        onlyPop = false
        if (photoPop == null) {
            photoPop = SelectPhotoPop(requireActivity(), MyPhotoPickListener())
        }
        photoPop!!.setActivityResult(true)
        if(chooseMediaBean.sourceType.contains("camera")){
            photoPop?.isShowCamera(true)
        }else{
            photoPop?.isShowCamera(false)
        }
        if(chooseMediaBean.sourceType.contains("album")){
            photoPop?.isShowPhotos(true)
        }else{
            photoPop?.isShowPhotos(false)
        }
        photoPop?.setTotalPhoto(chooseMediaBean.count)
        photoPop?.showAtLocation(mViewBinding.hbBar)
        photoPop?.setOnCameraClickListener {
            startCameraLauncher()
        }
        photoPop?.setOnPhotoClickListener {
            startMediaLauncher(chooseMediaBean.mediaType, chooseMediaBean.count)
        }
    }

    /**
     * "image" opens the picture picker and any other type opens the video picker, both limited to
     * count selections.
     */
    private fun startMediaLauncher(type: String, count: Int) {
        if (type == "image") {
            startPictureLauncher(count)
        } else {
            startVideoLauncher(count)
        }
    }

    private fun startCameraLauncher() {
        // The capture result arrives at captureLauncher and is then copied and uploaded like
        // picked media.
        Matisse.from(this).performCapture(
            CaptureStrategy(
                false,
                "com.syvara.yh.runtang.fileprovider",
                "files-path"
            ),
            captureLauncher
        )
    }

    private fun startVideoLauncher(count: Int) {
        Matisse.from(this)
            //选择视频
            .choose(MimeType.ofVideo())
            //是否只显示视频和图片的其中一个 true:是 false:不是
            .showSingleMediaType(true)
            //选择的最大数
            .maxSelectable(count)
            .forResult(videoLauncher)
    }

    private fun startPictureLauncher(count: Int) {
        // originalEnable lets the user send the original image instead of the compressed one.
        Matisse.from(this)
            //选择照片
            .choose(MimeType.ofImage())
            //是否只显示视频和图片的其中一个 true:是 false:不是
            .showSingleMediaType(true)
            //选择的最大数
            .maxSelectable(count)
            //设置原图和压缩图
            .originalEnable(true)
            .forResult(pickerLauncher)
    }

    private inner class MyPhotoPickListener : OnPhotoPickListener {
        /**
         * Only logs the pick or capture. The actual results arrive through the launchers above.
         */
        override fun onPhotoPick(userCancel: Boolean, list: MutableList<String>) {
            Log.e("MyPhotoPickListener", list[0])
        }

        override fun onPhotoCapture(path: String) {
            GLog.e("photo == $path")
        }
    }

    var handler: MyHandler? = null

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it.
     * Messages with what equal to 1 carry the JSON string sent back to the page, and all other
     * messages are ignored.
     */
    class MyHandler(private val function: CallBackFunction) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    function.onCallBack(msg.obj as String)
                }
            }
        }
    }

    /**
     * Sends the offset to the page as JSON, so an offset of 48 becomes {"margin":48}.
     */
    fun setOffset(offset: Int) {
        mViewBinding.wvContent.callHandler("setFooterBarHeight", "{\"margin\":$offset}", null)
    }

    /**
     * "index", "life", "community" and "my" open MainActivity at tabs 0 to 3, and "login" opens
     * the auth-code login. Each of these finishes the host after launching. "logout" clears user
     * data, requests a new token, calls SysUtil.kill on success and then opens tab 0; on failure
     * it hides the dialog and shows a toast. Null or unknown values do nothing.
     */
    private fun gotoByUrl(url: String?, data: DataBean?) {
        when (url) {
            "index" -> {
                loginLauncher.launch(MainActivity.getIntent(requireContext(), 0))
                activity?.finish()
            }

            "life" -> {
                loginLauncher.launch(MainActivity.getIntent(requireContext(), 1))
                activity?.finish()
            }

            "community" -> {
                loginLauncher.launch(MainActivity.getIntent(requireContext(), 2))
                activity?.finish()
            }

            "my" -> {
                loginLauncher.launch(MainActivity.getIntent(requireContext(), 3))
                activity?.finish()
            }
            "login" -> {
                loginLauncher.launch(LoginAuthCodeActivity.getIntent(requireContext(), true))
                activity?.finish()
            }

            "logout" -> {
                UserUtil.logout()
                DialogUtils.showLoadingDialog(requireContext(), "")
                mRepo.getTokenAndSecurity().applyScheduler().preProcess().subscribe({
                    DialogUtils.hideLoadingDialog()
                    SysUtil.kill()
                    loginLauncher.launch(MainActivity.getIntent(requireContext(), 0))
                }, {
                    DialogUtils.hideLoadingDialog()
                    toast("退出登录失败")
                })
            }
        }
    }

    private fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // Example: the number "123" becomes the URI tel:123.
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Shows loading and uploads the paths with the current mediaType. Each returned row becomes a
     * ChooseMediaRec holding key, sourceUrl, name and type. The list is serialized to a JSON array
     * and posted to handler, which answers the page. Both success and failure end the loading
     * state.
     */
    internal fun uploadFiles(path: MutableList<String>) {
        onLoading("")
        mApiRepo.uploadFiles(path, mChooseMediaBean.mediaType).applyScheduler().preProcess().subscribe({
            it?.let {
                onSuccess()
                val result = ArrayList<ChooseMediaRec>()
                it.rows!!.forEach { row ->
                    val chooseMediaRec = ChooseMediaRec()
                    chooseMediaRec.fileKey = row.key
                    chooseMediaRec.fileUrl = row.sourceUrl
                    chooseMediaRec.name = row.name
                    chooseMediaRec.fileType = mChooseMediaBean.mediaType
                    result.add(chooseMediaRec)
                }
                // Setting what to 1 matches the only case MyHandler acts on.
                val message = Message()
                message.what = 1
                message.obj = Gson().toJson(result)
                handler!!.sendMessage(message)
            }
        }, {
            onFail("", it.localizedMessage ?: "")
            it.printStackTrace()
        })
    }

    /**
     * Each URL downloads on its own, so n successful downloads show the saved-to-album toast n
     * times. Failures are only printed.
     */
    private fun downloadFiles(urls: List<String>) {
        urls.forEach {
            mApiRepo.download(it).applyScheduler().subscribe({
                FileUtils.moveFileToGallery(requireActivity().contentResolver, it.data)
                toast("图片已保存到相册")
            }, { it.printStackTrace() })
        }
    }

    /**
     * Handles request codes 1201, 33 and 34. 1201 uploads the single "image_path" extra. 33
     * uploads "videoExtra" when mediaType is 0 and "imgExtra" when it is 1. 34 uploads the
     * "photoPaths" list. Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1201 -> {
                    if (data != null) {
                        val imgExtra = data.getStringExtra("image_path") ?: ""
                        uploadFiles(ArrayList(listOf(imgExtra)))
                    }
                }

                33 -> {
                    if (data != null) {
                        mMediaType = data.getIntExtra("mediaType", -1)
                        when (data.getIntExtra("mediaType", -1)) {
                            0 -> {
                                val videoExtra = data.getStringExtra("videoExtra") ?: ""
                                uploadFiles(ArrayList(listOf(videoExtra)))

                            }

                            1 -> {
                                val imgExtra = data.getStringExtra("imgExtra") ?: ""
                                uploadFiles(ArrayList(listOf(imgExtra)))
                            }
                        }
                    }
                }

                34 -> {
                    if (data != null) {
                        uploadFiles(
                            data.getStringArrayListExtra("photoPaths")
                                ?: arrayListOf()
                        )
                    }

                }
            }
        }
    }

    /**
     * The host activity calls this. Unlike webviewBack, it always finishes with RESULT_OK and an
     * empty intent once the WebView history is exhausted.
     */
    fun onBackPressed() {
        if (mViewBinding.wvContent.canGoBack()) {
            mViewBinding.wvContent.goBack()
        } else {
            requireActivity().setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }
    /**
     * Forwards full-screen video to IVideo and mirrors the page title and load progress onto the
     * fragment's bar and progress view.
     */
    class CustomWebChromeClient : WebChromeClient {
        private val fragment: CommonWebFragment
        private val mIVideo: IVideo

        constructor(fragment: CommonWebFragment, mIVideo: IVideo) : super() {
            this.fragment = fragment
            this.mIVideo = mIVideo
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
            mIVideo.onShowCustomView(view, callback);
        }
        override fun onHideCustomView() {
            mIVideo.onHideCustomView();
        }

        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
            // Titles containing ".com" anywhere, such as "example.com/page", are skipped, so the
            // previous title stays visible.
            if (!title.contains(".com")) {
                fragment.mViewBinding.hbBar.setTitleText(title)
            }
        }

        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // For progress 0 to 99 the bar is visible and shows the value. At 100 it is hidden.
            if (newProgress != 100) {
                fragment.mViewBinding.pbWeb.visibility = View.VISIBLE
                fragment.mViewBinding.pbWeb.progress = newProgress
            } else {
                fragment.mViewBinding.pbWeb.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // pauseTimers and resumeTimers apply to every WebView in the process, not only this one.
        mViewBinding.wvContent.onResume()
        mViewBinding.wvContent.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.wvContent.onPause()
        mViewBinding.wvContent.pauseTimers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView when the view goes away. If the view is recreated, onCreateView
        // inflates and configures a new one.
        mViewBinding.wvContent.destroy()
    }

    private fun subscribeUI() {

    }
}
