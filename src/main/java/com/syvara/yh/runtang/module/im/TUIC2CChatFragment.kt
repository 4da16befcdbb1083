/*
 * Shows a one-to-one chat page on top of the base chat fragment. onCreateView reads a serialized
 * ChatInfo from the arguments under "chatInfo" and runs initView only when one is present. The
 * presenter must be supplied through setPresenter before the view is created, because initView
 * passes it to the ChatView and dereferences it with !!. initView also routes the phone button and
 * successful message events to the hosting TUIC2CChatActivity, so the fragment must be hosted by
 * that activity.
 */
package com.syvara.yh.runtang.module.im

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvara.yh.runtang.R
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView

/**
 * C2C 聊天界面：设置 Title，配置 [ChatView]
 */
class TUIC2CChatFragment : TUIBaseChatFragment() {
    private val TAG = TUIC2CChatFragment::class.java.simpleName

    private var presenter: C2CChatPresenter? = null
    var chatInfo1: ChatInfo? = null

    override fun getPresenter(): C2CChatPresenter? {
        return presenter
    }

    /**
     * Backs the base class lookup with chatInfo1, which stays null until onCreateView has read the
     * arguments.
     */
    override fun getChatInfo(): ChatInfo? {
        return chatInfo1
    }

    fun setPresenter(presenter: C2CChatPresenter?) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // baseView is assigned before the early returns, so a fragment without arguments or
        // without chat info still shows the plain inflated layout.
        baseView = super.onCreateView(inflater, container, savedInstanceState)
        val bundle = arguments ?: return baseView
        chatInfo1 = bundle.getSerializable("chatInfo") as ChatInfo?
        if (getChatInfo() == null) {
            return baseView
        }
        initView()
        return baseView
    }

    override fun initView() {
        super.initView()
        // The right title button opens the friend profile page by route name with the chat id; the
        // !! holds because initView only runs after chatInfo1 was found.
        titleBar.setOnRightClickListener {
            val bundle = Bundle()
            bundle.putString("chatId", getChatInfo()!!.getId())
            TUICore.startActivity("FriendProfileActivity", bundle)
        }
        titleBar.setTitle("在线客服", ITitleBarLayout.Position.MIDDLE)

        // The chat view gets the presenter before either side gets the chat info, and presenter!!
        // throws if setPresenter was never called.
        chatView!!.setPresenter(presenter)
        presenter!!.setChatInfo(getChatInfo())
        chatView!!.setChatInfo(getChatInfo())
        val inputLayout = chatView!!.inputLayout
        inputLayout.phoneBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity!! as TUIC2CChatActivity).showHouseKeeper()
            }
        })
        val messageLayout = chatView!!.messageLayout
        messageLayout.setRightBubble(ColorDrawable(Color.parseColor("#B1CECC")))
        messageLayout.setRightBubble(resources.getDrawable(R.mipmap.bubble_rig))
        messageLayout.setLeftBubble(resources.getDrawable(R.mipmap.bubble_left))
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFF"))
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#000000"))

        // A successful message event makes the host activity create a message, and the cast throws
        // under any other activity; errors are only logged.
        chatView!!.setMessageListening(object : ChatView.MessageListening {
            override fun onSuccess(data: Any?) {
                (activity!! as TUIC2CChatActivity).createMessage()
            }

            override fun onError(errCode: Int, msg: String?) {
                Log.e(TAG, "onError: errCode:$errCode msg:$msg")
            }
        })
    }
}
