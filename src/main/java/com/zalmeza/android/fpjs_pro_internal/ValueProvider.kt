/*
 * Returns the value of ValueName's shared instance on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.ValueName

internal object ValueProvider : Function0<Any> {
    override fun invoke(): Any = ValueName.instance.value()
}
