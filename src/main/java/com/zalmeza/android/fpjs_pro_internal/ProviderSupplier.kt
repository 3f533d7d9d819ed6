/*
 * Returns the value of ProviderName's shared instance on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.ProviderName

internal object ProviderSupplier : Function0<Any?> {
    override fun invoke(): Any? = ProviderName.instance.value()
}
