/*
 * Renders the screen for choosing a new drop-off date and time when a booking is extended, along
 * with a shimmering skeleton row. The view-model overload collects each of the view model's state
 * flows. Unless the state is loading, it passes the plain values and the view model's handlers to
 * the stateless overload, so the layout itself never touches the view model. The stateless
 * overload draws a pick-up and drop-off timeline, two bordered selection fields, an optional
 * maximum-extension hint and a next button. When validationErrors changes to a branch-closed
 * error, an effect shakes the matching field and then calls onAnimationEnd, so the caller learns
 * when the shake has finished.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.component.PrimaryButton
import app.ui.components.ColumnWeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import effects.shimmerEffect
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Shared by the skeleton row and the selection fields, so a placeholder and the field it stands in
 * for have the same corner radius.
 */
private val roundedShape = RoundedCornerShape(Dimens.cornerRadius)
/**
 * Dash pattern for the timeline: 12 px drawn, then a 16 px gap, repeating. It is kept at file
 * level so no new array is built on each draw pass.
 */
private val dashIntervals = floatArrayOf(12f, 16f)

@Composable
fun LoadingRow(
    modifier: Modifier,
) {
    // Has the same fixed height and shape as a selection field, so the layout does not jump when
    // the real field replaces it. Width comes from the caller's modifier, because the box sets
    // none of its own.
    Box(
        modifier
            .height(Dimens.loadingHeight)
            .background(skeletonColor, roundedShape)
            .shimmerEffect()
    )
}

@Composable
fun ExtendBookingScreen(viewModel: ExtendBookingViewModel) {
    // Each collectAsState keeps a subscription for as long as this composable is in composition
    // and recomposes on every new emission.
    val formattedPickupDate by viewModel.formattedPickupDate.collectAsState()
    val formattedDropOffDate by viewModel.formattedDropOffDate.collectAsState()
    val validationErrors by viewModel.validationErrors.collectAsState()
    val dates by viewModel.dates.collectAsState()
    val extensionLimitState by viewModel.extensionLimitState.collectAsState()
    val loadingState by viewModel.loadingStates.collectAsState()

    // While loading, the whole form is replaced by a full-screen indicator instead of being drawn.
    if (loadingState == LoadingState.Loading) {
        LoadingIndicator()
    } else {
        // Method references hand over the view model's handlers directly, with no wrapping
        // lambdas.
        ExtendBookingScreen(
            loadingState = loadingState,
            dateSelection = dates,
            maxExtendTime = extensionLimitState,
            pickupDate = formattedPickupDate,
            dropOffDate = formattedDropOffDate,
            validationErrors = validationErrors,
            onClickDate = viewModel::onClickSelectDate,
            onClickTime = viewModel::onClickSelectTime,
            onClickNext = viewModel::onClickNext,
            onAnimationEnd = viewModel::onValidationErrorAnimationEnd
        )
    }
}

