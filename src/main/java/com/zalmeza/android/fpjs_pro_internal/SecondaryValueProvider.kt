/*
 * Returns the value of SecondaryValueName's shared instance on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.SecondaryValueName

internal object SecondaryValueProvider : Function0<Any?> {
    override fun invoke(): Any? = SecondaryValueName.instance.value()
}
