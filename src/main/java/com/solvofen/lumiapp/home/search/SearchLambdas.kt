/*
 * Collects the Compose content lambdas used on the search screen. The header and subtitle lambdas
 * have a LazyItemScope receiver, so they can be passed as lazy-list items. The two button lambdas
 * have a RowScope receiver, so they can fill row-content slots. Each lambda reads its strings and
 * drawables from resources when it is composed.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

object SearchLambdas {

    /**
     * Pads 16dp on every side, and subtitleLambda leaves out its own top padding. Shown one after
     * the other, the two texts keep a single 16dp gap between them.
     */
    val headerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.lbl_choose_car_type),
            modifier = Modifier.padding(16.dp),
            color = AppColors.title,
        )
    }

    /**
     * Padding is given as start, top, end and bottom, so the top is 0dp. It uses the heading3
     * style from the local typography.
     */
    val subtitleLambda: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.tvSubTitle),
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp),
            color = AppColors.subtitle,
            style = LocalAppTypography.current.heading3
        )
    }

    /**
     * A full-width Column inside the row stacks the "show all" label above the down-arrow icon and
     * centres both across the row's width.
     */
    val textButtonWithIconLambda: @Composable RowScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.btnShowAll),
                color = AppColors.action,
                fontSize = 14.sp
            )

            // In a Column this Spacer has only horizontal padding, so it adds no vertical gap
            // between the label and the icon.
            Spacer(modifier = Modifier.padding(start = 6.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = AppColors.action,
            )
        }
    }

    /**
     * Lays out the Play Store image, a 24dp gap and then the download prompt, in that order along
     * the row.
     */
    val textButtonWithImageLambda: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(id = R.drawable.ic_google_play), contentDescription = null)
        Spacer(modifier = Modifier.width(24.dp))
        Text(text = stringResource(id = R.string.lbl_hurry_up_download_app), color = AppColors.action)
    }

}
