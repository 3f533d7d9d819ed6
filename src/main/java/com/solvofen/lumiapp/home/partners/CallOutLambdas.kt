package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the call out.
 *
 */
object CallOutLambdas {

    /**
     * Call out card content
     *
     */
    val callOutContent: @Composable ColumnScope.() -> Unit = {
        CallOutContent(this)
    }

}
