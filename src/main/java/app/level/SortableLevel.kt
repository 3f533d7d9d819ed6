/*
 * Orders subclasses by their level value, using that value's own natural ordering.
 */
package app.level

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class SortableLevel : Comparable<SortableLevel> {
    final override fun compareTo(other: SortableLevel) = level.compareTo(other.level)

    abstract val level: DeprecationLevelValue
}
