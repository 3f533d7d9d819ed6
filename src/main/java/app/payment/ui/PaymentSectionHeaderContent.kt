package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.payment.PaymentMethod
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.StyledText
import com.solvofen.lumiapp.common.utils.formatPriceFromString as formatAmount

/**
 * Content of the payment section header: the formatted amount to pay now, aligned to the end.
 */
fun paymentSectionHeaderContent(amountInfo: PaymentMethod.PayNow): @Composable ColumnScope.() -> Unit = {
    val priceDescription = formatAmount(
        LocalContext.current,
        amountInfo.finalPrice,
        amountInfo.currency,
    )
    StyledText(
        text = stringResource(R.string.price_part_description, priceDescription),
        modifier = Modifier.align(Alignment.End),
        color = AppColors.priceText,
        style = LocalAppTypography.current.labelLarge,
    )
}