@Composable
fun ExtendBookingScreen(
    loadingState: LoadingState,
    dateSelection: DateSelectionState,
    maxExtendTime: ExtensionLimitState?,
    pickupDate: String,
    dropOffDate: String,
    validationErrors: ExtendBookingValidationErrors,
    onClickDate: () -> Unit,
    onClickTime: () -> Unit,
    onClickNext: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    val density = LocalDensity.current
    // There are two separate animatables so that a date error moves only the date field and a time
    // error moves only the time field. Each value swings between -1 and 1 and is scaled by
    // maxShakeAmount when it is drawn.
    val shakeDateFieldAnimatable = remember { Animatable(0f) }
    val shakeTimeFieldAnimatable = remember { Animatable(0f) }
    // Every single swing of a shake lasts 40 ms.
    val shakeAnimationSpec = remember { tween<Float>(durationMillis = 40, easing = FastOutLinearInEasing) }
    // 7 dp is converted to pixels once, using the density at first composition. At density 2.0
    // this gives 14 px, so a shaking field moves between -14 px and 14 px.
    val maxShakeAmount = remember { with(density) { 7.dp.toPx() } }
    // The long-running effect calls the latest onAnimationEnd through this state, so a new lambda
    // from the caller does not restart a shake in progress.
    val onAnimationEndState by rememberUpdatedState(onAnimationEnd)

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(
                start = Dimens.normal,
                top = Dimens.sectionSpacing,
                end = Dimens.normal,
                bottom = Dimens.bottomSpacing
            )
    ) {
        Text(
            text = stringResource(R.string.booking_page_pick_up_return_dates),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body
        )
        HeightSpacer(Dimens.normal)
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The two dots are centred on the text columns they sit beside, and the dashed line is
            // stretched between the two dots.
            val (startAnchor, endAnchor, spreadBetween, pickupColumn, dropOffColumn) = createRefs()

            // Dot next to the pick-up date
            Box(
                modifier = Modifier
                    .background(AppColors.accent, CircleShape)
                    .constrainAs(startAnchor) {
                        start.linkTo(parent.start)
                        // Centres the dot vertically on the whole pick-up column, meaning the
                        // label and the date together, not on either line alone.
                        linkTo(top = pickupColumn.top, bottom = pickupColumn.bottom)
                        width = Dimension.value(Dimens.dotSize)
                        height = Dimension.value(Dimens.dotSize)
                    }
            )

            // Dot next to the drop-off date
            Box(
                modifier = Modifier
                    .background(AppColors.accent, CircleShape)
                    .constrainAs(endAnchor) {
                        start.linkTo(parent.start)
                        linkTo(top = dropOffColumn.top, bottom = dropOffColumn.bottom)
                        width = Dimension.value(Dimens.dotSize)
                        height = Dimension.value(Dimens.dotSize)
                    }
            )

            // Dashed line connecting the two dots
            Spacer(
                modifier = Modifier
                    .constrainAs(spreadBetween) {
                        // Centres the line horizontally on the upper dot. Both dots link to
                        // parent.start, so the line also sits under the lower dot.
                        linkTo(start = startAnchor.start, end = startAnchor.end)
                        // Runs from the bottom of the upper dot to the top of the lower one. With
                        // fillToConstraints, its height grows with the gap between the two
                        // columns.
                        linkTo(top = startAnchor.bottom, bottom = endAnchor.top)
                        width = Dimension.value(Dimens.lineWidth)
                        height = Dimension.fillToConstraints
                    }
                    .drawBehind {
                        // Draws a vertical line down the spacer's centre, with a stroke as wide as
                        // the spacer itself. The round cap is applied to every dash.
                        drawLine(
                            color = AppColors.accent,
                            start = Offset(size.center.x, 0f),
                            end = Offset(size.center.x, size.height),
                            strokeWidth = size.width,
                            cap = StrokeCap.Round,
                            pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f)
                        )
                    }
            )

            // Bias 0 pins the column to its start edge. fillToConstraints fills the space from the
            // dot's end plus the margin out to the parent's end, so long dates wrap instead of
            // overflowing.
            Column(
                modifier = Modifier.constrainAs(pickupColumn) {
                    top.linkTo(parent.top)
                    linkTo(
                        start = startAnchor.end,
                        end = parent.end,
                        startMargin = Dimens.normal,
                        bias = 0f
                    )
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = stringResource(R.string.pick_up_date),
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.heading6
                )
                HeightSpacer(Dimens.small)
                Text(
                    text = pickupDate,
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.heading6
                )
            }
            Column(
                modifier = Modifier.constrainAs(dropOffColumn) {
                    // Places the drop-off column below the pick-up column with section spacing
                    // between them. Its dot follows it through the endAnchor constraints.
                    top.linkTo(pickupColumn.bottom, margin = Dimens.sectionSpacing)
                    linkTo(
                        start = endAnchor.end,
                        end = parent.end,
                        startMargin = Dimens.normal,
                        bias = 0f
                    )
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = stringResource(R.string.drop_off_date).capitalize(Locale.current),
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.heading6
                )
                HeightSpacer(Dimens.small)
                Text(
                    text = dropOffDate,
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.heading6
                )
            }
        }
        HeightSpacer(Dimens.dividerSpacing)
        Divider(color = AppColors.divider)
        HeightSpacer(Dimens.sectionSpacing)
        Text(
            text = stringResource(R.string.new_drop_off_detail),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body
        )
        HeightSpacer(Dimens.normal)
        Text(
            text = stringResource(R.string.select_date_time),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.subtitle
        )
        HeightSpacer(Dimens.large)
        // While loading, a skeleton row takes the place of the field.
        if (loadingState == LoadingState.Loading) {
            LoadingRow(Modifier.fillMaxWidth())
        } else {
            DateSelectionRow(
                label = dateSelection.formattedDate,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationX = shakeDateFieldAnimatable.value * maxShakeAmount }
                    .clickable(onClick = onClickDate)
            )
        }
        HeightSpacer(Dimens.normal)
        Text(
            text = stringResource(R.string.new_drop_off_time),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.subtitle
        )
        HeightSpacer(Dimens.large)
        if (loadingState == LoadingState.Loading) {
            LoadingRow(Modifier.fillMaxWidth())
        } else {
            // Works the same way as the date field, but it shows the time and is driven by its own
            // animatable.
            DateSelectionRow(
                label = dateSelection.formattedTime,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationX = shakeTimeFieldAnimatable.value * maxShakeAmount }
                    .clickable(onClick = onClickTime)
            )
        }
        ColumnWeightSpacer()
        // The hint box appears only once a limit has been provided. A null limit hides it
        // entirely.
        if (maxExtendTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.divider, LocalAppShapes.current.medium)
                    .wrapContentHeight()
                    .padding(Dimens.normal)
            ) {
                Icon(
                    painter = painterResource(2131230993),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = AppColors.textPrimary
                )
                WidthSpacer(Dimens.iconSpacing)
                // Weight 1 gives the texts all the row's width left after the icon and spacer, so
                // the hint wraps beside the icon.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        // Highlights the maximum extension inside the hint text
                        text = buildAnnotatedString {
                            // Finds the formatted limit inside the full hint and makes only that
                            // span bold. For example, if fullText is "You can extend by 3 days"
                            // and maxExtension is "3 days", then start is 18 and end is 24. An
                            // empty maxExtension gives start and end of 0, so nothing is bolded.
                            val maxExtension = maxExtendTime.formattedMaxExtension
                            val fullText = stringResource(R.string.new_drop_off_time_subtext, maxExtension)
                            val start = fullText.indexOf(maxExtension)
                            val end = start + maxExtension.length
                            append(fullText)
                            // Only the font family is taken from captionBold, so size and colour
                            // still come from the caption style set on the Text.
                            addStyle(
                                SpanStyle(fontFamily = LocalAppTypography.current.captionBold.fontFamily),
                                start,
                                end
                            )
                        },
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.caption
                    )
                    HeightSpacer(Dimens.hintSpacing)
                    Text(
                        text = stringResource(2132018121),
                        color = AppColors.textHint,
                        style = LocalAppTypography.current.caption
                    )
                }
            }
        }
        HeightSpacer(Dimens.normal)
        // While the state is Validating, the button shows its loading state.
        PrimaryButton(
            text = stringResource(2132018452),
            onClick = onClickNext,
            modifier = Modifier.fillMaxWidth(),
            loading = loadingState == LoadingState.Validating
        )
    }
    // Shakes the field that caused the validation error, then reports the end of the animation
    LaunchedEffect(validationErrors) {
        // The effect is keyed on validationErrors, so a new value cancels any shake in progress
        // and starts over. The same value arriving again does not restart it.
        when (validationErrors) {
            ExtendBookingValidationErrors.BranchClosedForDay -> {
                // Six full oscillations make twelve 40 ms swings, plus one swing back to 0. That
                // is 13 × 40 = 520 ms in total.
                repeat(6) {
                    shakeDateFieldAnimatable.animateTo(1f, shakeAnimationSpec)
                    shakeDateFieldAnimatable.animateTo(-1f, shakeAnimationSpec)
                }
                shakeDateFieldAnimatable.animateTo(0f, shakeAnimationSpec)
                // This runs only after the field is back at 0. If the effect is cancelled
                // mid-shake, the callback is not called.
                onAnimationEndState()
            }
            ExtendBookingValidationErrors.BranchClosedForTime -> {
                repeat(6) {
                    shakeTimeFieldAnimatable.animateTo(1f, shakeAnimationSpec)
                    shakeTimeFieldAnimatable.animateTo(-1f, shakeAnimationSpec)
                }
                shakeTimeFieldAnimatable.animateTo(0f, shakeAnimationSpec)
                onAnimationEndState()
            }
            // Clearing the error to None neither animates anything nor calls the callback.
            ExtendBookingValidationErrors.None -> {
            }
        }
    }
}

@Composable
private fun DateSelectionRow(
    label: String,
    modifier: Modifier
) {
    // The border is applied before the padding, so the padding lies inside the border and the
    // border hugs the full row, which is also the clickable area passed in by the caller.
    Row(
        modifier = modifier
            .border(1.dp, AppColors.border, roundedShape)
            .padding(horizontal = Dimens.normal, vertical = Dimens.fieldVerticalPadding)
    ) {
        Text(
            text = label,
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.heading6
        )
    }
}
