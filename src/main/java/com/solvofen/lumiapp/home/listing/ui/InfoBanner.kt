/*
 * Builds a dismissable banner by placing TitleDescriptionContent inside an ElevatedSurface,
 * passing every argument straight through.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ElevatedSurface

@Composable
fun InfoBanner(
    leadingSpace: @Composable RowScope.() -> Unit,
    title: String,
    description: String,
    modifier: Modifier,
    onClickClose: () -> Unit,
) {
    // No onClick is given to the surface, so closing goes through the icon inside
    // TitleDescriptionContent.
    ElevatedSurface(
        modifier,
        {
            TitleDescriptionContent(
                leadingSpace = leadingSpace,
                onClose = onClickClose,
                title = title,
                description = description
            )
        }
    )
}
