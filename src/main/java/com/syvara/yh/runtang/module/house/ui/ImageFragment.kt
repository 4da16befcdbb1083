/*
 * Shows one image whose address arrives in the fragment arguments under the "url" key and is
 * loaded with Glide once the view exists. getInstance builds the fragment with that key set.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.syvara.yh.runtang.databinding.FragmentImageBinding

class ImageFragment : Fragment() {

    private lateinit var mViewBinding: FragmentImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter, and must exist before onViewCreated reads it.
        mViewBinding = FragmentImageBinding.inflate(layoutInflater, container, false)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key falls back to an empty string, which is still handed to Glide.
        val url = arguments?.getString("url") ?: ""

        Glide.with(this).load(url).into(mViewBinding.image)
    }

    companion object {
        fun getInstance(url: String): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putString("url", url)

            fragment.arguments = bundle

            return fragment
        }
    }
}
