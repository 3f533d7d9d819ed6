/*
 * Chooses the animation spec for a transition passed in as Any. When the transition's b() entry is
 * in visibleEntries, a float is read from offsetMap by that entry's id and shifted by one when the
 * b() and e() ids differ. The result is stored under the e() id and passed to j_2 with the three
 * captured transforms.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.Z_2
import navigation.BackStackEntry

class AnimatedTransformLambda(
    val offsetMap: androidx.collection.A_2,
    val navigationState: e_2,
    val enterTransform: (Any) -> Any,
    val exitTransform: (Any) -> Any,
    val sizeTransform: (Any) -> Any,
    val visibleEntries: F0_2,
    val poppingState: Z_2
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val transition = p1 as androidx.compose.animation.e_2
        // visibleEntries.value is cast to a List on every call.
        return if ((visibleEntries.value as List<*>).contains(transition.b())) {
            val targetId = (transition.b() as BackStackEntry).id
            val index = offsetMap.a(targetId)
            val zIndex = if (index >= 0) {
                offsetMap.c[index]
            } else {
                offsetMap.e(targetId, 0f)
                0f
            }
            // Example: with 2f stored, differing ids give 1f when either flag is true and 3f when
            // both are false. Matching ids keep 2f, which is then written under the e() id.
            val offset = if ((transition.e() as BackStackEntry).id != (transition.b() as BackStackEntry).id) {
                if (navigationState.c.value as Boolean || poppingState.value as Boolean) {
                    zIndex - 1f
                } else {
                    zIndex + 1f
                }
            } else {
                zIndex
            }
            offsetMap.e((transition.e() as BackStackEntry).id, offset)
            androidx.compose.animation.j_2(
                enterTransform(transition) as androidx.compose.animation.l_2,
                exitTransform(transition) as androidx.compose.animation.n_2,
                offset,
                sizeTransform(transition) as androidx.compose.animation.y_2
            )
        } else {
            // Entries outside the visible list get the plain transform.
            AnimatedContentKt.b(
                androidx.compose.animation.l_2.a,
                androidx.compose.animation.n_2.a
            )
        }
    }
}
