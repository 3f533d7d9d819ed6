/*
 * Renders a dismissible newsletter campaign banner and holds the callback to run when it is
 * closed. The banner gets its leading image from ListingCarouselComposables.campaignBannerContent,
 * and its title and description from string resources.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R

class AnimatedFilterContent(val onClick: () -> Unit) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The constructor's onClick is wired to the banner's close action, and the banner is
        // padded horizontally while filling the available width.
        CampaignBanner(
            leadingSpace = ListingCarouselComposables.campaignBannerContent,
            title = stringResource(R.string.be_the_first_to_know),
            description = stringResource(R.string.get_our_newsletters_invitations_and_news),
            modifier = Modifier.padding(horizontal = Dimens.paddingMedium).fillMaxWidth(),
            onClickClose = onClick
        )
    }

}
