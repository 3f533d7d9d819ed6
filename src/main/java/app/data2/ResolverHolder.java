/*
 * Immutable holder for one Android ContentResolver, passed as a dependency.
 */
package app.data2;

import android.content.ContentResolver;

public final class ResolverHolder {
    public final ContentResolver resolver;

    public ResolverHolder(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
