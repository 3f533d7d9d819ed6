/*
 * Renders a car details screen from a view model. One top-level composable collects the view
 * model's flows and hands plain values and method references to a stateless content composable,
 * which lays out a scrolling list of sections under an overlaid bottom price bar. Each data-driven
 * section takes a UiResult and shows placeholders while loading or empty, its content on success,
 * and nothing on failure. User actions go back only through callbacks, except the price
 * breakdown's open or closed state, which lives in local remembered state. The list's bottom
 * padding tracks the measured bar height, so the last items can scroll clear of the bar.
 */
@file:JvmName("CarDetailsScreenKt")

package com.solvofen.lumiapp.home.details.ui

import android.graphics.Shader
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.AllInclusive
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Percent
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvofen.lumiapp.common.compose.StyledText as AppText
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.home.details.AddonsState as AddOnsState
import com.solvofen.lumiapp.home.details.AppliedDiscountState as AppliedDiscount
import com.solvofen.lumiapp.home.details.BottomBarPriceState
import com.solvofen.lumiapp.home.details.InsuranceItem
import com.solvofen.lumiapp.home.details.PriceDetailItem as PriceBreakdownItem
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor as SkeletonColor
import components.DragHandle
import app.ui.components.RowWeightSpacer as FlexibleSpacer
import app.ui.components.WidthSpacer as HorizontalSpacer
import com.solvofen.lumiapp.designsystem.component.PrimaryButton
import app.ui.components.SectionDivider
import app.ui.components.HeightSpacer as VerticalSpacer
import com.solvofen.lumiapp.designsystem.component.dashedBorder

import components.topShadow
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.component.shimmer.shimmer
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import shapes.CardTopShape
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * Diagonal brush running from the top-left corner to the bottom-right corner of the area it fills.
 * The shader is built from the size it is given, so the gradient stretches to fit any shape.
 */
private val CardGradient = object : ShaderBrush() {
    override fun createShader(size: Size): Shader = LinearGradientShader(
        from = Offset.Zero,
        to = Offset(size.width, size.height),
        colors = listOf(Color(0xFF385D74), Color(0xFF063451))
    )
}

// Horizontal gradient used as the background of a selected discount and for the dashed border otherwise
val DiscountGradient: ShaderBrush = object : ShaderBrush() {
    // The start point sits 66 px left of the drawn area, so the left edge already shows a blend of
    // both colors. For a 300 px wide item the gradient spans 366 px, and x = 0 lies about 18% of
    // the way along it (66 / 366). Both points share the vertical center, so the color changes
    // only horizontally.
    override fun createShader(size: Size): Shader = LinearGradientShader(
        from = Offset(-66f, size.center.y),
        to = Offset(size.width, size.center.y),
        colors = listOf(Color(0xFF93D500), Color(0xFF234C65))
    )
}

