package app.payment.ui

import androidx.annotation.DrawableRes
import com.garvatro.base.model.CardScheme
import com.solvofen.lumiapp.home.booking.helpers.CardScheme as AppCardScheme

/** The logo of a saved card's scheme: the app's scheme of the same network carries the drawable. */
@get:DrawableRes
val CardScheme.imageId: Int
    get() = when (this) {
        CardScheme.VISA -> AppCardScheme.VISA
        CardScheme.MASTERCARD -> AppCardScheme.MASTERCARD
        CardScheme.AMERICAN_EXPRESS -> AppCardScheme.AMEX
        CardScheme.MADA -> AppCardScheme.MADA
        CardScheme.UNKNOWN -> AppCardScheme.UNKNOWN
    }.iconResId
