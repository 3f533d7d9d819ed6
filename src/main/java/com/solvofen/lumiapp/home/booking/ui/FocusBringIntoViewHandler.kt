/*
 * Focus-change callback that launches a coroutine on the given scope whenever focus is gained,
 * asking the requester to scroll its target into view.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class FocusBringIntoViewHandler(
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            // bringIntoView suspends, so it needs its own coroutine; losing focus does nothing.
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}
