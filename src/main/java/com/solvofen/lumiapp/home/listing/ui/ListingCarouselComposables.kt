/*
 * Stores reusable composable lambdas for the listing carousel: a rounded placeholder block for
 * lazy list items and a circular banner image. AnimatedFilterContent passes the image to
 * CampaignBanner as its leading content.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R

object ListingCarouselComposables {

    /**
     * The lambda runs in LazyItemScope, so it is only usable as a lazy list item body. The fixed
     * 178.dp height keeps the block's size independent of its empty content.
     */
    val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier
            .background(
                color = WASPSIdea1,
                shape = RoundedCornerShape(8)
            )
            .fillMaxWidth()
            .height(178.dp))
    }

    /**
     * The RowScope receiver lets it be dropped into a Row slot. With FillWidth, the image scales
     * to the square's width, and the circle clip trims any overflow.
     */
    val campaignBannerContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.background_features_banner_skyblue),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.bannerImageSize)
                .clip(CircleShape),
            contentScale = ContentScale.FillWidth
        )
    }
}
