/*
 * Semantics block giving a recent branch search row a test tag by position, e.g. index 3 yields
 * "recent_branch_search_item_3".
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SearchItemTag(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "recent_branch_search_item_$index"
    }
}
