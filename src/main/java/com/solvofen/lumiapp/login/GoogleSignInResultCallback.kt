/*
 * Handles the result of the Google sign-in activity. It reads the account from the returned intent
 * and, when both the email and the ID token are present, starts a Google login on the fragment's
 * RegisterLoginViewModel, with the result handled as type 1.
 */
package com.solvofen.lumiapp.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.solvofen.lumiapp.common.exts.execute
import logging.ErrorLogger

class GoogleSignInResultCallback(val fragment: RegisterLoginFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // getResult throws ApiException when sign-in did not succeed; that, and a failed view
            // model cast below, land in the catch and are only logged.
            val account : GoogleSignInAccount = task.getResult(ApiException::class.java)
            val email = account.email
            val token = account.idToken
            ErrorLogger.log("GoogleSignIn email:$email")
            // A missing email or token ends the flow with no message to the user.
            if (email != null && token != null) {
                (fragment.viewModel as RegisterLoginViewModel).run {
                    this.execute(
                        userState,
                        { this.loginWithGoogle(email, token) },
                        ViewModelResultCallback(this, 1)
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