@Composable
fun CarDetailsScreen(viewModel: CarDetailsViewModel) {

    // collectAsState() without an initial value only accepts a StateFlow, so each of these flows
    // always has a current value. Any emission recomposes this function and passes every value
    // down again.
    val carGroupBasic = viewModel.carDetailsStateFlow.collectAsState().value
    // This flow is collected with an empty list as its initial value, so no loyalty headers appear
    // until it emits. Each recomposition maps the providers to their configs again.
    val loyaltyPrograms = viewModel.loyaltyProgramProviders.collectAsState(initial = emptyList()).value.map { it.config }
    val isCorporate = viewModel.isCorporatePromoSelected.collectAsState().value
    val showDetails = viewModel.creditCardRequired.collectAsState().value
    val isUnlimitedKm = viewModel.isUnlimitedKmAdded.collectAsState().value
    val appliedDiscount = viewModel.appliedDiscount.collectAsState().value
    val insurance = viewModel.pendingAddonStateFlow.collectAsState().value
    val selectedAddons = viewModel.selectedItemsFlow.collectAsState().value
    val addons = viewModel.addonsState.collectAsState().value
    val insurances = viewModel.availableInsurances.collectAsState().value
    val bottomBarPriceState = viewModel.bottomBarPriceState.collectAsState().value
    val priceBreakdown = viewModel.pricing.collectAsState().value
    val isViewOffersEnabled = viewModel.isViewOffersEnabled.collectAsState().value

    // Every action is passed as a bound method reference to the view model. CarDetailsContent
    // therefore depends only on plain values and lambdas, never on the view model itself.
    CarDetailsContent(
        carGroupBasic = carGroupBasic,
        showDetails = showDetails,
        loyaltyPrograms = loyaltyPrograms,
        priceBreakdown = priceBreakdown,
        appliedDiscount = appliedDiscount,
        insurances = insurances,
        addons = addons,
        selectedAddons = selectedAddons,
        getPrice = viewModel::getFormattedPrice,
        isUnlimitedKm = isUnlimitedKm,
        isCorporate = isCorporate,
        insurance = insurance,
        bottomBarPriceState = bottomBarPriceState,
        isViewOffersEnabled = isViewOffersEnabled,
        onClickSimilarCar = viewModel::showSimilarCars,
        onClickDiscounts = viewModel::navToPromoListing,
        onSelectInsurance = viewModel::selectInsurance,
        onSelectAddOn = viewModel::onAddonCheckChanged,
        onClickLoyaltyProgramInfo = viewModel::onClickLoyaltyCardInfo,
        onExpandPriceBreakdown = viewModel::onExpandPriceBreakdown,
        onClickBenefit = viewModel::onClickBenefit,
        onClickContinue = viewModel::navToCheckout,
        onClickDifferentDropOff = viewModel::onClickDropOffChargesInfo,
        navigateToRentalPolicies = viewModel::onClickRentalPolicies,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Stateless layout of the whole screen. It reads only its parameters, plus two pieces of local UI
 * state: the measured bar height and whether the breakdown is expanded.
 */
@Composable
fun CarDetailsContent(
    carGroupBasic: UiResult<CarGroupBasic>,
    showDetails: Boolean,
    loyaltyPrograms: List<LoyaltyProgramClientConfig>,
    priceBreakdown: List<PriceBreakdownItem>,
    appliedDiscount: AppliedDiscount,
    insurances: UiResult<List<InsuranceItem>>,
    addons: UiResult<AddOnsState>,
    selectedAddons: HashSet<CarAddOn>,
    getPrice: (String, String) -> String,
    isUnlimitedKm: Boolean,
    isCorporate: Boolean,
    insurance: Insurance?,
    bottomBarPriceState: BottomBarPriceState,
    isViewOffersEnabled: Boolean,
    onClickSimilarCar: () -> Unit,
    onClickDiscounts: () -> Unit,
    onSelectInsurance: (Insurance) -> Unit,
    onSelectAddOn: (Boolean, CarAddOn) -> Unit,
    onClickLoyaltyProgramInfo: (LoyaltyProgramClientConfig, Double?, Int) -> Unit,
    onExpandPriceBreakdown: () -> Unit,
    onClickBenefit: (CarBenefit) -> Unit,
    onClickContinue: () -> Unit,
    onClickDifferentDropOff: () -> Unit,
    navigateToRentalPolicies: () -> Unit,
    modifier: Modifier,
) {
    // Bottom-center alignment pins the price bar Column to the lower edge. Because the list and
    // the bar are siblings in one Box, the bar overlaps the list rather than sitting below it.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        val state = rememberLazyListState()
        // Pixel height of the price bar, written by its onSizeChanged modifier. It is 0 on the
        // first frame, so the list starts with no bottom padding and lays out again once the bar
        // has been measured.
        var bottomBarHeight by remember { mutableStateOf(0) }
        val density = LocalDensity.current

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(bottom = with(density) { bottomBarHeight.toDp() })
        ) {
            item {
                SimilarCarCard(
                    state = carGroupBasic,
                    showCreditCard = showDetails,
                    modifier = Modifier.fillMaxWidth(),
                    onClickSimilarCar = onClickSimilarCar
                )
            }
            // The card is clickable only while isViewOffersEnabled is true. Padding comes before
            // the size and click modifiers, so neither the touch area nor the background that
            // DiscountItem adds covers the side margins.
            item {
                DiscountItem(
                    selected = appliedDiscount.applied,
                    title = appliedDiscount.title,
                    description = appliedDiscount.description,
                    modifier = Modifier
                        .padding(horizontal = Dimens.SpacingL)
                        .fillMaxWidth()
                        .clickable(enabled = isViewOffersEnabled, onClick = onClickDiscounts)
                )
            }
            item {
                InsuranceSection(
                    insurance = insurance,
                    state = insurances,
                    onSelect = onSelectInsurance
                )
            }
            item {
                CarAddOnsSection(
                    selectedAddons = selectedAddons,
                    showAddOn = isUnlimitedKm,
                    state = addons,
                    onSelect = onSelectAddOn,
                    getPrice = getPrice
                )
            }
            // Adds one header per loyalty program. A tap passes the program config, null for the
            // Double? argument and the program's index in the list. Taps are disabled while
            // isCorporate is true.
            itemsIndexed(loyaltyPrograms) { index, program ->
                SectionHeader(
                    title = program.providerName,
                    modifier = Modifier.clickable(enabled = !isCorporate) {
                        onClickLoyaltyProgramInfo(program, null, index)
                    }
                )
            }
            // Adds one row per CarBenefit entry, in declaration order.
            items(CarBenefit.entries) { benefit ->
                BenefitItem(
                    item = benefit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The benefit is reported first and rental policies are opened second,
                            // for every benefit.
                            onClickBenefit(benefit)
                            navigateToRentalPolicies()
                        }
                        .padding(horizontal = Dimens.SpacingL, vertical = Dimens.SpacingS)
                )
            }
        }

        // This flag is remembered but not saved, so the breakdown starts collapsed whenever this
        // content is recreated. The view model never holds it.
        var isExpanded by remember { mutableStateOf(false) }
        Column {
            // The breakdown slides in from, and out to, a vertical offset equal to its own full
            // height, so it moves up from below. Being first in the Column, it sits directly above
            // the price bar.
            AnimatedVisibility(
                visible = isExpanded,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                PriceBreakdownList(
                    list = priceBreakdown,
                    onClick = { isExpanded = false },
                    onClickDropOffCharge = onClickDifferentDropOff,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            ExpandablePriceSection(
                expanded = isExpanded,
                state = bottomBarPriceState,
                onClickContinue = onClickContinue,
                onClickViewDetails = {
                    if (!isExpanded) onExpandPriceBreakdown()
                    isExpanded = !isExpanded
                },
                modifier = Modifier
                    .onSizeChanged { bottomBarHeight = it.height }
                    .topShadow(AppColors.Shadow)
                    .wrapContentSize()
                    .background(Color.White, RectangleShape)
                    .padding(top = Dimens.SpacingL, bottom = Dimens.SpacingXxl)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Builds two sections: mileage choices, then optional extras. Selection state comes from
 * selectedAddons, and every change is reported through onSelect with the requested checked value
 * and the add-on.
 */
@Composable
fun CarAddOnsSection(
    selectedAddons: HashSet<CarAddOn>,
    showAddOn: Boolean,
    state: UiResult<AddOnsState>,
    onSelect: (Boolean, CarAddOn) -> Unit,
    getPrice: (String, String) -> String,
) {
    // Loading and Empty both show both section headers with placeholder bars between a divider.
    // Failure emits nothing, not even the headers.
    when (state) {
        UiResult.Loading, UiResult.Empty -> {
            DetailsSection(title = stringResource(2132017658)) { ShimmerList(Modifier) }
            SectionDivider()
            DetailsSection(title = stringResource(2132017663)) { ShimmerList(Modifier) }
        }

        is UiResult.Success -> {
            val data = state.data
            DetailsSection(title = stringResource(2132017658)) {
                VerticalSpacer(Dimens.SpacingL)
                // This can be null, meaning no unlimited-mileage add-on is offered. In that case
                // the allowance row still shows, and the unlimited row is replaced by a plain
                // note.
                val unlimitedKmAddOn = data.mileageAddons.unlimitedKm
                // Row for the included daily allowance. It shows as selected whenever showAddOn is
                // false. The same guarded lambda is passed as an argument and as the clickable's
                // action: it asks to deselect the unlimited add-on, and does nothing when
                // showAddOn is already false or the add-on is null. The two format strings take
                // the allowance and the extra-km charge as arguments.
                RadioSelectionItem(
                    !showAddOn,
                    stringResource(2132017668, data.dailyKmsAllowance),
                    stringResource(2132017659),
                    stringResource(2132017669, data.extraKmsCharge, data.dailyKmsAllowance),
                    { Icon(Icons.Rounded.Speed, contentDescription = null, tint = AppColors.TextPrimary) },
                    { if (showAddOn && unlimitedKmAddOn != null) onSelect(false, unlimitedKmAddOn) },
                    Modifier
                            .padding(horizontal = Dimens.SpacingL)
                            .fillMaxWidth().clickable(onClick =
                        { if (showAddOn && unlimitedKmAddOn != null) onSelect(false, unlimitedKmAddOn) },
                    )
                )
                VerticalSpacer(Dimens.SpacingL)
                if (unlimitedKmAddOn != null) {
                    // Selection is matched by id, not by object equality, so a different CarAddOn
                    // instance with the same id still counts as selected.
                    val selected = selectedAddons.any { it.id == unlimitedKmAddOn.id }
                    // Tapping always requests true for this add-on. Switching back to the
                    // allowance is handled only by the row above.
                    RadioSelectionItem(
                        selected,
                        stringResource(2132018800),
                        getPrice(unlimitedKmAddOn.price, unlimitedKmAddOn.currency),
                        unlimitedKmAddOn.description.localized(),
                        { Icon(Icons.Rounded.AllInclusive, contentDescription = null, tint = AppColors.TextPrimary) },
                        { onSelect(true, unlimitedKmAddOn) },
                        Modifier
                            .padding(horizontal = Dimens.SpacingL)
                            .fillMaxWidth()
                    )
                } else {
                    IconText(
                        text = stringResource(2132017657),
                        color = AppColors.TextTertiary,
                        modifier = Modifier
                            .padding(horizontal = Dimens.SpacingL)
                            .fillMaxWidth()
                    )
                }
            }
            SectionDivider()
            DetailsSection(title = stringResource(2132017663)) {
                VerticalSpacer(Dimens.SpacingL)
                // Adds one checkbox row per add-on, in list order. An empty list leaves just the
                // header and spacing.
                data.otherAddons.addons.forEach { addOn ->
                    val selected = selectedAddons.any { it.id == addOn.id }
                    CheckboxSelectionItem(
                        selected,
                        addOn.name.localized(),
                        getPrice(addOn.price, addOn.currency),
                        addOn.description.localized(),
                        {
                            Icon(
                                Icons.Rounded.AddCircle,
                                contentDescription = null,
                                tint = if (selected) AppColors.Primary else AppColors.TextPrimary
                            )
                        },
                        { onSelect(!selected, addOn) },
                        Modifier
                            .padding(horizontal = Dimens.SpacingL)
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
                    VerticalSpacer(Dimens.SpacingL)
                }
            }
        }

        is UiResult.Failure -> {}
    }
}

/**
 * Lists insurance options as single-choice rows. The chosen option is the insurance argument,
 * which may be null when none is picked.
 */
@Composable
fun InsuranceSection(
    insurance: Insurance?,
    state: UiResult<List<InsuranceItem>>,
    onSelect: (Insurance) -> Unit,
) {
    when (state) {
        UiResult.Loading, UiResult.Empty -> {
            DetailsSection(title = stringResource(2132017667)) { ShimmerList(Modifier) }
        }

        is UiResult.Success -> {
            val data = state.data
            // This returns before anything is emitted, so an empty success list hides the whole
            // section, header included.
            if (data.isEmpty()) return
            DetailsSection(title = stringResource(2132017667)) {
                VerticalSpacer(Dimens.SpacingXs)
                Text(
                    text = stringResource(2132017666),
                    modifier = Modifier.padding(horizontal = Dimens.SpacingL),
                    color = AppColors.TextTertiary,
                    style = LocalAppTypography.current.bodyLarge
                )
                VerticalSpacer(Dimens.SpacingL)
                data.forEach { item ->
                    val selected = insurance != null && insurance.id == item.id
                    // Included options show a fixed label in place of their price text.
                    val price = if (item.isIncluded) stringResource(2132017665) else item.price
                    RadioSelectionItem(
                        selected,
                        item.name,
                        price,
                        item.description,
                        { Icon(Icons.Rounded.Shield, contentDescription = null, tint = AppColors.TextPrimary) },
                        { onSelect(item.insurance) },
                        Modifier.padding(horizontal = Dimens.SpacingL).clickable(onClick =
                            { onSelect(item.insurance) },
                        )
                    )
                    VerticalSpacer(Dimens.SpacingM)
                }
            }
        }

        is UiResult.Failure -> {}
    }
}

/**
 * Card for the applied discount, with two looks. Selected shows a filled gradient with white text
 * and an animated badge. Unselected shows a dashed gradient outline with a percent badge.
 */
@Composable
fun DiscountItem(
    selected: Boolean,
    title: String,
    description: String,
    modifier: Modifier,
) {
    val shape = LocalAppShapes.current.medium
    // Both modifiers are remembered once and capture the shape read on first composition. The Row
    // picks one of them on each recomposition, so a selection change swaps the filled background
    // for the dashed border.
    val selectedModifier = remember { Modifier.background(DiscountGradient, shape) }
    val unselectedModifier = remember {
        Modifier.dashedBorder(
            width = Dimens.BorderWidth,
            brush = DiscountGradient,
            shape = shape,
            on = Dimens.DashLength,
            off = Dimens.DashGap
        )
    }
    // Rotation in degrees and scale of the badge. Only the effect at the end of this function
    // changes them; at rest they are 0 and 1.
    val rotation = remember { Animatable(0f) }
    val scale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    // The divider line fades between the two colors instead of switching at once.
    val lineColor by animateColorAsState(if (selected) AppColors.Primary else AppColors.Outline)

    Row(
        modifier = modifier
            .then(if (selected) selectedModifier else unselectedModifier)
            .padding(vertical = Dimens.SpacingS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(Dimens.SpacingL)
        // The badge drawable at the bottom of the stack rotates and scales. On top of it sits
        // either a check mark that scales with it (selected) or a static percent sign.
        Box(modifier = Modifier.size(Dimens.IconXl), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(2131231032),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.IconXl)
                    .graphicsLayer {
                        rotationZ = rotation.value
                        scaleX = scale.value
                        scaleY = scale.value
                    },
                tint = AppColors.TextPrimary
            )
            if (selected) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.IconXs)
                        .graphicsLayer {
                            scaleX = scale.value
                            scaleY = scale.value
                        },
                    tint = AppColors.OnPrimary
                )
            } else {
                Icon(
                    imageVector = Icons.Rounded.Percent,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.IconM),
                    tint = Color.White
                )
            }
        }
        HorizontalSpacer(Dimens.SpacingS)
        // A thin vertical line between the badge and the texts, using the animated color.
        VerticalLine(
            Modifier
                .width(Dimens.BorderWidth)
                .height(Dimens.DividerHeight),
            lineColor
        )
        HorizontalSpacer(Dimens.SpacingS)
        Column {
            VerticalSpacer(Dimens.SpacingXxs)
            Text(
                text = title,
                color = if (selected) Color.White else AppColors.TextPrimary,
                style = LocalAppTypography.current.labelLarge
            )
            VerticalSpacer(Dimens.SpacingXxs)
            AppText(
                text = description,
                color = if (selected) AppColors.OnPrimaryVariant else AppColors.TextPrimary,
                style = LocalAppTypography.current.bodySmall
            )
            VerticalSpacer(Dimens.SpacingXxs)
        }
        HorizontalSpacer(Dimens.SpacingL)
    }

    // The effect restarts whenever selected changes, and also runs on first composition. Only a
    // change to true animates: rotation snaps to 0 and turns a full 360 degrees while scale drops
    // to 0 and grows back to 1. Each runs in its own coroutine, so both play together. Deselecting
    // leaves the values at 360 and 1, which look the same as the resting pose.
    LaunchedEffect(selected) {
        if (selected) {
            scope.launch {
                rotation.snapTo(0f)
                rotation.animateTo(360f)
            }
            scope.launch {
                scale.snapTo(0f)
                scale.animateTo(1f)
            }
        }
    }
}

/**
 * Bottom panel listing price lines. Drop-off lines get an info icon and a subtitle, and discount
 * values are colored.
 */
@Composable
fun PriceBreakdownList(
    list: List<PriceBreakdownItem>,
    onClick: () -> Unit,
    onClickDropOffCharge: () -> Unit,
    modifier: Modifier
) {
    // Only the top corners are rounded, using the IconM dimension as the radius.
    val shape = remember { RoundedCornerShape(topStart = Dimens.IconM, topEnd = Dimens.IconM) }
    // The shadow comes before the clip, so it is not cut away. The clip then keeps the white
    // background and the ripple inside the rounded shape. A tap anywhere on the panel calls
    // onClick, which the caller uses to collapse it; padding comes after clickable, so the side
    // margins are tappable too.
    Column(
        modifier = modifier
                .shadow(Dimens.Elevation, shape)
                .clip(shape)
                .background(Color.White, RectangleShape).clickable(onClick =
            { onClick() },
        ).padding(horizontal = Dimens.SpacingL)
    ) {
        DragHandle(Modifier.align(Alignment.CenterHorizontally))
        VerticalSpacer(Dimens.SpacingXxxl)
        list.forEach { item ->
            val isDropOff = item is PriceBreakdownItem.DifferentDropOff
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = Dimens.SpacingXxs),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = item.item,
                        modifier = if (isDropOff) Modifier else Modifier.weight(1f),
                        color = AppColors.TextSecondary,
                        style = LocalAppTypography.current.bodyMedium
                    )
                    if (isDropOff) {
                        HorizontalSpacer(Dimens.SpacingXs)
                        // The icon has its own clickable with an unbounded ripple of fixed radius
                        // and no shared interaction source. As the innermost clickable, it takes
                        // the tap, so tapping the icon opens the drop-off info rather than
                        // collapsing the panel.
                        Icon(
                            painter = painterResource(2131230993),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.IconL).clickable(
                                interactionSource = null,
                                indication = ripple(
                                    false,
                                    Dimens.RippleRadius,
                                ),
                                onClick = onClickDropOffCharge,
                            ),
                            tint = AppColors.Primary
                        )
                        FlexibleSpacer()
                    }
                    AppText(
                        text = item.value,
                        color = if (item is PriceBreakdownItem.Discount) AppColors.Primary else AppColors.TextSecondary,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
                if (isDropOff) {
                    Text(
                        text = (item as PriceBreakdownItem.DifferentDropOff).subTitle,
                        color = AppColors.TextTertiary,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }
            VerticalSpacer(Dimens.SpacingXs)
        }
    }
}

