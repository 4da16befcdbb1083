/*
 * Shows a swipeable album: one VR page first, then one image page per URL. The caller must call
 * setData before the view is created, because init reads mVrUrl and imageUrls only once, in
 * onViewCreated. init then hands the page list to FragmentAdapter, using childFragmentManager and
 * this fragment's lifecycle.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.syvara.yh.runtang.base.BaseFragment
import com.syvara.yh.runtang.base.adapter.FragmentAdapter
import com.syvara.yh.runtang.databinding.FragmentAlbumBinding

class AlbumFragment : BaseFragment() {
    private lateinit var mViewBinding: FragmentAlbumBinding

    private val fragments = mutableListOf<Fragment>()

    private var mVrUrl: String? = null
    private val imageUrls: MutableList<String> = mutableListOf()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentAlbumBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // If setData was never called, mVrUrl is null and an empty string is passed, so the VR
        // page is still the first page.
        fragments.add(VrFragment.getInstance(mVrUrl ?: ""))
        imageUrls.forEach {
            fragments.add(ImageFragment.getInstance(it))
        }
        mViewBinding.viewPager.adapter = FragmentAdapter(fragments, childFragmentManager, lifecycle)
    }

    fun setData(vrUrl: String, imageUrls: List<String>) {
        this.mVrUrl = vrUrl
        // Clearing before addAll means a second call replaces the earlier image URLs rather than
        // adding to them.
        this.imageUrls.clear()
        this.imageUrls.addAll(imageUrls)
    }
}
