package core

/** A log line of the SDK coordinator; [kind] picks the text. */
class CoordinatorLogMessage(private val coordinator: Any, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        3 -> "Core_CoreController logoutUser(): "
        else -> "Core_CoreController ($kind)"
    }
}
