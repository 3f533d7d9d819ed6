/*
 * Holds reusable composable slot contents for a feedback section. Two of them are RowScope button
 * contents that pair a like or dislike icon with a yes or no label. The others are a title text,
 * an empty slot and a bold submit label. Because these are top-level vals, callers share the same
 * lambda instance wherever they pass it into a button or layout slot.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import androidx.compose.ui.unit.sp

val feedBackOutlinedButtonIconLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_like), contentDescription = null
    )
    Divider(
        modifier = Modifier.width(8.dp)
    )
    Text(
        text = stringResource(id = R.string.yes)
    )
}

val feedBackOutlinedButtonAltIconLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_dont_like), contentDescription = null
    )
    Divider(
        modifier = Modifier.width(8.dp)
    )
    Text(
        text = stringResource(id = R.string.no)
    )
}

/**
 * This does nothing, so it fits any slot that must be filled but should render no content.
 */
val feedBackEmptyLambda: @Composable () -> Unit = {}

val feedBackTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.feedback)
    )
}

val feedBackButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.submit),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
