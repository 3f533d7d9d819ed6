package result

import com.solvofen.lumiapp.common.network.DataResult

/** A call's outcome under the name the user data source gives it: the data, or the failure [E] (always a Failure). */
typealias Result<T, E> = DataResult<T>
