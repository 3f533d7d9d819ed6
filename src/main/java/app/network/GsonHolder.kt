/*
 * Holds one Gson from Koin, resolved on first access.
 */
package app.network

import com.google.gson.Gson
import org.koin.core.context.GlobalContext

internal object GsonHolder {
    val gson: Gson = GlobalContext.get().get()
}
