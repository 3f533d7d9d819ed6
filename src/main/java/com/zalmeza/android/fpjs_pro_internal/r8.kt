package com.zalmeza.android.fpjs_pro_internal

import app.data2.Transform
import app.data2.XorCipher

/**
 * Builds the transform NameKey passes every encoded name through (the SDK's XorCipher).
 */
object r8 {
    @JvmField
    val a: () -> Transform = { XorCipher(null, null, false) }
}
