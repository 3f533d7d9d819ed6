/*
 * Semantics block that gives a search result row a test tag ending in its index, such as
 * branch_search_res_item_2.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class SearchResultItemTag(val index: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "branch_search_res_item_$index"
    }
}
