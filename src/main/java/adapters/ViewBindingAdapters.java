package adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View adapters under the names the summary and status layouts use; they share the rules of
 * {@link BindingAdapters}.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    public static void setVisible(View view, Boolean visible) {
        BindingAdapters.setVisible(view, visible);
    }

    public static void visibility(View view, Boolean visible) {
        BindingAdapters.setVisible(view, visible);
    }

    public static void click(View view, Function0<Unit> action) {
        BindingAdapters.setOnClick(view, action);
    }

    public static void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, Function0<Unit> action) {
        BindingAdapters.setOnClick(view, action);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A location button is usable only where the branch offers car delivery. */
    public static void setCarDelivery(View view, Boolean carDelivery) {
        view.setEnabled(carDelivery != null && carDelivery);
    }
}
