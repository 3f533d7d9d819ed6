package app.network

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.solvofen.lumiapp.common.network.AppError
import com.solvofen.lumiapp.common.utils.toAppError

/**
 * A sealed class that encapsulates a successful outcome with a location
 * or an empty outcome.
 */
sealed class LocationResult2<out T> {

    /**
     * [Success] wrapper class for [LocationResult2] with <data></data>.
     */
    data class Success<T>(var data: Location? = null) : LocationResult2<T>()

    /**
     * Empty has no location and fits any LocationResult2 type.
     */
    object Empty: LocationResult2<Nothing>()

    /** The device's location settings must be changed first; the exception opens Play's dialog for that. */
    data class ResolutionRequired(val exception: ResolvableApiException) : LocationResult2<Nothing>()

    /** No location: the cause, or null when there is none. */
    data class Error(val error: AppError?) : LocationResult2<Nothing>()

    object ErrorFactory {
        /**
         * The error is converted with toAppError before being passed on.
         */
        fun fromError(e : AppError?): LocationResult2<*>{
            return Error(e?.toAppError())
        }

        fun fromThrowable(e: AppError?): LocationResult2<Nothing> = Error(e)
    }
}
