/*
 * Decides, for each class and function pair, whether the function is kept. AcceptAllFilter keeps
 * every function.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2

/**
 * It allows to filter few functions before processing them.
 * */
interface FunctionFilter {
    fun accept(classDescriptor: d_2, functionDescriptor: i_2): Boolean

    object AcceptAllFilter : FunctionFilter {
        override fun accept(classDescriptor: d_2, functionDescriptor: i_2): Boolean = true
    }

    object NoAnnotationFilter : FunctionFilter {
        /**
         * A function is rejected when its annotations' w check with
         * FilterAnnotations.excludedAnnotation returns true.
         */
        override fun accept(classDescriptor: d_2, functionDescriptor: i_2) =
            !functionDescriptor.annotations.w(FilterAnnotations.excludedAnnotation)
    }
}
