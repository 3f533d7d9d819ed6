/*
 * Returns the ID of the JVM's default time zone, such as Europe/Paris, on every call.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.ProbeContext
import java.util.TimeZone
import kotlin.jvm.functions.Function1

object TimeZoneIdProvider : Function1<ProbeContext, String> {
    override fun invoke(context: ProbeContext): String = TimeZone.getDefault().id
}
