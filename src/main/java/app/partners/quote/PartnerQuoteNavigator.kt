@file:JvmName("PartnerQuoteNavigator")

package app.partners.quote

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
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
    val quoteGraph = navInflater.inflate(R.xml.partners_graph)
    quoteGraph.setStartDestination(R.id.partnersFragment)

    val rootGraph = graph
    val quoteDestination = quoteGraph
    val existing = rootGraph.findNode(quoteDestination.id)
    // The quote graph is added to the root graph only once. Later calls find it by id and just
    // reset its start destination to the partners page.
    if (existing == null) {
        graph.addDestination(quoteGraph)
    } else {
        (existing as? NavGraph)?.setStartDestination(R.id.partnersFragment)
    }

    navigate(quoteDestination.id, bundle, null)
}
