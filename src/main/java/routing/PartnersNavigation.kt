package routing

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.partners.PartnersNavigationSource
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource

/** Opens the corporate partners list from the offers tab. */
object PartnersNavigation {
    /**
     * [quoteId] narrows the partners to those open to a quote (null: all of them); [usageSource]
     * says what the chosen partner's code is for and where the flow returns to.
     */
    fun open(navController: NavController, quoteId: String?, usageSource: PartnersPageUsageSource) {
        navController.navigate(
            R.id.action_offersFragment_to_partners,
            bundleOf(
                "quoteId" to quoteId,
                "usageSource" to usageSource,
                "navSource" to PartnersNavigationSource.List,
            )
        )
    }
}
