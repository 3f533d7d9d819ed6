/*
 * Extends its parent interface with an accessor for a java.lang.reflect.Type.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Type;

public interface n_2 extends o9.n_2 {
   Type h();
}
