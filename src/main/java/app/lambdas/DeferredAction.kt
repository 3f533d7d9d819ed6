package app.lambdas

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
/* set aside (README, "Set-aside dispatch kinds")
import app.callback.CallbackDispatch
import app.lambdas2.EntryState
*/
import logging.ErrorLogger
import app.navigation.NavigationHelper
import app.user.state.UserStateNotifier
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.reflect.TypeToken
import com.lokalise.sdk.LokaliseContextWrapper
/* set aside (README, "Set-aside dispatch kinds")
import com.moe.pushlibrary.activities.MoEActivity
*/
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.getString as localizedString
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.config.FeatureFlags
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.LoginNavAction
import com.solvofen.lumiapp.home.details.ui.CarDetailsFragment
import com.solvofen.lumiapp.home.feedback.FeedbackBottomSheetFragment
import com.solvofen.lumiapp.home.listing.ui.CarListingFragment
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionBottomSheet
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment
import com.solvofen.lumiapp.home.partners.PartnersNavigationSource
import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailViewModel
import com.solvofen.lumiapp.home.profile.ProfileViewModel
import com.solvofen.lumiapp.home.profile.payment.DeleteCardConfirmationBottomSheet
import com.solvofen.lumiapp.login.RegisterLoginFragment
import com.solvofen.lumiapp.splash.AbstractSplashActivity
/* set aside (README, "Set-aside dispatch kinds")
import core.event.Event
*/
import core.rest.RestClient
import remoteconfig.getRemoteConfigInstance
import remoteconfig.getValue
import storage.encrypted.ImageFileSaver

@Suppress("ClassName")
class DeferredAction : Function0<Any?>{
    // selector picks the action that invoke() runs on target
    @JvmField val selector : Int;@JvmField val target : Any

    // The notifier is not kept; only the identity map is logged.
    constructor(notifier: UserStateNotifier, identity: LinkedHashMap<*, *>){
        // Only the identity map is kept as the target, and selector 6 formats it into the log
        // line.
        selector = 6
        target = identity
    }

    constructor(target: Any, selector: Int){
        this.selector = selector
        this.target = target
    }