/**
 * Header row with an optional trailing action. The caller's modifier goes on the outer Row, so a
 * clickable passed in, as for loyalty programs, covers the whole header.
 */
@Composable
fun SectionHeader(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        HorizontalSpacer(Dimens.SpacingL)
        Text(
            text = title,
            color = AppColors.TextPrimary,
            style = LocalAppTypography.current.titleLarge
        )
        HorizontalSpacer(Dimens.SpacingL)
        FlexibleSpacer()
        // The action appears only when a subtitle is given. When disabled it is greyed out, its
        // clickable is off and the lambda checks enabled again. A null onClick makes a tap do
        // nothing.
        if (subtitle != null) {
            val actionColor = if (enabled) AppColors.Primary else AppColors.TextTertiary
            Row(
                modifier = Modifier
                        .wrapContentSize()
                        .clip(LocalAppShapes.current.medium).clickable(enabled =
                    enabled,
                    onClick = { if (enabled) onClick?.invoke() },
                ).padding(horizontal = Dimens.SpacingL, vertical = Dimens.SpacingXs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    color = actionColor,
                    style = LocalAppTypography.current.labelLarge
                )
                HorizontalSpacer(Dimens.SpacingXs)
                Icon(
                    imageVector = Icons.Rounded.ChevronRight,
                    contentDescription = "Arrow",
                    modifier = Modifier.size(Dimens.IconL),
                    tint = actionColor
                )
            }
        }
    }
}

