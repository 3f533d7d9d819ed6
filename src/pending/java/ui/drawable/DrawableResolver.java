package ui.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.P_2;

public final class DrawableResolver {

    /**
     * Goes through the object returned by P_2.d(); the context must be non-null.
     */
    public static Drawable getDrawable(@NonNull Context context, int drawableRes) {
        return P_2.d().f(context, drawableRes);
    }

}
