// Stand-in for TUIKit's chat input bar (Tencent chat UI, not served): a phone button, a text field
// and a send button.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private final TextView phoneBtn;
    private final EditText textInput;
    private final Button sendBtn;

    public InputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        phoneBtn = new TextView(context);
        phoneBtn.setText("\u260e");
        phoneBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        phoneBtn.setTextColor(Color.DKGRAY);
        phoneBtn.setPadding(pad, 0, pad, 0);
        addView(phoneBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textInput = new EditText(context);
        textInput.setMaxLines(4);
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendBtn = new Button(context);
        sendBtn.setText("\u53d1\u9001");
        addView(sendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getPhoneBtn() {
        return phoneBtn;
    }

    /** Called with the typed text when send is tapped and the text is not blank. */
    public void setOnSendListener(OnSendListener listener) {
        sendBtn.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (!text.trim().isEmpty()) {
                listener.onSend(text);
            }
        });
    }

    public void clearText() {
        textInput.setText("");
    }
}
