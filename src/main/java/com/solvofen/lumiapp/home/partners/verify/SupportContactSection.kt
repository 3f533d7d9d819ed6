/*
 * Renders the support-contact block: a prompt line, then a phone row and an email row split by a
 * divider, with taps forwarded to onClickCall or onClickMail. The phone title joins a localized
 * label, a formatted number and direction marks; both rows reuse one remembered layout modifier
 * placed after their own clickable.
 */
package com.solvofen.lumiapp.home.partners.verify

import com.solvofen.lumiapp.designsystem.component.clickable
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import java.util.Locale

@Composable
fun SupportContactSection(onClickCall: () -> Unit, onClickMail: () -> Unit)
{
    // remember without keys builds this modifier once and reuses it on later recompositions, so
    // both rows get identical width, height and padding.
    val rowModifier = remember {
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.contentSpacing)
    }

    HeightSpacer(Dimens.contentSpacing)
    Text(
        text = stringResource(R.string.having_trouble_verifying),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentSpacing),
        color = AppColors.primaryText,
        style = LocalAppTypography.current.body,
    )

    HeightSpacer(Dimens.contentSpacing)

    // Each row's clickable sits ahead of rowModifier in the chain, so the tap area includes the
    // padding, not just the icon and text.
    ContactRow(
        icon = Icons.Outlined.Call,
        title = buildAnnotatedString {
            append(stringResource(R.string.phone))
            append(':')
            append(' ')
            // left-to-right embedding keeps the number readable in RTL layouts
            append('\u202a')
            // Locale("ar", "SA").country yields the region code "SA", which formatNumber uses to
            // format the digits; the result is then inserted into the support_phone_format string.
            append(
                stringResource(
                    R.string.support_phone_format,
                    PhoneNumberUtils.formatNumber(
                        "966000000000",
                        Locale("ar", "SA").country,
                    ),
                )
            )
            // Closes the embedding opened before the number; the pair must stay balanced or text
            // that follows would inherit the forced left-to-right direction.
            append('\u202c')

        },
        desc = buildAnnotatedString {
            append(stringResource(R.string.working_24_7))

        },
        // click handling modifier combined with the shared row modifier
        modifier = Modifier.clickable(onClick = onClickCall).then(rowModifier),
    )

    // The divider has only horizontal padding, so it is inset to the same side spacing as the
    // rows.
    Divider(
        Modifier.padding(horizontal = Dimens.contentSpacing),
        color = AppColors.divider,
    )

    ContactRow(
        icon = Icons.Outlined.Email,
        title = buildAnnotatedString {
            append(stringResource(R.string.email))
            append(':')
            append(' ')
            append("info@company.example")

        },
        desc = buildAnnotatedString {
            append(stringResource(R.string.reply_within_48))

        },
        modifier = Modifier.clickable(onClick = onClickMail).then(rowModifier),
    )

}
