/*
 * Shows the exit prompt in one TextView inside a FrameLayout. setContent may be called from any
 * thread: it posts a SwitchRunnable carrying 2, this frame and the text to the main looper.
 * setSpannableText is the static step that applies the text.
 */
package com.sdk.author.ui.author.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynovia.project.SwitchRunnable;

/**
 * 退出页内容 : 退出提示 , 可含可点击链接 ; setContent 任意线程可调用 , 文字在主线程设置
 */
public class ExitFrame extends FrameLayout {

    protected final TextView contentTv;

    public ExitFrame(Context context) {
        super(context);
        contentTv = new TextView(context);
        addView(contentTv);
    }

    public void setContent(SpannableStringBuilder text) {
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(2, this, text));
    }

    public static void setSpannableText(ExitFrame frame, SpannableStringBuilder text) {
        frame.contentTv.setText(text);
        // Without LinkMovementMethod, any ClickableSpan in the prompt would be drawn but would not
        // react to taps.
        frame.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
