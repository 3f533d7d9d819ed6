/*
 * Returns the activity system service from the stored context on each call and keeps its nullable
 * ActivityManager type for callers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import kotlin.jvm.functions.Function0

class ActivityManagerSource(private val context: Context) : Function0<ActivityManager?> {
    override fun invoke(): ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
}
