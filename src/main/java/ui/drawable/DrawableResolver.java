/*
 * Resolves a drawable resource id to a Drawable by calling the shared AppCompat resource manager
 * instance.
 */
package ui.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;

public final class DrawableResolver {

    /**
     * Goes through ResourceManagerInternal.get(); the context must be non-null.
     */
    public static Drawable getDrawable(@NonNull Context context, int drawableRes) {
        return ResourceManagerInternal.get().getDrawable(context, drawableRes);
    }

}
