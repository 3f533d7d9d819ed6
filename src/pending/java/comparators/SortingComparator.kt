package comparators

import androidx.camera.core.impl.Config
import androidx.compose.runtime.J_2
import kotlin.uuid.Uuid

/**
 * Compares UUIDs, camera config options by id, or compose runtime entries by
 * their int field, depending on [comparisonKind].
 */
class SortingComparator(
    val comparisonKind: Int
) : Comparator<Any> {

    /**
     * Any kind other than 0 or 1 takes the last branch. A mismatched argument type throws
     * ClassCastException.
     */
    override fun compare(left: Any, right: Any): Int = when (comparisonKind) {
        0 -> Uuid.a(left as Uuid, right as Uuid)
        1 -> (left as Config.Option<*>).id.compareTo((right as Config.Option<*>).id)
        else -> compareValues(
            (left as J_2).b,
            (right as J_2).b
        )
    }
}
