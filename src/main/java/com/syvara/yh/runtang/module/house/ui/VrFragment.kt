/*
 * Loads a web page into a WebView, taking its address from the "url" argument that getInstance
 * sets. initWebView runs before loadUrl, so scripts, script-opened windows and DOM storage are
 * enabled from the first load.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvara.yh.runtang.databinding.FragmentVrBinding

class VrFragment : Fragment() {

    private lateinit var mViewBinding: FragmentVrBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentVrBinding.inflate(layoutInflater, container, false)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWebView()

        // Without the argument, an empty string is loaded.
        mViewBinding.webView.loadUrl(arguments?.getString("url") ?: "")
    }

    private fun initWebView() {
        val settings = mViewBinding.webView.settings

        settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        settings.javaScriptEnabled = true // 启用JS脚本
        // Together with overview mode, a wide viewport lets a page honour its viewport meta tag,
        // or zooms out to fit the screen width when it has none.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true //缩放屏幕适应
        settings.domStorageEnabled = true
    }

    companion object {
        fun getInstance(url: String): VrFragment {
            val fragment = VrFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle

            return fragment
        }
    }
}
