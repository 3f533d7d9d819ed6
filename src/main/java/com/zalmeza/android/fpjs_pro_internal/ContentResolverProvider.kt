/*
 * Returns the stored context's content resolver on each call, typed as a nullable Any.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import kotlin.jvm.functions.Function0

class ContentResolverProvider(private val context: Context) : Function0<Any?> {
    override fun invoke(): Any? = context.contentResolver
}
