package adapters;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reads a request's state for the bindings: its current {@link UiResult} and whether it is loading
 * (in flight: {@link UiResult.Empty}, which the request sets before it runs).
 */
public final class UiResultMapper {
    private UiResultMapper() {
    }

    /** The flow's current result, or null without a flow or a result. */
    public static UiResult<?> toViewState(StateFlow<?> flow) {
        Object value = flow == null ? null : flow.getValue();
        return value instanceof UiResult ? (UiResult<?>) value : null;
    }

    public static UiResult<?> toState(StateFlow<?> flow) {
        return toViewState(flow);
    }

    public static UiResult<?> map(StateFlow<?> flow) {
        return toViewState(flow);
    }

    public static boolean isLoading(StateFlow<?> flow) {
        return toViewState(flow) instanceof UiResult.Empty;
    }
}
