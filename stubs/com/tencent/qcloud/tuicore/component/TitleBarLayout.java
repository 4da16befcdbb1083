// Stand-in for TUIKit's title bar (Tencent chat UI, not served): a back button, a centred title
// and a right-hand button.
package com.tencent.qcloud.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends FrameLayout implements ITitleBarLayout {

    private final TextView middleTitle;
    private final TextView rightButton;

    public TitleBarLayout(Context context) {
        super(context);
        int height = Math.round(48 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);
        TextView back = button(context, "\u2039");
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.BLACK);
        addView(middleTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightButton = button(context, "\u22ef");
        addView(rightButton, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void setTitle(String title, Position position) {
        middleTitle.setText(title);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
