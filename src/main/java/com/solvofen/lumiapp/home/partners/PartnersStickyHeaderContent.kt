/*
 * Renders a single-line search field for the list header. It shows title as its text and passes
 * each edit to onValueChange. Pressing the Done key hides the soft keyboard.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import designsystem.outlinedTextField as OutlinedTextFieldComposable
import composables.ComposableContent
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class PartnersStickyHeaderContent(
    val title: String,
    val onValueChange: (String) -> Unit
) : ComposableContent
{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The onDone lambda below is remembered with the controller as its key, so it stays the
        // same across recompositions and is rebuilt only when the controller changes.
        val keyboardController = LocalSoftwareKeyboardController.current

        // Modifier order matters here: the white background is drawn before the padding, so it
        // also fills the padded area, and the fixed search bar height applies to the whole padded
        // box.
        OutlinedTextFieldComposable(
            title, onValueChange,
            modifier = (
                (
                    Modifier
                        .background(color = androidx.compose.ui.graphics.Color.White, shape = RectangleShape)
                        .padding(all = Dimens.screenPadding)).fillMaxWidth(
                    1f
                )).height(
                Dimens.searchBarSize
            ),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) {
                    {
                        // The current keyboard controller can be null, for example when no
                        // software keyboard is available, so the safe call makes Done do nothing
                        // in that case.
                        keyboardController?.hide()
                    }
                }
            ),
            contentPadding = PaddingValues(Dimens.fieldPadding),
            label = PartnerListLambdas.titleContent,
            leadingIcon = PartnerListLambdas.searchIconContent
        )
    }
}
