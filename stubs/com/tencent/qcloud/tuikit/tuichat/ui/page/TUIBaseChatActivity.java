// Stand-in for TUIKit's base chat screen (Tencent chat UI, not served): reads the chat from the
// intent and hands it to initChat, which puts the chat page into the empty_view container.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.io.Serializable;

public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUICore.init(this);
        FrameLayout container = new FrameLayout(this);
        // The app's resources name the page container empty_view.
        container.setId(getResources().getIdentifier("empty_view", "id", getPackageName()));
        setContentView(container);
        initChat(chatInfoOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initChat(chatInfoOf(intent));
    }

    /**
     * The chat the intent names: its serialised "chatInfo" extra, else a one-to-one chat with the
     * "chatId" extra (named by "chatName"); null when there is neither.
     */
    private static ChatInfo chatInfoOf(Intent intent) {
        Serializable extra = intent.getSerializableExtra("chatInfo");
        if (extra instanceof ChatInfo) {
            return (ChatInfo) extra;
        }
        String chatId = intent.getStringExtra("chatId");
        if (chatId == null) {
            return null;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        return chatInfo;
    }

    public abstract void initChat(@Nullable ChatInfo chatInfo);
}
