// Stand-in for TUIKit's one-to-one chat presenter (Tencent chat UI, not served): the messages of
// the chat and sending a text through the local IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {

    /** Error code of a send before any IM login. */
    public static final int ERR_NOT_LOGGED_IN = -1;

    public interface SendCallback {
        void onSuccess(MessageInfo message);

        void onError(int code, String desc);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private ChatInfo chatInfo;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** Sends text to the chat's peer; it joins the message list once sent. */
    public void sendTextMessage(String text, SendCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        MessageInfo message = new MessageInfo(text, true, System.currentTimeMillis());
        messages.add(message);
        callback.onSuccess(message);
    }
}
