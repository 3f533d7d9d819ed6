/*
 * Each constant holds a SharedPreferences file name, read through preferenceName.
 */
package com.solvofen.lumiapp.common.utils

enum class Preferences(val preferenceName: String){
    GENERAL("LUMI_SHARED_PREF"),
    USER("USER_SHARED_PREF")

}
