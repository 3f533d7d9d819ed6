package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the partner list.
 *
 */
object PartnerListLambdas {

    /**
     * List header item
     *
     */
    val listHeaderItem: @Composable LazyItemScope.() -> Unit = {
        ListHeaderContent(this)
    }

    /**
     * Content of each item of an indexed list.
     *
     */
    val listItemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        ListItemContent(this, index)
    }

    /**
     * Title content
     *
     */
    val titleContent: @Composable () -> Unit = {
        TitleContent()
    }

    /**
     * Search icon content
     *
     */
    val searchIconContent: @Composable () -> Unit = {
        SearchIconContent()
    }

}
