/*
 * Zero-argument callback whose kind decides how the captured boolean is used. Kinds 0 and 1 feed a
 * Function1; any other kind passes an MoEActivity and the flag to MoEActivity.k. The
 * three-argument constructor accepts any kind, so its target must match that kind or the cast
 * fails.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah;

import com.moe.pushlibrary.activities.MoEActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanCallbackLambda(Function1 function1, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.target = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Calls back with true only when flag is false. For example, flag=false gives
                // invoke(TRUE), while flag=true does nothing.
                if (!flag) {
                    Function1 function1 = (Function1) target;
                    function1.invoke(Boolean.TRUE);
                }
                return Unit.a;
            case 1:
                ((Function1) target).invoke(Boolean.valueOf(!flag));
                return Unit.a;
            default:
                return MoEActivity.k((MoEActivity) target, flag);
        }
    }

    public BooleanCallbackLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
