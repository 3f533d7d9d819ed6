/*
 * Supplies the SDK initialisation's log texts lazily: each class is a function the logger calls
 * only when it builds the line, with a step number or an instance folded into the text.
 */
package initialisation

/** Log lines of the SDK's initialisation; [detail] is the instance or a line number. */
class InitLogMessage(private val initializer: Any, private val detail: Any?) : () -> String {
    /**
     * An Int detail means a failed step, so 4 gives "step 4 failed"; anything else, null included,
     * is printed as an already-initialised instance.
     */
    override fun invoke(): String = when (detail) {
        is Int -> "Core_MoEngage initialiseSdk(): step $detail failed"
        else -> "Core_MoEngage initialiseSdk(): an instance with this app id is already initialised: $detail"
    }
}

class InitStatusMessage(private val initializer: Any, private val step: Int) : () -> String {
    override fun invoke(): String = "Core_MoEngage initialiseSdk(): initialisation jobs queued ($step)"
}

class InitDetailMessage(private val initializer: Any, private val step: Int) : () -> String {
    override fun invoke(): String = "Core_MoEngage initialiseSdk(): lifecycle callbacks registered ($step)"
}
