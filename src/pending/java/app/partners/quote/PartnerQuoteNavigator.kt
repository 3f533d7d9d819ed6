@file:JvmName("PartnerQuoteNavigator")

package app.partners.quote

import android.os.Bundle
import app.lambdas.NavController
import app.lambdas.NavGraph
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource

fun NavController.navigateToQuote(
    quoteId: String?,
    usageSource: PartnersPageUsageSource,
) {
    val bundle = Bundle().apply {
        // quoteId may be null and is stored as given.
        putString("quoteId", quoteId)
        putSerializable("usageSource", usageSource)
    }

    // navigation graph resource
    val quoteGraph = navInflater().inflate(2131820550)
    quoteGraph.setStartDestination(R.id.partnerQuoteLeadFormFragment)

    val rootGraph = impl.currentGraph()
    val quoteDestination = quoteGraph.core
    val existing = rootGraph.nodes.get(quoteDestination.id)
    // The quote graph is added to the root graph only once. Later calls find it by id and just
    // reset its start destination to the lead form.
    if (existing == null) {
        impl.currentGraph().addDestination(quoteGraph)
    } else {
        (existing as? NavGraph)?.setStartDestination(R.id.partnerQuoteLeadFormFragment)
    }

    navigate(quoteDestination.id, bundle, null)
}
