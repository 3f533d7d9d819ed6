package app.network

import android.location.Location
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

    object ErrorFactory {
        /**
         * The error is converted with toAppError before being passed on.
         */
        fun fromError(e : AppError?): LocationResult2<*>{
            return fromError(e?.toAppError())
        }
    }
}
