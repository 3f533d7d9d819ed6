/*
 * Holds one ContentResolver in a final field, null when ProbeRegistry's lookup fails.
 */
package app.data2;

import android.content.ContentResolver;

public final class ContentResolverWrapper {
    public final ContentResolver resolver;
    public ContentResolverWrapper(ContentResolver resolver) { this.resolver = resolver; }
}
