/*
 * Holds arguments captured at construction and, when invoked with a composer, forwards them
 * unchanged to J_2.b with that composer and a flags value.
 */
package androidx.navigation.compose

import androidx.compose.runtime.g_2
import androidx.compose.runtime.y0_2
import kotlin.jvm.internal.Lambda
import app.lambdas.StateProvider

class NavHostContentLambda(
    val navController: StateProvider,
    val route: String?,
    val navHostContent: androidx.compose.ui.i_2,
    val label: androidx.compose.ui.c_2,
    val string: String,
    val enterTransition: (Any) -> Any,
    val exitTransition: (Any) -> Any,
    val popEnterTransition: (Any) -> Any,
    val popExitTransition: (Any) -> Any,
    function0: (Any) -> Any,
    val touchSlop: Int
) : (g_2, Int) -> Unit {
    /**
     * A function that is not a Lambda subclass fails here, at construction.
     */
    val function0: Lambda<*> = function0 as Lambda<*>

    override fun invoke(composer: g_2, changed: Int) {
        // The incoming changed value is ignored; the lowest bit is set on touchSlop before y0_2.b,
        // so 6 becomes 7.
        val flags = y0_2.b(touchSlop or 1)
        val modifier2 = this.navHostContent
        J_2.b(
            this.navController,
            this.route,
            modifier2,
            this.label,
            this.string,
            this.enterTransition,
            this.exitTransition,
            this.popEnterTransition,
            this.popExitTransition,
            this.function0 as (Any) -> Any,
            composer,
            flags
        )
    }
}