/**
 * Emits spacing, header, content and spacing with no container of its own, so the calling layout
 * decides how they are arranged.
 */
@Composable
fun DetailsSection(title: String, content: @Composable () -> Unit) {
    VerticalSpacer(Dimens.SpacingXl)
    SectionHeader(title = title)
    content()
    VerticalSpacer(Dimens.SpacingXl)
}

@Composable
fun BenefitItem(
    item: CarBenefit,
    modifier: Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The icon and title come from resource ids held by the CarBenefit entry.
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.IconM),
            tint = AppColors.TextTertiary
        )
        HorizontalSpacer(Dimens.SpacingS)
        // The title resource may span several lines; show it on one line
        val title = stringResource(item.title).lines().joinToString(" ")
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppColors.TextTertiary,
            style = LocalAppTypography.current.bodySmall
        )
    }
}

/**
 * Top card with the car class tag, image, title, similar-cars link, feature list and an optional
 * credit-card notice.
 */
@Composable
fun SimilarCarCard(
    state: UiResult<CarGroupBasic>,
    showCreditCard: Boolean,
    modifier: Modifier,
    onClickSimilarCar: () -> Unit
) {
    // These modifiers are remembered, so the same objects are reused across recompositions. The
    // container's height is its width divided by 1.89, and the image is 80% of that width at ratio
    // 1.77. On a 360 dp wide screen, the box is about 190 dp tall and the centered image about 288
    // × 163 dp.
    val imageContainerModifier = remember { Modifier.fillMaxWidth().aspectRatio(1.89f) }
    val imageModifier = remember { Modifier.fillMaxWidth(0.8f).aspectRatio(1.77f) }

    when (state) {
        UiResult.Loading, UiResult.Empty -> {
            // The skeleton gets its own full-width shimmer modifier, not the caller's modifier.
            DetailsSkeleton(Modifier.fillMaxWidth().shimmer())
        }

        is UiResult.Success -> {
            val carGroup = state.data
            val shapes = LocalAppShapes.current
            val typography = LocalAppTypography.current
            Column(modifier = modifier) {
                // The tag is declared before the image, so where they overlap the image draws on
                // top of the tag.
                Box(modifier = imageContainerModifier) {
                    Text(
                        text = carGroup.carClass.name.localized(),
                        modifier = Modifier
                            .padding(end = Dimens.SpacingL)
                            .background(AppColors.TagBackground, shapes.medium)
                            .padding(horizontal = Dimens.SpacingS, vertical = Dimens.SpacingXs)
                            .align(Alignment.TopEnd),
                        color = AppColors.TextPrimary,
                        style = typography.bodyMedium
                    )
                    AsyncImage(
                        model = carGroup.thumbnailOrFirstImage(),
                        contentDescription = "Car Picture",
                        modifier = imageModifier.align(Alignment.Center)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, CardTopShape()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HorizontalSpacer(Dimens.SpacingL)
                    Text(
                        text = carGroup.displayTitle(),
                        color = AppColors.TextPrimary,
                        style = typography.headlineMedium
                    )
                    HorizontalSpacer(Dimens.SpacingS)
                    Spacer(
                        modifier = Modifier
                            .height(Dimens.IconM)
                            .width(Dimens.DividerThickness)
                            .background(AppColors.Divider, RectangleShape)
                    )
                    // The clip comes before clickable, so the ripple follows the medium shape.
                    // Padding after clickable enlarges the touch area.
                    Row(
                        modifier = Modifier
                                .wrapContentSize()
                                .clip(shapes.medium).clickable(onClick =
                            onClickSimilarCar,
                        ).padding(horizontal = Dimens.SpacingS, vertical = Dimens.SpacingXs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2132017660),
                            color = AppColors.Primary,
                            style = typography.labelMedium
                        )
                        HorizontalSpacer(Dimens.SpacingXs)
                        Icon(
                            painter = painterResource(2131230993),
                            contentDescription = "Info",
                            modifier = Modifier.size(Dimens.IconM),
                            tint = AppColors.Primary
                        )
                    }
                    HorizontalSpacer(Dimens.SpacingL)
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                    contentPadding = PaddingValues(
                        Dimens.SpacingL,
                        Dimens.SpacingS,
                        Dimens.SpacingL,
                        Dimens.SpacingM
                    ),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.SpacingL)
                ) {
                    // A null features list gives an empty row instead of an error.
                    items(carGroup.features.orEmpty()) { feature ->
                        IconText(
                            text = feature.value.localized(),
                            color = AppColors.TextSecondary,
                            modifier = Modifier
                        )
                    }
                }
                // Shown only when the view model's credit-card flag is true.
                if (showCreditCard) {
                    Row(
                        modifier = Modifier
                            .padding(bottom = Dimens.SpacingM)
                            .padding(horizontal = Dimens.SpacingL),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(2131230947),
                            contentDescription = "Credit card required",
                            modifier = Modifier.size(Dimens.IconM),
                            tint = AppColors.TextSecondary
                        )
                        HorizontalSpacer(Dimens.SpacingXs)
                        Text(
                            text = stringResource(2132017672),
                            color = AppColors.TextSecondary,
                            style = typography.bodySmall
                        )
                    }
                }
            }
        }

        is UiResult.Failure -> {}
    }
}

