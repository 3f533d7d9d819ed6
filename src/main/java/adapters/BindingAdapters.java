package adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.compose.ui.platform.ComposeView;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's binding adapters for views: shown or gone, clicks, enabled and loading states.
 * A null flag counts as false, as data binding's safeUnbox does.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** Shows the view when visible is true, else hides it (gone). */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(isTrue(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, Boolean shown) {
        setVisible(view, shown);
    }

    public static void setShowing(View view, Boolean shown) {
        setVisible(view, shown);
    }

    public static void setDisplayed(View view, Boolean shown) {
        setVisible(view, shown);
    }

    public static void showWhen(View view, Boolean shown) {
        setVisible(view, shown);
    }

    /** A loading indicator: shown while loading. A button stays shown, and is disabled while loading. */
    public static void setLoading(View view, Boolean loading) {
        if (view instanceof Button) {
            view.setEnabled(!isTrue(loading));
        } else {
            setVisible(view, loading);
        }
    }

    public static void bindLoading(View view, Boolean loading) {
        setLoading(view, loading);
    }

    public static void bindProgress(View view, Boolean loading) {
        setVisible(view, loading);
    }

    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(isTrue(enabled));
    }

    public static void setDisabled(View view, Boolean disabled) {
        view.setEnabled(!isTrue(disabled));
    }

    /** Runs the action on a click; a null action clears the click listener. */
    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClick(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClickListener(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    public static void setClickHandler(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickHandler(View view, Function0<Unit> action) {
        setOnClick(view, action);
    }

    /** A button is usable unless its request is in flight ({@link UiResult.Empty}). */
    public static void bindButtonState(View view, UiResult<?> state) {
        view.setEnabled(!(state instanceof UiResult.Empty));
    }

    /** A button whose enabled state is bound beside its request: disabled while the request is in flight. */
    public static void setResultState(View view, UiResult<?> state) {
        if (state instanceof UiResult.Empty) {
            bindButtonState(view, state);
        }
    }

    /** A progress indicator is shown only while its request is in flight ({@link UiResult.Empty}). */
    public static void bindProgressState(View view, UiResult<?> state) {
        setVisible(view, state instanceof UiResult.Empty);
    }

    public static void bindProgressVisibility(View view, UiResult<?> state) {
        bindProgressState(view, state);
    }

    /** A compose host shown once loading is over. */
    public static void setComposeContent(ComposeView view, Boolean loading) {
        setVisible(view, !isTrue(loading));
    }

    /** Keeps a checkable view in step with the value without re-firing for an unchanged one. */
    public static void setChecked(CompoundButton view, Boolean checked) {
        if (view.isChecked() != isTrue(checked)) {
            view.setChecked(isTrue(checked));
        }
    }
}
