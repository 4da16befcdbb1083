// Part of the TUIKit stand-in (Tencent chat UI, not served): one text message of a chat.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageInfo {

    private final String text;
    private final boolean self;
    private final long timestamp;

    public MessageInfo(String text, boolean self, long timestamp) {
        this.text = text;
        this.self = self;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    /** True for a message this user sent. */
    public boolean isSelf() {
        return self;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
