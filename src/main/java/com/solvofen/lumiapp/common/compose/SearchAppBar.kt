/*
 * Two Compose top bars for search: a closed bar that shows one line of text and reports any tap
 * through onSearchClick, and an open bar with an editable field. The open bar keeps no query of
 * its own, so the caller holds searchText and must pass back each value it gets from
 * onSearchTextChanged, or typed characters will not appear. Both bars use SearchAppBarHeight and
 * the top app bar elevation, so swapping one for the other keeps the layout steady. When the open
 * bar enters composition, it focuses its field.
 */
package com.solvofen.lumiapp.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Height in dp, kept as a Float; both bars convert it with .dp, so 56f gives rows 56.dp tall.
 */
val SearchAppBarHeight = 56f

@Composable
fun ClosedSearchAppBar(
    text: String,
    onSearchClick: () -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        elevation = AppBarDefaults.TopAppBarElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(SearchAppBarHeight.dp)
                .clickable {
                    onSearchClick()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon button consumes its own taps instead of passing them to the row, so it
            // needs its own call to onSearchClick.
            IconButton(
                onClick = { onSearchClick() }
            ) {
                searchIcon()
            }
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.textColor,
                maxLines = 1,
                style = LocalTypography.current.body
            )
        }
    }
}

@Composable
fun SearchAppBar(
    searchText: String,
    placeholderText: String,
    onSearchTextChanged: (String) -> Unit = {},
    onClearClick: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    var showClearButton by remember {
        mutableStateOf(false)
    }
    // This is recomputed from searchText on every recomposition and overwrites the remembered
    // value, so "" gives false and "a" gives true.
    showClearButton = searchText.isNotEmpty()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The requester is remembered so the same instance stays attached to the field across
    // recompositions and the effect below can focus it.
    val focusRequester = remember { FocusRequester() }

    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        elevation = AppBarDefaults.TopAppBarElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(SearchAppBarHeight.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { onNavigateBack() }
            ) {
                arrowBackIcon()
            }
            // Transparent background and indicators let the field blend into the Surface instead
            // of drawing its own box.
            val colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = AppColors.textColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
            // The field shows only searchText. Pressing the keyboard's Done action just hides the
            // keyboard and does not send an event to the caller.
            OutlinedTextField(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                singleLine = true,
                maxLines = 1,
                placeholder = {
                    Text(
                        text = placeholderText,
                    )
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = showClearButton,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // This button only calls onClearClick. Emptying the text is up to the
                        // caller, and once the text is empty showClearButton turns false and the
                        // button fades out.
                        IconButton(
                            onClick = { onClearClick() }
                        ) {
                            closeIcon()
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                colors = colors
            )
        }

        // Keyed on Unit, so it runs once each time the bar enters composition, not on every text
        // change. Effects run after composition is applied, so the focusRequester is attached to
        // the field by then.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
