// Stand-in for the engagement SDK's (MoEngage) storage helper: a preference file's entries as a map.
package app.core

import android.content.SharedPreferences

fun SharedPreferences.toKotlinMap(): Map<String, Any?> = HashMap(all)
