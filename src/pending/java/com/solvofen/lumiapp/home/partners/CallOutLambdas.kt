package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.n_2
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
    val callOutContent: @Composable n_2.() -> Unit = {
        CallOutContent(this)
    }

}
