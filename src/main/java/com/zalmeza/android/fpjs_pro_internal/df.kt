package com.zalmeza.android.fpjs_pro_internal

/**
 * Adapts a no-argument block to the one-argument form; the argument is ignored.
 */
class df(private val block: () -> Any?) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = block()
}
