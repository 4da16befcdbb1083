/*
 * Shows the current user's phone number, nickname and avatar on a screen with the title "个人中心".
 * onCreate inflates the binding, sets the toolbar title, registers observers and then asks the
 * ProfileViewModel to load the user's details. The view model's user LiveData carries the result
 * back to the views, and its state is handed to observeState.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.databinding.FragmentUserCenterBinding
import com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel
import com.syvara.yh.runtang.util.DpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserCenterActivity:Hilt_UserCenterActivity() {
    /**
     * Assigned in onCreate before observe() runs, because the user observer writes into these
     * views.
     */
    private lateinit var mViewBinding: FragmentUserCenterBinding
    private val mViewModel: ProfileViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = FragmentUserCenterBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        setHeaderTitle(mViewBinding.header.toolbar, "个人中心")
        // Observers are registered before getUserInfo() is called, so the request's result and
        // state changes are observed from the start.
        observe()
        mViewModel.getUserInfo()
    }

    private fun observe(){
        observeState(mViewModel.state)
        mViewModel.user.observe(this){
            mViewBinding.textPhone.text=it.phone
            mViewBinding.textUserName.text=it.nickname
            // CenterCrop runs first and RoundedCorners second, so the image is cropped to the
            // view's shape before its corners are rounded with a 54dp radius converted to pixels.
            Glide.with(this).load(it.avatarUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(DpUtil.dp2px(54F, resources))
                    )
                ).into(mViewBinding.ivAvatar)

        }
    }

}
