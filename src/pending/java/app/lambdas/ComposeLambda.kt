/*
 * Dispatches on a kind to one of five Compose or navigation callbacks, with receiver and state
 * captured at construction and cast to types that depend on the kind. Kind 0 builds navigation
 * options and reuses ModuleLambda(0) for the animations. Kind 1 attaches a controller inside a
 * disposable effect, and kind 2 fills a graphics layer from two Animatables. Kind 3 handles a
 * click offset in annotated text, and every other kind applies constraints in a ConstrainScope.
 */
package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstrainScope
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * Receiver and state are untyped and cast per kind, so a mismatched pair throws ClassCastException
 * only when the lambda is invoked.
 */
class ComposeLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val state: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val options = p1 as NavOptionsBuilder
            val animBuilder = NavAnimBuilder()
            // This must run before the reads below, which copy its enter and exit values; the pop
            // animations are set to -1 separately.
            ModuleLambda(0).invoke(animBuilder)
            val builder = options.builder
            builder.enterAnim = animBuilder.enter
            builder.exitAnim = animBuilder.exit
            builder.popEnterAnim = -1
            builder.popExitAnim = -1
            val destination = receiver as NavDestination
            if (destination is NavGraph) {
                val navController = state as NavController
                // Pop up to the graph's start destination unless the current destination already sits inside it.
                if (NavDestination.hierarchy(destination).none { it == navController.impl.currentDestination?.parent }) {
                    val graph = navController.impl.graph
                    // Starts at the controller's graph and follows NavGraphLambda(1) until it
                    // yields null, and the id of the last element reached becomes the pop-up
                    // target.
                    val startId = generateSequence<NavDestination>(
                        graph,
                        NavGraphLambda(1) as (NavDestination) -> NavDestination?
                    ).last().impl.id
                    val popUpToLambda = NavGraphLambda(0)
                    options.popUpToId = startId
                    val popUpToBuilder = PopUpToBuilder()
                    // Only the inclusive flag of this builder is copied onto the options.
                    popUpToLambda.invoke(popUpToBuilder)
                    options.inclusive = popUpToBuilder.inclusive
                }
            }
            Unit
        }

        1 -> (p1 as DisposableEffectScope).run {
            (receiver as HostController).attach(state as androidx.lifecycle.u_2)
            // onDispose supplies the result the effect must return, and its block is empty, so
            // nothing runs here when the effect leaves composition.
            onDispose { }
        }

        2 -> {
            val layer = p1 as GraphicsLayerScope
            // Each value goes through Number, so whatever d() returns must be numeric or this
            // throws.
            layer.e(((receiver as Animatable<*, *>).d() as Number).toFloat())
            val animatable = state as Animatable<*, *>
            layer.h((animatable.d() as Number).toFloat())
            layer.g((animatable.d() as Number).toFloat())
            Unit
        }

        3 -> {
            val offset = p1 as Int
            // Start and end are both the offset, so only call_us annotations covering that
            // position count. For example, one spanning 10 to 18 fires the callback for offset 12
            // but not for offset 20.
            if ((receiver as AnnotatedString).getStringAnnotations("call_us", offset, offset).firstOrNull() != null) {
                (state as () -> Any?).invoke()
            }
            Unit
        }

        else -> {
            // Reached by any kind other than 0 to 3, including negative ones.
            val scope = p1 as ConstrainScope
            scope.e.a(
                (receiver as androidx.constraintlayout.compose.d_2).f,
                Dimens.topMargin,
                Dimens.sideMargin
            )
            scope.b(
                scope.c.c,
                (state as androidx.constraintlayout.compose.d_2).c,
                Dimens.sideMargin,
                Dimens.trailingMargin
            )
            scope.d(androidx.constraintlayout.compose.q_2(null, "spread"))
            Unit
        }
    }
}
