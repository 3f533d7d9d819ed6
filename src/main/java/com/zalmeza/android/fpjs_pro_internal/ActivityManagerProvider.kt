/*
 * Looks up the activity system service from the stored context on each call and returns it typed
 * only as a nullable Any.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import kotlin.jvm.functions.Function0

class ActivityManagerProvider(private val context: Context) : Function0<Any?> {
    override fun invoke(): Any? = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
}
