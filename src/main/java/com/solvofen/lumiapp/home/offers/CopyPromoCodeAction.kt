/*
 * Copies a promo code to the clipboard, briefly confirms it with a snackbar and logs a
 * "promo_code_copied" analytics event. The code always comes from the promo given at construction,
 * not from the argument passed to invoke. The snackbar is launched in the coroutine scope while
 * the analytics event is sent right away in invoke.
 */
package com.solvofen.lumiapp.home.offers

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.Promo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CopyPromoCodeAction(
    private val clipboardManager: ClipboardManager,
    private val promo: Promo,
    private val coroutineScope: CoroutineScope,
    private val analytics: AnalyticsFlows,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : Function1<Promo, Unit> {

    override fun invoke(it: Promo) {
        clipboardManager.setText(AnnotatedString(promo.code))
        // showSnackbar suspends until the snackbar is dismissed, so launching it lets invoke
        // return without waiting.
        coroutineScope.launch {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.copy_promo_code),
                duration = SnackbarDuration.Short
            )
        }
        val code = promo.code
        val params = hashMapOf<String, Any>(
            "screen_name" to "offers",
            "promo_code" to code
        )
        analytics.sendEvent(Event("promo_code_copied", params))
    }
}
