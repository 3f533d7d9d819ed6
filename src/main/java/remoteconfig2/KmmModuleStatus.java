/*
 * Immutable value holding one flag, isConditionEvaluatorEnabled, with equality, hashing and text
 * all based on that flag alone.
 */
package remoteconfig2;

import org.jetbrains.annotations.NotNull;

public final class KmmModuleStatus {
    public final boolean isConditionEvaluatorEnabled;

    public KmmModuleStatus(boolean isConditionEvaluatorEnabled) {
        this.isConditionEvaluatorEnabled = isConditionEvaluatorEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(other instanceof KmmModuleStatus)) {
            return false;
        }
        KmmModuleStatus kmmModuleStatus = (KmmModuleStatus) other;
        return this.isConditionEvaluatorEnabled == kmmModuleStatus.isConditionEvaluatorEnabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so two equal
        // instances always hash alike.
        return this.isConditionEvaluatorEnabled ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "KmmModuleStatus(isConditionEvaluatorEnabled=" + this.isConditionEvaluatorEnabled + ')';
    }
}