/**
 * Bottom bar with the total price, which toggles the breakdown, and the continue button.
 */
@Composable
fun ExpandablePriceSection(
    expanded: Boolean,
    state: BottomBarPriceState,
    onClickContinue: () -> Unit,
    onClickViewDetails: () -> Unit,
    modifier: Modifier
) {
    // The arrow turns 180 degrees when expanded, so the up arrow points down while the breakdown
    // is open.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "ExpandCollapseIcon"
    )
    val shapes = LocalAppShapes.current
    val typography = LocalAppTypography.current

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpacer(Dimens.SpacingS)
        Box(modifier = Modifier.weight(1f)) {
            // While loading, three fixed-size grey bars under shimmer stand in for the label, the
            // price and the link text.
            if (state.isLoading) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = Dimens.SpacingS)
                        .shimmer()
                ) {
                    Box(Modifier.size(86.dp, Dimens.IconM).background(SkeletonColor, shapes.extraSmall))
                    VerticalSpacer(Dimens.SpacingXxs)
                    Box(Modifier.size(112.dp, Dimens.IconL).background(SkeletonColor, shapes.extraSmall))
                    VerticalSpacer(Dimens.SpacingXxs)
                    Box(Modifier.size(100.dp, Dimens.IconM).background(SkeletonColor, shapes.extraSmall))
                }
            } else {
                // The whole price block, not just the link text, calls onClickViewDetails.
                Column(
                    modifier = Modifier.clip(shapes.small).clickable(onClick =
                        { onClickViewDetails() },
                    )
                        .wrapContentSize()
                        .padding(horizontal = Dimens.SpacingS, vertical = Dimens.SpacingXxs)
                ) {
                    Text(
                        text = stringResource(2132018786),
                        color = AppColors.TextTertiary,
                        style = typography.bodySmall
                    )
                    AppText(
                        text = state.priceText,
                        color = AppColors.TextPrimary,
                        style = typography.titleMedium
                    )
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(shapes.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2132017351),
                            color = AppColors.Primary,
                            style = typography.labelMedium
                        )
                        HorizontalSpacer(Dimens.SpacingXs)
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowUp,
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.IconL)
                                .graphicsLayer { rotationZ = rotation },
                            tint = AppColors.Primary
                        )
                    }
                }
            }
        }
        HorizontalSpacer(Dimens.SpacingS)
        // The Row measures this unweighted box before the weighted price column. The button
        // therefore takes about half the row width, and the price block gets what remains after
        // the spacers.
        Box(modifier = Modifier.fillMaxWidth(0.5f)) {
            // Continue is disabled while the price is loading or when the state reports an error.
            PrimaryButton(
                stringResource(2132017795),
                onClickContinue,
                Modifier.fillMaxWidth(),
                enabled = !state.isLoading && !state.error

            )
        }
        HorizontalSpacer(Dimens.SpacingL)
    }
}

