package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import functions.ComposableContent

/**
 * Shows the newsletter campaign banner. Taps go straight to onClick, so the caller decides what a
 * tap does.
 */
class AnimatedFilterContent(val onClick: () -> Unit) : ComposableContent {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        CampaignBanner(
            content = ListingCarouselComposables.campaignBannerContent,
            title = stringResource(R.string.be_the_first_to_know),
            subtitle = stringResource(R.string.get_our_newsletters_invitations_and_news),
            modifier = Modifier.padding(horizontal = Dimens.paddingMedium).fillMaxWidth(),
            onClick = onClick
        )
    }

}
