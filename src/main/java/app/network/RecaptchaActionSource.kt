/*
 * Maps each flow that uses reCAPTCHA to its RecaptchaAction. Signup and Login use the library's
 * built-in actions, while Payment and Driver use custom actions named by a string.
 */
package app.network

import com.google.android.recaptcha.RecaptchaAction

/**
 * e.g.
 * [Signup] returns RecaptchaAction.SIGNUP
 */
sealed interface RecaptchaActionSource {
    fun getRecaptchaAction(): RecaptchaAction

    data object Payment: RecaptchaActionSource {
        /**
         * The string is the action name the reCAPTCHA client reports, so renaming it changes the
         * action.
         */
        override fun getRecaptchaAction(): RecaptchaAction = RecaptchaAction.custom("Payment")
    }

    data object Driver: RecaptchaActionSource {
        override fun getRecaptchaAction(): RecaptchaAction = RecaptchaAction.custom("Driver")
    }

    data object Signup: RecaptchaActionSource {
        override fun getRecaptchaAction(): RecaptchaAction = RecaptchaAction.SIGNUP
    }

    data object Login: RecaptchaActionSource {
        override fun getRecaptchaAction(): RecaptchaAction = RecaptchaAction.LOGIN
    }
}
