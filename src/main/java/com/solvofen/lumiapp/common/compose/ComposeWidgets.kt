/*
 * Provides two full-width elevated Surface bars. TextChip wraps an IconButtonRow carrying the
 * label and click handler. SearchBar is stateless about its text: the caller owns the query
 * through searchText and onQueryChange, and it supplies handlers for the back button and the
 * search key. Pressing the IME search action hides the soft keyboard before calling onSearch.
 */
@file:JvmName("ComposeWidgets")

package com.solvofen.lumiapp.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

@Composable
fun TextChip(
    text: String, onClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        elevation = AppBarDefaults.TopAppBarElevation,
        content = { IconButtonRow(onClick = onClick, label = text) })
}

@Composable
fun SearchBar(
    searchText: String,
    placeholderText: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onNavigateBack: () -> Unit
) {

    val focusedState = remember { mutableStateOf(false) }
    // Reset on every recomposition, so a non-empty query counts as focused until the next focus
    // change overwrites the value.
    focusedState.value = searchText.isNotEmpty()

    // The controller can be null when no keyboard controller is available, which is why hide() is
    // called through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps the same requester across recompositions, so the focusRequester modifier
    // stays bound to one object.
    val focusRequester = remember { FocusRequester() }
    Surface(modifier = Modifier.fillMaxWidth(), elevation = AppBarDefaults.TopAppBarElevation, content = {
        TextField(value = searchText, onValueChange = onQueryChange,
            leadingIcon = {
                IconButton(onClick = onNavigateBack) {
                    // A null content description marks the back arrow as decorative for
                    // accessibility services.
                    Icon(Icons.Default.ArrowBack, null)
                }
            },
            placeholder = {
                Text(placeholderText)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                onSearch()
            }),
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Any focus change overwrites the value derived from the query text.
                    focusedState.value = it.isFocused
                })
    })
}

val DefaultSize = 56f
