/*
 * Reacts to each new LifeBackground value by loading its banner image into the fragment's
 * background view and, when a link is present, making that view open it.
 */
package com.syvara.yh.runtang.module.life.ui

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.LifeBackground
import com.syvara.yh.runtang.extend.toWeb

internal class LifeBackgroundObserver(private val fragment: LifeFragment2) :
    Observer<LifeBackground> {

    override fun onChanged(backGround: LifeBackground) {
        // The placeholder image is shown if the banner URL fails to load.
        Glide.with(fragment)
            .load(backGround.bannerUrl)
            .error(R.mipmap.ic_life_place_holder)
            .into(fragment.mViewBinding.lifeBackground)
        backGround.linkUrl?.let { url ->
            fragment.mViewBinding.lifeBackground.setOnClickListener { fragment.toWeb(url) }
        }
    }
}
