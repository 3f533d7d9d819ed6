/*
 * Acts as a two-argument callback whose behavior is picked by kind. Kinds 0 to 2 treat the second
 * argument as a result Bundle and pass a value from it to the view model of the owner. For each of
 * these kinds the owner is cast to the fragment that kind expects, and Unit is returned. Any other
 * kind checks one coroutine context element against the owner's collect context and returns an
 * updated count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.search.SearchFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector

class ResultListener(
    val owner: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(k: Any?, d: Any?): Any? = when (kind) {
        // getString yields null when the key is missing, and that null is stored as the selected
        // promo.
        0 -> {
            (owner as CarDetailsFragment).viewModel.selectedPromoState.value =
                (d as Bundle).getString("promo_code_aeg")
            Unit
        }
        1 -> {
            val bundle = d as Bundle
            val promo = bundle.getParcelable<Promo>("result_company_code")
            // A missing promo makes this kind a no-op.
            if (promo != null) {
                val fragment = owner as PromoCodesListingFragment
                fragment.viewModel.addPromo(promo, fromResultListener = true)
                androidx.fragment.app.k_2.a(fragment, "company_result_key")
            }
            Unit
        }
        2 -> {
            (owner as SearchFragment).viewModel.selectBranch(
                (d as Bundle).getParcelable<Branch>("selected_branch")
            )
            Unit
        }
        else -> {
            // Each matching element adds one, so if the job and one other element both match, a
            // count of 0 becomes 2 over two calls. A non-Job element that is not the very same
            // instance as the collector's yields Int.MIN_VALUE instead.
            val count = k as Int
            val element = d as CoroutineContext.Element
            val key = element.key
            val collectElement = (owner as SafeCollector<*>).collectContext[key]
            // Counts elements shared with the collector's context; an emitting Job
            // must descend from the collecting Job.
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionParentJob: Job? = element as Job?
                while (true) {
                    if (emissionParentJob == null) { emissionParentJob = null; break }
                    if (emissionParentJob === collectJob) break
                    if (emissionParentJob !is Y9.s_2) break
                    emissionParentJob = emissionParentJob.parent
                }
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException(
                        ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                    )
                }
                if (collectJob != null) count + 1 else count
            } else {
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
