// Stand-in for TUIKit's base chat page (Tencent chat UI, not served): a title bar over a ChatView.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TUIBaseChatFragment extends Fragment {

    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TUICore.init(inflater.getContext());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(inflater.getContext());
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        baseView = root;
        return baseView;
    }

    /** Titles the page with the chat's name; subclasses wire the chat view. */
    protected void initView() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo != null && chatInfo.getChatName() != null) {
            titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        }
    }

    public C2CChatPresenter getPresenter() {
        return null;
    }

    public ChatInfo getChatInfo() {
        return null;
    }
}
