package appconfig

import com.solvofen.lumiapp.BuildConfig

/**
 * Build-level switches of the app.
 */
object Configs {

    /** Play's in-app updates need the Play Store, which the Huawei build's devices lack. */
    val appUpdatesEnabled: Boolean
        get() = !BuildConfig.IS_HUAWEI
}
