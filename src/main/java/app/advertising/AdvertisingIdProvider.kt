package app.advertising

import android.content.Context
import app.logging.Logger2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

object AdvertisingIdProvider {
    /**
     * Fetches the Advertising ID and its limit ad tracking status.
     *
     * @param context The application context.
     * @return An [AdvertisingIdInfo] object containing the ID and tracking status,
     *         or null if the ID is unavailable due to errors or absence of Google Play Services.
     */

    @JvmStatic
    @Suppress("TooGenericExceptionCaught", "MagicNumber")
    fun fetchAdvertisingId(context: Context): AdvertisingIdInfo? {
        // getAdvertisingIdInfo blocks. Any failure, including a call from the main thread, ends in
        // the catch blocks and null.
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = adInfo.id
            // A null or empty ID counts as unavailable rather than producing an empty entry.
            if (advertisingId.isNullOrEmpty()) {
                return null
            }
            // The boolean flag is stored as 1 or 0, matching AdvertisingIdInfo.
            val limitAdTracking =
                if (adInfo.isLimitAdTrackingEnabled) 1 else 0
            return AdvertisingIdInfo(advertisingId, limitAdTracking)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Logger2.log(1) { "play services is not available" }
        } catch (e: GooglePlayServicesRepairableException) {
            Logger2.log(1) { "google play requires update" }
        } catch (t: Throwable) {
            Logger2.log(1, t) { "failed to fetch the advertising id" }
        }

        return null
    }
}
