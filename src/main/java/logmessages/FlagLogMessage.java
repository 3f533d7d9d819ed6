/*
 * Returns one of three fixed log sentences ending in the captured boolean, chosen by id each time
 * invoke() runs.
 */
package logmessages;

import kotlin.jvm.functions.Function0;

public final class FlagLogMessage implements Function0 {
    public final int id;
    public final boolean flag;

    public FlagLogMessage(boolean flag, int i) {
        this.id = i;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Concatenation renders the flag as "true" or "false"; ids 0 and 1 are the utility checks,
        // and any other id gives the background-sync report message.
        switch (this.id) {
            case 0:
                return "Core_Utils canProcessRequestInCurrentState() : can process request? " + this.flag;
            case 1:
                return "Core_Utils hasStorageEncryptionRequirementsMet(): check passed? " + this.flag;
            default:
                return "Core_ReportsManager backgroundSync() : Did report add succeed for all instances? " + this.flag;
        }
    }
}
