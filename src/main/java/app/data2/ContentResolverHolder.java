/*
 * Holds one ContentResolver in a final field; ProbeRegistry may pass null.
 */
package app.data2;

import android.content.ContentResolver;

public final class ContentResolverHolder {
    public final ContentResolver resolver;
    public ContentResolverHolder(ContentResolver resolver) { this.resolver = resolver; }
}
