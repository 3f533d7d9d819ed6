/*
 * Composable content that draws a campaign banner image from campaign.image. The image sits on a
 * background filled with the theme's clientConfig.heroBg colour and uses Dimens.bannerHeight and
 * Dimens.bannerPadding in its modifier chain. When the changed flags and the composer allow it,
 * the body is skipped entirely, leaving the previously emitted group in place.
 */
package com.solvofen.lumiapp.home.listing.ui

import W.g_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.e_2
import com.solvofen.lumiapp.common.ui.Campaign
import h9.n_2
import app.payment.AvailableCampaign
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import v0.d_2

class CampaignBannerContent(private val campaign: Campaign, private val theme: AvailableCampaign) : n_2<J_2, Composer, Int, Unit> {
    override fun invoke(scope: J_2, composer: Composer, changed: Int) {
        // When this mask test passes and the composer is skipping, nothing is drawn or remembered
        // again for this call.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = d_2.a(campaign.image, composer, 0)
            val contentScale = e_2.a_2.c
            // The banner is decorative here: the content description is null, so accessibility
            // services get no label for it.
            Image(
                painter,
                null,
                PaddingKt.f(
                    M_2.h(Modifier.background(theme.clientConfig.heroBg, g_2.a), Dimens.bannerHeight),
                    Dimens.bannerPadding
                ),
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24624,
                104
            )
        }
    }
}
