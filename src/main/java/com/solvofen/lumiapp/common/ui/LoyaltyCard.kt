/*
 * Renders a loyalty program as a selectable card row and as a coloured hero band, both taking
 * their artwork and colours from a LoyaltyProgramClientConfig. LoyaltyCard lays out, in order, an
 * edge spacer, a framed hero image with a check badge, a weighted text column, the caller's
 * trailing slot and a closing edge spacer. One selected flag drives both the accent border and the
 * badge visibility. The title and description slots default to texts taken from the config, so
 * callers override them only when that copy does not fit. LoyaltyCardHero shares only the config's
 * hero image and colour with the card.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.component.Tag
import com.solvofen.lumiapp.designsystem.component.TagType
import com.solvofen.lumiapp.designsystem.component.tagColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * The default title passes currentFleetValue twice, once to choose the plural form and once as the
 * format argument, so a value of "3" picks the plural form for 3 and inserts 3 into it. The string
 * must parse as an Int or toInt throws NumberFormatException, but this only applies while the
 * default title is used.
 */
@Suppress("LongParameterList")
@Composable
fun LoyaltyCard(
    programConfig: LoyaltyProgramClientConfig,
    currentFleetValue: String,
    selected: Boolean,
    modifier: Modifier,
    trailing: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit = {
        Text(
            text = pluralStringResource(
                programConfig.cardTitle,
                currentFleetValue.toInt(),
                currentFleetValue.toInt(),
            ),
            color = AppColors.textPrimary,
            style = LocalTypography.current.title,
        )
    },
    description: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(programConfig.cardDescription),
            color = AppColors.textSecondary,
            style = LocalTypography.current.body,
        )
    },
    promoBanner: (@Composable () -> Unit)? = null,
    nonPromoValue: String? = null,
    highlight: Boolean = false,
    customerIdentifier: String? = null,
) {
    // Pixel sizes are needed because drawBehind works in pixels; remember with no keys converts
    // them once and reuses the results on later recompositions.
    val density = LocalDensity.current
    val cornerRadiusPx = remember {
        with(density) { AppDimens.cardCornerRadius.toPx() }
    }
    val borderPx = remember {
        with(density) { AppDimens.borderWidth.toPx() }
    }
    Row(
        modifier = modifier,
    ) {
        RowSpacer(AppDimens.cardEdgeSpacing)
        // The border is drawn behind the content and adds no layout size, so selecting a card
        // never resizes it; the stroke is centred on the bounds, so half of borderPx lies outside
        // them.
        ConstraintLayout(
            modifier = Modifier
                .drawBehind {
                    if (selected) {
                        drawRoundRect(
                            color = AppColors.accent,
                            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                            style = Stroke(width = borderPx),
                        )
                    }
                },
        ) {
            val (heroImg, selectedCheckIcon) = createRefs()
            // The image is fixed to heroWidth by heroHeight and centred, so the ConstraintLayout
            // sizes itself around it; the padding comes after constrainAs, so it insets the tinted
            // artwork while the rounded heroBackground still fills the full fixed size.
            Image(
                painter = painterResource(programConfig.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .background(AppColors.heroBackground, RoundedCornerShape(AppDimens.heroCornerRadius))
                    .constrainAs(heroImg) {
                        width = Dimension.value(AppDimens.heroWidth)
                        height = Dimension.value(AppDimens.heroHeight)
                        linkTo(start = parent.start, end = parent.end)
                        linkTo(top = parent.top, bottom = parent.bottom)
                    }
                    .padding(horizontal = AppDimens.cardEdgeSpacing),
                colorFilter = ColorFilter.tint(programConfig.heroBg),
            )
            // Invisible keeps the badge measured and placed but not drawn, so toggling selection
            // does not shift anything else in the card.
            Box(
                modifier = Modifier
                    .constrainAs(selectedCheckIcon) {
                        // Check badge centred on the top-end corner, shown only when selected
                        linkTo(start = parent.end, end = parent.end)
                        linkTo(top = parent.top, bottom = parent.top)
                        visibility = if (selected) Visibility.Visible else Visibility.Invisible
                    }
                    .padding(
                        top = AppDimens.itemSpacing,
                        end = AppDimens.itemSpacing,
                    ),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .background(AppColors.accent, CircleShape)
                        .size(AppDimens.checkIconSize)
                        .drawBehind {
                            // The white ring uses the same border width and is drawn after the
                            // accent background but before the padding, so the tick is drawn on
                            // top of both.
                            drawCircle(
                                color = Color.White,
                                style = Stroke(width = borderPx),
                            )
                        }
                        .padding(AppDimens.checkIconPadding),
                    tint = Color.White,
                )
            }
        }
        RowSpacer(AppDimens.contentSpacing)
        // The weighted column takes the width left after the fixed spacers, the image and the
        // trailing content, so long text wraps instead of pushing trailing out of view.
        Column(
            modifier = Modifier
                .weight(1F, fill = true),
        ) {
            // When nonPromoValue is given, it appears above the title, struck through in the
            // tertiary colour.
            nonPromoValue?.let {
                Text(
                    text = it,
                    color = AppColors.textTertiary,
                    textDecoration = TextDecoration.LineThrough,
                    style = LocalTypography.current.caption,
                )
            }
            // The spacer after the title is added even when promoBanner is null, while the offer
            // tag brings its own spacer only when highlight is true.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                title()
                RowSpacer(AppDimens.itemSpacing)
                promoBanner?.invoke()
                if (highlight) {
                    RowSpacer(AppDimens.itemSpacing)
                    Tag(
                        TagType.OFFER,
                        stringResource(R.string.offer),
                        tagColors(AppColors.offer),
                    )
                }
            }
            // description runs in ColumnScope, so a custom description can stack several children;
            // customerIdentifier, when present, follows it in the primary colour.
            description()
            customerIdentifier?.let {
                Text(text = it, color = AppColors.textPrimary, style = LocalTypography.current.body)
            }
        }
        // Trailing content gets the same spacing before it as the text column has after the hero
        // image, keeping both gaps equal.
        RowSpacer(AppDimens.contentSpacing)
        trailing()
        RowSpacer(AppDimens.cardEdgeSpacing)
    }
}

/**
 * Shows the program hero image on a band filled with the config's heroBg colour, followed by a
 * RowSpacer(1F) and an optional trailing composable.
 */
@Composable
fun LoyaltyCardHero(
    programConfig: LoyaltyProgramClientConfig,
    trailing: (@Composable () -> Unit)?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.background(programConfig.heroBg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowSpacer(AppDimens.heroEdgeSpacing)
        // fillMaxHeight with vertical padding lets the image follow whatever height the caller's
        // modifier gives the row, less cardEdgeSpacing above and below.
        Image(
            painter = painterResource(programConfig.heroImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = AppDimens.cardEdgeSpacing)
                .fillMaxHeight(),
        )
        RowSpacer(1F)
        // A null trailing leaves only the spacers, so the edge spacing stays the same either way.
        trailing?.invoke()
        RowSpacer(AppDimens.heroEdgeSpacing)
    }
}
