/*
 * Runs a Unit-returning block and returns Unit, so the block can be used where an Any-returning
 * function is expected.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class VoidFunctionWrapper(
    val block: () -> Unit,
) : Function0<Any> {
    override fun invoke(): Any {
        block.invoke()
        return Unit
    }
}
