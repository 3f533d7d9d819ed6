/*
 * Resolves a plural string resource for a quantity from the current composition's context,
 * spreading the format arguments into the lookup.
 */
package com.solvofen.lumiapp.common.compose

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
    val context = LocalContext.current
    return context.resources.getQuantityString(resId, quantity, *formatArgs)
}
