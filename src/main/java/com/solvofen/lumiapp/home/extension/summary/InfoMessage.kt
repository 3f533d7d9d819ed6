/*
 * Renders a horizontal info banner: a fixed leading icon, a column with an optional title and
 * description, and a trailing close icon when closeable is true. The text column has weight 1f, so
 * it takes the leftover width and pushes the close icon to the far end. Tapping the close icon
 * only invokes onClickClose, so hiding the banner is up to the caller.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun InfoMessage(
    modifier: Modifier = Modifier,
    title: String? = null,
    desc: String? = null,
    closeable: Boolean = false,
    onClickClose: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.bg_info_danger),
            contentDescription = null,
            tint = AppColors.contentTint,
        )


        RowSpacer(AppDimens.iconSpacing)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each text is drawn only when non-null; with both null the weighted column stays
            // empty but still holds the space between the icons.
            if (title != null)
                Text(
                    text = title,
                    color = AppColors.contentTint,
                    style = LocalTypography.current.title.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
            if (desc != null)
                Text(
                    text = desc,
                    color = AppColors.contentTint,
                    style = LocalTypography.current.description.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
        }
        if (closeable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_red_close),
                contentDescription = null,
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .rippleClickable(
                        {
                            // With closeable true but no onClickClose, the icon still shows, but
                            // taps do nothing.
                            onClickClose?.invoke()
                        },
                        AppDimens.iconSize
                    )
                    .padding(AppDimens.iconPadding)
            )

        }
    }
}
