/*
 * A deferred function object whose invoke picks its work by kind: it runs a callback or view model
 * call with the argument, builds a map from names to element indices, or returns a log message
 * string. Every branch casts receiver and argument unchecked, so a kind paired with the wrong
 * objects fails with ClassCastException. Receiver may be null for the kinds that only read
 * argument. Any kind other than 0 to 16 falls to the else branch, which expects an Activity.
 */
package app.payment.ui

import W6.v_2
import android.app.Activity
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.details.InsuranceItemUi
import com.solvofen.lumiapp.home.profile.delete.AccountDeletionReason
import com.solvofen.lumiapp.home.profile.delete.AccountDeletionViewModel
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel
import com.solvofen.lumiapp.home.profile.payment.NavigateToCardPicker
import kotlin.jvm.internal.Ref

/**
 * Deferred actions, lazily built values and log messages, selected by [kind].
 */
class CoreLazySupplier(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> (receiver as (Card) -> Unit)(argument as Card)
        1 -> "${(receiver as v_2).e} addOrUpdateDeviceAttribute() : $argument"
        // Reads only the first list element, so an empty list held by the ref throws
        // IndexOutOfBoundsException when the message is built.
        2 -> "Core_AuthorityHandler getNonBlockedAuthority(): " +
            (((argument as Ref.ObjectRef<*>).element as List<*>)[0] as K6.a_2).a
        3 -> (receiver as (LoyaltyProgramClientConfig) -> Unit)(argument as LoyaltyProgramClientConfig)
        4 -> {
            val insurance = (argument as InsuranceItemUi).insurance
            (receiver as (Insurance) -> Unit)(insurance)
        }
        // The when is an expression of type Any, so action branches end in Unit. In kind 6, an if
        // without else cannot be the branch's value.
        5 -> {
            (receiver as AccountDeletionViewModel).onReasonSelected(argument as AccountDeletionReason)
            Unit
        }
        6 -> {
            val viewModel = receiver as ManagePaymentViewModel
            val card = argument as Card
            // Only open the card picker when no card is selected yet
            if (viewModel.selectedCard.state.value == null) {
                viewModel.sendEvent(NavigateToCardPicker(card))
            }
            Unit
        }
        7 -> "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information " +
            (argument as D6.a_2).a
        8 -> "Core_AnalyticsHandler onNotificationClicked() : Source: $argument"
        9 -> "${(receiver as e7.j_2).c} onUpgrade() : upgrading to ${(argument as Ref.IntRef).element}"
        10 -> {
            // Maps every accepted JSON name of the descriptor's elements to the element index
            val map = LinkedHashMap<String, Int>()
            val json = argument as oa.a_2
            val descriptor = receiver as la.f_2
            // Lowercasing applies only when the json's a.m flag is set and descriptor.f() matches
            // la.k_2.b_2.a. Otherwise names are kept exactly as written.
            val useLowercase = json.a.m && descriptor.f() == la.k_2.b_2.a
            kotlinx.serialization.json.internal.n_2.d(descriptor, json)
            for (index in 0 until descriptor.e()) {
                // For each element, the alternative names come from that element's oa.u_2 entries
                // in descriptor.h(index). Each name and the index go to n_2.a together with the
                // map.
                val jsonNames = kotlin.collections.A_2.k0(descriptor.h(index).filterIsInstance<oa.u_2>()) as oa.u_2?
                jsonNames?.names()?.forEach { name ->
                    val key = if (useLowercase) name.lowercase() else name
                    kotlinx.serialization.json.internal.n_2.a(map, descriptor, key, index)
                }
                // The element's own name is passed only in lowercase mode. For example, an element
                // "userId" at index 2 with alternative name "UID" yields keys "uid" and "userid",
                // both for index 2. Without lowercasing, only "UID" is passed here.
                val elementName = if (useLowercase) descriptor.g(index).lowercase() else null
                if (elementName != null) {
                    kotlinx.serialization.json.internal.n_2.a(map, descriptor, elementName, index)
                }
            }
            // An empty map is replaced by the value of J_2.d(), so callers get that value whenever
            // no key was added.
            if (map.isEmpty()) kotlin.collections.J_2.d() else map
        }
        // contentToString prints the class names as a bracketed, comma-separated list, such as
        // "[a, b]".
        11 -> "Core_CoreUtility verifyClassOnPath() : One of the " +
            (argument as Array<String>).contentToString() + " not found."
        12 -> "Core_EventHandler trackEvent() : Cannot track event ${(argument as D6.i_2).a}"
        13 -> "Core_EventHandler shouldTrackEvent(): $argument event is blacklisted"
        14 -> "Core_SyncHandler scheduleAppCloseSync() : Sync Type - $argument"
        15 -> "Core_SyncHandler scheduleDataSending() : Sync Meta $argument"
        16 -> "Core_UserAttributeHandler trackUserAttribute() Not an acceptable unique id " +
            (argument as I6.a_2).b
        else -> "Core_ActivityLifeCycleObserver onActivityPaused() : " +
            (argument as Activity).javaClass.simpleName
    }
}
