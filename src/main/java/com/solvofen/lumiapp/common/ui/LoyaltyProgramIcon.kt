package com.solvofen.lumiapp.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * A program's strip as the booking's loyalty summary shows it: tinted with its heroBg, its hero
 * image at the start and [trailing] against the end edge.
 */
@Composable
fun LoyaltyProgramIcon(
    programConfig: LoyaltyProgramClientConfig,
    trailing: @Composable () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.background(programConfig.heroBg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowSpacer(AppDimens.heroEdgeSpacing)
        Image(
            painter = painterResource(programConfig.heroImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = AppDimens.cardEdgeSpacing)
                .fillMaxHeight(),
        )
        RowSpacer(1F)
        trailing()
        RowSpacer(AppDimens.heroEdgeSpacing)
    }
}
