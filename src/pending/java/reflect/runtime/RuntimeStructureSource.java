/*
 * Extends O_2 with one accessor that must return a non-null n_2 value.
 */
package reflect.runtime;

import kotlin.reflect.jvm.internal.impl.descriptors.O_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n_2;

import org.jetbrains.annotations.NotNull;

public interface RuntimeStructureSource extends O_2 {

    @NotNull
    n_2 getRuntimeStructure();

}
