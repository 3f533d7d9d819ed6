/*
 * Reads the register/login screen's optional request code from a navigation Bundle.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterLoginFragmentArgs(
    val requestCode: String? = "null",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLoginFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its contents with this app's
            // classes.
            bundle.setClassLoader(RegisterLoginFragmentArgs::class.java.classLoader)
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                // A key that is present with a null value also gives null here.
                __requestCode = bundle.getString("requestCode")
            } else {
                // A missing key gives no request code, as the navigation graph's default does.
                __requestCode = null
            }
            return RegisterLoginFragmentArgs(__requestCode)
        }
    }
}