    /**
     * Each selector expects its own target type, and a mismatched target throws
     * ClassCastException. Branches that return strings only build log messages; the rest return a
     * value or Unit.
     */
    override fun invoke() : Any? {
        // The do-while(false) runs once and exists only to give the else branch a label to break
        // to, so unknown selectors reach the fallback below.
        match_found@ do {
            when (selector) {
                /* set aside (README, "Set-aside dispatch kinds")
                0 -> {
                    val arg0 = target as NavEntryHolder
                    val entryState = arg0.state

                    // A SavedStateHandle can only be made once the entry's saved-state registry is
                    // attached, which happens when its Lifecycle reaches CREATED; before that,
                    // check throws IllegalStateException.
                    check(entryState.savedStateRegistryAttached) {
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                    }
                    // The same handle is also refused once the entry is destroyed, so both checks
                    // must pass before the provider is created.
                    check(entryState.registry.state != Lifecycle.State.DESTROYED) {
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                    }
                    val provider = ViewModelProvider.create(entryState.owner, entryState.defaultFactory.value)
                    val modelClass = EntryState.NavEntryViewModel::class
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // This key has the same form as ViewModelProvider's default key, so this
                    // lookup and a plain provider[modelClass] call return the same
                    // NavEntryViewModel instance instead of two.
                    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)

                    return provider[key, modelClass].handle
                }
                */


                /* set aside (README, "Set-aside dispatch kinds")
                1 -> {
                    val arg0 = target as NavArgs

                    // The state holds a Pair whose first element is the list. A null Pair or a
                    // null list yields a new empty list, so callers never get null.
                    return ((arg0.listWithSelection.value) as Pair<*, *>?)?.first as List<*>?
                        ?: ArrayList<Any?>()
                }
                */


                /* set aside (README, "Set-aside dispatch kinds")
                2 -> {
                    return "Core_Notifier onEventTracked() : Even: ${(target as Event)}"
                }
                */


                3 -> {
                    return "Core_ActionNotifier onEventTracked() : "
                }


                4 -> {
                    return "Core_StateNotifier notifyObservers() : "
                }


                5 -> {
                    return "Core_StateNotifier onLogoutCompleted() : "
                }


                6 -> {
                    return "Core_StateNotifier onUserIdentitySet() : ${(target as LinkedHashMap<*, *>)}"
                }


                7 -> {
                    return "Core_RemoteConfigHandler syncConfig() : Will try to Syncing config"
                }


                8 -> {
                    return "Core_KeyValueStore update() : "
                }


                9 -> {
                    return "${(target as RestClient).tag} execute(): "
                }


                10 -> {
                    return "Core_MoECoreEvaluator isInteractiveEvent() : "
                }


                11 -> {
                    return "Core_MoEngageDeviceIdHandler getCurrentUserId(): "
                }


                12 -> {
                    return "Core_LogoutHandler trackLogoutEvent() : SDK disabled."
                }


                /* set aside (README, "Set-aside dispatch kinds")
                13 -> {
                    val arg0 = target as androidx.lifecycle.f_2
                    arg0.m = null

                    return Unit
                }
                */


                /* set aside (README, "Set-aside dispatch kinds")
                14 -> {

                    return MoEActivity.m(target as MoEActivity)
                }
                */


                15 -> {
                    val arg0 = target as FirebaseRemoteConfigs
                    // Malformed JSON is reported and the bundled defaults are returned, so this
                    // branch yields FeatureFlags rather than throwing.
                    val featureFlags = getRemoteConfigInstance().getValue("feature_flags").asString()
                    return try {
                        arg0.gson.fromJson<FeatureFlags>(
                            featureFlags, object : TypeToken<FeatureFlags>() {}.type
                        )
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.report(e)
                        arg0.defaults.featureFlags
                    }
                }


                /* set aside (README, "Set-aside dispatch kinds")
                16 -> {
                    val arg0 = target as BookingConfirmationFragment

                    (arg0.lazyCallback.value)?.requestReviewFlow()?.addOnCompleteListener(
                        CallbackDispatch(
                            arg0,
                            10
                        )
                    )
                    return Unit
                }
                */


                17 -> {
                    val arg0 = target as DriverInfoFragment

                    NavigationHelper.findNavController(arg0)
                        .navigate(
                            LoginNavAction(
                                (arg0.navArgs).requestCode
                                    ?: "from_driver_info"
                            )
                        )
                    return Unit
                }


                18 -> {
                    (target as CarDetailsFragment).viewModel.reload()
                    return Unit
                }


                19 -> {
                    val arg0 = target as FeedbackBottomSheetFragment

                    arg0.viewModel.submit(arg0.navArgs.value.order)
                    return Unit
                }


                20 -> {

                    NavigationHelper.findNavController(target as CarListingFragment).popBackStack()
                    return Unit
                }


                21 -> {
                    return (target as ModelYearSelectionBottomSheet).dismiss()
                }


                22 -> {
                    val arg0 = target as MyBookingFragment
                    Toast.makeText(
                        arg0.requireContext(),
                        arg0.getString(R.string.notimplemented),
                        Toast.LENGTH_SHORT
                    ).show()

                    return Unit
                }


                23 -> {
                    (target as MutableState<Boolean>).value = false
                    return Unit
                }


                24 -> {
                    val arg0 = target as ValidateWorkEmailViewModel

                    // The !! throws when "navSource" is absent from the saved state.
                    return arg0.savedStateHandle.get<PartnersNavigationSource>("navSource")!!
                }


                25 -> {
                    val arg0 = target as ProfileViewModel
                    val resources = LokaliseContextWrapper.wrap(arg0.getContext()).resources

                    // Title of the language the user can switch to
                    return resources
                        .localizedString(
                            arg0.languageManager.preferences.getLanguage().let { currentLanguage ->
                                var `when` = currentLanguage
                                // Identity compare on the enum: AR maps to EN, and any other
                                // language maps to AR. The title shown is therefore the language
                                // the user would switch to.
                                if (`when` === AppLang.AR) {
                                    AppLang.EN
                                } else {
                                    AppLang.AR
                                }
                            }.titleResId
                        )
                }


                26 -> {
                    val arg0 = target as DeleteCardConfirmationBottomSheet

                    arg0.sendResult(
                        arg0.navArgs.selectedCard
                    )
                    return Unit
                }


                27 -> {
                    val arg0 = target as RegisterLoginFragment

                    return GoogleSignIn.getClient(
                        arg0.requireActivity(),
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(
                                arg0.appConfig.prodServiceKeys.googleSignInClientId
                            )
                            .requestEmail()
                            .build()
                    )
                }


                28 -> {

                    return (target as AbstractSplashActivity<*>).finish()
                }

                else -> break@match_found
            }
        } while(false)



        // Every selector outside 0..28 ends here, so the target must then be an ImageFileSaver.
        val arg0 = target
        return "${(arg0 as ImageFileSaver).tag} createBaseFolderIfRequired() : Folder exists"
    }
}
