package layoututil

import androidx.compose.runtime.Composer

/**
 * The step of a layout node's emission that its composables share: a new node, or one whose
 * composite key hash changed, gets the hash (Compose's Layout runs the same when inlined).
 */
object LayoutUtils {
    @JvmStatic
    fun <T> setCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(hash, block)
    }
}
