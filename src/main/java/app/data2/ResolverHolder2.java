/*
 * Carries one Android ContentResolver in a final field, set once at construction.
 */
package app.data2;

import android.content.ContentResolver;

public final class ResolverHolder2 {
    public final ContentResolver resolver;

    public ResolverHolder2(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }
}
