package utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.moengage.core.model.environment.MoEngageEnvironment

object CoreUtils {
    /** Whether the host app is debuggable. */
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** TEST, or DEFAULT in a debuggable build, reports to the test workspace. */
    @JvmStatic
    fun isTestEnvironment(environment: MoEngageEnvironment): Boolean = when (environment) {
        MoEngageEnvironment.TEST -> true
        MoEngageEnvironment.LIVE -> false
        MoEngageEnvironment.DEFAULT -> app.build.BuildFlags.isDebugBuild
    }
}
