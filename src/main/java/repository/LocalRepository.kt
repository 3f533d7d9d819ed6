/*
 * Holds the Android context and SDK instance that other repositories read.
 */
package repository

import android.content.Context
import app.config.SdkInstance

internal class LocalRepository(val context: Context, val sdkInstance: SdkInstance)
