package com.solvofen.lumiapp.login

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder

/**
 * The sign-in screen's Compose part, under its phone form: the terms note whose privacy-policy
 * link opens the policy page (in the app's language) through the screen's view model.
 */
@Composable
fun RegisterLoginContent(fragment: RegisterLoginFragment) {
    val viewModel = fragment.viewModel
    PrivacyPolicyText(Modifier.padding(16.dp)) {
        viewModel.sendAction(
            NavToPrivacyPolicy(
                replaceLangPlaceholder(
                    url = viewModel.remoteConfigsManager.captchaConfig.privacyUrl,
                    lang = viewModel.languageManager.preferences.getLanguage().code
                )
            )
        )
    }
}
