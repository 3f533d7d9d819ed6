package descriptors

import kotlin.reflect.jvm.internal.impl.types.E_2
import names.ClassId

/**
 * It allows to replace the type computed for a class id before it is used.
 * */
interface TypeMapper {
    fun mapType(classId: ClassId, computedType: E_2): E_2

    /**
     * Ignores the class id and returns the computed type unchanged.
     */
    object IdentityTypeMapper : TypeMapper {
        override fun mapType(classId: ClassId, computedType: E_2): E_2 {
            return computedType
        }
    }
}
