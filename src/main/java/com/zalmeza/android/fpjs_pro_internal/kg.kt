package com.zalmeza.android.fpjs_pro_internal

/**
 * A task posted to the probe executor (TypefaceNavigator.postTask).
 */
fun interface kg {
    fun invoke()
}
