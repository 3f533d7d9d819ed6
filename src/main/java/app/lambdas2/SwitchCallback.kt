package app.lambdas2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/* set aside (README, "Set-aside dispatch kinds")
import app.auth.AuthorizationHandler
import app.auth.FilterClickAction
*/
import app.build.BuildFlags
import app.config.Attribute
import tracking.StateTracking
/* set aside (README, "Set-aside dispatch kinds")
import app.data.ParamsStore
import app.databinding.DriverInfoBinding
import app.databinding.SearchBinding
*/
import app.datamap.DataMapBuilder
/* set aside (README, "Set-aside dispatch kinds")
import app.datatype.DataMap
*/
import events.createLoginEvent
import numbers.orZero
import app.logging.Logger2
import app.payment.CarListingDomainModel
import com.solvofen.lumiapp.designsystem.foundation.Dimens

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.FormErrors
import com.solvofen.lumiapp.common.analytics.LoginMethod
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.common.base.ViewEvent
*/
import com.solvofen.lumiapp.common.exts.getString as localizedString
import com.solvofen.lumiapp.common.exts.getPluralString as locationsCountText
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.markLayoutInvalid
import com.solvofen.lumiapp.common.utils.shakeLayout
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.data.models.searchcriteria.SearchValidationsErrors
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.StatusContentLambda
*/
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingFragment
*/
import com.solvofen.lumiapp.home.details.ui.RentalPoliciesFragment
import com.solvofen.lumiapp.home.details.ui.RentalPolicyFeedbackStep
import com.solvofen.lumiapp.home.details.ui.SpacerItem
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import com.solvofen.lumiapp.home.search.HomeTab
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.search.SearchFragment
*/
import com.solvofen.lumiapp.home.search.SearchType
import com.solvofen.lumiapp.home.search.SearchViewModel
import com.solvofen.lumiapp.login.ProfileAction
import com.solvofen.lumiapp.login.RegisterAction
import com.solvofen.lumiapp.login.RegisterLoginFragment
import com.solvofen.lumiapp.login.RegisterViewModel
import com.solvofen.lumiapp.login.UpdateProfileViewModel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One function object whose behaviour is picked by id: target is the receiver captured when the
 * callback was built, input is the call argument. Each branch casts both, so an id paired with the
 * wrong target or input type throws ClassCastException. Only ids 0 and 22 return a value; every
 * other branch returns Unit.
 */
