/*
 * Provides a row-scoped composable lambda that inserts a horizontal gap and then a car-delivery
 * tag labelled with the available-immediately string resource.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.Tag
import com.solvofen.lumiapp.designsystem.component.TagType
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The RowScope receiver means this can only run inside a Row's content block, and the spacer comes
 * first so the tag is set off from whatever the caller placed before it.
 */
val payNowSectionLambda: @Composable (RowScope.() -> Unit) = {
    RowSpacer(AppDimens.contentPadding)
    Tag(TagType.CAR_DELIVERY, stringResource(R.string.label_available_immediately), Modifier)
}
