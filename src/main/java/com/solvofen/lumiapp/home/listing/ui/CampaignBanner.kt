/*
 * Draws a banner card with a caller-supplied leading slot, a title and description, and a close
 * icon on the right. Only the close icon reacts to taps, through onClickClose; the card itself
 * gets no click handler here.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.LmCard
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.rippleClickable
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * leadingSpace runs with a RowScope receiver, so the caller's content can use Row-only modifiers
 * such as weight or align.
 */
@Composable
fun CampaignBanner(
    leadingSpace:@Composable RowScope.()->Unit,
    title:String,
    description:String,
    modifier: Modifier,
    onClickClose:()->Unit,
) {
    LmCard(modifier, {
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ){
            leadingSpace()
            RowSpacer(space = AppDimens.spacing)
            // weight(1f) lets the texts fill the space between the leading slot and the close
            // icon, wrapping when they are long.
            Column(modifier=Modifier.weight(1f)){
                Text(text = title
                    , color = AppColors.primaryText, style = LocalTypography.current.heading)
                Text(text = description, color = AppColors.secondaryText, style = LocalTypography.current.body)
            }
            RowSpacer(space = AppDimens.spacing)
            // align(Alignment.Top) overrides the row's vertical centering, so the close icon stays
            // at the top corner when the text spans several lines. Because the click modifier
            // comes after size, the tap area matches the sized icon.
            Icon(painter = painterResource(id = R.drawable.ic_x), contentDescription = null, modifier = Modifier
                .size(AppDimens.iconSize)
                .align(Alignment.Top)
                .rippleClickable(onClickClose, AppDimens.clickRadius), tint = AppColors.secondaryText)
        }
    })
}
