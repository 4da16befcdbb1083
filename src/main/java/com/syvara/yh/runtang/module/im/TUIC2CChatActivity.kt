/*
 * Hosts a one-to-one chat screen: initChat installs a chat fragment set up with the given ChatInfo
 * and a C2C presenter, and wires the housekeeper list dialog. showHouseKeeper asks the shared view
 * model for housekeepers, and the dialog appears only when the houseKeeper LiveData observed in
 * initChat emits, so initChat must have run first.
 */
package com.syvara.yh.runtang.module.im

import android.os.Bundle

import androidx.activity.viewModels

import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.HouseKeeper
import com.syvara.yh.runtang.dialog.DialogHelper
import com.syvara.yh.runtang.module.main.CallKeFuAdapter
import com.syvara.yh.runtang.module.main.MainViewModel
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TUIC2CChatActivity : Hilt_TUIC2CChatActivity() {


    private val mViewModel : MainViewModel by viewModels()

    override fun initChat(chatInfo: ChatInfo?) {
        if (!TUIChatUtils.isC2CChat(chatInfo!!.type)) {
            TUIChatLog.e("lwh", "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init c2c chat failed.")
        }
        val fragment = TUIC2CChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        fragment.arguments = bundle
        fragment.setPresenter(C2CChatPresenter())
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, at the cost that the transaction may be lost when the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss()
        mViewModel.houseKeeper.observe(this){
            showKeFuDialog(it)
        }
    }


    fun showHouseKeeper(){
        mViewModel.getHouseKeeper(2)
    }

    fun createMessage(){
        // Both extras must be present in the launching intent, or the !! below throws.
        val chatId = intent.getStringExtra("chatId")
        val chatName = intent.getStringExtra("chatName")
        mViewModel.createMessage(chatId!!, chatName!!)


    }

    private fun showKeFuDialog(housekeepers: List<HouseKeeper>){
        DialogHelper.showChooseListDialog(this,CallKeFuAdapter().apply {
            setNewData(housekeepers.toMutableList())
        })
    }

}
