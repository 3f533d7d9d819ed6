package app.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.WidthSpacer
import app.ui.components.TagBadge
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.TagType

/**
 * Shared composable lambdas.
 */
object ComposableSingletons {
    /** Spacer followed by the car delivery tag. */
    val carDeliveryTagLambda: @Composable (RowScope.() -> Unit) = {
        WidthSpacer(Dimens.tagSpacing)
        TagBadge(
            TagType.CAR_DELIVERY,
            stringResource(R.string.car_delivery),
            Modifier
        )
    }
}
