/*
 * Returns the value of DefaultValueName's shared instance on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.DefaultValueName

internal object DefaultValueProvider : Function0<Any?> {
    override fun invoke(): Any? = DefaultValueName.instance.value()
}
