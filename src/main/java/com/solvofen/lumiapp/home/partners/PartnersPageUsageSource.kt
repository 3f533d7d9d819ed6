package com.solvofen.lumiapp.home.partners

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

/**
 * Why the partners page was opened: [Apply] from the promo codes list of a booking (the chosen partner
 * promo is applied to it), [Copy] from the offers tab (the code is only copied). [navigationSource] is
 * the destination the flow pops back to when it ends; [ctaText] words the acknowledge sheet's button.
 */
enum class PartnersPageUsageSource(@IdRes val navigationSource: Int, @StringRes val ctaText: Int) {
    Apply(R.id.promoCodesListingFragment, R.string.apply),
    Copy(R.id.offersFragment, R.string.copy_promo_code)
}
