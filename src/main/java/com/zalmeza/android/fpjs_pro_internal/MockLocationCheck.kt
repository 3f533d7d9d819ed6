/*
 * Reports whether the given location came from a mock provider, and picks the check by platform
 * level.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import app.data2.ProbeContext
import kotlin.jvm.functions.Function1

class MockLocationCheck(private val location: Location) : Function1<ProbeContext, Boolean> {
    @SuppressWarnings("deprecation")
    override fun invoke(context: ProbeContext): Boolean {
        // Below API 31 (S) the deprecated isFromMockProvider is read, and from S on isMock
        // replaces it.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            location.isFromMockProvider
        } else {
            location.isMock
        }
    }
}
