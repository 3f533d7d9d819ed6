/*
 * Reformats a Hijri date string from one pattern into another through a shared helper, passing
 * along whether the remote Hijri calendar flag is off.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.config.RemoteConfigsManager
import javax.inject.Inject

class HijrahDateFormatUseCase @Inject constructor(
    private val remoteConfigsManager: RemoteConfigsManager
) {
    fun formatHijrahDate(
        hijrahDate: String?,
        pattern: String?,
        resultPattern: String
    ): String? {
        // The last argument is the negated flag, so it is true only when the Hijri calendar
        // feature is disabled.
        return com.solvofen.lumiapp.common.ui.component.hijrah.formatHijrahDate(
            hijrahDate,
            pattern,
            resultPattern,
            !remoteConfigsManager.featureFlags.hijriCalendarEnabled
        )
    }
}