/**
 * Placeholder that follows SimilarCarCard's layout: the same 1.89 container and 1.77 image ratios,
 * a title bar, divider and link bar, and one feature placeholder. Here the container is padded and
 * the image placeholder is 60% wide.
 */
@Composable
fun DetailsSkeleton(modifier: Modifier) {
    val shape = LocalAppShapes.current.medium
    // Remembered with the shape read on first composition and reused for every placeholder box.
    val skeletonModifier = remember { Modifier.background(SkeletonColor, shape) }
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SpacingL)
                .aspectRatio(1.89f)
        ) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(Dimens.TagWidth, Dimens.IconL)
                    .then(skeletonModifier)
            )
            Box(
                Modifier
                    .align(Alignment.Center)
                    .then(skeletonModifier)
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1.77f)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpacer(Dimens.SpacingL)
            Box(Modifier.size(148.dp, Dimens.IconXl).then(skeletonModifier))
            HorizontalSpacer(Dimens.SpacingS)
            Spacer(
                modifier = Modifier
                    .height(Dimens.IconM)
                    .width(Dimens.DividerThickness)
                    .background(SkeletonColor, RectangleShape)
            )
            HorizontalSpacer(Dimens.SpacingS)
            Box(Modifier.size(118.dp, Dimens.SkeletonLineHeight).then(skeletonModifier))
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            contentPadding = PaddingValues(
                Dimens.SpacingL,
                Dimens.SpacingS,
                Dimens.SpacingL,
                Dimens.SpacingM
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.SpacingL)
        ) {
            item {
                Box(Modifier.size(Dimens.IconXl).then(skeletonModifier))
            }
        }
    }
}

