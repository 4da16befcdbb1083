/*
 * Opens a local PDF whose path comes in the "path" intent extra, and closes at once when that
 * extra is missing or empty. An optional "contractKey" extra controls the title bar's right image
 * and its "send email" action, which passes the key to ContractViewModel.sendmail. When the view
 * model's isToCenter emits true, the screen opens the "project/user/info" web page. The activity
 * is registered as its own page-change, load and error listener, and a toast appears once loading
 * completes.
 */
package com.syvara.yh.runtang.module.my.ui

import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.syvara.yh.runtang.databinding.ActivityShowPdfactivityBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel
import com.syvara.yh.runtang.util.ToastUtil
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.joanzapata.pdfview.listener.OnDrawListener
import com.joanzapata.pdfview.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ShowPDFActivity : Hilt_ShowPDFActivity(), OnPageChangeListener,
    OnDrawListener, com.joanzapata.pdfview.listener.OnLoadCompleteListener,
    com.github.barteksc.pdfviewer.listener.OnPageChangeListener,
    com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener,
    com.github.barteksc.pdfviewer.listener.OnPageErrorListener {
    private val mViewBinding by lazy {
        ActivityShowPdfactivityBinding.inflate(layoutInflater)
    }
    private val mViewModel by viewModels<ContractViewModel>()
    /**
     * Both fields stay null unless onCreate finds the matching extra.
     */
    var path: String? = null
    var contractKey: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        val path = intent.getStringExtra("path")
        val contractKey = intent.getStringExtra("contractKey")
        // An absent extra leaves the field unchanged rather than setting it to null.
        if (path != null) {
            this.path = path
        }
        if (contractKey != null) {
            this.contractKey = contractKey
        }
        // TextUtils.isEmpty is true for both null and "", so returning here keeps the path!! below
        // from throwing.
        if (TextUtils.isEmpty(this.path)) {
            finish()
            return
        }
        observeState(mViewModel.state)
        displayFromFile(File(this.path!!))
        initview()
    }

    private fun initview() {
        mViewBinding.hbBar.setLeftClick { finish() }
        // The click handler is still attached when contractKey is empty, but the let block means a
        // click then does nothing.
        if (TextUtils.isEmpty(contractKey)) {
            mViewBinding.hbBar.hideRight()
        } else {
            mViewBinding.hbBar.showRightImg()
        }
        mViewBinding.hbBar.setRightText("发送邮件")
        mViewBinding.hbBar.setRightClick {
            contractKey?.let {
                mViewModel.sendmail(it)
            }
        }
        // Observed with the activity as lifecycle owner, and only a true value leads to
        // navigation.
        mViewModel.isToCenter.observe(this) {
            if (it){
                toWeb("project/user/info")
            }
        }
    }


    private fun displayFromFile(file: File) {
        // Shows page 1 first, puts 10 units of spacing between pages, adds a scroll handle, and
        // sends page-change, load and error callbacks to this activity. load() starts the
        // rendering.
        mViewBinding.pdfView.fromFile(file).defaultPage(1)
            .onPageChange(this)
            .enableSwipe(false)
            .enableAnnotationRendering(true).onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this).enableSwipe(true).load()
    }


    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    override fun onLayerDrawn(canvas: Canvas?, pageWidth: Float, pageHeight: Float, displayedPage: Int) {

    }

    /**
     * nbPages is not used, and the same fixed message is shown whatever the page count.
     */
    override fun loadComplete(nbPages: Int) {
        ToastUtil.show("加载完成")
    }

    override fun onPageError(page: Int, t: Throwable?) {
        TODO("Not yet implemented")
    }
}
