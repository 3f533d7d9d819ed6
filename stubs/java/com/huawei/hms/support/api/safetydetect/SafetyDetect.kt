// Stand-in for Huawei HMS SafetyDetect (fake-user detection), served by no public registry. A plain
// captcha stand-in: after initUserDetect it issues local tokens for an app id.
package com.huawei.hms.support.api.safetydetect

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse
import java.util.UUID

object SafetyDetectStatusCodes {
    const val USER_DETECT_NOT_INITIALIZED = 19800
    const val USER_DETECT_INVALID_APPID = 19801

    @JvmStatic
    fun getStatusCodeString(statusCode: Int): String = when (statusCode) {
        USER_DETECT_NOT_INITIALIZED -> "USER_DETECT_NOT_INITIALIZED"
        USER_DETECT_INVALID_APPID -> "USER_DETECT_INVALID_APPID"
        else -> "UNKNOWN($statusCode)"
    }
}

class SafetyDetectClient internal constructor() {
    private var initialised = false

    fun initUserDetect(): Task<Void?> {
        initialised = true
        return Task.success(null)
    }

    fun shutdownUserDetect(): Task<Void?> {
        initialised = false
        return Task.success(null)
    }

    /**
     * Unlike the HMS client, which runs the detection through Huawei's service, this answers at
     * once without contacting anything. The app id is only checked for being blank.
     */
    fun userDetection(appId: String): Task<UserDetectResponse> = when {
        !initialised -> Task.failure(ApiException(SafetyDetectStatusCodes.USER_DETECT_NOT_INITIALIZED, "initUserDetect first"))
        appId.isBlank() -> Task.failure(ApiException(SafetyDetectStatusCodes.USER_DETECT_INVALID_APPID, "app id is empty"))
        else -> Task.success(UserDetectResponse("local-safetydetect.$appId.${UUID.randomUUID()}"))
    }
}

object SafetyDetect {
    @JvmStatic
    fun getClient(context: Context): SafetyDetectClient = SafetyDetectClient()
}
