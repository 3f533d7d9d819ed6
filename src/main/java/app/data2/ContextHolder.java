/*
 * Immutable wrapper that carries one Android Context in a final field.
 */
package app.data2;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