class SwitchCallback(val target: Any?, val id: Int) : (Any?) -> Any? {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any id outside 0..22 falls through to the rounded-rect drawing in the else branch, so an
        // unknown id draws instead of failing fast.
        return when (id) {
            // Null-aware equality: two nulls compare equal, and a null against any string compares
            // unequal.
            0 -> (input as String?) == (target as String?)
/* set aside (README, "Set-aside dispatch kinds")
            1 -> {
                val builder = input as DataMapBuilder
                val attribute = target as Attribute
                builder.add(attribute.name, "name")
                val attributeValue = attribute.value
                builder.add(attributeValue, "value")
                // The datatype entry is derived from the attribute's runtime value, not declared
                // separately.
                builder.add(DataMap.dataTypeOf(attributeValue).toString(), "datatype")
                Unit
            }
*/
            2 -> {
                // Bottom navigation item selected
                val itemId = input as Int
                val activity = target as HomeActivity
                val destination = activity.navController.graph.firstOrNull { it.id == itemId }
                // A menu item id can name a nested graph, and the current destination is then a
                // leaf inside it. Comparing against the graph's start destination keeps a
                // reselected nested tab from navigating again.
                val destinationId: Int? = if (destination is NavGraph) {
                    destination.startDestinationId
                } else {
                    destination?.id
                }
                // Navigation is skipped when this destination is already shown, but the
                // tab-specific work below still runs on reselection.
                if (activity.navController.currentDestination?.id != destinationId) {
                    val startDestinationId = activity.navController.graph.startDestinationId
                    activity.navController.navigate(
                        itemId,
                        null,
                        NavOptions.Builder().setPopUpTo(startDestinationId, false).build()
                    )
                }
                val model = activity.viewModel
                // Only these two item ids get extra work; any other item only navigates.
                when (itemId) {
                    2131362539 -> {
                        model.generalPreferences.clearCache()
                        model.refreshTabDot()
                    }
                    2131362609 -> {
                        val loggedIn = model.preferencesFlow.value.isUserLogged()
                        val params = hashMapOf<String, Any>("logged_in" to loggedIn)
                        model.analytics.sendEvent(Event("profile_tab_opened", params))
                    }
                }
                Unit
            }
            3 -> {
                val formErrors = input as FormErrors
                val documentsAnalytics = (target as DriverDocumentsInfoViewModel).documentsAnalyticsUseCase
                // Lists are flattened to comma-separated text. For example, fields [a, b] become
                // "a, b", and an empty list becomes "".
                val fields = formErrors.fields.joinToString(", ")
                val failureReason = formErrors.errors.joinToString(", ")
                val params = hashMapOf<String, Any>(
                    "screen_name" to "documents",
                    "fields" to fields,
                    "failure_reason" to failureReason
                )
                documentsAnalytics.analytics.sendEvent(Event("documents_error", params))
                Unit
            }
/* set aside (README, "Set-aside dispatch kinds")
            4 -> {
                // Throws if the fragment's binding is already null, for example after its view is
                // destroyed.
                val binding = (target as DriverInfoFragment).binding!!
                (binding as DriverInfoBinding).inputLayout.error = null
                Unit
            }
*/
            5 -> {
                (target as PayByCardViewModel).proceedWithPayment(input as Map<String, String>)
                Unit
            }
            6 -> {
                (target as PaymentSelectionViewModel).checkoutPayLater(input as Map<String, String>)
                Unit
            }
            7 -> {
                val scope = input as GraphicsLayerScope
                val animatable = target as Animatable<*, *>
                // Both axes read the same animated value, so scaling stays uniform. For example, a
                // value of 0.5 halves both width and height.
                scope.scaleX = (animatable.value as Number).toFloat()
                scope.scaleY = (animatable.value as Number).toFloat()
                Unit
            }
            8 -> {
                val scope = input as LazyListScope
                val modifier = target as Modifier
                // Adds exactly 8 spacer items, and each one renders SpacerItem with the same
                // modifier.
                scope.items(
                    8,
                    itemContent = composableLambdaInstance(-1385072058, true, SpacerItem(modifier))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
/* set aside (README, "Set-aside dispatch kinds")
            9 -> {
                input as LayoutCoordinates
                val viewModel = (target as PromoCodesListingFragment).viewModel
                // Count the promo codes view only once per screen
                if (!viewModel.impressionLogged) {
                    val preferences = viewModel.partnersRepository.preferences
                    preferences.promoCodesViewCount = preferences.promoCodesViewCount + 1
                    viewModel.impressionLogged = true
                }
                Unit
            }
*/
            10 -> {
                val isHelpful = input as Boolean
                val model = (target as RentalPoliciesFragment).viewModel
                // A helpful answer ends the feedback flow, while an unhelpful one opens the form.
                // The feedback time is saved either way.
                model.feedbackStep.value = if (isHelpful) {
                    RentalPolicyFeedbackStep.SUBMITTED
                } else {
                    RentalPolicyFeedbackStep.MODAL_FORM
                }
                val params = hashMapOf<String, Any>(
                    "screen_name" to "rental_policies",
                    "is_helpful" to isHelpful,
                    "feature_name" to "rental_policies"
                )
                model.analytics.sendEvent(Event("feature_helpful", params))
                model.generalPreferences.setSessionExpiry(System.currentTimeMillis())
                Unit
            }
            11 -> {
                (target as ExtensionSummaryViewModel).proceedWithZeroPaymentExtension(input as Map<String, String>)
                Unit
            }
            12 -> {
                val carGroupItem = input as CarGroupDetailed
                val model = target as CarListingViewModel
                if (carGroupItem != null) {
                    val filterApplied = model.filters.value.hasActiveFilters()
                    val listing = (model.carGroupsResult.value as UiResult<*>).dataOrNull() as CarListingDomainModel?
                    val countOfCars = listing?.carGroups?.size.orZero()
                    val params = hashMapOf<String, Any>(
                        "screen_name" to "car_listing",
                        "car_group" to (carGroupItem.carGroup?.code ?: ""),
                        "filter_applied" to filterApplied,
                        "price" to carGroupItem.pricePerDay,
                        "count_of_cars" to countOfCars
                    )
                    model.analytics.sendEvent(Event("trending_deal_swiped", params))
                }
                Unit
            }
            13 -> {
                (target as MutableState<Rect>).value = input as Rect
                Unit
            }
            14 -> {
                (input as SemanticsPropertyReceiver).testTag = "branch_" + (target as Branch).code
                Unit
            }
/* set aside (README, "Set-aside dispatch kinds")
            15 -> {
                val fragment = target as SearchFragment
                val model = fragment.viewModel
                // Validation is run for the currently selected tab index, so the same criteria can
                // pass on one tab and fail on another.
                val errors = model.criteriaManager.validateCriteria(model.stateHolder.current().index)
                if (errors.isEmpty()) {
                    val searchViewModel = fragment.viewModel
                    val criteria = searchViewModel.criteriaManager.searchCriteria
                    val params = hashMapOf<String, Any?>(
                        "screen_name" to "home",
                        "pickup_branch_name" to (criteria.pickupBranch?.name?.en ?: ""),
                        "pickup_branch_id" to (criteria.pickupBranch?.id ?: ""),
                        "pickup_date" to criteria.pickupDate,
                        "pickup_time" to criteria.pickupDate,
                        "dropoff_branch_name" to (criteria.dropOffBranch?.name?.en ?: ""),
                        "dropoff_date" to criteria.dropOffDate,
                        "dropoff_time" to criteria.dropOffDate,
                        "short_term" to (criteria.searchType == SearchType.SHORT_TERM_OR_PICK_UP),
                        "dropoff_branch_different" to criteria.dropOfToDifferentLocation,
                        "rental_duration" to criteria.rentalDurationInHours(),
                        "booking_type" to if (criteria.pickupBranch?.carDelivery == true) {
                            "delivery"
                        } else {
                            "pickup"
                        }
                    )
                    searchViewModel.analytics.sendEvent(Event("search_tapped", params))
                    // DisposeOnViewTreeLifecycleDestroyed ties the composition to the view tree
                    // lifecycle, so the status content does not outlive the fragment's view.
                    if (fragment.viewModel.isComposeEnabled()) {
                        val composeFilters = (fragment.binding!! as SearchBinding).composeFilters
                        composeFilters.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        composeFilters.setContent(
                            composableLambdaInstance(1036685637, true, StatusContentLambda(fragment, 1))
                                as @Composable () -> Unit
                        )
                    } else {
                        fragment.showResults()
                    }
                } else {
                    // With several errors, the minimum-hours error takes priority. Otherwise one
                    // generic message is shown and all four date and time fields shake. A single
                    // error gets the targeted handling below.
                    if (errors.size > 1) {
                        if (errors.any { it == SearchValidationsErrors.PICKUP_MIN_HOURS_FROM_BOOKING }) {
                            fragment.showErrorMessage(fragment.viewModel.pickupMinHoursMessage())
                            shakeLayout((fragment.binding!! as SearchBinding).pickupDateTV)
                            shakeLayout((fragment.binding!! as SearchBinding).pickupTimeTV)
                        } else {
                            val message = fragment.getString(R.string.all_fields_error_message)
                            fragment.showErrorMessage(message)
                            shakeLayout((fragment.binding!! as SearchBinding).pickupDateTV)
                            shakeLayout((fragment.binding!! as SearchBinding).pickupTimeTV)
                            shakeLayout((fragment.binding!! as SearchBinding).dropOffDateTV)
                            shakeLayout((fragment.binding!! as SearchBinding).dropOffTimeTV)
                        }
                    } else {
                        // Empty-branch errors only mark the branch field and show no message. Date
                        // and closed-branch errors show a message and shake the affected side's
                        // date and time.
                        when (errors.first()) {
                            SearchValidationsErrors.PICKUP_EMPTY -> {
                                markLayoutInvalid((fragment.binding!! as SearchBinding).pickupBranchTV)
                            }
                            SearchValidationsErrors.DROP_OFF_EMPTY -> {
                                markLayoutInvalid((fragment.binding!! as SearchBinding).dropOffBranchTV)
                            }
                            SearchValidationsErrors.DATES_ERROR -> {
                                val message = fragment.getString(R.string.date_error_messages)
                                fragment.showErrorMessage(message)
                                shakeLayout((fragment.binding!! as SearchBinding).dropOffDateTV)
                                shakeLayout((fragment.binding!! as SearchBinding).dropOffTimeTV)
                            }
                            SearchValidationsErrors.PICKUP_BRANCH_CLOSED -> {
                                val message = fragment.getString(R.string.closed_branch_error_message)
                                fragment.showErrorMessage(message)
                                shakeLayout((fragment.binding!! as SearchBinding).pickupDateTV)
                                shakeLayout((fragment.binding!! as SearchBinding).pickupTimeTV)
                            }
                            SearchValidationsErrors.DROP_OFF_BRANCH_CLOSES -> {
                                val message = fragment.getString(R.string.closed_branch_error_message)
                                fragment.showErrorMessage(message)
                                shakeLayout((fragment.binding!! as SearchBinding).dropOffDateTV)
                                shakeLayout((fragment.binding!! as SearchBinding).dropOffTimeTV)
                            }
                            SearchValidationsErrors.PICKUP_MIN_HOURS_FROM_BOOKING -> {
                                fragment.showErrorMessage(fragment.viewModel.pickupMinHoursMessage())
                                shakeLayout((fragment.binding!! as SearchBinding).pickupDateTV)
                                shakeLayout((fragment.binding!! as SearchBinding).pickupTimeTV)
                            }
                        }
                    }
                    // This event is sent for every failed validation. Branch names come from
                    // criteriaFlow, not from criteriaManager.
                    val analytics = fragment.analytics
                    val pickupBranch = (fragment.viewModel.criteriaFlow.value as SearchCriteria).pickupBranch
                    val dropOffBranch = (fragment.viewModel.criteriaFlow.value as SearchCriteria).dropOffBranch
                    val params = hashMapOf<String, Any?>(
                        "screen_name" to "home",
                        "pickup_branch_name" to (pickupBranch?.name?.en ?: ""),
                        "dropoff_branch_name" to (dropOffBranch?.name?.en ?: "")
                    )
                    analytics.sendEvent(Event("search_not_applicable", params))
                }
                Unit
            }
*/
            16 -> {
                val result = input as UiResult<*>
                // The pickup tab shows branches without delivery. For example, 10 branches with 3
                // offering delivery show 7 and 3. A null list, or a result without data, gives 0
                // for both counts.
                val branchCount = (result.dataOrNull() as ListResponse<*>?)?.data?.size ?: 0
                val carDeliveryCount = (result.dataOrNull() as ListResponse<*>?)?.data
                    ?.count { (it as Branch).carDelivery } ?: 0
                val searchViewModel = target as SearchViewModel
                val tabsState = searchViewModel.homeTabsFlow
                tabsState.value = listOf(
                    HomeTab(
                        LokaliseContextWrapper.wrap(searchViewModel.getContext()).resources
                            .localizedString(R.string.rent_type_1),
                        LokaliseContextWrapper.wrap(searchViewModel.getContext()).resources
                            .locationsCountText(branchCount - carDeliveryCount)
                    ),
                    HomeTab(
                        LokaliseContextWrapper.wrap(searchViewModel.getContext()).resources
                            .localizedString(R.string.delivery),
                        LokaliseContextWrapper.wrap(searchViewModel.getContext()).resources
                            .locationsCountText(carDeliveryCount)
                    )
                )
                Unit
            }
            17 -> {
                // Only the first element of the pair is used; the second is ignored.
                val country = (input as Pair<*, *>).component1() as Country
                val viewModel = (target as RegisterLoginFragment).viewModel
                viewModel.selectedCountryCodeState.value = country
                Unit
            }
            18 -> {
                val result = input as UiResult<*>
                val registerViewModel = target as RegisterViewModel
                if (result is UiResult.Success) {
                    // userState is written first and then read back, so the analytics below use
                    // the stored value.
                    registerViewModel.userState.value = result.data as User?
                    val user = registerViewModel.userState.value as User?
                    if (user != null) {
                        val userProperties = UserAndLoyaltyEvents.userProperties(
                            registerViewModel.languageManager.preferences.getLanguage(),
                            user
                        )
                        val analytics = registerViewModel.analytics
                        analytics.setUserProperties(userProperties)
                        val email = user.email
                        // A blank or null email counts as a mobile login.
                        val loginMethod = if (email != null && !email.isBlank()) {
                            LoginMethod.EMAIL
                        } else {
                            LoginMethod.MOBILE
                        }
                        val phoneNumber = user.phone?.fullPhone()
                        analytics.sendEvent(
                            createLoginEvent(
                                "login",
                                "registration_successful",
                                loginMethod,
                                phoneNumber,
                                user.email,
                                true
                            )
                        )
                        val driverUid = user.driverUid
                        // The auth attribute and the crash-report user id are set only when the
                        // user has a driver uid.
                        if (driverUid != null) {
                            analytics.sendAuthAttribute(AuthAttributeEvent.LoginAttribute(driverUid))
                            StateTracking.identifyUser(driverUid)
                        }
                    }
                    // This action is sent for every success, even when the analytics block above
                    // was skipped.
                    registerViewModel.sendAction(RegisterAction.UpdateProfile(result.data as User))
                } else if (result is UiResult.Failure) {
                    registerViewModel.sendEffect(UiResult2.Error(result.throwable))
                }
                Unit
            }
/* set aside (README, "Set-aside dispatch kinds")
            19 -> {
                val result = input as UiResult<*>
                val userProfileViewModel = target as UpdateProfileViewModel
                if (result is UiResult.Success) {
                    userProfileViewModel.sendAction(ProfileAction.ProfileUpdated)
                } else if (result is UiResult.Error) {
                    userProfileViewModel.sendViewEvent(ViewEvent.ShowError(result.error))
                }
                Unit
            }
            20 -> {
                val token = input as String
                val authorizationHandler = target as AuthorizationHandler
                Logger2.log(authorizationHandler.config.tag, 4, message = FilterClickAction(authorizationHandler, 1))
                authorizationHandler.pendingToken = token
                // In debug builds, receiving a token marks the handler authorized at once and
                // resets the retry count to 0.
                if (BuildFlags.isDebug) {
                    authorizationHandler.authorizedFlag.update(true)
                    authorizationHandler.retryCountFlow.update(0)
                }
                Unit
            }
            21 -> {
                (target as ParamsStore).setParams(input as HashMap<String, Any?>)
                Unit
            }
*/
            22 -> {
                val index = input as Int
                val descriptor = target as SerialDescriptor
                // Produces text such as "id: kotlin.Int" for an element named id. The index must
                // be below the descriptor's element count, or the lookup throws.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            else -> {
                val drawScope = input as DrawScope
                // The radius is converted inside the DrawScope so the current density applies. The
                // same radius is used on both axes, and the white fill exactly covers the target
                // rect.
                val radius = with(drawScope) { Dimens.cornerRadius.toPx() }
                val rect = target as Rect
                drawScope.drawRoundRect(
                    color = Color.White,
                    topLeft = Offset(rect.left, rect.top),
                    size = Size(rect.width, rect.height),
                    cornerRadius = CornerRadius(radius, radius)
                )
                Unit
            }
        }
    }
}
