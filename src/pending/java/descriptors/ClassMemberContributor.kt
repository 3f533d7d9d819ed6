/*
 * Defines a source of extra constructors, supertypes, nested class names and functions for a
 * class, each returned as a collection. EmptyContributor returns an empty list from all four
 * methods, so it can be used wherever nothing should be added.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.z_2
import names.Name

/**
 * Contributes to the class members.
 * */
interface ClassMemberContributor {
    fun getConstructors(classDescriptor: d_2): Collection<c_2>
    fun getSupertypes(classDescriptor: d_2): Collection<z_2>
    fun getNestedClassNames(classDescriptor: d_2): Collection<Name>
    /**
     * Unlike the other three methods, this lookup takes a function name as well as the class.
     */
    fun getFunctions(name: Name, classDescriptor: d_2): Collection<N_2>

    object EmptyContributor : ClassMemberContributor {
        override fun getConstructors(classDescriptor: d_2): Collection<c_2> = emptyList()
        override fun getSupertypes(classDescriptor: d_2): Collection<z_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: d_2): Collection<Name> = emptyList()
        override fun getFunctions(name: Name, classDescriptor: d_2): Collection<N_2> = emptyList()
    }
}
