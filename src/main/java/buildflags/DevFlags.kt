package buildflags

import com.solvofen.lumiapp.BuildConfig

/**
 * Developer switches: on in debug builds only.
 */
object DevFlags {
    val enabled: Boolean
        get() = BuildConfig.DEBUG
}
