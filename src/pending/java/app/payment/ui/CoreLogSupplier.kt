/*
 * Like CoreLazySupplier, a function object whose invoke selects by kind between running a callback
 * or UI action with the argument and returning a log message string. Receiver and argument are
 * cast unchecked for each kind, so a mismatched pair throws ClassCastException only when invoke
 * runs. Kinds outside 0 to 18 reach the else branch, which requires an Activity argument. Message
 * strings are built only on invocation, so casts and formatting happen only if the supplier is
 * called.
 */
package app.payment.ui

import W6.v_2
import android.app.Activity
import com.moe.pushlibrary.activities.MoEActivity
import com.moe.pushlibrary.activities.`MoEActivity$onCreate$4`
import com.solvofen.lumiapp.common.exts.showMessage
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.booking.ui.DocumentTypeTabUi
import com.solvofen.lumiapp.home.details.InsuranceItemUi
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Deferred actions and log messages, selected by [kind].
 */
class CoreLogSupplier(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        // Returns whatever the callback returns, which for a Card callback typed to Unit is Unit.
        0 -> (receiver as (Card) -> Unit)(argument as Card)
        1 -> "Core_ActionNotifier notifyObservers() : Notifying observers - $argument"
        2 -> "Core_StateNotifier notifyObservers() : Notifying observers - $argument"
        // toString(4) pretty-prints the stored config with four-space indentation, so the message
        // spans several lines.
        3 -> "Core_RemoteConfigHandler loadConfig() : Stored Config: ${(argument as JSONObject).toString(4)}"
        4 -> "Core_CoreRepository syncReports() : Syncing reports: requestId: $argument"
        5 -> "${(receiver as v_2).e} writeBatch() : Batch-id: ${(argument as I6.b_2).a}"
        6 -> "${(receiver as v_2).e} addOrUpdateAttribute() : Attribute: $argument"
        7 -> `MoEActivity$onCreate$4`.b(receiver as MoEActivity, argument as String)
        // An explicit Unit keeps the branch value non-null for invoke's Any result, whatever
        // showMessage returns.
        8 -> {
            (receiver as androidx.fragment.app.e_2).showMessage(argument as String, "")
            Unit
        }
        9 -> (receiver as (DocumentTypeTabUi) -> Unit)(argument as DocumentTypeTabUi)
        10 -> {
            val insurance = (argument as InsuranceItemUi).insurance
            (receiver as (Insurance) -> Unit)(insurance)
        }
        11 -> "Core_AnalyticsHandler onEventTracked() : Will update last interaction time if required. Datapoint: " +
            (argument as D6.i_2).c
        12 -> "Core_ReportsHandler syncData() : Syncing batch, batch-id: ${(argument as I6.b_2).a}"
        // The message mixes a field read from argument with a setting reached through a chain of
        // fields on receiver, so both must be non-null objects of the cast types.
        13 -> "Core_ReportsHandler onSyncDataFail() : ${(argument as K6.l_2).c} maxReportAddBatchRetry: " +
            (receiver as o6.r_2).a.c.c.l
        14 -> "Core_ReportsHandler addRetryReason() : retryReason: $argument"
        15 -> "Core_UserAttributeHandler trackUserAttribute() : Will try to sync attribute to server, attribute: " +
            (argument as Ref.ObjectRef<*>).element
        16 -> "Core_TaskHandlerImpl execute() : Job with tag ${(argument as t6.c_2).a} cannot be added to queue"
        17 -> "Core_InitialisationHandler initialiseSdk() : InitConfig: " +
            C6.h_2.b(y6.b_2.Companion.serializer(), (argument as D6.s_2).b)
        18 -> "Core_ActivityLifeCycleObserver onActivityStarted() : " +
            (argument as Activity).javaClass.simpleName
        else -> "Core_GlobalActivityLifecycleObserver onActivitySaveInstanceState(): " +
            (argument as Activity).javaClass.simpleName
    }
}
