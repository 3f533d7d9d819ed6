/*
 * Supplies, as a two-argument function, the composable content that shows a car delivery notice
 * banner for the fragment's current order. The banner text comes from string resources and the
 * fragment's app settings, and both banner callbacks are kept across recompositions.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.geofence.LifecycleCallback
import app.ui.components.PromoBanner
import app.viewmodel.InputFieldStyleFactory
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order

class CarDeliveryNoticeContent(val fragment: BookingConfirmationFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skip when the composer reports nothing changed
        if ((i and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val order = androidx.compose.runtime.a_2.c(fragment.viewModel.orderFlow, composer).value as Order?
            if (order != null && order.pickupBranch?.carDelivery == true) {
                val title = fragment.getString(R.string.title_car_delivery_notice)
                val description = fragment.getString(
                    R.string.message_car_delivery_notice,
                    fragment.appConfig.settings.carDeliveryDuration()
                )
                val modifier = PaddingKt.f(Modifier, 16f)
                // Remembered callbacks, created once per composition slot
                composer.I(141469872)
                var dismissAction = composer.f()
                // Comparing with Composer.Empty separates a slot never filled from one holding a
                // callback, so LifecycleCallback(14) is created only on the first pass.
                if (dismissAction === Composer.Empty) {
                    dismissAction = LifecycleCallback(14)
                    composer.C(dismissAction)
                }
                // The cast assumes the slot holds a Function0; any other stored value would fail
                // here with ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as Function0<Unit>
                composer.B()
                composer.I(141471440)
                var clickAction = composer.f()
                if (clickAction === Composer.Empty) {
                    clickAction = InputFieldStyleFactory(17)
                    composer.C(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickAction as Function0<Unit>
                composer.B()
                PromoBanner.show(
                    modifier,
                    title,
                    description,
                    false,
                    false,
                    "",
                    onDismiss,
                    onClick,
                    composer,
                    14380038
                )
            }
        }
    }
}
