// Stand-in for TUIKit's ChatView (Tencent chat UI, not served; the app's build of it adds the
// phone button and setMessageListening): the message list over the input bar; sending a text goes
// through the presenter and is reported to the MessageListening.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public class ChatView extends LinearLayout {

    public interface MessageListening {
        void onSuccess(Object data);

        void onError(int errCode, String msg);
    }

    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private MessageListening messageListening;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setOnSendListener(this::send);
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        messageLayout.setMessages(presenter.getMessages());
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public void setMessageListening(MessageListening messageListening) {
        this.messageListening = messageListening;
    }

    private void send(String text) {
        if (presenter == null) {
            return;
        }
        presenter.sendTextMessage(text, new C2CChatPresenter.SendCallback() {
            @Override
            public void onSuccess(MessageInfo message) {
                inputLayout.clearText();
                messageLayout.onMessageAdded();
                if (messageListening != null) {
                    messageListening.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (messageListening != null) {
                    messageListening.onError(code, desc);
                }
            }
        });
    }
}
