package app.condition;

import com.moengage.condition.evaluator.internal.model.ArrayFilterType;

/**
 * Maps ArrayFilterType constants to switch case labels.
 */
public final class ArrayFilterSwitchMapA {

    public static final int[] $SwitchMap$com$moengage$condition$evaluator$internal$model$ArrayFilterType;

    static {
        // Sized from the runtime enum, so every ordinal is in range. A slot left at 0 matches no
        // case label.
        int[] map = new int[ArrayFilterType.values().length];
        // A missing constant leaves its slot at 0.
        try {
            map[ArrayFilterType.ALL_OF.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        try {
            map[ArrayFilterType.ANY_OF.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime
        }
        $SwitchMap$com$moengage$condition$evaluator$internal$model$ArrayFilterType = map;
    }
}