/**
 * Two full-width placeholder bars separated by SpacingM, used by the add-on and insurance sections
 * while loading or empty.
 */
@Composable
fun ShimmerList(modifier: Modifier) {
    Column(modifier = modifier) {
        ShimmerBox(
            Modifier
                .padding(horizontal = Dimens.SpacingL)
                .fillMaxWidth()
        )
        VerticalSpacer(Dimens.SpacingM)
        ShimmerBox(
            Modifier
                .padding(horizontal = Dimens.SpacingL)
                .fillMaxWidth()
        )
    }
}

@Composable
fun ShimmerBox(
    modifier: Modifier
) {
    // The height is fixed by Dimens.ShimmerHeight; the width comes from the caller's modifier.
    Box(
        modifier = modifier
            .height(Dimens.ShimmerHeight)
            .background(SkeletonColor, LocalAppShapes.current.small)
    )
}

/**
 * Top alignment keeps the icon beside the first line when the text wraps. The icon and the text
 * always share one color.
 */
@Composable
fun IconText(
    text: String,
    color: Color,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        Icon(
            painter = painterResource(2131230993),
            contentDescription = null,
            modifier = Modifier.size(Dimens.IconS),
            tint = color
        )
        HorizontalSpacer(Dimens.SpacingXs)
        Text(
            text = text,
            color = color,
            style = LocalAppTypography.current.bodySmall
        )
    }
}
