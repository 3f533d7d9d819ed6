/*
 * Exposes composable lambdas, each a val whose body calls the invoke operator of a matching
 * private object. Three of those objects draw nothing. The rest emit their children straight into
 * the caller's layout: a price line with a badge, shimmer-wrapped loading skeletons, a spaced
 * divider over seat information, and a description title over a skeleton.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import shimmer.ShimmerBoxModifier
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

// Composable lambdas used by CarDetailsScreen.
internal object CarDetailsLambdas {
    val PlaceholderLambda: @Composable () -> Unit = { PlaceholderContent() }
    val PriceLabelLambda: @Composable () -> Unit = { PriceLabelContent() }
    /**
     * The lambda's RowScope receiver, this, is passed on to the object's invoke as an ordinary
     * argument.
     */
    val CheckboxCardLambda: @Composable RowScope.() -> Unit = { CheckboxCardContent(this) }
    val CarDetailsBodyLambda: @Composable () -> Unit = { CarDetailsBodyContent() }
    val CarDetailsBodyVariantLambda: @Composable () -> Unit = { CarDetailsBodyVariantContent() }
    val BlankLambda: @Composable () -> Unit = { BlankContent() }
    /**
     * The AnimatedVisibilityScope receiver type lets this lambda serve as AnimatedVisibility
     * content; the scope is handed on as an argument.
     */
    val AnimatedDividerLambda: @Composable() AnimatedVisibilityScope.() -> Unit = { AnimatedDividerContent(this) }
    val TitleTextLambda: @Composable () -> Unit = { TitleTextContent() }
}

private object PlaceholderContent {
    @Composable
    operator fun invoke() {
    }
}

private object PriceLabelContent {
    @Composable
    operator fun invoke() {
        // These Texts and the spacer have no wrapping layout, so the caller's layout decides how
        // they line up.
        Text(
            text = "20.00 per day",
            color = AppColors.TextPrimary,
            style = LocalAppTypography.current.labelSmall
        )
        WidthSpacer(width = Dimens.ItemSpacing)
        // Modifiers apply in order: background comes before padding, so the badge color and small
        // shape fill the padded area around the label.
        Text(
            text = "Best Value",
            modifier = Modifier
                .wrapContentSize()
                .background(AppColors.BadgeBackground, LocalAppShapes.current.small)
                .padding(horizontal = Dimens.SectionSpacing, vertical = Dimens.ItemSpacing),
            color = AppColors.BadgeText,
            style = LocalAppTypography.current.labelSmall
        )
    }
}

private object CheckboxCardContent {
    @Composable
    operator fun invoke(scope: RowScope) {
    }
}

/**
 * Same content as CarDetailsBodyVariantContent: a ContentPadding spacer, then a skeleton given a
 * full-width Modifier wrapped by ShimmerBoxModifier.
 */
private object CarDetailsBodyContent {
    @Composable
    operator fun invoke() {
        WidthSpacer(width = Dimens.ContentPadding)
        CarDetailsSkeleton(ShimmerBoxModifier(Modifier.fillMaxWidth()))
    }
}

private object CarDetailsBodyVariantContent {
    @Composable
    operator fun invoke() {
        WidthSpacer(width = Dimens.ContentPadding)
        CarDetailsSkeleton(ShimmerBoxModifier(Modifier.fillMaxWidth()))
    }
}

private object BlankContent {
    @Composable
    operator fun invoke() {
    }
}

private object AnimatedDividerContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Column stacks its children, so the divider sits between two SectionSpacing gaps with the
        // seats text below.
        Column {
            Spacer(modifier = Modifier.height(Dimens.SectionSpacing))
            Divider(color = AppColors.DividerColor)
            Spacer(modifier = Modifier.height(Dimens.SectionSpacing))
            IconText(
                text = stringResource(R.string.txt_seats_info),
                color = AppColors.InfoText,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

private object TitleTextContent {
    @Composable
    operator fun invoke() {
        WidthSpacer(width = Dimens.ItemSpacing)
        // Only this Text carries its own horizontal ContentPadding; the spacers around it add
        // their widths separately.
        Text(
            text = stringResource(R.string.txt_product_description),
            modifier = Modifier
                .padding(horizontal = Dimens.ContentPadding),
            color = AppColors.TextPrimary,
            style = LocalAppTypography.current.subHeading
        )
        WidthSpacer(width = Dimens.ContentPadding)
        // Ends with the same shimmer skeleton the body lambdas draw, placed after the title in the
        // caller's layout.
        CarDetailsSkeleton(ShimmerBoxModifier(Modifier.fillMaxWidth()))
    }
}
