/*
 * Abstract base that makes a subclass usable as a coroutine scope; it declares nothing itself.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public abstract class LifecycleScopeBase implements CoroutineScope {
}
