/*
 * Finds the first callable member descriptor that passes a filter during a descriptor search. The
 * match is stored in a shared Ref, so the caller can read it even after the search has ended.
 */
package app.reflect.descriptors

import app.reflect.search.DescriptorSearch
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

internal class DescriptorFinder(
    private val result: Ref.ObjectRef<CallableMemberDescriptor>,
    private val filter: (CallableMemberDescriptor) -> Boolean
) : DescriptorSearch.ResultCollector<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    override fun needsMore(current: CallableMemberDescriptor): Boolean =
        result.element == null //keep looking if result null

    override fun visit(current: CallableMemberDescriptor) {
        // Both checks keep the first match. A later descriptor that also passes the filter never
        // replaces it, and null is returned when nothing matched.
        if (result.element == null && filter(current)) result.element = current
    }

    override fun getResult(): CallableMemberDescriptor? = result.element
}
