/*
 * Holds one Android Context in a final field, set once at construction.
 */
package app.data2;

import android.content.Context;

public final class ContextHolderF1 {
    public final Context context;

    public ContextHolderF1(Context context) {
        this.context = context;
    }
}
