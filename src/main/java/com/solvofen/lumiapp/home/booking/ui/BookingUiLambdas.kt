/*
 * Reusable composable lambdas that render fixed, localized labels for the booking screen: RowScope
 * ones fit button content slots, the others fit plain composable slots. Each lambda reads its
 * string and color from resources during composition, so the text follows the current locale and
 * resource configuration. As vals of an object, each lambda is created once and the same instance
 * is passed on every use.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.solvofen.lumiapp.R

/**
 * Composable content for the booking screen's text buttons and labels.
 */
object BookingUiLambdas {
    /**
     * White text, unlike the primary-colored labels below, so it needs a contrasting button
     * background to stay readable.
     */
    val textButtonLabelOne: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.next),
            color = colorResource(R.color.white)
        )
    }

    val textButtonLabelTwo: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save),
            color = colorResource(R.color.primaryColor)
        )
    }

    /**
     * fillMaxWidth makes the text span the whole width its slot allows instead of wrapping to its
     * content.
     */
    val fillWidthTextOne: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        Text(
            text = stringResource(R.string.old_id_or_iqamaa_no),
            modifier = modifier
        )
    }

    val fillWidthTextTwo: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        Text(
            text = stringResource(R.string.enter_your_national_id),
            modifier = modifier
        )
    }

    val plainText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.prav_id))
    }

    /**
     * Bold is the only weight override here; the other labels keep the default weight.
     */
    val styledTextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            color = colorResource(R.color.primaryColor),
            fontWeight = FontWeight.Bold
        )
    }
}
