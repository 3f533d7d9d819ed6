package com.zalmeza.android.fpjs_pro_internal

/**
 * Adapts a one-argument block to the no-argument form the executor runs; the block gets null.
 */
class cf(private val block: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = block(null)
}
