/*
 * Packs one of nine deferred calls into a single Runnable. The opcode picks a static helper, and
 * target and argument are cast to the types that case needs. Opcodes 0 to 7 each map to one call;
 * any other value, negatives included, falls to GamePresenter.invokeShowPay. If the objects don't
 * match the opcode, the ClassCastException surfaces only when run executes, not at construction.
 */
package com.cynovia.project;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.pillow.ui.floatview.BaseFloatView;
import com.qiyukf.unicorn.n.f_2;
import com.sdk.author.ui.author.view.AuthorFrame;
import com.sdk.author.ui.author.view.ExitFrame;
import com.sdk.pay.strategy.AlipayStrategy;
import com.sdk.phoneauth.AliyunPhoneAuth;
import com.sdk.tracking.MergeEventManager;
import com.sdk.tracking.models.TrackEvent;
import com.cynovia.base.manager.FloatViewManager;
import com.cynovia.base.models.account.UserAccount;
import com.cynovia.project.game.GameActivity;
import com.cynovia.project.game.GamePresenter;

public final class SwitchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its call, so exactly one helper runs per execution.
        switch (opcode) {
            case 0:
                f_2.b((View) target, (View) argument);
                return;
            case 1:
                AuthorFrame.setSpannableText((AuthorFrame) target, (SpannableStringBuilder) argument);
                return;
            case 2:
                ExitFrame.setSpannableText((ExitFrame) target, (SpannableStringBuilder) argument);
                return;
            case 3:
                AlipayStrategy.handleResult((AlipayStrategy) target, (String) argument);
                return;
            case 4:
                AliyunPhoneAuth.handleResult((AliyunPhoneAuth) target, (String) argument);
                return;
            case 5:
                MergeEventManager.handleEvent((MergeEventManager) target, (TrackEvent) argument);
                return;
            case 6:
                FloatViewManager.applyEdge((FloatViewManager) target, (BaseFloatView.Edge) argument);
                return;
            case 7:
                GameActivity.runShowGame((GameActivity) target, (UserAccount) argument);
                return;
            // Catch-all: opcode 8, 42 or -1 all end here, so argument must be a String whenever
            // target is a GamePresenter.
            default:
                GamePresenter.invokeShowPay((GamePresenter) target, (String) argument);
                return;
        }
    }
}
