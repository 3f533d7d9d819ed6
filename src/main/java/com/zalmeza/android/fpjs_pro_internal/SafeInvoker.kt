/*
 * Calls the probe's source function inside runCatching, casts its result to ProbeDependencies and
 * hands the captured result to wrapResult.
 */
package com.zalmeza.android.fpjs_pro_internal

import font.TypefaceNavigator
import app.data2.LazyProbe
import app.data2.ProbeDependencies
import kotlin.jvm.functions.Function0

class SafeInvoker(private val source: LazyProbe) : Function0<Any?> {
    override fun invoke(): Any? {
        // Both a thrown exception and a failed cast are captured here instead of reaching the
        // caller.
        val result = runCatching {
            source.source.invoke() as ProbeDependencies
        }
        return TypefaceNavigator.wrapResult(result)
    }
}
