/*
 * Packs an integer kind with two untyped objects so one class can act as an RxJava Predicate, as
 * com.qiyukf.nimlib.r.d.a through transform, and as a tag click listener. Each callback casts
 * target and argument to the types its handler expects and passes them to a static method. Only
 * test looks at kind.
 */
package com.cynovia.project;

import android.view.View;

import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.request.FormRequest;
import com.pillow.request.request.JsonPathRequest;
import com.pillow.request.request.JsonUrlRequest;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * 用于封装方法执行，方法分发器
 */
public final class ActionDispatcher implements Predicate, com.qiyukf.nimlib.r.d.a, TagFlowLayout.OnTagClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final boolean test(Object error) {
        // Any kind other than 0 or 1, such as 2 or -1, falls to JsonUrlRequest. The target must be
        // an instance of the class the kind selects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return FormRequest.handleError((FormRequest) this.target, (IRequestCallback) this.argument,
                        (Throwable) error);
            case 1:
                return JsonPathRequest.handleError((JsonPathRequest) this.target,
                        (IRequestCallback) this.argument, (Throwable) error);
            default:
                return JsonUrlRequest.handleError((JsonUrlRequest) this.target,
                        (IRequestCallback) this.argument, (Throwable) error);
        }
    }

    @Override
    public final Object transform(Object o) {
        // Ignores kind. Here target must be a String and argument a SessionTypeEnum, and the
        // incoming object is cast to SessionAckInfo.
        return com.qiyukf.nimlib.d.b.h.k.b((String) this.target, (SessionTypeEnum) this.argument, (SessionAckInfo) o);
    }

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        // Also ignores kind. It passes target, argument and the click details unchanged and
        // returns the handler's result as the click outcome.
        return com.qiyukf.unicorn.ui.viewholder.b.e((com.qiyukf.unicorn.ui.viewholder.b) this.target,
                (com.qiyukf.unicorn.h.a.d.c.a) this.argument, view, position, parent);
    }

    public ActionDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
